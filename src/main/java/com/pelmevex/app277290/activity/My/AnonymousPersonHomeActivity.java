/*
 * Shows a profile page for an anonymous user, built entirely from a JSON literal parsed locally in
 * getData, with no server request. ButterKnife binding and init() must run first, because getData
 * relies on the header adapter and views they set up. getData pushes the parsed entity through
 * bindExtInfo, updateHeader and updateTitleBar, which fill shared fields (userId, username, tabs,
 * follow and blacklist flags, shareInfo) that share(), setupViewPager and the scroll listener read
 * later. EventBus events registered in init() rebuild the pager, reload the data or patch the
 * title and header. They stop when onDestroy unregisters.
 */
package com.pelmevex.app277290.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.pelmevex.app277290.fragment.person.AlbumFragment;
import com.pelmevex.app277290.fragment.person.BlendFragment;
import com.pelmevex.app277290.fragment.person.DataListFragment;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.pelmevex.app277290.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.ApiRequest;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import annotation.NotNull;

import api.PaiFriendService;

import callback.ApiCallback;

import chat.ChatHelper;

import dialog.ConfirmDialog;
import dialog.ProgressDialogUtil;

import event.BackgroundChangedEvent;
import event.ModifyUsernameEvent;
import event.PhotoChangedEvent;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;

import network.RetrofitClient;

import remark.ModifyRemarkEvent;

import request.BlacklistRequest;

import retrofit2.Call;

import share.ShareOptionListener;

import com.qianfanyun.base.util.StatusBarUtil;

/**
 * Activity for the anonymous profile page, holding the page state as public fields that the
 * methods below read and write.
 */
public class AnonymousPersonHomeActivity extends BaseActivity {
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    /**
     * Key name for the blacklist flag.
     */
    public static final String BLACK_LIST = "BLACK_LIST";
    public static final String USER_ID = "uid";
    /**
     * Request code for the list screen. Only REQUEST_ALBUM_CODE is handled in onActivityResult.
     */
    public static final int REQUEST_CODE_LIST = 291;
    public static final int REQUEST_ALBUM_CODE = 1000;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    @BindView(R.id.space_company)
    View topSpace;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;



    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;


    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;


    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    public ConfirmDialog confirmDialog;

    public GiftDialog giftDialog;
    public View view;
    public PopupWindow popupWindow;
    public ProgressDialog tipDialog;
    public ProgressDialog waitDialog;
    public DatingHiDialog paiGreetDialog;
    /**
     * Tab descriptors from the ext block. setupViewPager builds one fragment per known tab type
     * from them, and an empty list leads updateHeader to show the no-data panel.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    /**
     * Set from in_her_blacklist by bindExtInfo.
     */
    public int inHerBlacklist = 0;
    public int userId;

    /**
     * When true, updateHeader skips the tab and pager setup. onActivityResult sets it so that a
     * reload does not rebuild the pager.
     */
    public boolean needRefresh = false;

    public boolean isLoading = false;

    public boolean isRequesting = false;

    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;

    public String hxId;//环信id
    public String enterFrom;//进入来源
    /**
     * Defaults to -1 when the intent has no active_position extra.
     */
    public int activePosition = -1;
    /**
     * Uid of the logged-in viewer, read in init(). share() compares it with userId to decide
     * whether the report option is shown.
     */
    public int myUserId;
    /**
     * 用户性别
     */
    public int gender;
    /**
     * 活动公司实体类
     */
    public CompanyActivityEntity.DataEntity dataEntity;

    /**
     * Set from is_user in bindExtInfo. It chooses the root background, the title bar style, the
     * scroll behaviour, the share title and the report type.
     */
    public int userType; //  1 为个人, 其他为企业
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;
    public String username, avatar, remarkName;
    /**
     * Filled in init() by prefixing the intent extra with an empty string, so a missing extra
     * becomes the text "null" and never a null reference.
     */
    public String avatarUrl = "";
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    public ShareDialog shareDialog;
    public int isFollow;
    public int isBeFollowed;
    public int isServiceAccount;
    /**
     * 1 when the viewed user is in the viewer's blacklist, 0 otherwise. Set from the ext block and
     * flipped by updateBlacklist on success.
     */
    public int inBlacklist;
    public int isJoinMeet;// 是否参加约见
    /**
     * -1 until bindExtInfo copies the privacy settings. setupViewPager passes these values to
     * AlbumFragment.
     */
    public int userListHowLong = -1;
    public int userListWho = -1;


