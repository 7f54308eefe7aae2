/*
 * Shows a bottom sheet where the user picks a gift and sends it to a target user. Gifts come
 * either from two paged tabs (the luck and VIP lists) or from a separate knapsack of owned gifts
 * that replaces the pager when selected. The constructor builds the views and starts loading both
 * the tab lists and the knapsack, and judgeShow sets the target and opens the window; hasSet and
 * hasSet1 keep each list from being refilled until judgeShow or a knapsack send clears them. Each
 * send goes through GiftViewModel, and its result updates the balance, the registered listeners,
 * or a recharge or VIP prompt. For tab gifts in a live room, a combo countdown runs on MyHandler
 * as message 1, with arg1 ticks counted down every 100 ms, and combo presses resend the last gift
 * while restarting that countdown.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.response.ResponseCode;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.Gift;
import os.imlive.yoyo.data.model.GiftList;
import os.imlive.yoyo.data.model.GiftNewUserList;
import os.imlive.yoyo.data.model.GiftSend;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.live.adapter.GiftTabAdapter;
import os.imlive.yoyo.ui.live.widget.BaseGiftScrollView;
import os.imlive.yoyo.ui.live.widget.MyTextView;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.vm.GiftViewModel;

/**
 * Gift picker dialog whose state lives in public fields that the handler, the scroll-view listener
 * and the network callbacks all read and write.
 */
public class SendGiftDialog extends Dialog {

