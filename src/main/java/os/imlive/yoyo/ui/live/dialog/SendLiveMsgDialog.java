/*
 * Bottom-anchored input dialog for a live room. It sends the typed text either as an ordinary chat
 * message through the IM client or, when chatType is 1, as a paid barrage through LiveViewModel.
 * newInstance packs the room id, anchor uid, draft text and chat type into arguments that onCreate
 * reads back. onCreateView binds the views and restores the draft, and onActivityCreated sizes the
 * window and starts a keyboard watcher whose close event dismisses the dialog. Edits, tab
 * switches, sends and keyboard changes are reported to an optional InputDialogListener, so the
 * host can mirror the draft and the keyboard height.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.ResponseCode;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.live.LiveSendBody;
import os.imlive.yoyo.data.im.topic.live.LivePubSendTopic;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.KeyboardWatcher;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.LiveViewModel;

public class SendLiveMsgDialog extends BaseDialog {

    /**
     * Argument key written by newInstance and read back under the same name in onCreate.
     */
    public static final String ANCHOR_UID = "ANCHOR_UID";

    @BindView(R.id.msg_live_send_edt_input)
    public EditText mInputEdt;
    @BindView(R.id.msg_live_send_tv_send)
    public TextView mSendTv;
    @BindView(R.id.normal_chat_tv)
    public TextView normalChatTv;
    @BindView(R.id.global_barrage_tv)
    public TextView globalBarrageTv;

    /**
     * Read from the arguments; together with the sender's uid it forms the IM topic in sendMsg.
     */
    public long mAnchorUid;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder mUnbinder;
    /**
     * Activity captured in onCreate; used to hide the keyboard, read the barrage price and show
     * the recharge dialog.
     */
    public FragmentActivity mHost;
    public LiveViewModel mLiveViewModel;

    /**
     * Draft text from the arguments, put back into the input once in onCreateView with the cursor
     * at its end.
     */
    public String content;

    /**
     * Optional; every call on it is guarded by a null check.
     */
    public InputDialogListener inputDialogListener;

    /**
     * Created in onCreate but initialised in onActivityCreated, so onCreate must have run first.
     */
    public KeyboardWatcher mKeyboardWatcher;

    public int chatType = 0; //0 普通聊天 1 全服弹幕
    /**
     * Live room id, used only on the barrage path (chatType 1) as the first argument of
     * sendBarrage.
     */
    public long lid;

    //发送消息到IM服务器
    private void sendMsg() {
        // Reads the raw, untrimmed text, so surrounding spaces are sent as typed; sendOperation
        // calls this before it clears the field.
        String s = mInputEdt.getText().toString();

        LiveSendBody msgBody = new LiveSendBody(s);
        // The topic pairs the logged-in user's uid with the anchor uid of this room.
        long uid = UserManager.getInstance().getUser().getUid();
        LivePubSendTopic liveTopic = new LivePubSendTopic(uid, this.mAnchorUid);
        IMClient.send(liveTopic, msgBody.toString());
    }

    /**
     * Keys must match those read in onCreate; a null or empty text leaves the input empty.
     */
    public static SendLiveMsgDialog newInstance(long lid, long anchorUid, String text, int chatType) {
        Bundle args = new Bundle();
        args.putLong(ANCHOR_UID, anchorUid);
        args.putString("content", text);
        args.putInt("chatType", chatType);
        args.putLong("lid", lid);
        SendLiveMsgDialog fragment = new SendLiveMsgDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.msg_live_send_tv_send, R.id.parent_fl, R.id.normal_chat_tv, R.id.global_barrage_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_live_send_tv_send:
                sendOperation();
                break;
            case R.id.parent_fl:
                // Tapping the backdrop only hides the keyboard; the keyboard watcher's close
                // callback then dismisses the dialog.
                SoftInputUtil.hide(mHost, mInputEdt);
                break;
            case R.id.normal_chat_tv:
                // The new type and the trimmed draft are reported together so the host can keep
                // both in step.
                chatType = 0;
                setChatTypeTv();
                if (inputDialogListener != null) {
                    inputDialogListener.updateContent(chatType, mInputEdt.getText().toString().trim());
                }
                break;
            case R.id.global_barrage_tv:
                chatType = 1;
                setChatTypeTv();
                if (inputDialogListener != null) {
                    inputDialogListener.updateContent(chatType, mInputEdt.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The listener is told first, then the text goes out. The chat path clears at once without
     * waiting for a reply, while the barrage path waits for the server and keeps the text if the
     * send fails.
     */
    private void sendOperation() {
        if (inputDialogListener != null) {
            inputDialogListener.clickSend();
        }
        if (chatType == 0) {
            sendMsg();
            // Clearing fires onInputTextChanged, which disables the send button and reports an
            // empty draft.
            mInputEdt.getText().clear();
            // Hiding the keyboard leads the watcher to dismiss the dialog.
            SoftInputUtil.hide(mHost, mInputEdt);
        } else {
            mLiveViewModel.sendBarrage(lid, mInputEdt.getText().toString())
                    .observe(this, response -> {
                        if (response.succeed()) {
                            mInputEdt.getText().clear();
                            SoftInputUtil.hide(mHost, mInputEdt);
                        } else {
                            // On insufficient balance the text is kept and a recharge dialog opens
                            // on the host's fragment manager. It therefore survives this dialog,
                            // which closes once the keyboard hides.
                            if (response.getCode() == ResponseCode.F_BALANCE) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.show(mHost.getSupportFragmentManager(), "rechargeDialog");
                                SoftInputUtil.hide(mHost, mInputEdt);
                            } else {
                                // Other failures only show the server message; the keyboard stays
                                // up so the user can retry.
                                FloatingApplication.getInstance().showToast(response.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * The active tab is marked by its selected state and fake bold, and the hint follows the type.
     * It touches bound views, so it runs only after bind in onCreateView and on tab switches.
     */
    private void setChatTypeTv() {
        if (chatType == 0) {
            normalChatTv.setSelected(true);
            globalBarrageTv.setSelected(false);
            normalChatTv.getPaint().setFakeBoldText(true);
            globalBarrageTv.getPaint().setFakeBoldText(false);
            mInputEdt.setHint(R.string.live_input_hint);
        } else {
            normalChatTv.setSelected(false);
            globalBarrageTv.setSelected(true);
            normalChatTv.getPaint().setFakeBoldText(false);
            globalBarrageTv.getPaint().setFakeBoldText(true);
            StringBuffer s = new StringBuffer();
            // Price comes from the app config, defaulting to 50 when unset; for example, a stored
            // price of 100 gives the hint "100" followed by the barrage_price text.
            s.append(AppConfigSharedPreferences.getAppInfoInt(mHost, AppConfigSharedPreferences.BARRAGE_PRICE, 50));
            s.append(getString(R.string.barrage_price));
            mInputEdt.setHint(s.toString());
        }
    }

    @OnTextChanged({R.id.msg_live_send_edt_input})
    public void onInputTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled as soon as there is one character, whitespace included.
        mSendTv.setEnabled(s.length() > 0);
        if (inputDialogListener != null) {
            // Reported trimmed, so typing "  hi " reports "hi".
            inputDialogListener.updateContent(chatType, mInputEdt.getText().toString().trim());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog already exists at this point because DialogFragment builds it before
        // onActivityCreated.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // No dimming and a transparent ColorDrawable background leave the live view visible behind
        // the input bar.
        lp.dimAmount = 0.0f;
        lp.windowAnimations = R.style.BottomDialog;
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(lp);
        // Asks for the keyboard to open when the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Closing the keyboard by any route (back, backdrop tap, a successful send) ends the
        // dialog. dismissAllowingStateLoss avoids an exception if the host state was already
        // saved.
        mKeyboardWatcher.init(window.getDecorView(), new KeyboardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardClosed() {
                if (inputDialogListener != null) {
                    inputDialogListener.hideKeyBord();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onKeyboardShown(int keyboardSize) {
                if (inputDialogListener != null) {
                    inputDialogListener.openKeyBord(keyboardSize);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(android.app.DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: uids 0, chatType 0, content null.
        if (arguments != null) {
            mAnchorUid = arguments.getLong(ANCHOR_UID);
            content = arguments.getString("content");
            chatType = arguments.getInt("chatType", 0);
            lid = arguments.getLong("lid");
        }
        mHost = getActivity();
        // Scoped to this dialog, so a new LiveViewModel is created for each dialog instance.
        mLiveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        mKeyboardWatcher = new KeyboardWatcher(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's own root size is not applied; the window size
        // comes from onActivityCreated.
        View view = View.inflate(getActivity(), R.layout.dialog_msg_live_send, null);
        // Fills the bound fields and wires the click and text handlers; none of them may be used
        // before this.
        mUnbinder = ButterKnife.bind(this, view);
        mInputEdt.setFocusable(true);
        mInputEdt.requestFocus();
        setChatTypeTv();
        if (!TextUtils.isEmpty(content)) {
            // Setting the text fires onInputTextChanged, which enables the send button for a
            // restored draft.
            mInputEdt.setText(content);
            Editable text = mInputEdt.getText();
            Selection.setSelection(text, text.length());
        }
        mInputEdt.setOnEditorActionListener((v, actionId, event) -> {
            // Send with empty text does nothing, but the action is still consumed by returning
            // true; other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!TextUtils.isEmpty(mInputEdt.getText().toString())) {
                    sendOperation();
                }
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran; unbinding clears the views and listeners.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Events raised before a listener is set are not reported.
     */
    public void setInputDialogListener(InputDialogListener inputDialogListener) {
        this.inputDialogListener = inputDialogListener;
    }

    /**
     * Callbacks for the host; the keyboard height passed to openKeyBord comes from the keyboard
     * watcher.
     */
    public interface InputDialogListener {

        void openKeyBord(int keyBordHeight);

        void hideKeyBord();

        void updateContent(int chatType, String content);

        void clickSend();
    }
}
