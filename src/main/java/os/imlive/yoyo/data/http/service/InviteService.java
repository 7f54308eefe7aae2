/*
 * Declares the invite POST calls for the share page, the reward records and the downline detail
 * list. The first two send a BaseParam with no typed payload, and the last sends one carrying
 * InviteDetailParam.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.InviteDetailParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.InviteDetailInfo;
import os.imlive.yoyo.data.model.InviteRewardRecordInfo;
import os.imlive.yoyo.data.model.InviteShareInfo;

/**
 * Each call returns LiveData of BaseResponse, so callers check succeed() before reading the typed
 * data.
 */
public interface InviteService {

    // 邀请页面信息
    @POST("/invite/infos")
    LiveData<BaseResponse<InviteShareInfo>> fetchInviteShareInfo(@Body BaseParam baseParam);

    // 奖励领取记录
    @POST("/invite/records")
    LiveData<BaseResponse<List<InviteRewardRecordInfo>>> fetchInviteRewardList(@Body BaseParam baseParam);

    // 直属明细下级
    @POST("/invite/details")
    LiveData<BaseResponse<InviteDetailInfo>> fetchInviteDetailList(@Body BaseParam<InviteDetailParam> baseParam);
}
