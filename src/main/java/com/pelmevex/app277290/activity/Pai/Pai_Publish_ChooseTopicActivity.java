/*
 * Turns a typed topic name into an InfoFlowTopicEntity and returns it through a callback. The
 * callback is held in a static field that navToActivity sets and that is cleared when a topic is
 * delivered.
 */
package com.pelmevex.app277290.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.DataCallback;

/** Picks the topic a post mentions, by its name; the topic's address opens the topic page of the app. */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    private static DataCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> dataCallback) {
        callback = dataCallback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        com.pelmevex.app277290.newforum.activity.PublishForms form = new com.pelmevex.app277290.newforum.activity.PublishForms(this, "选择话题", "完成");
        EditText name = form.edit("话题名称", "");
        form.finish().setOnClickListener(v -> {
            // Every '#' is stripped, so "#travel#" becomes "travel" before the empty check.
            String title = name.getText().toString().trim().replace("#", "");
            // An empty name leaves the screen and the callback in place, so the user can try
            // again.
            if (title.isEmpty()) {
                showToast("请输入话题名称");
                return;
            }
            InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
            topic.setTitle(title);
            // Uri.encode percent-encodes the title, so spaces and non-ASCII letters stay inside
            // the name parameter.
            topic.setDirect(getString(R.string.app_name_pinyin) + "://topic?name=" + Uri.encode(title));
            // Cleared before the call, so the callback fires only once.
            DataCallback<InfoFlowTopicEntity> cb = callback;
            callback = null;
            finish();
            if (cb != null) cb.getData(topic);
        });
        setContentView(form.root());
    }
}
