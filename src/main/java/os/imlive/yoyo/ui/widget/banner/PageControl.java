/*
 * Draws a row of `count` page dots with one focused, using a drawable pair and a margin chosen by
 * the icon style, 1 to 5. moveToPosition rebuilds the whole row for the focused index. A tap on a
 * dot reports that dot's index, stored as its tag, to OnPageControlListener.
 */
package os.imlive.yoyo.ui.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import os.imlive.yoyo.R;
import os.imlive.yoyo.util.DensityUtil;

public class PageControl extends LinearLayout {

    public static final int DEFAULT_POSITION = -1;

    /**
     * count is the number of dots, current the focused index and icon the style code.
     */
    public int count, current, icon;
    public Context context;
    public int dotMargin;
    public int icon_focus = R.drawable.icon_slide_live_banner_active;
    public int icon_normal = R.drawable.icon_home_banner_slide_normal;

    public PageControl(Context context, int count, int current,int icon) {
        super(context);
        this.context = context;
        this.count = count;
        this.current = current;
        this.icon = icon;
        // Any icon value outside 1 to 5 keeps the field defaults for the drawables and a zero
        // margin.
        if(icon == 1){
            dotMargin = DensityUtil.dp2px(2);
            icon_focus = R.drawable.icon_slide_live_banner_active;
            icon_normal = R.drawable.icon_home_banner_slide_normal;
        }else if(icon == 2){
            icon_focus = R.drawable.icon_album_slide_active;
            icon_normal = R.drawable.icon_album_slide_normal;
            dotMargin = DensityUtil.dp2px(1);
        }else if(icon == 3){
            icon_focus = R.drawable.icon_slide_live_banner_active;
            icon_normal = R.drawable.icon_slide_live_banner_normal;
            dotMargin = DensityUtil.dp2px(1);
        }else if(icon == 4){
            icon_focus = R.drawable.icon_gift_slide_active;
            icon_normal = R.drawable.icon_gift_slide_normal;
            dotMargin = DensityUtil.dp2px(1);
        }else if(icon == 5){
            icon_focus = R.drawable.page_indicator_face_focused;
            icon_normal = R.drawable.page_indicator_face;
            dotMargin = DensityUtil.dp2px(1);
        }
        // Passing DEFAULT_POSITION (-1) here focuses dot 0.
        moveToPosition(current);
    }

    public void moveToPosition(int tag) {
        // Skips redrawing when that dot is already focused; DEFAULT_POSITION always redraws and is
        // mapped to dot 0.
        if (current == tag && tag != DEFAULT_POSITION) {
            return;
        }
        removeAllViews();
        current = tag == DEFAULT_POSITION ? 0 : tag;
        LinearLayout.LayoutParams lltp = null;
        lltp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lltp.setMargins(dotMargin, 0, dotMargin, 0);
        // Every call replaces all dot views; for example, count 3 and tag 1 give normal, focused,
        // normal.
        for (int i = 0; i < this.count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(current == i ? icon_focus : icon_normal);
            // The tag is the Integer index passed to onPageControl when the dot is tapped.
            imageView.setTag(i);
            imageView.setOnClickListener(onClickListener);
            addView(imageView, lltp);
        }
    }

    /**
     * Set by a field initializer, so it is already assigned when the constructor calls
     * moveToPosition.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onPageControlListener != null) {
                onPageControlListener.onPageControl(view.getTag());
            }
        }
    };

    public OnPageControlListener onPageControlListener;

    public void setOnPageControlListener(OnPageControlListener onPageControlListener) {
        this.onPageControlListener = onPageControlListener;
    }

    public interface OnPageControlListener {
        void onPageControl(Object tag);
    }
}
