/*
 * Concrete BaseInviteDetailFragment whose only behaviour is reporting tab index 0.
 */
package os.imlive.yoyo.ui.me.income.fragment;

public class InviteTodayFragment extends BaseInviteDetailFragment {
    @Override
    public int getTabIndex() {
        return 0;
    }
}
