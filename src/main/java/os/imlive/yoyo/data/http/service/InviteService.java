package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import o.s.a_2;
import o.s.l_2;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.InviteDetailParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.InviteDetailInfo;
import os.imlive.yoyo.data.model.InviteRewardRecordInfo;
import os.imlive.yoyo.data.model.InviteShareInfo;

/**
 * Invite screens; the first two calls need nothing beyond the common BaseParam fields.
 */
public interface InviteService {

    // 邀请页面信息
    @l_2("/invite/infos")
    LiveData<BaseResponse<InviteShareInfo>> fetchInviteShareInfo(@a_2 BaseParam baseParam);

    // 奖励领取记录
    @l_2("/invite/records")
    LiveData<BaseResponse<List<InviteRewardRecordInfo>>> fetchInviteRewardList(@a_2 BaseParam baseParam);

    // 直属明细下级
    @l_2("/invite/details")
    LiveData<BaseResponse<InviteDetailInfo>> fetchInviteDetailList(@a_2 BaseParam<InviteDetailParam> baseParam);
}
