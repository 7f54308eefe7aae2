/*
 * Connects a PKContributionFragmentBase to its inflated layout. The constructor finds the close
 * icon, tab strip and pager by id, writes them into the target's fields, and sends close clicks to
 * target.onViewClicked. unbind reverses all of this, and it may be called only once per binding.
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

public class PKContributionFragmentBase_ViewBinding implements Unbinder {

    public PKContributionFragmentBase target;

    public View view7f0a028b;

    @UiThread
    public PKContributionFragmentBase_ViewBinding(final PKContributionFragmentBase target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so a layout
        // without these views fails as soon as it is bound.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onViewClicked'");
        target.mCloseIv = Utils.castView(view, R.id.iv_close, "field 'mCloseIv'", AppCompatImageView.class);
        // The close view is kept here so unbind can detach its listener after the target fields
        // have been nulled.
        view7f0a028b = view;
        // A debouncing listener drops rapid repeat taps, so a double tap does not run dismiss
        // twice.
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
        PKContributionFragmentBase target = this.target;
        // The target is cleared first, so a second unbind hits this check and throws instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseIv = null;
        target.mTabSl = null;
        target.mPagerVpr = null;

        view7f0a028b.setOnClickListener(null);
        view7f0a028b = null;
    }
}
