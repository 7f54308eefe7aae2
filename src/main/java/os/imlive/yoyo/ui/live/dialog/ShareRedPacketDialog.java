/*
 * Bottom-anchored dialog that shares a lucky red packet either as a link or as a rendered poster
 * image. onCreate reads the type argument and creates the RedPacketViewModel, onCreateDialog
 * inflates and binds the layout, and initView asks the view model for share data and keeps the
 * first link entry and first poster entry in mShareLinksBean and mSharePostersBean. Every click
 * goes through onClick: while rlyPoster is hidden, a platform button shares the link via
 * goToShare. Once rlyPoster is shown, the button renders rlyShare to a bitmap, saves it through
 * PictureShareUtils and shares the file via shareImage. Both paths hand a ShareInfo to
 * CommShareActivity and close the dialog.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LuckyRedpackShareInfo;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.live.adapter.InviteRewardAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.PictureSaveUtils;
import os.imlive.yoyo.util.PictureShareUtils;
import os.imlive.yoyo.vm.RedPacketViewModel;

public class ShareRedPacketDialog extends BaseDialog {

    @BindView(R.id.civ_head)
    public CircleImageView civHead;                    //分享人头像
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;          //手指
    @BindView(R.id.iv_code)
    public ImageView ivCode;           //二维码
    @BindView(R.id.iv_gallery)
    public ImageView ivGallery;        //分享图片
    @BindView(R.id.iv_save)
    public ImageView ivSave;           //保存图片
    @BindView(R.id.lly_first)
    public LinearLayoutCompat llyFirst;    //第一层父布局
    @BindView(R.id.lly_bottom)
    public LinearLayoutCompat llyBottom;   //底部分享
    @BindView(R.id.rly_share)
    public RelativeLayout rlyShare;    //分享根布局
    @BindView(R.id.rly_poster)
    public RelativeLayout rlyPoster;
    @BindView(R.id.share_link_tv)
    public AppCompatTextView shareLinkTv;  //复制链接
    /**
     * Returned by ButterKnife.bind in onCreateDialog. onDestroyView calls unbind on it, which
     * nulls every bound view field, so views must not be touched after that.
     */
    public Unbinder mUnbinder;
    public long anchorUid;
    /**
     * Set by the caller through newInstance and passed to redPacketViewModel.infos, so it decides
     * which share data is fetched. It stays 0 when no arguments are present.
     */
    public int type;
    public ShareInfo shareInfo;
    /**
     * Activity captured in onCreate. Inflation, image loading and the Intents all use it, so it
     * must be set before the dialog is built.
     */
    public FragmentActivity mHost;
    public InviteRewardAdapter inviteRewardAdapter;
    public RedPacketViewModel redPacketViewModel;

    /**
     * First entries of the fetched link and poster lists, set by the observer in initView. Both
     * stay null until a successful response with a non-empty list arrives, and the share paths
     * check them before use.
     */
    public LuckyRedpackShareInfo.ShareLinksBean mShareLinksBean;
    public LuckyRedpackShareInfo.SharePostersBean mSharePostersBean;

    /**
     * The argument keys here must match those read back in onCreate. Arguments survive fragment
     * re-creation, unlike fields set directly.
     */
    public static ShareRedPacketDialog newInstance(ShareInfo shareInfo, long anchorUid, int type) {

        Bundle args = new Bundle();
        args.putParcelable("shareInfo", shareInfo);
        args.putLong("anchorUid", anchorUid);
        args.putInt("type", type);
        ShareRedPacketDialog dialog = new ShareRedPacketDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Scoped to this dialog fragment, so the view model lives as long as the dialog and is not
        // shared with the host activity.
        redPacketViewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);
        mHost = getActivity();
        if (bundle != null) {
            anchorUid = bundle.getLong("anchorUid");
            type = bundle.getInt("type");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with the host activity as context and no parent, then bound before initView
        // runs. This order matters because initView starts the animation on ivGuide, which stays
        // null until ButterKnife.bind fills it.
        View view = View.inflate(mHost, R.layout.dialog_share_red_packet, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mHost, R.style.MyDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full width and content height, pinned to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Unbinding here releases the view fields and click listeners when the dialog's views go
        // away, so the fragment holds no references to a destroyed view hierarchy.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void initView() {

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_share_red);
        ivGuide.startAnimation(animation);

        // The observer is tied to this fragment's lifecycle, so it stops receiving updates once
        // the dialog is destroyed. A failed response or null data leaves both beans null. Only
        // index 0 of each list is used: the link entry's image goes into civHead, and the poster
        // entry's QR code and image go into ivCode and ivGallery.
        redPacketViewModel.infos(type).observe(this, resp -> {
            if (resp.succeed()) {
                LuckyRedpackShareInfo data = resp.getData();
                if (data != null) {
                    if (data.getShareLinks() != null && data.getShareLinks().size() > 0) {
                        mShareLinksBean = data.getShareLinks().get(0);
                        ImageLoader.loadCircle(FloatingApplication.getInstance(), data.getShareLinks().get(0).getImg(), civHead);
                    }
                    if (data.getSharePosters() != null && data.getSharePosters().size() > 0) {
                        mSharePostersBean = data.getSharePosters().get(0);
                        ImageLoader.load(mHost, data.getSharePosters().get(0).getQrCode(), ivCode);
                        ImageLoader.loadRect(mHost, data.getSharePosters().get(0).getImg(), ivGallery);
                    }
                }
            }
        });
    }


    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_save://保存图片
                // Captures rlyShare exactly as it is currently drawn. The toast appears only if
                // saveBitmap reports success.
                Bitmap bitmap = loadBitmapFromView(rlyShare);
                if (PictureSaveUtils.saveBitmap(getActivity(), bitmap)) {
                    FloatingApplication.getInstance().showToast("保存成功");
                }
                break;
            case R.id.lly_view:
                dismiss();
                break;
            case R.id.share_link_tv:
                if (mShareLinksBean != null) {
                    String shareLink = mShareLinksBean.getLink();
                    copy(shareLink);
                }
                break;
            // Toggles poster mode. Showing the poster also hides the bottom area and the copy-link
            // button, and the four platform buttons below test rlyPoster's visibility to choose
            // between link and image sharing.
            case R.id.share_poster_tv://分享海报
                if (rlyPoster.getVisibility() == View.VISIBLE) {
                    rlyPoster.setVisibility(View.GONE);
                    llyBottom.setVisibility(View.VISIBLE);
                    shareLinkTv.setVisibility(View.VISIBLE);
                } else {
                    llyBottom.setVisibility(View.GONE);
                    shareLinkTv.setVisibility(View.GONE);
                    rlyPoster.setVisibility(View.VISIBLE);
                }
                break;
            // Each platform button passes its own share code, here 1, both to goToShare and to
            // saveImage. saveImage hands the code back in the callback, so shareImage receives the
            // same code; the callback's type parameter shadows the dialog's type field.
            case R.id.share_wx_tv://微信
                if (rlyPoster.getVisibility() == View.GONE) {
                    goToShare(1);
                } else {
                    // Without a poster bean nothing happens and the dialog stays open.
                    if (mSharePostersBean != null) {
                        PictureShareUtils.saveImage(loadBitmapFromView(rlyShare), mSharePostersBean.getQrCode(), mSharePostersBean.getImg(), true, new PictureShareUtils.ImageSaveSuccessListener() {
                            @Override
                            public void saveSuccess(String localImg, int type) {
                                shareImage(localImg, type);
                            }
                        }, 1);
                    }
                }
                break;
            case R.id.share_pyq_tv://朋友圈
                if (rlyPoster.getVisibility() == View.GONE) {
                    goToShare(2);
                } else {
                    if (mSharePostersBean != null) {
                        PictureShareUtils.saveImage(loadBitmapFromView(rlyShare), mSharePostersBean.getQrCode(), mSharePostersBean.getImg(), true, new PictureShareUtils.ImageSaveSuccessListener() {
                            @Override
                            public void saveSuccess(String localImg, int type) {
                                shareImage(localImg, type);
                            }
                        }, 2);
                    }
                }
                break;
            case R.id.share_qq_tv:
                if (rlyPoster.getVisibility() == View.GONE) {
                    goToShare(4);
                } else {
                    if (mSharePostersBean != null) {
                        PictureShareUtils.saveImage(loadBitmapFromView(rlyShare), mSharePostersBean.getQrCode(), mSharePostersBean.getImg(), true, new PictureShareUtils.ImageSaveSuccessListener() {
                            @Override
                            public void saveSuccess(String localImg, int type) {
                                shareImage(localImg, type);
                            }
                        }, 4);
                    }
                }
                break;
            case R.id.share_qz_tv:
                if (rlyPoster.getVisibility() == View.GONE) {
                    goToShare(5);
                } else {
                    if (mSharePostersBean != null) {
                        PictureShareUtils.saveImage(loadBitmapFromView(rlyShare), mSharePostersBean.getQrCode(), mSharePostersBean.getImg(), true, new PictureShareUtils.ImageSaveSuccessListener() {
                            @Override
                            public void saveSuccess(String localImg, int type) {
                                shareImage(localImg, type);
                            }
                        }, 5);
                    }
                }
                break;
        }
    }

    /**
     * Draws v onto a new ARGB_8888 bitmap of its current size, which takes four bytes per pixel; a
     * 1080 by 1600 view, for example, needs about 6.9 MB. The view must already be laid out with a
     * non-zero width and height, because createBitmap rejects zero sizes. The canvas is first
     * filled with the transparent colour so that areas the view does not paint stay see-through.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(getResources().getColor(R.color.transparent));
        v.draw(c);
        return b;
    }

    /**
     * Builds an image-only ShareInfo that points at the saved local file. If no link bean was
     * fetched, it falls back to a link built from the logged-in user's uid with a fixed title and
     * text, which requires UserManager to hold a user.
     */
    private void shareImage(String localImg, int type) {
        ShareInfo shareInfo = new ShareInfo();
        if (mShareLinksBean != null) {
            shareInfo.setShareLink(mShareLinksBean.getLink());
            shareInfo.setShareContent(mShareLinksBean.getContent());
            shareInfo.setShareTitle(mShareLinksBean.getTitle());
        } else {
            shareInfo.setShareLink("http://www.live.example?uid=" + UserManager.getInstance().getUser().getUid());
            shareInfo.setShareContent("分享一个好福利，精彩不容错过");
            shareInfo.setShareTitle("窈窕淑女俏YoYo，性感主播在直播");
        }
        shareInfo.setShareImage(localImg);
        shareInfo.setOnlyImage(true);
        shareInfo.setLocalImg(true);
        // Launched from the host activity, after which the dialog closes itself.
        Intent intent = new Intent(mHost, CommShareActivity.class);
        intent.putExtra("share_type", type);
        intent.putExtra("shareInfo", shareInfo);
        mHost.startActivity(intent);
        dismiss();
    }

    /**
     * Puts linkUrl on the system clipboard as plain text and shows the copied toast. Any exception
     * during this is caught and not reported.
     */
    private void copy(String linkUrl) {
        try {
            ClipboardManager cmb = (ClipboardManager) mHost.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", linkUrl);
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
            }
            FloatingApplication.getInstance().showToast(R.string.link_has_copy);
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses first, so the dialog closes even when no link bean exists and nothing is shared.
     * The ShareInfo uses the bean's icon URL as its image rather than the poster, and anchorUid is
     * sent as an empty string.
     */
    private void goToShare(int type) {
        dismissAllowingStateLoss();
        if (mShareLinksBean == null) {
            return;
        }
        Intent intent = new Intent(mHost, CommShareActivity.class);
        intent.putExtra("share_type", type);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareTitle(mShareLinksBean.getTitle());
        shareInfo.setShareContent(mShareLinksBean.getContent());
        shareInfo.setShareImage(mShareLinksBean.getIconUrl());
        shareInfo.setShareLink(mShareLinksBean.getLink());
        intent.putExtra("anchorUid", "");
        intent.putExtra("shareInfo", shareInfo);
        startActivity(intent);
    }
}
