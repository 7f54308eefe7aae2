/*
 * Builds the top-three header of a rank list by inflating a stage image and three RankTop3ItemView
 * slots. It prepares each slot once with its podium number and the current user's uid, and picks
 * the stage background by rank type. setRanks later spreads the first three entries of a list
 * across the slots. Tapping a filled slot enters that entry's live room through EnterLiveUtils.
 */
package os.imlive.yoyo.ui.rank.widget;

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
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.vm.RelationViewModel;

public class RankTopHeaderView extends LinearLayoutCompat {

    /**
     * The constructor's context cast to FragmentActivity. Passing any other kind of Context makes
     * the constructor throw ClassCastException.
     */
    public FragmentActivity mHost;

    public long myUid;

    public int rankType;

    /**
     * Set by setRanks, which turns null into an empty list, so this is non-null once setRanks has
     * run.
     */
    public List<GiftRank> mRanks;

    public GiftRank mFirstRank, mSecondRank, mThirdRank;

    @BindView(R.id.rank_stage_img)
    public AppCompatImageView rankStageImg;

    @BindView(R.id.rank_top_item_view_2)
    public RankTop3ItemView rankTopItemView2;

    @BindView(R.id.rank_top_item_view_1)
    public RankTop3ItemView rankTopItemView1;

    @BindView(R.id.rank_top_item_view_3)
    public RankTop3ItemView rankTopItemView3;

    @BindView(R.id.content_fl)
    public FrameLayout contentFl;

    public RelationViewModel mRelationViewModel;

    /**
     * The height argument is applied as the width of contentFl. Variables are set up before views
     * because initViews passes mHost and myUid to the slots.
     */
    public RankTopHeaderView(Context context, int type, int height) {
        super(context);
        this.rankType=type;
        initVariables(context);
        initViews(height);
    }


    private void initVariables(Context context) {
        mHost = (FragmentActivity) context;
        mRelationViewModel = new ViewModelProvider(mHost).get(RelationViewModel.class);
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // myUid stays 0 when UserManager returns no user.
            myUid = user.getUid();
        }
    }

    private void initViews(int height) {
        View include = LayoutInflater.from(mHost).inflate(R.layout.header_rank_top, this);
        // ButterKnife fills the @BindView fields and wires onclick. Those fields are null until
        // this line runs.
        ButterKnife.bind(this, include);
        contentFl.getLayoutParams().width = height;

        rankTopItemView1.init(mHost, 1,myUid);
        rankTopItemView2.init(mHost, 2,myUid);
        rankTopItemView3.init(mHost, 3,myUid);
        int resource;
        // Types 0 and 3 share a case and split inside it: 3 gives the vitality stage and 0 the
        // glamour stage. Type 1 gives the rich stage, and any other type falls back to glamour.
        switch (this.rankType) {
            case 0:
            case 3:
                resource = this.rankType==3?R.mipmap.vitality_rank_list_bg:R.mipmap.glamour_rank_list_bg;
                break;
            case 1:
                resource = R.mipmap.rich_rank_list_bg;
                break;
            default:
                resource = R.mipmap.glamour_rank_list_bg;
                break;
        }
        this.rankStageImg.setBackgroundResource(resource);

    }

    private void jumpToUserInfoActivity(long friendUid) {
        Intent intent = new Intent(mHost, UserInfoActivity.class);
        intent.putExtra("uid", friendUid);
        mHost.startActivity(intent);
    }

    @OnClick({R.id.rank_top_item_view_2, R.id.rank_top_item_view_1, R.id.rank_top_item_view_3})
    public void onclick(View v) {
        // Each slot enters live play only when it holds an entry, so taps on empty seats do
        // nothing.
        switch (v.getId()) {
            case R.id.rank_top_item_view_2:
                if(mSecondRank!=null) {
                    EnterLiveUtils.enterLivePlay(mHost, mSecondRank);
                }
                break;
            case R.id.rank_top_item_view_1:
                if(mFirstRank!=null) {
                    EnterLiveUtils.enterLivePlay(mHost, mFirstRank);
                }
                break;
            case R.id.rank_top_item_view_3:
                if(mThirdRank!=null) {
                    EnterLiveUtils.enterLivePlay(mHost, mThirdRank);
                }
                break;
        }
    }

    public void setRanks(List<GiftRank> rankList) {
        if (rankList == null)
            rankList = new ArrayList<>();
        this.mRanks = rankList;

        // Slots fill in list order, and missing ones are set to null. For example, a list of two
        // leaves mThirdRank null, so slot 3 shows the empty seat. Entries after the third are not
        // shown.
        int size = this.mRanks.size();
        if (size >= 3) {
            mFirstRank = this.mRanks.get(0);
            mSecondRank = this.mRanks.get(1);
            mThirdRank = this.mRanks.get(2);
        } else if (size == 2) {
            mFirstRank = this.mRanks.get(0);
            mSecondRank = this.mRanks.get(1);
            mThirdRank = null;
        } else if (size == 1) {
            mFirstRank = this.mRanks.get(0);
            mSecondRank = null;
            mThirdRank = null;
        } else {
            mFirstRank = null;
            mSecondRank = null;
            mThirdRank = null;
        }

        // The type is pushed before setUserInfo because setUserInfo reads it to pick the score
        // text and the badge.
        rankTopItemView1.setRankType(rankType);
        rankTopItemView1.setUserInfo(mFirstRank);

        rankTopItemView2.setRankType(rankType);
        rankTopItemView2.setUserInfo(mSecondRank);

        rankTopItemView3.setRankType(rankType);
        rankTopItemView3.setUserInfo(mThirdRank);
    }
}
