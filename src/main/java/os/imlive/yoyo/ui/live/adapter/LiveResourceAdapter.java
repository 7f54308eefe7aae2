package os.imlive.yoyo.ui.live.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.loader.ImageLoader;

/**
 * This binds the live bottom resource buttons. It remembers the "gift" container so that
 * startAnimator can pulse it.
 */
public class LiveResourceAdapter extends BaseQuickAdapter<LiveResourceInfo, BaseViewHolder> {
    public Drawable welfareDrawable;
    public Drawable giftDrawable;
    public Drawable moreDrawable;
    public Drawable missionDrawable;
    public OnPropsViewListener onPropsViewListener;
    public View view;

    public LiveResourceAdapter(Context context) {
        super(R.layout.item_live_resouce);

        Resources resources = context.getResources();
        welfareDrawable = resources.getDrawable(R.drawable.btn_live_welfare);
        giftDrawable = resources.getDrawable(R.drawable.btn_live_bottom_gift);
        moreDrawable = resources.getDrawable(R.drawable.btn_live_bottom_more);
        missionDrawable = resources.getDrawable(R.drawable.btn_live_bottom_mission);

    }

    public void setOnPropsViewListener(OnPropsViewListener onPropsViewListener) {
        this.onPropsViewListener = onPropsViewListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveResourceInfo bean) {
        AppCompatImageView ivImg = helper.getView(R.id.iv_img);
        RelativeLayout liveChatFl = helper.getView(R.id.live_chat_fl);
        AppCompatTextView liveUnreadCountTv = helper.getView(R.id.live_unread_count_tv);
        // This runs on every bind, so a recycled row shows or hides the badge to match the current
        // item.
        showUnreadCount(bean.getUnreadCount(), liveUnreadCountTv);
        ImageLoader.load(mContext, bean.getImgUrl(), ivImg);
        // The url acts as a key. "new_user_gift" passes its image to the listener on each bind.
        // For "gift", the last bound gift row is the one animated.
        if ("new_user_gift".equals(bean.getUrl())) {
            if (onPropsViewListener != null)
                onPropsViewListener.onPropsView(ivImg);
        } else if ("gift".equals(bean.getUrl())) {
            view = liveChatFl;
        }
    }

    /**
     * A count of zero or below hides the badge. Counts above 99 are capped, so 150 shows "99+".
     */
    private void showUnreadCount(int unData, AppCompatTextView liveUnreadCountTv) {
        if (unData > 0) {
            liveUnreadCountTv.setVisibility(View.VISIBLE);
            if (unData > 99) {
                liveUnreadCountTv.setText("99+");
            } else {
                liveUnreadCountTv.setText(unData + "");
            } 
        } else {
            liveUnreadCountTv.setVisibility(View.GONE);
        }
    }

    public interface OnPropsViewListener {
        void onPropsView(View view);
        void onAnimationEnd();
    }

    /**
     * This does nothing until a "gift" row has been bound.
     */
    public void startAnimator() {
        if (view != null)
            showAssignView(view);
    }

    private void showAssignView(View assignView) {
        // 缩放
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(assignView, "ScaleY", 1.0f, 1.3f, 1.0f);
        scaleY.setDuration(200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(assignView, "scaleX", 1.0f, 1.3f, 1.0f);
        scaleX.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleY, scaleX);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onPropsViewListener != null)
                    onPropsViewListener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

}
