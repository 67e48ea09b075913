/*
 * Shows a user's home page. It takes the target uid from a deep link or intent extras and fetches
 * the profile from the server. A personal account gets a header list and tabbed fragments under a
 * collapsing title bar; an enterprise account gets a web fragment. Follow, unfollow, remove-fan,
 * blacklist and greeting actions send asynchronous requests, and their callbacks update shared
 * fields such as isFollow, inBlacklist and homeData; the follow paths also patch the cached header
 * module instead of reloading it. State changes are posted on the application bus for the list
 * screens that opened this page, and bus events from other screens update the header and title
 * here. init(Bundle) must run first, because it binds the views, registers on the bus and creates
 * the dialogs and adapters that every later call uses.
 */
package com.pelmevex.app277290.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app277290.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app277290.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.pelmevex.app277290.fragment.person.AlbumFragment;
import com.pelmevex.app277290.fragment.person.BlendFragment;
import com.pelmevex.app277290.fragment.person.DataListFragment;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.dialog.ShareDialog;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.ApiRequest;
import com.qianfanyun.base.util.FollowTipHelper;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import events.ActiveFollowEvent;
import events.DynamicFollowRefreshEvent;
import events.DynamicZanFollowEvent;
import events.FollowEvent;
import events.HeaderDataEvent;
import events.HeaderRefreshEvent;
import events.UsernameChangedEvent;

import share.ShareDialogListener;

import network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import remark.RemarkNameEvent;

import headerevent.HeaderItemChangedEvent;

import dialog.ConfirmDialog;
import dialog.ProgressDialogUtil;

import image.ImageLoader;
import image.ImageOptions;

import retrofit2.Call;

import im.ChatMessageHelper;

import callback.ApiCallback;

import api.PaiFriendService;

import userservice.BlacklistHelper;
import api.FaceAuthService;

import settings.AppSettings;

import config.AppConfig;

import account.LoginManager;

import tab.OnTabSelectListener;

import com.qianfanyun.base.util.StatusBarUtil;

import annotation.NonNull2;

