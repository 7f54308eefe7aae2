/*
 * Shows the contribution rankings of both sides of a PK in a bottom dialog with two swipeable
 * pages and two tabs. The constructor binds the views, and initView builds one
 * ContributionListView per side, puts them in the ViewPager and gets the activity-scoped
 * PKViewModel. judgeShow then records the PK id, requests the lists and shows the window. The
 * response is split into the self list for page 0 and the match list for page 1. Tab taps and
 * swipes both keep the highlighted tab in step with the current page.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.PKContributionList;
import os.imlive.yoyo.ui.live.widget.ContributionListView;
import os.imlive.yoyo.ui.rank.adapter.CloseRankAdapter;
import os.imlive.yoyo.vm.PKViewModel;

/**
 * 贡献列表dialog
 */
@SuppressLint("NonConstantResourceId")
public class ContributionDialog extends Dialog {

    public View view;
    public FragmentActivity context;
    @BindView(R.id.iv_close)
    public AppCompatImageView mCloseIv;
    /**
     * 数字单位
     */
    public String glamourUnit;
    @BindView(R.id.ll_our_part)
    public LinearLayout llOurPart;
    @BindView(R.id.counter_part)
    public LinearLayout counterPart;
    public long mPkId;
    public PKViewModel mPKViewModel;
    public ContributionListView mSelfRankFragment;
    public ContributionListView mCounterRankFragment;
    public long mTid;

    @BindView(R.id.sub_rank_rb_day)
    public AppCompatTextView subRankRbDay;
    @BindView(R.id.sub_rank_rb_week)
    public AppCompatTextView subRankRbWeek;
    @BindView(R.id.sub_rank_rg_tab)
    public LinearLayout subRankRgTab;
    @BindView(R.id.view_page)
    public ViewPager viewPage;
    @BindView(R.id.view_rank_rb_day)
    public View viewRankRbDay;
    @BindView(R.id.view_rank_rb_week)
    public View viewRankRbWeek;

    /**
     * Page size sent with each contribution request.
     */
    public int mLimit = 20;

    public ContributionDialog(@NonNull FragmentActivity context, long tId, long pKId) {
        super(context, R.style.TranDialogStyle);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_contribution, null);
        this.context = context;
        glamourUnit = context.getResources().getString(R.string.diamond_unit);
        mTid = tId;
        mPkId = pKId;
        // Binding must come before initView, which uses viewPage and the tab views.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }


    /**
     * A failed response only shows the server message as a toast; the list views keep whatever
     * they showed before.
     */
    private void handleResponse(BaseResponse<PKContributionList> responseList) {
        if (responseList.succeed()) {
            handleSucceedResponse(responseList);
        } else {
            FloatingApplication.getInstance().showToast(responseList.getMsg());
        }
    }


    /**
     * Page 0 receives the self list and page 1 the match list, matching the order in which
     * initView added the views.
     */
    private void handleSucceedResponse(BaseResponse<PKContributionList> baseResponse) {
        PKContributionList mPkContributionList = baseResponse.getData();

        List<PKContribution> mSelfList = new ArrayList<>();
        List<PKContribution> mMatchList = new ArrayList<>();

        mSelfList = mPkContributionList.getSelf();
        mMatchList = mPkContributionList.getMatch();

        mSelfRankFragment.setData(mSelfList);
        mCounterRankFragment.setData(mMatchList);
    }

    private void initView() {
        mSelfRankFragment = new ContributionListView(context);
        // Both views get the same tid and PK id; the fourth argument, 0 here and 1 below, tells
        // them apart. The adapter order, self first and counterpart second, must match the tab
        // indices used elsewhere.
        mSelfRankFragment.init(context, mTid, mPkId, 0, true);
        mCounterRankFragment = new ContributionListView(context);
        mCounterRankFragment.init(context, mTid, mPkId, 1, true);

        ArrayList<View> fragmentList = new ArrayList<>();
        fragmentList.add(mSelfRankFragment);
        fragmentList.add(mCounterRankFragment);

        CloseRankAdapter mPagerAdapter = new CloseRankAdapter(fragmentList);
        viewPage.setAdapter(mPagerAdapter);

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    ParamUtils.setTextColorRes(R.color.main_text_color, subRankRbDay);
                    ParamUtils.setTextColorRes(R.color.color_69, subRankRbWeek);
                    viewRankRbDay.setVisibility(View.VISIBLE);
                    viewRankRbWeek.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    ParamUtils.setTextColorRes(R.color.color_69, subRankRbDay);
                    ParamUtils.setTextColorRes(R.color.main_text_color, subRankRbWeek);
                    viewRankRbDay.setVisibility(View.INVISIBLE);
                    viewRankRbWeek.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selecting page 0 when it is already current fires no onPageSelected, so the tab state
        // for page 0 is applied directly below.
        viewPage.setCurrentItem(0);
        ParamUtils.setTextColorRes(R.color.main_text_color, subRankRbDay);
        ParamUtils.setTextColorRes(R.color.color_69, subRankRbWeek);
        viewRankRbDay.setVisibility(View.VISIBLE);
        viewRankRbWeek.setVisibility(View.INVISIBLE);
        // Scoped to the activity, so the dialog shares the PKViewModel instance of that activity;
        // it must exist before fetchGiftRanks runs.
        mPKViewModel = new ViewModelProvider(context).get(PKViewModel.class);

    }

    public void fetchGiftRanks() {
        // A tid of 0 is sent as null: mTid 0 gives a null tId, while mTid 42 gives 42.
        Long tId = null;
        if (mTid != 0) {
            tId = mTid;
        }
        // The result is observed with the activity as lifecycle owner, so delivery follows the
        // activity's lifecycle rather than the dialog's.
        mPKViewModel.fetchPKContributionList(0, mLimit, mPkId, tId).observe(context, this::handleResponse);
    }

    public void judgeShow(long pkId) {
        // The new PK id is stored before fetching so the request uses it, and the request starts
        // before the window is shown.
        mPkId = pkId;
        fetchGiftRanks();
        Window win = getWindow();
        if (null != win) {
            win.setContentView(view);
            // Full width, wrapped height, bottom gravity and zero decor padding place the dialog
            // edge to edge at the bottom, animated with BottomAnim.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BottomAnim;
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setAttributes(params);
            show();
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_our_part, R.id.counter_part})
    public void onViewClicked(View view) {
        // The close icon dismisses the dialog. The two side tabs select their page and restyle the
        // tabs directly, and onPageSelected applies the same styling when the page actually
        // changes.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_our_part:
                viewPage.setCurrentItem(0);
                ParamUtils.setTextColorRes(R.color.main_text_color, subRankRbDay);
                ParamUtils.setTextColorRes(R.color.color_69, subRankRbWeek);
                viewRankRbDay.setVisibility(View.VISIBLE);
                viewRankRbWeek.setVisibility(View.INVISIBLE);
                break;
            case R.id.counter_part:
                viewPage.setCurrentItem(1);
                ParamUtils.setTextColorRes(R.color.color_69, subRankRbDay);
                ParamUtils.setTextColorRes(R.color.main_text_color, subRankRbWeek);
                viewRankRbDay.setVisibility(View.INVISIBLE);
                viewRankRbWeek.setVisibility(View.VISIBLE);
                break;
        }
    }
}
