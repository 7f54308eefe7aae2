/*
 * Declares Retrofit POST endpoints for anchor lists, single-anchor details and anchor search. Each
 * takes a BaseParam wrapper as its JSON body and returns LiveData of a BaseResponse whose data is
 * either an anchor list or one anchor. Returning LiveData needs a matching call adapter registered
 * on the Retrofit instance. The paged lists all share PageParam, while lookup and search use
 * AnchorParam and SearchParam.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.SearchParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveHotData;

public interface AnchorService {

    /**
     * 请求幸运大作战列表/主页-热门主播
     *
     * @param baseParam body
     */
    @POST("/m/list/hot")
    LiveData<BaseResponse<LiveHotData>> fetchHotAnchors(@Body BaseParam<PageParam> baseParam);


    /**
     * 获取关注直播间列表
     *
     * @param baseParam body
     */
    @POST("/main/list/follow")
    LiveData<BaseResponse<List<Anchor>>> fetchFollowAnchors(@Body BaseParam<PageParam> baseParam);


    /**
     * 首页推荐列表-新注册
     *
     * @param baseParam body
     */
    @POST("/main/recommend/user/register")
    LiveData<BaseResponse<List<Anchor>>> fetchRegisterRecommendAnchors(@Body BaseParam<PageParam> baseParam);


    /**
     * 首页推荐列表-离线
     *
     * @param baseParam body
     */
    @POST("/main/recommend/user/liveoff")
    LiveData<BaseResponse<List<Anchor>>> fetchLiveOffRecommendAnchors(@Body BaseParam<PageParam> baseParam);

    /**
     * 获取主播信息详情
     *
     * @param baseParam anchorId:主播id
     */
    @POST("/main/get")
    LiveData<BaseResponse<Anchor>> fetchAnchor(@Body BaseParam<AnchorParam> baseParam);

    /**
     * 搜索主播
     *
     * @param baseParam search  body
     */
    @POST("/main/search/user")
    LiveData<BaseResponse<List<Anchor>>> searchAnchors(@Body BaseParam<SearchParam> baseParam);

    /**
     * Takes the same paged body as the follow and recommend lists and returns a plain anchor list.
     * fetchHotAnchors, by contrast, wraps its page in LiveHotData.
     */
    @POST("/main/distance")
    LiveData<BaseResponse<List<Anchor>>> getNearbyAnchors(@Body BaseParam<PageParam> baseParam);
}
