/*
 * Hosts SecretaryFragmentFull in the shared activity_chat_personal layout. This screen reads no
 * intent extras and has no data of its own to load.
 */
package os.imlive.yoyo.ui.msg.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.msg.fragment.SecretaryFragmentFull;

public class SecretaryMessageActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_chat_personal;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment replaces anything already in chat_fl_container, and the transaction is
        // committed to run after this method returns rather than at once.
        transaction.replace(R.id.chat_fl_container, SecretaryFragmentFull.newInstance(false));
        transaction.commit();
    }
}
