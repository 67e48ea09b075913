/*
 * Runs a forum post composer screen. Each static nav method builds a ForumPublishPageParmer with
 * an entry code and puts it on the intent. init reads that parameter, and getData then either
 * loads or builds a PublishForumPageData and fetches the forum's PublishInitConfig into the shared
 * ForumPublishDataManager singleton. dealWithH5 wires the rich editor, bottom nav, vote button and
 * advanced settings; once the editor page loads, updataUi fills the title, category chips and tip
 * banners. Edits are written into publishForumPageData and saved as a local draft through
 * updateOrInsertMyDraft, except for entry codes 3 and 7. Publishing hands that same object to a
 * BackgroundPublishTask.
 */
package com.pelmevex.app277290.newforum.activity;

import settings.AppSettings;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app277290.entity.ChoosePraiseAndReplyEntity;
import com.pelmevex.app277290.entity.forum.Data;
import com.pelmevex.app277290.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app277290.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app277290.newforum.utils.FakeDataManager;
import com.pelmevex.app277290.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app277290.newforum.widget.FileListViewPopup;
import com.pelmevex.app277290.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app277290.newforum.widget.RichEditor;
import com.pelmevex.app277290.util.ToastUtils;
import com.pelmevex.app277290.wedgit.dialog.PostTipsDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.ApiSubscriber;
import com.qianfanyun.base.retrofit.rx.IoSchedulerTransformer;
import com.qianfanyun.base.retrofit.rx.MainSchedulerTransformer;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.AppLogger;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import task.BackgroundPublishTask;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import network.RetrofitClient;

import draft.DraftManager;

import keyboard.KeyboardUtils;

import api.ForumService;

import event.ForumSelectEvent;

import listener.NoDoubleClickListener;

import callback.DataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 发表处理
 */
public class NewForumPublish2Activity extends BaseActivity {

