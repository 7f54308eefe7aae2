/*
 * Lists every kind of instant message the client recognises. The kinds run from user chat, gifts
 * and official notices to live-room events such as follows, audience counts, kicks, PK rounds, red
 * packets, voice sessions and fan-group notices. PayloadWrapper reads its payloadType key into
 * this enum, and ChatRecommendAnchor reads its type key into it, so the value tells what the
 * wrapped data is. No constant has a SerializedName, so the JSON string must equal the identifier
 * exactly.
 */
package os.imlive.yoyo.data.im.payload;

/**
 * Gson matches constants by name. Adding or reordering constants leaves existing messages parsing
 * the same way, but renaming one breaks every message that still sends the old name. A string that
 * matches no constant is read as null, so any switch on the result must handle null.
 */
public enum PayloadType {
    /**
     * 用户发送的文本消息
     */
    USER_TEXT,
    USER_IMG,
    SECRETARY,
    USER_GIFT,

    USER_TEXT_LINK,

    OFFICIAL,
    //推荐用户
    RECOMMENDED_ANCHOR,
    RETURN_TO_USERS,

    /**
     * 系统发送的文本消息
     */
    LIVE_CHAT,

    /**
     * 主播未全频道发送的文本消息
     */
    LIVE_ACTION,

    /**
     * 直播间系统公告
     */
    LIVE_SYS,

    /**
     *  直播间红色系统公告（后台可点击）
     */
    LIVE_CLICK_SYS,

    /**
     * 主播未全频道发送的礼物消息
     */
    LIVE_GIFT,

    /**
     * 主播未全频道发送的关注消息
     */
    LIVE_FOLLOW,

    /**
     * 主播未全频道发送的金币变化消息
     */
    LIVE_DIAMOND,

    /**
     * 主播未全频道发送的观众数量变化消息
     */
    LIVE_AUDIENCE,

    /**
     * 主播未全频道发送的踢人消息
     */
    LIVE_KICK,

    /**
     * 主播未全频道发送的禁言或取消禁言消息
     */
    LIVE_FORBID,

    /**
     * 主播未全频道发送的设置管理或取消设置管理消息
     */
    LIVE_ADMIN,

    LIVE_COMPLETE,

    /**
     * 主播未全频道发送礼物连击消息
     */
    LIVE_CAR,

    /**
     * 直播间封面/标题改变的消息
     */
    LIVE_TITLE,

    /**
     * 游戏开奖结果等tips
     */
    LIVE_TIPS,

    /**
     * 点赞
     */
    LIVE_LIKE,

    /**
     * 世界频道消息
     */
    LIVE_CHAT_WORLD,

    /**
     * 连续开礼物上墙
     */
    LIVE_SLIDE,

    /**
     * 500币和背包礼物，连击超过一定次数后上般到公告墙
     */
    LIVE_GIFT_500B,

    /**
     * 500币和背包礼物，连击超过一定次数后上般到公告墙
     */
    LIVE_GIFT_VIP500B,

    /**
     * 世界频道背包、500币和背包礼物，互动礼物，高于主播签约单价值100倍，上般到公告墙
     */
    LIVE_GIFT_WORLD,

    LIVE_GIFT_LUXE,
    /**
     * 直播间警告消息
     */
    LIVE_WARN,
    /**
     * 主播直播时，收到钻石
     */
    LIVE_SELF_DIAMOND,
    // * * * * * * * * * * * PK * * * * * * * * * * *
    /**
     * PK页面布局消息
     */
    LIVE_PK_BOARD,
    /**
     * pk邀请消息
     */
    LIVE_PK_INVITED,
    /**
     * 取消pk邀请
     */
    LIVE_PK_INVITE_CANCEL,
    /**
     * 拒绝pk邀请
     */
    LIVE_PK_INVITE_REJECT,
    /**
     * 被邀请方接受pk邀请
     */
    LIVE_PK_INVITE_SUCCESS,
    /**
     * pk正式开始
     */
    LIVE_PK_BEGIN,
    /**
     * Pk胜负消息
     */
    LIVE_PK_WIN,
    /**
     * pk胜方的送礼用户MVP消息
     */
    LIVE_PK_MVP,
    /**
     * pk结束但未断流
     */
    LIVE_PK_END,
    /**
     * Pk异常：双方都关闭或超时后取消pk
     */
    LIVE_PK_ABORT,
    /**
     * PK rush信息
     */
    LIVE_PK_RUSH,
    /**
     * 双方各自发起PK以及接受PK信息
     */
    LIVE_PK_INVITE_AND_ACCEPT,
    /**
     * pk即将结束
     */
    LIVE_PK_PROCESS_COMING_TO_END,
    /**
     * 幸运红包
     */
    LIVE_LUCKY_REDPACK,
    /**
     * 幸运红包获奖信息
     */
    LIVE_LUCKY_REDPACK_SYS,

    /**
     * 直播间桌面促销活动
     */
    LIVE_CHARGE_ACTIVITY,
    /**
     * 直播间内点击指引页面
     */
    LIVE_CHARGE_ACTIVITY_GUIDE,
    LIVE_REGISTER_GIFT, // 注册礼物的结果通知消息
    LIVE_SEND_GIFT_PROMPT, // 赠送礼物的赠言气泡通知
    LIVE_USER_GREET, // 用户打招呼

    /**
     * 连续中奖
     */
    LIVE_WINNING_SLIDE,
    /**
     * 连续中奖公告墙
     */
    LIVE_WINNING_BULLETIN,
    /**
     * 历史聊天
     */
    LIVE_HISTORY_CHAT,
    /**
     * 幸运礼物公告墙
     */
    LIVE_LUCK_GIFT_BULLETIN,
    /**
     * 幸运礼物高倍奖励上墙
     */
    LIVE_LUCK_GIFT_SLIDE,

    /**
     * 开通某个功能服务的全平台通知(聚合消息)
     */
    LIVE_OPEN_FUNCTION,

    /**
     * 渐变色座驾 看见自己 看见Vip用户进入
     */
    LIVE_CAR_SPECIAL,

    /**
     * These voice constants have no documentation here; each reaches the client exactly under its
     * identifier, for example the string LIVE_VOICE_START.
     */
    LIVE_VOICE_ENTRANCE,
    LIVE_VOICE_INVITE,
    LIVE_VOICE_WINDOW,
    LIVE_VOICE_START,
    LIVE_VOICE_END,
    LIVE_VOICE_NOTICE,
    LIVE_VOICE_MIKE,
    LIVE_VOICE_REPLY,

    /**
     * 粉丝团直播间公告
     */
    LIVE_FANS_GROUP_SLIDE,
    /**
     * 粉丝团公屏IM消息
     */
    LIVE_FANS_GROUP_BULLETIN
}
