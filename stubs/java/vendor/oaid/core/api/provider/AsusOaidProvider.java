// Stand-in for the OAID library's Asus provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class AsusOaidProvider extends GenericOaidProvider {
    public AsusOaidProvider(Context context) {
    }
}
