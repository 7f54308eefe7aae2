/*
 * Live-list page that reports tab index 2, its position in LiveListFragment's page list.
 */
package os.imlive.yoyo.ui.show.fragment;

public class NearbyFragment extends BaseLiveFragment {

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    public int getTabIndex() {
        return 2;
    }

}
