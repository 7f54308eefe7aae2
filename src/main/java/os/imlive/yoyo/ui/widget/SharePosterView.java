/*
 * Shows a horizontally swiping gallery of share posters and writes the current poster to external
 * storage as a PNG, either to share it or to keep it. setContent must run first: it stores the
 * poster list and attaches the pager adapter, which inflates one page per poster and tags each
 * page with its index. shareImg and a long press on a poster both go to saveImage. saveImage
 * reuses a file already on disk, or draws the tagged page into a bitmap and hands it to a
 * background thread. That thread reports back through a main-looper Handler, which clears the
 * saving flag and calls the listener or shows a toast.
 */
package os.imlive.yoyo.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.config.AppConfig;
import os.imlive.yoyo.data.model.InviteSharePosterInfo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.loader.ResourceLoader;
import os.imlive.yoyo.ui.base.BaseActivity;

public class SharePosterView extends LinearLayout {

    @BindView(R.id.vp_gallery_vp)
    public ViewPager vpGalleryVp;
    @BindView(R.id.content_ll)
    public LinearLayout contentLl;
    /**
     * Holds the same object as this view, because inflate with this as the root returns the root.
     */
    public View mView;
    public BaseActivity context;
    public List<InviteSharePosterInfo> sharePosterInfoList;
    public MyAdapter myAdapter;
    public int shareType;
    /**
     * Receives the saved file's path on the main thread when a share was requested.
     */
    public ImageSaveSuccessListener imageSaveSuccessListener;
    /**
     * Set before the background write starts and cleared by the handler on every message, so only
     * one write runs at a time.
     */
    public boolean saving;
    /**
     * Bound to the main looper, so the listener and toasts run on the UI thread even though the
     * file is written on a worker thread.
     */
    public Handler handler;

    public SharePosterView(BaseActivity context, ImageSaveSuccessListener imageSaveSuccessListener) {
        super(context);
        this.context = context;
        this.imageSaveSuccessListener = imageSaveSuccessListener;

        init();
    }

