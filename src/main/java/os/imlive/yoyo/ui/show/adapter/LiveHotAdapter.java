/*
 * Binds a mixed list in which type 1 items are recommendation headers hosting a nested
 * three-column grid and type 2 items are live-room cards laid out as in LiveAdapter. A tap inside
 * a header's grid reaches the listener set through setOnHotRecommendClickListener, along with the
 * tapped Anchor. The tab passed in picks the card variant, and tab 0 adds tag labels, the
 * red-packet flag and an animated play icon loaded from app assets. convert casts each item by its
 * type, so type 1 items must be SystemRecommendAnchor and type 2 items Anchor.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.SystemRecommendAnchor;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.UserTagImgUtils;

public class LiveHotAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public final int tab;
    /**
     * Side length of the square cards: half of the screen width minus a 5 dp gap, by integer
     * division.
     */
    public final int itemLength;
    /**
     * May stay null, in which case taps inside the header grid do nothing.
     */
    public OnHotRecommendClickListener mlListener;

    public LiveHotAdapter(List<MultiItemEntity> data, int tab) {
        super(data);
        this.tab = tab;
        int w = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(5);
        itemLength = w / 2;
        // 1: recommend header, 2: live item
        addItemType(1, R.layout.item_live_hot_title);
        addItemType(2, R.layout.item_live);
    }


    /**
     * Builds a Fresco controller for the given URI with autoplay on, so an animated image starts
     * playing once loaded, and installs it on the view.
     */
    private void setWebpTab(Uri uri, SimpleDraweeView gifImageView) {

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        gifImageView.setController(draweeController);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 1:
                SystemRecommendAnchor systemRecommendAnchor = (SystemRecommendAnchor) item;
                // With a null or empty recommendation list, the nested grid is left untouched and
                // no adapter is attached to it.
                if (systemRecommendAnchor.getRecommendAnchor() != null && systemRecommendAnchor.getRecommendAnchor().size() > 0) {
                    RecyclerView rvList = helper.getView(R.id.rv_list);
                    // A new adapter and a new grid layout manager are created on every bind of a
                    // header, replacing whatever the recycled view held.
                    BaseQuickAdapter baseQuickAdapter = new LiveHotRecommendAdapter();
                    rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rvList.setAdapter(baseQuickAdapter);
                    baseQuickAdapter.replaceData(systemRecommendAnchor.getRecommendAnchor());
                    baseQuickAdapter.setOnItemClickListener((adapter, view, pos) -> {
                        if (mlListener != null) {
                            // Looks up the Anchor in the header's list at click time, using the
                            // position reported by the nested adapter.
                            mlListener.onHotRecommendClick(systemRecommendAnchor.getRecommendAnchor().get(pos));
                        }
                    });
                }
                break;
            case 2:
                Anchor data = (Anchor) item;
                RelativeLayout relativeLayout = helper.getView(R.id.content_rl);
                FrameLayout.LayoutParams mCoverParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
                mCoverParams.width = itemLength;
                mCoverParams.height = itemLength;
                relativeLayout.setLayoutParams(mCoverParams);

                AppCompatTextView vip_tv_tag = helper.getView(R.id.tv_tag);
                AppCompatImageView vip_iv_tag = helper.getView(R.id.iv_tag);

                Live live = data.getLive();
                AppCompatTextView tv_city = helper.getView(R.id.tv_city);
                AppCompatTextView tv_label = helper.getView(R.id.tv_label);
                ImageView mIsPking = helper.getView(R.id.iv_is_pking);
                RelativeLayout rl_red_packet = helper.getView(R.id.rly_red_packet);
                SimpleDraweeView hot_sv_live = helper.getView(R.id.hot_sv_live);
                // Hidden by default so that only tab 0 cards show the play animation, even on
                // recycled views.
                hot_sv_live.setVisibility(View.GONE);

                ImageLoader.load(FloatingApplication.getInstance(), live.getCover(), helper.getView(R.id.item_live_iv_cover), R.mipmap.default_live_bg);
                if (data.getUserBase() != null&&data.getUserBase().getName()!=null) {
                    helper.setText(R.id.item_live_tv_name, data.getUserBase().getName());
                }
                if (TextUtils.isEmpty(data.getCity())) {
                    tv_city.setText(mContext.getString(R.string.location_default));
                } else {
                    tv_city.setText(data.getCity());
                    String city = data.getCity();
                }

                helper.setText(R.id.item_live_tv_number, live.getAudienceCount() + "");
                // The PK badge needs both a positive live id and isPk; a live id of 0 or less
                // hides it.
                if (live.getLiveId() > 0) {
                    if (live.isPk()) {
                        mIsPking.setVisibility(View.VISIBLE);
                    } else {
                        mIsPking.setVisibility(View.GONE);
                    }
                } else {
                    mIsPking.setVisibility(View.GONE);
                }
               
                helper.setText(R.id.item_live_tv_number, live.getAudienceCount() + "");
                // Reset to invisible so that only tab 0, which checks isRedpack, can show the
                // red-packet flag.
                rl_red_packet.setVisibility(View.INVISIBLE);
                switch (tab) {
                    case 0:
                        // When the user base is missing, the label helper receives uid 0.
                        UserTagImgUtils.setLabel(vip_tv_tag, vip_iv_tag, live.getBaseTag(), data.getUserBase() != null ? data.getUserBase().getUid() : 0);
                        rl_red_packet.setVisibility(data.getLive().isRedpack() ? View.VISIBLE : View.INVISIBLE);
                        // The tag label shows only when the tag is non-empty and the base tag is
                        // empty.
                        if (TextUtils.isEmpty(live.getTag())) {
                            tv_label.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(live.getBaseTag())) {
                                tv_label.setVisibility(View.VISIBLE);
                                // Unlike LiveAdapter, the tag text is applied through setLabelBg,
                                // which is given the tag string.
                                UserTagImgUtils.setLabelBg(tv_label, live.getTag());
                            }else{
                                tv_label.setVisibility(View.GONE);
                            }
                        }

                        hot_sv_live.setVisibility(View.VISIBLE);
                        setWebpTab(Uri.parse("asset:///icon_play.webp"), hot_sv_live);

                        break;
                    case 1:
                        AppCompatTextView mLiveing = helper.getView(R.id.tv_liveing);
                        mLiveing.setVisibility(View.VISIBLE);
                        // A positive live id counts as live: the not-live text hides and the
                        // audience count shows; otherwise the reverse.
                        if (live.getLiveId() > 0) {
                            mLiveing.setVisibility(View.GONE);
                            helper.setVisible(R.id.item_live_tv_number, true);
                        } else {
                            mLiveing.setVisibility(View.VISIBLE);
                            mLiveing.setText(mContext.getString(R.string.no_liveing));
                            helper.setVisible(R.id.item_live_tv_number, false);
                        }
                        mIsPking.setVisibility(View.GONE);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_distance, true);
                        helper.setVisible(R.id.view_line, true);
                        long originDistance = data.getDistance();
                        // Divides by 1000 and rounds to one decimal; for example 9876 gives 98.76,
                        // rint makes 99.0, and the card reads "9.9km".
                        double distance = (Math.rint(data.getDistance() / (double) 100)) / 10f;
                        int intDis = (int) distance;
                        // Only the whole part of the rounded value is compared; when it equals
                        // 12401, the distance text and its divider are hidden.
                        if (intDis != 12401) {
                            helper.setText(R.id.tv_distance, distance + "km");
                        } else {
                            helper.setVisible(R.id.view_line, false);
                            helper.setVisible(R.id.tv_distance, false);
                        }
                        mIsPking.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    public interface OnHotRecommendClickListener {
        void onHotRecommendClick(Anchor data);
    }

    public void setOnHotRecommendClickListener(OnHotRecommendClickListener listener) {
        mlListener = listener;
    }
}
