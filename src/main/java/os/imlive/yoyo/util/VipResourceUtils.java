/*
 * Maps membership level strings ("none" and "vip1" to "vip5") and entrance color names to drawable
 * resources and visibility on views. The views covered are barrage bubbles, entrance banners,
 * avatar frames, headwear, and chat-message and profile backgrounds. Each method takes the view it
 * changes and works independently; nothing is shared apart from the string constants. Null, empty
 * and unknown inputs are handled differently from method to method: some substitute a default
 * value, some return without touching the view, and some fall to a default case. Check each
 * method's handling before changing its switch.
 */
package os.imlive.yoyo.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;

/**
 * 会员资源处理
 */
public class VipResourceUtils {

    /**
     * These level values are compared by the switch statements below, and matching is exact and
     * case-sensitive.
     */
    public final static String VIP_NONE = "none";
    public final static String VIP_1 = "vip1";
    public final static String VIP_2 = "vip2";
    public final static String VIP_3 = "vip3";
    public final static String VIP_4 = "vip4";
    public final static String VIP_5 = "vip5";

    /**
     * Treats any non-empty level other than "none" as a member, including strings that match no
     * VIP constant.
     */
    public static boolean isVip(String level) {
        if(TextUtils.isEmpty(level)) {
            return false;
        }
        return !level.equals(VIP_NONE);
    }

    public static void setBarrageBg(String level, LinearLayout barrage, AppCompatImageView icon) {
        // A switch on a null String throws NullPointerException, so null is replaced first. An
        // empty string still reaches the default case.
        if(null == level) {
            level = VIP_NONE;
        }
        // Only levels 4 and 5 get a special barrage; all others, including null, use the normal
        // background and hide the icon.
        switch (level) {
            case VIP_4:
                barrage.setBackgroundResource(R.drawable.bg_barrage_32_vip4);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_font_barrage_vip4);
                break;
            case VIP_5:
                barrage.setBackgroundResource(R.drawable.bg_barrage_32_vip5);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_font_barrage_vip5);
                break;
            default:
                barrage.setBackgroundResource(R.drawable.bg_barrage_32_normal);
                icon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Entrance background color names accepted by setEnterImage.
     */
    public final static String BG_GRAY="gray";
    public final static String BG_BLUE="blue";
    public final static String BG_PURPLE="purple";
    public final static String BG_RED="red";
    public final static String BG_YELLOW="yellow";
    public final static String BG_ORANGE="orange";

    /**
     * Picks an entrance banner from a color name. Null becomes gray, and gray or any unrecognized
     * name gets the default vip0 background.
     */
    public static void setEnterImage(String backgrounds, AppCompatImageView v) {
        if(null == backgrounds) {
            backgrounds = BG_GRAY;
        }
        switch (backgrounds) {
            case BG_PURPLE:
                v.setImageResource(R.mipmap.duke_entrance_background);
                break;
            case BG_BLUE:
                v.setImageResource(R.mipmap.earl_entrance_background);
                break;
            case BG_ORANGE:
                v.setImageResource(R.mipmap.viscount_entrance_background);
                break;
            case BG_YELLOW:
                v.setImageResource(R.mipmap.knight_entrance_background);
                break;
            case BG_RED:
                v.setImageResource(R.mipmap.king_entrance_background);
                break;
            default:
                v.setImageResource(R.drawable.bg_enter_live_vip0);
                break;
        }
    }

    /**
     * Sets the entrance banner for a level, treating an empty or null level as "none".
     */
    public static void setEnterVip(String level, AppCompatImageView bg, int v88, LinearLayoutCompat vip88, AppCompatTextView v88Text) {
        if(TextUtils.isEmpty(level)) {
            level = VIP_NONE;
        }
        // vip88 is only ever made visible here and never hidden, so hiding it for member levels is
        // up to the caller.
        switch (level) {
            case VIP_1:
                bg.setImageResource(R.mipmap.knight_entrance_background);
                break;
            case VIP_2:
                bg.setImageResource(R.mipmap.viscount_entrance_background);
                break;
            case VIP_3:
                bg.setImageResource(R.mipmap.earl_entrance_background);
                break;
            case VIP_4:
                bg.setImageResource(R.mipmap.duke_entrance_background);
                break;
            case VIP_5:
                bg.setImageResource(R.mipmap.king_entrance_background);
                break;
            case VIP_NONE:
                // 非会员：显示等级数字
                vip88.setVisibility(View.VISIBLE);
                v88Text.setText(v88+"");
                bg.setImageResource(R.mipmap.eighty_eight_level_entrance_background);
                break;
            // Unrecognized levels get the same banner as "none", but the level number is not
            // shown.
            default:
                bg.setImageResource(R.mipmap.eighty_eight_level_entrance_background);
                break;
        }
    }

