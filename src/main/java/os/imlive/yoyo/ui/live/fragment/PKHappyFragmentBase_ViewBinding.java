/*
 * Connects a PKHappyFragmentBase to its inflated layout. The constructor finds the question icon,
 * close icon, tab strip and pager by id, assigns them to the target, and sends clicks on both
 * icons to target.onViewClicked, which tells them apart by view id. unbind nulls the fields,
 * detaches both listeners and may run only once.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class PKHappyFragmentBase_ViewBinding implements Unbinder {

    public PKHappyFragmentBase target;

    public View view7f0a02bc;

    public View view7f0a028b;

    @UiThread
    public PKHappyFragmentBase_ViewBinding(final PKHappyFragmentBase target, View source) {
        this.target = target;

        View view;
        // Both icons share onViewClicked, and the switch on getId there decides between showing
        // the rules and dismissing.
        view = Utils.findRequiredView(source, R.id.iv_question, "field 'mQuestionIv' and method 'onViewClicked'");
        target.mQuestionIv = Utils.castView(view, R.id.iv_question, "field 'mQuestionIv'", AppCompatImageView.class);
        // Each clickable view is held in its own field so unbind can remove its listener.
        view7f0a02bc = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the rules
        // dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onViewClicked'");
        target.mCloseIv = Utils.castView(view, R.id.iv_close, "field 'mCloseIv'", AppCompatImageView.class);
        view7f0a028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabSl = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'mTabSl'", SlidingScaleTabLayout.class);
        target.mPagerVpr = Utils.findRequiredViewAsType(source, R.id.vp_live_list, "field 'mPagerVpr'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PKHappyFragmentBase target = this.target;
        // The target is nulled first, so any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionIv = null;
        target.mCloseIv = null;
        target.mTabSl = null;
        target.mPagerVpr = null;

        // Listeners are removed after the target fields are cleared, using the references saved in
        // the constructor.
        view7f0a02bc.setOnClickListener(null);
        view7f0a02bc = null;
        view7f0a028b.setOnClickListener(null);
        view7f0a028b = null;
    }
}
