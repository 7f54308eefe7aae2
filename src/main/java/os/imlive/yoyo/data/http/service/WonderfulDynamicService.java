/*
 * Declares two Retrofit POST calls: one fetches a page of WonderfulDynamicModel items using
 * PageParam, and one submits a new item. Both wrap their request in BaseParam and return LiveData
 * of BaseResponse.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.PublishDynamicParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;

public interface WonderfulDynamicService {

    @POST("/dynamic/list")
    LiveData<BaseResponse<List<WonderfulDynamicModel>>> getDynamicData(@Body BaseParam<PageParam> baseParam);

    /**
     * The raw BaseResponse reply gives callers only the envelope, with no typed data.
     */
    @POST("/dynamic/submit")
    LiveData<BaseResponse> publishDynamic(@Body BaseParam<PublishDynamicParam> baseParam);

}
