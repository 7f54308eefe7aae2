/*
 * Binds recommended Anchor items into grid cells showing a round avatar, name, live tag and a
 * follow toggle. The public map, keyed by user uid, holds the anchors currently toggled on.
 * convert reads it to pick the button image, and the click listeners add or remove the entry, then
 * rebind every row with notifyDataSetChanged. Callers read or replace the map to get or preset the
 * selection.
 */
package os.imlive.yoyo.ui.login.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.UserTagImgUtils;

/**
 * @Description 推荐关注
 */
public class RecommendFollowAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {


    /**
     * Shared selection state: a uid present here renders as following. setMap only swaps the
     * reference and does not notify, so a replaced map shows on the next bind.
     */
    public Map<Long, Anchor> map = new HashMap<>();

    public RecommendFollowAdapter() {
        super(R.layout.grid_item_recommend_follow);
    }

    public Map<Long, Anchor> getMap() {
        return map;
    }

    public void setMap(Map<Long, Anchor> map) {
        this.map = map;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Anchor anchor) {

        final UserBase userInfoBase = anchor.getUserBase();
        final Live live = anchor.getLive();
        final AppCompatImageView headImg = helper.getView(R.id.head_img);
        final AppCompatImageView followStateImg = helper.getView(R.id.follow_state_img);
        final AppCompatTextView tagTv = helper.getView(R.id.tag_tv);
        helper.addOnClickListener(R.id.follow_state_img);

        if (userInfoBase != null) {
            ImageLoader.loadCircle(mContext, userInfoBase.getAvatar(), headImg, R.drawable.comm_head_round);
            // Example: tapping an unfollowed anchor with uid 42 puts 42 into map and rebinds all
            // rows, so this branch is taken next time and shows the following image; a second tap
            // removes 42 again.
            if (map.containsKey(userInfoBase.getUid())) {
                followStateImg.setImageResource(R.drawable.btn_list_following_42);
                // Listeners are set anew on every bind because views are recycled, so each one
                // acts on the anchor bound now.
                followStateImg.setOnClickListener(view -> {
                    map.remove(anchor.getUserBase().getUid());
                    notifyDataSetChanged();
                });
            } else {
                followStateImg.setImageResource(R.drawable.btn_list_follow_42);
                followStateImg.setOnClickListener(view -> {
                    map.put(anchor.getUserBase().getUid(), anchor);
                    notifyDataSetChanged();
                });
            }

            helper.setText(R.id.name_tv, userInfoBase.getName());
        }

        if (live != null) {
            // The tag is hidden when live is null, so a recycled view never shows the previous
            // anchor's label.
            tagTv.setVisibility(View.VISIBLE);
            UserTagImgUtils.setLabel64(tagTv, live.getTag(), anchor.getRandomTagColor());
        } else {
            tagTv.setVisibility(View.GONE);
        }

    }
}
