/*
 * Wraps the live-room HTTP calls and holds live-room state shared between screens. Each request
 * method packs its arguments into a parameter object and wraps it in BaseParam. Calls with no
 * arguments use the empty BaseParam. The method then hands the result to a service proxy made by
 * ServiceFactory and returns the LiveData unobserved, so the request's result is only consumed
 * once the caller observes it. Next to these calls, several MutableLiveData fields act as shared
 * holders that one part of the UI fills through the set methods and another observes through the
 * getters.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.CommonUrlParam;
import os.imlive.yoyo.data.http.param.EntryBlackLiveParam;
import os.imlive.yoyo.data.http.param.EntryLiveParam;
import os.imlive.yoyo.data.http.param.ExitLiveParam;
import os.imlive.yoyo.data.http.param.FamilyMembersParam;
import os.imlive.yoyo.data.http.param.LiveOffParam;
import os.imlive.yoyo.data.http.param.LiveOnParam;
import os.imlive.yoyo.data.http.param.LivePageParam;
import os.imlive.yoyo.data.http.param.LiveRedPacketParam;
import os.imlive.yoyo.data.http.param.LiveResourceParam;
import os.imlive.yoyo.data.http.param.PlumFlowerRankParam;
import os.imlive.yoyo.data.http.param.SendBarrageParam;
import os.imlive.yoyo.data.http.param.ShareSuccessParam;
import os.imlive.yoyo.data.http.param.TaskParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.LiveService;
import os.imlive.yoyo.data.http.service.RedPacketService;
import os.imlive.yoyo.data.im.payload.chat.ChatSayHelloText;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.BeautyListInfo;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.data.model.DayTaskInfo;
import os.imlive.yoyo.data.model.FamilyMembersModel;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LiveAudienceUser;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveOnData;
import os.imlive.yoyo.data.model.LivePrepare;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveRedPacketResultInfo;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PlumFlowerRankModel;
import os.imlive.yoyo.data.model.UserRelation;

/**
 * 直播间
 */
public class LiveViewModel extends ViewModel {

    /**
     * Holds the start-broadcast data posted through setLiveOnResponse. Unlike liveOn, which
     * returns LiveEntryData, this holder carries LiveOnData.
     */
    public MutableLiveData<LiveOnData> mLiveOnLiveData = new MutableLiveData<>();
    /**
     * Stop-broadcast result holder. It is exposed through getLiveOffLiveData, and no method in
     * this class posts to it, so any value comes from callers writing the public field or the
     * returned MutableLiveData directly.
     */
    public MutableLiveData<LiveEntryData> mLiveOffLiveData = new MutableLiveData<>();
    /**
     * Room-entry result for ordinary viewers, posted through setLiveEntryData.
     */
    public MutableLiveData<LiveEntryData> mLiveEntryLiveData = new MutableLiveData<>();
    /**
     * Kept apart from the ordinary entry holder so that entries through entryBlackLive reach their
     * own observers.
     */
    public MutableLiveData<LiveEntryData> mBlackLiveEntryLiveData = new MutableLiveData<>();
    /**
     * Rendering flag written by setRendering. It starts with no value, so observers get nothing
     * until the first post.
     */
    public MutableLiveData<Boolean> mRenderingLiveData = new MutableLiveData<>();

    /**
     * 获取美颜列表
     */
    public LiveData<BaseResponse<List<BeautyListInfo>>> listBeauty() {
        // Built with no payload, so the NoSignParam type argument is the only thing describing the
        // request body.
        BaseParam<BaseParam.NoSignParam> baseParam = new BaseParam<>();
        // A service proxy is requested on every call and not cached in this class. The same
        // pattern repeats in every request method below.
        return ServiceFactory.create(LiveService.class).listBeauty(baseParam);
    }

    /**
     * 主播开播前
     */
    public LiveData<BaseResponse<LivePrepare>> prepare() {
        BaseParam<BaseParam.NoSignParam> baseParam = new BaseParam<>();
        return ServiceFactory.create(LiveService.class).prepare(baseParam);
    }

