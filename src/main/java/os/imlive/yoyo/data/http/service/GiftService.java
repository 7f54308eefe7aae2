package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import o.s.a_2;
import o.s.l_2;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.GiftNewUserParam;
import os.imlive.yoyo.data.http.param.GiftParam;
import os.imlive.yoyo.data.http.param.GiftRankParam;
import os.imlive.yoyo.data.http.param.GiftReceivedParam;
import os.imlive.yoyo.data.http.param.SendBagGiftBlackParam;
import os.imlive.yoyo.data.http.param.SendBagGiftParam;
import os.imlive.yoyo.data.http.param.SendGiftBlackParam;
import os.imlive.yoyo.data.http.param.SendGiftParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.GiftList;
import os.imlive.yoyo.data.model.GiftNewUserList;
import os.imlive.yoyo.data.model.GiftRankInfo;
import os.imlive.yoyo.data.model.GiftReceive;
import os.imlive.yoyo.data.model.GiftSend;

public interface GiftService {

    /**
     * 获取礼物列表  根据type分类
     *
     * @param baseParam type=1：固定礼物，2：贵族礼物，3：背包，4：专属礼物，5：vip礼物
     *                  body
     */
    @l_2("/gift/list")
    LiveData<BaseResponse<GiftList>> fetchGifts(@a_2 BaseParam<GiftParam> baseParam);

    // 背包列表
    @l_2("/g/list/bag")
    LiveData<BaseResponse<GiftNewUserList>> bag(@a_2 BaseParam<GiftNewUserParam> baseParam);

    /**
     * 赠送普通礼物
     *
     * @param baseParam giftId：礼物id
     *                  num：数量
     *                  giftType：礼物类型，1：固定礼物，2：贵族礼物，3：背包，4：专属礼物，5：vip礼物
     *                  toUid：用户id
     *                  fromLid：直播间id
     *                  pack: 1-true,0-false; 背包礼物必传，true表示全是背包礼物，false表示前端全是钻石礼物  body
     */
    @l_2("/gift/send")
    LiveData<BaseResponse<GiftSend>> sendGift(@a_2 BaseParam<SendGiftParam> baseParam);


    // 赠送背包礼物
    @l_2("/gift/send/bag")
    LiveData<BaseResponse<GiftSend>> sendGiftBag(@a_2 BaseParam<SendBagGiftParam> baseParam);


    /**
     * 赠送原创礼物
     *
     * @param baseParam giftId：礼物id
     *                  num：数量
     *                  giftType：礼物类型，1：固定礼物，2：贵族礼物，3：背包，4：专属礼物，5：vip礼物
     *                  toUid：用户id
     *                  fromLid：直播间id
     *                  equipmentId：设备id
     *                  iosFlag: IOS传1，Android传0
     *                  pack: 1-true,0-false; 背包礼物必传，true表示全是背包礼物，false表示前端全是钻石礼物  body
     */
    @l_2("/gift/send")
    LiveData<BaseResponse<GiftSend>> sendGiftBlack(@a_2 BaseParam<SendGiftBlackParam> baseParam);

    /**
     * 赠送原创礼物  背包
     *
     * @param baseParam   giftId：礼物id
     *                    num：数量
     *                    giftType：礼物类型，1：固定礼物，2：贵族礼物，3：背包，4：专属礼物，5：vip礼物
     *                    toUid：用户id
     *                    fromLid：直播间id
     *                    equipmentId：设备id
     *                    iosFlag: IOS传1，Android传0
     *                    pack: 1-true,0-false; 背包礼物必传，true表示全是背包礼物，false表示前端全是钻石礼物  body
     */
    @l_2("/gift/send/bag")
    LiveData<BaseResponse<GiftSend>> sendGiftBlackBag(@a_2 BaseParam<SendBagGiftBlackParam> baseParam);


    /**
     * Bag ranking, using the same GiftRankParam and GiftRankInfo as the other rank calls below.
     */
    @l_2("/gift/list/bag/rank")
    LiveData<BaseResponse<GiftRankInfo>> rank(@a_2 BaseParam<GiftRankParam> baseParam);


    /**
     * 获取主播公会房主播用户贡献榜
     */
    @l_2("/gift/list/turnover/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchFamilyRanks(@a_2 BaseParam<GiftRankParam> baseParam);

    /**
     * 送礼物排行榜
     */
    @l_2("/gift/list/send/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchSentGiftRanks(@a_2 BaseParam<GiftRankParam> baseParam);

    /**
     * 收礼物排行榜
     */
    @l_2("/gift/list/receive/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchReceivedGiftRanks(@a_2 BaseParam<GiftRankParam> baseParam);

    /**
     * 获取亲密度排行榜
     */
    @l_2("/gift/list/receive/rank/jewel")
    LiveData<BaseResponse<GiftRankInfo>> fetchCloseRanks(@a_2 BaseParam<GiftRankParam> baseParam);


    /**
     * Luck ranking, same request and response shapes as the other rankings.
     */
    @l_2("/gift/list/luck/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchLuckRanks(@a_2 BaseParam<GiftRankParam> baseParam);

    /**
     * Unlike the rankings, this returns a plain list of received-gift summaries.
     */
    @l_2("/gift/list/receive/summary")
    LiveData<BaseResponse<List<GiftReceive>>> fetchReceivedGifts(@a_2 BaseParam<GiftReceivedParam> baseParam);
}
