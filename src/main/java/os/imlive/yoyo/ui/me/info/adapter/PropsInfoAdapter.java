/*
 * Binds owned props to square cells whose side is the width given to the constructor. Each cell
 * shows an image, a name, an expiry text and a worn tag. The cell at selectPosition gets a
 * highlighted background, and only the first two items show the top view.
 */
package os.imlive.yoyo.ui.me.info.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PropsListInfo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DateUtil;

public class PropsInfoAdapter extends BaseQuickAdapter<PropsListInfo, BaseViewHolder> {

    /**
     * -1 means no cell is highlighted. setSelectPosition only stores the value, so the caller must
     * refresh the list to redraw the cells.
     */
    public int selectPosition = -1;
    public int width;

    public PropsInfoAdapter(int width) {
        super(R.layout.item_my_props);
        this.width = width;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PropsListInfo item) {

        View topView = helper.getView(R.id.v_top);
        AppCompatImageView ivHead = helper.getView(R.id.iv_head);
        AppCompatTextView tvWear = helper.getView(R.id.tv_wear);
        ImageLoader.loadRect(mContext, item.getUrl(), ivHead);
        RelativeLayout rlyView = helper.getView(R.id.rly_view);
        // The index comes from indexOf on the data, which gives the first equal item's index
        // rather than the holder's position.
        if (selectPosition == getData().indexOf(item)) {
            rlyView.setBackgroundResource(R.drawable.bg_white_ff5ba3_14);
        } else {
            rlyView.setBackgroundResource(R.drawable.bg_white_14);
        }
        // The width is applied to both sides, which makes every cell a square regardless of the
        // layout file.
        LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) rlyView.getLayoutParams();
        layoutLp.width = width;
        layoutLp.height = width;
        rlyView.setLayoutParams(layoutLp);
        // Only items at index 0 and 1 show the top view; all later items hide it.
        if (getData().indexOf(item) == 0 | getData().indexOf(item) == 1) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        // A status of 1 shows the worn tag; any other status hides it.
        tvWear.setVisibility(item.getStatus()==1?View.VISIBLE:View.GONE);
        String time = DateUtil.getTime(item.getEffective());
        helper.setText(R.id.tv_name, item.getWearName());
        // When DateUtil gives a null or empty time, a fixed fallback string is shown instead.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(time) ? "\u5df2\u8fc7\u671f" : time);
    }
}
