/*
 * Binds each exchange option to a list row. The button shows the option's glamour cost and the
 * text beside it shows the gold received. Both numbers go through NumberFormater.countFormat with
 * a unit label read once from resources.
 */
package os.imlive.yoyo.ui.me.income.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ExchangeItemInfo;
import os.imlive.yoyo.util.NumberFormater;

public class ExchangeAdapter extends BaseQuickAdapter<ExchangeItemInfo, BaseViewHolder> {

    public String glamour;
    public String unit;

    public ExchangeAdapter(Context context) {
        super(R.layout.list_item_exchange);
        glamour = context.getResources().getString(R.string.glamour);
        unit = context.getResources().getString(R.string.ten_thousand);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExchangeItemInfo item) {
        // Registers the button as a child click target, so taps on it reach the adapter's
        // item-child click listener rather than the row's item click.
        helper.addOnClickListener(R.id.exchange_btn);
        helper.setText(R.id.exchange_btn, NumberFormater.countFormat(item.getGlamour(), unit) + glamour);
        helper.setText(R.id.gold_tv, NumberFormater.countFormat(item.getGold(), unit));
    }
}
