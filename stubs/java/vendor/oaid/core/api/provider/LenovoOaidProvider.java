// Stand-in for the OAID library's Lenovo provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class LenovoOaidProvider extends GenericOaidProvider {
    public LenovoOaidProvider(Context context) {
    }
}
