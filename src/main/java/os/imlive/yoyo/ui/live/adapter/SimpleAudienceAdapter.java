/*
 * Binds each LiveUser into a compact audience cell made of a circular avatar and a VIP headwear
 * frame.
 */
package os.imlive.yoyo.ui.live.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveUser;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.VipResourceUtils;

public class SimpleAudienceAdapter extends BaseQuickAdapter<LiveUser, BaseViewHolder> {

    public SimpleAudienceAdapter() {
        super(R.layout.item_audience_simple);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveUser item) {
        AppCompatImageView headBoxImg = helper.getView(R.id.head_box_img);
        // The avatar loads through the application context with comm_head_round as placeholder.
        // The headwear is chosen from the user's VIP level and headwear URL and drawn onto
        // head_box_img.
        ImageLoader.loadCircle(FloatingApplication.getInstance(),item.getAvatar(),helper.getView(R.id.item_audience_simple_iv_avatar),R.drawable.comm_head_round);
        VipResourceUtils.setVipHeadwear(mContext, item.getVipLevel(), item.getHeadwearUrl(), headBoxImg);
    }
}
