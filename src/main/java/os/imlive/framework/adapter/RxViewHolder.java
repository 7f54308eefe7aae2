package os.imlive.framework.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.loader.ImageLoader;

/**
 * View holder that adds text and image binding by view id.
 */
public class RxViewHolder extends BaseViewHolder {

    public RxViewHolder(View view) {
        super(view);
    }

    public RxViewHolder bindText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public RxViewHolder bindImage(Context context, int viewId, String url) {
        ImageLoader.load(context, url, (ImageView) getView(viewId));
        return this;
    }
}
