// Stand-in for the OAID library's Meizu provider (the vendor's ID service is absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import android.content.Context;

public class MeizuOaidProvider extends GenericOaidProvider {
    public MeizuOaidProvider(Context context) {
    }
}
