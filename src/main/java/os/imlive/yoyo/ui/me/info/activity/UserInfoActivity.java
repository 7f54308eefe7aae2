/*
 * Shows the profile page of the user whose uid arrives in the launching intent, and lets the
 * viewer follow, chat, report, block, enter a live room or open the edit screen for their own
 * profile. initViews reads the intent extras, sets up the label strip and the square photo header,
 * then judgeSelf compares the logged-in user with uid and, for the own profile, fills the header
 * from local data at once. Each onResume and each pull-to-refresh calls getUserInfo, whose handler
 * replaces userInfo and redraws the header, counters, live badge, rank heads, bio, photo carousel
 * and follow button. Successful follow and block calls update the Relation cached in userInfo and
 * post a MessageEvent with code 4 carrying the profile uid on EventBus.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.noober.background.view.BLTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.ReportType;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserDetail;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;
import os.imlive.yoyo.ui.me.info.dialog.ReportBlackDialog;
import os.imlive.yoyo.ui.msg.activity.ChatNewActivity;
import os.imlive.yoyo.ui.rank.activity.CloseRankActivity;
import os.imlive.yoyo.ui.widget.MySwipeRefreshLayout;
import os.imlive.yoyo.ui.widget.banner.UserPhotoViewPager;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.MiscViewModel;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;

/**
 * 用户资料
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Created in initVariables; fetches the profile shown on this screen.
     */
    public UserViewModel userViewModel;
    /**
     * Sends follow, unfollow, block and unblock requests for uid.
     */
    public RelationViewModel relationViewModel;

    /**
     * Read from the "uid" intent extra and 0 when the extra is absent; used by every fetch,
     * follow, block and list request here.
     */
    public long uid;
    /**
     * isSelf is set only in judgeSelf and stays false when nobody is logged in; fromMessage makes
     * the chat button close this screen instead of opening a new chat.
     */
    public boolean isSelf, fromMessage;
    /**
     * Null until the first successful fetch, so the click handlers check it before use; each later
     * successful fetch replaces it.
     */
    public UserInfo userInfo;
    /**
     * Photo URLs the carousel is showing now; null until the first setPhoto call, then compared
     * with each new list so an unchanged list does not restart the carousel.
     */
    public List<String> covers;

    @BindView(R.id.back_img)
    public AppCompatImageView backImg;

    @BindView(R.id.more_img)
    public AppCompatImageView moreImg;

    //--------------无靓号-----------
    @BindView(R.id.uid_tv)
    public AppCompatTextView uidTv;

    @BindView(R.id.live_img)
    public SimpleDraweeView liveImg;

    @BindView(R.id.head_img)
    public ImageView headImg;

    @BindView(R.id.name_tv)
    public AppCompatTextView nameTv;

    @BindView(R.id.gender_img)
    public AppCompatImageView genderImg;

    @BindView(R.id.location_tv)
    public AppCompatTextView locationTv;

    @BindView(R.id.follow_count_tv)
    public AppCompatTextView followCountTv;

    @BindView(R.id.follow_count_unit_tv)
    public AppCompatTextView followCountUnitTv;

    @BindView(R.id.fans_count_tv)
    public AppCompatTextView fansCountTv;

    @BindView(R.id.fans_count_unit_tv)
    public AppCompatTextView fansCountUnitTv;

    @BindView(R.id.about_tv)
    public AppCompatTextView aboutTv;

    @BindView(R.id.income_tv)
    public TextView incomeTv;

    @BindView(R.id.coin_tv)
    public TextView coinTv;

    @BindView(R.id.content_fl)
    public FrameLayout contentFl;

    @BindView(R.id.empty_view)
    public View emptyView;

    @BindView(R.id.bottom_operation_ll)
    public LinearLayout bottomOperationLl;

    @BindView(R.id.follow_fm)
    public FrameLayout followFm;

    @BindView(R.id.photos_album)
    public UserPhotoViewPager photoAlbum;

    @BindView(R.id.my_page_control_view)
    public LinearLayout myPageControlView;

    @BindView(R.id.info_refresh)
    public MySwipeRefreshLayout infoRefresh;

    @BindView(R.id.title_rl)
    public RelativeLayout titleRl;
    @BindView(R.id.contribution_head_img1)
    public AppCompatImageView contributionHeadImg1;
    @BindView(R.id.contribution_head_img2)
    public AppCompatImageView contributionHeadImg2;
    @BindView(R.id.contribution_head_img3)
    public AppCompatImageView contributionHeadImg3;
    @BindView(R.id.rank_ll)
    public LinearLayoutCompat rankLl;

    /**
     * Loaded from an asset in initVariables and applied to the fan and follow counters in
     * initHeadHolder.
     */
    public Typeface mTypeface;
    @BindView(R.id.rv_table_list)
    public RecyclerView rvTableList;

    /**
     * Built in initLabelView with the initially empty infos list; setLabelData later swaps in the
     * server's labels.
     */
    public LabelInfoAdapter mAdapter;

    @BindView(R.id.tv_enter_live_room)
    public BLTextView mEnterLiveRoom;

    @BindView(R.id.liang_num_tv)
    public AppCompatTextView mLiangNum;

    @BindView(R.id.liang_layout)
    public LinearLayoutCompat mLiangTagLayout;

    public MiscViewModel mMiscViewModel;


    /**
     * Ignores both arguments and always applies the immersive status bar helper.
     */
    @Override
    public void setStatusBar(int themeColor, boolean darkFont) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-BlackItalic.otf");
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        relationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        mMiscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
    }

    @Override
    public void initViews() {
        // uid must be read here, before judgeSelf runs below, because judgeSelf compares it with
        // the logged-in user.
        uid = getIntent().getLongExtra("uid", 0);
        fromMessage = getIntent().getBooleanExtra("fromMessage", false);
        // A pull-to-refresh refetches the whole profile; handleUserInfoResponse stops the spinner.
        infoRefresh.setOnRefreshListener(() -> freshData());
        initLabelView();
        initHeadHolder();
        judgeSelf();
    }

    /**
     * Left empty because the fetch runs in onResume, so the profile also reloads each time the
     * screen returns to the foreground, for example after editing.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The try keeps a failure in stopCountDown from skipping super.onDestroy.
        try {
            photoAlbum.stopCountDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.back_img, R.id.more_img, R.id.live_img, R.id.follow_fm, R.id.chat_fm,
            R.id.fans_count_tv, R.id.fans_count_unit_tv, R.id.follow_count_tv, R.id.rank_ll,
            R.id.follow_count_unit_tv, R.id.tv_enter_live_room})
    public void onViewClicked(View view) {
        // Handles every click bound in the annotation above; the profile-dependent actions do
        // nothing until userInfo has loaded.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rank_ll:
                Intent intent = new Intent(this, CloseRankActivity.class);
                // The rank screen receives the profile uid under the extra name "tid".
                intent.putExtra("tid", uid);
                startActivity(intent);
                break;
            case R.id.live_img:
                //进入直播间
                if (userInfo != null && userInfo.getLive() != null) {
                    // Only reached when the user has a live object; the Anchor carries relation,
                    // live and base data into the player.
                    Anchor anchor = new Anchor();

                    anchor.setRelation(userInfo.getRelation());
                    anchor.setLive(userInfo.getLive());
                    anchor.setUserBase(userInfo.getUserBase());
                    EnterLiveUtils.enterLivePlay(this, anchor);

                }
                break;
            case R.id.tv_enter_live_room:
                // The enter button acts only when there is no live object, so the Anchor gets just
                // relation and base data.
                if (userInfo != null && userInfo.getLive() == null) {
                    Anchor anchor = new Anchor();
                    anchor.setRelation(userInfo.getRelation());
                    anchor.setUserBase(userInfo.getUserBase());
                    EnterLiveUtils.enterBlackLivePlay(this, anchor);
                }
                break;
            case R.id.more_img:
                if (userInfo == null) {
                    return;
                }
                // On the own profile the edit screen receives the loaded userInfo; otherwise the
                // report/block dialog opens.
                if (isSelf) {
                    intent = new Intent(this, UserInfoEditActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                } else {
                    Relation relation = userInfo.getRelation();
                    // Without a Relation the dialog has no follow or block state to show, so
                    // nothing opens.
                    if (relation == null) {
                        return;
                    }
                    // The dialog is created once and reused; the current follow and block flags
                    // are passed on each show.
                    if (reportBlackDialog == null) {
                        reportBlackDialog = new ReportBlackDialog(UserInfoActivity.this, blackReportListener);
                    }
                    reportBlackDialog.showDialogComm(relation.follow(), relation.black());
                }
                break;
            case R.id.chat_fm:
                if (userInfo != null) {
                    // When opened from a message, closing this screen is used instead of starting
                    // another chat screen.
                    if (fromMessage) {
                        finish();
                    } else {
                        UserBase userBase = userInfo.getUserBase();
                        ChatUser mChatUser = new ChatUser();
                        mChatUser.setId(userBase.getUid());
                        mChatUser.setName(userBase.getName());
                        mChatUser.setAvatar(userBase.getAvatar());
                        mChatUser.setGender(userBase.getGender());
                        mChatUser.setVipLevel(userBase.getVipLevel());
                        // The chat user counts as followed only when a Relation exists and says
                        // so.
                        mChatUser.setFollow(userInfo.getRelation() != null && userInfo.getRelation().follow());
                        startActivity(ChatNewActivity.newIntent(this, mChatUser, true));
                    }
                }
                break;
            case R.id.follow_fm:
                if (this.userInfo != null) {
                    addFollow();
                }
                break;
            case R.id.fans_count_tv:
            case R.id.fans_count_unit_tv:
                // Index 1 opens the fans tab and index 0 the follows tab of the list screen.
                jumpToContact(1);
                break;
            case R.id.follow_count_tv:
            case R.id.follow_count_unit_tv:
                jumpToContact(0);
                break;
        }
    }

    /**
     * Both dialogs are created lazily on first use and reused afterwards.
     */
    public CommDialog commDialog;
    public CommListDialog commListDialog;

    /**
     * Each callback dismisses the report/block dialog first, then runs its action.
     */
    public ReportBlackDialog.BlackReportListener blackReportListener = new ReportBlackDialog.BlackReportListener() {
        @Override
        public void followOperation() {
            reportBlackDialog.dismiss();
            addFollow();
        }

        @Override
        public void unFollowOperation() {
            reportBlackDialog.dismiss();
            cancelFollow();
        }

        @Override
        public void reportOperation() {
            reportBlackDialog.dismiss();
            showProfileReportDialog();
        }

        @Override
        public void pullBlackOperation() {
            reportBlackDialog.dismiss();
            if (commDialog == null) {
                commDialog = new CommDialog(UserInfoActivity.this);
            }
            // Blocking needs a confirmation; only the positive button sends black(true) for uid.
            commDialog.showDialogComm(v -> {
                commDialog.dismiss();

                relationViewModel.black(true, uid).observe(UserInfoActivity.this, response -> handleBlacklist(true, response));
            }, R.string.add_black_tip, null, R.string.cancel
                    , R.string.add_black, R.string.remind);
        }

        @Override
        public void cancelBlackOperation() {
            reportBlackDialog.dismiss();
            if (commDialog == null) {
                commDialog = new CommDialog(UserInfoActivity.this);
            }
            commDialog.showDialogComm(v -> {
                commDialog.dismiss();


                // Unblocking is confirmed the same way and sends black(false).
                relationViewModel.black(false, uid).observe(UserInfoActivity.this, response -> handleBlacklist(false, response));
            }, R.string.remove_black, null, R.string.cancel
                    , R.string.remove_black, R.string.remind);
        }


    };

    public ReportBlackDialog reportBlackDialog;

    /**
     * On success stores the new block flag; blocking also clears the follow flag and posts the
     * same code 4, index 0 event an unfollow posts. The server message is shown as a toast whether
     * or not the call succeeded.
     */
    private void handleBlacklist(boolean black, BaseResponse<UserInfo> response) {
        if (response.succeed()) {
            userInfo.getRelation().setBlack(black);
            if (black) {
                userInfo.getRelation().setFollow(false);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessageEventCode(4);
                messageEvent.setIndex(0);
                messageEvent.setMessageEventObject(userInfo.getUserBase().getUid());
                EventBus.getDefault().post(messageEvent);
            }
        }
        FloatingApplication.getInstance().showToast(response.getMsg());
    }

    /**
     * Called by the refresh listener; refetches through the same path as onResume.
     */
    private void freshData() {
        getUserInfo();
    }

    /**
     * Makes the photo frame a square as wide as the screen, e.g. a 1080 px wide display gives a
     * 1080×1080 header.
     */
    private void initHeadHolder() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentFl.getLayoutParams();
        lp.width = lp.height = dm.widthPixels; // 宽、高度
        contentFl.setLayoutParams(lp);

        // A tap opens the album only when covers holds photos, passing the tapped URL and the full
        // list.
        photoAlbum.setOnBannerListener(data -> {
            if (covers != null && covers.size() > 0) {
                Intent intent = new Intent(UserInfoActivity.this, AlbumListActivity.class);
                intent.putExtra("name", userInfo.getUserBase().getName());
                intent.putExtra("url", (String) data);
                intent.putExtra("list", (Serializable) covers);
                startActivity(intent);
            }
        });
        fansCountTv.setTypeface(mTypeface);
        followCountTv.setTypeface(mTypeface);
    }

    /**
     * Shows the labels in one horizontal row.
     */
    private void initLabelView() {
        mAdapter = new LabelInfoAdapter(this);
        mAdapter.addData(infos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTableList.setLayoutManager(linearLayoutManager);
        rvTableList.setAdapter(mAdapter);
    }

    /**
     * Only for other users: shows the bottom bar and hides the follow button once followed; with
     * no Relation the button keeps its current visibility.
     */
    private void judgeFollow() {
        if (!isSelf) {
            bottomOperationLl.setVisibility(View.VISIBLE);
            if (userInfo.getRelation() != null) {
                followFm.setVisibility(userInfo.getRelation().follow() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * With no logged-in user no branch runs and isSelf stays false. For the own profile the header
     * is filled from local data with an empty location before the fetch returns; for others the
     * empty view and rank row are shown.
     */
    private void judgeSelf() {
        User mUser = UserManager.getInstance().getUser();
        if (mUser != null) {
            isSelf = mUser.getUid() == uid;
            moreImg.setImageResource(isSelf ? R.drawable.icon_edit_white : R.drawable.icon_more_white);
            if (isSelf) {
                setUserBaseInfo(mUser.getShortId(), mUser.getLiangNum(), mUser.getName(), mUser.getAvatar(), mUser.getGender(), mUser.getLevelIcon(), "");
            } else {
                emptyView.setVisibility(View.VISIBLE);
                rankLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the fan/follow list at the given tab, passing isSelf so that screen knows whose lists
     * these are.
     */
    private void jumpToContact(int index) {
        Intent intent = new Intent(this, FanFollowListActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("position", index);
        intent.putExtra("isSelf", isSelf);
        startActivity(intent);
    }

    /**
     * The result is handled in followOperationBack with isFollow false.
     */
    private void cancelFollow() {
        relationViewModel.follow(false, uid).observe(this, response -> followOperationBack(response, false));
    }

    /**
     * The result is handled in followOperationBack with isFollow true.
     */
    private void addFollow() {
        relationViewModel.follow(true, uid).observe(this, response -> followOperationBack(response, true));
    }

    /**
     * On success a toast appears only when the message is non-empty, the follow flag and button
     * are updated, and the event carries index 1 for follow or 0 for unfollow. On failure the
     * message is always shown.
     */
    private void followOperationBack(BaseResponse response, boolean isFollow) {
        if (response.succeed()) {
            if (!TextUtils.isEmpty(response.getMsg())) {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
            if (userInfo.getRelation() != null) {
                userInfo.getRelation().setFollow(isFollow);
            }
            judgeFollow();
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setMessageEventCode(4);
            messageEvent.setIndex(isFollow ? 1 : 0);
            messageEvent.setMessageEventObject(userInfo.getUserBase().getUid());
            EventBus.getDefault().post(messageEvent);
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Each call starts a new observation of a fresh fetch for uid.
     */
    private void getUserInfo() {
        userViewModel.fetchUserInfo(uid).observe(this, response -> handleUserInfoResponse(response));
    }

    private void handleUserInfoResponse(BaseResponse<UserInfo> response) {
        // The spinner stops whether the request succeeded or failed.
        infoRefresh.setRefreshing(false);
        if (response.succeed()) {
            userInfo = response.getData();
            UserBase userBase = userInfo.getUserBase();

            // Header, counters and labels are refreshed only when base data is present; a missing
            // detail passes an empty location, which shows the default text.
            if (userBase != null) {
                setUserBaseInfo(userBase.getShortId(), userBase.getLiangNum(), userBase.getName(), userBase.getAvatar(), userBase.getGender(),
                        userBase.getLevelIcon(), userInfo.getUserDetail() == null ? "" : userInfo.getUserDetail().getLocation());

                setExtInfo();
                setLabelData(userBase);
            }

            // Keeps the loaded profile on the application object as well.
            FloatingApplication.getInstance().setUserInfo(userInfo);

            UserDetail userDetail = userInfo.getUserDetail();
            // The bio line is the sign prefix followed by the bio, or by a placeholder when the
            // bio is missing or empty.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(getString(R.string.user_sign));
            if (userDetail != null && !TextUtils.isEmpty(userDetail.getBio())) {
                stringBuffer.append(userDetail.getBio());
            } else {
                stringBuffer.append(getString(R.string.bio_empty));
            }
            aboutTv.setText(stringBuffer.toString());
            // A missing detail passes null, which setPhoto treats as an empty photo list.
            setPhoto(userDetail == null ? null : userDetail.getCovers());
            judgeFollow();
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * A null label list keeps the labels already shown.
     */
    private void setLabelData(UserBase userBase) {
        if (userBase.getListLabel() != null) {
            infos = userBase.getListLabel();
            mAdapter.setNewData(infos);
        }
    }

    /**
     * Filled with the four report reasons when the report dialog is first created.
     */
    public List<String> reportList = new ArrayList<>();
    public List<LabelInfo> infos = new ArrayList<>();

    /**
     * The chosen reason text goes to the server as a user report with an empty extra string, and
     * the server message is shown as a toast.
     */
    private void showProfileReportDialog() {
        if (commListDialog == null) {
            commListDialog = new CommListDialog(this, (position, value) -> {
                commListDialog.dismiss();

                mMiscViewModel.report(userInfo.getUserBase().getUid(), ReportType.user, value, "").observe(this, response -> {
                    FloatingApplication.getInstance().showToast(response.getMsg());
                });


            });

            reportList = new ArrayList<>();

            reportList.add(getResources().getString(R.string.report_type_1));
            reportList.add(getResources().getString(R.string.report_type_2));
            reportList.add(getResources().getString(R.string.report_type_3));
            reportList.add(getResources().getString(R.string.report_type_4));
        }
        commListDialog.showDialogList(reportList);
    }

    /**
     * Splits each count into a number view and a unit view, then sets the live badge, the
     * enter-room button and the rank heads.
     */
    private void setExtInfo() {
        NumberFormater.countFormat(userInfo.getFansCount(), fansCountTv, fansCountUnitTv);
        NumberFormater.countFormat(userInfo.getFollowCount(), followCountTv, followCountUnitTv);

        incomeTv.setText(NumberFormater.format(userInfo.getGiftReceiveCount()));
        coinTv.setText(NumberFormater.format(userInfo.getGiftSendCount()));

        if (userInfo.getLive() != null) {
            if (isSelf) {
                liveImg.setVisibility(View.GONE);
                mEnterLiveRoom.setVisibility(View.GONE);
            } else {
                // The controller is set only when the badge is not already visible, so repeated
                // refreshes do not restart the animation.
                if (liveImg.getVisibility() != View.VISIBLE) {
                    liveImg.setVisibility(View.VISIBLE);
                    mEnterLiveRoom.setVisibility(View.GONE);
                    Uri uri = Uri.parse("asset:///playing.webp");
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                            .setAutoPlayAnimations(true).build();
                    liveImg.setController(controller);
                }
            }
        } else {
            liveImg.setVisibility(View.GONE);
            // When not live, the enter-room button appears only if the privacy settings exist and
            // allow showing live.
            if (userInfo.getUserPrivacy() != null) {
                if (userInfo.getUserPrivacy().isShowLive()) {
                    mEnterLiveRoom.setVisibility(View.VISIBLE);
                } else {
                    mEnterLiveRoom.setVisibility(View.GONE);
                }
            } else {
                mEnterLiveRoom.setVisibility(View.GONE);
            }
        }
        setRankHead(userInfo.getGiftReceiveRankTop3Head());
    }

    /**
     * Resets all three slots to the placeholder, then loads at most the first three URLs; with a
     * list of two, the third slot keeps the placeholder.
     */
    private void setRankHead(List<String> giftReceiveRankTop3Head) {
        int defaultDrawable = R.drawable.comm_head_round;
        contributionHeadImg1.setImageResource(defaultDrawable);
        contributionHeadImg2.setImageResource(defaultDrawable);
        contributionHeadImg3.setImageResource(defaultDrawable);
        if (giftReceiveRankTop3Head != null && giftReceiveRankTop3Head.size() > 0) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(),
                    giftReceiveRankTop3Head.get(0), contributionHeadImg1, defaultDrawable);
            if (giftReceiveRankTop3Head.size() > 1) {
                ImageLoader.loadCircle(FloatingApplication.getInstance(),
                        giftReceiveRankTop3Head.get(1), contributionHeadImg2, defaultDrawable);
                if (giftReceiveRankTop3Head.size() > 2) {
                    ImageLoader.loadCircle(FloatingApplication.getInstance(),
                            giftReceiveRankTop3Head.get(2), contributionHeadImg3, defaultDrawable);
                }
            }
        }
    }

    /**
     * An empty or null list becomes an empty list and shows the avatar instead of photos; the list
     * is written back into userDetail.
     */
    private void setPhoto(List<String> inservalCovers) {
        boolean isEqual = false;
        if (inservalCovers == null || inservalCovers.size() == 0) {
            inservalCovers = new ArrayList<>();
            headImg.setVisibility(View.VISIBLE);
        } else {
            headImg.setVisibility(View.GONE);
        }
        /**
         * 不变则不刷新
         * 如果尺寸大小相同，则挨个比较
         */
        if (userInfo.getUserDetail() != null) {
            userInfo.getUserDetail().setCovers(inservalCovers);
        }
        // First call: adopt the list and start the carousel with a 6000 ms period.
        if (covers == null) {
            covers = inservalCovers;
            photoAlbum.stopCountDown();
            photoAlbum.setImageList(covers, myPageControlView);
            photoAlbum.start(6000);
        } else {
            // The flag becomes true when the sizes differ or any position differs; [a,b] against
            // [a,c] differs at index 1 and restarts the carousel, while [a,b] against [a,b] leaves
            // it running.
            isEqual = covers.size() != inservalCovers.size();
            if (!isEqual) {
                for (int i = 0, size = covers.size(); i < size; i++) {
                    if (!covers.get(i).equals(inservalCovers.get(i))) {
                        isEqual = true;
                    }
                }
            }
            if (isEqual) {
                // Copies into a new list so covers no longer refers to the incoming list.
                covers = new ArrayList<>();
                covers.addAll(inservalCovers);
                photoAlbum.stopCountDown();
                photoAlbum.setImageList(covers, myPageControlView);
                photoAlbum.start(6000);
            }
        }
    }

    /**
     * A positive liangNum shows the special-number tag instead of the ID, e.g. 8888 gives "靓
     * 8888"; zero or less shows "ID：" plus shortId.
     */
    private void setUserBaseInfo(long shortId, long liangNum, String name, String avatar, String gender, String levelIcon, String location) {
        if (liangNum > 0) {
            uidTv.setVisibility(View.GONE);
            mLiangTagLayout.setVisibility(View.VISIBLE);
            mLiangNum.setText("靓 " + liangNum);
        } else {
            uidTv.setVisibility(View.VISIBLE);
            mLiangTagLayout.setVisibility(View.GONE);
            uidTv.setText("ID：" + shortId);
        }

        nameTv.setText(name == null ? "" : name);

        ImageLoader.load(FloatingApplication.getInstance(), avatar, headImg);

        // Only the exact string "female" picks the lady icon; any other value, null included,
        // picks the man icon.
        Gender sex = Gender.female;
        if ("female".equals(gender)) {
            sex = Gender.female;
        } else {
            sex = Gender.male;
        }
        genderImg.setImageResource(sex == Gender.female ? R.mipmap.lady_icon : R.mipmap.man_icon);
        // An empty or null location shows the default location text.
        locationTv.setText(TextUtils.isEmpty(location) ? getString(R.string.location_default) : location);
    }
}