    public String blacklistTip = "";
    /**
     * Message shown by updateBlacklist's onAfter. The success, other-return or failure callback
     * sets it just before.
     */
    public String toastMessage = "";

    public String sayHiText = "";
    public ProgressDialog loadingDialog;
    /**
     * Declared but not assigned anywhere in this class.
     */
    public ApiRequest<ResultUserCheckRelationEntity> checkRelationRequest;

    @Override
    public void setAppTheme() {

    }

    /**
     * Binding must come before init(), because init() reads topSpace and rv_header. getData may
     * later turn scrolling off again when there are no tabs.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setScrollListener();
        // The share button stays hidden, so share() is reached only if something else makes
        // rl_share visible.
        rl_share.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // Setting needRefresh before getData makes updateHeader leave the existing
                    // tabs and pager alone during the reload.
                    needRefresh = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
        }

    }




    /**
     * ButterKnife routes both the back button and the share button here.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                share();
                break;
        }

    }




    /**
     * Logged-in viewers with isJoinMeet equal to 1 open the edit screen with type 3, other
     * logged-in viewers open the detail screen, and guests are sent to login.
     */
    public final void openPersonDetail() {
        if (LoginManager.getInstance().isLogin()) {
            if (isJoinMeet==1){
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }

        } else {
            goLogin();
        }
    }

