/*
 * Declares two Retrofit POST calls for recharging: one lists charge options grouped by price and
 * one creates a charge order. Both wrap their request in BaseParam and return LiveData of
 * BaseResponse.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.CreateChargeOrderParam;
import os.imlive.yoyo.data.http.param.UserListChargeParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.ChargeList;
import os.imlive.yoyo.data.model.ChargeOrderInfo;

public interface WalletService {

    @POST("/user/charge/list/group/by/price")
    LiveData<BaseResponse<ChargeList>> listCharge(@Body BaseParam<UserListChargeParam> baseParam);

    /**
     * Returns a ChargeOrderInfo built from the CreateChargeOrderParam sent in the body.
     */
    @POST("/user/charge")
    LiveData<BaseResponse<ChargeOrderInfo>> createCharge(@Body BaseParam<CreateChargeOrderParam> baseParam);

}
