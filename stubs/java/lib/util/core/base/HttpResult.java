// Stands in for outside helper code: the outcome of one HTTP request.
package lib.util.core.base;

public class HttpResult {
    public int code;
    public String message;

    public HttpResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
