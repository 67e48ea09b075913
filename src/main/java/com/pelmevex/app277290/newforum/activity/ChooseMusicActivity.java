package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.listener.IntentCallBack;
import com.wangjing.dbhelper.model.SongEntity;

/** Picks the post's background music by its address; an empty address removes it. */
public class ChooseMusicActivity extends BaseActivity {

    public static final Companion Instance = new Companion();

    private static IntentCallBack<SongEntity> callback;

    public static final class Companion {
        private Companion() {
        }

        /** position: where the music is used (Position.FORUM for posts). */
        public void navToActivity(Context context, boolean hasMusic, PublishForumPageData.Music music, com.qianfan.qfim.qiniu.uploadtoken.Position position, IntentCallBack<SongEntity> intentCallBack) {
            // The callback is kept statically until finish; each launch replaces it.
            callback = intentCallBack;
            Intent intent = new Intent(context, ChooseMusicActivity.class);
            // The field starts filled only when hasMusic is true and music is non-null; otherwise
            // it starts empty.
            intent.putExtra("url", hasMusic && music != null ? music.url : "");
            intent.putExtra("position", position);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForms form = new PublishForms(this, "背景音乐", "完成");
        EditText url = form.edit("音乐地址(http://…)", getIntent().getStringExtra("url"), false);
        form.finish.setOnClickListener(v -> {
            String s = url.getText().toString().trim();
            // An empty string passes this check, so "" goes back as the song's file url.
            if (!s.isEmpty() && !s.startsWith("http://") && !s.startsWith("https://")) {
                showToast("请输入正确的音乐地址");
                return;
            }
            SongEntity song = new SongEntity();
            song.setFileUrl(s);
            // The callback is cleared before finish and called afterwards, so it runs at most
            // once.
            IntentCallBack<SongEntity> cb = callback;
            callback = null;
            finish();
            if (cb != null) cb.callBck(song);
        });
        setContentView(form.root);
    }
}
