/*
 * Shows recommended anchors in a three-column grid and, when the confirm button is pressed,
 * follows them all at once before opening the main screen. loadData starts two independent
 * requests. The first is the recommendation list, which fills userList and the uid-keyed map and
 * hands both to the adapter. The second is a register-jump lookup that only records popoUrl. The
 * confirm handler reads the map at click time and then calls toMain, which forwards popoUrl only
 * if it has already arrived; pressing back skips the follow and opens the main screen without it.
 */
package os.imlive.yoyo.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.login.adapter.RecommendFollowAdapter;
import os.imlive.yoyo.util.StatusBarUtil;
import os.imlive.yoyo.util.UserTagImgUtils;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.SearchViewModel;

public class RecommendFollowActivity extends BaseActivity {

    @BindView(R.id.rv)
    public RecyclerView rv;
    public List<Anchor> userList = new ArrayList<>();
    public RecommendFollowAdapter recommendFollowAdapter;
    public SearchViewModel mSearchViewModel;


    /**
     * Anchors keyed by uid, filled from the recommendation response, so an anchor repeated there
     * is kept once and the later entry wins. Every uid in the map when the confirm button is
     * pressed gets followed.
     */
    public Map<Long, Anchor> map = new HashMap<>();
    public Random mRandom = new Random();
    public RelationViewModel relationViewModel;
    /**
     * Set asynchronously by registerJump. It stays null if that request fails, returns no data, or
     * has not answered before toMain runs.
     */
    public String popoUrl;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mSearchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        relationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_recommend_follow;
    }

    @Override
    public void initViews() {
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        recommendFollowAdapter = new RecommendFollowAdapter();
        recommendFollowAdapter.setNewData(userList);
        rv.setAdapter(recommendFollowAdapter);
        recommendFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {});
    }

    @Override
    public void loadData() {
        fetchRecommendAnchors();
        registerJump();
    }

    private void fetchRecommendAnchors() {
        mSearchViewModel.fetchRecommendAnchorsRegister(0, 9)
                .observe(this, this::handleRecommendResponse);
    }

    /**
     * Failed or empty responses are ignored, leaving the empty grid built in initViews. Each
     * anchor gets a randomly chosen entry of pic_label_64 as its tag colour before the adapter is
     * refreshed, so the colours can differ on every load.
     */
    private void handleRecommendResponse(BaseResponse<List<Anchor>> anchorDeprecatedBaseResponse) {
        if (!anchorDeprecatedBaseResponse.succeed()) {
            return;
        }
        List<Anchor> anchors = anchorDeprecatedBaseResponse.getData();
        if (anchors == null || anchors.isEmpty()) {
            return;
        }
        userList = anchors;
        int length = anchors.size();
        for (int i = 0; i < length; i++) {
            Anchor user = userList.get(i);
            user.setRandomTagColor(
                    UserTagImgUtils.pic_label_64[mRandom.nextInt(UserTagImgUtils.pic_label_64.length)]);

            // The uid is read through getUserBase, so each anchor in the response needs a user
            // base here.
            map.put(userList.get(i).getUserBase().getUid(), userList.get(i));
        }
        recommendFollowAdapter.setMap(map);
        recommendFollowAdapter.setNewData(anchors);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back goes straight to MainActivity and closes this screen, without following anyone and
        // without passing popoUrl; the key-down is not passed on to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event
                .getKeyCode() == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(RecommendFollowActivity.this, MainActivity.class));
            finish();
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void setStatusBar(int color, boolean dark) {
        // The color and dark arguments are not used; the status bar is always made immersive.
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @OnClick()
    public void onViewClicked() {
        // When the map is empty no follow request is sent, but the main screen still opens.
        if (map.size() > 0){
            Iterator<Anchor> iterator = map.values().iterator();
            ArrayList<Long> uids = new ArrayList<>();
            while (iterator.hasNext()){
                Anchor next = iterator.next();
                uids.add(next.getUserBase().getUid());
            }
            addFollow(uids);
        }

      // Runs right after the follow request is sent, without waiting for its answer.
      toMain();
    }

    private void toMain(){
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(popoUrl))
            intent.putExtra("popoUrl",popoUrl);
        startActivity(intent);
        finish();
    }

    public void addFollow(List<Long>uids){
        // All uids go in one request; the response is observed but not acted on.
        relationViewModel.followMulti(uids).observe(this, response -> {

        });
    }

    public void registerJump(){
        relationViewModel.registerJump().observe(this,imRegisterInviteResponse -> {
            if (!imRegisterInviteResponse.succeed()){
                return;
            }
            final CommonInfo commonInfo = imRegisterInviteResponse.getData();
            if (commonInfo == null) {
                return;
            }
            // Only the URL is kept, for toMain to read later.
            popoUrl = commonInfo.getUrl();
        });
    }
}
