package os.imlive.yoyo.ui.msg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.FaceUtil;

/**
 * Face panel of the chat: a 190dp grid of the faces of {@link FaceUtil}, seven a row, with a
 * delete cell at the end.
 */
public class ScrollFaceOperationChat extends GridView {
    public boolean init;

    public ScrollFaceOperationChat(Context context) {
        super(context);
    }

    public ScrollFaceOperationChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInit() {
        return init;
    }

    public void init(FaceOperationListener listener) {
        init = true;
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        int cellHeight = DensityUtil.dp2px(40);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return FaceUtil.FACE_EMOJI.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(24);
                textView.setText(position == FaceUtil.FACE_EMOJI.length ? "\u232B" : FaceUtil.getEmoji(position));
                return textView;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            if (position == FaceUtil.FACE_EMOJI.length) {
                listener.deleteFaceImage();
            } else {
                listener.setFace(0, position);
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(190), MeasureSpec.EXACTLY));
    }

    public interface FaceOperationListener {
        void setFace(int group, int position);

        void deleteFaceImage();
    }
}
