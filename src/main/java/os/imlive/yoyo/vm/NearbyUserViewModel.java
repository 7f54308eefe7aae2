/*
 * Fetches one page of nearby users, optionally filtered by keyword, and returns the service
 * LiveData unobserved for the caller.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.NearbyUserParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.NearbyUserService;
import os.imlive.yoyo.data.model.NearbyUser;

public class NearbyUserViewModel extends ViewModel {

    public LiveData<BaseResponse<NearbyUser>> fetchNearbyUser(int page, int pageSize, String keyword) {
        // Page, size and keyword go through unchecked, so how an empty keyword is treated is
        // decided by the server.
        NearbyUserParam nearbyUserParam = new NearbyUserParam(page, pageSize, keyword);
        BaseParam<NearbyUserParam> param = new BaseParam<>(nearbyUserParam);
        return ServiceFactory.create(NearbyUserService.class).fetchNearbyUser(param);
    }
}
