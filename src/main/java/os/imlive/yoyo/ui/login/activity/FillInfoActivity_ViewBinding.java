/*
 * Binds FillInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, stores six views into the target's fields, and routes
 * clicks on nine views to onViewClicked through debouncing listeners. It keeps its own reference
 * to each clicked view so unbind can detach the listeners. Unbind then clears the target's fields
 * and may run only once.
 */
package os.imlive.yoyo.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MyEditText;

public class FillInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees this and throws.
     */
    public FillInfoActivity target;

    /**
     * Each of the nine view fields holds one clickable view found in the constructor, kept only so
     * unbind can remove its listener.
     */
    public View view7f0a009f;

    public View view7f0a0190;

    public View view7f0a038a;

    public View view7f0a0087;

    public View view7f0a0066;

    public View view7f0a055c;

    public View view7f0a0412;

    public View view7f0a0338;

    public View view7f0a0337;

    @UiThread
    public FillInfoActivity_ViewBinding(FillInfoActivity target) {
        // Binds against the window's decor view, so every id in the activity's content is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillInfoActivity_ViewBinding(final FillInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted field description when the id is missing or the
        // view has another type, so layout changes must keep these ids and types.
        target.fillProfileIvAvatar = Utils.findRequiredViewAsType(source, R.id.fill_profile_iv_avatar, "field 'fillProfileIvAvatar'", AppCompatImageView.class);
        target.addPhotoImg = Utils.findRequiredViewAsType(source, R.id.add_photo_img, "field 'addPhotoImg'", AppCompatImageView.class);
        target.nickEt = Utils.findRequiredViewAsType(source, R.id.nick_et, "field 'nickEt'", MyEditText.class);
        // The birthday, female and male views serve both as fields and as click targets. They are
        // found once, cast into the target field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthdayTv' and method 'onViewClicked'");
        target.birthdayTv = Utils.castView(view, R.id.birthday_tv, "field 'birthdayTv'", AppCompatTextView.class);
        view7f0a009f = view;
        // Every listener forwards to the single onViewClicked, which dispatches on the view id.
        // Debouncing drops a repeated click that arrives while the previous one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.female_tv, "field 'femaleTv' and method 'onViewClicked'");
        target.femaleTv = Utils.castView(view, R.id.female_tv, "field 'femaleTv'", AppCompatTextView.class);
        view7f0a0190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.male_tv, "field 'maleTv' and method 'onViewClicked'");
        target.maleTv = Utils.castView(view, R.id.male_tv, "field 'maleTv'", AppCompatTextView.class);
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views are click targets only; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        view7f0a0087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_photo_fl, "method 'onViewClicked'");
        view7f0a0066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_app_tv, "method 'onViewClicked'");
        view7f0a055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onViewClicked'");
        view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_random_nick_name, "method 'onViewClicked'");
        view7f0a0338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_random_avatar, "method 'onViewClicked'");
        view7f0a0337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FillInfoActivity target = this.target;
        // Capturing target first and then nulling this.target makes a second call throw instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fillProfileIvAvatar = null;
        target.addPhotoImg = null;
        target.nickEt = null;
        target.birthdayTv = null;
        target.femaleTv = null;
        target.maleTv = null;

        // The listeners are removed so the bound views stop holding anonymous classes that
        // reference the activity.
        view7f0a009f.setOnClickListener(null);
        view7f0a009f = null;
        view7f0a0190.setOnClickListener(null);
        view7f0a0190 = null;
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
        view7f0a0066.setOnClickListener(null);
        view7f0a0066 = null;
        view7f0a055c.setOnClickListener(null);
        view7f0a055c = null;
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
        view7f0a0338.setOnClickListener(null);
        view7f0a0338 = null;
        view7f0a0337.setOnClickListener(null);
        view7f0a0337 = null;
    }
}
