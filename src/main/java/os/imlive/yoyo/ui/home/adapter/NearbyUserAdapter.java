/*
 * Turns each NearbyUserList item into a nearby-user row with avatar, name, an age badge chosen by
 * gender, a city line and a bio line with fallback strings, and a tap that opens the user's
 * profile. The context given to the constructor is used for image loading, string lookup and
 * starting the profile screen.
 */
package os.imlive.yoyo.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.framework.adapter.RxViewHolder;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.NearbyUserList;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;

/**
 * Binds each nearby-user row from the item's user, city and bio; rows whose user is null are
 * cleared and have no click listener.
 */
public class NearbyUserAdapter extends BaseQuickAdapter<NearbyUserList, RxViewHolder> {
    public Context mContext;

    /**
     * The list may be null, as the annotation allows, and every row inflates item_nearby_user.
     */
    public NearbyUserAdapter(@Nullable List<NearbyUserList> data, Context context) {
        super(R.layout.item_nearby_user, data);
        mContext = context;
    }

    @Override
    public void convert(@NonNull RxViewHolder holder, NearbyUserList userList) {
        UserBase user = userList.getUser();
        // With no user the recycled row's views and click listener are cleared.
        if (user != null) {
            CircleImageView civHead = holder.getView(R.id.iv_head);
            ImageLoader.loadCircle(mContext, user.getAvatar(), civHead);
            Gender female = Gender.female;
            // Only the exact string "female" picks the woman badge. Any other value, including
            // null, gets the man badge.
            boolean isWoman = "female".equals(user.getGender());
            holder.bindText(R.id.tv_name, user.getName());
            // The age is concatenated with an empty string, so an age of 23 is shown as the text
            // "23".
            holder.setText(R.id.tv_gender_age, user.getAge() + "")
                    .setBackgroundRes(R.id.tv_gender_age, isWoman ? R.mipmap.icon_gender_woman : R.mipmap.icon_gender_man);
            // A null or empty city shows the location_default string, so a recycled row never
            // keeps another user's city.
            if (TextUtils.isEmpty(userList.getCity())) {
                holder.bindText(R.id.tv_address, mContext.getString(R.string.location_default));
            } else {
                holder.bindText(R.id.tv_address, userList.getCity());
            }
            // A null or empty bio falls back to the bio_empty string in the same way.
            if (TextUtils.isEmpty(userList.getAbout())) {
                holder.bindText(R.id.tv_sign, mContext.getString(R.string.bio_empty));
            } else {
                holder.bindText(R.id.tv_sign, userList.getAbout());
            }
            // The listener captures this row's user, and each rebind replaces it, so a tap always
            // opens the profile of the user currently shown, passed under the "uid" extra.
            holder.getView(R.id.ll_parent).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, UserInfoActivity.class).putExtra("uid", user.getUid()));
            });

        } else {
            CircleImageView civHead = holder.getView(R.id.iv_head);
            civHead.setImageDrawable(null);
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_gender_age, "");
            // Background resource 0 removes the gender badge image that the other branch set.
            holder.getView(R.id.tv_gender_age).setBackgroundResource(0);
            holder.setText(R.id.tv_address, "");
            holder.setText(R.id.tv_sign, "");
            holder.getView(R.id.ll_parent).setOnClickListener(null);
        }
    }
}
