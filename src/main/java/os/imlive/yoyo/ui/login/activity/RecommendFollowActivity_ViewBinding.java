/*
 * Wires the recommendation screen's views by hand. It looks up the grid and the enter button under
 * a root view, points the activity's rv field at the grid, and routes enter-button clicks to
 * onViewClicked through a debouncing listener, so quick repeat taps are dropped. unbind reverses
 * this and may be called only once.
 */
package os.imlive.yoyo.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class RecommendFollowActivity_ViewBinding implements Unbinder {
    public RecommendFollowActivity target;

    public View enterButtonView;

    @UiThread
    public RecommendFollowActivity_ViewBinding(RecommendFollowActivity target) {
        // The activity window's decor view is the root that views are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendFollowActivity_ViewBinding(final RecommendFollowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or of a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.enter_btn, "method 'onViewClicked'");
        enterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFollowActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;

        // The button is kept so its listener can be detached here.
        enterButtonView.setOnClickListener(null);
        enterButtonView = null;
    }
}
