/*
 * Renders one withdraw or income record per row, and the tab index fixed at construction chooses
 * the text. Tab 0 shows a withdraw amount in money units with getTime, and any other tab shows
 * received points with getTimeString. On those other tabs, setFamily switches the points shown
 * from the glamour value to the guild score.
 */
package os.imlive.yoyo.ui.me.income.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.WithdrawIncomeRecordInfo;

public class WithdrawIncomeRecordAdapter extends BaseQuickAdapter<WithdrawIncomeRecordInfo, BaseViewHolder> {
    public int tabIndex;
    public boolean isFamily;
    public String glamour, unit, withdraw, receive;

    public WithdrawIncomeRecordAdapter(Context context, int tabIndex) {
        super(R.layout.list_item_withdraw_record);
        this.tabIndex = tabIndex;
        glamour = context.getResources().getString(R.string.glamour);
        unit = context.getResources().getString(R.string.money_unit);
        withdraw = context.getResources().getString(R.string.withdraw);
        receive = context.getResources().getString(R.string.receive);
    }

    public void setFamily(boolean family) {
        isFamily = family;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithdrawIncomeRecordInfo item) {
        String record;
        if (tabIndex == 0) {
            // Plain concatenation of label, number and unit: for a money value of 50 the text is
            // withdraw, then 50, then unit, with no spaces between them.
            record = withdraw + item.getMoney() + unit;
            helper.setText(R.id.money_tv, record);
            helper.setText(R.id.time_tv, item.getTime());
        } else {
            if (isFamily) {
                record = receive + item.getGuildScore() + glamour;
            } else {
                record = receive + item.getGlamour() + glamour;
            }
            helper.setText(R.id.money_tv, record);
            helper.setText(R.id.time_tv, item.getTimeString());
        }
    }
}
