/*
 * Shows a contribution ranking as a recycler list made of a header view, one row per entry and a
 * footer view. The header and footer views are passed in ready-made, and only the rows are
 * inflated and bound here. Rank numbers start at 4, and tapping a row opens that user's info
 * screen. setGiftRankListOther replaces the entries and refreshes the whole list.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.util.NumberFormater;

/**
 * 贡献榜 前三名在头部
 */
public class ContributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * View type ids: the header is at position 0, the footer comes after the last entry, and rows
     * fill every position in between.
     */
    public int viewTypeHead = 1;
    public int viewTypeFoot = 2;
    public int viewTypeList = 0;
    public User self;
    /**
     * Must not be null, since the item count reads its size; the setter replaces it by reference.
     */
    public List<PKContribution> giftRankListOther = new ArrayList<>();
    /**
     * Applied to the rank number of each row.
     */
    public Typeface mTypeface;
    public Resources resources;

    public int rankType;
    public View mHeaderView;
    public View footView;

    public ContributionAdapter(Context context, View headerView, View footView, Typeface typeface, int rankType) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mHeaderView = headerView;
        this.footView = footView;
        mTypeface = typeface;
        resources = mContext.getResources();

        self = UserManager.getInstance().getUser();
        this.rankType = rankType;
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder{
        public HeadViewHolder(View view)
        {
            super(view);
        }
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_rank_tv_rank)
        public AppCompatTextView itemRankTvRank;

        @BindView(R.id.item_rank_iv_avatar)
        public AppCompatImageView itemRankIvAvatar;

        @BindView(R.id.item_rank_tv_username)
        public AppCompatTextView itemRankTvUsername;


        @BindView(R.id.tv_fire)
        public AppCompatTextView tvFire;
        @BindView(R.id.iv_fire)
        public AppCompatImageView ivFire;
        @BindView(R.id.line_view)
        public LinearLayout lineView;
        @BindView(R.id.content_ll)
        public LinearLayoutCompat contentLl;

        public RankViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra slots hold the header and footer: 5 entries give 7 items, and an empty list
        // still shows both.
        return giftRankListOther.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0)
            return viewTypeHead;
        // With 5 entries the footer sits at position 6, and positions 1 to 5 are rows.
        if(position==giftRankListOther.size()+1)
            return viewTypeFoot;
        return viewTypeList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders need no binding, since their views arrive already filled in.
        if(holder instanceof RankViewHolder) {
            RankViewHolder viewHolder = (RankViewHolder) holder;

            // Row positions are shifted by one for the header, so adapter position 1 is entry 0.
            int viewPos = position - 1;
            // Only the first row gets the dialog background, and the others are reset to white so
            // recycled rows lose it.
            if (viewPos == 0)
                viewHolder.contentLl.setBackgroundResource(R.drawable.bg_bottom_dialog);
            else
                viewHolder.contentLl.setBackgroundColor(resources.getColor(R.color.white));

            // The divider is hidden under the last entry only.
            if (viewPos == giftRankListOther.size()-1)
                viewHolder.lineView.setVisibility(View.GONE);
            else
                viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.itemRankTvRank.setTypeface(mTypeface);

            PKContribution contribution = giftRankListOther.get(viewPos);
            if (contribution != null) {
                // Entry 0 is shown as rank 4, entry 1 as rank 5, and so on.
                viewHolder.itemRankTvRank.setText("" + (viewPos + 4));
                final UserBase userBase = contribution.getUser();
                viewHolder.tvFire.setText(NumberFormater.format(contribution.getCount()));

                // With no user, the name, avatar and click listener are cleared so a recycled row
                // shows nothing from its last entry.
                if (userBase != null) {
                    viewHolder.itemRankTvUsername.setText(userBase.getName());
                    ImageLoader.loadCircle(FloatingApplication.getInstance(), userBase.getAvatar(), viewHolder.itemRankIvAvatar, R.drawable.comm_head_round);

                    viewHolder.contentLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, UserInfoActivity.class);
                            // The user's uid is passed to the info screen under the "uid" extra.
                            intent.putExtra("uid", userBase.getUid());
                            mContext.startActivity(intent);
                        }
                    });

                } else {
                    viewHolder.itemRankTvUsername.setText("");
                    viewHolder.itemRankIvAvatar.setImageResource(R.drawable.comm_head_round);
                    viewHolder.contentLl.setOnClickListener(null);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new header or footer holder wraps the same view instance that was passed to the
        // constructor.
        if(viewType==viewTypeHead)
            return new HeadViewHolder(mHeaderView);
        else if(viewType==viewTypeFoot)
            return new HeadViewHolder(footView);
        View view = mInflater.inflate(R.layout.item_rank_pk_contribution, parent, false);
        RankViewHolder holder = new RankViewHolder(view);
        return holder;
    }

    /**
     * Replaces the entries and rebinds every position, including the header and footer.
     */
    public void setGiftRankListOther(List<PKContribution> giftRankListOther) {
        this.giftRankListOther = giftRankListOther;
        notifyDataSetChanged();
    }
}
