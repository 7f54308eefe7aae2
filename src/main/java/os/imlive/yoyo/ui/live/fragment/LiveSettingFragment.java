/*
 * Drives the screen shown before a broadcast starts: it holds the title field, the cover image and
 * the chosen share target, and turns a tap on the start button into a live-on request. Starting is
 * gated by an identity check whose data is fetched on every resume. When a share target is
 * selected, the share screen opens first, and the live-on request is sent when the fragment
 * resumes with the button still showing the preparing text. Cover uploads run from the photo
 * picker through uploadPhoto to the upload view model, whose observer stores the returned URL in
 * mCover for startLive to send.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.IdentityInfo;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveOnData;
import os.imlive.yoyo.data.model.LivePrepare;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.UserInfoEdit;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.dialog.BeautySettingDialog;
import os.imlive.yoyo.ui.me.setting.activity.RealNameActivity;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.util.PhotoSelector;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.AuthModel;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.UserViewModel;

public class LiveSettingFragment extends BaseFragment {

    @BindView(R.id.live_cover_img)
    public AppCompatImageView liveCoverImg;
    @BindView(R.id.live_title_et)
    public AppCompatEditText liveTitleEt;
    @BindView(R.id.start_live_tv)
    public AppCompatTextView startLiveTv;
    @BindView(R.id.share_wx_img)
    public AppCompatImageView shareWxImg;
    @BindView(R.id.share_pyq_img)
    public AppCompatImageView sharePyqImg;
    @BindView(R.id.share_qq_img)
    public AppCompatImageView shareQqImg;
    @BindView(R.id.share_qz_img)
    public AppCompatImageView shareQzImg;
    @BindView(R.id.close_prepare_img)
    public AppCompatImageView closePrepareImg;
    @BindView(R.id.prepare_ll)
    public LinearLayoutCompat prepareLl;
    @BindView(R.id.beauty_tv)
    public AppCompatTextView beautyTv;
    @BindView(R.id.camera_img)
    public AppCompatImageView cameraImg;
    @BindView(R.id.ll_rule)
    public LinearLayoutCompat llRule;
    @BindView(R.id.fl_photo)
    public FrameLayout flPhoto;

    /**
     * Host activity captured in initVariables; it scopes the shared view models and is the context
     * for the identity dialog.
     */
    public FragmentActivity mHost;
    public LiveViewModel mLiveViewModel;
    /**
     * Preparation data passed in through newInstance; when it is null, fillContent and startLive
     * both return early, so no live-on request can be made.
     */
    public LivePrepare mLivePrepare;
    /**
     * Cover URL sent with the live-on request; it starts as the prepared cover and is replaced by
     * each successful upload.
     */
    public String mCover;
    public CommListDialog commListDialog;
    public CommDialog commDialog;
    /**
     * Starts at 2, so one target is preselected; 0 is the only value that makes the start button
     * go live directly instead of opening the share screen.
     */
    public int shareType = 2;//0：无分享 1：微信 2：朋友圈 4：QQ 5：QQ空间
    public List<String> operationList = new ArrayList<>();// 选择照片提示框选项
    /**
     * Set after the share screen is launched so that onResume knows to send the live-on request
     * once the user comes back.
     */
    public boolean goToShare;//是否调用了分享页面
    public UserViewModel userViewModel;
    public PhotoSelector mPhotoSelector;
    public FileUploadViewModel mFileUploadViewModel;
    public AuthModel authModel;
    /**
     * Null until getAuthData gets a successful response; judgeIdentity refuses to proceed while it
     * is null.
     */
    public IdentityInfo identityInfo;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live_setting;
    }

    public static LiveSettingFragment newInstance(LivePrepare livePrepare) {
        // The key "livePrepare" must match the key read back in initVariables.
        Bundle bundle = new Bundle();
        bundle.putParcelable("livePrepare", livePrepare);
        LiveSettingFragment fragment = new LiveSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mHost = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLivePrepare = bundle.getParcelable("livePrepare");
        }
        mPhotoSelector = new PhotoSelector(this);
        mPhotoSelector.setListener(this::uploadPhoto);
        // The user and upload models are scoped to this fragment, while the live and auth models
        // are scoped to the host activity, so the live-on result set later is visible to the
        // activity.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mLiveViewModel = new ViewModelProvider(mHost).get(LiveViewModel.class);
        authModel = new ViewModelProvider(mHost).get(AuthModel.class);
        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        // Both branches close the uploading dialog opened in uploadPhoto; only a success replaces
        // mCover and redraws the cover.
        mFileUploadViewModel.getUploadState().observe(this, response -> {
            if (response.succeed()) {
                cancelDialog();
                mCover = response.getData();
                ImageLoader.loadRect(getActivity(), mCover, liveCoverImg, 4);

            } else {
                cancelDialog();
                FloatingApplication.getInstance().showToast(R.string.upload_failed);
            }
        });
    }

    /**
     * Called by the photo selector after a pick; the file is uploaded under the "cover" type and
     * the result arrives in the observer set up in initVariables.
     */
    private void uploadPhoto(LocalMedia localMedia) {
        showDialogWith(R.string.uploading);
        mFileUploadViewModel.upload(this, mPhotoSelector.getFile(localMedia), "cover");

    }

    @Override
    public void initViews(View view) {
        // Draws the default share selection before the prepared title and cover are filled in.
        showShareView();
        fillContent();
    }

    @Override
    public void loadData() {

    }

    /**
     * The fetch is asynchronous, so a start tap made before the response arrives still sees
     * identityInfo as null and is refused.
     */
    private void getAuthData() {
        authModel.fetchIdentityInfo().observe(this, response -> {
            if (response.succeed()) {
                identityInfo = response.getData();
            }
        });
    }

    /**
     * The cursor is placed after the prepared title so typing continues at its end; an empty title
     * leaves the field untouched.
     */
    private void fillContent() {
        if (mLivePrepare == null) {
            return;
        }
        String title = mLivePrepare.getTitle();
        if (!TextUtils.isEmpty(title)) {
            liveTitleEt.setText(title);
            liveTitleEt.setSelection(title.length());
        }
        mCover = mLivePrepare.getCoverUrl();
        ImageLoader.loadRect(getActivity(), mCover, liveCoverImg, 4);

    }

    @OnClick({R.id.cover_rule_tv, R.id.agree_tv, R.id.start_live_tv, R.id.share_wx_img, R.id.share_pyq_img, R.id.share_qq_img, R.id.share_qz_img,
        R.id.close_prepare_img, R.id.beauty_tv, R.id.live_cover_img, R.id.change_cover_tv, R.id.camera_img, R.id.prepare_ll})
    public void onViewClicked(View view) {
        // Cover image and the change-cover text share one path, and a tap on the blank area hides
        // the soft keyboard.
        switch (view.getId()) {
            case R.id.cover_rule_tv:
                startActivity(WebViewActivity.newIntent(getActivity(), "https://m.liveapp.example/coverRule.html"));
                break;
            case R.id.live_cover_img:
            case R.id.change_cover_tv:
                showChoosePhotoDialog();
                break;
            case R.id.agree_tv:
                startActivity(WebViewActivity.newIntent(getActivity(), "https://m.liveapp.example/liveNorm.html"));
                break;
            case R.id.start_live_tv:
                // Going live happens only after the identity check passes; with no share target
                // (shareType 0) the controls are hidden and the request goes out at once.
                if(judgeIdentity()){
                    if(shareType < 1){
                        setSettingViewVisiable(false);
                        startLiveTv.setText(R.string.live_preparing);
                        startLiveTv.setEnabled(false);
                        startLive();
                    }else{
                        // Any selected target opens the share screen first; the live-on request is
                        // deferred until onResume.
                        goToShare();
                    }
                }
                break;
            case R.id.share_wx_img:
                shareClick(1);
                break;
            case R.id.share_pyq_img:
                shareClick(2);
                break;
            case R.id.share_qq_img:
                shareClick(4);
                break;
            case R.id.share_qz_img:
                shareClick(5);
                break;
            case R.id.close_prepare_img:
                getActivity().finish();
                break;
            case R.id.beauty_tv:
                showBeautyDialog();
                break;
            case R.id.camera_img:
                // Camera switching is delegated to the host only when it is a LivePushActivity;
                // under any other host the tap does nothing.
                if(getActivity() != null && getActivity() instanceof LivePushActivity){
                    ((LivePushActivity)getActivity()).switchCamera();
                }
                break;
            case R.id.prepare_ll:
                SoftInputUtil.hide(getActivity(), liveTitleEt);
                break;
        }
    }

    /**
     * 调用分享页面
     */
    private void goToShare() {
        // The share type picked in this screen is passed along so the share screen knows which
        // target to use.
        Intent intent = new Intent(getActivity(), CommShareActivity.class);
        intent.putExtra("share_type", shareType);
        InviteShareLinkInfo inviteShareLinkInfo = null;
        // Server-supplied share link info from the push activity is preferred; without it a
        // built-in default is used.
        if(getActivity() != null &&  getActivity() instanceof LivePushActivity){
            inviteShareLinkInfo = ((LivePushActivity) getActivity()).inviteShareLinkInfo;
        }
        String imgUrl = "https://img.liveapp.example/logo/40.png";
        if(inviteShareLinkInfo != null){
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareTitle(inviteShareLinkInfo.getShareTitle());
            String shareLink = inviteShareLinkInfo.getShareLink();
            // The uid is appended with the correct separator: a link "p/a" becomes
            // "p/a?uid=7&anchorUid=7", and "p/a?x=1" becomes "p/a?x=1&uid=7&anchorUid=7"; the same
            // uid fills both parameters.
            if(shareLink.contains("?")){
                shareLink += "&uid=" + getMyUid() + "&anchorUid=" + getMyUid();
            }else{
                shareLink += "?uid=" + getMyUid() + "&anchorUid=" + getMyUid();
            }
            shareInfo.setShareLink(shareLink);
            shareInfo.setShareContent(inviteShareLinkInfo.getShareContent());
            // Falls back to the fixed logo image when the server gives no share image.
            shareInfo.setShareImage(!TextUtils.isEmpty(inviteShareLinkInfo.getShareImg()) ? inviteShareLinkInfo.getShareImg() : imgUrl);
            intent.putExtra("shareInfo", shareInfo);
            startActivity(intent);
        }else{
            //使用默认值
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareTitle("这个主播太秀了，大家一起看~");
            shareInfo.setShareLink("https://m.liveapp.example/live/preview.html?uid=" + getMyUid() + "&anchorUid=" + getMyUid());
            shareInfo.setShareContent(buildShareContent());
            // The default share uses the current cover when there is one, otherwise the logo.
            shareInfo.setShareImage(!TextUtils.isEmpty(mCover) ? mCover : imgUrl);
            intent.putExtra("shareInfo", shareInfo);
            startActivity(intent);
        }

        // The UI is put into the preparing state here, because onResume checks this exact button
        // text together with goToShare before going live.
        goToShare = true;
        setSettingViewVisiable(false);
        startLiveTv.setText(R.string.live_preparing);
        startLiveTv.setEnabled(false);
    }

    /**
     * The word "content" in the template is replaced by the name and short ID; a user named Ann
     * with short ID 88 yields the name, two spaces, then "ID：88" inside the brackets. A missing
     * name contributes nothing.
     */
    private String buildShareContent(){
        User user = UserManager.getInstance().getUser();
        if(user == null){
            return "分享一个好福利，精彩不容错过";
        }
        String format = "【content】性感主播在等你，一起来YoYo偶遇吧>";
        StringBuffer content = new StringBuffer();
        if(user.getName() != null){
            content.append(user.getName());
        }else {
            content.append("");
        }
        content.append("  ID：").append(user.getShortId());
        return format.replace("content", content.toString());
    }

    /**
     * The setup panel is hidden while the beauty dialog is shown and made visible again by its
     * dismiss listener.
     */
    private void showBeautyDialog() {
        BeautySettingDialog settingDialog = new BeautySettingDialog();
        settingDialog.setOnDismissListener(() -> {
            prepareLl.setVisibility(View.VISIBLE);
        });
        prepareLl.setVisibility(View.GONE);
        // The first-time tip is shown only once per install, because the flag is cleared before
        // the toast.
        boolean firstTip = AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.FIRST_SET_BEAUTY, true);
        if(firstTip){
            AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.FIRST_SET_BEAUTY, false);
            FloatingApplication.getInstance().showToast(R.string.beauty_first_tip);
        }
        settingDialog.show(getChildFragmentManager(), "beautySettingDialog");
    }

    /**
     * 展示选择照片dialog
     */
    private void showChoosePhotoDialog() {
        // The dialog and its option list are built once and reused; the list holds only the album
        // option, so the callback ignores the position it is given.
        if (commListDialog == null) {
            commListDialog = new CommListDialog(getActivity(), (position, content) -> {
                commListDialog.dismiss();
                //相册中选择
                mPhotoSelector.openGallery(true, 5, 6);
            });
            operationList = new ArrayList<>();
            operationList.add(getString(R.string.choose_from_album));
        }
        commListDialog.showDialogList(operationList);
    }

    /**
     * Tapping the selected target clears it to 0, and tapping another switches to it. If the
     * identity check fails the value is unchanged, but the icons are still redrawn.
     */
    private void shareClick(int shareType){
        if(judgeIdentity()){
            switch (shareType) {
                case 1:
                    if (this.shareType == 1) {
                        this.shareType = 0;
                    } else {
                        this.shareType = 1;
                    }
                    break;
                case 2:
                    if (this.shareType == 2) {
                        this.shareType = 0;
                    } else {
                        this.shareType = 2;
                    }
                    break;
                case 4:
                    if (this.shareType == 4) {
                        this.shareType = 0;
                    } else {
                        this.shareType = 4;
                    }
                    break;
                case 5:
                    if (this.shareType == 5) {
                        this.shareType = 0;
                    } else {
                        this.shareType = 5;
                    }
                    break;
            }
        }
        showShareView();
    }

    /**
     * All icons are cleared first so that at most one is marked; with shareType 0 none is.
     */
    private void showShareView() {
        sharePyqImg.setSelected(false);
        shareQqImg.setSelected(false);
        shareQzImg.setSelected(false);
        shareWxImg.setSelected(false);

        if (shareType == 2) {
            sharePyqImg.setSelected(true);
        } else if (shareType == 4) {
            shareQqImg.setSelected(true);
        } else if (shareType == 5) {
            shareQzImg.setSelected(true);
        } else if (shareType == 1) {
            shareWxImg.setSelected(true);
        }
    }

    /**
     * Returns true only for auth status 1. A missing record triggers a toast and a refetch; any
     * other status offers a dialog that leads to the real-name screen.
     */
    private boolean judgeIdentity(){
        if(identityInfo == null){
            FloatingApplication.getInstance().showToast("未获取到认证信息");
            getAuthData();
            return false;
        }else if(identityInfo.getAuthStatus() == 1){
            //审核通过
            return true;
        }else{
            //去认证或通知审核结果
            if(commDialog == null){
                commDialog = new CommDialog(mHost);
            }
            commDialog.showDialogComm(v -> {
                commDialog.dismiss();
                startActivity(new Intent(mHost, RealNameActivity.class));
            }, R.string.un_real_name_tip, null, R.string.auth_later, R.string.real_name_auth, R.string.remind);
        }
        return false;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout keeps its size while the start sequence runs.
     */
    private void setSettingViewVisiable(boolean isVisiable){
        if(isVisiable){
            beautyTv.setVisibility(View.VISIBLE);
            cameraImg.setVisibility(View.VISIBLE);
            liveTitleEt.setVisibility(View.VISIBLE);
            llRule.setVisibility(View.VISIBLE);
            flPhoto.setVisibility(View.VISIBLE);
        }else{
            beautyTv.setVisibility(View.INVISIBLE);
            cameraImg.setVisibility(View.INVISIBLE);
            liveTitleEt.setVisibility(View.INVISIBLE);
            llRule.setVisibility(View.INVISIBLE);
            flPhoto.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Trimmed so that a title of only spaces is sent as an empty string.
     */
    private String getTitle() {
        return liveTitleEt.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the photo selector, which calls uploadPhoto through the
        // listener set in initVariables.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The selector may not exist if initVariables never ran, hence the null check before
        // release.
        if (mPhotoSelector != null) {
            mPhotoSelector.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Identity data is refreshed on every resume, so a verification finished on the real-name
        // screen counts on return.
        getAuthData();
        // The live-on request is sent only when the share screen was launched and the button still
        // shows the preparing text; goToShare is cleared first so a later resume does not send it
        // again.
        if(startLiveTv.getText().toString().trim().equals(getString(R.string.live_preparing)) && goToShare){
            goToShare = false;
            startLive();
        }else{
            getLiveAuthInfo();
        }
    }

    private void startLive() {
        if (mLivePrepare == null) {
            return;
        }
        // The stream name and publish URLs come from the prepare data, the cover from mCover and
        // the title from the field at the moment of the call.
        mLiveViewModel.liveOn(mCover, mLivePrepare.getStreamName(), getTitle())
                .observe(this, response -> handleResponse(response, mLivePrepare.getPublishStreamUrl(), mLivePrepare.getAgoraPublishStreamUrl()));

    }

    private void getLiveAuthInfo() {

    }

    /**
     * On success the barrage price is saved and the two stream URLs are bundled with the entry
     * data into the activity-scoped model. On failure the controls, the button and its text are
     * restored so the user can try again.
     */
    private void handleResponse(BaseResponse response, String publishStreamUrl, String agoraPublishStreamUrl) {
        if (response.succeed()) {
            LiveEntryData liveData = (LiveEntryData) response.getData();
            AppConfigSharedPreferences.setAppInfoInt(mHost, AppConfigSharedPreferences.BARRAGE_PRICE, liveData.getChatWorldPrice());
            LiveOnData liveOnData = new LiveOnData(agoraPublishStreamUrl, publishStreamUrl, liveData);
            mLiveViewModel.setLiveOnResponse(liveOnData);

        } else {
            setSettingViewVisiable(true);
            startLiveTv.setEnabled(true);
            startLiveTv.setText(R.string.start_live);
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Returns 0 when no user is logged in, and that 0 then goes into the share links.
     */
    public long getMyUid() {
        User mUser = UserManager.getInstance().getUser();
        if (null != mUser) {
            return mUser.getUid();
        }
        return 0;
    }

    /**
     * Sends the URL as the new avatar; the reply is handled in handleUpdateHeadResponse.
     */
    private void updateHead(String url) {
        UserInfoEdit userInfoEdit = new UserInfoEdit();
        userInfoEdit.setmAvatar(url);
        userViewModel.modifyUserInfo(userInfoEdit).observe(this, response -> handleUpdateHeadResponse(response, url));
    }

    /**
     * On success the same URL becomes the cover and the cached avatar; on failure the server
     * message is shown and the cover is left unchanged.
     */
    private void handleUpdateHeadResponse(BaseResponse<UserInfo> response, String url) {
        cancelDialog();

        if (response.succeed()) {
            mCover = url;
            ImageLoader.loadRect(getActivity(), mCover, liveCoverImg, 4);
            UserManager.getInstance().updateAvatar(mCover);

        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }
}
