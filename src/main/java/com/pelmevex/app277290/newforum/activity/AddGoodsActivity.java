/*
 * Collects a goods name and a link in a PublishForms form and hands them back as one new block of
 * type 6, inside a list. The name is stored in content and the link in contentWithOutHtml. Invalid
 * input keeps the screen open and shows a toast; a valid finish clears the static callback, closes
 * the screen, and then delivers the list.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/** Adds a goods block (type 6): its name and its link; finish hands back the new blocks. */
public class AddGoodsActivity extends BaseActivity {

    public static final Companion Instance = new Companion();
    private static DataCallback<List<ForumItemEntity>> callback;

    public static final class Companion {
        private Companion() {
        }

        /** chosen: goods already in the post (null for none). */
        public void navToActivity(Context context, List<ForumItemEntity> chosen, DataCallback<List<ForumItemEntity>> dataCallback) {
            // The callback is held statically until finish; each launch replaces it.
            callback = dataCallback;
            context.startActivity(new Intent(context, AddGoodsActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForms form = new PublishForms(this, "添加商品", "完成");
        EditText name = form.edit("商品名称", "", false);
        EditText link = form.edit("商品链接(http://…)", "", false);
        form.finish.setOnClickListener(v -> {
            String n = name.getText().toString().trim();
            String l = link.getText().toString().trim();
            if (n.isEmpty() || !(l.startsWith("http://") || l.startsWith("https://"))) {
                showToast("请填写商品名称和正确的链接");
                return;
            }
            ForumItemEntity goods = new ForumItemEntity();
            goods.setType(6);
            goods.content = n;
            goods.contentWithOutHtml = l;
            List<ForumItemEntity> out = new ArrayList<>();
            out.add(goods);
            // The callback is cleared before finish so it cannot be delivered twice.
            DataCallback<List<ForumItemEntity>> cb = callback;
            callback = null;
            finish();
            if (cb != null) cb.getData(out);
        });
        setContentView(form.root);
    }
}
