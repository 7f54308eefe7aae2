/*
 * Shows recharge packages in a RecyclerView grid and tracks one chosen package. Each row shows the
 * price, the amount split between diamondTv and unitTv, and a bonus line only when the package has
 * an award. Tapping a row stores its position in selectIndex, tells the PaySelectListener and
 * refreshes every row, so the highlight moves to the tapped row. setSelectIndex and
 * setChargeItemInfoList let the owner change that state from outside.
 */
package os.imlive.yoyo.ui.me.wallet.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import f.d.a.a.ParamUtils;

import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ChargeItemInfo;
import os.imlive.yoyo.util.NumberFormater;

public class ChargeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ChargeItemInfo> chargeItemInfoList;

    public PaySelectListener paySelectListener;

    public LayoutInflater layoutInflater;

    /**
     * -1 matches no position, so no row starts highlighted.
     */
    public int selectIndex = -1;
    public Typeface mTypeface;
    public String unit;
    public String send;

    /**
     * The two strings are read once here and reused on every bind; the typeface is stored here and
     * applied to each row when it is bound.
     */
    public ChargeListAdapter(List<ChargeItemInfo> chargeItemInfoList, Context context, Typeface dinCockpit, PaySelectListener paySelectListener) {
        this.chargeItemInfoList = chargeItemInfoList;
        this.paySelectListener = paySelectListener;
        layoutInflater = LayoutInflater.from(context);

        mTypeface = dinCockpit;
        unit = context.getResources().getString(R.string.ten_thousand);
        send = context.getResources().getString(R.string.recharge_send);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return chargeItemInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ChargeViewHolder chargeViewHolder = (ChargeViewHolder) holder;
        final ChargeItemInfo chargeItemInfo = chargeItemInfoList.get(position);
        // Both branches set every selectable view because holders are reused; without the else
        // branch a recycled row could keep the highlight of an earlier item.
        if(position == selectIndex) {
            chargeViewHolder.bodyRl.setSelected(true);
            chargeViewHolder.diamondTv.setSelected(true);
            chargeViewHolder.moneyTv.setSelected(true);
            chargeViewHolder.unitTv.setSelected(true);
        }else {
            chargeViewHolder.bodyRl.setSelected(false);
            chargeViewHolder.diamondTv.setSelected(false);
            chargeViewHolder.moneyTv.setSelected(false);
            chargeViewHolder.unitTv.setSelected(false);
        }
        chargeViewHolder.moneyTv.setText(ParamUtils.newBuilder("￥").append(chargeItemInfo.getPrice()).toString());

        NumberFormater.countFormat(chargeItemInfo.getAmount(), chargeViewHolder.diamondTv, chargeViewHolder.unitTv);

        // A package with an award of 0 or less hides the bonus line, so a reused holder never
        // shows another package's bonus.
        if (chargeItemInfo.getAwardAmount() > 0){
            chargeViewHolder.sendDiamondTv.setVisibility(View.VISIBLE);
            chargeViewHolder.sendDiamondTv.setText(send + NumberFormater.countFormat(chargeItemInfo.getAwardAmount(), unit));
        }else {
            chargeViewHolder.sendDiamondTv.setVisibility(View.GONE);
        }

        chargeViewHolder.diamondTv.setTypeface(mTypeface);
        chargeViewHolder.unitTv.setTypeface(mTypeface);
        chargeViewHolder.bodyRl.setOnClickListener(v -> {
            // The position captured when this row was bound becomes the selection; the listener is
            // optional and skipped when null.
            selectIndex = position;
            if (paySelectListener != null){
                paySelectListener.itemSelected(position,chargeItemInfo);
            }
            // A full refresh is needed because the row that was highlighted before must be rebound
            // to lose its selected state.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_recharge, parent, false);
        return new ChargeViewHolder(view);
    }

    public static class ChargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.diamond_tv)
        public AppCompatTextView diamondTv;
        @BindView(R.id.money_tv)
        public AppCompatTextView moneyTv;
        @BindView(R.id.send_diamond_tv)
        public AppCompatTextView sendDiamondTv;
        @BindView(R.id.body_rl)
        public RelativeLayout bodyRl;
        @BindView(R.id.unit_tv)
        public AppCompatTextView unitTv;

        public ChargeViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PaySelectListener {
        void itemSelected(int position, ChargeItemInfo payItemInfo);
    }

    /**
     * selectIndex is kept, so the highlight stays on the same position in the new list.
     */
    public void setChargeItemInfoList(List<ChargeItemInfo> chargeItemInfos) {
        chargeItemInfoList = chargeItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Unlike a tap, this does not refresh the rows, so the new selection only shows after the next
     * rebind.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
    }
}
