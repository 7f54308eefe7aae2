/*
 * A LinearLayout page that shows one balance and a list of exchange items for
 * ExchangeListActivity. init inflates the content into this view, binds the list and the balance
 * text, and sends item child clicks back to the activity's confirmation dialog. init must be
 * called before any setter, because the views and the adapter are null until then.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ExchangeItemInfo;
import os.imlive.yoyo.ui.me.income.adapter.ExchangeAdapter;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.util.NumberFormater;

public class ExchangeListView extends LinearLayout {

  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.glamour_account_tv)
  public TextView glamourAccountTv;

  public ExchangeAdapter exchangeAdapter;
  public ExchangeListActivity exchangeListActivity;

  public ExchangeListView(Context context) {
    super(context);
  }

  public ExchangeListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void init(ExchangeListActivity exchangeListActivity, Typeface mTypeface) {
    this.exchangeListActivity = exchangeListActivity;
    // Inflating with this view as root attaches the layout and returns this view, so the binding
    // below fills this object's own fields.
    View view = LayoutInflater.from(exchangeListActivity).inflate(R.layout.include_exchange_list, this);
    ButterKnife.bind(view, view);
    glamourAccountTv.setTypeface(mTypeface);
    exchangeAdapter = new ExchangeAdapter(exchangeListActivity);
    // Only clicks on child views that the adapter registers arrive here; the item at the clicked
    // position goes to the activity for confirmation.
    exchangeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
      ExchangeItemInfo exchangeItem = exchangeAdapter.getItem(position);
      this.exchangeListActivity.showExchangeDialog(exchangeItem);
    });
    MyItemDecoration decoration = new MyItemDecoration(exchangeListActivity, DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(exchangeListActivity, R.drawable.decoration_44);
    decoration.setDrawable(drawable);
    rv.setLayoutManager(new LinearLayoutManager(exchangeListActivity));
    rv.addItemDecoration(decoration);
    rv.setAdapter(exchangeAdapter);
  }

  public void setGlamour(long score) {
    this.glamourAccountTv.setText(NumberFormater.format(score));
  }

  public void setGlamourFloat(float glamour) {
    // The int cast drops the fraction before formatting, so 12.9 shows as 12 and -0.5 shows as 0,
    // since the cast rounds toward zero.
    this.glamourAccountTv.setText(NumberFormater.format((int) glamour) + "");
  }

  /**
   * Replaces the whole list, so an empty list clears the page.
   */
  public void setNewData(List<ExchangeItemInfo> exchangeItems) {
    this.exchangeAdapter.setNewData(exchangeItems);
  }
}
