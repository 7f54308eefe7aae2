package os.imlive.yoyo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat faces: a face is written in the text as its code, e.g. "[smile]", and shown as its emoji
 * drawn in a {@link StickerSpan}.
 */
public class FaceUtil {
    public static final String[] FACE_NAMES = ("smile grin joy wink blush love kiss tongue cool smirk think neutral sleepy sweat "
            + "cry sob angry rage scream wow dizzy mask clap good ok heart rose").split(" ");
    public static final int[] FACE_EMOJI = {0x1F604, 0x1F600, 0x1F602, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61B, 0x1F60E,
            0x1F60F, 0x1F914, 0x1F610, 0x1F62A, 0x1F613, 0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F62E, 0x1F635,
            0x1F637, 0x1F44F, 0x1F44D, 0x1F44C, 0x2764, 0x1F339};
    public static final Pattern FACE_PATTERN = Pattern.compile("\\[([a-z]+)]");
    public Context context;
    public int size;

    public FaceUtil(Context context) {
        this.context = context;
        this.size = DensityUtil.dp2px(20);
    }

    public static String getEmoji(int index) {
        return new String(Character.toChars(FACE_EMOJI[index]));
    }

    /**
     * 表情面板中第position个表情的文字代码（表情只有一组）
     */
    public String getFaceText(int group, int position) {
        return "[" + FACE_NAMES[position] + "]";
    }

    /**
     * 把文字中的表情代码显示为表情
     */
    public CharSequence addSmileySpans(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (StickerSpan span : builder.getSpans(0, builder.length(), StickerSpan.class)) {
            builder.removeSpan(span);
        }
        Matcher matcher = FACE_PATTERN.matcher(text);
        while (matcher.find()) {
            int index = Arrays.asList(FACE_NAMES).indexOf(matcher.group(1));
            if (index >= 0) {
                builder.setSpan(new StickerSpan(getFaceDrawable(index), DynamicDrawableSpan.ALIGN_BASELINE),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    private Drawable getFaceDrawable(int index) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        new Canvas(bitmap).drawText(getEmoji(index), size / 2f, (size - fm.ascent - fm.descent) / 2, paint);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
