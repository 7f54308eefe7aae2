/*
 * Connects WithdrawCashRecordActivity: it looks up four required views by id under the source and
 * stores them in the activity's fields, and it puts a debouncing listener on back_img that calls
 * the no-argument onViewClicked. unbind nulls those fields, detaches the back listener and throws
 * if called twice.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class WithdrawCashRecordActivity_ViewBinding implements Unbinder {

    public WithdrawCashRecordActivity target;
    /**
     * Kept only so unbind can remove its listener, since back_img is not a field of the activity.
     */
    public View backImgView;

    @UiThread
    public WithdrawCashRecordActivity_ViewBinding(final WithdrawCashRecordActivity target) {
        // Searches ids under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawCashRecordActivity_ViewBinding(final WithdrawCashRecordActivity target, View source) {
        this.target = target;

        View view;
        target.withdrawSlTab = Utils.findRequiredViewAsType(source, R.id.withdraw_sl_tab, "field 'withdrawSlTab'", SlidingScaleTabLayout.class);
        target.totalWithdrawTv = Utils.findRequiredViewAsType(source, R.id.total_withdraw_tv, "field 'totalWithdrawTv'", AppCompatTextView.class);
        target.totalIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalIncomeTv'", AppCompatTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no View, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WithdrawCashRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Null marks the bindings as cleared; the check above makes a second unbind throw.
        this.target = null;
        target.withdrawSlTab = null;
        target.totalWithdrawTv = null;
        target.totalIncomeTv = null;
        target.viewPager = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