    private void init() {
        initHandler();
        // Inflating with this as the parent attaches the poster layout directly under this
        // LinearLayout.
        mView = LayoutInflater.from(context).inflate(R.layout.include_invite_share_poster, this);

        // Because mView is this view, the bind fills this object's fields through
        // SharePosterView_ViewBinding.
        ButterKnife.bind(mView, mView);

        mView.setTag(1);

    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Cleared before the message type is checked, so success and failure both allow
                // the next save.
                saving = false;
                // what 1 means the write succeeded: arg1 0 was a share request and sends the path
                // on, arg1 1 was a plain save and only shows a toast. what 2 means the write
                // failed.
                if (msg.what == 1) {
                    if (msg.arg1 == 0) {
                        String path = (String) msg.obj;
                        // Reads the shareType field set by shareImg, not the boolean that
                        // saveImage received.
                        imageSaveSuccessListener.saveSuccess(path, shareType);
                    } else {
                        FloatingApplication.getInstance().showToast("图片已保存到popo_live/share目录");
                    }
                } else if (msg.what == 2) {
                    FloatingApplication.getInstance().showToast("图片保存失败");
                }
            }
        };
    }

    /**
     * 保存图片
     *
     * @param shareType             true : 分享  false : 保存图片
     */
    private void saveImage(InviteSharePosterInfo inviteSharePosterInfo, boolean shareType) {
        // Drops a request while a write is still running; no message or toast is shown.
        if (saving) {
            return;
        }

        if (ResourceLoader.sdCardExist()) {
            //文件是否存在，存在则不执行下面操作
            StringBuffer file = new StringBuffer();
            file.append(Environment.getExternalStorageDirectory().getPath());
            file.append(File.separator);
            file.append(AppConfig.FILE_PATH_PRE);
            file.append(File.separator);
            file.append("share");
            file.append(File.separator);
            // The name is the hash of the QR code and image strings joined together, so the same
            // poster always maps to the same file. A hash of -12345 gives "-12345.png", since
            // hashCode may be negative.
            file.append((inviteSharePosterInfo.getQrCode() + inviteSharePosterInfo.getShareImg()).hashCode() + ".png");

            File f = new File(file.toString());
            // An existing file is reused without redrawing, and the saving flag is left untouched
            // on this path.
            if (f.exists()) {
                if (shareType) {
                    imageSaveSuccessListener.saveSuccess(file.toString(), this.shareType);
                } else {
                    FloatingApplication.getInstance().showToast("图片已保存到popo_live/share目录");
                }
            } else {
                // The poster's page is found by the position tag the adapter put on it; a null view
                // makes the conversion return null.
                Bitmap bitmap = this.viewConversionBitmap(vpGalleryVp.findViewWithTag(sharePosterInfoList.indexOf(inviteSharePosterInfo)));
                if (bitmap == null) {
                    FloatingApplication.getInstance().showToast("bitmap为null");
                    return;
                }
                // Drawing happens here on the UI thread; only compression and file output move to
                // the worker thread.
                saveBitmapToSdCard(bitmap, inviteSharePosterInfo, shareType);
            }

        } else {
            FloatingApplication.getInstance().showToast("请先打开存储权限");
        }
    }

    public InviteSharePosterInfo getCurrentSharePosterInfo() {
        try {
            // Returns null on any exception, for example when setContent has not run yet or the
            // list is empty.
            return sharePosterInfoList.get(vpGalleryVp.getCurrentItem());
        } catch (Exception e) {
            return null;
        }
    }

    public void saveBitmapToSdCard(final Bitmap bitmap, final InviteSharePosterInfo inviteSharePosterInfo, boolean shareType) {
        // The flag is set before the thread starts, so a second request arriving before then is
        // blocked.
        saving = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                ResourceLoader.createResourceDir("share");

                StringBuffer file = new StringBuffer();
                file.append(Environment.getExternalStorageDirectory().getPath());
                file.append(File.separator);
                file.append(AppConfig.FILE_PATH_PRE);
                file.append(File.separator);
                file.append("share");
                file.append(File.separator);
                // This must build exactly the same path as saveImage, or the existence check there
                // would never find files written here.
                file.append((inviteSharePosterInfo.getQrCode() + inviteSharePosterInfo.getShareImg()).hashCode() + ".png");

                File f = new File(file.toString());
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(f);
                    // For PNG the quality value 50 is ignored by Bitmap.compress, since PNG is
                    // lossless. A false return is turned into an exception so it takes the failure
                    // path.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut)) {
                        throw new IOException("compress failed");
                    }
                    fOut.flush();
                    fOut.close();
                    Message message = new Message();
                    message.what = 1;
                    // Carries the boolean request type across threads: true becomes 0 and false
                    // becomes 1, and the handler reads it back.
                    message.arg1 = shareType ? 0 : 1;
                    message.obj = file.toString();
                    // The success message is sent only after the stream is flushed and closed.
                    handler.sendMessage(message);

                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                    // Removes the partly written file so that a later saveImage does not treat it
                    // as an existing poster.
                    f.delete();
                } finally {
                    try {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    } catch (IOException e) {
                        // 关闭流失败时忽略
                    }
                }
            }
        }.start();
    }


    /**
     * Expects a non-empty list if shareImg will be called, because shareImg reads the current item
     * without a check.
     */
    public void setContent(List<InviteSharePosterInfo> sharePosterInfoList) {
        this.sharePosterInfoList = sharePosterInfoList;
        myAdapter = new MyAdapter();
        vpGalleryVp.setAdapter(myAdapter);
        vpGalleryVp.setPageMargin(12);
        // Keeps every page instantiated, so findViewWithTag in saveImage can reach any poster, not
        // only the visible one and its neighbours.
        vpGalleryVp.setOffscreenPageLimit(sharePosterInfoList.size());
        vpGalleryVp.setPageTransformer(true, new ZoomOutPageTransformer());
        // Touches on the surrounding layout are passed to the pager, so a swipe that starts
        // outside the pager still moves it.
        contentLl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vpGalleryVp.dispatchTouchEvent(event);
            }
        });

        // With two or more posters the gallery opens on the second one, which leaves a neighbour
        // visible on each side.
        if (sharePosterInfoList.size() > 1) {
            vpGalleryVp.setCurrentItem(1);
        }
    }


    public void shareImg(int shareType) {
        // Stored in the field because the handler reads it later, when the background write
        // finishes.
        this.shareType = shareType;
        // Passing true routes the result to the listener instead of the saved-to-folder toast.
        saveImage(sharePosterInfoList.get(vpGalleryVp.getCurrentItem()), true);
    }


    /**
     * view转Bitmap
     */
    public Bitmap viewConversionBitmap(View view) {
        try {

            int w = view.getWidth();
            int h = view.getHeight();


            // createBitmap throws when the view has not been laid out and its width or height is
            // 0; the catch then returns null.
            final Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(b);
            c.drawColor(Color.TRANSPARENT);
            view.draw(c);
            return b;
        } catch (Exception e) {
            return null;
        }

    }

    public class MyAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return sharePosterInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View o, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return (o == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = View.inflate(container.getContext(), R.layout.gallery_item, null);
            AppCompatImageView galleryImg = view.findViewById(R.id.gallery_img);
            AppCompatImageView codeImg = view.findViewById(R.id.code_img);
            ImageLoader.loadRect(FloatingApplication.getInstance(), sharePosterInfoList.get(position).getShareImg(), galleryImg, 10);
            ImageLoader.load(FloatingApplication.getInstance(), sharePosterInfoList.get(position).getQrCode(), codeImg);

            // A long press saves the poster for keeping (false), which leads to a toast instead of
            // the listener. Returning false leaves the event unconsumed.
            galleryImg.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    saveImage(sharePosterInfoList.get(position), false);
                    return false;
                }
            });

            // The Integer position is the tag that saveImage matches with the index from indexOf.
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        public static final float MIN_SCALE = 0.9f;
        public static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= 1) {
                // Scale shrinks linearly with distance from the centre: position 0 gives 1.0, and
                // 0.5 gives 0.9 + 0.5 × 0.1 = 0.95. The page then shifts left by 1.9 pixels.
                // Positions beyond -1 also fall into this branch; -2, for example, gives 0.8.
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scaleFactor);
                if (position > 0) {
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);
            } else {
                // Pages more than one width to the right stay at the minimum scale.
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }

        }
    }

    /**
     * path is the absolute PNG path, and type is the value last passed to shareImg.
     */
    public interface ImageSaveSuccessListener {
        void saveSuccess(String path, int type);
    }
}
