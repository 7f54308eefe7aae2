/*
 * Sends profile and moderation requests for users in a live room: fetching a user's info, kicking,
 * setting admin and setting forbid. Each method builds its parameter object, wraps it in
 * BaseParam, calls a LiveUserService created through ServiceFactory and returns that service's
 * LiveData. Nothing is cached or observed here, so the caller reads the result.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.KickParam;
import os.imlive.yoyo.data.http.param.LiveUserInfoParam;
import os.imlive.yoyo.data.http.param.SetAdminParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.LiveUserService;
import os.imlive.yoyo.data.model.LiveUserInfo;

public class LiveUserViewModel extends ViewModel {

    public LiveData<BaseResponse<LiveUserInfo>> fetchUserInfo(long targetUid,long uid) {
        LiveUserInfoParam infoParam = new LiveUserInfoParam(targetUid, uid);
        return ServiceFactory.create(LiveUserService.class)
                .fetchUserInfo(new BaseParam<LiveUserInfoParam>(infoParam));
    }

    public LiveData<BaseResponse> kick(long targetUid, long uid) {
        KickParam kickParam = new KickParam(targetUid, uid);
        return ServiceFactory.create(LiveUserService.class)
                .kick(new BaseParam<KickParam>(kickParam));
    }

    /**
     * The boolean is passed through unchanged, so the same call sends either value of the admin
     * flag.
     */
    public LiveData<BaseResponse> setAdmin(long ramId, long targetUid,boolean admin) {
        SetAdminParam setAdminParam = new SetAdminParam(ramId, targetUid,admin);
        return ServiceFactory.create(LiveUserService.class)
                .setAdmin(new BaseParam<SetAdminParam>(setAdminParam));
    }

    /**
     * Reuses SetAdminParam, putting the forbid flag in the slot setAdmin fills with the admin
     * flag. Only the endpoint distinguishes the two requests, so a change to SetAdminParam affects
     * both.
     */
    public LiveData<BaseResponse> setForbid(long ramId, long targetUid,boolean forbid) {
        SetAdminParam setAdminParam = new SetAdminParam(ramId, targetUid,forbid);
        return ServiceFactory.create(LiveUserService.class)
                .setForbid(new BaseParam<SetAdminParam>(setAdminParam));
    }
}
