/*
 * Declares the gift POST calls: listing gifts and the bag, sending gifts, and reading rank boards
 * and received-gift summaries. Each takes a BaseParam JSON body and returns LiveData of a
 * BaseResponse. Sending uses two routes, /gift/send and /gift/send/bag, and each route has two
 * methods that differ only in body type. The same server path therefore receives either the plain
 * or the extended parameter set. Every rank call shares GiftRankParam and the GiftRankInfo result,
 * so one observer type can render any board.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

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

/**
 * sendGift and sendGiftBlack post to the same path, and so do sendGiftBag and sendGiftBlackBag.
 * Per their doc comments, the extended bodies add equipmentId and iosFlag, so a change to one
 * route's contract affects both methods of the pair.
 */
public interface GiftService {

    /**
     * 获取礼物列表  根据type分类
     *
     * @param baseParam type=1：固定礼物，2：贵族礼物，3：背包，4：专属礼物，5：vip礼物
     *                  body
     */
    @POST("/gift/list")
    LiveData<BaseResponse<GiftList>> fetchGifts(@Body BaseParam<GiftParam> baseParam);

    // 背包列表
    @POST("/g/list/bag")
    LiveData<BaseResponse<GiftNewUserList>> bag(@Body BaseParam<GiftNewUserParam> baseParam);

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
    @POST("/gift/send")
    LiveData<BaseResponse<GiftSend>> sendGift(@Body BaseParam<SendGiftParam> baseParam);


    // 赠送背包礼物
    @POST("/gift/send/bag")
    LiveData<BaseResponse<GiftSend>> sendGiftBag(@Body BaseParam<SendBagGiftParam> baseParam);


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
    @POST("/gift/send")
    LiveData<BaseResponse<GiftSend>> sendGiftBlack(@Body BaseParam<SendGiftBlackParam> baseParam);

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
    @POST("/gift/send/bag")
    LiveData<BaseResponse<GiftSend>> sendGiftBlackBag(@Body BaseParam<SendBagGiftBlackParam> baseParam);


    /**
     * Posts to the bag rank route with the same GiftRankParam as the other boards, and returns
     * GiftRankInfo.
     */
    @POST("/gift/list/bag/rank")
    LiveData<BaseResponse<GiftRankInfo>> rank(@Body BaseParam<GiftRankParam> baseParam);


    /**
     * 获取主播公会房主播用户贡献榜
     */
    @POST("/gift/list/turnover/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchFamilyRanks(@Body BaseParam<GiftRankParam> baseParam);

    /**
     * 送礼物排行榜
     */
    @POST("/gift/list/send/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchSentGiftRanks(@Body BaseParam<GiftRankParam> baseParam);

    /**
     * 收礼物排行榜
     */
    @POST("/gift/list/receive/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchReceivedGiftRanks(@Body BaseParam<GiftRankParam> baseParam);

    /**
     * 获取亲密度排行榜
     */
    @POST("/gift/list/receive/rank/jewel")
    LiveData<BaseResponse<GiftRankInfo>> fetchCloseRanks(@Body BaseParam<GiftRankParam> baseParam);


    /**
     * Uses the same parameter and result types as the other rank boards, so a caller tells the
     * boards apart only by which method it calls.
     */
    @POST("/gift/list/luck/rank")
    LiveData<BaseResponse<GiftRankInfo>> fetchLuckRanks(@Body BaseParam<GiftRankParam> baseParam);

    /**
     * Returns a list of GiftReceive summaries rather than GiftRankInfo, and takes its own
     * GiftReceivedParam body.
     */
    @POST("/gift/list/receive/summary")
    LiveData<BaseResponse<List<GiftReceive>>> fetchReceivedGifts(@Body BaseParam<GiftReceivedParam> baseParam);
}
