package com.pelmevex.app277290.activity.Pai;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.pai.PaiDetailImageFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import service.PaiService;

/**
 * A pai post's page. Its callers send the post's "id" (a number as text) and may send "replyId" (a
 * reply to show alone), "pagettitle", "toComment" ("1": start at the replies), "position" and
 * "source_from_hot_fragment" (told back when the post is liked) and "SHOW_UPLOAD" (the post is still
 * being published). The page loads the post and hands it to {@link PaiDetailImageFragment}.
 */
public class PaiDetailActivity extends BaseActivity {

    public static final int RET_NOT_VISIBLE_FIRST = 1202;
    public static final int RET_NOT_VISIBLE_LAST = 1205;

    private String id;
    private int replyId;
    private PaiDetailImageFragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        id = getIntent().getStringExtra("id");
        replyId = parseInt(getIntent().getStringExtra("replyId"));
        if (StringUtils.isEmpty(id) || parseInt(id) <= 0) {
            mLoadingView.showMessage(false, "内容不存在");
            return;
        }
        load();
    }

    public PaiDetailImageFragment getFragment() {
        return fragment;
    }

    /** Asks the server for the post; the fragment is made from the answer. */
    public void load() {
        mLoadingView.showLoading();
        RetrofitClient.getInstance().create(PaiService.class).getDetail(parseInt(id), replyId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                if (isFinishing()) return;
                mLoadingView.dismissLoadingView();
                showFragment(data.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A post that was deleted or hidden (1202-1205) shows the server's words; other
                // refusals offer a retry.
                if (ret >= RET_NOT_VISIBLE_FIRST && ret <= RET_NOT_VISIBLE_LAST) {
                    mLoadingView.showMessage(false, data.getText());
                } else {
                    mLoadingView.showFailedWithMessage(data.getText(), false);
                    mLoadingView.setOnFailedClickListener(v -> load());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
                mLoadingView.setOnFailedClickListener(v -> load());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFragment(ModuleDataEntity.DataEntity data) {
        fragment = PaiDetailImageFragment.newInstance(data, id, replyId,
                getIntent().getIntExtra("position", -1),
                getIntent().getBooleanExtra("source_from_hot_fragment", false),
                getIntent().getBooleanExtra("SHOW_UPLOAD", false),
                StringUtils.isEmpty(getIntent().getStringExtra("pagettitle")) ? "详情" : getIntent().getStringExtra("pagettitle"),
                getIntent().getStringExtra("toComment") == null ? "0" : getIntent().getStringExtra("toComment"));
        loadRootFragment(R.id.fl_pai_detail, fragment);
        mLoadingView.setVisibility(View.GONE);
    }

    private static int parseInt(String s) {
        if (StringUtils.isEmpty(s)) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
