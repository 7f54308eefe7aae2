// Stand-in for the OAID library's Huawei provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class HuaweiOaidProvider extends GenericOaidProvider {
    public HuaweiOaidProvider(Context context) {
    }
}
