/*
 * Shows an invite-sharing dialog with two swipeable pages, a link list and a poster list, and
 * passes the chosen item to CommShareActivity or to the clipboard. The constructor binds the
 * layout, builds both pages and starts a fetch through InviteModel. fetchShareInfoBack appends the
 * user's uid to every link before filling both pages. judgeShow attaches the view to the window
 * and shows it, fetching again if no request is pending and no data has arrived yet. The buttons
 * go through onViewClicked to goToShare or copy, which read the current page and the item that
 * page has selected.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.InviteShareInfo;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.income.adapter.ExchangeTabAdapter;
import os.imlive.yoyo.ui.widget.ShareLinkView;
import os.imlive.yoyo.ui.widget.SharePosterView;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.InviteModel;

public class InviteShareDialog extends Dialog {
    public BaseActivity mHost;
    public View view;
    public String[] mTabTitles;//顶部导航栏标题
    /**
     * True while a fetch is outstanding; judgeShow checks it so reopening the dialog does not
     * start a second request.
     */
    public boolean loading = false;

    public InviteModel inviteModel;

    /**
     * Stays null until a fetch succeeds, which is how judgeShow knows to try again.
     */
    public InviteShareInfo inviteShareInfo;

    public ShareLinkView shareLinkView;
    public SharePosterView sharePosterView;

    @BindView(R.id.invite_sl_tab)
    public SlidingScaleTabLayout inviteSlTab;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.content_ll)
    public LinearLayoutCompat contentLl;

    public InviteShareDialog(BaseActivity context) {
        super(context, R.style.MyDialogStyle);
        mHost = context;
        mTabTitles = new String[]{context.getString(R.string.link_share), context.getString(R.string.poster_share)};
        inviteModel = new ViewModelProvider(mHost).get(InviteModel.class);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_share, null);
        // Binding must come before initView, which reads contentLl, viewPager and inviteSlTab.
        ButterKnife.bind(this, view);
        initView();
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Runs after initView because the response handler writes straight into shareLinkView and
        // sharePosterView.
        getShareInfo();
    }

    private void getShareInfo() {
        loading = true;
        // The observer is tied to the host activity's lifecycle, so the result is delivered only
        // while that activity is active.
        inviteModel.fetchInviteShareInfo().observe(mHost, response -> fetchShareInfoBack(response));
    }

    private void fetchShareInfoBack(BaseResponse<InviteShareInfo> response) {
        loading = false;
        if (response.succeed()) {
            inviteShareInfo = response.getData();
            // 邀请好友分享链接
            List<InviteShareLinkInfo> linkList = inviteShareInfo.getShareLinkInfoList();
            if (linkList != null && linkList.size() > 0) {
                for (int j = 0; j < linkList.size(); j++) {
                    String shareLink = linkList.get(j).getShareLink();
                    // Adds the uid as a new query parameter, joined with & when the link already
                    // has a query. With uid 42, host/a becomes host/a?uid=42 and host/a?x=1
                    // becomes host/a?x=1&uid=42.
                    if (shareLink.contains("?")) {
                        shareLink = shareLink + "&" + "uid=" + mHost.getMyUid();
                    } else {
                        shareLink = shareLink + "?" + "uid=" + mHost.getMyUid();
                    }
                    // Each item is rewritten in place before the list is handed to shareLinkView
                    // below.
                    linkList.get(j).setShareLink(shareLink);
                }
            }
            shareLinkView.setContent(inviteShareInfo.getShareLinkInfoList());
            sharePosterView.setContent(inviteShareInfo.getSharePosterInfoList());
        } else {
            // On failure inviteShareInfo stays null, so the next judgeShow fetches again.
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    private void initView() {
        // Narrows the card on small screens. When the screen width minus 345dp leaves less than
        // 30dp, the width becomes the screen width minus 30dp. On a 360dp screen only 15dp is
        // left, so the card gets 330dp.
        if (DensityUtil.getScreenWidth() - DensityUtil.dp2px(315 + 30) < DensityUtil.dp2px(30)) {
            LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) contentLl.getLayoutParams();
            layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30);
            contentLl.setLayoutParams(layoutParams);
        }
        List<View> viewList = new ArrayList<>();
        shareLinkView = new ShareLinkView(mHost);
        // The poster page reports a local image path and a share type back through this callback.
        sharePosterView = new SharePosterView(mHost, (path, type) -> shareImage(path, type));

        viewList.add(shareLinkView);
        viewList.add(sharePosterView);

        ExchangeTabAdapter adapter = new ExchangeTabAdapter(viewList, mTabTitles);
        viewPager.setAdapter(adapter);
        // Keeping as many pages as there are titles (two) keeps both pages attached, so goToShare
        // can read either page's current item at any time.
        viewPager.setOffscreenPageLimit(mTabTitles.length);
        inviteSlTab.setViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }

    /**
     * Builds an image-only share from a local file for CommShareActivity. Link, title and text
     * come from the selected link when one exists, and from fixed defaults otherwise.
     */
    private void shareImage(String path, int shareType) {
        ShareInfo shareInfo = new ShareInfo();
        if (shareLinkView.getCurrentShareLinkInfo() != null) {
            shareInfo.setShareLink(shareLinkView.getCurrentShareLinkInfo().getShareLink());
            shareInfo.setShareContent(shareLinkView.getCurrentShareLinkInfo().getShareContent());
            shareInfo.setShareTitle(shareLinkView.getCurrentShareLinkInfo().getShareTitle());
        } else {
            shareInfo.setShareLink("http://www.app.example?uid=" + mHost.getMyUid());
            shareInfo.setShareContent("分享一个好福利，精彩不容错过");
            shareInfo.setShareTitle("窈窕淑女俏YoYo，性感主播在直播");
        }
        shareInfo.setShareImage(path);
        shareInfo.setOnlyImage(true);
        shareInfo.setLocalImg(true);

        Intent intent = new Intent(mHost, CommShareActivity.class);
        intent.putExtra("share_type", shareType);
        intent.putExtra("shareInfo", shareInfo);
        mHost.startActivity(intent);
    }

    /**
     * Maps each share button to a numeric share type (1, 2, 4 or 5) that goes on to
     * CommShareActivity or the poster page. The copy button acts only when a link is selected.
     */
    @OnClick({R.id.close_img, R.id.share_wx_tv, R.id.share_pyq_tv, R.id.share_qq_tv,
            R.id.share_qz_tv, R.id.share_link_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.share_wx_tv:
                goToShare(1);
                break;
            case R.id.share_pyq_tv:
                goToShare(2);
                break;
            case R.id.share_qq_tv:
                goToShare(4);
                break;
            case R.id.share_qz_tv:
                goToShare(5);
                break;
            case R.id.share_link_tv:
                if (shareLinkView.getCurrentShareLinkInfo() != null) {
                    copy(shareLinkView.getCurrentShareLinkInfo().getShareLink());
                }
                break;
        }
    }

    private void goToShare(int type) {
        // Page 0 is the link page; any other page is the poster page.
        if (viewPager.getCurrentItem() == 0) {
            // Without a selected link nothing happens and the dialog stays open.
            if (shareLinkView.getCurrentShareLinkInfo() != null) {
                dismiss();
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareLink(shareLinkView.getCurrentShareLinkInfo().getShareLink());
                shareInfo.setShareContent(shareLinkView.getCurrentShareLinkInfo().getShareContent());
                shareInfo.setShareTitle(shareLinkView.getCurrentShareLinkInfo().getShareTitle());
                shareInfo.setShareImage(shareLinkView.getCurrentShareLinkInfo().getShareImg());

                Intent intent = new Intent(mHost, CommShareActivity.class);
                intent.putExtra("share_type", type);
                intent.putExtra("shareInfo", shareInfo);
                mHost.startActivity(intent);
            }
        } else {
            // On the poster page the dialog closes even when no poster is selected.
            dismiss();
            if (sharePosterView.getCurrentSharePosterInfo() != null) {
                sharePosterView.shareImg(type);
            }
        }
    }

    /**
     * Each call re-attaches the content view and resets full width, the fade animation and zero
     * decor padding before showing, so it can be called again after a dismiss.
     */
    public void judgeShow() {
        if (!loading) {
            if (inviteShareInfo == null) {
                getShareInfo();
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setContentView(view);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(wl);
            show();
        }
    }

    //复制功能
    private void copy(String content) {
        // Any failure while copying is swallowed. The copied toast appears whenever no exception
        // is thrown, even if no clipboard service was returned.
        try {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) mHost.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            FloatingApplication.getInstance().showToast(R.string.link_has_copy);
        } catch (Exception e) {
        }
    }
}
