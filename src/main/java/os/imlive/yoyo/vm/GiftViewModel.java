/*
 * Serves the gift panel. Most methods build a parameter object, wrap it in BaseParam, call a
 * GiftService created through ServiceFactory and return its LiveData for the caller to observe.
 * Both send methods choose between a plain request and a Black request by whether toUid is
 * non-zero. The rank methods share GiftRankParam and differ mostly in the endpoint they call. The
 * account and the chosen gift are kept in LiveData set with postValue, so any thread can update
 * them for the UI.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.GiftNewUserParam;
import os.imlive.yoyo.data.http.param.GiftParam;
import os.imlive.yoyo.data.http.param.GiftRankParam;
import os.imlive.yoyo.data.http.param.SendBagGiftBlackParam;
import os.imlive.yoyo.data.http.param.SendBagGiftParam;
import os.imlive.yoyo.data.http.param.SendGiftBlackParam;
import os.imlive.yoyo.data.http.param.SendGiftParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.GiftService;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.Gift;
import os.imlive.yoyo.data.model.GiftList;
import os.imlive.yoyo.data.model.GiftNewUserList;
import os.imlive.yoyo.data.model.GiftRankInfo;
import os.imlive.yoyo.data.model.GiftSend;
import os.imlive.yoyo.data.model.RankPeriod;

public class GiftViewModel extends ViewModel {

    /**
     * Created in the constructor; getAccountLiveData hands it out typed as read-only LiveData.
     */
    public MutableLiveData<Account> mAccountLiveData;
    public MutableLiveData<Gift> mGiftLiveData;

    public GiftViewModel() {
        this.mAccountLiveData = new MutableLiveData<>();
        this.mGiftLiveData = new MutableLiveData<>();
    }

    public LiveData<BaseResponse<GiftList>> fetchGifts(long uid) {
        GiftParam giftParam = new GiftParam(uid);
        return ServiceFactory.create(GiftService.class)
                .fetchGifts(new BaseParam<>(giftParam));
    }

    public LiveData<BaseResponse<GiftNewUserList>> bag() {
        // Built with the fixed values 1000 and 0 on every call; nothing from the caller reaches
        // this request.
        GiftNewUserParam giftParam = new GiftNewUserParam(1000, 0);
        return ServiceFactory.create(GiftService.class)
                .bag(new BaseParam<>(giftParam));
    }

    /**
     * toUid 0 selects SendGiftParam and the sendGift endpoint, which carry no toUid. Any other
     * value, negative included, selects SendGiftBlackParam and sendGiftBlack with toUid appended.
     * For example, toUid 42 sends sendGiftBlack with 42 as the last field.
     */
    public LiveData<BaseResponse<GiftSend>> sendGift(long ram_id, long targetUid,
                                                     long giftId, long giftNum, int pkIndex,
                                                     long pkToken,long toUid) {
        if (toUid != 0){
            SendGiftBlackParam giftParam = new SendGiftBlackParam(ram_id, targetUid, giftId, giftNum,
                    pkIndex, pkToken,toUid);
            return ServiceFactory.create(GiftService.class)
                    .sendGiftBlack(new BaseParam<>(giftParam));
        }else {
            SendGiftParam giftParam = new SendGiftParam(ram_id, targetUid, giftId, giftNum,
                    pkIndex, pkToken);
            return ServiceFactory.create(GiftService.class)
                    .sendGift(new BaseParam<>(giftParam));
        }

    }

    /**
     * Same split on toUid as sendGift; depositoryId sits between giftId and giftNum in both
     * parameter constructors.
     */
    public LiveData<BaseResponse<GiftSend>> sendGiftBag(long ram_id, long targetUid,
                                                        long giftId, long depositoryId, long giftNum, int pkIndex,
                                                        long pkToken,long toUid) {
        if (toUid != 0){
            SendBagGiftBlackParam giftParam = new SendBagGiftBlackParam(ram_id, targetUid, giftId,
                    depositoryId,giftNum, pkIndex, pkToken,toUid);
            return ServiceFactory.create(GiftService.class)
                    .sendGiftBlackBag(new BaseParam<>(giftParam));
        }else {
            SendBagGiftParam giftParam = new SendBagGiftParam(ram_id, targetUid, giftId,
                    depositoryId,giftNum, pkIndex, pkToken);
            return ServiceFactory.create(GiftService.class)
                    .sendGiftBag(new BaseParam<>(giftParam));
        }

    }

    /**
     * The method takes size before page, but GiftRankParam receives page before size; every rank
     * method here keeps that swap, and new ones must too.
     */
    public LiveData<BaseResponse<GiftRankInfo>> fetchSentGiftRanks(Long uid,
                                                                   RankPeriod period, int size, int page) {
        GiftRankParam rankParam = new GiftRankParam(uid, period, page, size);
        return ServiceFactory.create(GiftService.class)
                .fetchSentGiftRanks(new BaseParam<>(rankParam));
    }

    public LiveData<BaseResponse<GiftRankInfo>> fetchReceivedGiftRanks(Long uid,
                                                                       RankPeriod period, int size, int page) {
        GiftRankParam rankParam = new GiftRankParam(uid, period, page, size);
        return ServiceFactory.create(GiftService.class)
                .fetchReceivedGiftRanks(new BaseParam<>(rankParam));
    }

    public LiveData<BaseResponse<GiftRankInfo>> fetchLuckyRanks(Long uid, RankPeriod period,
                                                                int size, int page) {
        GiftRankParam rankParam = new GiftRankParam(uid, period, page, size);
        return ServiceFactory.create(GiftService.class)
                .fetchLuckRanks(new BaseParam<>(rankParam));
    }

    /**
     * The only rank call that passes online, using the five-argument GiftRankParam constructor.
     */
    public LiveData<BaseResponse<GiftRankInfo>> fetchCloseRanks(Long uid, RankPeriod period, int size, int page, int online) {
        GiftRankParam rankParam = new GiftRankParam(uid, period, page, size, online);
        return ServiceFactory.create(GiftService.class)
                .fetchCloseRanks(new BaseParam<>(rankParam));
    }

    public LiveData<BaseResponse<GiftRankInfo>> fetchFamilyRanks(Long uid, RankPeriod period, int size, int page) {
        GiftRankParam rankParam = new GiftRankParam(uid, period, page, size);
        return ServiceFactory.create(GiftService.class)
                .fetchFamilyRanks(new BaseParam<>(rankParam));
    }

    public LiveData<BaseResponse<GiftRankInfo>> rank(Long uid, RankPeriod period, int size, int page) {
        GiftRankParam rankParam = new GiftRankParam(uid, period, page, size);
        return ServiceFactory.create(GiftService.class)
                .rank(new BaseParam<>(rankParam));
    }

    public LiveData<Account> getAccountLiveData() {
        return mAccountLiveData;
    }

    /**
     * postValue applies the value later on the main thread, so reading the LiveData right after
     * this call may still return the old account.
     */
    public void setAccount(Account account) {
        mAccountLiveData.postValue(account);
    }

    public MutableLiveData<Gift> getGiftLiveData() {
        return mGiftLiveData;
    }

    /**
     * Asynchronous like setAccount: the new gift is not yet visible through getValue on return.
     */
    public void setGift(Gift gift) {
        mGiftLiveData.postValue(gift);
    }
}