/**
 * Fields are public and are changed from network callbacks and bus handlers. ButterKnife.bind in
 * init(Bundle) fills the view fields, so no view can be touched before that runs.
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * Used for logging and as the tag for greeting events. The greeting dialog is created with it,
     * and onEvent(PaiGreetEvent) ignores events that carry any other tag.
     */
    public static final String TAG = "PersonHomeActivity";
    public static final String BLACK_LIST = "BLACK_LIST";
    public static final int REQUEST_CODE_LIST = 291;

    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.space_company)
    View topSpace;
    /**
     * Share data from the profile's ext block. Only applyExtInfo sets it, so it stays null until a
     * personal profile loads, and shareProfile() will not open while it is null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    /**
     * Target user id as text, taken from the link or from the "uid" extra. An empty value or "0"
     * makes init(Bundle) show the empty state without sending a request.
     */
    public String uid = "";
    public String remarkName;
    public CompanyActivityEntity.DataEntity homeData;
    public ShareDialog shareDialog;
    /**
     * 1 when the viewer follows the page owner. It is loaded with the profile, then overwritten by
     * follow results and external FollowEvents, and it decides the label of the collapsed-title
     * button.
     */
    public int isFollow;
    /**
     * 1 when the owner follows the viewer. It decides whether the share sheet offers "remove fan",
     * and its value is forwarded in the list events.
     */
    public int isBeFollowed;
    public int isServiceAccount;
    /**
     * 1 for a personal profile. Only applyExtInfo sets it, and that runs only on the personal
     * branch, so an enterprise page keeps 0 and the scroll listener takes its enterprise path.
     */
    public int isUser;
    public String nickname;
    /**
     * Avatar value from ext.user, passed to chat, greeting and share. avatarUrl is read from the
     * first top module instead and is used only for the small title avatar.
     */
    public String avatarName;
    public String avatarUrl;
    /**
     * 当前用户Id
     */
    public int myUid;
    /***
     * 对方用户id
     */
    public int userId;
    /**
     * Spinner for follow, unfollow and remove-fan requests. initPopup creates it, and callers set
     * its message before followUser shows it.
     */
    public ProgressDialog followDialog;
    /**
     * Created lazily by getHiData the first time greetings are loaded.
     */
    public ProgressDialog hiDialog;
    /**
     * Spinner used only by setBlacklist. It cannot be dismissed by touching outside it.
     */
    public ProgressDialog loadingDialog;
    public PopupWindow unfollowPopup;
    public GiftDialog giftDialog;
    public DatingHiDialog greetDialog;
    /**
     * Toggle state of the say-hi and gift buttons beside the active icon. Every action that hides
     * those buttons also resets it to false.
     */
    public boolean isGiftShown = false;
    public View unfollowView;
    public UserHeaderDelegateAdapter headerAdapter;
    /**
     * Tab definitions from the ext block. applyExtInfo replaces the whole list, and it can arrive
     * null, which initViewPager and updateContentVisibility both handle.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabList = new ArrayList<>();
    public CompanyActivityPagerAdapter pagerAdapter;
    public ConfirmDialog confirmDialog;
    public VirtualLayoutManager layoutManager;
    public ApiRequest<ResultUserCheckRelationEntity> relationResult;
    /**
     * 1 when the owner has blacklisted the viewer. handleFollowClick then shows a refusal toast
     * and sends no follow request.
     */
    public int inHerBlacklist = 0;
    public BlacklistHelper blacklistHelper;
    public boolean needUpdate = false;
    /**
     * 1 when the viewer has blacklisted the owner. It is loaded with the profile and flipped when
     * setBlacklist succeeds, and it is passed to the share sheet so the sheet offers add or
     * remove.
     */
    public int inBlacklist;
    public static final int REQUEST_ALBUM_CODE = 1000;
    /**
     * 关注状态改变后，滚回顶部时刷新头部的关注状态
     */
    public boolean needRefresh = false;

    public int isJoinMeet;
    public String enterType;
    /**
     * 是否是进入主界面
     */
    public boolean isGoToMain = false;
    /**
     * Entry flags from the intent that choose which list event receives follow results; the zan
     * flag wins when more than one is set. activePosition is the row in that list, and is -1 when
     * the extra is absent.
     */
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;
    /**
     * Album privacy settings from the profile, -1 until it loads. They are passed to the album tab
     * and repeated in follow events.
     */
    public int privacyWho = -1;
    public int privacyHowLong = -1;
    /**
     * Label of the last blacklist action, used to build the result toast. A call with an action
     * other than 0 or 1 keeps the previous label.
     */
    public String blackActionLabel = "";
    /**
     * 保存拉黑成功或者失败的提示信息
     */
    public String resultMessage = "";
    /**
     * Never null once set: an hx id missing from the server becomes "".
     */
    public String hx_id;
    public boolean isVip = false;

    @Override
    public void setAppTheme() {

    }

    /**
     * The base activity calls this entry point. The layout must be inflated and bound before
     * init(), because init() reads bound views. The profile request starts only for a real uid.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        // Scrolling starts enabled. updateContentVisibility turns it off when the profile has no
        // tabs.
        scrollableLayout.setCanScroll(true);
        // Example: a link without a uid, opened while logged out, leaves uid as "0", so the empty
        // view shows and no request is sent.
        if (TextUtils.isEmpty(uid) || uid.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.showLoading(false);
            // false means a full build, so tabs and the pager are created as well.
            loadHomeData(false);
        }
        initScrollListener();
    }

    /**
     * Resolves the target uid and sets up the header list. A VIEW intent reads the "uid" query
     * parameter and falls back to the logged-in user's id. Any other intent reads the "uid" extra.
     * Whatever is missing ends up as "0".
     */
    public final void init() {
        // The guard prevents a second registration if this runs again. The handlers are the
        // onEvent methods below, and onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        boolean isViewAction = "android.intent.action.VIEW".equals(getIntent().getAction());
        String defaultUid = "0";
        String uidParam = null;
        if (isViewAction) {
            try {
                Uri data = getIntent().getData();
                if (data != null) {
                    uidParam = data.getQueryParameter("uid");
                    // A link without a uid opens the viewer's own page when logged in. Otherwise
                    // login is started and this activity finishes, but the rest of init still runs
                    // with uid "0".
                    if (uidParam == null) {
                        if (LoginManager.getInstance().isLogin()) {
                            uidParam = "" + LoginManager.getInstance().getUserId();
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = data.getQueryParameter("enter_type");
                    // isTaskRoot is true when nothing sits beneath this screen in its task. The
                    // result is stored in isGoToMain.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the link falls back to "0", which leads to the empty
                // state.
                uidParam = "0";
            }
        } else if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                uidParam = getIntent().getStringExtra("uid");
            }
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            enterType = getIntent().getStringExtra("enter_type");
        }
        // These extras are read for every intent, links included. Missing ones default to false or
        // -1.
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = LoginManager.getInstance().getUserId();
        // Example: an extra of null or "" becomes "0", while "123" is kept as is.
        String resolvedUid = !StringUtils.isEmpty(uidParam) ? uidParam : defaultUid;
        // Sets the top spacer's height to the status bar height. The spacer's layout params must
        // be LinearLayout params, or this cast fails.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        uid = resolvedUid;
        // The vlayout VirtualLayoutManager lets one RecyclerView show mixed header modules. The
        // adapter shares that manager, the recycler's view pool and the scroll layout.
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager,
                scrollableLayout);
        // A zero change duration stops the fade animation when header items are updated in place
        // through setData or updateItem.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0L);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        // userId is still 0 here, because only the profile response sets it. loadHomeData sets the
        // active icon's visibility again from the loaded data.
        if (myUid == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        loadingDialog = ProgressDialogUtil.create(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Creates followDialog and the unfollow popup. This must happen before any follow action,
        // because handleFollowClick and followUser call followDialog.
        initPopup();
        setUniversalTitle(tv_title_username);
    }

    @OnClick({R.id.rl_finish, R.id.bt_care_top, R.id.iv_active_company, R.id.rl_share, R.id.iv_sayhi_company,
            R.id.iv_gift_company})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_care_top:
                // The top button's action depends on its label: "关注" (follow) sends a follow
                // request, and "聊天" (chat) opens the conversation. The scroll listener and
                // followUser set these labels.
                if ("关注".equals(btTopFollow.getText())) {
                    handleFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            // Toggles the two small buttons next to the active icon. Say-hi shows when the
            // config's say_hi is 1, and gift shows unless the hide setting is 1.
            // updateActiveVisibility uses the same two tests to decide whether the icon appears at
            // all.
            case R.id.iv_active_company:
                if (isGiftShown) {
                    isGiftShown = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    isGiftShown = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppSettings.getInstance().getHideSayHi() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_share:
                shareProfile();
                break;
            // Both choice buttons are hidden before the action, so the toggle flag and the views
            // stay in step.
            case R.id.iv_sayhi_company:
                isGiftShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                isGiftShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                sendGift();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the owner id as a string, plus the nickname and avatar loaded with the profile. Those
     * two are null if the profile has not loaded.
     */
    public final void openChat() {
        if (LoginManager.getInstance().isLogin()) {
            Intent chatIntent = new Intent(mContext, ChatActivity.class);
            chatIntent.putExtra("uid", "" + userId);
            chatIntent.putExtra("nickname", nickname);
            chatIntent.putExtra("headimagename", avatarName);
            startActivity(chatIntent);
        } else {
            openLogin();
        }
    }

    /**
     * Builds a gift source with the page owner as both recipient and target, then shows the gift
     * dialog. The field is cleared straight afterwards, so each tap builds a new dialog. A
     * GiftResultEvent with success 1 reloads the profile (see the handler at the end).
     */
    public final void sendGift() {
        if (LoginManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(4);
            entity.setToUid(userId);
            entity.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), entity);
            giftDialog = null;
        } else {
            openLogin();
        }
    }

    /**
     * Follow entry point for the top button. A logged-out user goes to login. If the owner has
     * blacklisted the viewer, a toast says the follow was refused and no request is sent.
     */
    public final void handleFollowClick() {
        if (LoginManager.getInstance().isLogin()) {
            //判断是否被拉黑了
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                followUser(1);
            }
        } else {
            openLogin();
        }
    }

    /**
     * Opens login with a PERSON_HOME extra of 1. The current page stays open underneath.
     */
    public final void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }


    /**
     * Creates the spinner once and a new unfollow popup on each call. The popup is focusable and
     * has a transparent background drawable, so a touch outside it dismisses it. Tapping its
     * content sends an unfollow request.
     */
    public final void initPopup() {
        if (followDialog == null) {
            followDialog = ProgressDialogUtil.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable bgDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(bgDrawable);
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is set before followUser runs, so the spinner it shows carries the
                // unfollow text.
                if (LoginManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    followUser(0);
                } else {
                    openLogin();
                }
            }
        });
    }

    /**
     * Builds one fragment for each known tab type and attaches them to the pager and tab strip.
     * Types 1, 4 and 5 are BlendFragment variants, 2 is the album (given privacy and follow
     * state), 3 is the data list and 6 is a web tab at the tab's URL. Other types add no fragment.
     * Each fragment is cast to ScrollableContainer when handed to the scroll layout, so every
     * fragment type must implement it.
     */
    public final void initViewPager() {
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            switch (tabList.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    //相册model
                    fragments.add(AlbumFragment.newInstance(userId, privacyWho, privacyHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    // Records this tab so an "enter_jiayou" entry can open it directly. It stays
                    // -1 when there is no type 3 tab.
                    dataListIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabList.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabList, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // recreated when the user switches.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // With no fragments, the scroll layout keeps whatever container it had before.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer(
                    (ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        // Style 3 gives bold text and a rounded indicator of height 5 as wide as the title. Style
        // 2 gives bold text and an indicator half the title's width. Any other style keeps the
        // strip's defaults.
        if (AppConfig.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3.0F);
            mPagerSlidingTabStrip.setIndicatorHeight(5.0F);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0.0F, 0.0F, 0.0F, 0.0F);

        }
        if (AppConfig.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0.0F, 0.0F, 0.0F, 0.0F);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Hands the newly selected fragment to the scroll layout, so nested scrolling
                // follows the visible tab.
                scrollableLayout.getHelper().setCurrentScrollableContainer(
                        (ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabClick(int position) {

            }
        });
        //直接定位到动态标签页
        if ("enter_jiayou".equals(enterType)) {
            if (dataListIndex != -1) {
                mViewPager.setCurrentItem(dataListIndex);
            }
        }
    }

    /**
     * Index in tabList of the data-list tab, written by initViewPager. It is -1 when there is
     * none.
     */
    public int dataListIndex = -1;

    /**
     * Shows the active icon only when at least one of its two choices would appear: say-hi enabled
     * in config, or gifts not hidden. Example: say_hi 0 with the hide flag at 1 hides the icon.
     */
    public final void updateActiveVisibility() {
        if (getSayHi(mContext) == 1 || AppSettings.getInstance().getHideSayHi() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the owner from the viewer's fans. A spinner already showing is dismissed and shown
     * again with the new message, and onAfter hides it whatever the result. Only success gives
     * feedback: a toast, plus an UpdateMyFollowEvent so fan lists refresh. Failures are silent.
     */
    public final void removeFollower() {
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }
        RetrofitClient.getInstance().create(FaceAuthService.class)
                .removeFans("" + LoginManager.getInstance().getUserId(), 2, userId)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                //通知粉丝列表刷新
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int responseCode) {

            }

            @Override
            public void onAfter() {
                if (followDialog.isShowing()) {
                    followDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the chosen greeting (notifyTextId) to uid. If the server returns a non-empty message,
     * it is also pushed into chat through ChatMessageHelper with empty callbacks. The success
     * toast shows on any success, even with no message. Failures are silent.
     */
    public final void sendGreeting(int uid, int notifyTextId) {
        RetrofitClient.getInstance().create(PaiFriendService.class).sayHi(uid, notifyTextId, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData entity = data.getData();
                if (entity != null) {
                    if (entity.getMessage() != null && entity.getMessage().length() > 0) {
                        ChatMessageHelper.INSTANCE.sendMessage(entity, new MessageManager.MessageOperationCallback() {
                            @Override
                            public void onFailure(@NonNull2 QfMessage message, int positionInAdapter,
                                    @NonNull2 String error) {

                            }

                            @Override
                            public void onSuccess(@NonNull2 QfMessage message) {

                            }
                        });
                    }
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable throwable, int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int responseCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Copies the ext block into the shared fields that the header, title, tabs, share sheet and
     * follow logic read. A null block changes nothing. home_page_privacy is read without a null
     * check, so the response must contain it. A personal account also gets a black page with white
     * status-bar text; any other account gets white with dark text.
     */
    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabList = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            isUser = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                nickname = extItemEntity.getUser().getUsername();
                avatarName = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();

                // The title starts fully transparent (alpha 0) and fades in as the header scrolls
                // away.
                tv_title_username.setText(nickname);
                updateTitleAlpha(0);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            privacyHowLong = privacyEntity.getUser_list_how_long();
            privacyWho = privacyEntity.getUser_list_who();
            shareBean = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();
            if (isUser == 1) {//个人
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setStatusBarTextWhite(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setStatusBarTextDark(this);
            }
        }
    }

    /**
     * Drives the collapsing title from the scroll position. On a personal page, the title
     * background and text fade in with scale = currentY / maxY. Only at scale 1 (fully collapsed)
     * do the dark status-bar text, small avatar, follow/chat button, divider and gray icons
     * appear. Example: maxY 600 and currentY 300 give a half-white title with no button.
     */
    public final void initScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // After a follow change, the header's follow button is refreshed once the user
                // scrolls back near the top (below 300). The flag is then cleared, so this runs
                // once per change.
                if (currentY < 300 && needRefresh) {
                    needRefresh = false;
                    headerAdapter.refreshFollowState(isFollow);
                }
                //判断是个人主页还是企业主页
                if (isUser == 1) {//个人
                    float scale = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(
                            ContextCompat.getColor(mContext, R.color.white), scale));
                    updateTitleAlpha(scale);
                    if (scale == 1) {
                        StatusBarUtil.setStatusBarTextDark(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The button is hidden on the viewer's own page and for a logged-off
                            // account. The try catches the case where homeData or its ext is still
                            // null before the profile loads.
                            if (myUid != userId && homeData.getExt().getIs_logoff() == 0) {
                                // Any non-zero follow state counts as following and offers chat.
                                // The label set here is what onClick checks.
                                if (isFollow != 0) {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                } else {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                }

                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        divider_bottom.setVisibility(View.VISIBLE);
                        // 0 selects gray icons against the now white title. The 1 below restores
                        // white icons over the black page.
                        updateBackIcons(0);
                    } else {
                        StatusBarUtil.setStatusBarTextWhite(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateBackIcons(1);
                    }

                } else {//企业
                    // On an enterprise page, the title text fades in over the first 200 units; for
                    // example, currentY 50 gives alpha 0.25. Beyond 200, the last value set stays.
                    if (currentY <= 200) {
                        updateTitleAlpha(currentY / 200f);
                    }
                }
            }
        });

    }

    /**
     * Rewrites the title with the current nickname, followed by the remark name in full-width
     * parentheses when one exists. Both texts are then tinted color_333333 at the given alpha,
     * from 0 (transparent) to 1 (opaque). Callers pass scroll fractions, so this runs often while
     * scrolling.
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(nickname);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(
                ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(
                ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * With 1, the title is transparent over the page with white icons and no divider. The scroll
     * layout is given 43dp plus the status bar height as its toolbar height, so the header scrolls
     * up beneath the title. Any other value gives a solid white title with a divider and gray
     * icons.
     */
    public final void updateTitleBar(int isUser) {
        if (isUser == 1) {//个人
            updateBackIcons(isUser);
            rl_title.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0F) + StatusBarUtil.getStatusBarHeight(this));
        } else {//企业
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(android.graphics.Color.WHITE);
            updateBackIcons(isUser);
        }
    }

    /**
     * Tints the back arrow and share icon: 1 gives white, any other value gives gray
     * (color_666666). Both cases use the same drawables; only the tint changes.
     */
    public final void updateBackIcons(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }

    }

    /**
     * Chooses between the tab pager and the empty or blocked message panel. The message comes from
     * the first head module of type 140, parsed as NoDataEntity. When isZanOperate is true (a
     * reload after an album result or a gift), only that lookup runs, and the layout, including
     * the pager, stays as it was.
     */
    public final void updateContentVisibility(CompanyActivityEntity.DataEntity data, boolean isZanOperate) {
        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> headData = data.getHead();
        if (headData != null && headData.size() > 0) {
            for (int i = 0; i < headData.size(); i++) {
                ModuleItemEntity item = headData.get(i);
                if (item.getType() == 140) {
                    noDataEntity = (NoDataEntity) getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        //判断如果是赞互动的操作，那么布局的显示隐藏不需要改变
        if (!isZanOperate) {
            // With tabs: show the strip and pager, hide the message panel, and rebuild the pager
            // from the fresh tabList.
            if (tabList != null && tabList.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (myUid == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                initViewPager();
            } else {
                // Without tabs: show the message panel. When a NoDataEntity exists, its image and
                // text fill the panel and the active icon follows the usual rule; without one, the
                // active icon is hidden.
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (null != noDataEntity) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }

                //tab列表为空的时候不允许滚动
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Fetches the profile for uid and spreads it over the screen. On success, the owner id and hx
     * id come from ext.user. A personal account (is_user 1) fills the header, shared fields, tabs
     * and title, then reads the avatar, VIP flag and gender from the first top module. An
     * enterprise account loads its share URL in a web fragment. Null data shows the no-data view.
     */
    public final void loadHomeData(boolean isZanOperate) {
        mLoadingView.reset();
        RetrofitClient.getInstance().create(FaceAuthService.class).getUserHomeInfo(uid + "")
                .enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                if (data.getData() != null) {
                    homeData = data.getData();
                    CompanyActivityEntity.ExtItemEntity ext = data.getData().getExt();
                    try {
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            userId = user.getUser_id();
                            hx_id = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Order matters here: the header gets the data first, applyExtInfo then sets
                    // tabList and isUser, updateContentVisibility reads tabList, and
                    // updateTitleBar reads isUser.
                    if (data.getData().getExt().getIs_user() == 1) {
                        headerAdapter.setData(data.getData());
                        applyExtInfo(ext);
                        updateContentVisibility(data.getData(), isZanOperate);
                        //判断个人还是企业设置title的背景
                        updateTitleBar(isUser);
                        // The first top module holds the person header. Its user supplies the
                        // small title avatar and the VIP flag that is passed to the greeting
                        // dialog.
                        PersonHeadItemEntity headItemEntity = getInfoFlowEntity(homeData.getTop().get(0).getData(),
                                PersonHeadItemEntity.class);
                        avatarUrl = headItemEntity.getUser().getAvatar();
                        isVip = headItemEntity.getUser().getIs_vip() == 1;
                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, avatarUrl, ImageOptions.Companion.newBuilder()
                                    .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar)
                                    .build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Gender 1 shows the boy icon and any other non-zero value the girl icon.
                        // Gender 0, or the viewer's own page, hides the active icon, overriding
                        // the earlier visibility rule.
                        if (headItemEntity.getUser().getGender() != 0 && myUid != userId) {
                            activeView.setVisibility(View.VISIBLE);
                            if (headItemEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {//企业
                        // An enterprise page shows a web fragment at the share URL inside
                        // fl_shop_container. applyExtInfo is not called on this path, so
                        // shareBean, isUser and nickname keep their earlier values.
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment.newInstance(
                                data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, systemWebViewFragment);
                    }
                    try {
                        // A logged-off account always hides the active icon, whichever branch ran
                        // above.
                        if (data.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mLoadingView.dismissLoading();

                } else {
                    mLoadingView.showNoData();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable throwable,
                    int responseCode) {
                // On a failure the failed state shows, and tapping it closes the screen instead of
                // retrying.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, responseCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }

            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int responseCode) {
                if (mLoadingView != null) {
                    // Response code 10006 with data shows the privacy view and tells it whether
                    // the viewer already follows. Any other code shows the server's text. In both
                    // cases, tapping closes the screen.
                    if (10006 == responseCode && data.getData() != null) {
                        int is_follow = data.getData().getIs_follow();
                        mLoadingView.showPrivacy(uid, is_follow == 1, false, data.getText());
                    } else {
                        mLoadingView.showFailedWithText(false, data.getText());
                    }

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Loads the greeting choices for the owner behind a spinner that is created lazily. A
     * non-empty list opens the greeting dialog, created once and tagged with TAG, with the owner's
     * avatar, nickname and VIP flag. An empty list shows the server text in a toast. onAfter hides
     * the spinner; failures are otherwise silent.
     */
    public final void getHiData() {
        if (hiDialog == null) {
            hiDialog = ProgressDialogUtil.create(this);
            hiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiDialog.setMessage("正在加载中...");
        }
        if (hiDialog != null) {
            hiDialog.show();
        }
        RetrofitClient.getInstance().create(PaiFriendService.class).getHiList(userId)
                .enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                if (data.getData() != null && data.getData().size() > 0) {
                    if (greetDialog == null) {
                        greetDialog = new DatingHiDialog(mContext, TAG);
                    }
                    greetDialog.showHiList(userId, data.getData(), avatarName, nickname, isVip);
                } else {
                    Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable throwable,
                    int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int responseCode) {

            }

            @Override
            public void onAfter() {
                if (hiDialog != null && hiDialog.isShowing()) {
                    hiDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reads other_setting.global_icon.chat.say_hi from the app config. Returns 0 when any level is
     * missing or reading throws.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting()
                    .getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
            return sayHi;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Handles a greeting chosen in a dialog. Only events tagged with TAG are acted on; events with
     * other tags are ignored here.
     */
    public void onEvent(PaiGreetEvent event) {
        LogUtils.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the album request reloads. isZanOperate true refreshes the
        // data without rebuilding the tabs.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                needUpdate = true;
                loadHomeData(true);//刷新主页数据
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns a module's raw data into cls by serializing the fastjson JSONObject and parsing it
     * back. Returns null when the data is not a JSONObject. T is fixed by the caller's assignment
     * through an unchecked cast.
     */
    public final <T> T getInfoFlowEntity(Object oriObject, Class cls) {
        try {
            JSONObject jsonObject = (JSONObject) oriObject;
            return (T) JSON.parseObject(jsonObject.toJSONString(), cls);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Handles follow changes made elsewhere (isExternal). This screen's own FollowEvent is posted
     * with external false, so it is not handled twice. The handler updates isFollow and the share
     * sheet, passes the state to the list that opened this page, and patches the header's fans
     * count and user.is_followed. Example: fans "12" with follow 1 becomes "13".
     */
    public void onEvent(FollowEvent event) {
        if (event.isExternal()) {
            int isFollow = event.getFollowState();
            if (shareDialog != null) {
                shareDialog.setFollowed(isFollow == 1);
            }
            this.isFollow = isFollow;
            // The zan list takes precedence; otherwise the 24-hour or total active list gets the
            // update, and with no entry flag no list event is sent.
            if (enterFromZanActive) {
                DynamicZanFollowEvent dynamicZanAndFollowEvent = new DynamicZanFollowEvent();
                dynamicZanAndFollowEvent.setPosition(activePosition);
                dynamicZanAndFollowEvent.setIsFollow(isFollow);
                dynamicZanAndFollowEvent.setFromZanActive(true);
                dynamicZanAndFollowEvent.setIsBeFollowed(isBeFollowed);
                dynamicZanAndFollowEvent.setPrivacyHowLong(privacyHowLong);
                dynamicZanAndFollowEvent.setPrivacyWho(privacyWho);
                MyApplication.getBus().post(dynamicZanAndFollowEvent);
            } else if (enterFrom24Active || enterFromTotalActive) {
                ActiveFollowEvent event1 = new ActiveFollowEvent();
                event1.setPosition(activePosition);
                event1.setFrom24Active(enterFrom24Active);
                event1.setFromTotalActive(enterFromTotalActive);
                event1.setIsFollow(isFollow);
                event1.setIsBeFollowed(isBeFollowed);
                event1.setPrivacyHowLong(privacyHowLong);
                event1.setPrivacyWho(privacyWho);
                MyApplication.getBus().post(event1);
            }

            // Following hides the top button and shows the follow tip. Unfollowing leaves the
            // button as it is.
            if (isFollow == 1) {
                btTopFollow.setVisibility(View.GONE);
                FollowTipHelper.INSTANCE.showTip(mContext, 2);
            }

            MyApplication.getBus().post(new DynamicFollowRefreshEvent(userId, isFollow));

            try {
                // The header module goes through a JSON round trip: it is parsed, edited and
                // stored back as parsed JSON, so the adapter reads it the same way as server data.
                // A non-numeric fans string throws, and the header is left unchanged.
                List<ModuleItemEntity> headData = homeData.getTop();
                ModuleItemEntity item = homeData.getTop().get(0);
                PersonHeadItemEntity headItemEntity = getInfoFlowEntity(item.getData(), PersonHeadItemEntity.class);
                int fans = Integer.parseInt(headItemEntity.getFans());
                headItemEntity.setFans((isFollow == 0 ? fans - 1 : fans + 1) + "");
                headItemEntity.getUser().setIs_followed(isFollow);
                item.setData(JSON.parse(JSON.toJSONString(headItemEntity)));
                headData.set(0, item);
                homeData.setTop(headData);
                headerAdapter.setData(homeData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A remark name set elsewhere updates the title suffix and the header. An empty remark hides
     * the suffix.
     */
    public void onEvent(RemarkNameEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    /**
     * Passes a single key/value change straight to the header adapter.
     */
    public void onEvent(HeaderItemChangedEvent event) {
        headerAdapter.updateItem(event.getKey(), event.getValue());
    }

    /**
     * A username change updates the title text and the header's copy.
     */
    public void onEvent(UsernameChangedEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.setUsername(event.getUsername());
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that init() registered on.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Sends follow (1) or unfollow (0) for the owner. The top button stays disabled and the
     * spinner stays visible until onAfter. On ret 0, it updates isFollow, sets needRefresh, posts
     * FollowEvent and DynamicFollowRefreshEvent for other screens, sends the change to the opening
     * list, and switches the button to chat on follow. onAfter then adjusts the header's fans
     * count by one.
     */
    public final void followUser(final int isFollow) {
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        RetrofitClient.getInstance().create(FaceAuthService.class).follow("" + userId, isFollow)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
            // Set in onSuc when ret is 0. onAfter skips the header patch while it is false.
            private boolean succeeded;
            @Override
            public void onSuc(BaseEntity<String> data) {
                // A response can reach onSuc with a non-zero ret. That case changes nothing, and
                // the header is not patched.
                if (data.getRet() == 0) {
                    succeeded = true;
                    if (shareDialog != null) {
                        shareDialog.setFollowed(isFollow == 1 ? true : false);
                    }
                    PersonHomeActivity.this.isFollow = isFollow;
                    needRefresh = true;
                    // Posted with external false, so this activity's own FollowEvent handler
                    // ignores it.
                    MyApplication.getBus().post(new FollowEvent(String.valueOf(userId), isFollow, false));

                    if (enterFromZanActive) {
                        DynamicZanFollowEvent dynamicZanAndFollowEvent = new DynamicZanFollowEvent();
                        dynamicZanAndFollowEvent.setPosition(activePosition);
                        dynamicZanAndFollowEvent.setIsFollow(isFollow);
                        dynamicZanAndFollowEvent.setFromZanActive(enterFromZanActive);
                        dynamicZanAndFollowEvent.setIsBeFollowed(isBeFollowed);
                        dynamicZanAndFollowEvent.setPrivacyHowLong(privacyHowLong);
                        dynamicZanAndFollowEvent.setPrivacyWho(privacyWho);
                        MyApplication.getBus().post(dynamicZanAndFollowEvent);
                    } else if (enterFrom24Active || enterFromTotalActive) {
                        ActiveFollowEvent event = new ActiveFollowEvent();
                        event.setPosition(activePosition);
                        event.setFrom24Active(enterFrom24Active);
                        event.setFromTotalActive(enterFromTotalActive);
                        event.setIsFollow(isFollow);
                        event.setIsBeFollowed(isBeFollowed);
                        event.setPrivacyHowLong(privacyHowLong);
                        event.setPrivacyWho(privacyWho);
                        MyApplication.getBus().post(event);
                    }

                    // Following switches the button to chat. Unfollowing leaves the label, which
                    // the scroll listener resets the next time the title fully collapses.
                    if (isFollow == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        FollowTipHelper.INSTANCE.showTip(mContext, 2);
                    }
                    MyApplication.getBus().post(new DynamicFollowRefreshEvent(userId, isFollow));

                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int responseCode) {
            }

            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followDialog != null) {
                    if (followDialog.isShowing()) {
                        followDialog.dismiss();
                    }
                }

                if (!succeeded) {
                    return;
                }
                try {
                    List<ModuleItemEntity> headData = homeData.getTop();
                    ModuleItemEntity item = homeData.getTop().get(0);
                    PersonHeadItemEntity headItemEntity = (PersonHeadItemEntity) getInfoFlowEntity(item.getData(),
                            PersonHeadItemEntity.class);
                    // Example: fans "8" with isFollow 0 becomes "7", and with isFollow 1 becomes
                    // "9". Unlike the external-event path, user.is_followed is not changed here.
                    int fans = Integer.parseInt(headItemEntity.getFans());
                    headItemEntity.setFans((isFollow == 0 ? fans - 1 : fans + 1) + "");
                    item.setData(JSON.parse(JSON.toJSONString(headItemEntity)));
                    headData.set(0, item);
                    homeData.setTop(headData);
                    headerAdapter.setData(homeData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the share sheet for this profile. Empty title and description fall back to defaults;
     * the default title reads "<nickname>'s personal home page, come follow" (enterprise for
     * non-personal). The dialog is built once, so its options (blacklist, unfollow, report, admin,
     * remove fan) reflect the state at the first open. Later follow changes reach it only through
     * setFollowed.
     */
    public final void shareProfile() {
        // shareBean is set only by applyExtInfo, so a "data loading" toast shows until a personal
        // profile has loaded.
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String contentTitle = shareBean.getTitle();
        if (StringUtils.isEmpty(contentTitle)) {
            contentTitle = isUser == 1 ? nickname + "的个人主页，快来关注吧" : nickname + "的企业主页，快来关注吧";
        }

        String description = shareBean.getContent();
        if (StringUtils.isEmpty(description)) {
            description = getString(R.string.share_default_content);
        }
        String shareUrl = shareBean.getUrl();
        String icon = shareBean.getPic();
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBlacklist(LoginManager.getInstance().getUserId() != userId)
                    .setShowUnfollow(LoginManager.getInstance().getUserId() != userId ? (isFollow == 1) : false)
                    .setShowReport(userId != myUid)
                    .setShowAdmin(AppSettings.getInstance().getAuthorMode() == 1)
                    .setShowRemoveFans(isBeFollowed == 1)
                    .build();
        }

        ShareEntity entity = new ShareEntity(String.valueOf(userId),
                contentTitle,
                shareUrl,
                description,
                icon,
                2,
                0, 0, 1, shareBean.getDirect());
        entity.setUserName(nickname);
        entity.setUserAvatar(avatarName);
        entity.setIsUser(isUser);

        // Local extras for the sheet: whether the owner is already blacklisted (so it offers add
        // or remove), plus the remark and nickname. The report and author ids all point at the
        // owner.
        LocalShareEntity localEntity = new LocalShareEntity(shareUrl, 2, String.valueOf(userId),
                inBlacklist == 1, remarkName, nickname, null);

        localEntity.setReportBelongId(userId);
        if (isUser == 1) {
            localEntity.setReportType(1);//举报个人
        } else {
            localEntity.setReportType(2);//举报企业
        }
        localEntity.setReportUid(userId);
        if (AppSettings.getInstance().getAuthorMode() == 1) {
            localEntity.setAuthorId(userId);
        }
        shareDialog.showShare(entity, localEntity, null);
        // The listener is replaced on each open. Removing from the blacklist acts at once, adding
        // asks for confirmation first, and both need login.
        shareDialog.setOnShareItemClickListener(new ShareDialogListener() {
            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (LoginManager.getInstance().isLogin()) {
                    setBlacklist(1, String.valueOf(userId));
                } else {
                    openLogin();
                }
            }

            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                removeFollower();
            }

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (LoginManager.getInstance().isLogin()) {
                    //询问是否移至黑名单
                    if (confirmDialog == null) {
                        // The confirm dialog is created once, and its button listeners are set
                        // again on each request.
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo(nickname, "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //拉入黑名单
                            setBlacklist(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    openLogin();
                }
            }
        });
    }

    /**
     * action:0加入黑名单/1移除黑名单
     *
     * @param action
     */
    public final void setBlacklist(int action, String targetUid) {
        if (blacklistHelper == null) {
            blacklistHelper = new BlacklistHelper();
        }

        if (action == 1) {//移除黑名单
            blackActionLabel = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (action == 0) {//拉黑
            blackActionLabel = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        // The share entry is disabled while the request runs, so the sheet cannot be reopened
        // mid-change. onAfter enables it again.
        rl_share.setClickable(false);
        loadingDialog.show();

        // The action is sent as a string ("0" adds, "1" removes). Each outcome sets resultMessage:
        // success gives the label plus 成功 (succeeded), a server rejection gives the server text,
        // and a network failure gives the generic failure string. onAfter closes the spinner and
        // shows it.
        blacklistHelper.updateBlacklist(String.valueOf(action), targetUid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // Adding sets inBlacklist to 1 and marks the share sheet as unfollowed;
                    // removing sets it to 0. The next shareProfile passes this flag on to the
                    // sheet.
                    inBlacklist = action == 0 ? 1 : 0;
                    if (action != 1) {//拉黑
                        if (action == 0) {
                            if (shareDialog != null) {
                                shareDialog.setFollowed(false);
                            }
                        }
                    }
                    resultMessage = blackActionLabel + "成功";
                } catch (Exception e) {
                    resultMessage = blackActionLabel + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int responseCode) {
                resultMessage = "" + data.getText();

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int responseCode) {
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (rl_share != null) {
                    rl_share.setClickable(true);
                }

                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }

        });
    }

    public void onEvent(HeaderDataEvent event) {
        // Replaces the header's data with the event payload, leaving homeData untouched.
        headerAdapter.updateHeaderData(event.getData());
    }

    public void onEvent(GiftResultEvent event){
        // A successful gift reloads the profile with isZanOperate true, so the tabs and pager are
        // not rebuilt.
        if (event.getIsSuccess() == 1){
            loadHomeData(true);
        }
    }
}
