/*
 * Exposes the sign-in and red-packet requests of RedPacketService as LiveData. Each method builds
 * its param, wraps it in a BaseParam and returns the service's LiveData without holding any state;
 * getSignList sends an empty BaseParam.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.EntryLiveParam;
import os.imlive.yoyo.data.http.param.ShareRedPacketParam;
import os.imlive.yoyo.data.http.param.UserParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.RedPacketService;
import os.imlive.yoyo.data.model.LuckyRedpackShareInfo;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.data.model.UserRedPacketInfo;
import os.imlive.yoyo.data.model.manager.UserManager;

/**
 * RedPacket
 */
public class RedPacketViewModel extends ViewModel {

    public RedPacketViewModel() {

    }

    /**
     * 获取签到列表
     *
     * @return type SignListInfo
     */
    public LiveData<BaseResponse<SignListInfo>> getSignList() {
        return ServiceFactory.create(RedPacketService.class).getSignList(new BaseParam<>());
    }

    /**
     * 签到接口
     *
     * @param signId signId
     * @return type SignResultInfo
     */
    public LiveData<BaseResponse<SignListInfo.SignResultInfo>> doSign(int signId) {
        // The sign id is carried in an EntryLiveParam.
        EntryLiveParam param = new EntryLiveParam(signId);
        return ServiceFactory.create(RedPacketService.class).doSign(new BaseParam<>(param));
    }

    /**
     * isReceive for the current user
     *
     * @return UserRedPacketInfo
     */
    public LiveData<BaseResponse<UserRedPacketInfo>> isReceive() {
        // The uid is read from the UserManager singleton when this method runs, not when the
        // ViewModel is created, so a change of user between calls changes which uid is sent.
        // getUser() is dereferenced directly, so a current user must exist before calling.
        UserParam param = new UserParam(UserManager.getInstance().getUser().getUid());
        return ServiceFactory.create(RedPacketService.class).isReceive(new BaseParam<>(param));
    }

    /**
     * infos
     *
     * @param redPacketId redPacketId
     * @return LuckyRedpackShareInfo
     */
    public LiveData<BaseResponse<LuckyRedpackShareInfo>> infos(int redPacketId) {
        // redPacketId is passed as an int inside a ShareRedPacketParam.
        ShareRedPacketParam param = new ShareRedPacketParam(redPacketId);
        return ServiceFactory.create(RedPacketService.class).infos(new BaseParam<>(param));
    }
}
