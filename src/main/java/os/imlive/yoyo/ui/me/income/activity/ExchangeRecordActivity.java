/*
 * Shows a paged list of exchange records for one trade account type, with the account balance
 * above it. Pull-to-refresh and an idle-scroll check both call requestData, which asks
 * UserViewModel for one page and passes the reply to handleResponse. The loading flag blocks a
 * second request while one is pending. mPage and hasMore decide whether reaching the bottom
 * fetches the next page. Page 0 replaces the adapter data and may show the empty view, while later
 * pages are appended.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.ExchangeRecordInfo;
import os.imlive.yoyo.data.model.ExchangeRecordItemInfo;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.income.adapter.ExchangeRecordAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.UserViewModel;

public class ExchangeRecordActivity extends BaseActivity {

  @BindView(R.id.glamour_account_tv)
  public TextView glamourAccountTv;
  @BindView(R.id.rv)
  public RecyclerView rv;

  public ExchangeRecordAdapter exchangeRecordAdapter;
  public UserViewModel userViewModel;
  public Typeface mTypeface;
  public EmptyView mEmptyView;
  /**
   * Index of the last page that loaded successfully. Only handleResponse sets it on success, so
   * after a failed request the next scroll asks for the same page again.
   */
  public int mPage;
  /**
   * Page size, which is also the step for the offset: page 2 starts at record 60.
   */
  public int mLimit = 30;
  /**
   * True from the moment a request is sent until its reply reaches handleResponse.
   */
  public boolean loading;
  /**
   * False until the first successful page, so scrolling cannot ask for more before the first page
   * has loaded.
   */
  public boolean hasMore;
  @BindView(R.id.fresh_layout)
  public SwipeRefreshLayout freshLayout;
  /**
   * Read from the launching intent; when it is missing or empty, requests use "SCORE" instead.
   */
  public String tradeAccountType;

  @Override
  public int getLayoutID() {
    return R.layout.activity_exchange_record;
  }

  @Override
  public void initVariables(@Nullable Bundle savedInstanceState) {
    userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    mTypeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-BlackItalic.otf");
    tradeAccountType = getIntent().getStringExtra("tradeAccountType");
    exchangeRecordAdapter = new ExchangeRecordAdapter(this);
  }

  @Override
  public void initViews() {
    glamourAccountTv.setTypeface(mTypeface);
    // Refresh always restarts at page 0, which replaces the list rather than appending to it.
    freshLayout.setOnRefreshListener(() -> requestData(0));
    MyItemDecoration myItemDecoration = new MyItemDecoration(this, LinearLayoutManager.VERTICAL);
    myItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.decoration_16));
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.addItemDecoration(myItemDecoration);
    rv.setAdapter(exchangeRecordAdapter);

    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when scrolling stops, so one fling to the bottom gives at most one request;
        // loading and hasMore guard the rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (isBottom(rv) && !loading && hasMore) {
            requestData(mPage + 1);
          }
        }
      }
    });

    mEmptyView = new EmptyView(this);
    setEmptyViewLayoutParams(mEmptyView);
    mEmptyView.setTopMartin(DensityUtil.dp2px(68));
    mEmptyView.setTips(R.string.exchange_record_empty);
    mEmptyView.setRefreshVisible(false);
    // First load; the empty view is prepared above so handleResponse can attach it if page 0 comes
    // back empty.
    requestData(0);
  }

  @Override
  public void loadData() {

  }


  @Override
  public void setStatusBar(int color, boolean darkText) {
    XStatusBarHelper.immersiveStatusBar(this);
  }

  @OnClick
  public void onViewClicked() {
    finish();
  }

  /**
   * Page n becomes offset n * mLimit, so page 2 with limit 30 asks for 30 records starting at 60.
   * Returns at once while another request is pending, so a refresh or scroll during a load is
   * dropped rather than queued.
   */
  private void requestData(int page) {
    if (loading) {
      return;
    }
    loading = true;
    userViewModel.fetchExchangeRecordList(mLimit, page * mLimit, TextUtils.isEmpty(tradeAccountType) ? "SCORE" : tradeAccountType).observe(this, listBaseResponse -> {
      handleResponse(page, listBaseResponse);
    });
  }

  private void handleResponse(int page, BaseResponse<ExchangeRecordInfo> listBaseResponse) {
    // Both the spinner and the loading flag are reset before the success check, so they clear on
    // failure as well.
    freshLayout.setRefreshing(false);
    loading = false;
    if (listBaseResponse.succeed()) {
      // The page index only advances once the page has actually arrived.
      mPage = page;
      ExchangeRecordInfo exchangeRecordInfo = listBaseResponse.getData();
      if (exchangeRecordInfo != null) {
        // A null data object leaves the balance, list and paging flags as they were.
        glamourAccountTv.setText(exchangeRecordInfo.getJewel() + "");
        List<ExchangeRecordItemInfo> list = exchangeRecordInfo.getExchangeRecordItemInfoList();
        if (list == null) {
          list = new ArrayList<>();
        }
        // A page counts as having more only when it returns more than half the page size. With
        // mLimit 30, 16 records keep paging on, and 15 or fewer end it.
        hasMore = list.size() > mLimit / 2;
        // Page 0 replaces the adapter contents. An empty result attaches the empty view, and a
        // non-empty one hides it.
        if (mPage == 0) {
          exchangeRecordAdapter.setNewData(list);
          if (list.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            exchangeRecordAdapter.setEmptyView(mEmptyView);
          } else {
            mEmptyView.setVisibility(View.GONE);
          }
        } else {
          // An empty later page changes nothing in the list; hasMore has already been set to false
          // above.
          if (!list.isEmpty()) {
            exchangeRecordAdapter.addData(list);
            exchangeRecordAdapter.notifyDataSetChanged();
          }
        }
      }
    } else {
      // On failure the server message is shown as a toast, and mPage, the list and hasMore stay
      // unchanged.
      FloatingApplication.getInstance().showToast(listBaseResponse.getMsg());
    }
  }

  private void setEmptyViewLayoutParams(LinearLayoutCompat emptyView) {
    // Full width and wrapped height, set before the view is handed to the adapter as its empty
    // view.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    emptyView.setLayoutParams(layoutParams);
  }

  /**
   * Extent plus offset reaching the total range means the last pixel is on screen: extent 800 plus
   * offset 1200 meets a range of 2000. A null view counts as not at the bottom. A list shorter
   * than the screen has offset 0 and extent equal to range, so it always counts as at the bottom.
   */
  public boolean isBottom(RecyclerView recyclerView) {

    if (recyclerView == null) {
      return false;
    }
    int offset = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
    if (offset >= recyclerView.computeVerticalScrollRange()) {
      return true;
    }
    return false;
  }
}
