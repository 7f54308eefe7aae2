/*
 * Renders each cell of a live-room tool grid as a label and an icon taken from a LiveResourceInfo.
 * convert picks the cell type from the item's url key. Beauty, mirror, flash, flip, font and mount
 * use drawables loaded in the constructor plus string resources, with on and off variants chosen
 * from the item's status fields. live_share, task and any unrecognised key show the item's own
 * name and load its image URL.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LiveResourceInfo;

public class LiveResourceChildAdapter extends BaseQuickAdapter<LiveResourceInfo, BaseViewHolder> {
    public Drawable eautyDrawable;
    public Drawable mirrorOnDrawable;
    public Drawable mirrorOffDrawable;
    public Drawable flashOnDrawable;
    public Drawable flashOffDrawable;
    public Drawable flashUnableDrawable;

    public Drawable cameraAfterDrawable;
    public Drawable cameraFrontDrawable;
    public Drawable fontSizeDrawable;
    public Drawable mountShowDrawable;
    public Drawable mountHideDrawable;

    public LiveResourceChildAdapter(Context context) {
        // BaseQuickAdapter inflates this layout for every cell.
        super(R.layout.item_live_resouce_child);
        Resources resources = context.getResources();
        // All icons are loaded once here and reused by every convert call instead of being loaded
        // per bind.
        eautyDrawable = resources.getDrawable(R.drawable.btn_live_more_beauty);
        mirrorOnDrawable = resources.getDrawable(R.drawable.btn_live_more_mirror_on);
        mirrorOffDrawable = resources.getDrawable(R.drawable.btn_live_more_mirror_close);

        flashOnDrawable = resources.getDrawable(R.drawable.btn_live_more_flash_open);
        flashOffDrawable = resources.getDrawable(R.drawable.btn_live_more_flash_close);
        flashUnableDrawable = resources.getDrawable(R.drawable.btn_live_more_flash_unable);

        cameraAfterDrawable = resources.getDrawable(R.drawable.btn_live_more_camera_after);
        cameraFrontDrawable = resources.getDrawable(R.drawable.btn_live_more_camera_front);

        fontSizeDrawable = resources.getDrawable(R.drawable.live_font_size);
        mountShowDrawable = resources.getDrawable(R.drawable.icon_mount_show);
        mountHideDrawable = resources.getDrawable(R.drawable.icon_mount_hide);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveResourceInfo bean) {
        // Both views come from the cell layout by id; each branch below sets text and icon
        // together so they always match.
        AppCompatTextView anchorMoreTv = helper.getView(R.id.anchor_more_tv);
        AppCompatImageView anchorMoreIcon = helper.getView(R.id.iv_img);
        // Comparing from the literal side means a null url raises no exception and falls through
        // to the final branch.
        if ("beauty".equals(bean.getUrl())) {
            anchorMoreTv.setText(R.string.beauty);
            anchorMoreIcon.setImageDrawable(eautyDrawable);
        }  else if ("mirror".equals(bean.getUrl())) {
            // A mirrorStatus of 1 shows the mirror_off text and icon; any other value shows
            // mirror_on.
            setIsMirror(bean.getMirrorStatus() == 1, anchorMoreTv, bean, anchorMoreIcon);
        }  else if ("flash".equals(bean.getUrl())) {
            // Flash has three outcomes: an item whose isClick is false shows the unable icon
            // whatever its flashStatus; otherwise flashStatus 1 shows flash_on and anything else
            // flash_off. For example, isClick false with flashStatus 1 still shows unable.
            setFlash(!bean.isClick(), bean.getFlashStatus() == 1, anchorMoreTv, bean, anchorMoreIcon);
        }  else if ("flip".equals(bean.getUrl())) {
            // A flipStatus of 1 shows camera_after; any other value shows camera_front.
            setCarema(bean.getFlipStatus() == 1, anchorMoreTv, bean, anchorMoreIcon);
        }  else if ("live_share".equals(bean.getUrl())) {
            // live_share and task render exactly like the default branch, from the item's name and
            // image URL.
            anchorMoreTv.setText(bean.getName());
            ImageLoader.load(mContext, bean.getImgUrl(), anchorMoreIcon);
        }  else if ("task".equals(bean.getUrl())) {
            anchorMoreTv.setText(bean.getName());
            ImageLoader.load(mContext, bean.getImgUrl(), anchorMoreIcon);
        } else if ("font".equals(bean.getUrl())) {
            anchorMoreTv.setText(R.string.font);
            anchorMoreIcon.setImageDrawable(fontSizeDrawable);
        } else if ("mount".equals(bean.getUrl())) {
            // A mountStatus of 1 shows mount_hide; any other value shows mount_show.
            setMount(bean.getMountStatus() == 1, anchorMoreTv, anchorMoreIcon);
        } else {
            // Any unlisted key depends on the item supplying its own name and image URL.
            anchorMoreTv.setText(bean.getName());
            ImageLoader.load(mContext, bean.getImgUrl(), anchorMoreIcon);
        }
    }

    public void setIsMirror(boolean isMirror,AppCompatTextView anchorMoreTv, LiveResourceInfo info,AppCompatImageView anchorMoreIcon) {
        if (isMirror) {
            anchorMoreTv.setText(R.string.mirror_off);
            anchorMoreIcon.setImageDrawable(mirrorOffDrawable);
        }else{
            anchorMoreTv.setText(R.string.mirror_on);
            anchorMoreIcon.setImageDrawable(mirrorOnDrawable);
        }
    }

    public void setFlash(boolean isUnable, boolean isOff, AppCompatTextView anchorMoreTv, LiveResourceInfo info,AppCompatImageView anchorMoreIcon) {
        // isUnable is checked first, so it overrides isOff.
        if (isUnable) {
            anchorMoreTv.setText(R.string.flash);
            anchorMoreIcon.setImageDrawable(flashUnableDrawable);
        } else if (isOff) {
            anchorMoreTv.setText(R.string.flash_on);
            anchorMoreIcon.setImageDrawable(flashOnDrawable);
        } else {

            anchorMoreTv.setText(R.string.flash_off);
            anchorMoreIcon.setImageDrawable(flashOffDrawable);
        }
    }
    public void setCarema(boolean isCamera,AppCompatTextView anchorMoreTv, LiveResourceInfo info,AppCompatImageView anchorMoreIcon) {
        if (isCamera) {
            anchorMoreTv.setText(R.string.camera_after);
            anchorMoreIcon.setImageDrawable(cameraAfterDrawable);
        }else{
            anchorMoreTv.setText(R.string.camera_front);
            anchorMoreIcon.setImageDrawable(cameraFrontDrawable);
        }
    }
    public void setMount(boolean isCamera,AppCompatTextView anchorMoreTv, AppCompatImageView anchorMoreIcon) {
        if (isCamera) {
            anchorMoreTv.setText(R.string.mount_hide);
            anchorMoreIcon.setImageDrawable(mountHideDrawable);
        }else{
            anchorMoreTv.setText(R.string.mount_show);
            anchorMoreIcon.setImageDrawable(mountShowDrawable);
        }
    }
}
