/*
 * Hosts the novel fragment supplied by NovelFragmentManager in the novel layout, with a close
 * button that finishes the activity. It shows a one-time disclaimer on entry, tracked by a
 * preference flag. Unlike ArticleActivity, it keeps no tag and releases nothing on destroy.
 */
package com.pelmevex.app277290.activity.pangolin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.dialog.MessageDialog;
import com.qianfanyun.base.base.BaseActivity;

import pref.PrefUtil;

import novel.NovelFragmentManager;

public class NovelActivity extends BaseActivity {

    @BindView(R.id.ll_novel)
    LinearLayout root;
    @BindView(R.id.tool_bar_novel)
    Toolbar toolbar;
    @BindView(R.id.finish_novel)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Fragment fragment;
        // The fragment comes from a shared manager instead of being created here; this activity
        // does not release it later.
        fragment = NovelFragmentManager.getInstance().getNovelFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        // Called on every launch, but only the first call ever shows the dialog because of the
        // preference flag.
        showDisclaimer(this);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 免责声明 本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服
     */
    public static void showDisclaimer(Context context) {
        // Uses its own key, separate from the cloud game one, so each disclaimer shows once on its
        // own.
        if (PrefUtil.getInstance().getBoolean("isShowDisclaimer_Novel", true)) {
            PrefUtil.getInstance().putBoolean("isShowDisclaimer_Novel", false);
            final MessageDialog dialog = MessageDialog.create(context);
            dialog.setTitleText("免责申明");
            dialog.setContentText("本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服。");
            dialog.setButtonText("我知道了");
            dialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog stays open when the user touches outside it, so the button is the
            // intended way to close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void setAppTheme() {

    }
}