    /**
     * 开播
     */
    public LiveData<BaseResponse<LiveEntryData>> liveOn(String coverUrl, String streamName, String title) {
        // All three fields are copied as given. Null or empty values are not checked here and
        // reach the server unchanged.
        LiveOnParam liveOnParam = new LiveOnParam();
        liveOnParam.setStreamName(streamName);
        liveOnParam.setTitle(title);
        liveOnParam.setCoverUrl(coverUrl);
        BaseParam<LiveOnParam> baseParam = new BaseParam<>(liveOnParam);
        return ServiceFactory.create(LiveService.class).liveOn(baseParam);
    }

    /**
     * 主播下播
     */
    public LiveData<BaseResponse<LiveEntryData>> liveOff(long liveId) {
        // Only the live id is sent. The caller must keep the id it got from starting the broadcast
        // in order to end it.
        LiveOffParam liveOffParam = new LiveOffParam(liveId);
        BaseParam<LiveOffParam> baseParam = new BaseParam<>(liveOffParam);
        return ServiceFactory.create(LiveService.class).liveOff(baseParam);
    }

    /**
     * 观众进入直播间
     */
    public LiveData<BaseResponse<LiveEntryData>> entryLive(long liveId) {
        EntryLiveParam entryLiveParam = new EntryLiveParam(liveId);
        BaseParam<EntryLiveParam> baseParam = new BaseParam<>(entryLiveParam);
        return ServiceFactory.create(LiveService.class).entryLive(baseParam);
    }

    /**
     * 小黑屋观众进入直播间
     */
    public LiveData<BaseResponse<LiveEntryData>> entryBlackLive(long liveId) {
        // Same shape as entryLive but uses its own parameter type and endpoint, and the response
        // has the same LiveEntryData type.
        EntryBlackLiveParam entryLiveParam = new EntryBlackLiveParam(liveId);
        BaseParam<EntryBlackLiveParam> baseParam = new BaseParam<>(entryLiveParam);
        return ServiceFactory.create(LiveService.class).entryBlackLive(baseParam);
    }

    /**
     * 退出直播间
     */
    public LiveData<BaseResponse> exitLive(long innerId) {
        // Takes an inner id rather than the live id used for entry, and the response carries no
        // data payload.
        ExitLiveParam exitLiveParam = new ExitLiveParam(innerId);
        BaseParam<ExitLiveParam> baseParam = new BaseParam<>(exitLiveParam);
        return ServiceFactory.create(LiveService.class).exitLive(baseParam);
    }

    /**
     * 分享成功事件
     *
     * @param type   : 分享类型
     * @param liveId :主播内部id
     */
    public LiveData<BaseResponse> shareSuccess(int type, long liveId) {
        // The constructor takes liveId first and type second, the reverse of this method's
        // parameter order. Swapping them here would send the share type as the id.
        ShareSuccessParam shareSuccessParam = new ShareSuccessParam(liveId, type);
        BaseParam<ShareSuccessParam> baseParam = new BaseParam<>(shareSuccessParam);
        return ServiceFactory.create(LiveService.class).shareSuccess(baseParam);
    }

    /**
     * 点赞
     *
     * @param anchorId :主播内部id
     */
    public LiveData<BaseResponse> likeOperation(long anchorId) {
        // Reuses the exit parameter type only to carry the single anchor id into the like
        // endpoint.
        ExitLiveParam likeParam = new ExitLiveParam(anchorId);
        BaseParam<ExitLiveParam> baseParam = new BaseParam<>(likeParam);
        return ServiceFactory.create(LiveService.class).like(baseParam);
    }

