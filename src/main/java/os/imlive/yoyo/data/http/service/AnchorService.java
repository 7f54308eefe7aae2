package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import o.s.a_2;
import o.s.l_2;

import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.SearchParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveHotData;

/**
 * Anchor list and lookup endpoints; every call posts a BaseParam body and returns the common
 * envelope as LiveData.
 */
public interface AnchorService {

    /**
     * 请求幸运大作战列表/主页-热门主播
     *
     * @param baseParam body
     */
    @l_2("/m/list/hot")
    LiveData<BaseResponse<LiveHotData>> fetchHotAnchors(@a_2 BaseParam<PageParam> baseParam);


    /**
     * 获取关注直播间列表
     *
     * @param baseParam body
     */
    @l_2("/main/list/follow")
    LiveData<BaseResponse<List<Anchor>>> fetchFollowAnchors(@a_2 BaseParam<PageParam> baseParam);


    /**
     * 首页推荐列表-新注册
     *
     * @param baseParam body
     */
    @l_2("/main/recommend/user/register")
    LiveData<BaseResponse<List<Anchor>>> fetchRegisterRecommendAnchors(@a_2 BaseParam<PageParam> baseParam);


    /**
     * 首页推荐列表-离线
     *
     * @param baseParam body
     */
    @l_2("/main/recommend/user/liveoff")
    LiveData<BaseResponse<List<Anchor>>> fetchLiveOffRecommendAnchors(@a_2 BaseParam<PageParam> baseParam);

    /**
     * 获取主播信息详情
     *
     * @param baseParam anchorId:主播id
     */
    @l_2("/main/get")
    LiveData<BaseResponse<Anchor>> fetchAnchor(@a_2 BaseParam<AnchorParam> baseParam);

    /**
     * 搜索主播
     *
     * @param baseParam search  body
     */
    @l_2("/main/search/user")
    LiveData<BaseResponse<List<Anchor>>> searchAnchors(@a_2 BaseParam<SearchParam> baseParam);

    /**
     * Same paged body as the hot and follow lists, but it hits the distance endpoint.
     */
    @l_2("/main/distance")
    LiveData<BaseResponse<List<Anchor>>> getNearbyAnchors(@a_2 BaseParam<PageParam> baseParam);
}
