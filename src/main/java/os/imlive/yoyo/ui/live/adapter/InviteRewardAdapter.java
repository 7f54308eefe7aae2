/*
 * Shows invite reward records in a RecyclerView, one row per record, with the invited user's
 * avatar, name, gender icon, label chips, recharge amount and glamour gain. The constructor loads
 * a font asset and unit strings once. onCreateViewHolder inflates the row, and the holder binds
 * its views through ButterKnife. onBindViewHolder fills those views from the record at that
 * position. setInviteRewardRecordInfoList swaps in a new list and redraws every row. Tapping a row
 * whose record has both a live and a user leaves the current screen and opens that user's live,
 * which requires mContext to be a LivePlayActivity.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.InviteRewardRecordInfo;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;
import os.imlive.yoyo.util.NumberFormater;

/**
 * 邀请奖励记录适配
 */
public class InviteRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    public List<InviteRewardRecordInfo> inviteRewardRecordInfoList = new ArrayList<>();
    public String ten_thousand;
    public String glamour;
    public String coin;

    public Typeface typeface;

    public InviteRewardAdapter(Context mContext) {
        this.mContext = mContext;
        // The font is read from assets once here rather than on every bind.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/D-DIN-Bold.otf");
        ten_thousand = mContext.getString(R.string.ten_thousand);
        glamour = mContext.getString(R.string.glamour);
        coin = mContext.getString(R.string.diamond_unit);
    }

    @Override
    public int getItemCount() {
        return inviteRewardRecordInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InviteRewardRecordInfo inviteRewardRecordInfo = inviteRewardRecordInfoList.get(position);
        UserBase user = inviteRewardRecordInfo.getUser();
        InviteRewardHolder inviteRewardHolder = (InviteRewardHolder) holder;

        inviteRewardHolder.glamourTv.setTypeface(typeface);
        // Glamour is formatted by NumberFormater.countFormat with the ten-thousand unit string,
        // then prefixed with a plus sign and followed by the glamour unit.
        inviteRewardHolder.glamourTv.setText("+" + NumberFormater.countFormat(inviteRewardRecordInfo.getGlamour(), ten_thousand) + glamour);
        // The fixed prefix "充值了" precedes the formatted coin amount and the diamond unit.
        inviteRewardHolder.rechargeTv.setText("充值了" + NumberFormater.countFormat(inviteRewardRecordInfo.getCoin(), ten_thousand) + coin);

        // Holders are reused, so a new listener is set on each bind to replace the one tied to the
        // row's previous record.
        inviteRewardHolder.contentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteRewardRecordInfo.getLive() != null && inviteRewardRecordInfo.getUser() != null) {
                    // Only when EnterLiveUtils.judgeState accepts the user's uid is the current
                    // live closed; the casts throw ClassCastException if mContext is not a
                    // LivePlayActivity.
                    if (EnterLiveUtils.judgeState(inviteRewardRecordInfo.getUser().getUid())) {
                        ((LivePlayActivity) mContext).finishLive();
                        ((LivePlayActivity) mContext).finish();
                        // The current activity is finished first, then the whole record is passed
                        // on to open the new live.
                        EnterLiveUtils.enterLivePlay(mContext, inviteRewardRecordInfo);
                    }
                }

            }
        });
        // The living badge reflects only whether the record carries a live object.
        if (inviteRewardRecordInfo.getLive() != null) {
            inviteRewardHolder.livingImg.setVisibility(View.VISIBLE);
        } else {
            inviteRewardHolder.livingImg.setVisibility(View.GONE);
        }

        // Hides the divider on the last row: with 3 records, positions 0 and 1 show it and
        // position 2 hides it.
        inviteRewardHolder.lineView.setVisibility((position < inviteRewardRecordInfoList.size() - 1) ? View.VISIBLE : View.GONE);
        // When the record has no user, the avatar, name, gender and label views are not touched in
        // this bind.
        if (user != null) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(), user.getAvatar(), inviteRewardHolder.headImg, R.drawable.comm_head_round);
            inviteRewardHolder.nameTv.setText(user.getName());
            boolean ismale = "female".equals(user.getGender());
            // A gender of exactly "female" selects lady_icon; any other value, including null,
            // selects man_icon.
            inviteRewardHolder.genderImg.setImageResource(ismale ? R.mipmap.lady_icon : R.mipmap.man_icon);
            // The label list is rebuilt only when labels are present. Otherwise the list is
            // cleared.
            if (user.getListLabel() != null && user.getListLabel().size() > 0) {
                // Each bind builds a fresh LabelInfoAdapter and a horizontal layout manager for
                // this row's labels.
                LabelInfoAdapter labelInfoAdapter = new LabelInfoAdapter(mContext);
                labelInfoAdapter.addData(user.getListLabel());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                inviteRewardHolder.rvTableList.setLayoutManager(linearLayoutManager);
                inviteRewardHolder.rvTableList.setAdapter(labelInfoAdapter);
            } else {
                // Removing the adapter keeps a reused holder from showing the labels of the record
                // it displayed before.
                inviteRewardHolder.rvTableList.setAdapter(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_invite_share, parent, false);
        return new InviteRewardHolder(view);
    }

    /**
     * 设置数据
     */
    public void setInviteRewardRecordInfoList(List<InviteRewardRecordInfo> inviteRewardRecordInfoList) {
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notify.
        this.inviteRewardRecordInfoList = inviteRewardRecordInfoList;
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    public static class InviteRewardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        public AppCompatImageView headImg;
        @BindView(R.id.living_img)
        public AppCompatImageView livingImg;
        @BindView(R.id.name_tv)
        public AppCompatTextView nameTv;
        @BindView(R.id.gender_img)
        public AppCompatImageView genderImg;
        @BindView(R.id.recharge_tv)
        public AppCompatTextView rechargeTv;
        @BindView(R.id.glamour_tv)
        public AppCompatTextView glamourTv;
        @BindView(R.id.line_view)
        public View lineView;
        @BindView(R.id.content_ll)
        public LinearLayout contentLl;
        @BindView(R.id.rv_table_list)
        public RecyclerView rvTableList;

        public InviteRewardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
