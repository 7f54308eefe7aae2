/*
 * Shows the summary screen after a live stream ends: the cover, the stream duration and the
 * audience, profit and new-fan counts. When the current user is the anchor, it shows an anchor
 * stats block. Otherwise it shows the watched anchor's card with a follow toggle and up to two
 * recommended anchors. initVariables creates the view models and typefaces and then reads the
 * extras that newIntent packs. initViews needs those fields, so it must run afterwards; it fills
 * the shared stats and picks one of the two layouts. The follow request and the recommendation
 * fetch return through LiveData observers tied to this activity, and the share icons pass the
 * prepared ShareInfo to CommShareActivity.
 */
package os.imlive.yoyo.ui.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import os.imlive.yoyo.util.StatusBarUtil;
import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.im.payload.live.LiveComplete;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.live.widget.LiveFinishRecView;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.SearchViewModel;

public class LiveFinishActivity extends BaseActivity {

    /**
     * Bound view fields are public, not private, because LiveFinishActivity_ViewBinding assigns
     * them directly from the same package.
     */
    @BindView(R.id.live_cover_bg_img)
    public AppCompatImageView liveCoverBgImg;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.live_finish_duration_tv)
    public AppCompatTextView liveFinishDurationTv;
    @BindView(R.id.head_img)
    public AppCompatImageView headImg;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.level_img)
    public AppCompatImageView levelImg;
    @BindView(R.id.uid_tv)
    public TextView uidTv;
    @BindView(R.id.user_info_ll)
    public LinearLayoutCompat userInfoLl;
    @BindView(R.id.live_finish_audience_tv)
    public AppCompatTextView liveFinishAudienceTv;
    @BindView(R.id.live_finish_profit_tv)
    public AutofitTextView liveFinishProfitTv;
    @BindView(R.id.live_finish_new_fans_tv)
    public AppCompatTextView liveFinishNewFansTv;
    @BindView(R.id.anchor_info)
    public LinearLayoutCompat anchorInfo;
    /**
     * Extra keys read by getIntentData and written by newIntent. The optional Anchor and ShareInfo
     * objects use the literal keys "anchor" and "shareInfo", which must stay in step in both
     * places.
     */
    public static final String LIVE_COMPLETE = "live_complete";
    public static final String ANCHOR = "isAnchor";

    /**
     * Asset font handed to each recommended anchor card; FONT_NUMBER is applied to the three count
     * views.
     */
    private static final String FONT_NAME = "fonts/DIN-AlternateBold.ttf";
    public static final String FONT_NUMBER = "fonts/DIN-BlackItalic.otf";

    /**
     * Stats of the ended stream; getIntentData and fillCommInfo dereference it.
     */
    public LiveComplete mLiveComplete;
    /**
     * True when the current user ran the stream. It defaults to false when the extra is absent,
     * which selects the viewer layout.
     */
    public boolean isAnchor;
    /**
     * Watched anchor; it stays null when the intent carries no "anchor" extra, and then
     * setAnchorInfo leaves the card at its layout defaults.
     */
    public Anchor mAnchor;
    public SearchViewModel mSearchViewModel;
    public RelationViewModel relationViewModel;
    @BindView(R.id.follow_tv)
    public TextView followTv;
    @BindView(R.id.has_follow_tv)
    public TextView hasFollowTv;
    @BindView(R.id.rec_view_1)
    public LiveFinishRecView recView1;
    @BindView(R.id.rec_view_2)
    public LiveFinishRecView recView2;

    public Typeface mTypeface;
    public Typeface numberTypeface;
    @BindView(R.id.audiences_ll)
    public LinearLayoutCompat audiencesLl;

    /**
     * Set once in getIntentData, either from the extra or built locally, and passed unchanged to
     * every share action.
     */
    public ShareInfo mShareInfo;

    @Override
    public int getLayoutID() {
        return R.layout.activity_live_finish;
    }

    @Override
    public void setStatusBar(int color, boolean statusBarMode) {
        StatusBarUtil.setImmersiveStatusBar(this, false);
    }

    @Override
    public void initVariables(@Nullable Bundle state) {
        // Both view models are scoped to this activity, so the follow and recommend LiveData
        // outlive configuration changes along with it.
        mSearchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        relationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        mTypeface = Typeface.createFromAsset(getAssets(), FONT_NAME);
        numberTypeface = Typeface.createFromAsset(getAssets(), FONT_NUMBER);
        getIntentData();
    }

    private void getIntentData() {
        mLiveComplete = getIntent().getParcelableExtra(LIVE_COMPLETE);
        isAnchor = getIntent().getBooleanExtra(ANCHOR, false);
        // The key is checked first because newIntent puts "anchor" only when the caller's Anchor
        // is non-null.
        if (getIntent().getExtras().get("anchor") != null) {
            mAnchor = getIntent().getParcelableExtra("anchor");
        }
        if (getIntent().getExtras().get("shareInfo") != null) {
            mShareInfo = getIntent().getParcelableExtra("shareInfo");
        } else {
            mShareInfo = new ShareInfo();
            mShareInfo.setShareImage(TextUtils.isEmpty(mLiveComplete.getCover()) ? "https://img.app.example/logo/40.png" : mLiveComplete.getCover());
            mShareInfo.setShareContent("分享一个好福利，精彩不容错过");
            mShareInfo.setShareTitle("这个主播太秀了，大家一起看~");
            // anchorUid is the watched anchor's id for a viewer, and the current user's id otherwise.
            String anchorUid = String.valueOf(getMyUid());
            if (!isAnchor && mAnchor != null && mAnchor.getUserBase() != null)
                anchorUid = String.valueOf(mAnchor.getUserBase().getUid());
            // The link carries the current user's uid and anchorUid; for an anchor both values are
            // the same id.
            mShareInfo.setShareLink("https://m.app.example/live/preview.html?uid=" + getMyUid() + "&anchorUid=" + anchorUid);
            // Replaces the generic content set above with a personalised one only when the stream
            // has a user; otherwise the generic text stays.
            if (mLiveComplete.getUser() != null)
                mShareInfo.setShareContent(buildShareContent(mLiveComplete.getUser().getName(), mLiveComplete.getUser().getShortId()));
        }
    }

    /**
     * 融入用户信息的分享内容
     */
    public String buildShareContent(String name, long uid) {
        // Replaces the placeholder word "content" in the template with the name (empty when null)
        // plus "  ID：" and the uid. For example, name "Amy" and uid 1234 give a text that starts
        // "【Amy  ID：1234】".
        return "【content】性感主播在等你，一起来YoYo偶遇吧>".replace("content", new StringBuffer().append(name == null ? "" : name).append("  ID：").append(uid).toString());
    }

    @Override
    public void loadData() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // The number typeface is applied in both branches because all three count views are filled
        // by fillCommInfo regardless of role.
        liveFinishAudienceTv.setTypeface(numberTypeface);
        liveFinishProfitTv.setTypeface(numberTypeface);
        liveFinishNewFansTv.setTypeface(numberTypeface);
        fillCommInfo();
        // Anchor branch: shows the anchor stats and hides the anchor card and the recommendation
        // row.
        if (isAnchor) {
            emptyView.setVisibility(View.VISIBLE);
            userInfoLl.setVisibility(View.GONE);
            anchorInfo.setVisibility(View.VISIBLE);
            audiencesLl.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            userInfoLl.setVisibility(View.VISIBLE);
            anchorInfo.setVisibility(View.GONE);
            audiencesLl.setVisibility(View.VISIBLE);
            // Each recommendation card is a square half the screen width after 32dp is taken off,
            // so two fit side by side. For example, a 1080px screen at density 3 gives (1080 - 96)
            // / 2 = 492px. The cast below requires the cards' parent to be a LinearLayout.
            int width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(32)) / 2;
            ViewGroup.LayoutParams params = recView1.getLayoutParams();
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
            linearLayoutParams.height = width;
            linearLayoutParams.width = width;
            recView1.setLayoutParams(linearLayoutParams);

            params = recView2.getLayoutParams();
            linearLayoutParams = (LinearLayout.LayoutParams) params;
            linearLayoutParams.height = width;
            linearLayoutParams.width = width;
            recView2.setLayoutParams(linearLayoutParams);
            // The card is filled synchronously; the recommendations arrive later through the
            // observer.
            setAnchorInfo();
            fetchRecommendAnchors();
        }
    }

    private void setAnchorInfo() {
        if (mAnchor != null) {
            UserBase user = mAnchor.getUserBase();
            Relation relation = mAnchor.getRelation();
            ImageLoader.loadCircle(FloatingApplication.getInstance(), mAnchor.getUserBase().getAvatar(), headImg, R.drawable.comm_head_round);
            nameTv.setText(user.getName() == null ? "" : user.getName());
            // A positive liang number takes priority over the short id as the displayed ID.
            if (user.getLiangNum() > 0) {
                uidTv.setText(ParamUtils.newBuilder("ID:").append(user.getLiangNum()).toString());
            } else {
                uidTv.setText(ParamUtils.newBuilder("ID:").append(user.getShortId()).toString());
            }
            if (user.getRichLabel() != null)
                ImageLoader.load(FloatingApplication.getInstance(), user.getRichLabel().getIconUrl(), levelImg);
            // A missing relation counts as not following, so the follow button is shown.
            if (relation != null && relation.follow()) {
                hasFollowTv.setVisibility(View.VISIBLE);
                followTv.setVisibility(View.GONE);
            } else {
                hasFollowTv.setVisibility(View.GONE);
                followTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void fillCommInfo() {
        // Shared by both layouts; the counts are formatted by NumberFormater before display.
        ImageLoader.load(FloatingApplication.getInstance(), mLiveComplete.getCover(), liveCoverBgImg);
        liveFinishDurationTv.setText(getDuration());
        liveFinishNewFansTv.setText(NumberFormater.format(mLiveComplete.getFollowCount()));
        liveFinishAudienceTv.setText(NumberFormater.format(mLiveComplete.getAudienceCount()));
        liveFinishProfitTv.setText(NumberFormater.format(mLiveComplete.getDiamondCount()));
    }

    private String getDuration() {
        // Duration is stop time minus start time, passed to DateUtil unchanged and inserted into
        // the live_duration string.
        long duration = mLiveComplete.getStopTime() - mLiveComplete.getStartTime();
        return String.format(getString(R.string.live_duration), DateUtil.getDuration(duration));
    }

    private void fetchRecommendAnchors() {
        // At most the first two anchors of the response are used, one per card.
        mSearchViewModel.fetchRecommendAnchors(0, 2)
                .observe(this, response -> handleRecommendResponse(response));
    }

    private void handleRecommendResponse(BaseResponse<List<Anchor>> response) {
        // On failure, both cards keep whatever visibility the layout gives them.
        if (!response.succeed()) return;
        List<Anchor> list = response.getData();
        // A null list is treated as empty, which hides both cards.
        if (list == null) list = new ArrayList<>();
        if (list.size() > 0) {
            recView1.setVisibility(View.VISIBLE);
            // Each card is initialised with the typeface and screen width before its content is
            // set.
            recView1.init(this, mTypeface, DensityUtil.getScreenWidth());
            recView1.setContent(list.get(0));
            if (list.size() > 1) {
                recView2.setVisibility(View.VISIBLE);
                recView2.init(this, mTypeface, DensityUtil.getScreenWidth());
                recView2.setContent(list.get(1));
            } else {
                recView2.setVisibility(View.GONE);
            }
        } else {
            recView1.setVisibility(View.GONE);
            recView2.setVisibility(View.GONE);
        }
    }

    /**
     * Without a ShareInfo, the finish screen builds its own fallback share data in getIntentData.
     */
    public static Intent newIntent(@NonNull Context context, LiveComplete liveComplete, boolean isAnchor, Anchor anchor) {
        Intent intent = new Intent(context, LiveFinishActivity.class);
        intent.putExtra(LIVE_COMPLETE, liveComplete);
        intent.putExtra(ANCHOR, isAnchor);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        return intent;
    }

    /**
     * A null shareInfo is simply not put into the intent, which also leads to the fallback share
     * data.
     */
    public static Intent newIntent(@NonNull Context context, LiveComplete liveComplete, boolean isAnchor, Anchor anchor, ShareInfo shareInfo) {
        Intent intent = new Intent(context, LiveFinishActivity.class);
        intent.putExtra(LIVE_COMPLETE, liveComplete);
        intent.putExtra(ANCHOR, isAnchor);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (shareInfo != null) {
            intent.putExtra("shareInfo", shareInfo);
        }
        return intent;
    }

    @OnClick({R.id.share_wx_img, R.id.share_pyq_img, R.id.share_qq_img, R.id.share_qz_img, R.id.live_finish_tv_finish, R.id.back_home_tv, R.id.follow_tv, R.id.has_follow_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Following requires both the anchor and its user base.
            case R.id.follow_tv:
                if (mAnchor != null && mAnchor.getUserBase() != null) {
                    followOperation(mAnchor.getUserBase().getUid(), true);
                }
                break;
            case R.id.has_follow_tv:
                followOperation(mAnchor.getUserBase().getUid(), false);
                break;
            case R.id.share_wx_img:
                goToShare(1);
                break;
            case R.id.share_pyq_img:
                goToShare(2);
                break;
            case R.id.share_qq_img:
                goToShare(4);
                break;
            case R.id.share_qz_img:
                goToShare(5);
                break;
            // The finish and back-home buttons both just close this screen.
            case R.id.live_finish_tv_finish:
                finish();
                break;
            case R.id.back_home_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 操作关注关系
     */
    private void followOperation(long uid, boolean follow) {
        relationViewModel.follow(follow, uid)
                .observe(this, response -> {
                    if (response.succeed()) {
                        if (follow) {
                            hasFollowTv.setVisibility(View.VISIBLE);
                            followTv.setVisibility(View.GONE);
                        } else {
                            hasFollowTv.setVisibility(View.GONE);
                            followTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Opens the shared share screen with the chosen type code and the prepared ShareInfo.
     */
    private void goToShare(int type) {
        Intent intent = new Intent(this, CommShareActivity.class);
        intent.putExtra("share_type", type);
        intent.putExtra("shareInfo", mShareInfo);
        startActivity(intent);
    }
}
