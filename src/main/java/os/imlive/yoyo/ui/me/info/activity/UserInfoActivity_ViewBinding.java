/*
 * Binds the user-profile screen's views into fields of UserInfoActivity and sends clicks on eleven
 * of them to its onViewClicked(View) method. The constructor looks up each view by resource id
 * under a root view and casts it to the field's declared type. It also keeps each clickable view
 * in its own field here, so that unbind can later remove the listener without searching again.
 * unbind nulls every bound activity field and every listener, and it may run only once per
 * instance; a second call throws.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.noober.background.view.BLTextView;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MySwipeRefreshLayout;
import os.imlive.yoyo.ui.widget.banner.UserPhotoViewPager;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled and cleared; unbind sets this to null, and a null value
     * is how a cleared binding is recognised.
     */
    public UserInfoActivity target;

    /**
     * Each ClickView field holds the exact view that received a listener, so unbind can detach it
     * directly; chatFmClickView is the only one with no matching activity field.
     */
    public View moreImgClickView;
    public View backImgClickView;
    public View liveImgClickView;
    public View enterLiveRoomClickView;
    public View followCountTvClickView;
    public View followCountUnitTvClickView;
    public View fansCountTvClickView;
    public View fansCountUnitTvClickView;
    public View rankLlClickView;
    public View followFmClickView;
    public View chatFmClickView;

    /**
     * Searches the activity's window decor view, so every id must be somewhere in the content
     * hierarchy already set on the activity, or the required lookups throw.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable id: the view is found untyped, cast into the activity field,
        // kept in a ClickView field, then given a listener, so all three refer to the same object.
        View view;
        // The description string is used only in the exception message when the id is missing or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.more_img, "field 'moreImg' and method 'onViewClicked'");
        target.moreImg = Utils.castView(view, R.id.more_img, "field 'moreImg'", AppCompatImageView.class);
        moreImgClickView = view;
        // The debouncing listener ignores a click that arrives before the reset posted after an
        // earlier click has run, which stops one quick double tap from running onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked, so the activity must tell the
                // sources apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler take the one-step typed lookup and need no ClickView
        // field.
        target.infoRefresh = Utils.findRequiredViewAsType(source, R.id.info_refresh, "field 'infoRefresh'", MySwipeRefreshLayout.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        // The back button follows the same four steps as more_img, and both end up in the shared
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", AppCompatImageView.class);
        backImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomOperationLl = Utils.findRequiredViewAsType(source, R.id.bottom_operation_ll, "field 'bottomOperationLl'", LinearLayout.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.photo_album, "field 'photoAlbum'", UserPhotoViewPager.class);
        target.myPageControlView = Utils.findRequiredViewAsType(source, R.id.myPageControlView, "field 'myPageControlView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.live_img, "field 'liveImg' and method 'onViewClicked'");
        target.liveImg = Utils.castView(view, R.id.live_img, "field 'liveImg'", SimpleDraweeView.class);
        liveImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter_live_room, "field 'mEnterLiveRoom' and method 'onViewClicked'");
        target.mEnterLiveRoom = Utils.castView(view, R.id.tv_enter_live_room, "field 'mEnterLiveRoom'", BLTextView.class);
        enterLiveRoomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // contentFl, nameTv and the other text and image fields below are display-only, so they
        // get no listener and need no cleanup beyond being nulled.
        target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
        target.genderImg = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'genderImg'", AppCompatImageView.class);
        target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", AppCompatTextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", AppCompatTextView.class);
        // The follow count and its unit label get separate listeners, so a tap on either reaches
        // onViewClicked, with different ids in v.
        view = Utils.findRequiredView(source, R.id.follow_count_tv, "field 'followCountTv' and method 'onViewClicked'");
        target.followCountTv = Utils.castView(view, R.id.follow_count_tv, "field 'followCountTv'", AppCompatTextView.class);
        followCountTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_count_unit_tv, "field 'followCountUnitTv' and method 'onViewClicked'");
        target.followCountUnitTv = Utils.castView(view, R.id.follow_count_unit_tv, "field 'followCountUnitTv'", AppCompatTextView.class);
        followCountUnitTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fans count and its unit follow the same pairing as the follow count views above.
        view = Utils.findRequiredView(source, R.id.fans_count_tv, "field 'fansCountTv' and method 'onViewClicked'");
        target.fansCountTv = Utils.castView(view, R.id.fans_count_tv, "field 'fansCountTv'", AppCompatTextView.class);
        fansCountTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_count_unit_tv, "field 'fansCountUnitTv' and method 'onViewClicked'");
        target.fansCountUnitTv = Utils.castView(view, R.id.fans_count_unit_tv, "field 'fansCountUnitTv'", AppCompatTextView.class);
        fansCountUnitTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", AppCompatTextView.class);
        target.contributionHeadImg1 = Utils.findRequiredViewAsType(source, R.id.contribution_head_img1, "field 'contributionHeadImg1'", AppCompatImageView.class);
        target.contributionHeadImg2 = Utils.findRequiredViewAsType(source, R.id.contribution_head_img2, "field 'contributionHeadImg2'", AppCompatImageView.class);
        target.contributionHeadImg3 = Utils.findRequiredViewAsType(source, R.id.contribution_head_img3, "field 'contributionHeadImg3'", AppCompatImageView.class);
        // The rank row and followFm are laid out as containers, but they are bound for clicks in
        // the same way as the text and image views.
        view = Utils.findRequiredView(source, R.id.rank_ll, "field 'rankLl' and method 'onViewClicked'");
        target.rankLl = Utils.castView(view, R.id.rank_ll, "field 'rankLl'", LinearLayoutCompat.class);
        rankLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.follow_fm, "field 'followFm' and method 'onViewClicked'");
        target.followFm = Utils.castView(view, R.id.follow_fm, "field 'followFm'", FrameLayout.class);
        followFmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // emptyView is bound as a plain View with no cast, so any view type with this id is
        // accepted.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.mLiangNum = Utils.findRequiredViewAsType(source, R.id.tv_liang_num, "field 'mLiangNum'", AppCompatTextView.class);
        target.mLiangTagLayout = Utils.findRequiredViewAsType(source, R.id.liang_tag_layout, "field 'mLiangTagLayout'", LinearLayoutCompat.class);
        target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rv_table_list, "field 'rvTableList'", RecyclerView.class);
        // chat_fm is bound for clicks only; no activity field receives it, so the activity can
        // reach it only through v in onViewClicked.
        view = Utils.findRequiredView(source, R.id.chat_fm, "method 'onViewClicked'");
        chatFmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, so each
        // binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets marks the binding as used even if a later step
        // throws.
        this.target = null;

        // After these resets the activity's view fields read null, so any code touching them after
        // unbind must handle null.
        target.moreImg = null;
        target.infoRefresh = null;
        target.titleRl = null;
        target.backImg = null;
        target.bottomOperationLl = null;
        target.headImg = null;
        target.photoAlbum = null;
        target.myPageControlView = null;
        target.liveImg = null;
        target.mEnterLiveRoom = null;
        target.contentFl = null;
        target.nameTv = null;
        target.genderImg = null;
        target.uidTv = null;
        target.locationTv = null;
        target.followCountTv = null;
        target.followCountUnitTv = null;
        target.fansCountTv = null;
        target.fansCountUnitTv = null;
        target.aboutTv = null;
        target.contributionHeadImg1 = null;
        target.contributionHeadImg2 = null;
        target.contributionHeadImg3 = null;
        target.rankLl = null;
        target.incomeTv = null;
        target.coinTv = null;
        target.followFm = null;
        target.emptyView = null;
        target.mLiangNum = null;
        target.mLiangTagLayout = null;
        target.rvTableList = null;

        // Each anonymous listener captures target, so removing them stops a view that outlives the
        // activity from keeping it reachable, and stops later clicks from reaching onViewClicked.
        moreImgClickView.setOnClickListener(null);
        moreImgClickView = null;
        backImgClickView.setOnClickListener(null);
        backImgClickView = null;
        liveImgClickView.setOnClickListener(null);
        liveImgClickView = null;
        enterLiveRoomClickView.setOnClickListener(null);
        enterLiveRoomClickView = null;
        followCountTvClickView.setOnClickListener(null);
        followCountTvClickView = null;
        followCountUnitTvClickView.setOnClickListener(null);
        followCountUnitTvClickView = null;
        fansCountTvClickView.setOnClickListener(null);
        fansCountTvClickView = null;
        fansCountUnitTvClickView.setOnClickListener(null);
        fansCountUnitTvClickView = null;
        rankLlClickView.setOnClickListener(null);
        rankLlClickView = null;
        followFmClickView.setOnClickListener(null);
        followFmClickView = null;
        // chatFmClickView is cleared last, like the others, and is never nulled on the activity
        // side because it has no field there.
        chatFmClickView.setOnClickListener(null);
        chatFmClickView = null;
    }
}
