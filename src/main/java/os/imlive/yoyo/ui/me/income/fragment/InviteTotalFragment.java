/*
 * Concrete BaseInviteDetailFragment whose only behaviour is reporting tab index 1.
 */
package os.imlive.yoyo.ui.me.income.fragment;

public class InviteTotalFragment extends BaseInviteDetailFragment {
    @Override
    public int getTabIndex() {
        return 1;
    }
}
