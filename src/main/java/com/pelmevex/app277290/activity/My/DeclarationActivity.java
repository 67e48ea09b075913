/*
 * Edits a short declaration text. The starting value comes from the "DECLARATION" extra, with null
 * treated as empty, and a counter shows the current length against 60. Leaving through rl_finish
 * or the back button posts an ItemSelectEvent of type 10 carrying the text on the application bus,
 * then finishes. The field text mirrors the EditText through a TextWatcher and is the value that
 * gets posted; declaration is set to it just before posting.
 */
package com.pelmevex.app277290.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.LogUtils;

import event.ItemSelectEvent;

public class DeclarationActivity extends BaseActivity {

    @BindView(R.id.rl_finish) LinearLayout rl_finish;
    @BindView(R.id.et_declaration) EditText et_declaration;
    @BindView(R.id.tv_count) TextView tv_count;
    public String declaration;
    public String text;

    @Override public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        setSlideBack();
        ButterKnife.bind(this);
        declaration = getIntent().getStringExtra("DECLARATION");
        // Treating null as an empty string keeps the length call below from failing.
        if (declaration == null) {
            declaration = "";
        }
        et_declaration.setText(declaration);
        // For a starting text of "hello" the counter reads "(5/60)".
        tv_count.setText("(" + declaration.length() + "/60" + ")");
        bindTextWatcher();
    }

    public final void bindTextWatcher() {
        // Seeding text with the initial content means leaving without edits posts the original
        // value.
        text = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(s.toString() + s.toString().length());
                // Counts Java chars of the whole current text, so a character outside the BMP
                // counts as 2.
                tv_count.setText("(" + s.toString().length() + "/60" + ")");
            }

            @Override public void afterTextChanged(Editable s) {
                // Updated after every edit, so submitDeclaration always sends the latest content.
                text = s.toString();
            }
        });
    }

    /**
     * 提交签名并退出
     */
    public final void submitDeclaration() {
        declaration = text;
        ItemSelectEvent itemSelectEvent = new ItemSelectEvent();
        itemSelectEvent.setType(10);
        itemSelectEvent.setContent(text);
        MyApplication.getBus().post(itemSelectEvent);
        finish();
    }

    @OnClick(R.id.rl_finish) public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_finish: {
                submitAndExit();
                break;
            }
        }
    }

    public final void submitAndExit() {
        submitDeclaration();
    }

    /**
     * super is not called; submitDeclaration's finish closes the screen, so back always posts the
     * event.
     */
    @Override public void onBackPressed() {
        submitAndExit();
    }
}
