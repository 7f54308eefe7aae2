/*
 * Sends WalletService requests for listing charge options and creating charge orders, each wrapped
 * in a BaseParam and returned as the service's LiveData.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.CreateChargeOrderParam;
import os.imlive.yoyo.data.http.param.UserListChargeParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.WalletService;
import os.imlive.yoyo.data.model.ChargeList;
import os.imlive.yoyo.data.model.ChargeOrderInfo;

public class WalletViewModel extends ViewModel {

    /**
     * listCharge
     *
     * @return type ChargeList
     */
    public LiveData<BaseResponse<ChargeList>> listCharge(String[] params) {
        // The params array is handed to UserListChargeParam as given; this method neither checks
        // nor copies it.
        UserListChargeParam param = new UserListChargeParam(params);
        return ServiceFactory.create(WalletService.class).listCharge(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<ChargeOrderInfo>> createCharge(String productCode) {
        CreateChargeOrderParam createChargeOrderInfo = new CreateChargeOrderParam(productCode);
        return ServiceFactory.create(WalletService.class).createCharge(new BaseParam<>(createChargeOrderInfo));
    }

    /**
     * Both createCharge overloads call the same service method. This one also passes id to
     * CreateChargeOrderParam, while the other passes only productCode.
     */
    public LiveData<BaseResponse<ChargeOrderInfo>> createCharge(String productCode, long id) {
        CreateChargeOrderParam createChargeOrderInfo = new CreateChargeOrderParam(productCode, id);
        return ServiceFactory.create(WalletService.class).createCharge(new BaseParam<>(createChargeOrderInfo));
    }
}
