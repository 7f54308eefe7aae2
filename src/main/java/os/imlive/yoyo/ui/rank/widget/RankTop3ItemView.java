/*
 * Fills one podium slot of the rank header with an avatar in a medal frame, a name, up to two
 * labels, a level, rich or gender badge, a score line, a live badge and a follow toggle. A host
 * calls init once to inflate the layout and find the child views. It then calls setRankType and
 * setUserInfo for each entry, because setUserInfo reads rankType and uses those views. An entry
 * that is null, or lacks a user or relation, puts the slot in an empty-seat state. Tapping the
 * avatar opens the profile, and the follow area sends a follow request through RelationViewModel.
 */
package os.imlive.yoyo.ui.rank.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.RelationViewModel;

public class RankTop3ItemView extends LinearLayout {

    /**
     * The host activity, set in init. It starts activities, acts as lifecycle owner for follow
     * responses and serves as context for the label adapter.
     */
    public FragmentActivity context;

    public FrameLayout head_fl;

    public AppCompatImageView head_img,rank_head_img,gender_img,leveImg,ivLevelRich;

    public TextView name_tv, value_tv;

    public SimpleDraweeView fbvLiveIng;

    /**
     * The entry last passed to setUserInfo. The avatar click and the follow toggle read it when
     * tapped, so both act on whichever entry is current at that moment.
     */
    public GiftRank info;

    /**
     * Unit suffixes read from resources in init. goldUnit and luckyUnit come from the same string
     * resource.
     */
    public String glamourUnit, goldUnit,vitalityUnit,luckyUnit;

    /**
     * Chooses the score text and the visible badge in setUserInfo. Type 0 uses glamour units with
     * the level icon, type 1 uses the gap text with the rich icon, type 3 uses vitality units with
     * the gender icon, and any other type uses luckyUnit with the gender icon.
     */
    public int rankType;

    /**
     * The viewer's own uid. When it equals the entry's uid, the follow toggle is hidden.
     */
    public long myUid;

    public RecyclerView rv_table_list;

    public LinearLayoutCompat llFollow;

    public AppCompatTextView tvFollow;

    public AppCompatImageView ivFollow;

    public RelationViewModel mRelationViewModel;



    public RankTop3ItemView(Context context) {
        super(context);
    }

    public RankTop3ItemView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    /**
     * Must run before any other method here, since all of them use the views and fields it sets.
     */
    public void init(FragmentActivity context, int rank,long myUid) {
        this.context = context;
        Resources res = context.getResources();
        this.glamourUnit = res.getString(R.string.glamour);
        this.goldUnit = res.getString(R.string.diamond_unit);
        this.vitalityUnit = res.getString(R.string.vitality);
        this.luckyUnit = res.getString(R.string.diamond_unit);
        this.myUid = myUid;
        // ViewModelProvider keyed on the activity returns the same RelationViewModel for every
        // slot created with that activity.
        mRelationViewModel = new ViewModelProvider(this.context).get(RelationViewModel.class);
        // Inflating with this as parent attaches the layout's children to this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(this.context).inflate(R.layout.include_rank_top3_item, this);
        head_fl = findViewById(R.id.head_fl);
        head_img = findViewById(R.id.head_img);
        rank_head_img = findViewById(R.id.rank_head_img);
        name_tv = findViewById(R.id.name_tv);
        value_tv = findViewById(R.id.value_tv);
        rv_table_list = findViewById(R.id.rv_table_list);
        llFollow=findViewById(R.id.ll_follow);
        tvFollow=findViewById(R.id.tv_follow);
        ivFollow=findViewById(R.id.iv_follow);
        leveImg=findViewById(R.id.level_img);
        ivLevelRich=findViewById(R.id.vip_img);
        fbvLiveIng = findViewById(R.id.fbv_live_ing);
        gender_img=findViewById(R.id.gender_img);
        // Rank 1 gets the larger frame, 85dp around a 72dp avatar. Any other rank gets 76dp around
        // 60dp, and only rank 2 gets the top2 medal, so 3 or any other value shows the top3 medal.
        if (rank == 1) {
            head_fl.getLayoutParams().width = DensityUtil.dp2px2(85);
            head_fl.getLayoutParams().height = DensityUtil.dp2px2(85);
            head_img.getLayoutParams().height = DensityUtil.dp2px2(72);
            head_img.getLayoutParams().width = DensityUtil.dp2px2(72);
            rank_head_img.setImageResource(R.mipmap.icon_rank_top1);
        } else {
            head_fl.getLayoutParams().width = DensityUtil.dp2px2(76);
            head_fl.getLayoutParams().height = DensityUtil.dp2px2(76);
            head_img.getLayoutParams().height = DensityUtil.dp2px2(60);
            head_img.getLayoutParams().width = DensityUtil.dp2px2(60);
            rank_head_img.setImageResource(rank == 2 ? R.mipmap.icon_rank_top2 : R.mipmap.icon_rank_top3);
        }

        // The listener reads info at click time, so the avatar does nothing until setUserInfo has
        // stored an entry that has a user.
        head_img.setOnClickListener(v -> {
            if (info != null && info.getUser() != null) {
                Intent intent = new Intent(this.context, UserInfoActivity.class);
                intent.putExtra("uid", info.getUser().getUid());
                this.context.startActivity(intent);
            }
        });
    }

