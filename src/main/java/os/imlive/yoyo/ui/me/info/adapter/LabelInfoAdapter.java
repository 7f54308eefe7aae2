/*
 * Shows each LabelInfo as an icon, loaded from its URL into the item's image view with the context
 * given to the constructor.
 */
package os.imlive.yoyo.ui.me.info.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.util.DensityUtil;

public class LabelInfoAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {

    /**
     * Kept separately and passed to ImageLoader for every item; ContactInfoAdapter supplies its
     * own context here.
     */
    public Context mContext;

    public LabelInfoAdapter(Context context) {
        super(R.layout.item_label);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelInfo item) {
        AppCompatImageView iconImg = holder.getView(R.id.label_img);

        int width = DensityUtil.dp2px(32);
        int height = DensityUtil.dp2px(14);
        ImageLoader.load(mContext, item.getIconUrl(), iconImg);
    }
}
