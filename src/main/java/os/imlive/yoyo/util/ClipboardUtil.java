/*
 * Puts plain text on the system clipboard and reads back the text of its first item. Errors and a
 * missing service turn into false or "".
 */
package os.imlive.yoyo.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtil {

    /**
     * @param context   context
     * @param copyvalue The content of the copy
     */
    public static boolean copy(String copyvalue, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is fixed and only copyvalue is the content. The method returns true only
            // when the service exists and the clip was set, and false on any exception.
            ClipData clip = ClipData.newPlainText("Label", copyvalue);
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String getClipContent(Context context) {
        String result = "";
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return result;
        }
        try {
            // Only the first item is read. No clip, a non-text item or an exception leaves the
            // result "".
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                // A null text becomes an empty string, so the result stays empty.
                CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                String content = text == null ? "" : text.toString();
                if (!TextUtils.isEmpty(content)) {
                    result = content;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

}
