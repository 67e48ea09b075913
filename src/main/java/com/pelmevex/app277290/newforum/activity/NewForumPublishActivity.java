/*
 * Runs the screen for writing a forum post and starts in one of three modes, chosen by the
 * ForumPublishPageParmer that the static nav methods put under "pageParmer": 4 starts a new post
 * in a given forum, 3 loads an existing post's data, and 2 restores a saved draft from JSON. Each
 * mode fetches PublishInitConfig, stores it in the ForumPublishDataManager singleton, and then
 * calls updataUi. updataUi builds the list adapter once and redraws the header and toolbar from
 * the single publishForumPageData model. Toolbar clicks open pickers whose callbacks write into
 * that model and redraw. Back or cancel checks for content and can save a draft first, and the
 * activity listens on the app bus for SelectForumEvent from init until onDestroy.
 */
package com.pelmevex.app277290.newforum.activity;

import settings.AppSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app277290.activity.My.SelectContactsActivity;
import com.pelmevex.app277290.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app277290.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app277290.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app277290.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app277290.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app277290.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app277290.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app277290.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.SchedulersTransformer;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import callback.DataCallback;

import db.NewDraftDbHelper;

import event.SelectForumEvent;

import network.RetrofitClient;

import api.ForumService;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardHelper;

import io.reactivex.functions.Function;

import account.LoginManager;

/**
 * Every picker callback and the title watcher write into publishForumPageData, so that object is
 * the whole state of the post, both for previewing it and for saving it as a draft.
 */