    boolean isFromEdit = false;
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;
    @BindView(R.id.tv_draft)
    TextView tvDraft;

    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.line)
    View line;
    /**
     * Created lazily by onActivityResult or showFliePopup over publishForumPageData.fujianFiles,
     * so both paths share one popup bound to the list that existed when it was first built.
     */
    public FileListViewPopup fileListView;
    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    /**
     * The single model every listener reads and writes. It is null until getData assigns it
     * (entries 4 and 1 synchronously, entry 2 from draft JSON, entries 3 and 7 inside the network
     * chain), which is why the keyboard listener registered earlier in initView checks it for
     * null.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Alias of publishForumPageData.items_data, reassigned in each config onSuccess so it points
     * at the current list. The editor's initial-load callback reads item 0's content from it.
     */
    private List<ForumItemEntity> forumItemEntities;

    private PostTipsDialog mTipsDialog;
    private ProgressDialog mProgressDialog;
    private ForumPublishPageParmer pageParmer;
    /**
     * Stays true until the first updataUi pass finishes, and while true updateOrInsertMyDraft
     * returns at once. Setup work such as etTitle.setText firing afterTextChanged therefore writes
     * no draft.
     */
    private boolean isFirstLoad = true;
    /**
     * -1 means no local draft row exists. updateOrInsertMyDraft replaces it with the id
     * DraftManager returns and resets it to -1 after deleting an empty draft. Entry 2 starts it
     * from the opened draft, and finishForumPublishActivity toasts only when it is above 0.
     */
    Long draftId = -1L;
    /**
     * One task per screen instance, created in init. onEvent(FileEntity) compares incoming task
     * ids against this task's id to ignore events from other screens.
     */
    public BackgroundPublishTask backgroundPublishTask;
    /**
     * Recomputed on every publish tap from whether the pay tip banner zhifuTipMessage is visible.
     */
    boolean needPay = false;
    /**
     * The pending one-second timer that flips the draft label back after a save. It is disposed
     * before each new save so only the latest timer fires.
     */
    Disposable disposable;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before initView touches them, and the bus registration lets the two
        // onEvent handlers receive posts until onDestroy unregisters it.
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        // The task id is a fixed prefix joined with the value from new Data().getData(), and later
        // bus events are matched against this id.
        backgroundPublishTask = new BackgroundPublishTask("新版发帖任务Id" + new Data().getData());
        // Every static nav method in this class stores the parameter under this key. initView and
        // getData both branch on its forumPublishEnterFrom, so it must be read before they run.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        initView();
        // getData starts network work whose success path ends in dealWithH5, so the loading view
        // shown above stays up until the editor page reports its initial load.
        getData();
        FakeDataManager.getInstance().resetData();
    }

    private void getData() {
        // Entry codes as set by the nav methods: 1 from navToActivityWithFidFromJs, 2 from a local
        // draft, 3 from navToActivityWithTid, 4 from the fid variants, 7 from
        // navToActivityWithPublishId. A code outside these leaves publishForumPageData null and
        // the loading view showing.
        int enterfrom = pageParmer.forumPublishEnterFrom;
        if (3 == enterfrom) {
            // Entry 3 loads page data for pageParmer.forumId, then chains the config request using
            // the target_fid and sid that came back, so the config always matches the loaded page.
            RetrofitClient.getInstance().create(ForumService.class)
                    .getPublishPageData(0, pageParmer.forumId)
                    .compose(IoSchedulerTransformer.get())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            // This flatMap body runs on the IO scheduler, so the field is assigned
                            // off the main thread. onSuccess reads it only after
                            // MainSchedulerTransformer has moved delivery to the main thread.
                            NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                            if (NewForumPublish2Activity.this.publishForumPageData.attach_files != null) {
                                for (CommonAttachEntity commonAttachEntity : NewForumPublish2Activity.this.publishForumPageData.attach_files) {
                                    // Each server attachment becomes a FileEntity of type 4 with
                                    // upload state 2 and its origin URL, so it is listed in the
                                    // attachment popup next to newly picked files.
                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setFileName(commonAttachEntity.getName());
                                    fileEntity.setType(4);
                                    fileEntity.setUploadState(2);
                                    fileEntity.setOrigin_url(commonAttachEntity.getOrigin_url());
                                    NewForumPublish2Activity.this.publishForumPageData.fujianFiles.add(fileEntity);
                                }
                            }
                            // After conversion attach_files is emptied, leaving fujianFiles as the
                            // only holder of these attachments in the data later serialized for
                            // drafts and publishing.
                            if (NewForumPublish2Activity.this.publishForumPageData.attach_files != null) {
                                NewForumPublish2Activity.this.publishForumPageData.attach_files.clear();
                            }
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1)
                                    .compose(IoSchedulerTransformer.get());
                        }
                    })
                    .compose(MainSchedulerTransformer.get())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            // Stored in the singleton that dealWithPublishForum, dealWithH5,
                            // updataUi and the bottom nav all read, so it must be set before
                            // dealWithH5 runs.
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            // The category types and forum name from the config replace whatever
                            // the page data carried.
                            publishForumPageData.themeTypeEntity =
                                    data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            LogUtils.d("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            // Shows the failed state. Its retry click, set in initView, runs
                            // getData again from the top.
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }
                    });
        } else if (4 == enterfrom || 1 == enterfrom) {
            // Entries 4 and 1 start from an empty model targeting pageParmer.fid, with ext and sid
            // passed through.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext = pageParmer.ext;
            publishForumPageData.sid = pageParmer.sid;
            // Seeds item 0 as a type 7 entry with an empty attaches list. The text listeners write
            // body HTML into items_data.get(0), and a vote, when added, sits at index 1.
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(IoSchedulerTransformer.get())
                    .compose(MainSchedulerTransformer.get())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity =
                                    data.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }
                    });
        } else if (enterfrom == 2) {
            // Entry 2 rebuilds the model from the saved JSON.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            int targetId = publishForumPageData.target_id;
            // A non-zero target_id switches this screen to entry 3 with that id. Later draft saves
            // are then skipped, the publish task is told entry 3, and a retry reruns the entry-3
            // branch. The labels initView already set for entry 2 stay as they are.
            if (targetId != 0) {
                pageParmer.forumPublishEnterFrom = 3;
                pageParmer.forumId = targetId;
            }
            // Reusing the opened draft's id makes later saves update that draft instead of
            // creating another.
            draftId = pageParmer.myDraftEntity.getDraftId();
            RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(MainSchedulerTransformer.get())
                    .compose(IoSchedulerTransformer.get())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity =
                                    data.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }
                    });
        } else if (enterfrom == 7) {
            // Entry 7 loads a draft by publishId, records that id on the model, then chains the
            // config request for the returned forum.
            RetrofitClient.getInstance().create(ForumService.class).getPublishDraft(pageParmer.publishId)
                    .compose(IoSchedulerTransformer.get())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                            NewForumPublish2Activity.this.publishForumPageData.publish_id = pageParmer.publishId;
                            LogUtils.d("currentthread" + Thread.currentThread());

                            return RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1)
                                    .compose(IoSchedulerTransformer.get());
                        }
                    }).compose(MainSchedulerTransformer.get())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity =
                                    data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            LogUtils.d("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }
                    });
        }
    }

    private void initView() {
        //从草稿 从编辑帖子 进入 不出现 草稿保存
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            // The word counter is hidden here because no draft saving happens for these entries,
            // and the counter shares space with the draft label.
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }
        // The draft-box button is hidden only for entry 3.
        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        // The failed loading view retries by calling getData again, which rebuilds
        // publishForumPageData for the current entry code.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        //设置弹出键盘的时候 工具栏顶上去
        KeyboardUtils.registerSoftInputListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height above 0 means the soft keyboard opened: the emoji panel closes and the
                // vote badge hides. When the keyboard closes, the badge returns only if items_data
                // holds more than one item, since index 1 is the vote.
                if (height > 0) {
                    ///如果触发了键盘的弹起
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    //延迟显示
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        // The badge reappears 300 ms after the keyboard closes instead of at once.
                        ThreadUtil.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Cancelable, and onBackPressed dismisses it first, so a back press while it shows closes
        // only the dialog.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);

        setTips();
    }

    private void dealWithPublishForum() {

        // Guards in order: a fast repeat tap, a config not yet loaded (silent return), then a
        // config that forbids publishing (toast its error).
        if (ClickUtils.isFastClick()) return;
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }
        AppLogger.getInstance().info("用户点击了帖子发布按钮");
        // After the model passes judgeIsPublishEnable(1), a draft is saved with final flag 1,
        // while updateOrInsertMyDraft passes 0. This save also runs for entries 3 and 7, and its
        // returned id is what the task starts with.
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            NewDraftEntity draftEntity = DraftManager.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 1);
            // needPay follows the pay tip banner, which updataUi shows when the tip text for the
            // current show_range is non-empty.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }

            boolean contains = false;

            if (needPay) {
                // show_range "3" uses the anonymity tip fields and any other value uses the
                // publish fields. A can-flag of 0 opens a dialog and stops; otherwise contains
                // holds whether the matching need_pay flag equals 1.
                if (publishForumPageData.show_range.equals("3")) {
                    //匿名的逻辑
                    contains = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }

                } else {
                    contains = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }

            // When both a tip is showing and pay is needed, the task starts flagged for pay and
            // the screen stays open. Example: banner visible with publish_need_pay 0 gives
            // contains false and takes the else path, as does a hidden banner.
            if (needPay && contains) {
                backgroundPublishTask.setNeedPay(true);
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.start(true, draftEntity.getDraftId(), publishForumPageData);
            } else {
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.start(true, draftEntity.getDraftId(), publishForumPageData);
                // The plain path starts the task, opens ForumPlateActivity for the target forum,
                // and leaves the model in FakeDataManager with publishEnter 1, send status 0 and
                // tid 0 before finishing.
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                ActivityUtils.recordClass(ForumPlateActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid + "");
                intent.putExtra("FNAME", publishForumPageData.forum_name + "");
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                finish();
            }
        } else {
            // When the model fails the publish check, the toast text comes from the model's own
            // unablePublishTip(0).
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    private void finishForumPublishActivity() {
        // When this screen is the task root and the only recorded activity, MainTabActivity is
        // started in a new task so that finishing here still leaves a screen open.
        if (isTaskRoot() && ActivityUtils.getTopCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Entry 1 posts a cancel event carrying the tag and function name passed to
        // navToActivityWithFidFromJs.
        if (pageParmer.forumPublishEnterFrom == 1) {
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent(pageParmer.tag + "", pageParmer.functionName));
        }
        // draftId above 0 means a local draft row currently exists, since empty drafts reset it to
        // -1.
        if (draftId > 0) {
            ToastUtils.show("已保存至草稿箱", 0);
        }
        finish();
    }


    /**
     * 点击发帖布局
     */
    @OnClick({R.id.tv_cancel, R.id.tv_forum_publish, R.id.ll_center_title, R.id.tv_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消点击
                onBackPressed();
                break;
            case R.id.ll_center_title:
                // Tapping the title does nothing for entry 7. For entry 3 it opens the forum
                // selector only when the classify setting is non-zero; other entries always open
                // it. A later ForumSelectEvent on the bus is handled by onEvent.
                if (pageParmer.forumPublishEnterFrom == 7) {
                    return;
                }

                if (pageParmer.forumPublishEnterFrom == 3) {
                    if (AppSettings.getInstance().getClassifyEnabled() != 0) {
                        Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                        intent.putExtra("fid", publishForumPageData.target_fid);
                        intent.putExtra("has_classify", 0);
                        startActivity(intent);
                    }
                    return;
                }
                //跳转分区选择页面
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_draft:
                //草稿箱点击
                Intent intentDraft = new Intent(this, MyDraftActivity.class);
                // Opens the draft box without finishing this screen.
                startActivity(intentDraft);
                break;
            case R.id.tv_forum_publish:
                //发布点击
                dealWithPublishForum();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open progress dialog and otherwise runs the same exit path as the
        // cancel button.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            return;
        }
        finishForumPublishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 with RESULT_OK is handled, and the picked file's Uri comes from
        // the result intent.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            Uri selectUri = data.getData();
            FileEntity entity = new FileEntity();
            // bindDataWithUri fills in size, name and type from the content resolver. The limit
            // 20971520 is 20 × 1024 × 1024 bytes, so a 25 MB file (26214400 bytes) is rejected
            // before it reaches the popup.
            bindDataWithUri(selectUri, entity);
            //大于20m的文件不能选择
            if (entity.getSize() > 20971520L) {
                showToast("文件大小大于20m无法选择");
                return;
            }
            // The file is added to the popup list, the popup is shown, its upload is queued on the
            // publish task, and a draft save is requested, in that order.
            if (fileListView == null) {
                fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
            }
            fileListView.addData(entity);
            showFliePopup();
            backgroundPublishTask.addEveryUploadFileTask(entity);
            updateOrInsertMyDraft();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters what init and initView registered, the keyboard listener and the event bus,
        // before the base class tears down.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.unregisterSoftInputListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    //提示帖子内容窗口
    private void setTips() {
        //处理tip
        String postTipes = AppSettings.getInstance().getPostTips();
        // An empty post-tip setting hides the tip row entirely.
        if (StringUtils.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);
            // Posted so the line count is read after layout. Both branches clamp the text to one
            // line, and the arrow appears only when the full tip needs more than one line.
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {

                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });
        }
    }

    private void showTipDialog(String postTipes) {
        // The full tip opens only while the arrow is visible, so tapping a tip that fits on one
        // line does nothing.
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(postTipes);
        }
    }

    private void showDialog(String content) {
        // A new dialog is built on each call and kept in mTipsDialog so the button's click handler
        // can dismiss the one being shown.
        mTipsDialog = new PostTipsDialog.Builder(mContext)
                .layout(R.layout.dialog_post_tips)
                .cancelable(true)
                .text(R.id.tv_content, content)
                .button(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }


    public RichEditor getmEditor() {
        return mEditor;
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Dismissal is posted to the UI thread, so this can be called from background threads.
        ThreadUtil.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    public FileEntity bindDataWithUri(Uri selectUri, FileEntity entity) {
        // Every result keeps the Uri string and is marked as an attachment. A Uri starting with
        // "file" gets no size, name or type from this method, because only content-style Uris are
        // queried.
        entity.setFileUri(selectUri.toString());
        entity.setFromAttach(true);
        if (selectUri.toString().startsWith("file")) {
            selectUri.getPath();
        } else {
            ContentResolver contentResolver = this.getContentResolver();
            // Only the first row is read. Each column is used only when its index is not -1, so
            // providers lacking a column leave that field unset.
            Cursor cursor = contentResolver.query(selectUri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int displayIdx = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                    cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    int mineIdx = cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                    int sizeIdx = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                    if (sizeIdx != -1) {
                        long size = cursor.getLong(sizeIdx);
                        entity.setSize(size);
                    }
                    if (displayIdx != -1) {
                        String displayName = cursor.getString(displayIdx);
                        entity.setFileName(displayName);
                    }
                    String mineStr;
                    if (mineIdx != -1) {
                        mineStr = cursor.getString(mineIdx);
                    } else {
                        // When no MIME column exists, column 1 is tried as the type string, and
                        // any failure yields an empty string.
                        try {
                            mineStr = cursor.getString(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mineStr = "";
                        }
                    }
                    // Type codes from the MIME string: containing "image" gives 0, containing
                    // "video" gives 2, and anything else or empty gives 4. Example: "video/mp4"
                    // becomes 2.
                    if (StringUtils.isEmpty(mineStr)) {
                        entity.setType(4);
                    } else {
                        if (mineStr.contains("image")) {
                            entity.setType(0);
                        } else if (mineStr.contains("video")) {
                            entity.setType(2);
                        } else {
                            entity.setType(4);
                        }
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return entity;
    }

    /**
     * 处理后台返回的数据
     */
    public void dealWithH5() {
        // The advanced-setting row shows only when the config's allow_reply_like_ban equals 1.
        if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.allow_reply_like_ban == 1) {
            rl_advance_setting.setVisibility(View.VISIBLE);
        } else {
            rl_advance_setting.setVisibility(View.GONE);
        }

        rl_advance_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The settings screen starts from the model's current reply and like flags, and
                // its callback writes the chosen values straight back into the model.
                ChoosePraiseAndReplyEntity choosePraiseAndReplyEntity = new ChoosePraiseAndReplyEntity();
                choosePraiseAndReplyEntity.allow_reply = publishForumPageData.allow_reply;
                choosePraiseAndReplyEntity.allow_like = publishForumPageData.allow_like;
                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext, choosePraiseAndReplyEntity, new DataCallback<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity data) {
                        publishForumPageData.allow_reply = data.allow_reply;
                        publishForumPageData.allow_like = data.allow_like;
                    }
                });
            }
        });


        // The task holds the same model instance, so later edits to publishForumPageData are seen
        // by it without another setData call.
        backgroundPublishTask.setData(publishForumPageData);

        if (!StringUtils.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        // This only warns on load; dealWithPublishForum checks allow_publish again and blocks the
        // publish tap.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        // Registered before loadEditUrl below, so it is in place when the editor page finishes. It
        // fills the body from item 0, hides the loading view, inserts any album picks, and only
        // then calls updataUi.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                if (forumItemEntities.size() > 0) {
                    if (!StringUtils.isEmpty(forumItemEntities.get(0).content)) {
                        mEditor.setHtml(forumItemEntities.get(0).content);
                    }
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();
                // With an album list, it replaces uploadFiles. Each image (type 0) is inserted as
                // a one-item JSON array with its size, an empty host and its local path. Each
                // video (type 2) is inserted with its cover as both poster and name. Every
                // inserted file is queued for upload.
                if (pageParmer.list != null) {//从相册选择多图进入
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    AppLogger.getInstance().info("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity entity : publishForumPageData.uploadFiles) {
                        //将选取图片添加到uploadfiles
                        if (entity.getType() == 0) {
                            JSONArray array = new JSONArray();
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = entity.getWidth();
                            fileResponse.h = entity.getHeight();
                            fileResponse.host = ("");
                            fileResponse.name = (entity.getPath());
                            array.add(fileResponse);
                            mEditor.insertAllImages(array.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(entity);
                        } else if (entity.getType() == 2) {
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = entity.getWidth();
                            fileResponse.h = entity.getHeight();
                            fileResponse.host = ("");
                            fileResponse.poster = (entity.getCoverImage());
                            fileResponse.name = (entity.getCoverImage());
                            String s1 = com.alibaba.fastjson.JSON.toJSON(fileResponse).toString();
                            mEditor.insertVideo(s1);
                            backgroundPublishTask.addEveryUploadFileTask(entity);
                        }
                    }
                }
                updataUi();
            }
        });

        // Moves the header above the editor by the negative scroll offset, so it scrolls with the
        // content. Example: a scroll of 120 sets topMargin to -120.
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int byScrollYLocation) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                layoutParams.topMargin = -byScrollYLocation;
                web_top_view.setLayoutParams(layoutParams);
            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The HTML body is stored in item 0. The backward loop drops any video whose cover
                // path no longer appears in the HTML, cancelling its upload too. Walking from the
                // end keeps the remaining indexes valid while removing.
                publishForumPageData.items_data.get(0).content = text;
                LogUtils.d("text change" + text);

                //删除文字的时候 同时删除上传的视频
                for (int i = publishForumPageData.uploadFiles.size() - 1; i >= 0; i--) {
                    FileEntity fileEntity = publishForumPageData.uploadFiles.get(i);
                    if (fileEntity.getType() == 2) {
                        if (!text.contains(fileEntity.getCoverImage())) {
                            LogUtils.d("当前视频被删除了 视频封面地址为" + fileEntity.getCoverImage());
                            if (backgroundPublishTask != null) {
                                backgroundPublishTask.removeUploadTask(fileEntity);
                                publishForumPageData.uploadFiles.remove(fileEntity);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTextChangeWithoutHtml(String textWithoutHtml) {
                // Draft saves are driven by the plain-text callback, not the HTML one.
                publishForumPageData.items_data.get(0).contentWithOutHtml = textWithoutHtml;
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int number) {
                tvTextNumber.setText(number + "个字 |");
            }
        });
        // Loading the edit page is what later fires the initial-load listener set above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        //根据不同的入口  不同的布局回来
        bottomNav.dealWithSpecialTopic(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        // The bottom nav is given the data, config and entry parameters first, then the editor it
        // drives.
        bottomNav.bindWithEditor(mEditor);
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData data) {
                // Vote changes from the bottom nav refresh the badge with the same rule as below:
                // a vote exists when items_data has more than one item.
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });


        // 投票
        if (publishForumPageData.items_data.size() > 1) {//如果有投票 那么显示 否则不显示
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }


        // With a vote present, index 1 is edited: a null result removes it and any other result
        // replaces it. Otherwise a new type 3 item is appended. Either way the badge, bottom nav
        // and draft are refreshed and the keyboard is hidden.
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (publishForumPageData.items_data.size() > 1) {//如果有投票 那么显示 否则不显示
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            if (data == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, data);
                            }
                            if (publishForumPageData.items_data.size() > 1) {//如果有投票 那么显示 否则不显示
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    ForumItemEntity voteEntity = new ForumItemEntity();
                    voteEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, voteEntity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            publishForumPageData.items_data.add(data);
                            if (publishForumPageData.items_data.size() > 1) {//如果有投票 那么显示 否则不显示
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                }
            }
        });
    }

    public static void showAlwaysDenyDialog(Context context) {

    }

    public void updateOrInsertMyDraft() {
        // Entries 7 and 3 never save a local draft, and nothing is saved during the first load.
        int enterfrom = pageParmer.forumPublishEnterFrom;

        if (enterfrom == 7 || enterfrom == 3) {
            return;
        }
        if (isFirstLoad == true) {
            return;
        }
        // The label shows "saving" and reverts to "saved" one second after the last call. The
        // previous timer is disposed, so rapid edits restart the wait, and the label follows this
        // timer rather than the save result.
        tv_draft_state.setText("草稿保存中...");
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.just("").delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tv_draft_state.setText("草稿已保存");

                    }
                });
        // The save runs on the calling thread. Passing the current draftId (-1 at first) gets back
        // an entity whose id is kept for the next save.
        NewDraftEntity resultDraftEntity = DraftManager.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 0);
        LogUtils.d("插入返回的resultId" + resultDraftEntity.getDraftId());
        draftId = resultDraftEntity.getDraftId();
        // A draft with an empty title and empty body is deleted at once and draftId goes back to
        // -1, so the next edit creates a fresh row. Example: typing then erasing a title with no
        // body removes the draft.
        if (StringUtils.isEmpty(publishForumPageData.title) && StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {
            DraftManager.deleteDraft(resultDraftEntity);
            draftId = -1L;
        }
    }

    public static void navToActivityWithFid(Context context, int fid) {
        // Every nav method returns without starting the screen when
        // FaceAuthLimitUtil.checkLimit(0) is true. This one opens entry 4 for the given forum.
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Entry 4 with ext and sid passed through to the new model.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 4;
        parmer.ext = ext;
        parmer.sid = sid;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Entry 4 with album picks, which the editor's initial-load callback inserts into the body and
     * queues for upload.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 4;
        parmer.list = list;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Entry 1, which also carries the tag and function name used by the cancel event on exit.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 1;
        parmer.tag = tag;
        parmer.functionName = functionName;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Entry 3, with the id stored in forumId and used to load page data from the server.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumId = tid;
        parmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Entry 2, which restores the model from the draft's stored JSON and keeps its draft id.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity droftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 2;
        parmer.myDraftEntity = droftEntity;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Entry 7, which loads a server draft by publishId and disables local drafts, forum switching
     * and the pay tip.
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 7;
        parmer.publishId = publishId;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }


    public void updataUi() {//后台返回数据

        // The editor gets a larger top padding (150 vs 85) when the forum has category types,
        // where the chip row and divider are shown.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }


        if (AppSettings.getInstance().getTitleRequired() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }
        // setText fires afterTextChanged. On the first pass the draft save it triggers returns
        // early because isFirstLoad is still true.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                publishForumPageData.title = editable.toString();
                updateOrInsertMyDraft();
            }
        });

        // The chip whose type id equals target_sid is preselected. Choosing a chip writes its id
        // to target_sid and saves a draft.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (publishForumPageData.themeTypeEntity.getTypes() == null || publishForumPageData.themeTypeEntity.getTypes().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            TypesBeanAdapter typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                    updateOrInsertMyDraft();
                }
            });
            recyclerView.setAdapter(typesBeanAdapter);
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }


        // The pay tip text follows show_range: "3" uses the anonymity tip and any other value uses
        // the publish tip. An empty tip hides the banner, which also makes needPay false at
        // publish time.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }

        // Entry 7 hides the pay tip and gets no dropdown arrow, matching its ignored title taps.
        // Other entries get the arrow drawn right of the forum title, with bounds set because
        // setCompoundDrawables requires them.
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }

        publishForumTitle.setText(publishForumPageData.forum_name);
        // On the first pass the draft save returns early because isFirstLoad is cleared only after
        // it. Passes triggered by onEvent do save.
        hideProgressDialog();
        updateOrInsertMyDraft();
        isFirstLoad = false;

        // The top container hides only when both the pay tip and the post-tip row are hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }

        bottomNav.updateDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);

    }

    public void onEvent(ForumSelectEvent event) {
        try {
            // The fid string is parsed first, so a non-numeric value throws into the catch before
            // any field changes. The name and categories set here are overwritten by the config on
            // success.
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            // Switching forums resets show_range to "0" and fetches that forum's config. If the
            // fetch fails, the old config stays and the UI shows the chosen forum.
            publishForumPageData.show_range = "0";
            // All three outcomes end in updataUi, so the screen redraws for the newly chosen forum
            // whether or not the config arrives.
            RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(MainSchedulerTransformer.get())
                    .compose(IoSchedulerTransformer.get())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity =
                                    data.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            updataUi();
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            updataUi();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFliePopup() {
        if (fileListView == null) {
            // Anchored to the bottom nav bar using its height.
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        // While the popup is open, a mask view shows and the background turns 50% black
        // (#80000000). The dismiss listener below hides the mask and restores a white background.
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));

        ///弹窗消失的时候要把遮照去掉
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    public void onEvent(FileEntity data) {
        // Only file events whose task id matches this screen's publish task trigger a draft save,
        // so uploads from other tasks are ignored.
        if (data.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }

    }
}