    @BindView(R.id.name_tv)
    public MyTextView nameTv;
    @BindView(R.id.gift_tv_diamond)
    public AppCompatTextView giftTvDiamond;
    @BindView(R.id.tv_bottom)
    public TextView tvBottom;
    @BindView(R.id.tv_knapsack)
    public TextView tvKnapsack;
    @BindView(R.id.rly_knapsack)
    public RelativeLayout rlyKnapsack;
    @BindView(R.id.gift_sl_tab)
    public SlidingTabLayout giftSlTab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.ll_knapsack)
    public LinearLayout llyKnapsack;
    @BindView(R.id.send_img)
    public AppCompatImageView sendImg;
    @BindView(R.id.send_gift_guide_img)
    public AppCompatImageView sendGiftGuideImg;
    @BindView(R.id.send_tv)
    public AppCompatTextView sendTv;
    @BindView(R.id.fl)
    public FrameLayout sendFl;
    @BindView(R.id.count_tv)
    public AppCompatTextView countTv;
    @BindView(R.id.vip_state_img)
    public AppCompatImageView vipStateImg;

    /**
     * Runs the combo countdown (what 1) and automatic combo sends (what 18); it is bound to the
     * looper of the thread that built the dialog.
     */
    public MyHandler handler;
    public Typeface typeface;
    public View view;

    public OpenVipDialog openVipDialog;

    public Account account;

    /**
     * Set once the luck and VIP tabs have been filled and never cleared, so later fetchGifts calls
     * only refresh the VIP badge and the balance.
     */
    public boolean hasSet;
    /**
     * Set once the knapsack view has been filled; judgeShow and each successful knapsack send
     * clear it, so the next bag response refills the view with current counts.
     */
    public boolean hasSet1;

    /**
     * Guards rotaryAnimRun so that a press during the 100 ms press animation does not restart it.
     */
    public boolean isAnimation = false;

    public String[] mTabTitles;  //标题
    /**
     * Send quantities picked by giftNumIndex; for example, index 5 sends 520. In knapsack mode,
     * index 8, which lies past this array, means sending the whole owned count instead.
     */
    public int[] giftNumList = new int[]{1, 9, 19, 99, 199, 520, 1314, 3344};

    public List<BaseGiftScrollView> list = new ArrayList<>();
    public BaseGiftScrollView luckView;
    public BaseGiftScrollView vipView;
    public BaseGiftScrollView knapsackView;

    /**
     * Quantity index copied from the active scroll view just before each send; sendGift clamps it
     * into giftNumList unless it is the knapsack whole-count value 8.
     */
    public int giftNumIndex;
    public int mType;
    /**
     * Passed to fetchGifts as the user whose gift lists are loaded.
     */
    public long myUid;

    /**
     * Receiving user's id, set by judgeShow; it is also sent as the final send argument when
     * mIsBlack is set.
     */
    public long tid;
    /**
     * True while the knapsack view replaces the pager; it decides which scroll view supplies the
     * gift and whether the bag send call is used.
     */
    public boolean selectKnapsack;

    /**
     * Last gift sent from the send button; combo presses in sendMore resend this same gift.
     */
    public Gift currentGift;

    public GiftViewModel mGiftViewModel;
    public FragmentActivity mHost;

    public boolean fromLive;   //是否是从直播间跳转的

    public long dynamicId;
    public LiveSendGiftSuccessToListener liveSendGiftSuccessToListener;
    public boolean isShowKnapsack;
    public long lid;

    /**
     * Time of the previous knapsack send in milliseconds, used to decide whether mLoopId is
     * reused; it starts at zero, so the first knapsack send always gets a new id.
     */
    public long time;

    public boolean isNewUser;

    /**
     * Id passed with every send; sendMore does not change it, so each combo send shares the id of
     * the press that started the combo.
     */
    public long mLoopId = DateUtil.getTimeDate();

    public boolean mIsBlack = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public SendGiftDialog(@NonNull FragmentActivity host, boolean fromLive, long uid, long lid, long dynamicId, int mType, boolean isShowKnapsack, boolean isNewUser, boolean isBlack) {
        super(host, R.style.TranDialogStyle);
        mHost = host;
        myUid = uid;
        this.isNewUser = isNewUser;
        this.lid = lid;
        this.fromLive = fromLive;
        this.dynamicId = dynamicId;
        this.isShowKnapsack = isShowKnapsack;
        this.mType = mType;
        this.mIsBlack = isBlack;

        // Font applied to the diamond balance in initView.
        typeface = Typeface.createFromAsset(mHost.getAssets(), "fonts/DIN-AlternateBold.ttf");
        mTabTitles = new String[]{mHost.getString(R.string.gift_tab_luck), mHost.getString(R.string.gift_tab_vip)};
        if (fromLive) {
            view = LayoutInflater.from(host).inflate(R.layout.dialog_send_gift_live, null);
        } else {
            view = LayoutInflater.from(host).inflate(R.layout.dialog_send_gift_live, null);
        }
        // Binding has to come before initView and fetchGifts, which use the bound views at once.
        ButterKnife.bind(this, view);//绑定
        mGiftViewModel = new ViewModelProvider(mHost).get(GiftViewModel.class);
        // Keeps the balance text in step with the view model's account data for as long as the
        // host's lifecycle allows.
        mGiftViewModel.getAccountLiveData().observe(mHost, account -> showDiamond(account.getJewel()));

        handler = new MyHandler(this);
        // initView must run before fetchGifts because the fetch callbacks fill luckView, vipView
        // and knapsackView, which initView creates.
        initView();
        fetchGifts();

        // If the dialog closes while the combo panel is still visible, show(true) asks the host to
        // display the combo progress; paths that end the combo hide the panel first, so this does
        // not fire for them.
        setOnDismissListener(dialog -> {
            if (sendFl.getVisibility() == View.VISIBLE) {
                if (sendProgressListener != null) {
                    sendProgressListener.show(true);
                }
            }
        });

    }

    //自动连击
    public void autoSendGift() {
        // Posts what 18 to the handler 600 times at 120 ms intervals, about 72 seconds in all, and
        // each message runs sendMore(true) on the handler's thread; sleep exceptions are ignored
        // and the loop goes on.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int j = 0; j < 600; j++) {
                    try {
                        Thread.sleep(120); //停止120毫秒
                    } catch (Exception e) {

                    }
                    handler.sendEmptyMessage(18);
                }
            }
        }.start();
    }

    /**
     * Holds the dialog only through a weak reference, so queued countdown messages do not keep a
     * dismissed dialog reachable.
     */
    public static class MyHandler extends Handler {
        public WeakReference<SendGiftDialog> sendGiftDialogWeakReference;

        private MyHandler(SendGiftDialog giftDialog) {
            sendGiftDialogWeakReference = new WeakReference<>(giftDialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SendGiftDialog giftDialog = sendGiftDialogWeakReference.get();
            // Messages are dropped once the dialog has been collected or the host is finishing;
            // dropping a tick also ends the countdown chain, since each tick queues the next.
            if (giftDialog != null && giftDialog.mHost != null && !giftDialog.mHost.isFinishing()) {
                giftDialog.handleMyMessage(msg);
            }
        }

    }

    //切换到背包
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void clickKnapsack() {
        // Does nothing if the knapsack is already shown. Entering it hides the combo panel,
        // enables sending only when the knapsack view has a selected item (mPosition not -1), and
        // switches the label to the free-send text.
        if (!selectKnapsack) {
            sendFl.setVisibility(View.GONE);

            selectKnapsack = true;
            if (knapsackView.mPosition == -1) {   //背包里没有选中的礼物时不能发送
                sendTv.setEnabled(false);
            } else {
                sendTv.setEnabled(true);
            }
            sendTv.setText(mHost.getString(R.string.gratis_send));

            // The selected-tab text takes the same dim colour and weight as the other tabs and the
            // indicator turns transparent, so no tab looks active while the knapsack is shown.
            giftSlTab.setTextSelectColor(mHost.getColor(R.color.white_50));   //未选中时字体颜色
            giftSlTab.setTextBold(0);
            giftSlTab.setIndicatorColor(mHost.getColor(R.color.transparent));
            setKnapsack(true);
        }
    }

    private void handleMyMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // arg1 is the number of 100 ms ticks left, starting at 100, so a combo lasts about
                // 10 seconds; this local hides the field of the same name.
                int time = msg.arg1;
                if (time > 0) {
                    //连击倒计时，每100毫秒减一
                    if (sendProgressListener != null) {
                        sendProgressListener.onProgress(100, time);
                    }
                    // The label shows arg1 times two as tenths, rounded up to whole seconds: 100
                    // ticks gives 200, shown as 20s; 37 ticks gives 74, which is not a multiple of
                    // ten, so 7 + 1 shows 8s.
                    int newTime = time * 2;
                    if (newTime % 10 == 0) {
                        countTv.setText((newTime / 10) + "s");
                    } else {
                        countTv.setText((newTime / 10) + 1 + "s");
                    }

                    // Each tick queues a fresh message with one tick fewer, so removeMessages(1)
                    // elsewhere cancels the whole countdown.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = time - 1;

                    handler.sendMessageDelayed(message, 100);
                } else {
                    // At zero the combo ends: the host hides its display and the panel is hidden.
                    if (sendProgressListener != null) {
                        sendProgressListener.show(false);
                    }
                    sendFl.setVisibility(View.GONE);
                }
                break;
            case 18:
                // Posted by autoSendGift.
                sendMore(true);
                break;
            default:
                //do nothing
                break;
        }
    }

    private void getBagData() {
        LiveData<BaseResponse<GiftNewUserList>> bag = mGiftViewModel.bag();
        bag.observe(mHost, response -> {
            // Removing the observers at the first response makes each call a one-shot request; the
            // next getBagData call observes a new LiveData.
            bag.removeObservers(mHost);
            if (response.succeed()) {
                GiftNewUserList data = response.getData();
                if (!hasSet1) {
                    hasSet1 = true;
                    // A null list from the server becomes an empty list before it is searched
                    // and handed to the view.
                    List<Gift> giftList = data.getList() == null ? new ArrayList<>() : data.getList();
                    // Re-locates the knapsack view's selected gift in the new list by gid; if it
                    // is gone, for example after its last unit was sent, sending is disabled.
                    int position = getGiftPosition(knapsackView.currentGift, giftList);
                    if (position == -1) {   //背包里没有选中的礼物时不能发送
                        sendTv.setEnabled(false);
                    } else {
                        // Turns the list index into a position within a page of eight, so index 11
                        // becomes 3.
                        position = position % 8;
                        sendTv.setEnabled(true);
                    }
                    // Passes the view's own quantity index and page back in, so a refresh after a
                    // send keeps the selection in place.
                    knapsackView.setGifts(giftList, knapsackView.giftNumIndex, position, knapsackView.page);
                }
                account = data.getAccount();
                if (account != null) {
                    giftTvDiamond.setText(String.valueOf(account.getJewel()));
                }
            }
        });
    }

    /**
     * Returns 0 when no gift is given, so the first item is selected by default. Otherwise it
     * returns -1 unless an item with the same gid exists; the last such match wins, and indexOf
     * finds its position by equals.
     */
    private int getGiftPosition(Gift gift, List<Gift> giftList) {
        int i = 0;
        if (gift != null) {
            i = -1;
            for (Gift gift1 : giftList) {
                if (gift.getGid() == gift1.getGid()) {
                    i = giftList.indexOf(gift1);
                }
            }
        }
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        giftTvDiamond.setTypeface(typeface);
        // sendConDisListener is a field initializer, so it is already set by the time it reaches
        // these views, even though it is declared further down.
        luckView = new BaseGiftScrollView(mHost, 0, fromLive, sendConDisListener);
        vipView = new BaseGiftScrollView(mHost, 2, fromLive, sendConDisListener);
        knapsackView = new BaseGiftScrollView(mHost, 3, fromLive, sendConDisListener);

        // Only the luck and VIP views are pager pages; the knapsack view sits in its own
        // container, which setKnapsack swaps with the pager.
        list = new ArrayList<>();
        list.add(luckView);
        list.add(vipView);

        llyKnapsack.addView(knapsackView);
        if (isShowKnapsack) {
            rlyKnapsack.setVisibility(View.VISIBLE);
        } else {
            rlyKnapsack.setVisibility(View.GONE);
        }

        viewPager.setAdapter(new GiftTabAdapter(list, mTabTitles));
        // Keeps every page within two of the current one alive, which covers both pages, so
        // neither is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(mTabTitles.length);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPageSelected(int position) {
                // The combo panel is hidden on every page change; the rest of this method runs
                // only when mType is 1.
                sendFl.setVisibility(View.GONE);
                if (mType == 1) {   //房间滑动次数
                    sendTv.setEnabled(true);
                    if (position == 0) {
                        sendTv.setText(mHost.getString(R.string.send));
                        pushBrowseRommGift(mHost.getString(R.string.gift_tab_luck));
                    } else if (position == 1) {
                        sendTv.setText(mHost.getString(R.string.send));
                        pushBrowseRommGift(mHost.getString(R.string.gift_tab_vip));
                    }

                    // Changing page while the knapsack is shown restores the tab styling and the
                    // pager; setCurrentTab with the current index makes the tab layout apply the
                    // restored styles.
                    if (selectKnapsack) {   // 当前选择背包 选中滚动项时，点击tab转换到可发送状态
                        giftSlTab.setCurrentTab(position, true);
                        giftSlTab.setTextSelectColor(mHost.getColor(R.color.white));
                        giftSlTab.setTextBold(1);
                        giftSlTab.setIndicatorColor(mHost.getColor(R.color.text_pink));
                        giftSlTab.setCurrentTab(giftSlTab.getCurrentTab());

                        sendTv.setEnabled(true);
                        sendTv.setText(mHost.getString(R.string.send));
                        selectKnapsack = false;
                        setKnapsack(false);
                    }

                    giftSlTab.setCurrentTab(position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        giftSlTab.setViewPager(viewPager);
        giftSlTab.setCurrentTab(0);
        giftSlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // In knapsack mode the highlighted tab still counts as current, so tapping it
                // arrives here rather than as a page change; this branch leaves the knapsack the
                // same way onPageSelected does.
                if (selectKnapsack) {
                    giftSlTab.setCurrentTab(position, true);
                    giftSlTab.setTextSelectColor(mHost.getColor(R.color.white));
                    giftSlTab.setTextBold(1);
                    giftSlTab.setIndicatorColor(mHost.getColor(R.color.text_pink));
                    giftSlTab.setCurrentTab(giftSlTab.getCurrentTab());

                    sendTv.setEnabled(true);
                    sendTv.setText(mHost.getString(R.string.send));
                    selectKnapsack = false;
                    setKnapsack(false);
                }
            }
        });

        // New users start in the knapsack.
        if (isNewUser) {
            clickKnapsack();
        }

        // New users see the knapsack guide image. Otherwise the guide is shown once in a live
        // room, while the stored flag still reads its default of true. Either way, the flag is
        // then cleared so the guide does not appear again.
        if (isNewUser) {
            sendGiftGuideImg.setVisibility(View.VISIBLE);
            sendGiftGuideImg.setImageResource(R.mipmap.icon_send_bag_gift);
            AppConfigSharedPreferences.setAppInfoBoolean(mHost, AppConfigSharedPreferences.SEND_GIFT_GUIDE, false);
        } else if (fromLive && AppConfigSharedPreferences.getAppInfoBoolean(mHost, AppConfigSharedPreferences.SEND_GIFT_GUIDE, true)) {
            sendGiftGuideImg.setVisibility(View.VISIBLE);
            sendGiftGuideImg.setImageResource(R.mipmap.guide_third_bg);
            AppConfigSharedPreferences.setAppInfoBoolean(mHost, AppConfigSharedPreferences.SEND_GIFT_GUIDE, false);
        }
    }

    /**
     * Reports an Umeng analytics event named browse_room_gift that carries the tab name.
     */
    private void pushBrowseRommGift(String tabName) {
        HashMap<String, Object> mapPay = new HashMap<>();
        mapPay.put("browse_room_gift", tabName);
        MobclickAgent.onEventObject(mHost, "browse_room_gift", mapPay);
    }


    private void fetchGifts() {
        LiveData<BaseResponse<GiftList>> gifts = mGiftViewModel.fetchGifts(myUid);
        gifts.observe(mHost, response -> {
            // One-shot request: the observers are removed at the first response.
            gifts.removeObservers(mHost);
            if (response.succeed()) {
                GiftList data = response.getData();
                if (!hasSet) {
                    hasSet = true;
                    List<Gift> luckList = data.getLuckList();
                    List<Gift> normalList = data.getNormalList();
                    List<Gift> vipList = data.getVipList();

                    // Null lists become empty lists; both views start at quantity index 0,
                    // position 0 and page 0.
                    luckView.setGifts(luckList == null ? new ArrayList<>() : luckList, 0, 0, 0);
                    vipView.setGifts(vipList == null ? new ArrayList<>() : vipList, 0, 0, 0);
                }

                // getVip values 0 and 1 pick the first two badges; any other value picks the
                // third.
                vipStateImg.setImageResource(data.getVip() == 0 ? R.drawable.btn_buy_vip_1 : (data.getVip() == 1 ? R.drawable.btn_buy_vip_2 : R.drawable.btn_buy_vip_3));
                account = data.getAccount();
                if (account != null) {
                    giftTvDiamond.setText(String.valueOf(account.getJewel()));
                }
            }
        });

        // The bag request starts at once rather than after the gift list, so the two responses may
        // arrive in either order.
        getBagData();
    }

    /**
     * Writes the balance text; this is the target of the account observer set up in the
     * constructor.
     */
    public void showDiamond(long diamond) {
        if (giftTvDiamond != null) {
            giftTvDiamond.setText(String.valueOf(diamond));
        }
    }

    /**
     * Updates lid, then opens with the same steps as the two-argument form.
     */
    public void judgeShow(long id, String name, long lid) {
        this.lid = lid;
        judgeShow(id, name);
    }

    public void judgeShow(long id, String name) {
        this.tid = id;   //tid

        // Both flags are set only after an earlier load. On this reopening path any running combo
        // is stopped, the lists and balance are fetched again, and hasSet1 is cleared so the
        // knapsack view is refilled; the tab lists stay as they are because hasSet stays true.
        if (hasSet && hasSet1) {   //当连击未结束时，隐藏
            handler.removeMessages(1);
            sendFl.setVisibility(View.GONE);

            fetchGifts();
            hasSet1 = false;
        }

        Window window = getWindow();

        if (window != null) {
            // The content view is set on every call. The window becomes a full-width sheet
            // anchored to the bottom with the BottomAnim transition, and the decor padding is
            // removed so the sheet reaches the screen edges.
            window.setContentView(view);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.BottomAnim;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(attributes);
            // Nothing is shown if the dialog has no window.
            show();
            nameTv.setText(name);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.gift_recharge_img, R.id.gift_exchange_img, R.id.rly_knapsack, R.id.send_tv, R.id.send_gift_guide_img, R.id.vip_state_img, R.id.send_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_recharge_img:
                showRechargeDialog();
                break;
            case R.id.gift_exchange_img:
                new ExchangeListDialog().show(mHost.getSupportFragmentManager(), "exchangeListDialog");
                // This dialog closes after the exchange list opens.
                dismiss();
                break;
            case R.id.rly_knapsack:
                clickKnapsack();
                break;
            case R.id.send_tv:
                if (selectKnapsack) {  //背包选中  12秒连击后重新生成单号
                    // A knapsack send within 12 seconds of the previous one keeps the loop id.
                    // With sends at 0 s, 5 s and 20 s: the first gets a new id because time starts
                    // at 0, the second reuses it, and the third gets a new one since 15 s have
                    // passed. The gap is measured from the previous send, not the first.
                    if (System.currentTimeMillis() - time > 12000) {
                        mLoopId = DateUtil.getTimeDate();
                    }
                    time = System.currentTimeMillis();
                } else {
                    // Every tab send from this button starts a new id; combo presses through
                    // sendMore keep it.
                    mLoopId = DateUtil.getTimeDate();
                }

                Gift gift = null;
                //一旦切换了更换这个值为背包的值
                if (selectKnapsack) {  //点击发送的是背包
                    gift = knapsackView.currentGift;
                    giftNumIndex = knapsackView.giftNumIndex;
                } else {
                    gift = list.get(viewPager.getCurrentItem()).currentGift;
                    giftNumIndex = list.get(viewPager.getCurrentItem()).giftNumIndex;
                }
                if (gift != null) {
                    currentGift = gift;
                    sendGift(currentGift);
                    //当时直播间的时候
                    if (fromLive && currentGift.getBursts() > 0 && !selectKnapsack) {  //未选择背包才有连击效果
                        handler.removeMessages(1);
                        sendFl.setVisibility(View.VISIBLE);

                        countTv.setText("20s");
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = 100;
                        // Sent without delay, so the first tick updates the host's progress at
                        // once.
                        handler.sendMessage(message);
                    }
                }
                break;
            case R.id.send_gift_guide_img:
                sendGiftGuideImg.setVisibility(View.GONE);
                break;
            case R.id.vip_state_img:
                // Opening the VIP page closes this dialog.
                mHost.startActivity(new Intent(mHost, VipActivity.class));
                dismiss();
                break;
            case R.id.send_ll:
                sendMore(true);
                break;
        }
    }

    /**
     * Callbacks from the scroll views: when their animation ends the combo panel is hidden, and
     * clicking an item enables the send button, for instance after entering the knapsack with
     * nothing selected.
     */
    public BaseGiftScrollView.SendConDisListener sendConDisListener = new BaseGiftScrollView.SendConDisListener() {
        @Override
        public void animationEnd() {
            sendFl.setVisibility(View.GONE);
        }

        @Override
        public void onClickItem() {
            sendTv.setEnabled(true);
        }
    };

    /**
     * Resends currentGift and restarts the countdown from 100 ticks. currentGift must already have
     * been set by a send-button press, because sendGift dereferences it. The quantity index is
     * always read from the pager's current page.
     */
    public void sendMore(boolean isAnim) {
        giftNumIndex = list.get(viewPager.getCurrentItem()).giftNumIndex;

        sendGift(currentGift);
        handler.removeMessages(1);

        //重新开始连击倒计时
        Message message = new Message();
        message.what = 1;
        message.arg1 = 100;
        handler.sendMessage(message);

        // isAnim only decides whether the press animation plays on the send image.
        if (isAnim) {
            rotaryAnimRun();
        }
    }

    private void sendGift(Gift currentGift) {
        int num;
        // Knapsack index 8 sends the gift's entire owned count, cast to int. Any other index is
        // clamped into giftNumList, so 9 or -1 falls back to index 0 and sends 1.
        if (selectKnapsack && giftNumIndex == 8) {
            num = (int) currentGift.getCount();
        } else {   //只关心选中的View
            if (giftNumIndex < 0 || giftNumIndex > (giftNumList.length - 1)) {
                giftNumIndex = 0;
            }
            num = giftNumList[giftNumIndex];
        }

        if (!selectKnapsack) {
            // Tab gifts are sent by gid; the final argument is the target id when mIsBlack is set
            // and 0 otherwise.
            mGiftViewModel.sendGift(currentGift.getGid(), lid, tid, mLoopId, num, dynamicId,
                    mIsBlack ? tid : 0).observe(mHost, response -> {
                if (response.succeed()) {
                    GiftSend giftSend = response.getData();
                    mGiftViewModel.setAccount(giftSend.getAccount());
                    mGiftViewModel.setGift(currentGift);
                    account = giftSend.getAccount();
                    if (sendProgressListener != null) {
                        sendProgressListener.accountChange(giftSend.getAccount());
                    }

                    if (sendGiftSuccessToListener != null) {
                        sendGiftSuccessToListener.sendSuccess(currentGift, giftSend.getExp());
                    }

                    if (liveSendGiftSuccessToListener != null) {
                        liveSendGiftSuccessToListener.sendSuccess(giftSend);
                        // When the result has a luck gold count above zero, the live listener is
                        // also told through luckGiftSuccess and the dialog closes.
                        if (giftSend.getLiveGift().getLuckGoldNum() > 0) {
                            /*获取礼物含有金币爆出礼物发送成功*/
                            liveSendGiftSuccessToListener.luckGiftSuccess(giftSend);
                            dismiss();
                        }
                    }
                } else {
                    // F_BALANCE ends the combo and hides the panel before showRechargeDialog
                    // dismisses, so the dismiss listener does not ask the host to show its display
                    // again.
                    if (ResponseCode.F_BALANCE == response.getCode()) {
                        handler.removeMessages(1);
                        sendFl.setVisibility(View.GONE);
                        if (sendProgressListener != null) {
                            sendProgressListener.show(false);
                        }

                        showRechargeDialog();
                    } else if (ResponseCode.F_GIFT_VIP == response.getCode()) {   // VIP back
                        handler.removeMessages(1);
                        sendFl.setVisibility(View.GONE);
                        if (sendProgressListener != null) {
                            sendProgressListener.show(false);
                        }

                        // One VIP prompt is created on first need and reused; its button opens the
                        // VIP page and closes both dialogs.
                        if (openVipDialog == null) {
                            openVipDialog = new OpenVipDialog(mHost);
                        }
                        openVipDialog.showBuyVipDialog(response.getInfo(), v1 -> {
                            openVipDialog.dismiss();
                            Intent intent = new Intent(mHost, VipActivity.class);
                            mHost.startActivity(intent);
                            dismiss();
                        });
                    } else {
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                }
            });
        } else {   //送出背包礼物

            // Knapsack gifts also send the bag item's bid alongside the gid.
            mGiftViewModel.sendGiftBag(currentGift.getBid(), currentGift.getGid(), lid, tid,
                    mLoopId, num, dynamicId, mIsBlack ? tid : 0).observe(mHost, response -> {
                if (response.succeed()) {
                    GiftSend giftSend = response.getData();
                    mGiftViewModel.setAccount(giftSend.getAccount());
                    mGiftViewModel.setGift(currentGift);
                    account = giftSend.getAccount();
                    if (sendProgressListener != null) {
                        sendProgressListener.accountChange(giftSend.getAccount());
                    }

                    if (sendGiftSuccessToListener != null) {
                        sendGiftSuccessToListener.sendSuccess(currentGift, giftSend.getExp());
                    }
                    // Clearing hasSet1 and reloading the bag refreshes the counts; getBagData then
                    // re-locates the sent gift and disables sending if none is left.
                    hasSet1 = false;
                    getBagData();

                    if (liveSendGiftSuccessToListener != null) {
                        liveSendGiftSuccessToListener.sendSuccess(giftSend);
                        if (giftSend.getLiveGift().getLuckGoldNum() > 0) {
                            /*获取礼物含有金币爆出礼物发送成功*/
                            liveSendGiftSuccessToListener.luckGiftSuccess(giftSend);
                            dismiss();
                        }
                    }
                } else {
                    if (ResponseCode.F_BALANCE == response.getCode()) {
                        handler.removeMessages(1);
                        sendFl.setVisibility(View.GONE);

                        if (sendProgressListener != null) {
                            sendProgressListener.show(false);
                        }
                        showRechargeDialog();
                    } else if (ResponseCode.F_GIFT_VIP == response.getCode()) {   //VIP back
                        handler.removeMessages(1);
                        sendFl.setVisibility(View.GONE);
                        if (sendProgressListener != null) {
                            sendProgressListener.show(false);
                        }

                        if (openVipDialog == null) {
                            openVipDialog = new OpenVipDialog(mHost);
                        }
                        openVipDialog.showBuyVipDialog(response.getInfo(), v1 -> {
                            openVipDialog.dismiss();
                            Intent intent = new Intent(mHost, VipActivity.class);
                            mHost.startActivity(intent);
                            dismiss();
                        });
                    }
                    // In this branch the server message is shown as a toast for every failure,
                    // after any recharge or VIP handling.
                    FloatingApplication.getInstance().showToast(response.getMsg());
                }
            });
        }
    }

    /**
     * Swaps the knapsack container with the pager and toggles the knapsack label between bold
     * white with tvBottom shown and normal dim text with tvBottom hidden.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setKnapsack(boolean isShow) {
        if (isShow) {
            tvKnapsack.setTextColor(mHost.getColor(R.color.white));
            tvKnapsack.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvBottom.setVisibility(View.VISIBLE);
            llyKnapsack.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            llyKnapsack.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.GONE);
            tvKnapsack.setTextColor(mHost.getColor(R.color.white_50));
            tvKnapsack.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Fades from 0.9 to full opacity over 100 ms and keeps the end state.
     */
    private Animation getAlphaAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.9F, 1.0F);
        alphaAnimation.setDuration(100);
        alphaAnimation.setFillAfter(true);

        return alphaAnimation;
    }

    /**
     * Grows from 90% to full size over 100 ms around the view's bottom-right corner, since both
     * pivots are 1.0 relative to the view.
     */
    private Animation getScaleAnimationFromTo() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F,
                Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 1.0F);
        scaleAnimation.setDuration(100);
        return scaleAnimation;
    }

    /**
     * Plays the scale and fade together on the send image with one shared interpolator.
     * isAnimation makes presses during the 100 ms run skip the animation, and it is cleared when
     * the set ends.
     */
    private void rotaryAnimRun() {
        if (isAnimation) {
            return;
        } else {
            isAnimation = true;
        }
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(getScaleAnimationFromTo());
        animationSet.addAnimation(getAlphaAnimation());
        animationSet.setDuration(100);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.setFillAfter(true);
        sendImg.startAnimation(animationSet);
    }

    public void setSendProgressListener(SendProgressListener sendProgressListener) {
        this.sendProgressListener = sendProgressListener;
    }

    public SendProgressListener sendProgressListener;

    /**
     * Host callbacks for the combo: accountChange with the account after each successful send,
     * show to turn the host's combo display on or off, and onProgress with a max of 100 and the
     * ticks left.
     */
    public interface SendProgressListener {
        void accountChange(Account account);

        void show(boolean show);

        void onProgress(int max, int progress);

    }

    public void setSendGiftSuccessToListener(SendGiftSuccessToListener sendGiftSuccessToListener) {
        this.sendGiftSuccessToListener = sendGiftSuccessToListener;
    }

    /**
     * Receives each successful send with the gift and the exp value from the result.
     */
    public interface SendGiftSuccessToListener {       //设置接口|回调
        void sendSuccess(Gift giftInfo, int sendGiftExp);   //设置接口|回调
    }

    public SendGiftSuccessToListener sendGiftSuccessToListener;

    public void setLiveSendGiftSuccessToListener(LiveSendGiftSuccessToListener liveSendGiftSuccessToListener) {
        this.liveSendGiftSuccessToListener = liveSendGiftSuccessToListener;
    }

    /**
     * Live room callbacks: sendSuccess after each successful send, and luckGiftSuccess for results
     * with a luck gold count above zero, after which this dialog closes.
     */
    public interface LiveSendGiftSuccessToListener {       //设置接口|回调
        void sendSuccess(GiftSend giftSend);   //设置接口|回调

        void luckGiftSuccess(GiftSend giftSend);   //中奖礼物
    }

    /**
     * Opens the recharge dialog on the host's fragment manager and closes this one. If the combo
     * panel is still visible, as when the recharge button is pressed mid-combo, the dismiss
     * listener asks the host to show its display.
     */
    private void showRechargeDialog() {
        new RechargeDialog().show(mHost.getSupportFragmentManager(), "rechargeDialog");
        dismiss();
    }

}
