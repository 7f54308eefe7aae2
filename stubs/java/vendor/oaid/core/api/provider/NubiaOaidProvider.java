// Stand-in for the OAID library's Nubia provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class NubiaOaidProvider extends GenericOaidProvider {
    public NubiaOaidProvider(Context context) {
    }
}
