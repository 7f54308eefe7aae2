/*
 * Lists family members with a circular avatar and a nickname. Top and bottom padding is chosen by
 * position, so the list has extra space at its top and bottom edges.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.framework.adapter.RxViewHolder;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.util.DensityUtil;

public class FamilyMembersAdapter extends BaseQuickAdapter<Anchor, RxViewHolder> {


    public FamilyMembersAdapter(@Nullable List<Anchor> data) {
        super(R.layout.item_family_members, data);
    }

    @Override
    public void convert(@NonNull RxViewHolder helper, Anchor item) {

        // A single member gets 12dp above and 8dp below.
        if (getData().size() == 1){
            helper.itemView.setPadding(0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(8));
        }else {
            // With 3 members, the first gets 12dp at the top, the second 8dp at the top, and the
            // third 8dp at the top and 12dp at the bottom; with more than 4 members the last row
            // gets 20dp at the bottom.
            if (getData().indexOf(item) == 0){
                helper.itemView.setPadding(0, DensityUtil.dp2px(12), 0, 0);
            }else if (getData().indexOf(item) == getData().size() - 1){
                if (getData().size() > 4){
                    helper.itemView.setPadding(0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(20));
                }else {
                    helper.itemView.setPadding(0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(12));
                }

            }else {
                helper.itemView.setPadding(0, DensityUtil.dp2px(8), 0, 0);
            }
        }

        // With no avatar the image is cleared, so a recycled row shows no previous image; a null
        // user base throws here.
        if (!TextUtils.isEmpty(item.getUserBase().getAvatar())){
            ImageLoader.loadCircle(mContext,item.getUserBase().getAvatar(),
                    (CircleImageView) helper.getView(R.id.civ_family_head_photo));
        } else {
            ((CircleImageView) helper.getView(R.id.civ_family_head_photo)).setImageDrawable(null);
        }
        helper.bindText(R.id.tv_family_nick_name,item.getUserBase().getName());
    }
}
