package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.newforum.widget.ChooseCoverStyleRecycleView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how the post shows in lists: no picture (0), one (1), three (2) or its video (3), from
 * the post's own files. Finish hands back the pictures of that style and the style.
 */
public class SetCoverActivity extends BaseActivity {

    public interface OnGetShowImageAndType {
        void onGetConverData(List<CommonAttachEntity> showImage, int type);
    }

    private static OnGetShowImageAndType callback;
    private int style = 0;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, OnGetShowImageAndType onGet) {
        callback = onGet;
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("attaches", JSON.toJSONString(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<CommonAttachEntity> attaches = JSON.parseArray(getIntent().getStringExtra("attaches"), CommonAttachEntity.class);
        PublishForms form = new PublishForms(this, "设置封面", "完成");
        form.label(getIntent().getStringExtra("title"));
        ChooseCoverStyleRecycleView styles = new ChooseCoverStyleRecycleView(this);
        form.rows.addView(styles);
        styles.dealWithData(attaches, style, chosen -> style = chosen);
        form.finish.setOnClickListener(v -> {
            OnGetShowImageAndType cb = callback;
            callback = null;
            finish();
            if (cb != null) cb.onGetConverData(coverOf(attaches, style), style);
        });
        setContentView(form.root);
    }

    /** The pictures a style shows: none, the first image, the first three images, or the first video. */
    public static List<CommonAttachEntity> coverOf(List<CommonAttachEntity> attaches, int style) {
        List<CommonAttachEntity> out = new ArrayList<>();
        int want = style == 1 ? 1 : style == 2 ? 3 : style == 3 ? 1 : 0;
        int type = style == 3 ? 2 : 0;
        for (CommonAttachEntity a : attaches) {
            if (out.size() >= want) break;
            if (a.getType() == type) out.add(a);
        }
        return out;
    }
}
