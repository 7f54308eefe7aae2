/*
 * Follow tab: index 1 selects the follow fetch and its empty view.
 */
package os.imlive.yoyo.ui.show.fragment;

public class FollowLiveFragment extends BaseLiveFragment {

    public static FollowLiveFragment newInstance() {
        return new FollowLiveFragment();
    }

    @Override
    public int getTabIndex() {
        return 1;
    }
}
