/*
 * Hosts a one-to-one chat. newIntent packs the ChatUser and the fromUser flag into the intent,
 * initVariables reads them back, and initViews places a ChatFragmentFull built from them in the
 * container.
 */
package os.imlive.yoyo.ui.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.msg.fragment.ChatFragmentFull;

public class ChatNewActivity extends BaseActivity {

    public ChatUser chatUser;
    public boolean fromUser;

    /**
     * Start the screen with this intent, because initVariables expects the extras under these
     * exact keys.
     */
    public static Intent newIntent(Context context, ChatUser chatUser, boolean fromUser) {
        Intent intent = new Intent(context, ChatNewActivity.class);
        intent.putExtra("chatUser", chatUser);
        intent.putExtra("fromUser", fromUser);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_chat_personal;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so starting the screen without
        // them fails here.
        chatUser = (ChatUser) getIntent().getExtras().getParcelable("chatUser");
        fromUser = getIntent().getBooleanExtra("fromUser", false);
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in chat_fl_container before adding the new
        // one.
        transaction.replace(R.id.chat_fl_container, ChatFragmentFull.newInstance(false,chatUser,fromUser));
        transaction.commit();
    }
}
