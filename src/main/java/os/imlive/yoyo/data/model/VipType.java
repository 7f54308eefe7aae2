/*
 * Lists noble VIP tiers, with none first and then vip1 through vip5 in order.
 */
package os.imlive.yoyo.data.model;

/**
 * Description: 贵族等级类型
 */
public enum VipType {
    none, vip1, vip2, vip3, vip4, vip5
}
