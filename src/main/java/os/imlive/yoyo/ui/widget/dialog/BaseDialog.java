/*
 * Dialog fragment base whose show catches any exception thrown while showing and prints it, so a
 * failed show is logged and not thrown to the caller.
 */
package os.imlive.yoyo.ui.widget.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialog extends AppCompatDialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
