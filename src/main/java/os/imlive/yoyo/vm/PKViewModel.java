/*
 * Wraps the PK requests of PKService as LiveData for the UI. Each public method packs its
 * arguments into a request param, wraps that in a BaseParam and returns the LiveData the service
 * method gives back, without observing or storing it. The class has no fields, so calls are
 * independent and the code imposes no order between them. agoraCDNDelete, pkMatch and
 * pkMatchCancel take no arguments and send a BaseParam built with no payload.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PKContributionListParam;
import os.imlive.yoyo.data.http.param.PKHistroyListParam;
import os.imlive.yoyo.data.http.param.PKIdParam;
import os.imlive.yoyo.data.http.param.PKInviteInfoParam;
import os.imlive.yoyo.data.http.param.PKInviteListParam;
import os.imlive.yoyo.data.http.param.PKInviteParam;
import os.imlive.yoyo.data.http.param.PKLidParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.PKService;
import os.imlive.yoyo.data.model.PKAgoraInfo;
import os.imlive.yoyo.data.model.PKAnchorsInfo;
import os.imlive.yoyo.data.model.PKContributionList;
import os.imlive.yoyo.data.model.PKHistroyList;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.data.model.PKInviteInfo;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.data.model.PKSystemMatchInfo;

public class PKViewModel extends ViewModel {

    public PKViewModel() {
    }

    /**
     * Sends the lid inside a PKIdParam, not the PKLidParam that pkGiveup, pkQuit and pkTouchCheck
     * use. The raw BaseResponse return carries no typed payload.
     */
    public LiveData<BaseResponse> agoraCDNAdd(long lid) {
        PKIdParam param = new PKIdParam(lid);
        return ServiceFactory.create(PKService.class).agoraCDNAdd(new BaseParam<>(param));
    }

    public LiveData<BaseResponse> agoraCDNDelete() {
        return ServiceFactory.create(PKService.class).agoraCDNDelete(new BaseParam<>());
    }

    /**
     * The inviter's uid goes into the same PKInviteInfoParam that getPKUserInfo builds from a
     * plain uid; only the service method differs.
     */
    public LiveData<BaseResponse<PKAgoraInfo>> fetchAgoraInfo(long inviterUid) {
        PKInviteInfoParam param = new PKInviteInfoParam(inviterUid);
        return ServiceFactory.create(PKService.class).fetchAgoraInfo(new BaseParam<>(param));
    }

    /**
     * Argument order matters here: PKInviteParam gets invokerUid first and responserUid second.
     * pkInvite, pkAccept and pkReject use the same order, so swapping the two at a call site sends
     * the roles reversed.
     */
    public LiveData<BaseResponse<PKAnchorsInfo>> fetchPKAnchorsInfo(long invokerUid, long responserUid) {
        PKInviteParam param = new PKInviteParam(invokerUid, responserUid);
        return ServiceFactory.create(PKService.class).fetchPKAnchorsInfo(new BaseParam<>(param));
    }

    /**
     * The page arguments pass straight through. fetchPKHistroyList below builds its param from the
     * same four values in the same order: curPage, pageSize, pkId, uid.
     */
    public LiveData<BaseResponse<PKContributionList>> fetchPKContributionList(int curPage,
            int pageSize, long pkId, long uid) {
        PKContributionListParam param = new PKContributionListParam(curPage, pageSize, pkId, uid);
        return ServiceFactory.create(PKService.class).fetchPKContributionList(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<PKHistroyList>> fetchPKHistroyList(int curPage,
            int pageSize, long pkId, long uid) {
        PKHistroyListParam param = new PKHistroyListParam(curPage, pageSize, pkId, uid);
        return ServiceFactory.create(PKService.class).fetchPKHistroyList(new BaseParam<>(param));
    }

    /**
     * key travels unchanged alongside curPage and pageSize, and the payload comes back as a List
     * of PKInviteList.
     */
    public LiveData<BaseResponse<List<PKInviteList>>> fetchPKInviteList(int curPage,
                                                                        int pageSize,
                                                                        String key) {
        PKInviteListParam param = new PKInviteListParam(curPage, pageSize, key);
        return ServiceFactory.create(PKService.class).fetchPKInviteList(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<PKInviteInfo>> getPKUserInfo(long uid) {
        PKInviteInfoParam param = new PKInviteInfoParam(uid);
        return ServiceFactory.create(PKService.class).getPKUserInfo(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<PKAgoraInfo>> pkAccept(long invokerUid, long responserUid) {
        PKInviteParam param = new PKInviteParam(invokerUid, responserUid);
        return ServiceFactory.create(PKService.class).pkAccept(new BaseParam<>(param));
    }

    /**
     * pkGiveup, pkQuit and pkTouchCheck each send only the lid in a PKLidParam and expect a String
     * payload; they differ only in the service endpoint they call.
     */
    public LiveData<BaseResponse<String>> pkGiveup(long lid) {
        PKLidParam param = new PKLidParam(lid);
        return ServiceFactory.create(PKService.class).pkGiveup(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<PKInvite>> pkInvite(long invokerUid, long responserUid) {
        PKInviteParam param = new PKInviteParam(invokerUid, responserUid);
        return ServiceFactory.create(PKService.class).pkInvite(new BaseParam<>(param));
    }

    /**
     * No arguments are taken, so the request holds only what an empty BaseParam carries;
     * pkMatchCancel below is built the same way.
     */
    public LiveData<BaseResponse<PKSystemMatchInfo>> pkMatch() {
        return ServiceFactory.create(PKService.class).pkMatch(new BaseParam<>());
    }

    public LiveData<BaseResponse<String>> pkMatchCancel() {
        return ServiceFactory.create(PKService.class).pkMatchCancel(new BaseParam<>());
    }

    public LiveData<BaseResponse<String>> pkQuit(long lid) {
        PKLidParam param = new PKLidParam(lid);
        return ServiceFactory.create(PKService.class).pkQuit(new BaseParam<>(param));
    }

    /**
     * Unlike pkAccept, which returns PKAgoraInfo for the same PKInviteParam, rejecting returns a
     * raw BaseResponse.
     */
    public LiveData<BaseResponse> pkReject(long invokerUid, long responserUid) {
        PKInviteParam param = new PKInviteParam(invokerUid, responserUid);
        return ServiceFactory.create(PKService.class).pkReject(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<String>> pkTouchCheck(long lid) {
        PKLidParam param = new PKLidParam(lid);
        return ServiceFactory.create(PKService.class).pkTouchCheck(new BaseParam<>(param));
    }
}
