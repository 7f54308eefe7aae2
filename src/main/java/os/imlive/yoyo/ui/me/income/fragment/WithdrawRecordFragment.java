/*
 * Income record fragment created through newInstance, which stores the given glamourType in its
 * arguments bundle under the key "glamourType"; it reports tab index 0.
 */
package os.imlive.yoyo.ui.me.income.fragment;

import android.os.Bundle;

public class WithdrawRecordFragment extends BaseIncomeRecordFragment {

    public static WithdrawRecordFragment newInstance(int glamourType) {
        Bundle bundle = new Bundle();
        bundle.putInt("glamourType", glamourType);

        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTabIndex() {
        return 0;
    }
}
