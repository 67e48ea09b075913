/*
 * Shows one forum board: a list of header modules, a tabbed pager of thread lists, a toolbar with
 * a type picker, a filter popup, search and share, and a floating publish button. initData finds
 * the board id in the fragment arguments or the hosting activity's intent, including a VIEW deep
 * link carrying fid, typeid and sortid. If an id is found, it sets up the views and listeners and
 * calls loadForumData. That request fills the header adapter and builds the pager only once
 * (pagerReady). It also caches the filter options, theme types, sort flag, share data and forum
 * info, which the click handlers read later. Bus handlers registered in initData and unregistered
 * in onDestroy react to type selection, refresh completion, tab visibility and user changes.
 */
package com.pelmevex.app277290.fragment.forum;

import settings.AppSettings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPublishActivity;
import com.pelmevex.app277290.activity.Forum.SelectTypeActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app277290.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.wedgit.AlphaMaskLayout;
import com.pelmevex.app277290.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app277290.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app277290.wedgit.FilterPopup;
import com.pelmevex.app277290.wedgit.ForumNamePopup;
import com.pelmevex.app277290.wedgit.dialog.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AdUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;

import event.ForumRefreshEvent;
import event.RefreshDoneEvent;
import event.TabVisibilityEvent;
import event.TypeSelectEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import api.ForumApi;

import account.LoginManager;

import network.RetrofitClient;

import listener.DoubleClickListener;

import callback.ApiCallback;

/**
 * Most fields are public and shared between the click listeners and the network callback. They
 * start empty and are filled by loadForumData, so a handler that fires before the first successful
 * load sees their initial values.
 */
public class ForumPlateFragment extends BaseHomeFragment {
    public static final String TAG = "ForumPlateActivity";
    /**
     * Read from the activity intent in initData and passed into LocalShareEntity when sharing;
     * childPlatIndex stays -1 when the intent has no such extra.
     */
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;
    public String[] tabNames = new String[3];
    public String fid = null;
    public String forumName = null;
    /**
     * Set only on the VIEW deep-link path, true when the hosting activity is the root of its task.
     */
    public boolean fromTaskRoot = false;
    public ForumApi forumApi = RetrofitClient.getInstance().create(ForumApi.class);
    public ForumPlatePagerAdapter pagerAdapter;
    /**
     * Mirrors whether the filter popup is open; the filter icon toggles it, and the popup's
     * dismiss listener resets it to false.
     */
    public boolean filterOpen;
    public FilterPopup filterPopup;
    /**
     * Server tab id of the selected pager page. It stays -1 until the pager is built and is sent
     * with ForumRefreshEvent on pull-to-refresh.
     */
    public int tabId = -1;
    public ForumNamePopup forumPopup;

    @BindView(R.id.icon_share)
    LinearLayout icon_share;

    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;

    @BindView(R.id.imv_search)
    ImageView imvSearch;

    @BindView(R.id.imv_filter)
    ImageView imv_filter;

    @BindView(R.id.iv_forward)
    ImageView iv_forward;

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;

    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;

    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;

    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;

    public VirtualLayoutManager layoutManager;
    public ForumPlateHeadDelegateAdapter headAdapter;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;

    /**
     * Sort options from the forum info; a non-empty list is what makes the filter icon visible.
     */
    public List<ForumPlateFilterEntity> filterList;
    public ThemeTypeEntity themeType;
    public List<TypesBean> typesList;
    public ShareDialog shareDialog;

    public ForumPlateShareEntity shareEntity;
    /**
     * When 1, the publish button opens SelectTypeActivity instead of a publish screen.
     */
    public int isSort;
    public InfoFlowForumExtEntity extInfo;
    public InfoFlowForumExtEntity forumExt;
    /**
     * Both come from the deep link (0 when absent) and are sent with every getPlateData request
     * and to the pager adapter; typeId is also changed by TypeSelectEvent.
     */
    public int typeId;
    public int sortId;//filter的参数


