/*
 * Shows three exchange tabs, one per account type, each a page with a balance and a list of
 * exchange items. initVariables reads the starting tab and creates the view model and typeface.
 * initViews builds the three pages and the pager, and loadData then requests one list per account
 * type; every response updates all three balances and fills the page matching its type. Tapping an
 * item opens a confirmation dialog, and confirming calls exchange, which refreshes the balances
 * and reports the new jewel total.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.ExchangeInfo;
import os.imlive.yoyo.data.model.ExchangeItemInfo;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.income.adapter.ExchangeTabAdapter;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.UserViewModel;

public class ExchangeListActivity extends BaseActivity {

  @BindView(R.id.exchange_sl_tab)
  public SlidingScaleTabLayout exchangeSlTab;
  @BindView(R.id.view_pager)
  public ViewPager viewPager;
  /**
   * Index of the tab shown on open, clamped to the range 0..2 in initVariables.
   */
  public int glamourType;

  /**
   * Tab titles; their order must match the page order built in initViews.
   */
  public String[] mTabTitles;
  public ExchangeListView exchangeListView;
  public ExchangeListView exchangeListView1;
  public ExchangeListView exchangeListView2;

  /**
   * Created lazily and shared by the confirmation dialog and the success dialog.
   */
  public CommDialog commDialog;
  public UserViewModel userViewModel;
  public Typeface mTypeface;

  /**
   * Account types sent to the server; each one also decides which page a response fills: SCORE is
   * page 0, INVITESCORE page 1, GUILDSCORE page 2.
   */
  public final String accountTypeScore = "SCORE";
  public final String accountTypeGuildScore = "GUILDSCORE";
  public final String accountTypeInviteScore = "INVITESCORE";

  @Override
  public void initVariables(@Nullable Bundle savedInstanceState) {
    mTabTitles = new String[]{
        getString(R.string.glamour_live),
        getString(R.string.invite_glamour),
        getString(R.string.glamour_family)
    };

    userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

    // Loaded once here and passed to all three pages for their balance text.
    mTypeface = Typeface.createFromAsset(getAssets(),
        "fonts/DIN-BlackItalic.otf");

    // A missing extra yields 0, the first tab. Out-of-range values are clamped, so 5 becomes 2 and
    // -1 becomes 0, and setCurrentItem always gets a valid page.
    glamourType = getIntent().getIntExtra("glamourType", 0);

    if (glamourType < 0) {
      glamourType = 0;
    } else if (glamourType > 2) {
      glamourType = 2;
    }
  }

  @Override
  public void initViews() {
    // Must run first, because the pager and tab layout are null until binding.
    ButterKnife.bind(this);

    exchangeListView = new ExchangeListView(this);
    exchangeListView1 = new ExchangeListView(this);
    exchangeListView2 = new ExchangeListView(this);

    // Each page inflates and binds its own views in init, so init must run before any balance or
    // list call reaches that page.
    exchangeListView.init(this, mTypeface);
    exchangeListView1.init(this, mTypeface);
    exchangeListView2.init(this, mTypeface);

    exchangeListView.setTag(0);
    exchangeListView1.setTag(1);
    exchangeListView2.setTag(2);

    ArrayList<View> views = new ArrayList<>();
    views.add(exchangeListView);
    views.add(exchangeListView1);
    views.add(exchangeListView2);

    ExchangeTabAdapter mAdapter = new ExchangeTabAdapter(views, mTabTitles);
    viewPager.setAdapter(mAdapter);
    // With three titles the limit is 3, which keeps every page instantiated, so a response for an
    // off-screen tab still updates a live view.
    viewPager.setOffscreenPageLimit(mTabTitles.length);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // The tab strip takes its titles from the pager's adapter, so it is attached after the adapter
    // is set.
    exchangeSlTab.setViewPager(viewPager);

    viewPager.setCurrentItem(glamourType);
  }

  @Override
  public void loadData() {
    // Three independent requests whose responses may arrive in any order; each response overwrites
    // all three balances and fills one page's list.
    getExchangeList(accountTypeScore);
    getExchangeList(accountTypeGuildScore);
    getExchangeList(accountTypeInviteScore);
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_exchange_list;
  }

  @OnClick({R.id.back_img, R.id.exchange_record_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        finish();
        break;
      case R.id.exchange_record_tv:
        Intent intent = new Intent(this, ExchangeRecordActivity.class);
        // Page 0 maps to SCORE, page 1 to INVITESCORE and any other index to GUILDSCORE, the same
        // order in which handleExchangeList fills the pages.
        int position = viewPager.getCurrentItem();

        String accountType = accountTypeScore;
        if (position == 0) {
          accountType = accountTypeScore;
        } else if (position == 1) {
          accountType = accountTypeInviteScore;
        } else {
          accountType = accountTypeGuildScore;
        }

        intent.putExtra("tradeAccountType", accountType);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public void setStatusBar(int statusBarColor, boolean dark) {
    XStatusBarHelper.immersiveStatusBar(this);
  }

  /**
   * Observes with this activity as lifecycle owner; accountType is captured so the handler knows
   * which page the result belongs to.
   */
  private void getExchangeList(String accountType) {
    userViewModel.fetchExchangeList(accountType)
        .observe(this, exchangeInfoBaseResponse ->
            handleExchangeList(exchangeInfoBaseResponse, accountType));
  }

  private void handleExchangeList(BaseResponse<ExchangeInfo> response, String accountType) {
    // A failed response only shows its message, and the lists and balances stay as they were.
    if (response.succeed()) {
      ExchangeInfo exchange = response.getData();
      // A success without data is ignored silently.
      if (exchange == null) {
        return;
      }
      Account account = exchange.getAccount();
      List<ExchangeItemInfo> exchangeItems = exchange.getExchangeItemInfoList();
      // Every response carries the account, so whichever of the three responses arrives last sets
      // all three balances; the guild score goes through the float setter.
      if (account != null) {
        exchangeListView.setGlamour(account.getScore());
        exchangeListView1.setGlamour(account.getInviteScore());
        exchangeListView2.setGlamourFloat(account.getGuildScore());
      }
      // A null list becomes empty so the page's previous items are cleared rather than left in
      // place.
      if (exchangeItems == null) {
        exchangeItems = new ArrayList<>();
      }
      if (accountType.equals(accountTypeScore)) {
        exchangeListView.setNewData(exchangeItems);
      } else if (accountType.equals(accountTypeInviteScore)) {
        exchangeListView1.setNewData(exchangeItems);
      } else {
        exchangeListView2.setNewData(exchangeItems);
      }
    } else {
      FloatingApplication.getInstance().showToast(response.getMsg());
    }
  }

  /**
   * Called by a page when one of its items is tapped. The message states the glamour cost and then
   * the gold gained, both shortened by countFormat with the ten-thousand unit.
   */
  public void showExchangeDialog(ExchangeItemInfo exchangeItem) {
    if (commDialog == null) {
      commDialog = new CommDialog(this);
    }
    StringBuffer sb = new StringBuffer();
    sb.append(getString(R.string.is_use))
        .append(NumberFormater.countFormat(exchangeItem.getGlamour(), getString(R.string.ten_thousand)))
        .append(getString(R.string.glamour))
        .append(getString(R.string.exchange))
        .append(NumberFormater.countFormat(exchangeItem.getGold(), getString(R.string.ten_thousand)))
        .append(getString(R.string.diamond_unit));
    // Only the confirm action is given a callback; it dismisses the dialog first and then starts
    // the exchange.
    commDialog.showDialogComm(view -> {
      commDialog.dismiss();
      // 进行兑换
      exchange(exchangeItem);
    }, sb.toString(), null,
        getString(R.string.cancel),
        getString(R.string.sure),
        getString(R.string.remind));
  }

  /**
   * Shows a progress dialog that is cancelled on any response before the response is checked. A
   * success with an account refreshes the three balances and shows the new jewel total; a success
   * with no account only removes the progress dialog.
   */
  private void exchange(ExchangeItemInfo exchangeItem) {
    showDialogWith(R.string.operation_ing);
    userViewModel.exchange(exchangeItem.getCatalogCode())
        .observe(this, response -> {
          cancelDialog();
          if (response.succeed()) {
            Account account = response.getData();
            if (account != null) {
              exchangeListView.setGlamour(account.getScore());
              exchangeListView1.setGlamour(account.getInviteScore());
              exchangeListView2.setGlamourFloat(account.getGuildScore());

              String dailog =
                      getString(R.string.exchange_success_dialog) + NumberFormater.countFormat(account.getJewel(),
                              getString(R.string.ten_thousand));
              showExchangeSuccessDialog(dailog);
            }
          } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
          }
        });
  }

  private void showExchangeSuccessDialog(String dailog) {
    // The null check covers a call made before any confirmation dialog was created.
    if (commDialog == null) {
      commDialog = new CommDialog(this);
    }
    commDialog.showOneButtonDialog(dailog,
        getString(R.string.know),
        getString(R.string.remind), null);
  }
}