    /**
     * 发送弹幕
     *
     * @param anchorId    :主播内部id
     * @param realContent :弹幕内容
     */
    public LiveData<BaseResponse> sendBarrage(long anchorId, String realContent) {
        // Content comes before the anchor id in this constructor. The request goes to the global
        // barrage endpoint.
        SendBarrageParam param = new SendBarrageParam(realContent, anchorId);
        BaseParam<SendBarrageParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).sendGlobalBarrage(baseParam);
    }

    /**
     * 直播间管理员列表
     *
     * @param page     :页码
     * @param pageSize :每页条数
     */
    public LiveData<BaseResponse<List<UserRelation>>> fetchAdmins(long anchorInnerId, long liveId, int page, int pageSize) {
        // Admins and audiences share LivePageParam and the same four arguments; only the endpoint
        // and the element type of the list differ.
        LivePageParam param = new LivePageParam(anchorInnerId, liveId, page, pageSize);
        BaseParam<LivePageParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).fetchAdmins(baseParam);
    }

    /**
     * 返回直播中观众列表
     *
     * @param page     :页码
     * @param pageSize :每页条数
     */
    public LiveData<BaseResponse<List<LiveAudienceUser>>> fetchAudiences(long anchorInnerId, long liveId, int page, int pageSize) {
        // Paging values are passed through unchecked, so page numbering and size limits are
        // whatever the server applies.
        LivePageParam param = new LivePageParam(anchorInnerId, liveId, page, pageSize);
        BaseParam<LivePageParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).fetchAudiences(baseParam);
    }

    /**
     * 每日任务列表
     */
    public LiveData<BaseResponse<List<DayTaskInfo>>> fetchTaskList() {
        // Empty parameter; the server identifies the user from the request itself rather than from
        // any argument.
        BaseParam<BaseParam.NoSignParam> baseParam = new BaseParam<>();
        return ServiceFactory.create(LiveService.class).fetchTaskList(baseParam);
    }

    /**
     * 获取直播间红包相关信息
     *
     * @param liveId 主播内部Id
     */
    public LiveData<BaseResponse<LiveRedPacketInfo>> live(long liveId) {
        // Goes to RedPacketService rather than LiveService, carrying the id in the exit parameter
        // type.
        ExitLiveParam liveParam = new ExitLiveParam(liveId);
        BaseParam<ExitLiveParam> baseParam = new BaseParam<>(liveParam);
        return ServiceFactory.create(RedPacketService.class).live(baseParam);
    }

    /**
     * 获取直播间红包详情
     *
     * @param anchorId 主播内部id
     * @param packetId 红包id
     */
    public LiveData<BaseResponse<LiveRedPacketInfo>> get(long anchorId, long packetId) {
        // get and grab build identical parameters. Only the endpoint and the result type differ:
        // grab returns LiveRedPacketResultInfo.
        LiveRedPacketParam param = new LiveRedPacketParam(anchorId, packetId);
        BaseParam<LiveRedPacketParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(RedPacketService.class).get(baseParam);
    }

    /**
     * 领取直播间红包。
     *
     * @param anchorId 主播内部id
     * @param packetId 红包id
     */
    public LiveData<BaseResponse<LiveRedPacketResultInfo>> grab(long anchorId, long packetId) {
        // Each call sends a separate claim request. Nothing here stops a repeated tap from sending
        // it twice.
        LiveRedPacketParam param = new LiveRedPacketParam(anchorId, packetId);
        BaseParam<LiveRedPacketParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(RedPacketService.class).grab(baseParam);
    }

    /**
     * 获取真爱url
     */
    public LiveData<BaseResponse<CommonInfo>> getTrueLoveUrl() {
        // The key is fixed in code, so this call always asks for the same configured address.
        CommonUrlParam param = new CommonUrlParam("trueLove");
        BaseParam<CommonUrlParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).getTrueLoveUrl(baseParam);
    }

    /**
     * Returns the mutable holder itself, so callers can also set values on it directly, not only
     * observe it.
     */
    public MutableLiveData<LiveOnData> getLiveOnLiveData() {
        return mLiveOnLiveData;
    }

    public void setLiveOnResponse(LiveOnData response) {
        // postValue can be called off the main thread and is delivered on it. If several posts
        // arrive before delivery, observers see only the last one.
        mLiveOnLiveData.postValue(response);
    }

    public MutableLiveData<LiveEntryData> getLiveOffLiveData() {
        return mLiveOffLiveData;
    }

    

    public MutableLiveData<LiveEntryData> getBlackLiveEntryLiveData() {
        return mBlackLiveEntryLiveData;
    }

    public void setBlackLiveEntryLiveData(LiveEntryData liveData) {
        // Posts to the separate holder read by observers of the restricted entry path, not to
        // mLiveEntryLiveData.
        mBlackLiveEntryLiveData.postValue(liveData);
    }

    public MutableLiveData<LiveEntryData> getLiveEntryLiveData() {
        return mLiveEntryLiveData;
    }

    public void setLiveEntryData(LiveEntryData data) {
        // Same posting rule as the other setters: an earlier value can be replaced before
        // observers see it.
        mLiveEntryLiveData.postValue(data);
    }

    public MutableLiveData<Boolean> getRenderingLiveData() {
        return mRenderingLiveData;
    }

    public void setRendering(boolean isRendering) {
        // The primitive is boxed to Boolean, so observers always receive true or false once a
        // value has been posted.
        mRenderingLiveData.postValue(isRendering);
    }

    /**
     * Anchor holder declared among the methods. Like the others it is public and written through
     * postValue.
     */
    public MutableLiveData<Anchor> anchorLiveData = new MutableLiveData<>();

    public MutableLiveData<Anchor> getAnchorLiveData() {
        return anchorLiveData;
    }

    public void setAnchorLiveData(Anchor anchor) {
        anchorLiveData.postValue(anchor);
    }


    /**
     * 观看直播打招呼
     * @param anchorId 主播内部id
     */
    public LiveData<BaseResponse> liveGreet(long anchorId){
        // Greeting, PK check and red-envelope room query below all send just the anchor id wrapped
        // in AnchorParam.
        AnchorParam anchorParam = new AnchorParam(anchorId);
        BaseParam<AnchorParam> baseParam = new BaseParam<>(anchorParam);
        return ServiceFactory.create(LiveService.class).liveGreet(baseParam);

    }

    /**
     * 是否主播PK中
     * @param anchorId 主播内部id
     */
    public LiveData<BaseResponse> isPk(long anchorId){
        AnchorParam anchorParam = new AnchorParam(anchorId);
        BaseParam<AnchorParam> baseParam = new BaseParam<>(anchorParam);
        // The response has no typed payload, so the caller reads the PK state from the raw
        // BaseResponse.
        return ServiceFactory.create(LiveService.class).isPk(baseParam);
    }

    /**
     * 直播间广告位
     *
     */
    public LiveData<BaseResponse<List<LiveAdvertisementInfo>>> liveAdvertisement (){
        // The BaseParam type argument is inferred from the service method's signature instead of
        // being written out.
        return ServiceFactory.create(LiveService.class).liveAdvertisement(new BaseParam<>());
    }

    /**
     * 领取每日任务
     */
    public LiveData<BaseResponse> getTaskReward(long taskId) {
        // Claims a reward for one task id taken from the list returned by fetchTaskList.
        TaskParam param = new TaskParam(taskId);
        BaseParam<TaskParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).getTaskReward(baseParam);
    }
    /**
     * 获取直播要用的网络资源
     * @param type 资源类型
     */
    public LiveData<BaseResponse<List<LiveResourceInfo>>> getLiveResourceList(int type) {
       // The type is passed through unchecked, and the server decides which resources match it.
       LiveResourceParam param = new LiveResourceParam(type);
       BaseParam<LiveResourceParam> baseParam = new BaseParam<>(param);
       return ServiceFactory.create(LiveService.class).getLiveResourceList(baseParam);
    }

    /**
     * Despite the red-envelope name, the result is parsed as a ChatSayHelloText payload.
     */
    public LiveData<BaseResponse<ChatSayHelloText>> getRedEnvelopeLiveRoom(long anchorId) {
        AnchorParam filterParam = new AnchorParam(anchorId);
        BaseParam<AnchorParam> baseParam = new BaseParam<>(filterParam);
        return ServiceFactory.create(LiveService.class).getRedEnvelopeLiveRoom(baseParam);
    }

    public LiveData<BaseResponse<FamilyMembersModel>> getFamilyMembersData(long unionId) {
        // Looked up by union id rather than by anchor id, unlike the other room queries.
        FamilyMembersParam param = new FamilyMembersParam(unionId);
        BaseParam<FamilyMembersParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).getFamilyMembers(baseParam);
    }

    public LiveData<BaseResponse<PlumFlowerRankModel>> getPlumFlowerRankData(long anchorId) {
        // Sends only the anchor id; the rank model is returned as one object, not as a list.
        PlumFlowerRankParam param = new PlumFlowerRankParam(anchorId);
        BaseParam<PlumFlowerRankParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LiveService.class).getPlumFlowerRank(baseParam);
    }
}
