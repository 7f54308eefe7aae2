// Stand-in for the OAID library's provider interface (vendor ID services absent).
package vendor.oaid.core.api;

public interface OaidProvider {
    boolean isSupported();

    void requestOaid(OaidListener listener);
}
