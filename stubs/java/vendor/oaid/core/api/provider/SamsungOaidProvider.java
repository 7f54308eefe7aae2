// Stand-in for the OAID library's Samsung provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class SamsungOaidProvider extends GenericOaidProvider {
    public SamsungOaidProvider(Context context) {
    }
}
