package os.imlive.yoyo.data.http.response;

/**
 * Gson matches the server's code strings to these constant names, so renaming a constant breaks
 * decoding of that code.
 */
public enum ResponseCode {
    S_OK, // 成功
    F_DUPLICATE, // 请求重复
    F_NEED_REG, // 需要注册
    F_NOT_FOUND, // 请求数据不存在
    F_NOT_ENOUGH, // 余额不足
    /**
     * Same meaning as F_NOT_ENOUGH; both must stay, since the server may send either one.
     */
    F_BALANCE, // 余额不足
    F_EXPIRE, // 登录过期
    F_ILLEGAL_PARAMS, // 请求参数不合法
    F_PASSWORD, // 密码错误
    F_EXT_ACCESS, // 异地登陆
    F_FORBIDDEN, // IP被封禁
    F_SMSCODE, // 短信验证码错误 针对登录时短信验证
    F_PERMISSION, // 用户账户被封禁，或者 限制注册
    F_AUTH, // 实名认证
    F_BAN, // 禁播
    F_LOGOUT,// 注销
    F_BAN_IMEI,//设备被封禁
    F_UNKNOWN, // 未识别
    F_GIFT_VIP, //提示Vip专属礼物
    S_LOGOUT_NOTICE,//注销提示
    F_ONE_CLICK_AUTH,//一键登录
}
