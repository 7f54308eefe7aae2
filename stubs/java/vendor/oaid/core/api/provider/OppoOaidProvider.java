// Stand-in for the OAID library's Oppo provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class OppoOaidProvider extends GenericOaidProvider {
    public OppoOaidProvider(Context context) {
    }
}
