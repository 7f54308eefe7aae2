/*
 * Hot tab: index 0 adds banners, recommendations and click analytics.
 */
package os.imlive.yoyo.ui.show.fragment;

public class HotLiveFragment extends BaseLiveFragment {

    public static HotLiveFragment newInstance() {
        return new HotLiveFragment();
    }

    @Override
    public int getTabIndex() {
        return 0;
    }
}
