// Stand-in for the OAID library's result listener (vendor ID services absent).
package vendor.oaid.core.api;

public interface OaidListener {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
