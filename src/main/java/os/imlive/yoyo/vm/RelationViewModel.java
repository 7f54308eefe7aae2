package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.ContactPageParam;
import os.imlive.yoyo.data.http.param.LiveFollowParam;
import os.imlive.yoyo.data.http.param.MultiFollowParam;
import os.imlive.yoyo.data.http.param.OnoffParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.UserInfoParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.RelationService;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.data.model.LiveUser;
import os.imlive.yoyo.data.model.RelationCount;
import os.imlive.yoyo.data.model.UserChatInfo;

/**
 * Relation
 */
public class RelationViewModel extends ViewModel {

    public RelationViewModel() {
    }

    /**
     * fetchFollows
     *
     * @param uid type uid
     * @param curPage type curPage
     * @param pageSize type pageSize
     * @return type LiveUser
     */
    public LiveData<BaseResponse<List<LiveUser>>> fetchFollows(long uid, int curPage, int pageSize) {
        ContactPageParam param = new ContactPageParam(uid, curPage, pageSize);
        return ServiceFactory.create(RelationService.class).fetchFollows(new BaseParam<>(param));
    }

    /**
     * fetchFans
     *
     * @param uid type uid
     * @param curPage type curPage
     * @param pageSize type pageSize
     * @return type
     */
    public LiveData<BaseResponse<List<LiveUser>>> fetchFans(long uid, int curPage, int pageSize) {
        ContactPageParam param = new ContactPageParam(uid, curPage, pageSize);
        return ServiceFactory.create(RelationService.class).fetchFans(new BaseParam<>(param));
    }

    /**
     * fetchBlacklist
     *
     * @param curPage type curPage
     * @param pageSize type pageSize
     * @return type
     */
    public LiveData<BaseResponse<List<LiveUser>>> fetchBlacklist(int curPage, int pageSize) {
        PageParam param = new PageParam(curPage, pageSize);
        return ServiceFactory.create(RelationService.class).fetchBlacklist(new BaseParam<>(param));
    }

    /**
     * follow
     *
     * @param isCancel type isCancel
     * @param uid type uid
     * @return type
     */
    public LiveData<BaseResponse> follow(boolean isCancel, long uid) {
        OnoffParam param = new OnoffParam(isCancel, uid);
        return ServiceFactory.create(RelationService.class).follow(new BaseParam<>(param));
    }

    /**
     * black
     *
     * @param isCancel type isCancel
     * @param uid type uid
     * @return type
     */
    public LiveData<BaseResponse> black(boolean isCancel, long uid) {
        OnoffParam param = new OnoffParam(isCancel, uid);
        return ServiceFactory.create(RelationService.class).black(new BaseParam<>(param));
    }

    /**
     * registerJump
     *
     * @return type
     */
    public LiveData<BaseResponse<CommonInfo>> registerJump() {
        return ServiceFactory.create(RelationService.class).registerJump(new BaseParam<>());
    }

    /**
     * count
     *
     * @return type RelationCount
     */
    public LiveData<BaseResponse<RelationCount>> count() {
        return ServiceFactory.create(RelationService.class).count(new BaseParam<>());
    }

    /**
     * followMulti
     *
     * @param uids uids
     * @return type
     */
    public LiveData<BaseResponse> followMulti(List<Long> uids) {
        // The list is handed to MultiFollowParam as given; an empty or duplicate list is not
        // checked here.
        MultiFollowParam multiFollowParam = new MultiFollowParam(uids);
        return ServiceFactory.create(RelationService.class).multiFollow(new BaseParam<>(multiFollowParam));
    }

    /**
     * fetchUserInChat
     *
     * @param uid uid
     * @return type UserChatInfo
     */
    public LiveData<BaseResponse<UserChatInfo>> fetchUserInChat(long uid) {
        UserInfoParam userInfoParam = new UserInfoParam(uid);
        return ServiceFactory.create(RelationService.class).fetchUserInChat(new BaseParam<>(userInfoParam));
    }

    /**
     * follow
     *
     * @param isCancel type isCancel
     * @param liveId liveId
     * @param uid type uid
     * @return type
     */
    public LiveData<BaseResponse> follow(boolean isCancel, long liveId, long uid) {
        LiveFollowParam liveFollowParam = new LiveFollowParam(isCancel, liveId, uid);
        return ServiceFactory.create(RelationService.class).followForLive(new BaseParam<>(liveFollowParam));
    }
}
