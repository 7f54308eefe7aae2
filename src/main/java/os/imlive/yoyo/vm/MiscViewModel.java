/*
 * Groups unrelated app-level requests into a stateless ViewModel. Each method builds its parameter
 * object, or an empty BaseParam when there are no arguments, wraps it, and returns the LiveData
 * from a MiscService proxy for the caller to observe.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.FeedbackParam;
import os.imlive.yoyo.data.http.param.GetShareInfoParam;
import os.imlive.yoyo.data.http.param.RecallEventCollectParam;
import os.imlive.yoyo.data.http.param.ReportParam;
import os.imlive.yoyo.data.http.param.YouthModeParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.MiscService;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.IpToCountry;
import os.imlive.yoyo.data.model.ReportType;
import os.imlive.yoyo.data.model.VersionInfo;

public class MiscViewModel extends ViewModel {

    public LiveData<BaseResponse<VersionInfo>> fetchVersionInfo() {
        BaseParam<BaseParam.NoSignParam> param = new BaseParam<>();
        // Sends no arguments, so the server decides which version information applies.
        return ServiceFactory.create(MiscService.class).fetchVersionInfo(param);
    }


    public LiveData<BaseResponse> addFeedback(String content, String phoneNumber, String photo) {
        // All three fields are forwarded as given. An empty photo or phone number is not checked
        // here.
        FeedbackParam feedbackParam = new FeedbackParam(content, phoneNumber, photo);
        BaseParam<FeedbackParam> param = new BaseParam<>(feedbackParam);
        return ServiceFactory.create(MiscService.class).addFeedback(param);
    }

    public LiveData<BaseResponse<IpToCountry>> ipToCountry() {
        BaseParam<BaseParam.NoSignParam> param = new BaseParam<>();
        // No client address is sent. The country is worked out from the request itself on the
        // server side.
        return ServiceFactory.create(MiscService.class).ipToCountry(param);
    }

    /**
     * Server-side sign-out only. Local data is cleared separately by LoginViewModel.logout.
     */
    public LiveData<BaseResponse> logout() {
        BaseParam<BaseParam.NoSignParam> param = new BaseParam<>();
        return ServiceFactory.create(MiscService.class).logout(param);
    }

    public LiveData<BaseResponse> setYouthMode(String password, int value) {
        // The constructor takes the value before the password, the reverse of this method's
        // parameter order.
        YouthModeParam youthModeParam = new YouthModeParam(value, password);
        BaseParam<YouthModeParam> param = new BaseParam<>(youthModeParam);
        return ServiceFactory.create(MiscService.class).setYouthMode(param);
    }

    public LiveData<BaseResponse<List<String>>> fetchWebpRes() {
        BaseParam<BaseParam.NoSignParam> param = new BaseParam<>();
        return ServiceFactory.create(MiscService.class).fetchWebpRes(param);
    }

    /**
     * The returned code is a bare string payload in the response.
     */
    public LiveData<BaseResponse<String>> createDeviceCode() {
        BaseParam<BaseParam.NoSignParam> param = new BaseParam<>();
        return ServiceFactory.create(MiscService.class).createDeviceCode(param);
    }

    public LiveData<BaseResponse<InviteShareLinkInfo>> getShareInfo(String type, long liveId) {
        // The id comes before the type in this constructor, reversed from the method's order.
        GetShareInfoParam getShareInfoParam = new GetShareInfoParam(liveId, type);
        BaseParam<GetShareInfoParam> param = new BaseParam<>(getShareInfoParam);
        return ServiceFactory.create(MiscService.class).getShareInfo(param);
    }

    /**
     * The event data is sent as one opaque string, without parsing here.
     */
    public LiveData<BaseResponse> recallEventCollect(String eventData) {
        RecallEventCollectParam recallEventCollectParam = new RecallEventCollectParam(eventData);
        BaseParam<RecallEventCollectParam> param = new BaseParam<>(recallEventCollectParam);
        return ServiceFactory.create(MiscService.class).recallEventCollect(param);
    }

    public LiveData<BaseResponse> report(long anchorId, ReportType reportType, String content, String imgUrl) {
        // The report type enum is passed through unchanged, and the image address may be whatever
        // the caller uploaded.
        ReportParam reportParam = new ReportParam(anchorId, reportType, content, imgUrl);
        BaseParam<ReportParam> param = new BaseParam<>(reportParam);
        return ServiceFactory.create(MiscService.class).report(param);
    }
}
