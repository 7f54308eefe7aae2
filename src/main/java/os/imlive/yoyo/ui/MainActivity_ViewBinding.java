/*
 * Binds the main screen's views to fields of a MainActivity and wires clicks on eight views to its
 * single onViewClick method, passing the clicked view. The constructor looks up each view by id
 * under a source view. It also keeps each clickable view in a field of its own, so unbind can
 * later null the activity's fields and detach every listener it installed. Construct it only after
 * the activity's layout is in place, since every lookup is required, and call unbind only once for
 * each binding.
 */
package os.imlive.yoyo.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public MainActivity target;

    /**
     * Each of these eight fields holds a clickable view only so unbind can remove its listener;
     * the main_iv_live and exit_tv views have no activity field and are reachable only through
     * this class.
     */
    public View homeView;
    public View liveView;
    public View msgView;
    public View myView;
    public View youthClickView;
    public View redPacketView;
    public View liveIconView;
    public View exitView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // The findRequired and cast helpers throw IllegalStateException, with the quoted text in
        // the message, when an id is missing or a view has the wrong class; the quoted text is
        // used for nothing else.
        target.mPagerVpr = Utils.findRequiredViewAsType(source, R.id.main_vpr_pager, "field 'mPagerVpr'", ScrollableViewPager.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener share one lookup.
        View view = Utils.findRequiredView(source, R.id.main_cb_home, "field 'mHome' and method 'onViewClick'");
        target.mHome = Utils.castView(view, R.id.main_cb_home, "field 'mHome'", AppCompatCheckBox.class);
        homeView = view;
        // The debouncing listener drops a click that comes before its shared enabled flag is reset
        // by a post to the main thread, so a quick second tap on any bound view during that time
        // is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_cb_live, "field 'mLive' and method 'onViewClick'");
        target.mLive = Utils.castView(view, R.id.main_cb_live, "field 'mLive'", AppCompatCheckBox.class);
        liveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_cb_msg, "field 'mMsg' and method 'onViewClick'");
        target.mMsg = Utils.castView(view, R.id.main_cb_msg, "field 'mMsg'", AppCompatCheckBox.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_cb_my, "field 'mMy' and method 'onViewClick'");
        target.mMy = Utils.castView(view, R.id.main_cb_my, "field 'mMy'", AppCompatCheckBox.class);
        myView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mUnreadCountIv = Utils.findRequiredViewAsType(source, R.id.main_iv_unread_count, "field 'mUnreadCountIv'", AppCompatTextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.youth_view, "field 'youthView' and method 'onViewClick'");
        target.youthView = Utils.castView(view, R.id.youth_view, "field 'youthView'", LinearLayoutCompat.class);
        youthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket' and method 'onViewClick'");
        target.ivRedPacket = Utils.castView(view, R.id.iv_red_packet, "field 'ivRedPacket'", SimpleDraweeView.class);
        redPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Bound only for its click; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.main_iv_live, "method 'onViewClick'");
        liveIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onViewClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local variable before the check, so the method can keep using it after the
        // field is cleared.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so any later unbind call throws at the check above.
        this.target = null;

        target.mPagerVpr = null;
        target.mHome = null;
        target.mLive = null;
        target.mMsg = null;
        target.mMy = null;
        target.mUnreadCountIv = null;
        target.idTv = null;
        target.youthView = null;
        target.ivRedPacket = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep it reachable.
        homeView.setOnClickListener(null);
        homeView = null;
        liveView.setOnClickListener(null);
        liveView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        myView.setOnClickListener(null);
        myView = null;
        youthClickView.setOnClickListener(null);
        youthClickView = null;
        redPacketView.setOnClickListener(null);
        redPacketView = null;
        liveIconView.setOnClickListener(null);
        liveIconView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
