/*
 * Binds Anchor items into small square cards for the three-column grid that LiveHotAdapter nests
 * inside its header. Every card is filled the way tab 0 of the hot list is: cover, name, city,
 * audience count, PK badge, VIP label, red-packet flag, tag label and an animated play icon from
 * assets. There is no tab switch, so every item is bound the same way.
 */
package os.imlive.yoyo.ui.show.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.UserTagImgUtils;

public class LiveHotRecommendAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    /**
     * Card side length: screen width minus 24 dp, divided by 3 with integer division; if 24 dp is
     * 72 px on a 1080 px screen, 1008 / 3 gives 336 px.
     */
    public int itemWidth;

    public LiveHotRecommendAdapter() {
        super(R.layout.item_small_live);
        //不同的屏幕大小，时间间隔大小不同，图片的大小也跟着变化。动态获取一波
        int w = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(24);
        itemWidth = w / 3;

    }


    /**
     * Builds a Fresco controller with autoplay on for the given URI and installs it on the view,
     * so the animation plays once loaded.
     */
    private void setWebpTab(Uri uri, SimpleDraweeView gifImageView) {

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        gifImageView.setController(draweeController);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, Anchor data) {
        RelativeLayout relativeLayout = helper.getView(R.id.content_rl);
        FrameLayout.LayoutParams mCoverParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Width and height both use itemWidth, keeping every card square.
        mCoverParams.width = itemWidth;
        mCoverParams.height = itemWidth;
        relativeLayout.setLayoutParams(mCoverParams);

        AppCompatTextView vip_tv_tag = helper.getView(R.id.tv_tag);
        AppCompatImageView vip_iv_tag = helper.getView(R.id.iv_tag);


        Live live = data.getLive();
        AppCompatTextView tv_city = helper.getView(R.id.tv_city);
        AppCompatTextView tv_label = helper.getView(R.id.tv_label);
        ImageView mIsPking = helper.getView(R.id.iv_is_pking);
        RelativeLayout rl_red_packet = helper.getView(R.id.rly_red_packet);
        SimpleDraweeView hot_sv_live = helper.getView(R.id.hot_sv_live);
        ImageLoader.load(FloatingApplication.getInstance(), live.getCover(), helper.getView(R.id.item_live_iv_cover), R.mipmap.default_live_bg);
        // The name is written only when both the user base and its name are non-null.
        if (data.getUserBase() != null&&data.getUserBase().getName()!=null) {
            helper.setText(R.id.item_live_tv_name, data.getUserBase().getName());
        }
        // A null or empty city falls back to the default location string.
        if (TextUtils.isEmpty(data.getCity())) {
            tv_city.setText(mContext.getString(R.string.location_default));
        } else {
            tv_city.setText(data.getCity());
            String city = data.getCity();
        }

        helper.setText(R.id.item_live_tv_number, live.getAudienceCount() + "");
        // The PK badge needs both a positive live id and isPk; otherwise it is hidden.
        if (live.getLiveId() > 0) {
            if (live.isPk()) {
                mIsPking.setVisibility(View.VISIBLE);
            } else {
                mIsPking.setVisibility(View.GONE);
            }
        } else {
            mIsPking.setVisibility(View.GONE);
        }
       // Hidden here and made visible again at the end of convert, so each card ends with the play
       // animation showing.
       hot_sv_live.setVisibility(View.GONE);
        helper.setText(R.id.item_live_tv_number, live.getAudienceCount() + "");
        // Reset to invisible, then set from isRedpack just below.
        rl_red_packet.setVisibility(View.INVISIBLE);


        // When the user base is missing, the label helper receives uid 0.
        UserTagImgUtils.setLabel(vip_tv_tag, vip_iv_tag, live.getBaseTag(), data.getUserBase() != null ? data.getUserBase().getUid() : 0);

        rl_red_packet.setVisibility(data.getLive().isRedpack() ? View.VISIBLE : View.INVISIBLE);
        // The tag label shows only when the tag is non-empty and the base tag is empty.
        if (TextUtils.isEmpty(live.getTag())) {
            tv_label.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(live.getBaseTag())) {
                tv_label.setVisibility(View.VISIBLE);
                UserTagImgUtils.setLabelBg(tv_label, live.getTag());
            }else{
                tv_label.setVisibility(View.GONE);
            }
        }

        hot_sv_live.setVisibility(View.VISIBLE);
        setWebpTab(Uri.parse("asset:///icon_play.webp"), hot_sv_live);
    }
}
