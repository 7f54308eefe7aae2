/*
 * Shows three share-link cards, each with a title, content text and head image, and lets the user
 * select one of them. The selected card gets a solid-line background, 17dp side margins, a 102dp
 * height and an 82dp image, while the other two get dotted backgrounds, 29dp margins, a 92dp
 * height and 72dp images. init inflates and binds the layout and caches pixel sizes and layout
 * params. setContent fills the cards and selects the middle one, and clicks change currentIndex
 * and rerun showShareItem. The selected item is read back through getCurrentShareLinkInfo.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DensityUtil;

public class ShareLinkView extends LinearLayout {
    @BindView(R.id.share_title_tv1)
    public TextView shareTitleTv1;
    @BindView(R.id.share_content_tv1)
    public TextView shareContentTv1;
    @BindView(R.id.head_img1)
    public AppCompatImageView headImg1;
    @BindView(R.id.invite_share_link_ll1)
    public LinearLayout inviteShareLinkLl1;
    @BindView(R.id.share_title_tv2)
    public TextView shareTitleTv2;
    @BindView(R.id.share_content_tv2)
    public TextView shareContentTv2;
    @BindView(R.id.head_img2)
    public AppCompatImageView headImg2;
    @BindView(R.id.invite_share_link_ll2)
    public LinearLayout inviteShareLinkLl2;
    @BindView(R.id.share_title_tv3)
    public TextView shareTitleTv3;
    @BindView(R.id.share_content_tv3)
    public TextView shareContentTv3;
    @BindView(R.id.head_img3)
    public AppCompatImageView headImg3;
    @BindView(R.id.invite_share_link_ll3)
    public LinearLayout inviteShareLinkLl3;
    public Context context;
    /**
     * 0, 1 and 2 pick the first, second and third card. showShareItem treats any value other than
     * 0 or 1 like 2.
     */
    public int currentIndex = 0;
    /**
     * Null until setContent receives a list of at least three items.
     */
    public InviteShareLinkInfo currentShareLinkInfo;
    /**
     * Stays null until setContent accepts a list, and holds that same list object rather than a
     * copy. onViewClicked calls size() on it.
     */
    public List<InviteShareLinkInfo> shareLinkInfoList;

    public ShareLinkView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShareLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public View mView;

    private void init() {
        // With a non-null root, this inflate attaches the layout to this view and returns the
        // root, so mView is this view itself.
        mView = LayoutInflater.from(context).inflate(R.layout.include_invite_share_link, this);
        // Binding has to come before the getLayoutParams calls below, because those read the bound
        // fields.
        ButterKnife.bind(mView, mView);
        mView.setTag(0);
        leftMartin_17 = DensityUtil.dp2px(17);
        leftMartin_29 = DensityUtil.dp2px(29);
        ll_height_92 = DensityUtil.dp2px(92);
        ll_height_102 = DensityUtil.dp2px(102);
        img_height_72 = DensityUtil.dp2px(72);
        img_height_82 = DensityUtil.dp2px(82);
        // These casts hold only while the cards and head images sit inside LinearLayouts in the
        // inflated layout. The same param objects are edited and reassigned in showShareItem
        // rather than created anew.
        ll_lp_1 = (LinearLayout.LayoutParams) inviteShareLinkLl1.getLayoutParams();
        ll_lp_2 = (LinearLayout.LayoutParams) inviteShareLinkLl2.getLayoutParams();
        ll_lp_3 = (LinearLayout.LayoutParams) inviteShareLinkLl3.getLayoutParams();
        head_lp_1 = (LinearLayout.LayoutParams) headImg1.getLayoutParams();
        head_lp_2 = (LinearLayout.LayoutParams) headImg2.getLayoutParams();
        head_lp_3 = (LinearLayout.LayoutParams) headImg3.getLayoutParams();
    }

    /**
     * Each value is the dp size in its name converted once to pixels; for example, leftMartin_17
     * is 17dp.
     */
    public int leftMartin_17, leftMartin_29, ll_height_92, ll_height_102, img_height_72, img_height_82;
    public LinearLayout.LayoutParams ll_lp_1, ll_lp_2, ll_lp_3, head_lp_1, head_lp_2, head_lp_3;

    /**
     * Requires shareLinkInfoList to be set and currentIndex to be within it, since it indexes the
     * list before styling. Every branch restyles all three cards, so nothing from the previous
     * selection survives. setLayoutParams is called again after each edit so the mutated cached
     * params take effect.
     */
    private void showShareItem() {
        currentShareLinkInfo = shareLinkInfoList.get(currentIndex);
        if (currentIndex == 0) {
            inviteShareLinkLl1.setBackgroundResource(R.drawable.bg_share_solid_line);
            inviteShareLinkLl2.setBackgroundResource(R.drawable.bg_share_dotted_line);
            inviteShareLinkLl3.setBackgroundResource(R.drawable.bg_share_dotted_line);
            ll_lp_1.leftMargin = ll_lp_1.rightMargin = leftMartin_17;
            ll_lp_1.height = ll_height_102;
            inviteShareLinkLl1.setLayoutParams(ll_lp_1);
            ll_lp_2.leftMargin = ll_lp_2.rightMargin = leftMartin_29;
            ll_lp_2.height = ll_height_92;
            inviteShareLinkLl2.setLayoutParams(ll_lp_2);
            ll_lp_3.leftMargin = ll_lp_3.rightMargin = leftMartin_29;
            ll_lp_3.height = ll_height_92;
            inviteShareLinkLl3.setLayoutParams(ll_lp_3);
            head_lp_1.width = img_height_82;
            head_lp_1.height = img_height_82;
            headImg1.setLayoutParams(head_lp_1);
            head_lp_2.width = img_height_72;
            head_lp_2.height = img_height_72;
            headImg2.setLayoutParams(head_lp_2);
            head_lp_3.width = img_height_72;
            head_lp_3.height = img_height_72;
            headImg3.setLayoutParams(head_lp_3);
        } else if (currentIndex == 1) {
            inviteShareLinkLl1.setBackgroundResource(R.drawable.bg_share_dotted_line);
            inviteShareLinkLl2.setBackgroundResource(R.drawable.bg_share_solid_line);
            inviteShareLinkLl3.setBackgroundResource(R.drawable.bg_share_dotted_line);
            ll_lp_2.leftMargin = ll_lp_2.rightMargin = leftMartin_17;
            ll_lp_2.height = ll_height_102;
            inviteShareLinkLl2.setLayoutParams(ll_lp_2);
            ll_lp_1.leftMargin = ll_lp_1.rightMargin = leftMartin_29;
            ll_lp_1.height = ll_height_92;
            inviteShareLinkLl1.setLayoutParams(ll_lp_1);
            ll_lp_3.leftMargin = ll_lp_3.rightMargin = leftMartin_29;
            ll_lp_3.height = ll_height_92;
            inviteShareLinkLl3.setLayoutParams(ll_lp_3);
            head_lp_1.width = img_height_72;
            head_lp_1.height = img_height_72;
            headImg1.setLayoutParams(head_lp_1);
            head_lp_2.width = img_height_82;
            head_lp_2.height = img_height_82;
            headImg2.setLayoutParams(head_lp_2);
            head_lp_3.width = img_height_72;
            head_lp_3.height = img_height_72;
            headImg3.setLayoutParams(head_lp_3);
        } else {
            inviteShareLinkLl1.setBackgroundResource(R.drawable.bg_share_dotted_line);
            inviteShareLinkLl2.setBackgroundResource(R.drawable.bg_share_dotted_line);
            inviteShareLinkLl3.setBackgroundResource(R.drawable.bg_share_solid_line);

            ll_lp_3.leftMargin = ll_lp_3.rightMargin = leftMartin_17;
            ll_lp_3.height = ll_height_102;
            inviteShareLinkLl3.setLayoutParams(ll_lp_3);
            ll_lp_2.leftMargin = ll_lp_2.rightMargin = leftMartin_29;
            ll_lp_2.height = ll_height_92;
            inviteShareLinkLl2.setLayoutParams(ll_lp_2);
            ll_lp_1.leftMargin = ll_lp_1.rightMargin = leftMartin_29;
            ll_lp_1.height = ll_height_92;
            inviteShareLinkLl1.setLayoutParams(ll_lp_1);
            head_lp_1.width = img_height_72;
            head_lp_1.height = img_height_72;
            headImg1.setLayoutParams(head_lp_1);
            head_lp_2.width = img_height_72;
            head_lp_2.height = img_height_72;
            headImg2.setLayoutParams(head_lp_2);
            head_lp_3.width = img_height_82;
            head_lp_3.height = img_height_82;
            headImg3.setLayoutParams(head_lp_3);
        }
    }

    public InviteShareLinkInfo getCurrentShareLinkInfo() {
        return currentShareLinkInfo;
    }

    /**
     * The click wiring for this method is set up in ShareLinkView_ViewBinding, not by annotation
     * processing at runtime here.
     */
    @OnClick({R.id.invite_share_link_ll1, R.id.invite_share_link_ll2, R.id.invite_share_link_ll3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_share_link_ll1:
                // Each case checks the list size so that indices 0 to 2 are valid before
                // showShareItem reads the list.
                if (shareLinkInfoList.size() >= 3) {
                    currentIndex = 0;
                    showShareItem();
                }
                break;
            case R.id.invite_share_link_ll2:
                if (shareLinkInfoList.size() >= 3) {
                    currentIndex = 1;
                    showShareItem();
                }
                break;
            case R.id.invite_share_link_ll3:
                if (shareLinkInfoList.size() >= 3) {
                    currentIndex = 2;
                    showShareItem();
                }
                break;
        }
    }

    /**
     * Ignores lists with fewer than three entries and leaves the previous content and list
     * unchanged. Items past index 2 are stored but never shown. Example: a list of five fills the
     * cards from items 0, 1 and 2 and selects item 1.
     */
    public void setContent(List<InviteShareLinkInfo> shareLinkInfoList) {
        if (shareLinkInfoList.size() >= 3) {
            this.shareLinkInfoList = shareLinkInfoList;
            shareContentTv1.setText(shareLinkInfoList.get(0).getShareContent());
            shareContentTv2.setText(this.shareLinkInfoList.get(1).getShareContent());
            shareContentTv3.setText(this.shareLinkInfoList.get(2).getShareContent());
            shareTitleTv1.setText(this.shareLinkInfoList.get(0).getShareTitle());
            shareTitleTv2.setText(this.shareLinkInfoList.get(1).getShareTitle());
            shareTitleTv3.setText(this.shareLinkInfoList.get(2).getShareTitle());
            // Images load through the application instance rather than this view's context.
            ImageLoader.load(FloatingApplication.getInstance(), this.shareLinkInfoList.get(0).getShareImg(), headImg1);
            ImageLoader.load(FloatingApplication.getInstance(), this.shareLinkInfoList.get(1).getShareImg(), headImg2);
            ImageLoader.load(FloatingApplication.getInstance(), this.shareLinkInfoList.get(2).getShareImg(), headImg3);
            // The middle card is selected by default whenever content is set.
            currentIndex = 1;
            showShareItem();
        }
    }

}
