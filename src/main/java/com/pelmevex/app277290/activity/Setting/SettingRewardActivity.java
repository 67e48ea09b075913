/*
 * Lets the user edit the reward prompt text. A form opens with the stored value, and the save
 * button writes the trimmed text back to PrefUtil under KEY and then closes the screen.
 */
package com.pelmevex.app277290.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.qianfanyun.base.base.BaseActivity;

import pref.PrefUtil;

/** Sets the wording that asks readers to reward a paid post section (kept on the device). */
public class SettingRewardActivity extends BaseActivity {

    /**
     * Preference key used both to fill the form and by the save step.
     */
    public static final String KEY = "reward_ask_text";
    /**
     * Fallback shown when nothing is stored yet, and stored in place of blank input.
     */
    public static final String DEFAULT = "打赏后可查看本段内容";

    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, SettingRewardActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        com.pelmevex.app277290.newforum.activity.PublishForms form = new com.pelmevex.app277290.newforum.activity.PublishForms(this, "求打赏文案", "保存");
        // On first use, with nothing stored, the field starts with DEFAULT.
        EditText text = form.edit("求打赏文案", PrefUtil.getInstance().getString(KEY, DEFAULT));
        form.finish().setOnClickListener(v -> {
            String s = text.getText().toString().trim();
            // Blank or whitespace-only input resets the value to DEFAULT, so the stored value is
            // never empty. For example, "  " trims to "" and DEFAULT is saved.
            PrefUtil.getInstance().putString(KEY, s.isEmpty() ? DEFAULT : s);
            finish();
        });
        // The layout is the form's root view, and it is set only after the save listener is wired.
        setContentView(form.root());
    }
}
