package os.imlive.yoyo.data.model;

import java.util.Map;

/**
 * Alipay's pay result map: resultStatus (9000 paid, 6001 cancelled) and the signed result text.
 */
public class PayResult {
    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
