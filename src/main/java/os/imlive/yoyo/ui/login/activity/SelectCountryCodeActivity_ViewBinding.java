/*
 * Binds the country picker's list and letter bar to the activity's fields and routes clicks on the
 * back icon to onViewClicked through a debouncing listener, so quick repeat taps are dropped. The
 * back view is kept so unbind can detach its listener. unbind also clears the activity's view
 * fields and may run only once; a second call throws.
 */
package os.imlive.yoyo.ui.login.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MyLetterListView;

public class SelectCountryCodeActivity_ViewBinding implements Unbinder {
    public SelectCountryCodeActivity target;
    public View selectCountryBackView;

    @UiThread
    public SelectCountryCodeActivity_ViewBinding(SelectCountryCodeActivity target) {
        // Views are searched for under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCountryCodeActivity_ViewBinding(final SelectCountryCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or not of the expected class.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.countryLetter = Utils
                .findRequiredViewAsType(source, R.id.country_letter, "field 'countryLetter'", MyLetterListView.class);
        view = Utils.findRequiredView(source, R.id.select_country_iv_back, "method 'onViewClicked'");
        selectCountryBackView = view;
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
        SelectCountryCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind hits the check above.
        this.target = null;

        target.listView = null;
        target.countryLetter = null;

        selectCountryBackView.setOnClickListener(null);
        selectCountryBackView = null;
    }
}
