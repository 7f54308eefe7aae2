/*
 * Fragment that only supplies the fragment_my_props layout to BaseFragment; its variable, view and
 * data hooks have empty bodies, so it keeps no state and loads no data.
 */
package os.imlive.yoyo.ui.me.info.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseFragment;

/**
 * 我的道具
 */

public class MyPropsFragment extends BaseFragment {


    public MyPropsFragment() {
    }



    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_props;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initViews(View layout) {

    }


    @Override
    public void loadData() {

    }
}
