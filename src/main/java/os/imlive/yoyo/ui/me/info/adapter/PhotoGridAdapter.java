/*
 * Shows a draggable grid of photo URLs, where an empty URL is drawn as an add-photo button. Every
 * cell is a square sized from the layout width. Starting a drag shrinks the cell slightly; ending
 * it restores the size, rebinds the grid and calls the optional DragEndAniamtionListener.
 */
package os.imlive.yoyo.ui.me.info.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DensityUtil;

public class PhotoGridAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public LinearLayout.LayoutParams layoutParams;
    public DragEndAniamtionListener dragEndAniamtionListener;

    public PhotoGridAdapter(List<String> photoUrls, int layoutWidth, DragEndAniamtionListener dragEndAniamtionListener) {
        super(R.layout.item_user_photo_grid, photoUrls);
        // Three cells per row: 52dp is taken off the layout width for spacing and the rest is
        // split in three. Example: at a density where 52dp is 156px, a 1080px layout gives (1080 -
        // 156) / 3 = 308px squares.
        int photoWidth = (layoutWidth - DensityUtil.dp2px(52)) / 3;
        // One LayoutParams instance is shared by every cell, with a 5dp margin on each side.
        layoutParams = new LinearLayout.LayoutParams(photoWidth, photoWidth);
        int margin = DensityUtil.dp2px(5);
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        this.dragEndAniamtionListener = dragEndAniamtionListener;
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        // Scales the dropped cell from 0.95 back to full size. The full rebind that follows
        // redraws each cell after the library has reordered the data.
        startAnim(viewHolder.itemView, 0.95f, 1f);
        notifyDataSetChanged();
        // The listener is optional; a null one is skipped.
        if (dragEndAniamtionListener != null) {
            dragEndAniamtionListener.dragEnd();
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        startAnim(viewHolder.itemView, 1, 0.95f);
    }

    /**
     * Animates scaleX and scaleY together over 150 ms from start to end, so the cell shrinks or
     * grows evenly.
     */
    public void startAnim(View view, float start, float end) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", start, end);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", start, end);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void convert(BaseViewHolder helper, String photoUrl) {
        AppCompatImageView photoImg = helper.getView(R.id.photo_img);
        photoImg.setLayoutParams(layoutParams);
        // A null or empty URL marks the add-photo slot, which shows a fixed drawable instead of a
        // loaded image.
        if (TextUtils.isEmpty(photoUrl)) {
            photoImg.setImageResource(R.drawable.btn_add_photo_108);
        } else {
            ImageLoader.loadRect(FloatingApplication.getInstance(), photoUrl, photoImg, 10, R.drawable.comm_head);
        }
    }

    public interface DragEndAniamtionListener {
        void dragEnd();
    }

}
