/*
 * Binds recommended nearby users into rows with an avatar, a name and a follow button whose look
 * follows the item's Relation. Avatar and follow taps go to an ItemClickListener that the owner
 * sets. The current user is read once from UserManager in the constructor and is compared by uid
 * to decide whether a row gets a follow button. A follow tap switches the button to a loading
 * spinner at once. The spinner stays until the row is bound again, when convert resets the button
 * from the item's relation.
 */
package os.imlive.yoyo.ui.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.NearbyUserList;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;

public class NearbyUserRecomAdapter extends BaseQuickAdapter<NearbyUserList, BaseViewHolder> {

    public Context mContext;
    /**
     * Exposed through getMap and setMap for callers; convert never reads it.
     */
    public Map<Long, NearbyUserList> map = new HashMap<>();
    /**
     * Captured at construction, so a user change later is not seen here. It must be non-null
     * whenever a row with both a relation and a user is bound.
     */
    public User self;
    /**
     * Must be set before any avatar or follow tap, because the tap lambdas call it without a null
     * check.
     */
    public ItemClickListener mItemClickListener;

    public NearbyUserRecomAdapter(Context mContext) {
        super(R.layout.item_nearby_recom);
        this.mContext = mContext;
        self = UserManager.getInstance().getUser();
    }

    public Map<Long, NearbyUserList> getMap() {
        return map;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setMap(Map<Long, NearbyUserList> map) {
        this.map = map;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NearbyUserList userList) {
        UserBase user = userList.getUser();
        AppCompatImageView iv_head = helper.getView(R.id.iv_head);
        AppCompatTextView tv_follow = helper.getView(R.id.tv_follow);
        AppCompatImageView iv_follow = helper.getView(R.id.iv_follow);
        AppCompatImageView iv_loading = helper.getView(R.id.iv_loading);
        LinearLayoutCompat linearLayoutCompat = helper.getView(R.id.ll_follow);
        // A View holds a single click listener, so the direct listeners set below on iv_head and
        // ll_follow replace whatever this registers on rows that reach those branches.
        helper.addOnClickListener(R.id.ll_follow).addOnClickListener(R.id.iv_head);
        // reset the follow button state
        iv_follow.setVisibility(View.GONE);
        tv_follow.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
        linearLayoutCompat.setBackground(null);
        linearLayoutCompat.setVisibility(View.VISIBLE);
        if (user != null) {
            ImageLoader.loadCircle(mContext, user.getAvatar(), iv_head, R.drawable.comm_head_round);
            helper.setText(R.id.tv_name, user.getName());
            iv_head.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time. It reflects the row's
                // current place and can be RecyclerView.NO_POSITION if the row is being removed.
                mItemClickListener.headClick(helper.getAdapterPosition(), userList);
            });
        }
        Relation relation = userList.getRelation();
        // the follow button is only shown for other users
        if (relation != null && user != null && user.getUid() != self.getUid()) {
            // Followed users get a gray stroke with the check icon. Others get a pink stroke with
            // the follow text.
            if (relation.follow()) {
                linearLayoutCompat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_gray_stroke));
                iv_follow.setVisibility(View.VISIBLE);
            } else {
                tv_follow.setVisibility(View.VISIBLE);
                linearLayoutCompat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_stroke_pink_12));
            }
            // The listener is called before the spinner is shown. Only a later rebind, after the
            // item's relation changes, brings back the icon or text.
            linearLayoutCompat.setOnClickListener(v -> {
                mItemClickListener.followClick(helper.getAdapterPosition(), userList);
                iv_follow.setVisibility(View.GONE);
                tv_follow.setVisibility(View.GONE);
                iv_loading.setVisibility(View.VISIBLE);
                linearLayoutCompat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_stroke_pink_12));
            });
        } else {
            // ll_follow is hidden here; the reset above shows it again when the row is rebound.
            linearLayoutCompat.setVisibility(View.INVISIBLE);
        }
    }

    public interface ItemClickListener {
        void headClick(int pos, NearbyUserList userList);

        void followClick(int pos, NearbyUserList userList);
    }
}
