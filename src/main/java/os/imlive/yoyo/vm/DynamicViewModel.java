/*
 * Wraps two calls to the dynamic-feed service: fetching a page of posts, and publishing a post
 * made of text and an image URL. Each call creates the service through ServiceFactory, wraps its
 * parameters in BaseParam and returns the service's LiveData directly. The caller observes that
 * LiveData for the response, and nothing is cached here.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.PublishDynamicParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.WonderfulDynamicService;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;

public class DynamicViewModel extends ViewModel {

    public LiveData<BaseResponse<List<WonderfulDynamicModel>>> getDynamic(int pageNum, int pageSize){
        PageParam pageParam = new PageParam(pageNum, pageSize);
        return ServiceFactory.create(WonderfulDynamicService.class).getDynamicData(new BaseParam<PageParam>(pageParam));
    }

    public LiveData<BaseResponse> publishDynamic(String content, String imgUrl){
        PublishDynamicParam param = new PublishDynamicParam(content, imgUrl);
        return ServiceFactory.create(WonderfulDynamicService.class).publishDynamic(new BaseParam<PublishDynamicParam>(param));
    }
}
