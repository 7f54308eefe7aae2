// Stands in for outside helper code: the URL check.
package f.e0.a.l;

import android.webkit.URLUtil;

public class a_2 {

    public static boolean C(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