    /**
     * Needs shareInfo from bindExtInfo. The embedded JSON has "share":null, so with that data this
     * shows the loading toast and returns.
     */
    public final void share() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareInfo.getTitle();
        // An empty server title falls back to "<username>的个人主页…" for personal pages (userType 1)
        // and to the company-page wording for any other value.
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }

        String desc = shareInfo.getContent();
        if (StringUtils.isEmpty(desc)) {
            desc = getString(R.string.share_default_content);
        }

        String url = shareInfo.getUrl();
        String cover = shareInfo.getPic();
        // The dialog is built once, so its blacklist, unfollow and report flags are computed from
        // userId, isFollow and myUserId at the first call. Later changes to those fields do not
        // rebuild it.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2).showBlacklist(LoginManager.getInstance().getUid() != userId).showUnfollow(LoginManager.getInstance().getUid() != userId && isFollow == 1).showReport(userId != myUserId).build();
        }
        ShareEntity shareBean = new ShareEntity(String.valueOf(userId), title, url, desc, cover, 2, 0, 0, 1, shareInfo.getDirect());
        shareBean.setUserName(username);
        shareBean.setUserAvatar(avatar);
        shareBean.setIsUser(userType);
        // Carries inBlacklist as a boolean so the dialog can offer add or remove.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal page and 2 marks any other user type.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareDialog.showShare(shareBean, localShareEntity, null);

        // The listener is set again on every share() call, so the latest callbacks always use the
        // current field values.
        shareDialog.setOnShareOptionListener(new ShareOptionListener() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!LoginManager.getInstance().isLogin()) {
                    goLogin();
                    return;
                }

                // The confirm dialog is created lazily and reused. Its buttons get new listeners
                // each time it is shown.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                confirmDialog.showInfo(username, "确定", "取消");

                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Operation 0 adds the user to the blacklist.
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!LoginManager.getInstance().isLogin()) {
                    goLogin();
                    return;
                }
                updateBlacklist(1, String.valueOf(userId));

            }
        });
    }

    public BlacklistRequest blacklistRequest;
    /**
     * operation 1 removes and operation 0 adds. It needs loadingDialog, which is created in
     * init(). The share button is disabled until onAfter runs.
     */
    public final void updateBlacklist(int operation, String userId){
        if (blacklistRequest == null) {
            blacklistRequest = new BlacklistRequest();
        }
        if (operation == 1) {
            blacklistTip = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (operation == 0) {
            blacklistTip = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistRequest.setBlacklist(String.valueOf(operation), userId, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    // Example: operation 0 (add) sets inBlacklist to 1 and clears the follow state
                    // in the share dialog, while operation 1 (remove) sets it to 0.
                    inBlacklist = operation == 0 ? 1 : 0;
                    if (operation != 1){
                        if (operation == 0) {
                            if (shareDialog != null) {
                                shareDialog.setFollowed(false);
                            }
                        }
                    }
                    toastMessage = blacklistTip + "成功";
                } catch (Exception e) {
                    // Reached only if the success handling above throws, and it reports failure
                    // even though the request itself succeeded.
                    toastMessage = blacklistTip + "失败";
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                // A non-success return code shows the server text. The appended empty string turns
                // a null text into "null".
                toastMessage = entity.getText() + "";
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errCode) {
                toastMessage = mContext.getString(R.string.http_request_failed) + "";
            }

            @Override
            public void onAfter() {
                if (loadingDialog !=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }

                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }


        });
    }



    /**
     * The PERSON_HOME extra, set to 1, tells the login screen where the user came from.
     */
    public final void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Passes the viewed user's uid as a string, plus the name and avatar, to the chat screen.
     * Guests are redirected to login.
     */
    public final void openChat() {
        if (LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            goLogin();
        }
    }

    public final void sendGift() {
        if (LoginManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }

            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            // Source type 4, with the viewed user as both recipient and target.
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
            // Dropping the reference after showing means each call builds a fresh GiftDialog.
            giftDialog = null;

        } else {
            goLogin();
        }
    }




    /**
     * 设置ViewPager
     */
    public final void setupViewPager() {
        // A null tab list from the parsed data is replaced with an empty list, so the loop and the
        // adapter never see null.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List<Fragment> fragments = new ArrayList<Fragment>();

        for (int i = 0; i < tabs.size(); i++) {
            // Tab types 1, 4 and 5 map to BlendFragment with that type, 2 to the album, 3 to the
            // data list, and 6 to a web view of the tab URL. Any other type adds no fragment.
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    // Remembers the data-list tab position so that an entry from "enter_jiayou"
                    // can jump to it below.
                    dataListIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }


        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // Each fragment is cast to ScrollableContainer, so that ScrollableLayout can tell
            // whether the active page's content is scrolled to the top.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switches the scroll container to the page just selected. The list passed to the
                // adapter is the same one indexed here.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if ("enter_jiayou".equals(enterFrom)) {
            // dataListIndex stays at -1 when no type 3 tab exists, and then the pager stays on the
            // first page.
            if (dataListIndex != -1) {
                mViewPager.setCurrentItem(dataListIndex);
            }
        }
    }

    /**
     * Empty hook. updateHeader calls it after it shows tabs, and also when it shows the no-data
     * panel with a message.
     */
    public final void onTabsReady() {

    }



    public CompanyActivityPagerAdapter pagerAdapter;

    /**
     * -1 means no data-list tab has been seen.
     */
    public int dataListIndex = -1;

    /**
     * 绑定扩展信息
     *
     * @param extItemEntity
     */
    public final void bindExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        // Copies the ext block into the page fields. A null block leaves every field as it was.
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            userType = extItemEntity.getIs_user();
            // With the embedded JSON, user is null, so the username and avatar from the intent are
            // kept and the title alpha is not reset here.
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(username);
                setTitleAlpha(0f);
            }

            isJoinMeet = extItemEntity.getIs_join_meet();
            final PrivacyEntity home_page_privacy = extItemEntity.getHome_page_privacy();
            // Privacy values default to -1 until this point, and the embedded data sets both to 0.
            userListHowLong = home_page_privacy.getUser_list_how_long();
            userListWho = home_page_privacy.getUser_list_who();

            shareInfo = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();
            // Personal pages (is_user 1) get a black root and a dark status bar theme. Any other
            // user type gets a white root and a light theme.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.applyDarkTheme(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.applyLightTheme(this);
            }

        }

    }


    public final void setScrollListener() {
        // Fades the title bar in as the header scrolls away. The rules differ by userType.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (userType != 1) {
                    // Non-personal pages fade the title over the first 200 px. Example: currentY
                    // 100 gives an alpha of 0.5. Past 200 px the last alpha set stays in place.
                    if (currentY <= 200) {
                        setTitleAlpha(currentY / 200f);
                    }
                } else {
                    // Personal pages fade over the whole scroll range. Example: currentY 150 with
                    // maxY 300 gives a half-transparent white bar and a title at 0.5 alpha.
                    float alpha = ((float) currentY / maxY);
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                    setTitleAlpha(alpha);
                    // Only a fully collapsed header shows the divider and switches the icons to
                    // grey (updateIcons(0)). Any partial state keeps them white (updateIcons(1)).
                    if (alpha == 1f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIcons(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIcons(1);

                    }
                }

            }
        });
    }


    /**
     * Rewrites both title texts on every call, so a remark name set since the last call appears in
     * full-width parentheses.
     */
    public final void setTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {

            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        // The #333333 colour is scaled by alpha, so 0 hides the title and 1 shows it solid.
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    public final void updateTitleBar(int userType) {
        // Personal pages start with a transparent bar and white icons. The scroll area's toolbar
        // height is 43 dp plus the status bar height, so content scrolls under the overlaid bar.
        if (userType == 1) {
            updateIcons(userType);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0f) + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIcons(userType);
        }
    }

    public final void updateIcons(int userType) {
        // A value of 1 tints both icons white, and any other value tints them #666666 grey.
        if (userType == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public final void updateHeader(CompanyActivityEntity.DataEntity dataEntity) {
        // Looks for the first head module of type 140 and turns its data into a NoDataEntity. The
        // embedded JSON has one such module carrying the privacy text.
        List<ModuleItemEntity> headModuleList = dataEntity.getHead();
        NoDataEntity noDataEntity = null;
        if (headModuleList != null && headModuleList.size() > 0) {
            for (int i = 0; i < headModuleList.size(); i++) {
                ModuleItemEntity moduleItemEntity = headModuleList.get(i);
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // On a reload (needRefresh true) none of the tab, pager or panel visibility below is
        // touched.
        if (!needRefresh) {

            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupViewPager();
                onTabsReady();

            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    onTabsReady();
                    // The image is chosen from the module's type field, which is 404 in the
                    // embedded data.
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    // Without a type 140 module the panel stays visible but empty, and only the
                    // greeting view is hidden.
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }

    }

    /**
     * 解析本地的匿名用户数据
     */
    public final void getData() {

        // Fixed JSON describing the anonymous profile: no tabs, a null share block, a null ext
        // user, is_user 1, and one head module holding the privacy text.
        String extStr = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";

        final CompanyActivityEntity activeEntity = JSON.parseObject(extStr, CompanyActivityEntity.class);
        dataEntity = activeEntity.getData();
        CompanyActivityEntity.ExtItemEntity extItemEntity = dataEntity.getExt();
        try {
            // With ext.user null, userId and hxId keep their previous values (0 and null on the
            // first load).
            if (extItemEntity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extItemEntity.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For is_user 1 the order matters: bindExtInfo must set tabs and userType before
        // updateHeader and updateTitleBar read them.
        if (dataEntity.getExt().getIs_user() == 1) { // 个人主页
            headerAdapter.setData(dataEntity);
            bindExtInfo(extItemEntity);
            updateHeader(dataEntity);
            updateTitleBar(userType);
        } else {

            flShopContainer.setVisibility(View.VISIBLE);
            // Other user types show a web page built from the share URL in the shop container
            // instead of the header flow.
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(dataEntity.getExt().getShare().getUrl(), "", true));
        }


        try {
            // A deregistered account (is_logoff 1) hides the greeting view.
            if (dataEntity.getExt().getIs_logoff() == 1) { //账号已注销
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header always gets the name and avatar from the intent, because the embedded ext
        // user is null and bindExtInfo leaves them unchanged.
        headerAdapter.setUsername(username);

        headerAdapter.setAvatar(avatarUrl);
        headerAdapter.refresh();


    }

    /**
     * Expects a fastjson JSONObject, serialises it and parses it again into clazz. Any other data
     * type raises ClassCastException, which gives null.
     */
    public final <T> T getInfoFlowEntity(Object data, Class clazz) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            return (T) JSON.parseObject(jsonObject.toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }





    /**
     * Follows the config chain other_setting, global_icon, chat and say_hi. A null icon or chat,
     * or any exception along the way, gives 0.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }


    /**
     * Checking isRegistered first means a second call does not register twice. onDestroy performs
     * the matching unregister.
     */
    public final void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        username = getIntent().getStringExtra("username");
        avatarUrl = "" + getIntent().getStringExtra("avatar");

        // The gender extra is read under the key "genear", exactly as written.
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        myUserId = LoginManager.getInstance().getUid();

        // sayHiTemp starts as null, so the check below sets it, and sayHiText ends as "0".
        String sayHiTemp = null;
        if (StringUtils.isEmpty(sayHiTemp)) {
            sayHiTemp = "0";
        }
        // Gives the spacer the status bar height, so page content begins below the status bar.
        LinearLayout.LayoutParams topSpaceParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        topSpaceParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(topSpaceParams);


        sayHiText = sayHiTemp;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the RecyclerView's pool and the VirtualLayoutManager. getData
        // calls it, so this must run first.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);

        RecyclerView.ItemAnimator animator = rv_header.getItemAnimator();
        if (animator != null) {
            // A change duration of 0 makes header refreshes apply without the change animation.
            animator.setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);

        // The spinner used by updateBlacklist. Touches outside it do not dismiss it.
        loadingDialog = ProgressDialogUtil.create(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Hands the title view to the base class.
        setUniversalTitle(tv_title_username);
    }

    public final void sayHi(int uid, int textId) {
        // Sends a greeting with the chosen text id. Only onSuc does anything: other returns,
        // failures and onAfter are ignored.
        RetrofitClient.getInstance().create(PaiFriendService.class).greet(uid, textId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int text) {

            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                PaiChatEntity.PaiChatData data = entity.getData();
                if (data != null) {
                    // The chat greeting is sent only when the response has a non-empty message.
                    // The success toast below still shows when there is no message.
                    if (!(data.getMessage() == null || data.getMessage().length() <= 0)) {

                        ChatHelper.INSTANCE.sendGreetMessage(data, new MessageManager.MessageOperationCallback() {
                            @Override
                            public void onFailure(@NotNull QfMessage qfMessage, int i, @NotNull String s) {

                            }

                            @Override
                            public void onSuccess(@NotNull QfMessage qfMessage) {

                            }
                        });
                    }

                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errCode) {

            }

            @Override
            public void onAfter() {

            }


        });
    }

    /**
     * Any showing greeting dialog is closed first. A greeting is sent only when the event's tag
     * equals this class's TAG.
     */
    public void onEvent(PaiGreetEvent paiGreetEvent) {
        if (paiGreetDialog != null && paiGreetDialog.isShowing()) {
            paiGreetDialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");
        if (paiGreetEvent.getTag().equals(TAG)) {
            sayHi(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    public void onEvent(final GiftResultEvent giftResultEvent) {
        // Rebuilds the pager on every gift result. Data is reloaded only when isSuccess is 1.
        setupViewPager();
        if (giftResultEvent.getIsSuccess() == 1) {
            getData();
        }

    }

    /**
     * Updates the title's remark and the header. Unlike setTitleAlpha, it leaves the text colour
     * alone.
     */
    public void onEvent(ModifyRemarkEvent modifyRemarkEvent) {
        remarkName = modifyRemarkEvent.getRemarkName();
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
     * The pager is rebuilt before getData, and updateHeader rebuilds it again when needRefresh is
     * false.
     */
    public void onEvent(PhotoChangedEvent photoChangedEvent) {
        setupViewPager();
        getData();
    }



    public void onEvent(BackgroundChangedEvent backgroundEvent) {
        headerAdapter.refreshBackground();
    }

    /**
     * Only the title and header views change here. The username field keeps its old value.
     */
    public void onEvent(ModifyUsernameEvent modifyUsernameEvent) {
        tv_title_username.setText(modifyUsernameEvent.getUsername());
        headerAdapter.setUsername(modifyUsernameEvent.getUsername());
    }

    /**
     * Unregisters from the bus registered in init(), so events stop arriving once the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

}
