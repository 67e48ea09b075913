/*
 * Hosts the user's drafts in three tabs and finishes publishing a forum post started from a draft.
 * init sends users who are not logged in to the login screen; otherwise initView builds the pager,
 * and its fragment order fixes the tab indexes. uploadForum stores the page data and draft id in
 * fields and posts them, then either opens payment or calls publishForumSuccess directly. A later
 * paid PayResultEvent reuses those fields to finish. publishForumSuccess opens the forum board,
 * deletes the draft and refreshes the first tab, while deleteDateById removes a draft with its
 * stored publish, video and image records.
 */
package com.pelmevex.app277290.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app277290.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app277290.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app277290.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app277290.activity.My.wallet.PayActivity;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import draft.DraftManager;

import java.util.ArrayList;
import java.util.List;

import im.ImManager;

import db.UserDataStore;

import api.ForumApi;

import network.RetrofitClient;

import callback.ApiCallback;

import retrofit2.Call;

import account.LoginManager;

public class MyDraftActivity extends BaseActivity {
    /**
     * Intent extra key that initView reads to choose the opening tab; the default is 0.
     */
    public static final String TABINDEX = "tabIndex";
    public static String logTag = MyDraftActivity.class.getSimpleName();
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;
    public MyDraftPagerAdapter pagerAdapter;

    /**
     * Tab fragments in pager order: 0 is waiting to publish, 1 is uploading and 2 is failed.
     * publishForumSuccess casts index 0 to the waiting fragment.
     */
    public List<Fragment> fragments = new ArrayList();
    public int tabIndex = 0;
    public PublishForumPageData forumPageData;
    /**
     * -1 means no draft is tied to the current upload, so publishForumSuccess deletes nothing.
     */
    public Long draftId = -1L;
    /**
     * Set from a successful publish response; its id is written into forumPageData.target_id once
     * the publish completes.
     */
    public ForumPublishResultData publishResult;

    /**
     * Deletes a draft and everything stored with it. When the draft has a pid, the publish entity
     * with that id is looked up and its video row is deleted by the publish entity's video id. The
     * publish entity and the image paths keyed by that pid are then removed. The draft row itself,
     * and the image entities whose Pid is the draft id, are deleted last in every case.
     */
    public void deleteDateById(Long id) {
        MyDraftEntity myDraftEntity = DraftManager.getDraftById(id);
        // A draft with a pid also owns a publish entity, its video and its image paths
        if (myDraftEntity.getPid() != null) {
            Pai_PublishEntity pai_publish = UserDataStore.getPaiPublishEntityDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).unique();
            if (pai_publish != null) {
                UserDataStore.getPublishVideoEntityDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publish.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            UserDataStore.getPaiPublishEntityDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            UserDataStore.getImagePathEntityDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        UserDataStore.getMyDraftEntityDao().delete(myDraftEntity);
        UserDataStore.getImageEntityDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registering before the login check means onDestroy's unregister always has a matching
        // registration, even when the activity finishes early.
        MyApplication.getBus().register(this);
        setSlideBack();
        // When the user is not logged in, the login screen opens and this activity closes without
        // building any tabs.
        if (!LoginManager.getInstance().isLogin()) {
            Intent it = new Intent(mContext, LoginActivity.class);
            startActivity(it);
            finish();
            return;
        }
        initView();
    }

    public final void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // A limit of 3 keeps all three tab fragments alive while the user switches between them.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // For example, an extra of 2 opens the failed tab, and with no extra the first tab opens.
        tabIndex = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(tabIndex);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_clean:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateDraftEvent updateDraftEvent) {
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Publishes forumPageData to the server. The data and draft id are kept in fields because
     * publishing may finish later, after payment, in onEvent(PayResultEvent). The cancelable
     * progress dialog is closed in onAfter whatever the outcome.
     */
    public void uploadForum(PublishForumPageData forumPageData, Long draftId) {
        this.forumPageData = forumPageData;
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        RetrofitClient.getInstance().create(ForumApi.class).publishForum(forumPageData).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> data) {
                // On success the publish is recorded through ImManager with the user id, target
                // id, items as JSON, title and type code "4" before the result is stored.
                ImManager.getInstance().recordPublish(LoginManager.getInstance().getUid() + "", forumPageData.target_id + "", JSON.toJSONString(forumPageData.items_data), forumPageData.title, "4");
                publishResult = data.getData();
                // A positive order_id means payment is needed, so PayActivity is opened with it
                // and a paid PayResultEvent completes the publish; an order_id of zero or less
                // completes it at once.
                if (data.getData().order_id > 0) {
                    Intent intent = new Intent(getOrderContext(MyDraftActivity.this), PayActivity.class);
                    intent.putExtra("pay_info", data.getData().order_id);
                    getStartContext(MyDraftActivity.this).startActivity(intent);
                } else {
                    triggerPublishSuccess(MyDraftActivity.this);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable cause, int errorCode) {
                // Transport failures and non-success return codes both show the same short toast.
                // No fields are cleared, so they keep the last attempt's data.
                Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> data, int code) {
                Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Completes a publish by closing the publish editor activity and bringing the forum board for
     * target_fid to the front, reusing it if it is already in the stack. It then deletes the draft
     * when one is tied to the upload and refreshes the waiting tab. It needs forumPageData to be
     * set, which uploadForum does.
     */
    public final void publishForumSuccess() {
        ActivityUtils.finishActivity(NewForumPublish2Activity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // 'f' + "id" is a char plus a String, so the key is "fid".
        intent.putExtra('f' + "id", "" + forumPageData.target_fid);
        intent.putExtra("FNAME", forumPageData.forum_name + "");
        if (publishResult != null) {
            // The new post id is written back after the intent extras are set, so it changes only
            // forumPageData.
            forumPageData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
        if (draftId != -1) {
            DraftManager.deleteDraftById(draftId);
        }
        if (fragments.size() > 1) {
            WaitForPublishDraftFragment waitForPublishDraftFragment = (WaitForPublishDraftFragment)fragments.get(0);
            waitForPublishDraftFragment.refreshData();
        }
    }

    /**
     * These static helpers let the anonymous callback in uploadForum reach the activity's context
     * and its completion step; both contexts are mContext.
     */
    public static Context getOrderContext(MyDraftActivity myDraftActivity) {
        return myDraftActivity.mContext;
    }

    public static Context getStartContext(MyDraftActivity myDraftActivity) {
        return myDraftActivity.mContext;
    }

    public static void triggerPublishSuccess(MyDraftActivity myDraftActivity) {
        myDraftActivity.publishForumSuccess();
    }

    public void onEvent(PayResultEvent payResultEvent) {
        // Null, an event with no upload started here, or a payment not made (9000 = paid) is ignored. A paid result completes the publish.
        if (payResultEvent == null || forumPageData == null || payResultEvent.getResultCode() != 9000)return;
        publishForumSuccess();
    }

}
