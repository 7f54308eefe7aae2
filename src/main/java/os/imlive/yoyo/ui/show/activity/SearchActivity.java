/*
 * Shows a search screen where each edit of the keyword box starts an anchor search and the results
 * fill a vertical list. initVariables builds the adapter and view model, and initViews attaches
 * them and hooks a text watcher. The watcher either calls refresh, which goes through
 * searchAnchors to handleSearchResponse, or clears the list when the text is blank. mKeyword holds
 * the latest text and is shared by the watcher and each response observer, which uses it to drop
 * results for older keywords. Tapping a result's content row opens the user info screen for that
 * anchor's uid.
 */
package os.imlive.yoyo.ui.show.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.show.adapter.SearchAdapter;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.SearchViewModel;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edt_keyword)
    public MyEditText mKeywordEdt;//搜索框
    @BindView(R.id.search_rv_search)
    public RecyclerView mSearchRv;//搜索结果rv

    /**
     * Latest raw text of the search box, untrimmed; it is set on every text change and compared
     * against each response's keyword so only the newest search is shown.
     */
    public String mKeyword;//关键字
    public SearchViewModel mSearchViewModel;
    public SearchAdapter mSearchAdapter;

    @BindView(R.id.empty_tv_tips)
    public AppCompatTextView empty_tv_tips;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initVariables(@Nullable final Bundle savedInstanceState) {
        // Built here because initViews attaches this adapter to the RecyclerView and the text
        // watcher calls into it, so it must already be non-null by then.
        mSearchAdapter = new SearchAdapter();
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Anchor anchor = mSearchAdapter.getItem(position);
                long uid = anchor.getUserBase().getUid();
                // Only the row with id content_ll reacts; taps on any other child view reported by
                // the adapter fall through and do nothing.
                switch (view.getId()) {
                    case R.id.content_ll:
                        jumpToUserInfoActivity(uid);
                        break;
                }
            }
        });
        // Scoped to this activity through ViewModelProvider, so the same view model instance is
        // returned across configuration changes.
        mSearchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
    }

    /**
     * 跳转用户详情页面
     *
     * @param uid id
     */
    private void jumpToUserInfoActivity(long uid) {
        Intent intent = new Intent(SearchActivity.this, UserInfoActivity.class);
        // The user info screen receives the anchor's id as a long extra under the key "uid".
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {

        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.addItemDecoration(getSearchDecoration());
        mSearchRv.setAdapter(mSearchAdapter);

        mKeywordEdt.resetDrawable(R.drawable.btn_delete_24);

        mKeywordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming is used only for the emptiness test; the untrimmed text is what gets
                // stored and searched, so "  ab" and "ab" count as different keywords.
                mKeyword = s.toString();
                // Whitespace-only input such as "   " trims to an empty string and takes the
                // clearing branch, so no search starts for it.
                if (!TextUtils.isEmpty(mKeyword.trim())) {
                    mKeywordEdt.setEditTextDrawable();
                    refresh();
                } else {
                    mKeywordEdt.setEditTextDrawableGone();
                    // Clearing hides the no-result tip and empties the adapter, so a blank box
                    // shows neither stale results nor the empty message.
                    empty_tv_tips.setVisibility(View.GONE);
                    mSearchAdapter.setNewData(null);
                }
            }
        });

        // Opens the keyboard on the search box once the views are ready.
        SoftInputUtil.show(this, mKeywordEdt);
    }

    private RecyclerView.ItemDecoration getSearchDecoration() {
        MyItemDecoration decoration = new MyItemDecoration(this, RecyclerView.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.decoration_76));
        return decoration;
    }

    /**
     * 搜索直播间
     */
    private void refresh() {
        searchAnchors();
    }

    private void searchAnchors() {
        // Captures the keyword at request time for the observer to compare with mKeyword when data
        // arrives. Example: typing "a" then "ab" starts two searches; if the "a" response arrives
        // last, "a" differs from mKeyword "ab" and that response is ignored.
        final String keyword = mKeyword;
        // The fixed arguments 0 and 100 go to the view model unchanged; a new observer is
        // registered on each call and is tied to this activity's lifecycle.
        mSearchViewModel.searchAnchors(0, 100, keyword).observe(this, new Observer<BaseResponse<List<Anchor>>>() {
            @Override
            public void onChanged(BaseResponse<List<Anchor>> response) {
                if (!TextUtils.equals(keyword, mKeyword)) {
                    return;
                }
                handleSearchResponse(response);
            }
        });
    }

    /**
     * 处理搜索后的结果
     *
     * @param response res
     */
    private void handleSearchResponse(BaseResponse<List<Anchor>> response) {
        // A failed response leaves the list and the tip exactly as they were.
        if (response.succeed()) {
            List<Anchor> lives = response.getData();
            if (lives == null || lives.isEmpty()) {
                mSearchAdapter.setNewData(null);
                // Re-reads the edit box so the no-result tip appears only while it still holds
                // non-blank text.
                if (!mKeywordEdt.getText().toString().trim().equals("")) {
                    empty_tv_tips.setVisibility(View.VISIBLE);
                }
            } else {
                mSearchAdapter.setNewData(lives);
                empty_tv_tips.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.search_tv_cancel})
    public void onCancel(View view) {
        finish();
    }
}
