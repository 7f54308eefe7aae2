/*
 * Wraps Glide so callers can load remote URLs or drawable resources into image views, either as
 * they are, circle-cropped or with rounded corners, plus a bitmap fetch and memory-trim hooks.
 * Overloads with fewer arguments fill in defaults and forward to the fullest form. The fullest
 * form drops the request when the context, view or source is null or empty, builds RequestOptions,
 * and picks a transition through crossFade so CircleImageView targets get none.
 * setImageWithWithRadiusReSize also resizes the view to the loaded image's aspect ratio.
 */
package os.imlive.yoyo.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;
import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.util.DensityUtil;

public class ImageLoader {

    /**
     * A CircleImageView draws a copy of the drawable it was given, so a cross-fade would stay at
     * its first, empty frame there; other views fade the image in.
     */
    private static DrawableTransitionOptions crossFade(ImageView imageView) {
        return imageView instanceof CircleImageView ? new DrawableTransitionOptions() : DrawableTransitionOptions.withCrossFade();
    }

    /**
     * 加载图片
     */
    public static void load(Context context, String url, ImageView imageView) {
        // Forwards with a null placeholder, so no placeholder is set.
        load(context, url, imageView, null);
    }

    /**
     * 加载图片
     */
    public static void load(Context context, String url, ImageView imageView, @DrawableRes @RawRes Integer placeholder) {
        // A null context or view, or an empty URL, returns without touching the view, so it keeps
        // whatever image it already showed.
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // AUTOMATIC lets Glide choose what to keep on disk based on where the data came from.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (placeholder != null) {
            requestOptions = requestOptions.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(requestOptions).transition(crossFade(imageView)).into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void load(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView) {
        // Unlike the URL overloads, this one has no argument checks and no transition, so its
        // arguments reach Glide unchecked.
        Glide.with(context).load(resourceId).into(imageView);
    }

    /**
     * 加载礼物
     */
    public static void loadGift(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView) {
        // asGif forces GIF decoding of the resource, so the view gets an animated drawable.
        Glide.with(context).asGif().load(resourceId).transition(crossFade(imageView)).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView, null);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context context, String url, ImageView imageView, @DrawableRes @RawRes Integer placeholder) {
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (placeholder != null) {
            requestOptions.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(requestOptions).transition(crossFade(imageView)).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView) {
        loadCircle(context, resourceId, imageView, null);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView, @DrawableRes @RawRes Integer placeholder) {
        // Resource loads set no disk cache strategy, so Glide's default applies here.
        if (context == null || resourceId == null || imageView == null) {
            return;
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        if (placeholder != null) {
            requestOptions.placeholder(placeholder);
        }
        Glide.with(context).load(resourceId).apply(requestOptions).transition(crossFade(imageView)).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRect(Context context, String url, ImageView imageView) {
        // Defaults to a corner radius of 16, given in dp.
        loadRect(context, url, imageView, 16);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRect(Context context, String url, ImageView imageView, int roundingRadius) {
        loadRect(context, url, imageView, roundingRadius, null);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRect(Context context, String url, ImageView imageView, int roundingRadius, @DrawableRes @RawRes Integer placeholder) {
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // The URL form applies only RoundedCorners, while the resource form below crops to the
        // centre first. The radius goes through DensityUtil.dp2px before reaching RoundedCorners,
        // which takes pixels.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(DensityUtil.dp2px(roundingRadius)));
        if (placeholder != null) {
            requestOptions = requestOptions.placeholder(placeholder);
        }
        // No transition is given, so unlike the other URL loads this one does not cross-fade.
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRect(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView) {
        // Passes 0 rather than null as the placeholder, so the placeholder branch of the fullest
        // overload runs with resource id 0.
        loadRect(context, resourceId, imageView, 16, 0);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRect(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView, int roundingRadius) {
        loadRect(context, resourceId, imageView, roundingRadius, null);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRect(Context context, @DrawableRes @RawRes Integer resourceId, ImageView imageView, int roundingRadius, @DrawableRes @RawRes Integer placeholder) {
        if (context == null || resourceId == null || imageView == null) {
            return;
        }

        RequestOptions requestOptions =
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(roundingRadius)));
        if (placeholder != null) {
            requestOptions.placeholder(placeholder);
        }
        Glide.with(context).load(resourceId).apply(requestOptions).transition(crossFade(imageView)).into(imageView);
    }

    public static void loadBitmap(Context context, String url, final OnBitmapLoadListener listener) {
        // A SimpleTarget built with no size makes Glide decode at the original size. Only success
        // reaches the listener; a failed load calls nothing.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onBitmapLoaded(resource);
                }
            }
        });
    }

    public interface OnBitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * 释放内存空间
     */
    public static void onLowMemory(Context context) {
        // Both trim hooks forward to the Glide singleton for the context, letting it clear its
        // memory cache and bitmap pool. onTrimMemory passes the ComponentCallbacks2 level on
        // unchanged.
        Glide.get(context).onLowMemory();
    }

    /**
     * 释放内存空间
     */
    public static void onTrimMemory(Context context, int level) {
        Glide.get(context).onTrimMemory(level);
    }


    /**
     * Shows the default head drawable at once, then loads the URL through the application context,
     * so the request is not bound to any activity's lifecycle. When the image arrives, the view is
     * scaled so that its longer side equals max_width_height.
     */
    public static void setImageWithWithRadiusReSize(String url,
                                                    final AppCompatImageView img,
                                                    final int roundingRadius,
                                                    final int max_width_height){
        img.setImageResource(R.drawable.comm_head);
        RequestOptions requestOptions =
                new RequestOptions().placeholder(R.drawable.comm_head).transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(roundingRadius)));
        Glide.with(FloatingApplication.getInstance()).load(url).apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Intrinsic sizes of the transformed drawable; the ratios below use integer
                // division.
                int height= resource.getIntrinsicHeight();
                int width= resource.getIntrinsicWidth();
                //正方形相等比例
                if(height ==width	){
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.height
                            = layoutParams.width
                            = max_width_height;
                    img.setLayoutParams(layoutParams);
                }else if(height >width	){//如果高宽，已高为固定值
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = max_width_height *width/height;
                    layoutParams.height = max_width_height;
                    img.setLayoutParams(layoutParams);
                }else	{
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = max_width_height;
                    layoutParams.height = max_width_height*height/width;
                    img.setLayoutParams(layoutParams);
                }
                // The drawable is set by hand because a SimpleTarget does not write into the view
                // itself.
                img.setImageDrawable(resource);
            }
        });
    }
}
