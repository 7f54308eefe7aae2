/*
 * Shows a bottom sheet where the user trades one of three glamour balances (live, invite, family)
 * for diamonds. Creating the dialog binds the views, draws whatever lists and balances are already
 * held, then fires one fetch per account code. Each response overwrites the shared balance fields
 * and its own item list, then redraws. The switch button cycles glamourType, which decides which
 * balance and which list showGlamour puts on screen. Tapping inside a row asks for confirmation
 * through a reused CommDialog; confirming posts the exchange and then shows the new diamond total.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.ExchangeInfo;
import os.imlive.yoyo.data.model.ExchangeItemInfo;
import os.imlive.yoyo.ui.me.income.adapter.ExchangeAdapter;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.UserViewModel;

/**
 * Description :兑换弹层
 */
public class ExchangeListDialog extends BaseDialog {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.fresh_layout)
    public SwipeRefreshLayout freshLayout;

    /**
     * 当前魅力类型  0=直播魅力，1=邀请魅力，2=家族魅力
     */
    public int glamourType = 0;
    /**
     * Balances from the last Account received. The family balance is a float and is cut to int for
     * display, so 12.7 shows as 12.
     */
    public float glamourFamily = 0.0f;
    /**
     * Live balance, shown when glamourType is 0.
     */
    public long glamourLive = 0;
    /**
     * Invite balance, shown when glamourType is 1.
     */
    public long glamourInvite = 0;

    //直播魅力
    public final String accountTypeScore = "SCORE";
    //家族魅力
    public final String accountTypeGuildScore = "GUILDSCORE";
    //邀请魅力
    public final String accountTypeInviteScore = "INVITESCORE";

    /**
     * Created per dialog in onCreate. Every LiveData it returns is observed with this dialog as
     * lifecycle owner.
     */
    public UserViewModel userViewModel;

    /**
     * Item list for SCORE, shown when glamourType is 0. All three lists start empty so showGlamour
     * can run before any response. Each is replaced, not appended to, when its response arrives.
     */
    public List<ExchangeItemInfo> exchangeItemInfoList = new ArrayList<>();
    /**
     * List for INVITESCORE, shown when glamourType is 1.
     */
    public List<ExchangeItemInfo> exchangeItemInfoList1 = new ArrayList<>();
    /**
     * List for GUILDSCORE and any other code, shown when glamourType is 2.
     */
    public List<ExchangeItemInfo> exchangeItemInfoList2 = new ArrayList<>();

    /**
     * Built in onCreate, before the views exist, and attached to rv in initView.
     */
    public ExchangeAdapter exchangeAdapter;
    @BindView(R.id.glamour_tv)
    public TextView glamourTv;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    public Unbinder mUnbinder;
    public Context context;

    /**
     * Created lazily. One instance serves both the confirmation and the success popup.
     */
    public CommDialog commDialog;

    /**
     * Runs before onCreateDialog, so the adapter and its click handler exist by the time initView
     * attaches them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        exchangeAdapter = new ExchangeAdapter(context);
        // A click on any child view in a row confirms that row's item. The position indexes the
        // list currently shown, which follows glamourType.
        exchangeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showExchangeDialog(exchangeAdapter.getItem(position));
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_live_exchange, null);
        // Binding must come before initView, which reads rv, freshLayout and glamourTv.
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        // The window prepared by ParamUtils is then stretched to full width, pinned to the bottom
        // and left undimmed.
        Window window = ParamUtils.initDialogWindow(dialog, view, true, true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0);
        initView();
        // Three independent requests whose responses may arrive in any order. Each one fills only
        // its own list but rewrites all three balances.
        getExchangeList(accountTypeScore);
        getExchangeList(accountTypeGuildScore);
        getExchangeList(accountTypeInviteScore);
        return dialog;
    }

    /**
     * 初始化
     */
    private void initView() {
        MyItemDecoration decoration = new MyItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.decoration_44));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(decoration);
        rv.setAdapter(exchangeAdapter);
        // Pull-to-refresh is turned off. The layout is used only for its refreshing flag, which
        // each response clears.
        freshLayout.setEnabled(false);
        // Draws the empty starting list and zero balance until responses arrive.
        showGlamour();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    /**
     * Re-observes a fresh LiveData on each call. The account code is passed along so the handler
     * knows which list to fill.
     */
    private void getExchangeList(String accountCode) {
        userViewModel.fetchExchangeList(accountCode).observe(this, response -> {
            handleExchangeList(response, accountCode);
        });
    }

    private void handleExchangeList(BaseResponse<ExchangeInfo> response, String accountCode) {
        freshLayout.setRefreshing(false);
        if (response.succeed()) {
            ExchangeInfo data = response.getData();
            if (data != null) {
                Account account = data.getAccount();
                List<ExchangeItemInfo> list = data.getExchangeItemInfoList();

                // Every response carries all three balances, so the last one to arrive decides
                // what is shown.
                if (account != null) {
                    glamourLive = account.getScore();
                    glamourFamily = account.getGuildScore();
                    glamourInvite = account.getInviteScore();
                }
                // A missing list becomes empty so the adapter never gets null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Any code other than SCORE or INVITESCORE, including GUILDSCORE, is stored in
                // list2.
                if (accountCode.equals(accountTypeScore)) {
                    exchangeItemInfoList = list;
                } else if (accountCode.equals(accountTypeInviteScore)) {
                    exchangeItemInfoList1 = list;
                } else {
                    exchangeItemInfoList2 = list;
                }
                showGlamour();
            }
        } else {
            // On failure, the server message is shown and the stored lists and balances stay as
            // they were.
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Builds the prompt from string resources in this order: is_use, glamour cost, glamour,
     * exchange, gold amount, diamond unit. Both numbers are formatted by countFormat with the
     * ten_thousand unit string.
     */
    private void showExchangeDialog(final ExchangeItemInfo exchangeItemInfo) {
        if (commDialog == null) {
            commDialog = new CommDialog(getActivity());
        }
        StringBuffer content = new StringBuffer();
        content.append(getString(R.string.is_use)).
                append(NumberFormater.countFormat(exchangeItemInfo.getGlamour(), getString(R.string.ten_thousand))).
                append(getString(R.string.glamour))
                .append(getString(R.string.exchange)).
                append(NumberFormater.countFormat(exchangeItemInfo.getGold(), getString(R.string.ten_thousand)))
                .append(getString(R.string.diamond_unit));
        // The confirm callback closes the prompt first and then posts the exchange for the chosen
        // item.
        commDialog.showDialogComm(view -> {
            commDialog.dismiss();
            exchange(exchangeItemInfo);
        }, content.toString(), null, getString(R.string.cancel), getString(R.string.sure), getString(R.string.remind));
    }

    /**
     * Reuses the shared CommDialog and shows a single know button.
     */
    private void showExchangeSuccessDialog(String content) {
        if (commDialog == null) {
            commDialog = new CommDialog(context);
        }
        commDialog.showOneButtonDialog(content, getString(R.string.know), getString(R.string.remind), null);
    }

    /**
     * Cycles 0 → 1 → 2 → 0; any other value also goes back to 0. For example, pressing at 2 shows
     * live glamour again.
     */
    @OnClick(R.id.switch_glamour_tv)
    public void onViewClicked() {
        if (glamourType == 0) {
            glamourType = 1;
        } else if (glamourType == 1) {
            glamourType = 2;
        } else {
            glamourType = 0;
        }
        showGlamour();
    }

    /**
     * Sets the label to the resource text, a full-width colon and the formatted balance, then
     * swaps the adapter data to the matching list.
     */
    private void showGlamour() {
        if (glamourType == 0) {
            glamourTv.setText(getString(R.string.glamour_live) + "：" + NumberFormater.format(glamourLive));
            exchangeAdapter.setNewData(exchangeItemInfoList);
        } else if (glamourType == 1) {
            glamourTv.setText(getString(R.string.invite_glamour) + "：" + NumberFormater.format(glamourInvite));
            exchangeAdapter.setNewData(exchangeItemInfoList1);
        } else {
            glamourTv.setText(getString(R.string.glamour_family) + "：" + NumberFormater.format((int) glamourFamily));
            exchangeAdapter.setNewData(exchangeItemInfoList2);
        }
    }


    /**
     * Sends only the item's catalog code. The reply is an Account with the updated balances.
     */
    private void exchange(ExchangeItemInfo exchangeItemInfo) {
        userViewModel.exchange(exchangeItemInfo.getCatalogCode()).observe(this, response -> {
            if (response.succeed()) {
                Account account = response.getData();
                // On success with an account, all three balances are refreshed and the success
                // popup shows the account's jewel total.
                if (account != null) {
                    glamourLive = account.getScore();
                    glamourFamily = account.getGuildScore();
                    glamourInvite = account.getInviteScore();
                    showGlamour();
                    long gold = account.getJewel();
                    showExchangeSuccessDialog(getString(R.string.exchange_success_dialog) + NumberFormater.countFormat(gold, getString(R.string.ten_thousand)));
                } else {
                    // On success without an account, a toast is shown and the balances keep their
                    // old values.
                    FloatingApplication.getInstance().showToast(R.string.exchange_success);
                }
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }

        });
    }


}
