// Stand-in for the OAID library's providers (vendor ID services absent): OAID is unsupported.
package vendor.oaid.core.api.provider;

import vendor.oaid.core.api.OaidListener;
import vendor.oaid.core.api.OaidProvider;

public class GenericOaidProvider implements OaidProvider {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void requestOaid(OaidListener listener) {
        listener.onOAIDGetError(new UnsupportedOperationException("OAID not supported"));
    }
}
