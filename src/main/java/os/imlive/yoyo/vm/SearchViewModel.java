/*
 * Fetches anchor lists from AnchorService: two recommendation endpoints paged by curPage and
 * pageSize, and a text search paged by a cursor. Each method wraps its param in a BaseParam and
 * returns the service's LiveData unobserved; the class keeps no state.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.SearchParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.AnchorService;
import os.imlive.yoyo.data.model.Anchor;

public class SearchViewModel extends ViewModel {

    /**
     * Both recommend methods build the same PageParam and differ only in calling
     * fetchLiveOffRecommendAnchors or fetchRegisterRecommendAnchors.
     */
    public LiveData<BaseResponse<List<Anchor>>> fetchRecommendAnchors(int curPage, int pageSize) {
        PageParam anchorsParam = new PageParam(curPage, pageSize);
        return ServiceFactory.create(AnchorService.class).fetchLiveOffRecommendAnchors(new BaseParam<>(anchorsParam));
    }

    public LiveData<BaseResponse<List<Anchor>>> fetchRecommendAnchorsRegister(int curPage, int pageSize) {
        PageParam anchorsParam = new PageParam(curPage, pageSize);
        return ServiceFactory.create(AnchorService.class).fetchRegisterRecommendAnchors(new BaseParam<>(anchorsParam));
    }

    /**
     * searchAnchors
     *
     * @param pageSize type pageSize
     * @param cursor type cursor
     * @param description type description
     * @return type Anchor
     */
    public LiveData<BaseResponse<List<Anchor>>> searchAnchors(int pageSize, int cursor, String description) {
        // SearchParam takes pageSize before cursor, matching this method's own parameter order;
        // description is passed unchanged.
        SearchParam param = new SearchParam(pageSize, cursor, description);
        return ServiceFactory.create(AnchorService.class).searchAnchors(new BaseParam<>(param));
    }
}
