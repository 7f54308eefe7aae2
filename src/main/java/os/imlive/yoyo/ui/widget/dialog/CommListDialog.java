/*
 * Shows a bottom-anchored sheet that lists strings, each rendered as HTML, and reports taps on
 * rows through OnItemClickListener. The constructor inflates the sheet once and wires a
 * RecyclerView to ContentAdapter. Each showDialogList call swaps the adapter's list, then lays the
 * window out full width along the bottom and shows it. ContentAdapter reads the dialog's inflater
 * and listener, so a listener set later only reaches rows bound after it is set.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;

public class CommListDialog extends Dialog {

    public ContentAdapter contentAdapter;
    public OnItemClickListener onItemClickListener;
    public LayoutInflater mInflater;
    public View mViewGroup;

    public RecyclerView rv;

    /**
     * The sheet view is built here and kept in mViewGroup, so repeated showDialogList calls reuse
     * the same views; the cancel view only dismisses.
     */
    public CommListDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.MyDialogStyle);
        this.onItemClickListener = onItemClickListener;
        mInflater = LayoutInflater.from(context);
        mViewGroup = mInflater.inflate(R.layout.dialog_list_select, null);
        rv = mViewGroup.findViewById(R.id.rv);

        mViewGroup.findViewById(R.id.cancel_tv).setOnClickListener(view -> dismiss());
        setCanceledOnTouchOutside(true);

        rv.setLayoutManager(new LinearLayoutManager(context));
        contentAdapter = new ContentAdapter();
        rv.setAdapter(contentAdapter);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list reaches the adapter before the window check, so with no window the data changes but
     * nothing is shown.
     */
    public void showDialogList(List<String> content) {
        contentAdapter.setContent(content);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BottomAnim;
            // Clearing the decor padding keeps the default decor padding from narrowing the
            // full-width sheet.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            show();
        }
    }

    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * setContent stores the caller's list itself rather than a copy, and it must not be null
         * because getItemCount calls size on it.
         */
        public List<String> content = new ArrayList<>();

        @Override
        public int getItemCount() {
            return content.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates InfoViewHolder.
            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            String item = content.get(position);
            viewHolder.contentTv.setText(Html.fromHtml(item));
            // the divider is hidden under the last item
            viewHolder.lineView.setVisibility(position == content.size() - 1 ? View.GONE : View.VISIBLE);

            if (onItemClickListener != null) {
                // position is fixed when the row is bound, while the string is read from content
                // at tap time.
                viewHolder.contentTv.setOnClickListener(v -> onItemClickListener.onItemClick(position, content.get(position)));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with attach set to false gives the row the RecyclerView's layout
            // params without adding it to the parent here.
            View view = mInflater.inflate(R.layout.list_item_dialog_select, parent, false);
            return new InfoViewHolder(view);
        }

        public void setContent(List<String> data) {
            this.content = data;
            notifyDataSetChanged();
        }
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        public AppCompatTextView contentTv;
        @BindView(R.id.line_view)
        public View lineView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String s);
    }
}
