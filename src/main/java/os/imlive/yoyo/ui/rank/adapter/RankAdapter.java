/*
 * Feeds a RecyclerView ranking list made of one fixed header view, one row per GiftRank in
 * giftRankListOther, and one fixed footer view. Positions map to data with an offset of one:
 * position 0 is the header, positions 1 to size are list rows reading entry position-1, and
 * position size+1 is the footer. onCreateViewHolder picks the holder from getItemViewType, and
 * onBindViewHolder fills only RankViewHolder rows. It chooses the count unit, level badge and
 * follow or live button from rankType and from the entry's user, relation and live state. Taps on
 * a row or its follow button go to the ItemClickListener with the zero-based entry index.
 */
package os.imlive.yoyo.ui.rank.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;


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

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mHost;
    public LayoutInflater mInflater;
    public View mHeaderView;
    public View footView;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder. The list
     * code 0 is the fallback for every position that is neither first nor last.
     */
    public int viewTypeHead = 1;
    public int viewTypeFoot = 2;
    public int viewTypeList = 0;
    public Typeface mTypeface;
    /**
     * Rows shown between the header and the footer. setGiftRankListOther replaces the whole list,
     * and it must not be null, because getItemCount and getItemViewType call size() on it.
     */
    public List<GiftRank> giftRankListOther = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public Resources resources;
    /**
     * Unit suffixes resolved once from resources in the constructor and appended to formatted
     * counts in onBindViewHolder.
     */
    public String glamourUnit;
    public String vitalityUnit;
    public String goldUnit;
    public String luckyUnit;
    public DraweeController mDraweeController = null;
    /**
     * Current user captured at construction and compared by uid to decide whether a row gets a
     * styled follow button.
     */
    public User self;
    /**
     * Selects the count format and badge for each row. 0 uses glamourUnit and ivLevel; 1 shows a
     * gap text with goldUnit and ivLevelRich; 3 uses vitalityUnit; any other value uses luckyUnit.
     * Every value other than 0 and 1 shows the gender icon.
     */
    public int rankType;

    public RankAdapter(Context context, View headerView, View footerView, Typeface mTypeface, int rankType) {
        mInflater = LayoutInflater.from(context);
        mHeaderView = headerView;
        this.footView = footerView;
        this.mTypeface = mTypeface;
        this.mHost = context;
        resources = context.getResources();
        glamourUnit = resources.getString(R.string.glamour);
        vitalityUnit = resources.getString(R.string.vitality);
        goldUnit = resources.getString(R.string.diamond_unit);
        luckyUnit = resources.getString(R.string.diamond_unit);
        self = UserManager.getInstance().getUser();
        this.rankType = rankType;
        mDraweeController = getDraweeController();
    }

    /**
     * Builds a new Fresco controller for the bundled animated icon_list_play.webp asset, with
     * autoplay on. onBindViewHolder calls it for each live row, so every SimpleDraweeView gets its
     * own controller.
     */
    private DraweeController getDraweeController() {
        Uri uri = Uri.parse("asset:///icon_list_play.webp");
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        return controller;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 entries: getItemCount is 7, position 0 is the header, positions 1 to 5
        // are list rows, and position 6 (size+1) is the footer.
        if (position == 0) {
            return viewTypeHead;
        } else if (position == giftRankListOther.size() + 1) {
            return viewTypeFoot;
        } else {
            return viewTypeList;
        }
    }

    /**
     * Plain holder for the header and footer views. onBindViewHolder leaves these alone because
     * they are not RankViewHolder instances.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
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
        @BindView(R.id.line_view)
        public LinearLayout lineView;
        @BindView(R.id.content_ll)
        public LinearLayoutCompat contentLl;
        @BindView(R.id.rv_table_list)
        public RecyclerView rvTableList;
        @BindView(R.id.head_box_img)
        public AppCompatImageView headBoxImg;
        @BindView(R.id.ll_follow)
        public LinearLayoutCompat llFollow;
        @BindView(R.id.tv_follow)
        public AppCompatTextView tvFollow;
        @BindView(R.id.iv_follow)
        public AppCompatImageView ivFollow;
        @BindView(R.id.item_rank_iv_level)
        public AppCompatImageView ivLevel;
        @BindView(R.id.item_rank_iv_vip)
        public AppCompatImageView ivLevelRich;
        @BindView(R.id.fbv_live_ing)
        public SimpleDraweeView fbvLiveIng;


        public RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getItemCount() {
        // Two extra slots hold the header and the footer, so an empty list still shows both.
        return giftRankListOther.size() + 2;
    }

    /**
     * Keeps the given list reference rather than a copy, then rebinds every position, header and
     * footer included.
     */
    public void setGiftRankListOther(List<GiftRank> giftRankListOther) {
        this.giftRankListOther = giftRankListOther;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks for row taps. The position passed is the zero-based index into giftRankListOther,
     * not the adapter position. The listener must be set before the user can tap, because the
     * click lambdas call it directly.
     */
    public interface ItemClickListener {
        void headClick(int position, GiftRank rank);

        void followClick(int position, GiftRank rank);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankViewHolder) {
            RankViewHolder rankViewHolder = (RankViewHolder) holder;
            GiftRank rank;
            // Only the first list row (position 1) gets the bg_bottom_dialog background. Resetting
            // every other row to white stops a recycled first-row holder from carrying that
            // background elsewhere.
            if (position == 1) {
                rankViewHolder.contentLl.setBackgroundResource(R.drawable.bg_bottom_dialog);
            } else {
                rankViewHolder.contentLl.setBackgroundColor(resources.getColor(R.color.white));
            }
            // Hides the divider on the last list row. With 5 entries that is position 5, the row
            // just before the footer.
            if (position == giftRankListOther.size()) {
                rankViewHolder.lineView.setVisibility(View.GONE);
            } else {
                rankViewHolder.lineView.setVisibility(View.VISIBLE);
            }
            rankViewHolder.itemRankTvRank.setTypeface(mTypeface);

            // Adapter positions are offset by the header, so position 1 reads index 0.
            rank = giftRankListOther.get(position - 1);
            if (rank != null) {
                // The displayed rank is position+3, so position 1 shows 4 and position 5 shows 8.
                rankViewHolder.itemRankTvRank.setText((position + 3) + "");
                UserBase user = rank.getUser();
                // rankType 1 shows the count as a gap, with a fixed prefix and goldUnit, or as
                // empty text when the count is 0. Other types show the count with the unit that
                // rankType selects.
                if (rankType == 1) {
                    if (rank.getCount() == 0L) {
                        rankViewHolder.itemRankTvCount.setText("");
                    } else {
                        rankViewHolder.itemRankTvCount.setText(new StringBuilder("落后").append(NumberFormater.format(rank.getCount())).append(goldUnit).toString());
                    }
                } else {
                    rankViewHolder.itemRankTvCount.setText(NumberFormater.format(rank.getCount()) +
                            (rankType == 0 ? glamourUnit : rankType == 3 ? vitalityUnit : luckyUnit));
                }

                // All three badges are hidden first and one is shown again below, so a recycled
                // holder never keeps a badge from another rank type.
                rankViewHolder.ivLevel.setVisibility(View.GONE);
                rankViewHolder.ivLevelRich.setVisibility(View.GONE);
                rankViewHolder.itemRankIvGender.setVisibility(View.GONE);
                switch (rankType) {
                    // default sits with cases 2 to 4, so any unlisted rankType falls through to
                    // showing the gender icon.
                    default:
                    case 2:
                    case 3:
                    case 4:
                        rankViewHolder.itemRankIvGender.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        rankViewHolder.ivLevel.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        rankViewHolder.ivLevelRich.setVisibility(View.VISIBLE);
                        break;
                }
                if (user != null) {
                    // Row clicks are wired only when the entry has a user, and position-1 is
                    // passed as the list index.
                    rankViewHolder.contentLl.setOnClickListener(v -> itemClickListener.headClick(position-1, rank));
                    rankViewHolder.itemRankTvUsername.setText(user.getName());

                    Gender gender = Gender.female;
                    // Any gender string other than exactly "female", including null, gets the male
                    // icon.
                    boolean lady = "female".equals(user.getGender());

                    rankViewHolder.itemRankIvGender.setImageResource(lady ? R.mipmap.lady_icon : R.mipmap.man_icon);
                    ImageLoader.loadCircle(FloatingApplication.getInstance(),
                            user.getAvatar(), rankViewHolder.itemRankIvAvatar, R.drawable.comm_head_round);

                    // INVISIBLE rather than GONE keeps the frame's space in the layout when there
                    // is no headwear URL.
                    if (!TextUtils.isEmpty(user.getHeadwearUrl())) {
                        rankViewHolder.headBoxImg.setVisibility(View.VISIBLE);
                        ImageLoader.load(FloatingApplication.getInstance(),
                                user.getHeadwearUrl(), rankViewHolder.headBoxImg);
                    } else {
                        rankViewHolder.headBoxImg.setVisibility(View.INVISIBLE);
                    }

                    // At most the first two labels are shown: a user with 5 labels gets subList(0,
                    // 2). A new LabelInfoAdapter and a horizontal layout manager are created on
                    // every bind.
                    if (user.getListLabel() != null && user.getListLabel().size() > 0) {
                        BaseQuickAdapter<LabelInfo, BaseViewHolder> adapter = new LabelInfoAdapter(mHost);
                        adapter.addData(user.getListLabel().size() > 2 ? user.getListLabel().subList(0, 2) : user.getListLabel());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mHost);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        rankViewHolder.rvTableList.setLayoutManager(layoutManager);
                        rankViewHolder.rvTableList.setAdapter(adapter);
                    } else {
                        // Clearing the adapter stops a recycled holder from showing the previous
                        // user's labels.
                        rankViewHolder.rvTableList.setAdapter(null);
                    }
                    // Without a glamour label, ivLevel is hidden even when rankType 0 showed it
                    // above.
                    if (user.getGlamourLabel() != null) {
                        ImageLoader.load(FloatingApplication.getInstance(),user.getGlamourLabel().getIconUrl(),rankViewHolder.ivLevel);
                    } else {
                        rankViewHolder.ivLevel.setVisibility(View.GONE);
                    }
                    if (user.getRichLabel() != null) {
                        ImageLoader.load(FloatingApplication.getInstance(),user.getRichLabel().getIconUrl(),rankViewHolder.ivLevelRich);
                    }
                }

                // Resets the follow and live views to a known state before the branches below,
                // because holders are reused across entries.
                rankViewHolder.llFollow.setVisibility(View.VISIBLE);
                rankViewHolder.ivFollow.setVisibility(View.GONE);
                rankViewHolder.fbvLiveIng.clearAnimation();
                rankViewHolder.fbvLiveIng.setVisibility(View.GONE);

                //计算是否有直播
                if (rank.getLive() != null) {
                    // A live entry turns the follow area into a non-clickable pink live tag with
                    // the animated icon, and removes its click listener and background.
                    rankViewHolder.fbvLiveIng.setVisibility(View.VISIBLE);
                    rankViewHolder.fbvLiveIng.setController(getDraweeController());
                    rankViewHolder.llFollow.setOnClickListener(null);
                    rankViewHolder.llFollow.setClickable(false);
                    rankViewHolder.llFollow.setBackground(null);
                    rankViewHolder.tvFollow.setText(resources.getString(R.string.liveing));
                    rankViewHolder.tvFollow.setTextColor(resources.getColor(R.color.text_pink));
                } else {
                    // Not live: taps go to followClick with the list index. The button is styled
                    // only when a relation is known and the row does not belong to the current
                    // user.
                    rankViewHolder.llFollow.setOnClickListener(v -> itemClickListener.followClick(position -1, rank));
                    Relation relation = rank.getRelation();
                    if (relation != null && user != null && user.getUid() != self.getUid()) {
                        // A followed user gets grey followed text with the check icon and no
                        // border. Anyone else gets the pink-stroked follow button.
                        if (relation.follow()) {
                            rankViewHolder.llFollow.setBackground(null);
                            rankViewHolder.ivFollow.setVisibility(View.VISIBLE);
                            rankViewHolder.tvFollow.setText(resources.getString(R.string.hasFollow));
                            rankViewHolder.tvFollow.setTextColor(resources.getColor(R.color.main_color_c5c5c5));
                        } else {
                            rankViewHolder.ivFollow.setVisibility(View.GONE);
                            rankViewHolder.llFollow.setBackground(ContextCompat.getDrawable(mHost, R.drawable.shape_round_stroke_pink_12));
                            rankViewHolder.tvFollow.setText(resources.getString(R.string.following));
                            rankViewHolder.tvFollow.setTextColor(resources.getColor(R.color.text_pink));
                        }
                    } else {
                        // Reached when the relation or the user is missing, or when the row
                        // belongs to the current user.
                        rankViewHolder.llFollow.setVisibility(View.GONE);
                    }
                }

                // This runs after the branches above and overrides their visibility whenever user
                // is non-null. It shows llFollow again for other users on live rows or rows with a
                // known relation, and makes it INVISIBLE for the current user. It re-reads the current
                // user from UserManager instead of using the field.
                if (user != null) {
                    User self = UserManager.getInstance().getUser();
                    if (user.getUid() == self.getUid()) {
                        rankViewHolder.llFollow.setVisibility(View.INVISIBLE);
                    } else if (rank.getLive() != null || rank.getRelation() != null) {
                        rankViewHolder.llFollow.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Header and footer both wrap the single views passed to the constructor in a
        // HeadViewHolder. Every other type inflates a new item_rank row without attaching it to
        // the parent, as RecyclerView requires.
        if (i == viewTypeHead) {
            return new HeadViewHolder(mHeaderView);
        } else if (i == viewTypeFoot) {
            return new HeadViewHolder(footView);
        }
        View view = mInflater.inflate(R.layout.item_rank, viewGroup, false);
        return new RankViewHolder(view);
    }

}
