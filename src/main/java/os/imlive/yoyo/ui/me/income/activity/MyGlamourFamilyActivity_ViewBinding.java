/*
 * Connects MyGlamourFamilyActivity's view fields and click handler to the views of a layout, and
 * undoes that on unbind. The constructor looks up each required view in the source view and
 * assigns it to the activity field. For the six clickable ids it installs a listener that forwards
 * to onViewClicked, and keeps those six views here so unbind can detach them. unbind clears
 * everything once and refuses a second call.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MyGlamourFamilyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    public MyGlamourFamilyActivity target;

    /**
     * These six views are held only so unbind can remove their listeners. Four of them have no
     * matching field on the activity.
     */
    public View withdrawBtnClick;
    public View inviteDetailClick;
    public View backImgClick;
    public View glamourDetailClick;
    public View tvIncomesGuildClick;
    public View exchangeGoldClick;

    @UiThread
    public MyGlamourFamilyActivity_ViewBinding(MyGlamourFamilyActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGlamourFamilyActivity_ViewBinding(final MyGlamourFamilyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.glamourTypeTv = Utils.findRequiredViewAsType(source, R.id.glamour_type_tv, "field 'glamourTypeTv'", AppCompatTextView.class);
        target.glamourTypeRemainTv = Utils.findRequiredViewAsType(source, R.id.glamour_type_remain_tv, "field 'glamourTypeRemainTv'", AppCompatTextView.class);
        target.glamourTypeRemainValueTv = Utils.findRequiredViewAsType(source, R.id.glamour_type_remain_value_tv, "field 'glamourTypeRemainValueTv'", AppCompatTextView.class);
        // The withdraw button is both a field and a click target, so it is found once and the one
        // view serves both roles.
        View view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onViewClicked'");
        target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
        withdrawBtnClick = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending,
        // so a quick double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.glamourTypeLl = Utils.findRequiredViewAsType(source, R.id.glamour_type_ll, "field 'glamourTypeLl'", LinearLayout.class);
        target.canWithdrawTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_tv, "field 'canWithdrawTv'", TextView.class);
        target.canWithdrawTodayTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_today_tv, "field 'canWithdrawTodayTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invite_detail_tv, "field 'inviteDetailTv' and method 'onViewClicked'");
        target.inviteDetailTv = Utils.castView(view, R.id.invite_detail_tv, "field 'inviteDetailTv'", TextView.class);
        inviteDetailClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This view is required even though only type 2 fills it, so the layout must always
        // contain family_incomes_tv.
        target.familyIncomesTv = Utils.findRequiredViewAsType(source, R.id.family_incomes_tv, "field 'familyIncomesTv'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        // Click-only view: no activity field is assigned from it.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.glamour_detail_tv, "method 'onViewClicked'");
        glamourDetailClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_incomes_guild, "method 'onViewClicked'");
        tvIncomesGuildClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_gold_tv, "method 'onViewClicked'");
        exchangeGoldClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before nulling the field, so the clearing below can still
        // reach the activity.
        MyGlamourFamilyActivity target = this.target;
        // A second unbind throws instead of trying to clear views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.glamourTypeTv = null;
        target.glamourTypeRemainTv = null;
        target.glamourTypeRemainValueTv = null;
        target.withdrawBtn = null;
        target.glamourTypeLl = null;
        target.canWithdrawTv = null;
        target.canWithdrawTodayTv = null;
        target.inviteDetailTv = null;
        target.familyIncomesTv = null;
        target.tvWechat = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        withdrawBtnClick.setOnClickListener(null);
        withdrawBtnClick = null;
        inviteDetailClick.setOnClickListener(null);
        inviteDetailClick = null;
        backImgClick.setOnClickListener(null);
        backImgClick = null;
        glamourDetailClick.setOnClickListener(null);
        glamourDetailClick = null;
        tvIncomesGuildClick.setOnClickListener(null);
        tvIncomesGuildClick = null;
        exchangeGoldClick.setOnClickListener(null);
        exchangeGoldClick = null;
    }
}
