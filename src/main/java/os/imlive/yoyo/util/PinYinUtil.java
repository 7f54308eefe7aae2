package os.imlive.yoyo.util;

import android.icu.text.Transliterator;

public class PinYinUtil {
    public static Transliterator transliterator;

    /**
     * 汉字转拼音（不带声调和空格），其他字符原样保留
     */
    public static synchronized String getStringPinYin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
