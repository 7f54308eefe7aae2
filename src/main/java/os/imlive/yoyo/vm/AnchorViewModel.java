/*
 * Exposes anchor queries to the UI as LiveData: each method packs its arguments into a request
 * parameter, wraps it in a BaseParam, passes it to an AnchorService obtained from ServiceFactory,
 * and returns that service's LiveData unchanged. The view model holds no state, so calls are
 * independent and can come in any order.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.AnchorService;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveHotData;

public class AnchorViewModel extends ViewModel {

    public LiveData<BaseResponse<List<Anchor>>> fetchFollowAnchors(int page, int pageSize) {
        PageParam pageParam = new PageParam(page, pageSize);
        return ServiceFactory.create(AnchorService.class).fetchFollowAnchors(new BaseParam<>(pageParam));
    }

    public LiveData<BaseResponse<List<Anchor>>> fetchNearbyAnchors(int page, int pageSize) {
        PageParam pageParam = new PageParam(page, pageSize);
        return ServiceFactory.create(AnchorService.class).getNearbyAnchors(new BaseParam<>(pageParam));
    }

    /**
     * Takes the same paging arguments as the follow and nearby lists, but the response body is a
     * single LiveHotData rather than a list of Anchor.
     */
    public LiveData<BaseResponse<LiveHotData>> fetchHotAnchors(int page, int pageSize) {
        PageParam pageParam = new PageParam(page, pageSize);
        return ServiceFactory.create(AnchorService.class).fetchHotAnchors(new BaseParam<>(pageParam));
    }

    public LiveData<BaseResponse<Anchor>> fetchAnchor(long anchorId){
        AnchorParam anchorParam = new AnchorParam(anchorId);
        return ServiceFactory.create(AnchorService.class).fetchAnchor(new BaseParam<>(anchorParam));
    }

}
