/*
 * Supplies the online-anchor tab: newInstance stores the query type in the arguments under
 * queryType, and getTabIndex reports this fragment as tab 0.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;

/**
 * 在线主播
 */

public class OnlineAnchorFragment extends BaseOnlineFocusAnchorFragment {


    /**
     * 创建一个实例
     */
    public static OnlineAnchorFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("queryType", type);
        OnlineAnchorFragment fragment = new OnlineAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTabIndex() {
        return 0;
    }
}
