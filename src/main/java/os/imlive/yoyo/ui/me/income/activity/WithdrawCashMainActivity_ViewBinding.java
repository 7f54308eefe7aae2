/*
 * Connects WithdrawCashMainActivity's four TextView fields to their views and sends clicks on six
 * ids to its onViewClicked. The constructor looks up each id under the source view and keeps every
 * clickable view in its own field, so unbind can later detach its listener. After unbind clears
 * the target reference and fields, a second call throws.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class WithdrawCashMainActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    public WithdrawCashMainActivity target;
    /**
     * tip_tv is both a bound field and a click target, so this holds the same view as
     * target.tipTv.
     */
    public View tipTvView;

    public View backImgView;
    public View detailTvView;

    public View withdrawCashTvView;
    public View exchangeDiamondTvView;
    public View withdrawCashDecTvView;

    @UiThread
    public WithdrawCashMainActivity_ViewBinding(final WithdrawCashMainActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawCashMainActivity_ViewBinding(final WithdrawCashMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tip_tv, "field 'tipTv' and method 'onViewClicked'");
        target.tipTv = Utils.castView(view, R.id.tip_tv, "field 'tipTv'", TextView.class);
        tipTvView = view;
        // Debouncing keeps a quick double tap from being delivered twice, which would start two
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.glamourAccountTv = Utils.findRequiredViewAsType(source, R.id.glamour_account_tv, "field 'glamourAccountTv'", TextView.class);
        target.canWithdrawTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_tv, "field 'canWithdrawTv'", TextView.class);
        target.canWithdrawTodayTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_today_tv, "field 'canWithdrawTodayTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_tv, "method 'onViewClicked'");
        detailTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_cash_tv, "method 'onViewClicked'");
        withdrawCashTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_diamond_tv, "method 'onViewClicked'");
        exchangeDiamondTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_cash_dec_tv, "method 'onViewClicked'");
        withdrawCashDecTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        WithdrawCashMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tipTv = null;
        target.glamourAccountTv = null;
        target.canWithdrawTv = null;
        target.canWithdrawTodayTv = null;
        // Removing each listener drops the anonymous listener's reference to the activity.
        tipTvView.setOnClickListener(null);
        tipTvView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        detailTvView.setOnClickListener(null);
        detailTvView = null;
        withdrawCashTvView.setOnClickListener(null);
        withdrawCashTvView = null;
        exchangeDiamondTvView.setOnClickListener(null);
        exchangeDiamondTvView = null;
        withdrawCashDecTvView.setOnClickListener(null);
        withdrawCashDecTvView = null;
    }
}
