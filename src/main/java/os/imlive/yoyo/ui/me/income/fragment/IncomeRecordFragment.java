/*
 * Income-record page: newInstance stores its index as glamourType, and tab index 1 selects income
 * rather than withdraw records.
 */
package os.imlive.yoyo.ui.me.income.fragment;

import android.os.Bundle;

public class IncomeRecordFragment extends BaseIncomeRecordFragment {
    public static IncomeRecordFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("glamourType", index);
        IncomeRecordFragment fragment = new IncomeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

}
