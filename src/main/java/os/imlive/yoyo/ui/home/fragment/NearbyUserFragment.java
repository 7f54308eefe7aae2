/*
 * Shows a paged list of nearby users, with an optional header holding recommended users in a
 * four-column grid. initViews wires pull-to-refresh and the list, then requests page 0; further
 * pages are requested when scrolling settles at the bottom. Each request goes through
 * NearbyUserViewModel, and parseNearbyUser either replaces or appends the adapter data. On page 0
 * it also rebuilds the comma-joined uid string of recommended users, which is sent with every
 * later request. The loading flag keeps one request in flight, and a PersonalNoticeEvent from
 * EventBus adds or removes the header.
 */
package os.imlive.yoyo.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.NearbyUser;
import os.imlive.yoyo.data.model.NearbyUserList;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.event.PersonalNoticeEvent;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.home.adapter.NearbyUserAdapter;
import os.imlive.yoyo.ui.home.adapter.NearbyUserRecomAdapter;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.show.activity.SearchActivity;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MySwipeRefreshLayout;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.NearbyUserViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

/**
 * 附近用户
 */
public class NearbyUserFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Request code checked in onActivityResult, where a RESULT_OK result carrying it reloads the
   * list from page 0.
   */
  public static final int REQUEST_CODE = 1000;
  public static NearbyUserFragment newInstance() {
    return new NearbyUserFragment();
  }

  /**
   * Assigned by NearbyUserFragment_ViewBinding, which writes these fields directly, so they cannot
   * be private.
   */
  @BindView(R.id.rv_nearby_user)
  public RecyclerView mRvNearbyUser;
  @BindView(R.id.srl_wonderful_dynamic)
  public MySwipeRefreshLayout refreshLayout;

  public NearbyUserViewModel mNearbyUserViewModel;
  public RelationViewModel mRelationViewModel;
  public NearbyUserAdapter mNearbyUserAdapter;
  public NearbyUserRecomAdapter mNearbyUserRecomAdapter;
  public EmptyView mEmptyView;
  public ViewGroup.LayoutParams layoutParams;
  /**
   * Initial list handed to NearbyUserAdapter; later pages reach the adapter through setNewData and
   * addData.
   */
  public List<NearbyUserList> mNearbyUsers = new ArrayList<>();
  /**
   * Replaced by the recommend list of each successful page-0 response, which may be null. follow
   * indexes into it by the grid position.
   */
  public List<NearbyUserList> mNearbyUsersRecom = new ArrayList<>();
  public RecyclerView mRvRecomUser;
  public View mHeadView;
  public LinearLayoutCompat llRecomUser;

  //分页逻辑
  public boolean loading;
  /**
   * Set on each successful response. It is true only when the page held more than mLimit / 2
   * items: with a limit of 20, 11 items gives true and 10 gives false.
   */
  public boolean hasMore;
  /**
   * Page size, also used for the offset: page 2 asks for items starting at 2 * 20 = 40.
   */
  public int mLimit = 20;
  /**
   * Last page that loaded successfully; it only changes in parseNearbyUser on success, so a failed
   * load-more retries the same page.
   */
  public int mPage;
  public int mCurrentCount = 0;
  public int mDelayed = 0;

  /**
   * Uids of the recommended users from the latest page-0 response with recommendations, joined
   * into mTidsStr for each request.
   */
  public List<String> mTids = new ArrayList<>();
  public String mTidsStr = "";

  @Override
  public int getLayoutID() {
    return R.layout.fragment_nearby;
  }

  @Override
  public void lazyLoad() {

  }

  @Override
  public void initVariables(@Nullable Bundle savedInstanceState) {

    mNearbyUserViewModel = new ViewModelProvider(this).get(NearbyUserViewModel.class);
    mRelationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
    mNearbyUserAdapter = new NearbyUserAdapter(mNearbyUsers, getActivity());
    mNearbyUserRecomAdapter = new NearbyUserRecomAdapter(getActivity());

  }

  @Override
  public void initViews(View view) {
    refreshLayout.setOnRefreshListener(this);
    initRecyclerView();
    // First load; requestData ignores it if a request is already running.
    requestData(0);

  }

  /**
   * Builds the empty-state view that parseNearbyUser attaches when page 0 has no users or no data;
   * its refresh control is hidden.
   */
  private void initEmptyView() {
    mEmptyView = new EmptyView(mActivity);
    // The empty view fills the list area.
    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mEmptyView.setLayoutParams(layoutParams);
    mEmptyView.setRefreshVisible(false);
    mEmptyView.setTips(R.string.neighborhood_is_empty);
    mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
    mEmptyView.setTopMartin(DensityUtil.dp2px(150));
  }

  private void initRecyclerView() {
    mRvNearbyUser.setLayoutManager(new LinearLayoutManager(mActivity));
    initEmptyView();
    mNearbyUserAdapter.setEnableLoadMore(true);
    // Inflated without a parent; it is attached to the list only by showHeadView.
    mHeadView = LayoutInflater.from(mActivity).inflate(R.layout.headview_nearby_user, null);
    mRvRecomUser = mHeadView.findViewById(R.id.rv_recom_user);
    llRecomUser = mHeadView.findViewById(R.id.ll_recom_user);
    // The header starts from the stored PERSONAL_NOTICE flag, false when unset, and then follows
    // PersonalNoticeEvent.
    boolean personalNotice = AppConfigSharedPreferences
            .getAppInfoBoolean(mActivity, AppConfigSharedPreferences.PERSONAL_NOTICE, false);
    showHeadView(personalNotice);
    mRvNearbyUser.setAdapter(mNearbyUserAdapter);
    // Loads the next page only when scrolling stops at the bottom, no request is running and the
    // last response reported more data.
    mRvNearbyUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (isBottom(mRvNearbyUser) && !loading) {
            if (hasMore) {
              requestData(mPage + 1);
            }
          }
        }
      }
    });

    // Recommended users are shown four per row.
    mRvRecomUser.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    mNearbyUserRecomAdapter.setItemClickListener(new NearbyUserRecomAdapter.ItemClickListener() {
      @Override
      public void headClick(int position, NearbyUserList nearbyUserList) {
        // Opens the profile of the tapped recommended user, passing its uid under "uid".
        mActivity.startActivity(new Intent(mActivity, UserInfoActivity.class).putExtra("uid", nearbyUserList.getUser().getUid()));
      }

      @Override
      public void followClick(int position, NearbyUserList nearbyUserList) {
        follow(position, nearbyUserList);
      }
    });
    mNearbyUserRecomAdapter.setEnableLoadMore(false);
    mRvRecomUser.setAdapter(mNearbyUserRecomAdapter);
  }


  /**
   * Stops the refresh spinner for any response. On success with data, page 0 replaces the list,
   * toggles the empty view and rebuilds the recommendation header and uid list, while later pages
   * append non-empty results. Success with null data shows the empty view; failure only toasts the
   * server message.
   */
  private void parseNearbyUser(int page, BaseResponse<NearbyUser> response) {
    refreshLayout.setRefreshing(false);
    // loading is cleared before the success check, so any response unblocks further requests; the
    // page number only advances on success.
    loading = false;
    if (response.succeed()) {
      mPage = page;
      NearbyUser nearbyUser = response.getData();
      if (null != nearbyUser) {
        List<NearbyUserList> nearbyUserList = nearbyUser.getNearbyList();
        if (nearbyUserList == null) {
          nearbyUserList = new ArrayList<>();
        }
        hasMore = nearbyUserList.size() > mLimit / 2;
        if (mPage == 0) {
          mNearbyUserAdapter.setNewData(nearbyUserList);
          if (nearbyUserList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mNearbyUserAdapter.setEmptyView(mEmptyView);
          } else {
            mEmptyView.setVisibility(View.GONE);
          }
          List<NearbyUserList> recomList = nearbyUser.getRecommendList();
          // Kept so follow can update the same entry by its grid position.
          mNearbyUsersRecom = recomList;
          if (mNearbyUsersRecom != null && mNearbyUsersRecom.size() > 0) {
            // Reset before rebuilding, so uids from an earlier refresh are not carried into the
            // new string.
            mTidsStr = "";
            if (mTids != null) {
              mTids.clear();
            }
            llRecomUser.setVisibility(View.VISIBLE);
            mNearbyUserRecomAdapter.setNewData(mNearbyUsersRecom);
            for (NearbyUserList nearbyUserList1 : mNearbyUsersRecom) {
              if (nearbyUserList1.getUser() != null) {
                mTids.add(nearbyUserList1.getUser().getUid() + "");
              }
            }
            mTidsStr = toTidsStr(mTids);
          } else {
            llRecomUser.setVisibility(View.GONE);
          }

        } else {
          // An empty later page leaves the list as it is.
          if (!nearbyUserList.isEmpty()) {
            mNearbyUserAdapter.addData(nearbyUserList);
            mNearbyUserAdapter.notifyDataSetChanged();
          }
        }


      } else {
        mEmptyView.setVisibility(View.VISIBLE);
        mNearbyUserAdapter.setEmptyView(mEmptyView);
      }
    } else {
      FloatingApplication.getInstance().showToast(response.getMsg());
    }
  }


  /**
   * Joins the ids with commas and no trailing comma: ["3", "7", "9"] gives "3,7,9", and a null or
   * empty list gives "".
   */
  private String toTidsStr(List<String> mFids) {
    StringBuilder stringBuilder = new StringBuilder();
    if (mFids != null && mFids.size() > 0) {

      for (int j = 0; j < mFids.size(); j++) {
        if (j < mFids.size() - 1) {
          stringBuilder.append(mFids.get(j) + ",");
        } else {
          stringBuilder.append(mFids.get(j));
        }
      }
    }
    return stringBuilder.toString();
  }


  /**
   * Sends offset page * mLimit, mLimit and mTidsStr, and observes the result with this fragment as
   * lifecycle owner. A call made while loading is dropped, so a pull-to-refresh during a load-more
   * does nothing.
   */
  private void requestData(int page) {
    if (loading) {
      return;
    }
    loading = true;
    mNearbyUserViewModel.fetchNearbyUser(page * mLimit, mLimit, mTidsStr)
            .observe(this, response -> parseNearbyUser(page, response));
  }

  /**
   * Asks to follow when there is no relation or it is not following, otherwise to unfollow. On
   * success the local follow flag is flipped and the grid redrawn. With a null relation nothing
   * changes locally, and the server message is toasted in every case.
   */
  private void follow(int position, NearbyUserList recomUser) {
    UserBase userBase = recomUser.getUser();
    mRelationViewModel.follow(recomUser.getRelation() == null || !recomUser.getRelation().follow(), userBase.getUid()).observe(this, response -> {
      if (response.succeed()) {
        Relation relation = recomUser.getRelation();
        if (relation != null) {
          if (relation.follow()) {
            relation.setFollow(false);
            mNearbyUserRecomAdapter.notifyDataSetChanged();
            // Writes the same flag through the entry at position in mNearbyUsersRecom.
            mNearbyUsersRecom.get(position).getRelation().setFollow(false);
          } else {
            relation.setFollow(true);
            mNearbyUserRecomAdapter.notifyDataSetChanged();
            mNearbyUsersRecom.get(position).getRelation().setFollow(true);
          }
        }
      } else {
        mNearbyUserRecomAdapter.notifyDataSetChanged();
      }
      FloatingApplication.getInstance().showToast(response.getMsg());
    });
  }

  /**
   * 判断RecyclerView是否滑到底部
   */
  public boolean isBottom(RecyclerView recyclerView) {
    if (recyclerView == null) {
      return false;
    }
    // True when offset plus visible extent reaches the total range: offset 1200 plus extent 800
    // against range 2000 gives true.
    int extraHeight = recyclerView.computeVerticalScrollExtent();
    return recyclerView.computeVerticalScrollOffset() + extraHeight >= recyclerView.computeVerticalScrollRange();
  }

  @Override
  public void onRefresh() {
    // Reloads from page 0, which also rebuilds the recommendation header.
    requestData(0);
  }

  @OnClick(R.id.iv_search)
  public void onEdit() {
    pushClickLiveSearch();
    SearchActivity.start(getActivity());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
      requestData(0);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so changePersonalNotice only receives events
    // between the two.
    EventBus.getDefault().register(this);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Records a home-tab analytics event each time the fragment becomes visible to the user.
    if (isVisibleToUser) {
      pushClickHomeTab();
    }
  }


  @Subscribe
  public void changePersonalNotice(PersonalNoticeEvent event) {
    if (event != null) {
      showHeadView(event.isOpenPersonalNotice());
    }
  }


  /**
   * Adds or removes the same inflated header view on the list adapter.
   */
  private void showHeadView(boolean show) {
    if (show) {
      mNearbyUserAdapter.addHeaderView(mHeadView);
    } else {
      mNearbyUserAdapter.removeHeaderView(mHeadView);
    }
  }

  private void pushClickHomeTab() {
    // Sends one analytics event through MobclickAgent with a single-entry map of the event id to a
    // label.
    String eventId = "home_tab_click_number";
    HashMap datas = ParamUtils.mapOf("home_tab_click_number", "点击次数");
    MobclickAgent.onEventObject(this.getActivity(), eventId, datas);
  }

  //搜索点击次数
  private void pushClickLiveSearch() {
    String eventId = "click_nearby_user_search";
    HashMap datas = ParamUtils.mapOf(eventId, "点击次数");
    MobclickAgent.onEventObject(this.getActivity(), "click_live_search", datas);
  }

  //点击打赏
  private void pushClickMomentsReward() {
    String eventId = "click_moments_reward";
    HashMap map = ParamUtils.mapOf(eventId, "点击打赏");
    MobclickAgent.onEventObject(this.getActivity(), eventId, map);
  }

  //完成打赏
  private void pushFinishMomentsReward() {
    // Uses the same id as event name and as map key.
    String eventId = "finish_moments_reward";
    HashMap map = ParamUtils.mapOf(eventId, "完成打赏");
    MobclickAgent.onEventObject(this.getActivity(), eventId, map);
  }


}
