/*
 * Shows a new-user guide overlay that moves forward one step per tap. The up-down area needs two
 * taps, where the first only swaps its image, before the first panel appears. The first know
 * button then swaps to the second panel, and the second know button hides that panel and calls
 * RemoveListener.removeTip so the owner can remove the overlay.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.R;

public class NewUserGuideView extends LinearLayout {

    public RemoveListener removeListener;

    @BindView(R.id.guide_fl1)
    public FrameLayout guideFl1;
    @BindView(R.id.guide_img_1)
    public AppCompatImageView guideImg1;
    @BindView(R.id.right_up_down_rl)
    public RelativeLayout rightUpDownRl;
    @BindView(R.id.up_down_img)
    public AppCompatImageView upDownImg;
    @BindView(R.id.guide_fl2)
    public FrameLayout guideFl2;
    @BindView(R.id.guide_img_2)
    public AppCompatImageView guideImg2;

    /**
     * Starts at 0 and is set to 1 by the first tap on the up-down area; this class never sets it
     * back.
     */
    public int count;

    public NewUserGuideView(Context context, int width, RemoveListener removeListener) {
        super(context);
        // Inflating with this as root attaches the layout to the guide and returns the guide, so
        // the binding looks up ids inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.include_live_new_user_guide, this);
        ButterKnife.bind(view, view);
        this.removeListener = removeListener;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guideImg1.getLayoutParams();
        lp.width = width;
        // Keeps each guide image at a 375:217 aspect ratio using integer division; for example, a
        // width of 1080 gives a height of 234360 / 375 = 624.
        lp.height = (217 * width) / 375;
        guideImg1.setLayoutParams(lp);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) guideImg2.getLayoutParams();
        lp2.width = width;
        lp2.height = (217 * width) / 375;
        guideImg2.setLayoutParams(lp2);
    }

    @OnClick({R.id.know_btn_1, R.id.know_btn_2, R.id.right_up_down_rl, R.id.content_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_up_down_rl:
                if (count == 0) {
                    count = 1;
                    upDownImg.setImageResource(R.mipmap.guide_updown_icon);
                } else {
                    rightUpDownRl.setVisibility(GONE);
                    guideFl1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.know_btn_1:
                guideFl1.setVisibility(GONE);
                guideFl2.setVisibility(View.VISIBLE);
                break;
            case R.id.know_btn_2:
                guideFl2.setVisibility(GONE);
                removeListener.removeTip();
                break;
            // content_rl lands here and does nothing, but its click listener makes it clickable,
            // so taps on it are consumed rather than passed on.
            default:
        }
    }

    public interface RemoveListener {
        void removeTip();
    }
}
