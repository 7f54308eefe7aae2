/*
 * Fills the view fields of ShareRedPacketDialog from the inflated layout and routes clicks on ten
 * views to its onClick. The constructor, run by ButterKnife.bind, assigns ten typed fields
 * directly on the target, three of which are also clickable. It attaches a debouncing listener to
 * each clickable view and keeps those views in its own fields. unbind reverses both steps: it
 * nulls the target's view fields and detaches and forgets every listener, and a second call
 * throws.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class ShareRedPacketDialog_ViewBinding implements Unbinder {

    /**
     * The dialog being bound. unbind clears it, and a null value marks the binding as released.
     */
    public ShareRedPacketDialog target;
    /**
     * Click-target views held only so unbind can remove their listeners. rlyShareView, ivSaveView
     * and shareLinkView are the same objects stored in the target's fields.
     */
    public View rlyShareView;
    public View ivSaveView;
    public View shareLinkView;
    public View llyShareBottomView;
    public View llyViewView;
    public View shareWxView;
    public View sharePyqView;
    public View shareQqView;
    public View shareQzView;
    public View sharePosterView;

    @UiThread
    public ShareRedPacketDialog_ViewBinding(final ShareRedPacketDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class, so the layout and the field types must agree.
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.ivGallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery, "field 'ivGallery'", ImageView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        // For views that are both a field and a click target, the view is looked up once and then
        // cast, so the field and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.rly_share, "field 'rlyShare' and method 'onClick'");
        target.rlyShare = Utils.castView(view, R.id.rly_share, "field 'rlyShare'", RelativeLayout.class);
        rlyShareView = view;
        // Every listener forwards to the same target.onClick, which tells the views apart by their
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onClick'");
        target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
        ivSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlyPoster = Utils.findRequiredViewAsType(source, R.id.rly_poster, "field 'rlyPoster'", RelativeLayout.class);
        target.llyFirst = Utils.findRequiredViewAsType(source, R.id.lly_first, "field 'llyFirst'", LinearLayoutCompat.class);
        target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.share_link_tv, "field 'shareLinkTv' and method 'onClick'");
        target.shareLinkTv = Utils.castView(view, R.id.share_link_tv, "field 'shareLinkTv'", AppCompatTextView.class);
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // lly_share_bottom and lly_view are not fields of the dialog; they are only click targets.
        view = Utils.findRequiredView(source, R.id.lly_share_bottom, "method 'onClick'");
        llyShareBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_view, "method 'onClick'");
        llyViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wx_tv, "method 'onClick'");
        shareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_pyq_tv, "method 'onClick'");
        sharePyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_tv, "method 'onClick'");
        shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qz_tv, "method 'onClick'");
        shareQzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_poster_tv, "method 'onClick'");
        sharePosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept because this.target is cleared before the target's fields are
        // reset.
        ShareRedPacketDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields lets the view hierarchy be collected after
        // onDestroyView, and any later read of them in the dialog sees null.
        target.ivGuide = null;
        target.ivCode = null;
        target.ivGallery = null;
        target.civHead = null;
        target.rlyShare = null;
        target.ivSave = null;
        target.rlyPoster = null;
        target.llyFirst = null;
        target.llyBottom = null;
        target.shareLinkTv = null;

        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners capture the target and would otherwise keep it reachable through the views.
        rlyShareView.setOnClickListener(null);
        rlyShareView = null;
        ivSaveView.setOnClickListener(null);
        ivSaveView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
        llyShareBottomView.setOnClickListener(null);
        llyShareBottomView = null;
        llyViewView.setOnClickListener(null);
        llyViewView = null;
        shareWxView.setOnClickListener(null);
        shareWxView = null;
        sharePyqView.setOnClickListener(null);
        sharePyqView = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        shareQzView.setOnClickListener(null);
        shareQzView = null;
        sharePosterView.setOnClickListener(null);
        sharePosterView = null;
    }
}
