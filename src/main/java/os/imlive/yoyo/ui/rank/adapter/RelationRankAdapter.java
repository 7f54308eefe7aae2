/*
 * Shows a ranked list of GiftRank entries in a RecyclerView, one row per entry, with the 1-based
 * rank, avatar, name, gender icon, count with the diamond unit, up to two labels and a follow or
 * live area. Data arrives through setGiftRankListOther, which replaces the list and redraws every
 * row. onCreateViewHolder always inflates one row layout into a RankViewHolder, whose fields
 * ButterKnife fills. Because holders are reused, onBindViewHolder first resets the views it may
 * change and then applies the entry. Taps are passed to the ItemClickListener with the row
 * position and entry, so the listener must be set before rows can be tapped.
 */
package os.imlive.yoyo.ui.rank.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;
import os.imlive.yoyo.util.NumberFormater;

public class RelationRankAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater mInflater;
    public Context mHost;
    /**
     * Starts empty, so getItemCount returns 0 until data is set; it must never be null, because
     * getItemCount calls size on it.
     */
    public List<GiftRank> giftRankListOther = new ArrayList<>();
    public ItemClickListener itemClickListener;
    /**
     * Appended directly after the formatted count on every row, with no space between them.
     */
    public String luckyUnit;//钻石
    public Resources resources;
    public String glamourUnit;//魅力
    public String vitalityUnit;//活力
    public String goldUnit;//金币
    /**
     * The current user, read once in the constructor; the follow branch compares row users against
     * this copy.
     */
    public User self;
    public DraweeController mDraweeController = null;

    public RelationRankAdapter(Context host) {
        mInflater = LayoutInflater.from(host);
        mHost = host;
        resources = host.getResources();
        luckyUnit = resources.getString(R.string.diamond_unit);
        self = UserManager.getInstance().getUser();
        mDraweeController = getDraweeController();
    }

    /**
     * Builds a controller for the bundled webp asset; auto-play is set on the builder before build()
     * produces the controller.
     */
    private DraweeController getDraweeController() {
        Uri uri = Uri.parse("asset:///icon_list_play.webp");
        PipelineDraweeControllerBuilder preBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri);
        preBuilder.setAutoPlayAnimations(true);
        return preBuilder.build();
    }


    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The given list is stored as it is, not copied, and notifyDataSetChanged rebinds every
     * visible row against it.
     */
    public void setGiftRankListOther(List<GiftRank> giftRankListOther) {
        this.giftRankListOther = giftRankListOther;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // One row per entry, with no header or footer row; the footer is a view inside the last
        // row.
        return giftRankListOther.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RankViewHolder) {
            RankViewHolder rankHolder = (RankViewHolder) holder;
            // Background and footer are reset first because a reused holder may still show the
            // footer from an earlier last row.
            rankHolder.contentLl.setBackgroundColor(resources.getColor(R.color.white));
            rankHolder.llyBottom.setVisibility(View.GONE);
            // For a null entry all row content below is skipped, so only the two resets above and
            // the footer check at the end apply.
            GiftRank item = giftRankListOther.get(position);
            if (item != null) {
                // Ranks are 1-based: position 0 shows "1" and position 9 shows "10".
                rankHolder.itemRankTvRank.setText("" + (position + 1));
                UserBase u = item.getUser();
                rankHolder.itemRankTvCount.setText(NumberFormater.format(item.getCount()) + luckyUnit);
                if (u != null) {
                    // The lambda keeps the position and entry from this bind; the row's click
                    // listener is only set when the entry has a user.
                    rankHolder.contentLl.setOnClickListener(view -> itemClickListener.headClick(position, item));
                    rankHolder.itemRankTvUsername.setText(u.getName());
                    // Gender strings other than the female enum name, including unknown and null
                    // values, show the male icon.
                    rankHolder.itemRankIvGender.setImageResource(Gender.female.name().equals(u.getGender()) ?
                            R.mipmap.lady_icon : R.mipmap.man_icon);
                    ImageLoader.loadCircle(FloatingApplication.getInstance(), u.getAvatar(), rankHolder.itemRankIvAvatar, R.drawable.comm_head_round);
                    // The headwear frame is shown only for a non-empty URL; INVISIBLE rather than
                    // GONE keeps its space in the row.
                    if(!TextUtils.isEmpty(u.getHeadwearUrl())){
                        rankHolder.headBoxImg.setVisibility(View.VISIBLE);
                        ImageLoader.load(FloatingApplication.getInstance(), u.getHeadwearUrl(), rankHolder.headBoxImg);
                    }else{
                        rankHolder.headBoxImg.setVisibility(View.INVISIBLE);
                    }

                    // At most two labels are shown, for example five labels become the first two.
                    // With no labels the label adapter is cleared from the recycled holder.
                    if(u.getListLabel() != null && u.getListLabel().size() > 0){
                        // A new label adapter and a horizontal layout manager are built on every
                        // bind that has labels.
                        BaseQuickAdapter<LabelInfo, BaseViewHolder> tableAdapter = new LabelInfoAdapter(mHost);
                        tableAdapter.addData(u.getListLabel().size() > 2 ? u.getListLabel().subList(0, 2) : u.getListLabel());
                        LinearLayoutManager manager = new LinearLayoutManager(mHost);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rankHolder.rvTableList.setLayoutManager(manager);
                        rankHolder.rvTableList.setAdapter(tableAdapter);
                    } else {
                        rankHolder.rvTableList.setAdapter(null);
                    }

                }

                // The follow area is reset for each bind: it is visible, the check icon is hidden,
                // and the live animation is stopped and hidden.
                rankHolder.llFollow.setVisibility(View.VISIBLE);
                rankHolder.ivFollow.setVisibility(View.GONE);
                rankHolder.fbvLiveIng.clearAnimation();
                rankHolder.fbvLiveIng.setVisibility(View.GONE);
                // For a live entry the follow area becomes a plain pink label with the animated
                // asset, and its click listener and clickability are removed. Each bind builds a
                // new controller for this.
                if(item.getLive() != null){
                    rankHolder.fbvLiveIng.setVisibility(View.VISIBLE);
                    rankHolder.fbvLiveIng.setController(getDraweeController());
                    rankHolder.llFollow.setOnClickListener(null);
                    rankHolder.llFollow.setClickable(false);
                    rankHolder.llFollow.setBackground(null);
                    rankHolder.tvFollow.setText(resources.getString(R.string.liveing));
                    rankHolder.tvFollow.setTextColor(resources.getColor(R.color.text_pink));
                } else {
                    // Not live: tapping the follow area goes to followClick, and its look depends
                    // on the relation.
                    rankHolder.llFollow.setOnClickListener(view -> itemClickListener.followClick(position, item));
                    Relation relation = item.getRelation();
                    // The area is styled only when there is a relation and a user who is not the
                    // user captured in the constructor; otherwise it is hidden below.
                    if(null != relation && null != u && u.getUid() != self.getUid()){
                        // If the user is already followed, the area shows grey text with the check
                        // icon and no background. Otherwise it shows pink text in a pink outlined
                        // shape.
                        if(relation.follow()){
                            rankHolder.llFollow.setBackground(null);
                            rankHolder.ivFollow.setVisibility(View.VISIBLE);
                            rankHolder.tvFollow.setText(resources.getString(R.string.hasFollow));
                            rankHolder.tvFollow.setTextColor(resources.getColor(R.color.main_color_c5c5c5));
                        }else {
                            rankHolder.ivFollow.setVisibility(View.GONE);
                            rankHolder.llFollow.setBackground(ContextCompat.getDrawable(mHost, R.drawable.shape_round_stroke_pink_12));
                            rankHolder.tvFollow.setText(resources.getString(R.string.following));
                            rankHolder.tvFollow.setTextColor(resources.getColor(R.color.text_pink));
                        }
                    } else {
                        rankHolder.llFollow.setVisibility(View.GONE);
                    }
                }

                // This runs after the follow branch and overrides its visibility: for any other
                // user that is live or has a known relation the follow area becomes VISIBLE.
                if (null != u) {
                    // The user is read again at bind time; this local copy hides the field of the
                    // same name.
                    User self = UserManager.getInstance().getUser();
                    if (u.getUid() == self.getUid()) {
                        // The user's own row keeps its space but hides the follow area. For
                        // example, a live row for oneself is first styled as live above and then
                        // made invisible here.
                        rankHolder.llFollow.setVisibility(View.INVISIBLE);
                    } else if (item.getLive() != null || item.getRelation() != null) {
                        rankHolder.llFollow.setVisibility(View.VISIBLE);
                    }
                }
            }

            // footer is shown on the last row once the list reaches 100 entries
            if (position == giftRankListOther.size() - 1) {
                // With 100 entries the last position is 99 and the footer shows; with 99 entries
                // the last position is 98 and it stays hidden.
                if (position >= 99) {
                    rankHolder.llyBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and attachToRoot is false because the RecyclerView adds the row
        // itself.
        View child = mInflater.inflate(R.layout.item_relation_rank, parent, false);
        return new RankViewHolder(child);
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rank_tv_rank)
        public AppCompatTextView itemRankTvRank;
        @BindView(R.id.item_rank_iv_avatar)
        public AppCompatImageView itemRankIvAvatar;
        @BindView(R.id.item_rank_tv_username)
        public AppCompatTextView itemRankTvUsername;
        @BindView(R.id.item_rank_iv_gender)
        public AppCompatImageView itemRankIvGender;
        @BindView(R.id.item_rank_tv_count)
        public AppCompatTextView itemRankTvCount;
        @BindView(R.id.content_ll)
        public LinearLayoutCompat contentLl;
        @BindView(R.id.rv_table_list)
        public androidx.recyclerview.widget.RecyclerView rvTableList;
        @BindView(R.id.head_box_img)
        public AppCompatImageView headBoxImg;
        @BindView(R.id.ll_follow)
        public LinearLayoutCompat llFollow;
        @BindView(R.id.tv_follow)
        public AppCompatTextView tvFollow;
        @BindView(R.id.iv_follow)
        public AppCompatImageView ivFollow;
        @BindView(R.id.fbv_live_ing)
        public SimpleDraweeView fbvLiveIng;
        @BindView(R.id.lly_bottom)
        public LinearLayout llyBottom;

        /**
         * ButterKnife.bind fills the annotated fields from this row view, so they can be used in
         * onBindViewHolder right away.
         */
        public RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }




    /**
     * headClick fires when a row with a user is tapped. followClick fires when the follow area of
     * a row that is not live is tapped.
     */
    public interface ItemClickListener {
        void headClick(int position, GiftRank rank);
        void followClick(int position, GiftRank rank);
    }
}
