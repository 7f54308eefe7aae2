// Stand-in for the OAID library's Zte provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class ZteOaidProvider extends GenericOaidProvider {
    public ZteOaidProvider(Context context) {
    }
}
