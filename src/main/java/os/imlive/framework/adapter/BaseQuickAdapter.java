package os.imlive.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list whose subclasses give a layout id per position and bind each row.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RxViewHolder> {

    public Context mContext;
    public List<T> mDatas;

    public BaseQuickAdapter(List<T> data) {
        mDatas = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return mDatas;
    }

    public abstract Object getLayoutId(int position);

    public abstract void convert(T bean, RxViewHolder holder, int position, int payloads);

    @Override
    public int getItemViewType(int position) {
        return (Integer) getLayoutId(position);
    }

    @NonNull
    @Override
    public RxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new RxViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RxViewHolder holder, int position) {
        convert(mDatas.get(position), holder, position, 0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
