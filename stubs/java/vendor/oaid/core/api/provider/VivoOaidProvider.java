// Stand-in for the OAID library's Vivo provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class VivoOaidProvider extends GenericOaidProvider {
    public VivoOaidProvider(Context context) {
    }
}
