/*
 * Fills the emoji picker grid: one cell per drawable resource id, plus a final delete cell. The
 * cell size is set once in the constructor as the width of one of seven columns and the height of
 * one of four rows. Cells reuse their ViewHolder, and only the image is rebound on each call.
 */
package os.imlive.yoyo.ui.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.util.DensityUtil;

public class MessageFaceAdapter extends BaseAdapter {
    public List<Integer> face_icon;
    public LayoutInflater mLayoutInflater;
    public AbsListView.LayoutParams layoutParams;

    public MessageFaceAdapter(List<Integer> list, Context context, int screenWidth) {
        face_icon = list;
        mLayoutInflater = LayoutInflater.from(context);
        // The available width is split into 7 columns; with screenWidth 1080 and dp2px(64) = 192,
        // each cell is (1080 - 192) / 7 = 126px wide.
        int linearWidth = (screenWidth - DensityUtil.dp2px(64)) / 7;
        // A 190dp panel minus 20dp is split into 4 rows.
        int linearHeight = (DensityUtil.dp2px(190) - DensityUtil.dp2px(20)) / 4;
        layoutParams = new AbsListView.LayoutParams(linearWidth, linearHeight);
    }

    @Override
    public int getCount() {
        // The extra slot after the last face is the delete key; an empty face list still yields
        // that one cell.
        return face_icon.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the drawable id, so callers must look up face_icon themselves
        // and treat index face_icon.size() as delete.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.list_item_message_face, null);
            viewHolder.face_img = convertView.findViewById(R.id.face_img);
            viewHolder.face_ll = convertView.findViewById(R.id.face_ll);
            // The fixed cell size is applied once at inflation; a reused cell keeps it.
            viewHolder.face_ll.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the last position shows the delete icon; every other position shows face_icon at
        // the same index.
        if (position == face_icon.size()) {
            viewHolder.face_img.setImageResource(R.drawable.ic_chat_delete);
        } else {
            viewHolder.face_img.setImageResource(face_icon.get(position));
        }
        return convertView;
    }

    public final static class ViewHolder {
        public ImageView face_img;
        public LinearLayout face_ll;
    }
}