    /**
     * An empty or null level and "none" both hide the frame. vip1 to vip5 each show their own
     * frame, and any other string shows the vip5 frame.
     */
    public static void setVipHeadBox(String level, AppCompatImageView v) {
        if(TextUtils.isEmpty(level)){
            v.setVisibility(View.GONE);
            return;
        }
        switch (level) {
            case VIP_1:
                v.setVisibility(View.VISIBLE);
                v.setImageResource(R.drawable.head_vip_1);
                break;
            case VIP_2:
                v.setVisibility(View.VISIBLE);
                v.setImageResource(R.drawable.head_vip_2);
                break;
            case VIP_3:
                v.setVisibility(View.VISIBLE);
                v.setImageResource(R.drawable.head_vip_3);
                break;
            case VIP_4:
                v.setVisibility(View.VISIBLE);
                v.setImageResource(R.drawable.head_vip_4);
                break;
            case VIP_5:
                v.setVisibility(View.VISIBLE);
                v.setImageResource(R.drawable.head_vip_5);
                break;
            case VIP_NONE:
                v.setVisibility(View.GONE);
                break;
            default:
                v.setVisibility(View.VISIBLE);
                v.setImageResource(R.drawable.head_vip_5);
                break;
        }
    }

    /**
     * An empty or null level and "none" make the view INVISIBLE, which keeps its layout space,
     * unlike GONE.
     */
    public static void setVipHeadwear(Context context, String level, String url, AppCompatImageView v) {
        if(TextUtils.isEmpty(level)){
            v.setVisibility(View.INVISIBLE);
            return;
        }
        if(level.equals(VIP_NONE)) {
            v.setVisibility(View.INVISIBLE);
        } else {
            // For a member with no url, the method returns and leaves the view's visibility and
            // image unchanged.
            if(TextUtils.isEmpty(url)) {
                return;
            }
            v.setVisibility(View.VISIBLE);
            // The image at url is loaded into v through ImageLoader.
            ImageLoader.load(context, url,v);
        }
    }

    /**
     * An empty or null level returns without changing the background. "none" and unknown levels
     * get the plain bg_live_msg background.
     */
    public static void setVipLiveBg(String level, View v) {
        if(TextUtils.isEmpty(level)){
            return;
        }
        switch (level) {
            case VIP_1:
                v.setBackgroundResource(R.drawable.bg_71582d_dbc07f_8);
                break;
            case VIP_2:
                v.setBackgroundResource(R.drawable.bg_9a3b06_ffa01b_8);
                break;
            case VIP_3:
                v.setBackgroundResource(R.drawable.bg_043191_1b93ff_8);
                break;
            case VIP_4:
                v.setBackgroundResource(R.drawable.bg_790599_ff32ed_8);
                break;
            case VIP_5:
                v.setBackgroundResource(R.drawable.bg_970606_ff2424_8);
                break;
            default:
                v.setBackgroundResource(R.drawable.bg_live_msg);
                break;
        }
    }

    /**
     * Only vip3 to vip5 change the background. Empty, "none", vip1, vip2 and unknown levels leave
     * it as it was.
     */
    public static void setVipProfileBg(String level, View viewProfile) {
        if(TextUtils.isEmpty(level)){
            return;
        }
        switch (level) {
            case VIP_3:
                viewProfile.setBackgroundResource(R.drawable.bg_live_profile_vip3);
                break;
            case VIP_4:
                viewProfile.setBackgroundResource(R.drawable.bg_live_profile_vip4);
                break;
            case VIP_5:
                viewProfile.setBackgroundResource(R.drawable.bg_live_profile_vip5);
                break;
        }
    }
}