public class NewForumPublishActivity extends BaseActivity {
    /**
     * Kept as a field so finishForumPublishActivity can dismiss the save-draft prompt before the
     * activity finishes.
     */
    private Custom2btnDialog dialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    /**
     * Null until the mode's data is ready: mode 3 sets it inside its first request, while modes 2
     * and 4 set it at once in init. Many click handlers dereference it without checking.
     */
    private PublishForumPageData publishForumPageData;
    private ForumPublishAdapter adapter;
    private ForumPublishPageParmer pageParmer;
    /**
     * Always the same list object as publishForumPageData.items_data. The adapter and the drag
     * callback are built with this reference, so reorders and edits they make land directly in the
     * model.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * These header views stay null until initHeardView runs during updataUi's first call, which
     * creates the adapter before it touches them.
     */
    private TextView zhifu_tip_message;
    private EditText et_title;
    private View line;
    private RecyclerView typeRecycleView;
    TypesBeanAdapter typesBeanAdapter;
    private View heardView;
    private RelativeLayout topTip;
    /**
     * True while the emoji panel is showing. The iv_emoje click toggles it, and the soft-keyboard
     * listener clears it.
     */
    private boolean isShowExpression = false;
    /**
     * -1 means the post does not come from a stored draft. Mode 2 replaces it with the draft's id,
     * and insertIntoMyDraft passes it on to insertOrUpdateDraft.
     */
    Long draftId = -1L;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    private boolean isGoToMain = false; //是否直接跳转到首页

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        // Views must be bound before initView runs, because initView uses expression_view and
        // publishForumTitle.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy. While registered, onEvent receives
        // SelectForumEvent.
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updataUi dismisses it, or until a failure callback
        // replaces it with an error state.
        mLoadingView.showLoading(true);
        // Mode 3 needs two requests in sequence. The config request needs the target_fid that only
        // the first response carries, so flatMap chains them into one stream.
        if (3 == pageParmer.forumPublishEnterFrom) {
            RetrofitClient.getInstance().create(ForumService.class).getPublishForumData(0, pageParmer.forumId).compose(ResultTransformer.handleResult()).flatMap(new Function<PublishForumPageData, ObservableSource<PublishInitConfig>>() {
                @Override
                public ObservableSource<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                    /**
                     * 1.此处需要先拿到发帖的初始化数据
                     */
                    NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                    LogUtils.d("currentthread" + Thread.currentThread());
                    return RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(ResultTransformer.handleResult());
                }
            }).compose(SchedulersTransformer.applySchedulers()).subscribe(new BaseObserver<PublishInitConfig>() {

                @Override
                public void onFail(Throwable e, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    // The same four steps appear in every mode: store the config in the singleton
                    // so updataUi can read its show_range list, point forumItemEntities at the
                    // model's items, copy the forum name and theme types from the config, then
                    // draw.
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = data.forum_name;
                    publishForumPageData.themeTypeEntity = data.forum_type;
                    updataUi();
                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // The draft's stored JSON is the form insertIntoMyDraft writes with JSON.toJSONString,
            // so a saved draft comes back as the same model.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            // As in modes 3 and 4, failures replace the loading view with an error state.
            RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(SchedulersTransformer.applySchedulers()).compose(ResultTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {

                @Override
                public void onFail(Throwable e, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = data.forum_name;
                    publishForumPageData.themeTypeEntity = data.forum_type;
                    updataUi();
                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // forumItemEntities is aliased to items_data before the add, so the new item goes into
            // the model's own list.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            // A type-7 item with an empty, non-null attaches list is the body item that
            // checkInputPublishContent and insertIntoMyDraft look for. insertIntoMyDraft calls
            // attaches.size() on it, so the list must not be null.
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);

            RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(SchedulersTransformer.applySchedulers()).compose(ResultTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = data.forum_name;
                    publishForumPageData.themeTypeEntity = data.forum_type;
                    updataUi();
                }
            });
        }
    }

    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        // The emoji callback inserts into the adapter, which exists only after updataUi has run
        // once.
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtils.d(emojicon.getEmojiStr() + "");
                adapter.addEmojicon(emojicon);
            }
        });
        KeyboardHelper.registerSoftInputChangedListener(this, new KeyboardHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int heightDiff) {
                // A positive height difference means the keyboard opened. Hiding the panel and
                // clearing the flag keeps the two from showing at the same time, so the next emoji
                // click opens the panel again.
                if (heightDiff > 0) {
                    expression_view.setVisibility(View.GONE);
                    isShowExpression = false;
                }
            }
        });
    }

    /**
     * Returns without starting anything when FaceAuthLimitUtil reports a limit. Otherwise it opens
     * mode 4 for forum fid.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * The tid goes into pageParmer.forumId, which mode 3 passes to getPublishForumData.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 2 carries the whole draft entity. Its JSON is parsed and its id is kept in draftId.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Called after the first load and after every picker result. On the first call it creates the
     * adapter, the header view (which fills the header fields), and the drag helper over the same
     * item list. Later calls only notify the adapter, and then every toolbar and header widget is
     * set again from the model.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        /**
         * 1.将所有内容按照顺序展示出来
         */
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            PostItemTouchCallback postItemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(postItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Show range "3" is the only value that shows the payment tip in the header. Any other
        // value hides it.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3") && !StringUtils.isEmpty(showRangeBean.need_cash)) {
                    ConfigHelper.getAnonymous(mContext);
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }

        /**
         * 发布目的地
         */
        publishForumPageData.forum_name.getClass();
        publishForumTitle.setText(publishForumPageData.forum_name);
        /**
         * 发布位置
         */
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        /**
         * 发布范围
         */
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        /**
         * 封面
         */
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        /**
         * 摘要
         */
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        /**
         * 音乐
         */
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        /**
         * 标题的更新
         */
        et_title.setText(publishForumPageData.title);

        // Without theme types, the divider is hidden and no type list is shown. Otherwise the type
        // whose id equals target_sid is marked selected before a new adapter is built. Its
        // callback stores the picked type id back into target_sid.
        if (publishForumPageData.themeTypeEntity == null || publishForumPageData.themeTypeEntity.getTypes() == null) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer integer) {
                    publishForumPageData.target_sid = integer;
                }
            }));
        }

        // The setting value 1 picks the hint saying a title is required. Any other value picks the
        // hint saying it is optional.
        if (AppSettings.getInstance().getForumTitleRequired() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }

    }

    private View initHeardView() {
        // Inflated with no parent because the adapter adds it as a header row.
        heardView = LayoutInflater.from(NewForumPublishActivity.this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence str, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Copies every edit into the model, so the title is already current when the post
                // is previewed or saved as a draft.
                publishForumPageData.title = text.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        return heardView;
    }

    /**
     * Does not call super: the screen closes only through checkInputPublishContent, which finishes
     * directly or after the draft prompt.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * ButterKnife routes the clicks of all listed view ids to this one method, and the switch
     * picks the handler by id.
     */
    @OnClick({R.id.tv_choose_watch_limit, R.id.tv_choose_address, R.id.iv_delete_address, R.id.iv_fengmian, R.id.iv_at, R.id.iv_huati, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_emoje, R.id.iv_dashang, R.id.tv_cancel, R.id.tv_forum_preview, R.id.publish_forum_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_emoje:
                // Opening the panel hides the keyboard. The keyboard listener in initView hides
                // the panel and resets this flag.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    /**
                     * 隐藏键盘
                     */
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_choose_address:
                // The picker opens at the model's current coordinates. If it returns the
                // placeholder name, the user chose no location, so the address is cleared while
                // the returned coordinates are still stored.
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData result) {
                        publishForumPageData.latitude = result.latitude;
                        publishForumPageData.longitude = result.lontitude;
                        tv_choose_address.setText(result.poi_name);
                        if ("显示位置".equals(result.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = result.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e("latitude:====" + "==" + publishForumPageData.latitude, "lontitude:====" + "==" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.iv_at:
                // The keyboard is hidden before the contact picker opens. Its callback checks that
                // the adapter exists before inserting the mention.
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity contactsDetailEntity) {
                        /**
                         * 选择完@人回来，用户点击了@符号
                         * 然后现在需要插入@人
                         */
                        if (adapter != null) {
                            adapter.addAtPerson(contactsDetailEntity);
                        }
                    }
                });
                break;

            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        adapter.addTopic(infoFlowTopicEntity);
                    }
                });

                break;
            case R.id.iv_fengmian:
                // Collects every attachment from all items into one flat list, skipping items
                // whose list is null or empty. For example, image items with 2 and 1 attaches and
                // an empty text item give a list of 3. The callback stores the chosen images as
                // the post's attaches and the chosen show_type, then redraws.
                List<CommonAttachEntity> attachEntityList = new ArrayList<>();
                for (ForumItemEntity forumItemEntity1 : forumItemEntities) {
                    if (forumItemEntity1.attaches == null || forumItemEntity1.attaches.size() == 0) {
                        continue;
                    }
                    attachEntityList.addAll(forumItemEntity1.attaches);
                }
                SetCoverActivity.navToActivity(mContext, attachEntityList, publishForumPageData.title, new SetCoverActivity.OnGetShowImageAndType() {
                    @Override
                    public void onGetConverData(List<CommonAttachEntity> showImage, int type) {
                        publishForumPageData.attaches = showImage;
                        publishForumPageData.show_type = type;
                        updataUi();
                    }
                });
                break;
            case R.id.iv_zaiyao:
                // The boolean tells the summary screen whether a summary already exists, and the
                // text it returns replaces the summary.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, new SummaryActivity.OnGetSummaryText() {
                    @Override
                    public void onGetText(String text) {
                        publishForumPageData.summary = text;
                        updataUi();
                    }
                });
                break;
            case R.id.iv_yingyue:
                // Only the song's file url is copied into the existing music object. Its other
                // fields keep their previous values.
                boolean hasMusic = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, hasMusic, publishForumPageData.music, Position.FORUM, new com.qianfanyun.base.listener.IntentCallBack<SongEntity>() {
                    @Override
                    public void callBck(SongEntity songEntity) {
                        publishForumPageData.music.url = songEntity.getFileUrl();
                        updataUi();
                    }
                });
                break;
            case R.id.iv_dashang:

                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_choose_watch_limit:
                // The label is set right away and then again inside updataUi, which also shows or
                // hides the payment tip for the new range.
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, new ChooseWatchLimitsActivity.OnGetShowRange() {
                    @Override
                    public void getShowRange(String show_range) {
                        publishForumPageData.show_range = show_range;
                        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                        updataUi();
                    }
                });
                break;
            case R.id.tv_forum_preview:
                // Preview and the tip both use the same argument 2, so the toast explains exactly
                // the check that failed.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.iv_delete_address:
                // Clears the address and both coordinates to empty strings, giving the same state
                // the picker leaves when the placeholder is chosen.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.publish_forum_title:
                // Starts the forum picker without requesting a result. A change of target forum
                // reaches this screen through onEvent.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Bus handler for a change of target forum. It first applies the event's forum id, name and
     * theme types and resets show_range to "0", then fetches the config for the new forum. On
     * success, the config's name and types replace the event's. On failure, the screen is redrawn
     * with the event's values. Any exception thrown while starting is only printed.
     */
    public void onEvent(SelectForumEvent editForumSendSuccessEvent) {
        try {
            publishForumPageData.target_fid = editForumSendSuccessEvent.getFid();
            publishForumPageData.forum_name = editForumSendSuccessEvent.getForumName();
            publishForumPageData.themeTypeEntity = editForumSendSuccessEvent.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            RetrofitClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(SchedulersTransformer.applySchedulers()).compose(ResultTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {

                @Override
                public void onFail(Throwable e, int ret) {
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int ret) {
                    updataUi();
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = data.forum_type;
                    publishForumPageData.forum_name = data.forum_name;
                    updataUi();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so the bus holds no reference once the activity is destroyed.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 检测输入内容进行提示
     */

    private void checkInputPublishContent() {
        // isChanged becomes true if any item has a type other than 7, or if a type-7 item has
        // non-empty content. Example: a single empty type-7 item finishes with no prompt, while
        // text plus an image item shows the prompt. Title, summary, cover and music are not
        // checked. An exception, such as publishForumPageData still being null while mode 3 loads,
        // falls back to a plain finish.
        try {
            boolean isChanged = false;
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                if (forumItemEntity.getItemType() == 7) {
                    /**
                     * 内容不为空即为发帖填写有改动
                     */
                    if (!StringUtils.isEmpty(forumItemEntity.content)) {
                        isChanged = true;
                    }

                }
                if (forumItemEntity.getItemType() != 7) {
                    isChanged = true;
                }
            }
            if (isChanged) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                // OK saves a draft. When the screen came from a draft, the old record is deleted
                // first, and then the current model is inserted.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 点击草稿箱,未发布动态草稿
                         */
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            /**
                             * 删除原来的草稿
                             */
                            NewDraftDbHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        /**
                         * 保存为草稿
                         */
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                // Cancel closes without saving. When the screen came from a draft, that draft is
                // deleted too, so discarding removes it.
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 点击草稿箱,未发布动态草稿
                         */
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            /**
                             * 删除原来的草稿
                             */
                            NewDraftDbHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Draft list fields come from the first type-7 item: its text without HTML, plus the type and
     * url of its first attachment. If there is no such item or no attachment, they stay "", 0 and
     * "". The whole model is stored as JSON for mode 2, and the returned id is only logged.
     */
    private void insertIntoMyDraft() {
        String content = "";
        int type = 0;
        String url = "";
        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                content = forumItemEntity.contentWithOutHtml;
                if (forumItemEntity.attaches.size() > 0) {
                    type = forumItemEntity.attaches.get(0).getType();
                    url = forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        LogUtils.d("插入返回的resultId" + NewDraftDbHelper.insertOrUpdateDraft(draftId, publishForumPageData.target_id, LoginManager.getInstance().getUid() + "", publishForumPageData.title, content, 0, "" + publishForumPageData.target_fid, publishForumPageData.forum_name, type, url, JSON.toJSONString(publishForumPageData), 2));
    }

    /**
     * 真正意义上的退出此界面
     */

    private void finishForumPublishActivity() {
        // Dismisses the prompt before finishing, when one is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The main tab screen is opened only when isGoToMain is set and this is the last open
        // activity. NEW_TASK is added because the intent starts through mContext.
        if (isGoToMain && ActivityUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Removes the keyboard listener that initView registered before the activity finishes.
        KeyboardHelper.unregisterSoftInputChangedListener(this);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of any attached view in this window, so the keyboard is hidden
        // whichever field has focus.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

}
