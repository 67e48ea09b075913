/*
 * Shows a read-only preview of a post as a stack of text rows. navToActivity serialises the page
 * data to JSON in an extra. init parses it back and adds the board name, the title, an optional
 * summary and one row per block to a PublishForms page, whose finish button closes the screen.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/** Shows the post as readers will see it: board, title, summary and each block. */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", JSON.toJSONString(data));
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // data, its summary and items_data must be non-null, because they are read without checks.
        PublishForumPageData data = JSON.parseObject(getIntent().getStringExtra("data"), PublishForumPageData.class);
        PublishForms form = new PublishForms(this, "预览", "关闭");
        form.label(data.forum_name);
        form.label(data.title);
        if (!data.summary.isEmpty()) form.label("摘要: " + data.summary);
        for (ForumItemEntity item : data.items_data) {
            switch (item.getType()) {
                case 7:
                    // Rich text is flattened: each embedded image, which fromHtml places as
                    // U+FFFC, becomes a marker, and outer whitespace is trimmed.
                    form.label(Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT).toString().replace("\uFFFC", "[图片]").trim());
                    break;
                case 3:
                    form.label("[投票] " + item.content + " " + item.options);
                    break;
                case 5:
                    form.label("[位置] " + item.content);
                    break;
                default:
                    // Any other block shows its numeric type in brackets, e.g. type 4 gives "[4] "
                    // followed by its content.
                    form.label("[" + item.getType() + "] " + item.content);
            }
        }
        form.finish.setOnClickListener(v -> finish());
        setContentView(form.root);
    }
}
