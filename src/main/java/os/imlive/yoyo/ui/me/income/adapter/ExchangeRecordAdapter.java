/*
 * Fills each exchange-record row with the record's remark, amount and time, showing an empty
 * string where the remark or the time is null.
 */
package os.imlive.yoyo.ui.me.income.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ExchangeRecordItemInfo;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordItemInfo, BaseViewHolder> {

    public String glamour, unit;

    public ExchangeRecordAdapter(Context context) {
        super(R.layout.list_item_exchange_record);
        glamour = context.getResources().getString(R.string.glamour);
        unit = context.getResources().getString(R.string.cost);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExchangeRecordItemInfo item) {
        helper.setText(R.id.glamour_tv, item.getRemark() == null ? "" : item.getRemark());
        // Appending an empty string turns the amount into text, so the CharSequence overload of
        // setText is used rather than the one that takes a string resource id.
        helper.setText(R.id.gold_tv, item.getAmount() + "");
        helper.setText(R.id.time_tv, item.getTime() != null ? item.getTime() : "");
    }
}
