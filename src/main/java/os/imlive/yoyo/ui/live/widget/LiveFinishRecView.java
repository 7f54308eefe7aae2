/*
 * Shows one recommended anchor as a square tile with cover, name, city, audience count, PK badge,
 * red-packet badge and tag label. Tapping it opens the live room, or the user's profile when the
 * anchor is not live. `init` must run before `setContent`, because `init` inflates the layout and
 * binds the views that `setContent` fills.
 */
package os.imlive.yoyo.ui.live.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.UserTagImgUtils;

public class LiveFinishRecView extends LinearLayout {
    @BindView(R.id.content_rl)
    public RelativeLayout contentFl;
    @BindView(R.id.item_live_iv_cover)
    public AppCompatImageView itemLiveIvCover;
    @BindView(R.id.tv_tag)
    public AppCompatTextView mTag;
    @BindView(R.id.iv_tag)
    public AppCompatImageView mTagImg;
    @BindView(R.id.tv_city)
    public AppCompatTextView mCity;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.tv_distance)
    public AppCompatTextView tvDistance;
    @BindView(R.id.tv_label)
    public AppCompatTextView mLabel;
    @BindView(R.id.item_live_tv_name)
    public AppCompatTextView itemLiveTvName;
    @BindView(R.id.item_live_tv_number)
    public AppCompatTextView itemLiveTvNumber;
    @BindView(R.id.tv_liveing)
    public AppCompatTextView tvLiveing;
    @BindView(R.id.iv_is_pking)
    public AppCompatImageView mPK;
    @BindView(R.id.rly_red_packet)
    public RelativeLayout rlyRedPacket;
    /**
     * Activity passed to `init`. Click handling uses it to enter the room or start the profile
     * screen.
     */
    public Activity context;

    public LiveFinishRecView(Context context) {
        super(context);
    }

    public LiveFinishRecView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity context, Typeface typeface, int screenWidth) {
        this.context = context;
        // Two tiles share the width less 32 dp. Example: 1080 px at density 3 gives (1080 - 96) /
        // 2 = 492 px for each side.
        int liveWidth = (screenWidth - DensityUtil.dp2px(32)) / 2;
        View view = LayoutInflater.from(this.context).inflate(R.layout.include_live_finish_rec_view, this);
        ButterKnife.bind(view, this);
        // The cast holds only while `content_rl` sits in a `RelativeLayout` in the layout file.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentFl.getLayoutParams();
        layoutParams.width = liveWidth;
        layoutParams.height = liveWidth;
        contentFl.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing when the anchor has no user. The live-room fields are filled only when live is
     * present, as the click handler below also checks.
     */
    public void setContent(Anchor anchor) {
        UserBase userBase = anchor.getUserBase();
        final Live live = anchor.getLive();
        if (userBase == null) {
            return;
        } else {
            if (live != null) {
                ImageLoader.loadRect(FloatingApplication.getInstance(), live.getCover(), itemLiveIvCover, 10, R.mipmap.default_live_bg);
            }
            if (anchor.getUserBase() != null && anchor.getUserBase().getName() != null) {
                itemLiveTvName.setText(anchor.getUserBase().getName());
            }
            // An empty or null city shows the default location string.
            if (TextUtils.isEmpty(anchor.getCity())) {
                mCity.setText(getResources().getString(R.string.location_default));
            } else {
                mCity.setText(anchor.getCity());
                anchor.getCity();
            }
            // When `live` is null, the views in this block keep whatever they showed before.
            if (live != null) {
            itemLiveTvNumber.setText("" + live.getAudienceCount());
            // The PK badge appears only for a positive live id that is in a PK.
            if (live.getLiveId() > 0) {
                if (live.isPk()) {
                    mPK.setVisibility(VISIBLE);
                } else {
                    mPK.setVisibility(GONE);
                }
            } else {
                mPK.setVisibility(GONE);
            }
            itemLiveTvNumber.setText("" + live.getAudienceCount());
            // The badge is hidden first, then shown only when the live has a red packet.
            rlyRedPacket.setVisibility(INVISIBLE);
            UserTagImgUtils.setLabel(mTag, this.mTagImg, live.getBaseTag(), anchor.getUserBase().getUid());
            if (anchor.getLive().isRedpack()) {
                rlyRedPacket.setVisibility(VISIBLE);
            } else {
                rlyRedPacket.setVisibility(INVISIBLE);
            }
            // The free-text tag shows only when there is no base tag; with a base tag, `setLabel`
            // above fills the tag views.
            if (TextUtils.isEmpty(live.getTag())) {
                mLabel.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(live.getBaseTag())) {
                    mLabel.setVisibility(View.VISIBLE);
                    mLabel.setText(live.getTag());
                } else {
                    mLabel.setVisibility(View.GONE);
                }
            }
            }
            // The listener captures this call's `live` and `userBase`, so calling `setContent`
            // again replaces the target.
            contentFl.setOnClickListener(v -> {
                if (live != null) {
                    EnterLiveUtils.enterLivePlay(context, anchor);
                } else {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("uid", userBase.getUid());
                    context.startActivity(intent);
                }
            });
        }
    }


}