    public boolean fromModule;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * True while a board request is in flight; shareContent refuses to share while it is set.
     */
    public boolean loading;
    /**
     * "1" means the publish button may be shown; initViews replaces it with the bbs_publish string
     * resource.
     */
    public String publishFlag = "1";
    public String pageTitle = "";

    /**
     * Once set by a pull-to-refresh it is not cleared here, so later loads stop pushing filter
     * data into the popup and the user's current filter choice stays.
     */
    public boolean refreshing = false;
    /**
     * Guards against rebuilding the pager. Only the first successful load creates the adapter and
     * tabs; later loads just update the header and cached data.
     */
    public boolean pagerReady = false;

    /**
     * The argument keys must match what initData reads back, including the "pagettitle" spelling;
     * otherwise pageTitle is null and fromModule false.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pageTitle) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", pageTitle);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only from initData, after initViews and only when fid is non-empty, so none of these
     * listeners exist on the empty-state path.
     */
    public final void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to LoginActivity. A logged-in user who fails permission check 1
                // gets nothing further here.
                if (LoginManager.getInstance().isLogin()) {
                    if (!PermissionUtils.checkPermission(context, 1)) {
                        return;
                    }
                    // Appending "" turns the values into strings, so a null forumName or fid is
                    // passed on as "null".
                    if (isSort == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", forumName + "");
                        intent.putExtra("fid", fid + "");
                        context.startActivity(intent);
                    } else {
                        // Publish type 0 opens ForumPublishActivity and 1 opens
                        // NewForumPublish2Activity with fid parsed as an Integer; any other value
                        // does nothing.
                        if (AppSettings.getInstance().getPublishType() == 0) {
                            //如果实名认证不通过，则无权发帖
                            if (FaceAuthLimitUtil.instance.checkLimit(0)) {
                                return;
                            }

                            //除了全部之外的typeid
                            if (themeType == null) {
                            } else {
                                List<TypesBean> types = themeType.getTypes();
                                if (types == null || types.size() <= 0) {
                                } else {
                                    TypesBean allType = null;
                                    for (int i = 0; i < types.size(); i++) {
                                        TypesBean type = types.get(i);
                                        if (type.getTypeid() != 0) {
                                            continue;
                                        } else {
                                            allType = type;
                                            break;
                                        }
                                    }

                                    if (allType != null) {
                                        types.remove(allType);
                                    }
                                }
                            }

                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", forumName + "");
                            intent.putExtra("fid", fid + "");
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("type_id", typeId);
                            context.startActivity(intent);
                        } else if (AppSettings.getInstance().getPublishType() == 1) {
                            NewForumPublish2Activity.navToActivityWithFid(context,Integer.valueOf(fid));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Double-tapping the toolbar is forwarded to the pager adapter for the visible page;
        // nothing happens before the pager exists.
        rl_toolbar.setOnDoubleTapListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (pagerAdapter != null) {
                    pagerAdapter.onDoubleClick(viewpager.getCurrentItem());
                }
            }
        });
        // A pull reloads the header data and posts ForumRefreshEvent with the current tabId for
        // the pages below; the spinner stops only when a RefreshDoneEvent arrives.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadForumData();
                //通知下面fragment
                ForumRefreshEvent event = new ForumRefreshEvent();
                event.setTabId(tabId);
                MyApplication.getBus().post(event);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page at index 2 never shows the filter icon. The other pages show it only
                // when sort options exist, and they tell the popup which page is current so it
                // applies to that page.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filterList != null && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.setCurrentTab(position);
                    }
                }
                // tabs is null until the first load, so tabId keeps its old value when a page is
                // selected before then.
                if (tabs != null) {
                    tabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent();
            }
        });
    }

    /**
     * The icon acts as a toggle. Opening tints it with the main theme colour, shows the popup
     * under the toolbar and fades in the mask; closing calls dismissPopup, and the dismiss
     * listener then does the rest of the reset.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterOpen) {//关掉状态
                    imv_filter.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterOpen = true;
                    filterPopup.show(toolbar);
                    aml_layout.show();
                } else {
                    filterOpen = false;
                    imv_filter.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.dismissPopup();
                    }
                }
            }
        });
        // This runs however the popup closes, including touches outside it, so the mask, the icon
        // tint and filterOpen always return to the closed state.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hide();
                filterOpen = false;
                imv_filter.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * typesList starts empty here and is filled by loadForumData. The title and the arrow both
     * open the type popup, and a click while it is already showing is ignored.
     */
    public final void initForumPopup() {
        typesList = new ArrayList<>();
        forumPopup = new ForumNamePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forumPopup.isShowing()) {
                } else {
                    forumPopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forumPopup.isShowing()) {
                } else {
                    forumPopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * Prepares the toolbar, publish button, search icon and header list. The title stays disabled
     * and the filter icon hidden until loadForumData supplies types and sort options.
     */
    public final void initViews() {
        refreshMainTabBar();
        publishFlag = ResUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishFlag)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        // Sets the colours the refresh spinner cycles through.
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Zero insets let the custom toolbar content start at the very edge instead of after the
        // default title inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + forumName);
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        // Search type 2 shows a search icon that opens an in-app URL for "powerfulsearch", built
        // from the app's pinyin name with type=thread and category_id set to this board's fid.
        if (AppSettings.getInstance().getSearchType() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "thread");
                    params.put("category_id", fid);
                    String url = UrlUtils.builder.build(ResUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                    JumpUtils.openUrl(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        // The delegate adapter shares the RecyclerView's recycled view pool and the
        // VirtualLayoutManager, so every header module lays out inside this one list.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        // With a zero change duration, updated header items redraw at once instead of
        // cross-fading.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);
        // An offset of 0 means the app bar is fully expanded and any negative value means it is
        // partly collapsed. The refresh swipe is enabled only at 0, so dragging down first expands
        // the bar before it can trigger a refresh.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appbarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    //0 完全展开
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        // applyTitle comes from the base fragment and is given the title passed in the arguments.
        applyTitle(tv_forum_name, pageTitle);
    }

    /**
     * The title shows the board name only while no type is selected (typeId 0), because a selected
     * type's name takes its place. forumName is always updated so that choosing "全部" later can
     * restore it.
     */
    public void updateForumName(InfoFlowForumExtEntity entity) {
        if (typeId == 0) {
            tv_forum_name.setText(entity.getName());
        }
        this.forumName = entity.getName() + "";
    }

    @Override
    public void initData() {
        // The check keeps a repeated initData call from registering this fragment on the bus
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString("fid");
            pageTitle = getArguments().getString("pagettitle");
        }
        // Outside a module, the intent overrides the arguments. For example, a VIEW link with
        // "?fid=12&typeid=3&sortid=x" gives fid "12", typeId 3 and sortId 0: a bad typeid leaves
        // typeId as it was, while a bad sortid resets sortId to 0.
        if (!fromModule) {
            try {
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (null != uri) {
                        fid = uri.getQueryParameter("fid");
                        String type = uri.getQueryParameter("typeid");
                        String sort = uri.getQueryParameter("sortid");
                        try {
                            if (!TextUtils.isEmpty(type)) {
                                typeId = Integer.parseInt(type);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sort)) {
                                sortId = Integer.parseInt(sort);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sortId = 0;
                        }
                        // A deep link carries no board name, so the title stays blank until
                        // updateForumName fills it from the response.
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            fromTaskRoot = true;
                        } else {
                            fromTaskRoot = false;
                        }
                    }
                } else {
                    // For a normal launch the board id and name come from the "fid" and "FNAME"
                    // extras. Any exception in this block, such as an intent without extras, is
                    // only printed and keeps the values read so far.
                    fid = getActivity().getIntent().getStringExtra("fid");
                    forumName = getActivity().getIntent().getExtras().getString("FNAME", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without a board id the empty state is shown and no views, listeners or request are set
        // up.
        if (!StringUtils.isEmpty(fid)) {
            statusView.setContentEnabled(true);
            initViews();
            bindListeners();
            loadForumData();
        } else {
            statusView.setEmptyEnabled(true);
        }
        fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_KEY, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(CHILD_PLAT_INDEX_KEY, -1);
        // loadForumData has already been enqueued, but its callback uses typesList and
        // filterPopup, which are created here; this works because the response is delivered only
        // after initData returns.
        initForumPopup();
        initFilterPopup();
        // Points the filter popup at the first page before any page-change callback has run.
        filterPopup.setCurrentTab(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    /**
     * 分享内容
     */
    public final void shareContent() {
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.ShareDialogBuilder(context, 6).build();
            }
            ShareEntity shareEntity = new ShareEntity(fid, this.shareEntity.getTitle(),
                    this.shareEntity.getUrl(), this.shareEntity.getDesc(), this.shareEntity.getImage(), 6,
                    0, 0, 1, this.shareEntity.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, this.shareEntity.getUrl(), 6, extInfo.getIsfavor(), fromAllPlat, childPlatIndex,extInfo);
            shareDialog.share(shareEntity, localShareEntity, null);
        }
    }

    /**
     * 加载数据
     */
    public final void loadForumData() {
        loading = true;
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = forumApi.getPlateData(1, typeId, fid, 0, sortId, null);
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                statusView.hideStatus();
                if (entity.getData() != null) {
                    // Clearing first makes the new head modules replace the previous ones instead
                    // of being appended, which matters on pull-to-refresh.
                    headAdapter.cleanData();
                    headAdapter.setData(entity.getData().getHead());
                    if (AdUtils.enabled) {
                        // Shows the ad returned in the top data into flAd under slot "8_3" when
                        // ads are enabled; onDestroy releases that view.
                        AdUtils.showAd(getActivity(), entity.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity ext = entity.getData().getExt();
                    if (ext != null) {
                        int tabid = ext.getTab_id();
                        Log.d(TAG, "getTab_id: " + tabid);
                        tabs = ext.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            Log.d(TAG, "getTab_name: " + tabs.get(i).getTab_name());
                            Log.d(TAG, "getTab_id: " + tabs.get(i).getTab_id());
                        }
                        // On later loads the existing adapter and tabs are kept, so tab changes
                        // from a refresh do not reach the pager.
                        if (!pagerReady) {
                            viewpager.removeAllViews();
                            FragmentManager manager = null;
//                            如果是子tab fragment
                            if (fromModule) {
                                manager = getChildFragmentManager();
                            } else {
                                manager = getFragmentManager();
                                if (manager == null && ForumPlateFragment.this.isAdded()) {
                                    if (getActivity() == null) return;
                                    manager = getActivity().getSupportFragmentManager();
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(manager, fid, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps pages within three positions of the current one alive, so
                            // switching among nearby tabs does not recreate their fragments.
                            viewpager.setOffscreenPageLimit(3);
                            int current = 0;
                            // The page whose tab id matches the server's chosen tab is selected,
                            // with the last match winning and the first page as the default. For
                            // example, tab ids [1, 2, 3] with a chosen tab of 2 select index 1 and
                            // set tabId to 2.
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    current = i;
                                }
                            }
                            viewpager.setCurrentItem(current);
                            tabId = tabs.get(current).getTab_id();
                            pagerReady = true;
                        }

                        forumExt = ext.getForum();
                        if (forumExt != null) {
                            filterList = forumExt.getSort();
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                // After a pull-to-refresh, the popup keeps its current options and
                                // selection instead of being reset to sortId.
                                if (!refreshing) {
                                    filterPopup.setFilterData(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                // With no types, the type picker is disabled: the arrow is hidden
                                // and the title cannot be clicked.
                                if (types == null || types.size() <= 0) {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                } else {
                                    // Marks the type matching typeId and puts a "全部" entry at the
                                    // front, selected only if no type matched. For example, typeId
                                    // 5 with [A(3), B(5)] selects B, sets the title to "B" and
                                    // yields [全部, A, B]; typeId 9 selects 全部 and shows the board
                                    // name.
                                    if (typeId > 0) {//需要手动设置首次选中
                                        boolean hasSelect = false;
                                        for (int i = 0; i < types.size(); i++) {
                                            TypesBean type = types.get(i);
                                            if (type.getTypeid() == typeId) {
                                                type.setSelect(true);
                                                hasSelect = true;
                                                tv_forum_name.setText(type.getTypename() + "");
                                                break;
                                            }
                                        }
                                        TypesBean allType = new TypesBean();
                                        allType.setTypeid(0);
                                        allType.setTypename("全部");
                                        allType.setSelect(!hasSelect);
                                        types.add(0, allType);
                                        if (!hasSelect) {
                                            tv_forum_name.setText(ext.getForum().getName() + "");
                                        }
                                    } else {//需要手动设置首次选中全部
                                        // No type requested, so the synthetic "全部" entry is added
                                        // already selected.
                                        TypesBean allType = new TypesBean();
                                        allType.setTypeid(0);
                                        allType.setTypename("全部");
                                        allType.setSelect(true);
                                        types.add(0, allType);
                                    }
                                    // typesList is refilled in place instead of being replaced,
                                    // because TypeSelectEvent updates the selection flags on the
                                    // same list object the popup was given.
                                    typesList.clear();
                                    typesList.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    forumPopup.setTypes(typesList);
                                }
                            }
                            // Read by the publish button to decide between the type selection
                            // screen and a direct publish screen.
                            isSort = forumExt.getIs_sort();
                        }
                        // Share data and forum info are cached for shareContent, which reads
                        // isfavor from extInfo.
                        shareEntity = ext.getShare();
                        if (ext.getForum() != null) {
                            updateForumName(ext.getForum());
                        }
                        extInfo = ext.getForum();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int attachment) {
                statusView.showError(data.getRet());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                statusView.showError(errorCode);
                statusView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumData();
                    }
                });
            }

            @Override
            public void onAfter() {
                // Reached after the response has been handled, letting shareContent proceed again.
                loading = false;
            }
        });
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshMainTabBar();
    }

    /**
     * Closes the type popup, then selects the entry whose id matches the event and clears the
     * rest. The title becomes the board name for id 0 or the type's name otherwise, and typeId
     * changes only if an entry matched. No reload is started here, and any exception is swallowed.
     */
    public void onEvent(TypeSelectEvent event) {
        forumPopup.dismissPopup();
        try {
            for (int i = 0; i < typesList.size(); i++) {
                TypesBean type = typesList.get(i);
                if (type.getTypeid() == event.getTypeId()) {
                    type.setSelect(true);
                    if (type.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(type.getTypename());
                    }
                    typeId = event.getTypeId();
                } else {
                    type.setSelect(false);
                }
            }
        } catch (Exception e) {
        }
    }

    public void onEvent(RefreshDoneEvent event) {
        // Posted once a refresh is finished, this stops the pull-to-refresh spinner.
        srf_refresh.setRefreshing(false);
    }

    /**
     * Type 0 hides the publish button; type 1 shows it again only if publishing is enabled. Other
     * types are ignored.
     */
    public void onEvent(TabVisibilityEvent event) {
        if (event.getType() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getType() == 1) {
            if (iv_publish != null) {
                if ("1".equals(publishFlag)) {
                    iv_publish.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount() > 0) {
            AdUtils.release(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.dismissPopup();
            filterPopup = null;
        }
    }

    @Override
    public void onFirstShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onModuleChanged(Module mModule) {
        if (mModule != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(mModule);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter != null) {
                        pagerAdapter.onDoubleClick(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onReload() {

    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshMainTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMainTabBar();
    }

    /**
     * Does nothing while mainTabBar is null.
     */
    public final void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * These key strings match the literals read in initData: FID_KEY and FNAME_KEY from the launch
     * intent, the other two from the hosting activity's intent.
     */
    public static final String FID_KEY = "fid";

    public static final String FNAME_KEY = "FNAME";

    public static final String FROM_SOURCE_KEY = "from_source_by_allplat";
    public static final String CHILD_PLAT_INDEX_KEY = "f_child_plat_index";
}
