/*
 * Shows short tag labels on text views with background images. setLabel picks a background from
 * the tag's text and hides the companion image view. setLabel64 and setLabel64Uid pick one of four
 * backgrounds from pic_label_64 by index, and setLabelBg picks one of four gradient backgrounds at
 * random. The only state shared between the methods is pic_label_64.
 */
package os.imlive.yoyo.util;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

import os.imlive.yoyo.R;

public class UserTagImgUtils {

    /**
     * Holds four backgrounds indexed 0 to 3; setLabel64 relies on this length when it checks the
     * range of its seed.
     */
    public static int[] pic_label_64 = new int[]{
            R.mipmap.pink_label_icon,
            R.mipmap.blue_label_icon,
            R.mipmap.purple_label_icon,
            R.mipmap.red_label_icon
    };

    /**
     * Forwards to the int overload, passing the user id modulo 8 as the seed.
     */
    public static void setLabel(AppCompatTextView label, AppCompatImageView pic, String text, long user) {
        setLabel(label, pic, text,(int)(user % 8));
    }

    public static void setLabel(AppCompatTextView label, AppCompatImageView pic, String text, int seed) {
        // Empty or null text hides both views, and nothing else is changed.
        if(TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
            pic.setVisibility(View.GONE);
        } else {
            label.setText(text);

            // Each known tag shows the label, hides pic and sets a matching background. Any other
            // text changes only the label's text, so its visibility and background keep whatever
            // values they already had.
            switch (text) {
                case "开业典礼":
                case "漂漂头条":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.mipmap.gift_blue_label_icon);
                    break;
                case "YO星推荐":
                case "新星推荐":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.mipmap.star_red_label_icon);
                    break;
                case "热门一":
                case "热门二":
                case "热门三":
                case "热门榜第一":
                case "热门榜第二":
                case "热门榜第三":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.mipmap.hot_one_label_icon);
                    break;
                case "官方推荐":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.drawable.medal_cyan_label_icon);
                    break;
                case "大咖推荐":
                case "王牌主播":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.mipmap.medal_cyan_label_icon);
                    break;
                case "人气推荐":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.mipmap.crown_green_label_icon);
                    break;
                case "生日快乐":
                    label.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.mipmap.birth_pink_label_icon);
                    break;
                case "周星荣耀":
                    label.setVisibility(View.VISIBLE);
                    // This tag clears the text that was just set, so only the background image is
                    // shown.
                    label.setText("");
                    pic.setVisibility(View.GONE);
                    label.setBackgroundResource(R.drawable.week_start_glory_label_icon);
                    break;
            }
        }
    }


    /**
     * The user id modulo 4 selects the background: 10 gives 2, the third entry. A negative id
     * gives a negative seed, which falls back to entry 0.
     */
    public static void setLabel64Uid(AppCompatTextView label, String text, long user) {
        setLabel64(label, text, (int)(user % 4));
    }

    public static void setLabel64(AppCompatTextView label, String text, int seed) {
        // Empty text hides the label, but its text and background are still set below.
        if(TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
        }
        label.setText(text);
        // Seeds outside 0 to 3 use the first background instead of indexing past the end of the
        // array.
        if(seed >= 0 && seed <= 3){
            label.setBackgroundResource(pic_label_64[seed]);
        } else {
            label.setBackgroundResource(pic_label_64[0]);
        }
    }

    public static void setLabelBg(AppCompatTextView label, String text) {
        label.setText(text);
        // A new Random is created on each call. nextInt(4) returns 0 to 3 with equal chance, and 0
        // falls to the default case, so each of the four backgrounds is equally likely.
        Random random = new Random();
        int n = random.nextInt(4);
        switch (n) {
            case 1:
                label.setBackgroundResource(R.drawable.bg_ff6c87_e322ff_8);
                break;
            case 2:
                label.setBackgroundResource(R.drawable.bg_fde776_ff7070_8);
                break;
            case 3:
                label.setBackgroundResource(R.drawable.bg_728ffd_ca45f8_8);
                break;
            default:
                label.setBackgroundResource(R.drawable.bg_5cf8ee_62c8ff_8);
                break;
        }
    }
}