    /**
     * Shows the badge and gives it a Fresco controller that autoplays the animated asset.
     * setUserInfo calls it for every live entry and builds a new controller each time.
     */
    public void initLiveIngAnim() {
        // animated "live" badge played from the assets
        fbvLiveIng.setVisibility(VISIBLE);
        Uri uri = Uri.parse("asset:///icon_list_play2.webp");
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        fbvLiveIng.setController(controller);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setUserInfo(GiftRank info) {
        this.info = info;
        // Info, its user and its relation must all be non-null to fill the slot. Otherwise the
        // else branch resets every view to the empty seat, so a reused slot keeps nothing from an
        // earlier entry.
        if (this.info != null && this.info.getUser() != null && this.info.getRelation() != null) {
            // The gender string is compared with the enum constant's name, so any other value,
            // null included, gives the male icon.
            boolean isFemale = Gender.female.name().equals(info.getUser().getGender());
            gender_img.setImageResource(isFemale?R.mipmap.lady_icon:R.mipmap.man_icon);
            ImageLoader.loadCircle(FloatingApplication.getInstance(), info.getUser().getAvatar(), head_img, R.drawable.comm_head_round);
            name_tv.setText(this.info.getUser().getName() == null ? "" : this.info.getUser().getName());
            name_tv.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.white));
            if (info.getUser().getListLabel() != null && info.getUser().getListLabel().size() > 0) {
                BaseQuickAdapter<LabelInfo, BaseViewHolder> mLableInfoAdapter = new LabelInfoAdapter(context);
                // At most two labels are shown. A list of five is cut with subList(0, 2), while a
                // list of two is passed as is.
                mLableInfoAdapter.addData(info.getUser().getListLabel().size()>2?info.getUser().getListLabel().subList(0,2):info.getUser().getListLabel());
                LinearLayoutManager linearLayoutManage = new LinearLayoutManager(context);
                linearLayoutManage.setOrientation(RecyclerView.HORIZONTAL);
                rv_table_list.setLayoutManager(linearLayoutManage);
                rv_table_list.setAdapter(mLableInfoAdapter);
            } else {
                // Removing the adapter clears labels left over from an earlier entry when this
                // entry has none.
                rv_table_list.setAdapter(null);
            }
            // Each level icon loads only when its label exists. Otherwise the image view keeps
            // whatever it showed before.
            if(info.getUser().getGlamourLabel()!=null){
                ImageLoader.load(FloatingApplication.getInstance(),info.getUser().getGlamourLabel().getIconUrl(),leveImg);
            }
            if(info.getUser().getRichLabel()!=null) {
                ImageLoader.load(FloatingApplication.getInstance(), info.getUser().getRichLabel().getIconUrl(), ivLevelRich);
            }

            // For type 1, a count of 0 gives empty text, and any other count gives the fixed
            // prefix, the formatted count and goldUnit. Other types give the formatted count plus
            // a unit: for example, type 2 with count 1500 gives NumberFormater's form of 1500
            // followed by luckyUnit.
            if (rankType == 1) {
                if(info.getCount()==0){
                    this.value_tv.setText("");
                }else {
                    this.value_tv.setText(new StringBuilder("落后").append(NumberFormater.format(info.getCount())).append(goldUnit).toString());
                }
            } else {
                this.value_tv.setText(
                        new StringBuilder()
                                .append(NumberFormater.format(info.getCount()))
                                .append(rankType==0?glamourUnit:rankType==3?vitalityUnit:luckyUnit)
                                .toString());
            }
            // All three badges are hidden first, so exactly one is visible after the switch.
            leveImg.setVisibility(GONE);
            ivLevelRich.setVisibility(GONE);
            gender_img.setVisibility(GONE);
            switch (rankType){
                case 0:
                    leveImg.setVisibility(VISIBLE);
                    break;
                case 1:
                    ivLevelRich.setVisibility(VISIBLE);
                    break;
                default:
                    gender_img.setVisibility(VISIBLE);
                    break;
            }

            // The follow button reflects the current relation whether or not the user is live.
            llFollow.setVisibility(VISIBLE);
            // Any non-null live value starts the badge animation, and null hides the badge.
            if (this.info.getLive() != null) {
                initLiveIngAnim();
            } else {
                fbvLiveIng.clearAnimation();
                fbvLiveIng.setVisibility(GONE);
            }
                // The viewer's own entry hides the toggle. Any other entry shows either the
                // followed style (no background, check icon) or the unfollowed style (stroked
                // background, no icon).
                if(info.getUser().getUid()==myUid) {
                    llFollow.setVisibility(GONE);
                }else {
                    llFollow.setVisibility(VISIBLE);

                    if(this.info.getRelation().follow()){
                        llFollow.setBackground(null);
                        ivFollow.setVisibility(VISIBLE);
                        tvFollow.setText(R.string.hasFollow);
                        tvFollow.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.color_99FFFFFF));
                    }else{
                        ivFollow.setVisibility(GONE);
                        llFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_white_stroke));
                        tvFollow.setText(R.string.following);
                        tvFollow.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.white));
                    }
                }

            // The flag is negated at click time, so each tap requests the opposite of the state
            // stored by setUserInfo or by the last successful response.
            llFollow.setOnClickListener(v->{
                relationOperation(!this.info.getRelation().follow());
            });
        } else {
            head_img.setImageResource(R.drawable.comm_head_round);
            name_tv.setText(R.string.seat_empty);
            this.value_tv.setText(R.string.comming_soon);
            fbvLiveIng.clearAnimation();
            fbvLiveIng.setVisibility(GONE);
            llFollow.setVisibility(GONE);
            rv_table_list.setAdapter(null);
            leveImg.setVisibility(GONE);
            gender_img.setVisibility(GONE);
            ivLevelRich.setVisibility(GONE);
        }

    }
    private void relationOperation(boolean follow) {
        // Observes the request's result with the activity as lifecycle owner. Only on success are
        // the relation flag and the button style updated, matching the two styles in setUserInfo.
        // The response message is shown as a toast in either case.
        mRelationViewModel.follow(follow, info.getUser().getUid()).observe(context, response -> {
            if (response.succeed()) {
                if (follow) {
                    info.getRelation().setFollow(true);
                    llFollow.setBackground(null);
                    ivFollow.setVisibility(VISIBLE);
                    tvFollow.setText(R.string.hasFollow);
                    tvFollow.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.color_99FFFFFF));
                }else {
                    info.getRelation().setFollow(false);
                    ivFollow.setVisibility(GONE);
                    llFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_white_stroke));
                    tvFollow.setText(R.string.following);
                    tvFollow.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.white));
                }
            }
            FloatingApplication.getInstance().showToast(response.getMsg());
        });
    }
}
