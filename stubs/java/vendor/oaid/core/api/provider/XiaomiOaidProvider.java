// Stand-in for the OAID library's Xiaomi provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class XiaomiOaidProvider extends GenericOaidProvider {
    public XiaomiOaidProvider(Context context) {
    }
}
