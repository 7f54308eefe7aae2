/*
 * Lists beauty adjustments, each with a name, an icon and a discrete seek bar bound to the item's
 * value in the range 0 to 1. When the user drags a bar, the new value is written back into the
 * item and passed to the view model.
 */
package os.imlive.yoyo.ui.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.ui.seekbar.DiscreteSeekBar;

import effect.ui.entity.BeautyItem;

import os.imlive.yoyo.R;
import os.imlive.yoyo.vm.BeautyViewModel;

public class BeautyAdapter extends BaseQuickAdapter<BeautyItem, BaseViewHolder> {

    public BeautyViewModel mViewModel;

    public BeautyAdapter(BeautyViewModel viewModel) {
        super(R.layout.item_beauty);
        mViewModel = viewModel;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final BeautyItem item) {
        helper.setText(R.id.item_beauty_iv_name, item.title);
        helper.setImageResource(R.id.item_beauty_iv_icon, item.icon);
        final DiscreteSeekBar seekBar = helper.getView(R.id.item_beauty_sb_level);
        // These four keys are two-way adjustments centered at zero: value 0.5 maps to progress 0,
        // 0.0 to -50 and 1.0 to 50.
        if (item.key.equals("intensity_mouth")
                || item.key.equals("intensity_chin")
                || item.key.equals("intensity_forehead")
                || item.key.equals("intensity_long_nose")) {
            seekBar.setMax(50);
            seekBar.setMin(-50);
            seekBar.setProgress((int) (item.value * 100f - 50f));

        } else {
            seekBar.setMax(100);
            seekBar.setMin(0);
            // All other keys are one-way, so value 0.3 maps to progress 30.
            seekBar.setProgress((int) (item.value * 100f));
        }
        // A new listener replaces the recycled one on each bind, and progress set while binding is
        // not from the user, so it never writes back into an item.
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean b) {
                super.onProgressChanged(seekBar, progress, b);
                if (b) {
                    // Subtracting the minimum undoes the offset for both ranges: progress 20 with
                    // min -50 gives 0.7, and progress 20 with min 0 gives 0.2.
                    item.value = (progress - seekBar.getMin()) * 1.0f / 100f;
                    mViewModel.setSelectBeauty(item);

                }
            }
        });
    }
}
