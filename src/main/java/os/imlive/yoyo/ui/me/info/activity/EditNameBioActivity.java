/*
 * Single-field editor for either the nickname (type 0) or the bio (any other type), opened with
 * the current text in the "content" extra. initViews picks the title and hint, caps input with a
 * length filter and keeps a "length/max" counter current through a text watcher. Pressing done
 * returns the type and the untrimmed text with RESULT_OK. The back image finishes without setting
 * a result.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.util.SoftInputUtil;

public class EditNameBioActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;
    @BindView(R.id.done_tv)
    public AppCompatTextView doneTv;
    @BindView(R.id.content_et)
    public AppCompatEditText contentEt;
    @BindView(R.id.limit_tv)
    public AppCompatTextView limitTv;
    public int type;// 0- 昵称，1-签名
    public String content;
    public int maxLength;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (type == 0) {
            titleTv.setText(R.string.nick);
            // Both kinds share the same 16-character cap, which the filter below enforces while
            // typing.
            maxLength = 16;
            contentEt.setHint(R.string.name_hint);
        } else {
            titleTv.setText(R.string.bio);
            maxLength = 16;
            contentEt.setHint(R.string.bio_hint);
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        contentEt.setFilters(filters);

        // Placeholder until the watcher runs for the initial text that is set below.
        limitTv.setText("0/" + maxLength);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type == 0) {
                    // Only the nickname must be non-blank: "  " trims to empty and disables done,
                    // while an empty bio can still be saved.
                    doneTv.setEnabled(!contentEt.getText().toString().trim().equals(""));
                }
                // Counts raw characters including spaces, so "Ann Lee" shows "7/16".
                limitTv.setText(contentEt.getText().toString().length() + "/" + maxLength);
            }
        });

        // The text is set after the watcher is attached, so the counter and the done state reflect
        // the starting text. The cursor is then moved to its end before the keyboard opens.
        contentEt.setText(content);
        Editable etext = contentEt.getText();
        Selection.setSelection(etext, etext.length());
        SoftInputUtil.show(this, contentEt);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.done_tv:
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("content", contentEt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_info_edit_name;
    }
}
