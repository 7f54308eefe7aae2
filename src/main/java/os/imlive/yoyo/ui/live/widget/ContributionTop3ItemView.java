/*
 * Shows one podium slot of a contribution ranking: an avatar, a rank badge, a name and a formatted
 * count, or a placeholder when the slot is empty. A parent calls init once with the slot position,
 * which inflates the layout, finds the child views and sets the badge. The parent then calls
 * setUserInfo whenever the ranking changes. The stored PKContribution is shared with the avatar
 * click listener, so a tap opens the profile of whoever the last setUserInfo call showed.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.RelationViewModel;

public class ContributionTop3ItemView extends LinearLayout {
    public AppCompatImageView head_img;
    public AppCompatImageView rank_head_img;
    public TextView name_tv;
    public TextView tv_help_courage;
    public AppCompatTextView mTvFire;
    public AppCompatImageView mIvFire;
    public int rankType;
    public FragmentActivity context;
    public long myUid;
    public RelationViewModel mRelationViewModel;
    /**
     * Last entry passed to setUserInfo, read by the avatar click listener at tap time; null means
     * an empty slot.
     */
    public PKContribution info;

    public ContributionTop3ItemView(Context context) {
        super(context);
    }

    /**
     * Must run before setUserInfo, since that method uses context and the child views found here;
     * position picks the badge.
     */
    public void init(FragmentActivity context, int position, long myUid) {
        this.context = context;
        this.myUid = myUid;
        mRelationViewModel = new ViewModelProvider(context).get(RelationViewModel.class);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.include_contribution_top3_item, this);
        head_img = findViewById(R.id.head_img);
        rank_head_img = findViewById(R.id.rank_head_img);
        name_tv = findViewById(R.id.name_tv);
        mTvFire = findViewById(R.id.tv_fire);
        mIvFire = findViewById(R.id.iv_fire);
        tv_help_courage = findViewById(R.id.tv_help_courage);
        // Positions 1 and 2 get their own badge and any other value falls to the third, so a
        // position of 5 shows the third-place icon.
        if (position == 1) {
            rank_head_img.setImageResource(R.mipmap.icon_contribution_1);
        } else if (position == 2) {
            rank_head_img.setImageResource(R.mipmap.icon_contribution_2);
        } else {
            rank_head_img.setImageResource(R.mipmap.icon_contribution_3);
        }

        // The listener checks info on each tap, so taps on an empty slot do nothing.
        head_img.setOnClickListener(v -> {
            if (info != null && info.getUser() != null) {
                Intent intent = new Intent(this.context, UserInfoActivity.class);
                intent.putExtra("uid", info.getUser().getUid());
                this.context.startActivity(intent);
            }
        });
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setUserInfo(PKContribution info) {
        // The font is read from assets again on every call.
        mTvFire.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-BoldItalic.otf"));
        this.info = info;
        // A null entry and an entry without a user both take the placeholder branch, which resets
        // the avatar, shows fixed text in a muted color and swaps the count icon for the help
        // label.
        if (info != null && info.getUser() != null) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(), info.getUser().getAvatar(), head_img, R.drawable.comm_head_round);
            // A null name shows as empty text.
            name_tv.setText(info.getUser().getName() == null ? "" : info.getUser().getName());
            name_tv.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.main_text_color));
            mTvFire.setText(NumberFormater.format(info.getCount()));
            tv_help_courage.setVisibility(GONE);
            mIvFire.setVisibility(VISIBLE);
        } else {
            head_img.setImageResource(R.drawable.comm_head_round);
            name_tv.setText("虚位以待");
            name_tv.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.color_69));
            tv_help_courage.setVisibility(VISIBLE);
            mIvFire.setVisibility(GONE);
        }
    }

    /**
     * Layout inflation uses this two-argument form, as when the header layout declares these
     * items.
     */
    public ContributionTop3ItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
