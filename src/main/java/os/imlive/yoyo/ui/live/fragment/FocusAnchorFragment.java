/*
 * Focus tab of the PK invite list. newInstance supplies the queryType argument, and the fixed tab
 * index 1 reaches the adapter and view tag through the base fragment.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;

public class FocusAnchorFragment extends BaseOnlineFocusAnchorFragment {

    public static FocusAnchorFragment newInstance(String queryType) {

        Bundle args = new Bundle();
        args.putString("queryType",queryType);

        FocusAnchorFragment fragment = new FocusAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }
}
