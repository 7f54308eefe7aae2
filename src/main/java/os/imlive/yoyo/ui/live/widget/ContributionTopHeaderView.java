/*
 * Builds the top-three podium header for a contribution ranking. The constructor reads the host
 * activity and the logged-in user id, inflates the layout and binds its views through ButterKnife.
 * It then initialises the three item views with positions 1 to 3 and sets a stage background
 * chosen by rankType. setRanks splits an incoming list into first, second and third entries and
 * pushes each one to its item view; onclick reads those same three fields to open the tapped
 * user's profile.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.vm.RelationViewModel;

public class ContributionTopHeaderView extends LinearLayoutCompat {

    @BindView(R.id.rank_stage_img)
    public AppCompatImageView rankStageImg;
    @BindView(R.id.rank_top_item_view_2)
    public ContributionTop3ItemView rankTopItemView2;
    @BindView(R.id.rank_top_item_view_1)
    public ContributionTop3ItemView rankTopItemView1;
    @BindView(R.id.rank_top_item_view_3)
    public ContributionTop3ItemView rankTopItemView3;
    @BindView(R.id.content_fl)
    public FrameLayout contentFl;

    public FragmentActivity mHost;

    public List<PKContribution> mRanks;

    //第一排行
    public PKContribution mFirstRank;

    //第二排行
    public PKContribution mSecondRank;

    //第三排行
    public PKContribution mThirdRank;

    public RelationViewModel mRelationViewModel;

    public int rankType;

    public long myUid;


    /**
     * context must be a FragmentActivity, because initVariables casts it; width sets the content
     * frame's layout width.
     */
    public ContributionTopHeaderView(Context context, int rankType, int width) {
        super(context);
        this.rankType = rankType;
        // Must precede initViews, which passes mHost and myUid on to the item views.
        initVariables(context);
        initViews(width);
    }

    private void initVariables(Context context) {
        mHost = (FragmentActivity) context;
        mRelationViewModel = new ViewModelProvider(mHost).get(RelationViewModel.class);
        User user = UserManager.getInstance().getUser();
        // With no logged-in user, myUid stays 0.
        if (user != null) {
            myUid = user.getUid();
        }
    }

    private void initViews(int width) {
        LayoutInflater inflater = LayoutInflater.from(mHost);
        View view = inflater.inflate(R.layout.header_rank_contribution, this);
        // Fills the @BindView fields and wires onclick; the fields used below are null until this
        // runs.
        ButterKnife.bind(this, view);
        contentFl.getLayoutParams().width = width;
        rankTopItemView1.init(mHost, 1, myUid);
        rankTopItemView2.init(mHost, 2, myUid);
        rankTopItemView3.init(mHost, 3, myUid);
        // rankType 0 or 3 gives the glamour background, 1 the rich one and every other value the
        // lucky one, so rankType 2 shows the lucky background.
        rankStageImg.setImageResource(rankType == 0 || rankType == 3
                ? R.mipmap.glamour_rank_list_bg
                : rankType == 1
                ? R.mipmap.rich_rank_list_bg
                : R.mipmap.lucky_rank_list_bg);
    }

    /**
     * 跳转到详情界面*
     */
    private void jumpToUserInfoActivity(long uid) {
        Intent intent = new Intent(mHost, UserInfoActivity.class);
        intent.putExtra("uid", uid);
        mHost.startActivity(intent);
    }

    /**
     * Each case needs both an entry and its user, so a tap on an empty slot does nothing.
     */
    @OnClick({R.id.rank_top_item_view_1, R.id.rank_top_item_view_2, R.id.rank_top_item_view_3})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rank_top_item_view_1:
                if (mFirstRank != null && mFirstRank.getUser() != null) {
                    jumpToUserInfoActivity(mFirstRank.getUser().getUid());
                }
                break;

            case R.id.rank_top_item_view_2:
                if (mSecondRank != null && mSecondRank.getUser() != null) {
                    jumpToUserInfoActivity(mSecondRank.getUser().getUid());
                }
                break;

            case R.id.rank_top_item_view_3:
                if (mThirdRank != null && mThirdRank.getUser() != null) {
                    jumpToUserInfoActivity(mThirdRank.getUser().getUid());
                }
                break;

        }
    }


    public void setRanks(List<PKContribution> ranks) {
        // A null list is treated as empty, so all three slots show placeholders.
        if (ranks == null) ranks = new ArrayList<>();
        // The caller's list itself is kept, not a copy.
        mRanks = ranks;

        int count = mRanks.size();
        // Only the first three entries are used; with a list of two, the third slot is set to null
        // and shows the placeholder.
        if (count >= 3) {
            mFirstRank = mRanks.get(0);
            mSecondRank = mRanks.get(1);
            mThirdRank = mRanks.get(2);
        } else if (count == 2) {
            mFirstRank = mRanks.get(0);
            mSecondRank = mRanks.get(1);
            mThirdRank = null;
        } else if (count == 1) {
            mFirstRank = mRanks.get(0);
            mSecondRank = null;
            mThirdRank = null;
        } else {
            mFirstRank = null;
            mSecondRank = null;
            mThirdRank = null;
        }

        // rankType is pushed again on each call so the items match this header's type.
        rankTopItemView1.setRankType(rankType);
        rankTopItemView1.setUserInfo(mFirstRank);

        rankTopItemView2.setRankType(rankType);
        rankTopItemView2.setUserInfo(mSecondRank);

        rankTopItemView3.setRankType(rankType);
        rankTopItemView3.setUserInfo(mThirdRank);

    }

}
