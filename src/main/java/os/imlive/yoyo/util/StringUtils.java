/*
 * Formats amounts given in hundredths as decimal strings, builds a random UUID without dashes,
 * caps a count as a badge string, reads one value from an "a=1&b=2" style string, and renders HTML
 * with inline images into a TextView. The methods share no state, and each works only on its own
 * arguments.
 */
package os.imlive.yoyo.util;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.widget.TextView;

import f.d.a.a.ParamUtils;

import java.util.UUID;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Converts an amount in hundredths to a string and drops a zero fractional part: 1234 gives
     * "12.34", 1200 gives "12", 1205 gives "12.05", and 5 gives "0.05".
     */
    public static String getIntMoney(long money){
        StringBuffer sbMoney = new StringBuffer();
        long y = money / 100;
        // y is the whole part and f the two-digit remainder, so 1234 splits into 12 and 34.
        long f = money %100;
        if(y < 1L) {
            sbMoney.append("0.");
        } else {
            if(f==0L) {
                sbMoney.append(y);
            } else {
                sbMoney.append(y);
                sbMoney.append(".");
            }
        }
        if (f != 0L){
            // Single-digit remainders are padded so that 5 prints as "05" and the second decimal
            // place is kept.
            sbMoney.append(f < 10 ? "0"+f : f);
        }
        return sbMoney.toString();
    }

    /**
     * Works like getIntMoney but always prints two decimals: 1200 gives "12.00" and 5 gives
     * "0.05".
     */
    public static String getMoney(long money) {
        StringBuffer sbMoney = new StringBuffer();
        long y = money / 100;
        long f = money %100;
        if(y < 1L) {
            sbMoney.append("0.");
        } else {
            sbMoney.append(y);
            sbMoney.append(".");
        }
        sbMoney.append(f<10?"0"+f:f);
        return sbMoney.toString();
    }

    /**
     * 获取去掉横线的随机UUID
     */
    public static String getRanUUID() {
        // Removing the four dashes leaves a 32-character hex string.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-","");
        return uuid;
    }

    /**
     * Returns "" for counts of one or less, the count itself for 2 to 99, and "99+" for 100 and
     * above, so 150 gives "99+".
     */
    public static String getRedPacketNumber(int number) {
        if (number > 1){
            if (number < 100){
                return ParamUtils.concat(number,"");
            }else {
                return "99+";
            }
        }else {
            return "";
        }
    }

    /**
     * 截取字符串
     */
    public static String getValue(String content, String key) {
        // Parses content into key/value pairs and returns the value for key. It returns "" when
        // content is empty or the key is absent.
        ArrayMap<String, String> pms = new ArrayMap<String, String>();

        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (content.contains("&")) {
            String[] pmArr = content.split("&");
            for (String pm : pmArr) {
                if (pm.contains("=")) {
                    String[] ms = pm.split("=");
                    // Pairs that do not split into exactly two parts are skipped. For example,
                    // "a=" yields one part because split drops trailing empty strings, and "a=b=c"
                    // yields three. When a key repeats, the later pair overwrites the earlier one.
                    if (ms.length == 2) {
                        pms.put(ms[0],ms[1]);
                    }
                }
            }
            return TextUtils.isEmpty(pms.get(key)) ? "" : pms.get(key);
        }else {
            // Without an '&', the whole content is treated as a single pair, so "id=7" with key
            // "id" returns "7".
            if (content.contains("=")) {
                if (content.contains("=")) {
                    String[] ms = content.split("=");
                    if (ms.length == 2) {
                        pms.put(ms[0],ms[1]);
                    }
                }
            }
            return TextUtils.isEmpty(pms.get(key)) ? "" : pms.get(key);
        }
    }

    /**
     * 高级拼接textview
     */
    public static void setHtmlContent(TextView tv, String mContent) {
        // Images in the HTML are fetched through HtmlImageGetter, which is given 14dp converted to
        // pixels.
        HtmlImageGetter imageGetter = new HtmlImageGetter(tv, DensityUtil.dp2px(14));
        Spanned charSequence;
        try {
            mContent = (mContent == null) ? "" : mContent;
            charSequence = Html.fromHtml(mContent, imageGetter, null);
            // Only a SpannableStringBuilder can have its spans changed here, so any other Spanned
            // result is shown with its original ImageSpans.
            if (charSequence instanceof SpannableStringBuilder) {
                int end = charSequence.length();
                Object[] spans = charSequence.getSpans(0, end, ImageSpan.class);
                for (Object span : spans) {
                    int start = charSequence.getSpanStart(span);
                    int finish = charSequence.getSpanEnd(span);
                    ImageSpan imgSpan = (ImageSpan) span;
                    Drawable drawable = imgSpan.getDrawable();
                    // Each ImageSpan is replaced by a StickerSpan over the same range with
                    // baseline alignment. The original span is then removed so that only one of
                    // them draws.
                    StickerSpan myImageSpan = new StickerSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    ((SpannableStringBuilder) charSequence).setSpan(myImageSpan, start, finish, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) charSequence).removeSpan(imgSpan);
                }
            }
            tv.setText(charSequence);
            tv.setGravity(Gravity.CENTER_VERTICAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
