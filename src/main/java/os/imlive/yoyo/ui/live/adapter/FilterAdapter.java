/*
 * Lists filters by name and sample image, marking the selected one with a highlight color and two
 * selection icons.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import effect.ui.entity.FilterItem;

import os.imlive.yoyo.R;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public FilterAdapter(Context context) {
        super(R.layout.item_filter);
        // Both colors are resolved once here rather than on every bind.
        colorNormal = context.getResources().getColor(R.color.main_text_color);
        colorSelected = context.getResources().getColor(R.color.text_pink);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FilterItem item) {
        AppCompatTextView textView = helper.getView(R.id.item_filter_tv_name);
        // Every view tied to selection is set on each bind, so recycled rows never keep an old
        // highlight.
        textView.setTextColor(item.selected ? colorSelected : colorNormal);
        helper.setVisible(R.id.item_filter_iv_checked, item.selected);
        helper.setText(R.id.item_filter_tv_name, item.nameRes);
        helper.setImageResource(R.id.item_filter_iv_sample, item.icon);
        helper.setVisible(R.id.filter_selected_img,item.selected);
    }

    /**
     * Text colors for unselected and selected filters, set in the constructor.
     */
    public int colorNormal;
    public int colorSelected;
}
