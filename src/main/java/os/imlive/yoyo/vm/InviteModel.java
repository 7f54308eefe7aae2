/*
 * Issues three InviteService requests: a paged list of invite details filtered by subType, the
 * reward records, and the share information. Each method creates the service through
 * ServiceFactory and returns the service's LiveData for the caller to observe. The two calls
 * without arguments send a BaseParam built by its no-argument constructor.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.InviteDetailParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.InviteService;
import os.imlive.yoyo.data.model.InviteDetailInfo;
import os.imlive.yoyo.data.model.InviteRewardRecordInfo;
import os.imlive.yoyo.data.model.InviteShareInfo;

public class InviteModel extends ViewModel {

    /**
     * page, pageSize and subType go to InviteDetailParam unchanged and in that order.
     */
    public LiveData<BaseResponse<InviteDetailInfo>> fetchInviteDetailList(int page, int pageSize, String subType){
        InviteDetailParam param = new InviteDetailParam(page, pageSize, subType);
        return ServiceFactory.create(InviteService.class)
                .fetchInviteDetailList(new BaseParam<>(param));
    }

    /**
     * No paging here; the whole reward record list comes back in a single response.
     */
    public LiveData<BaseResponse<List<InviteRewardRecordInfo>>> fetchInviteRewardList(){
        return ServiceFactory.create(InviteService.class)
                .fetchInviteRewardList(new BaseParam<>());
    }

    public LiveData<BaseResponse<InviteShareInfo>> fetchInviteShareInfo(){
        return ServiceFactory.create(InviteService.class)
                .fetchInviteShareInfo(new BaseParam<>());
    }

}
