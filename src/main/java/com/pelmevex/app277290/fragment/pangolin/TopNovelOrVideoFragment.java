/*
 * Shows one screen in a tab column, chosen from server data. initData registers this fragment on
 * the app bus and calls loadData. loadData requests module data and maps the response's ext
 * target_id and content_type to displayType 1 to 8. showDisplay then hides the three containers,
 * shows one of them and commits the matching child: a novel, embedded video, grid video, video
 * detail, cached video or web page. displayType and fragmentTag are shared by the later callbacks:
 * lifecycle and visibility calls are forwarded to VideoFragmentManager only for type 2, onDestroy
 * cleans up types 2, 4 and 5, and bus events reload only types 6 to 8.
 */
package com.pelmevex.app277290.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.pangolin.CloudGameActivity;
import com.pelmevex.app277290.activity.pangolin.NovelActivity;
import com.pelmevex.app277290.util.ValueUtils;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtils;

import event.ChannelRefreshEvent;

import network.RetrofitClient;

import java.util.List;
import java.util.Map;

import pref.PrefUtil;

import novel.NovelFragmentManager;

import video.VideoFragmentManager;
import video.VideoFragmentListener;

import retrofit2.Call;

import callback.ApiCallback;

import api.InfoFlowApi;

import account.LoginManager;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Static, so it is shared by every instance: each showDisplay clears it, and it is set true
     * only when a web page is committed for types 6 to 8.
     */
    public static boolean cloudGameShown;

    /**
     * Filled by TopNovelOrVideoFragment_ViewBinding. fl_novel (fragment_container) hosts the
     * novel, detail, cached and web children; fl_video hosts the embedded video; fl_grid_video
     * hosts the grid video.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;
    @BindView(R.id.fl_container)
    FrameLayout fl_video;
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;

    /**
     * Key that addresses this fragment's video child in VideoFragmentManager. onSuc appends
     * displayType, so a first successful load with displayType 2 makes it
     * "TopNovelOrVideoFragment2".
     */
    public String fragmentTag = TopNovelOrVideoFragment.class.getSimpleName();
    /**
     * Stays 1 until a load succeeds, so lifecycle callbacks that arrive earlier send nothing to
     * VideoFragmentManager.
     */
    public int displayType = 1;
    /**
     * Holds the last setUserVisibleHint value so showEmbeddedVideo can pass the current visibility
     * to a video child created after the hint arrived.
     */
    public boolean isUserVisible = false;

    /**
     * Copied from the response ext in onSuc; showDisplay uses link and title to open the web page
     * for types 6 to 8.
     */
    public String link;
    public String title;
    public Fragment webFragment;

    /**
     * Sent unchanged with every request; nothing in this class changes them.
     */
    public int pageIndex = 1;
    public String sortId = "0";

    /**
     * @param tab_id       这个模块所在的tab
     * @param channel_id   频道id
     * @param is_in_channel 是否已经绑定在该频道下
     * @param channelAuthEntity 频道认证的enetity
     */
    public static TopNovelOrVideoFragment newInstance(int tab_id, int channel_id, boolean is_in_channel,ChannelAuthEntity channelAuthEntity) {
        // Of these arguments, only tab_id is read back in this class, by showDisplay when it
        // builds the web page.
        Bundle args = new Bundle();
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        args.putInt("tab_id",tab_id);
        args.putInt("channel_id",channel_id);
        args.putBoolean("is_in_channel",is_in_channel);
        args.putSerializable("channel_auth",channelAuthEntity);
        fragment.setArguments(args);
        return fragment;

    }


    public TopNovelOrVideoFragment() {

    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public int getLoadType() {
        return 0;
    }

    @Override
    public void onDataReset() {

    }

    @Override
    public void initData() {
        // The guard keeps the fragment registered once even if initData runs again; onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadData();
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    /**
     * Code -1 is used here for local failures, such as a bad response or a missing link, and shows
     * fixed text; any other code is passed to the loading view to display. In both cases a tap on
     * the failed view reruns the whole loadData request.
     */
    public final void showError(int errorcode) {
        if (errorcode == -1) {
            loadingView.showFailedWithText(false, "出错啦~");
        } else {
            loadingView.showFailedWithCode(false, errorcode);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public final void loadData() {
        loadingView.showLoading(false);

        // An unset preference is sent as an empty string.
        String selectName = PrefUtil.getInstance().getString("select_name", "");
        // Network failures (onFail) and non-success return codes (onOtherRet) both go to showError
        // with their code, and onAfter runs finishLoading.
        RetrofitClient.getInstance()
                .create(InfoFlowApi.class)
                .getModuleData(tabId,tabId, pageIndex, sortId,selectName, ValueUtils.Companion.getExtraParam())
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        finishLoading();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                        showError(errorCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int retCode) {
                        showError(retCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // A null data or ext object, or a failure while building the display, is
                        // caught and shown as an error screen that retries with a full loadData.
                        try {
                            // Mapping example: target_id 1 gives 1 whatever content_type is.
                            // target_id 2 gives 2 for content_type 1 and 3 otherwise. target_id 3
                            // gives 4 or 5 the same way. Any other target_id gives 6, 7 or 8 for
                            // content_type 1, 2 or anything else.
                            int target_id = entity.getData().getExt().getTarget_id();
                            int content_type = entity.getData().getExt().getContent_type();
                            link = entity.getData().getExt().getLink();
                            title = entity.getData().getExt().getTitle();
                            if (target_id == 1) {
                                displayType = 1;  //小说正常模式
                            } else if (target_id == 2) {
                                if (content_type == 1) {
                                    displayType = 2;  //短视频嵌入式
                                } else {
                                    displayType = 3;  //短视频grid模式
                                }
                            } else if (target_id == 3) {
                                if (content_type == 1) {
                                    displayType = 4;
                                } else {
                                    displayType = 5;
                                }
                            } else {
                                if (content_type == 1) {
                                    displayType = 6;
                                } else if (content_type == 2) {
                                    displayType = 7;
                                } else {
                                    displayType = 8;
                                }
                            }

                            // Set before showDisplay, so the video children created there and the
                            // later lifecycle calls use the same tag.
                            fragmentTag = fragmentTag + displayType;
                            // Grid mode keeps the loading view up until its first data arrives.
                            if (displayType != 3) {
                                loadingView.dismissLoadingView();
                            }

                            // The child is committed before handleData receives the response data.
                            showDisplay();

                            handleData(entity.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            showError(-1);
                        }
                    }
                });
    }

    /**
     * Non-null only after showDisplay has committed a web page for types 6 to 8 with a non-empty
     * link.
     */
    public Fragment getWebFragment() {
        if (webFragment != null) {
            return webFragment;
        }
        return null;
    }


    public final void showNovelFragment() {
        Fragment fragment = NovelFragmentManager.getInstance().createNovelFragment();
        // commitAllowingStateLoss lets the commit go through even when the network callback
        // arrives after the host has saved its state; such a transaction is not restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public final void showEmbeddedVideo() {
        // The listener methods are all empty, so this fragment ignores events from the embedded
        // video.
        Fragment fragment = VideoFragmentManager.getInstance().createVideoFragment(fragmentTag, true, true, new VideoFragmentListener() {
            @Override
            public void onDataLoaded(List<Map<String, Object>> mapList) {

            }

            @Override
            public void onRequestFail(int errorCode, String errorMsg, @Nullable Map<String, Object> map) {

            }

            @Override
            public void onAvatarClick(Map<String, Object> map) {

            }

            @Override
            public void onAdClick(Map<String, Object> map) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onAdShow(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onShareClick(Map<String, Object> map) {

            }

            @Override
            public void onItemShow(Map<String, Object> map) {

            }

            @Override
            public void onVideoComplete(Map<String, Object> map) {

            }

            @Override
            public void onAuthorClick(Map<String, Object> map) {

            }

            @Override
            public void onEnableChanged(boolean enable) {

            }

            @Override
            public void onLikeClick(boolean myLocal, Map<String, Object> item) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onFavorClick(boolean myLocal, Map<String, Object> item) {

            }

            @Override
            public void onVideoError(int errorCode, Map<String, Object> item) {

            }

            @Override
            public void onPageChange(int code) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> item) {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }
        });

        // Pushes the current visibility at once, because setUserVisibleHint may have run before
        // this child existed.
        VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, isUserVisible);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    public final void showGridVideo() {
        Fragment fragment = VideoFragmentManager.getInstance().createGridVideoFragment(fragmentTag, new VideoFragmentListener() {
            @Override
            public void onDataLoaded(List<Map<String, Object>> items) {
                // Acts only while the loading view is still up, which onSuc leaves showing for
                // type 3. A non-empty list dismisses it; a null or empty list shows the empty
                // state.
                if (loadingView != null && loadingView.isShowing()) {
                    if (items != null && items.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onRequestFail(int errorCode, String errorMsg, @Nullable Map<String, Object> map) {
                // A grid request failure replaces the loading view with the failure code. Unlike
                // showError, no retry listener is set here.
                loadingView.showFailedWithCode(false, errorCode);
            }

            @Override
            public void onAvatarClick(Map<String, Object> item) {

            }

            @Override
            public void onAdClick(Map<String, Object> item) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onAdShow(Map<String, Object> item) {

            }

            @Override
            public void onVideoOver(Map<String, Object> item) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> item) {

            }

            @Override
            public void onShareClick(Map<String, Object> item) {

            }

            @Override
            public void onItemShow(Map<String, Object> item) {

            }

            @Override
            public void onVideoComplete(Map<String, Object> item) {

            }

            @Override
            public void onAuthorClick(Map<String, Object> item) {

            }

            @Override
            public void onEnableChanged(boolean enable) {

            }

            @Override
            public void onLikeClick(boolean myLocal, Map<String, Object> item) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onFavorClick(boolean myLocal, Map<String, Object> item) {

            }

            @Override
            public void onVideoError(int errorCode, Map<String, Object> item) {

            }

            @Override
            public void onPageChange(int code) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> item) {

            }

            @Override
            public void onVideoPause(Map<String, Object> item) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {
                LogUtils.log("===", map.toString());
            }
        });

        getChildFragmentManager().beginTransaction()
                .replace(R.id.grid_frame, fragment)
                .commitAllowingStateLoss();
    }


    public final void showCachedVideo() {
        // Type 5. It shares fragment_container with the novel, detail and web children, so replace
        // swaps out whichever of them was there.
        Fragment fragment = VideoFragmentManager.getInstance().createCachedFragment(fragmentTag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public final void showVideoDetail() {
        // Type 4, committed into fragment_container like showCachedVideo.
        Fragment fragment = VideoFragmentManager.getInstance().createDetailFragment(fragmentTag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);

        // Type 2 is told to destroy itself through invokeMethod, and types 4 and 5 are released by
        // tag. The other types have no video state to clean up here.
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);
        } else if (displayType == 4 || displayType == 5) {
            VideoFragmentManager.getInstance().release(fragmentTag);
        }
    }


    public void onEventMainThread(ChannelRefreshEvent event) {
        // Only types 6 to 8 reload, since their display depends on login state. The reload repeats
        // the request and the display choice.
        if (displayType== 6 || displayType== 7 || displayType==8) {
            loadData();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        if (displayType== 6 || displayType== 7 || displayType==8) {
            loadData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden state, pause, resume, refresh and visibility are forwarded only for the embedded
        // video of type 2, always under the current fragmentTag.
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_HiddenChanged, fragmentTag, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Pause, fragmentTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Resume, fragmentTag, false);
        }
    }

    @Override
    public void refresh() {
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Refresh, fragmentTag, false);
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the type check, so the value is kept for a later showEmbeddedVideo even
        // when the current type is not 2.
        isUserVisible = isVisibleToUser;
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, isUserVisible);
        }
    }


    public final void showDisplay() {
        // The flag is cleared and all containers hidden before the switch, so a reload that
        // changes type leaves only the new container visible.
        cloudGameShown = false;

        hideAll();

        switch (displayType) {
            case 1:
                // Both disclaimers are shown only by these static calls, for type 1 here and for
                // the web page below.
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelFragment();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showEmbeddedVideo();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideo();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showVideoDetail();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showCachedVideo();
                break;
            case 6:
            case 7:
            case 8:
                // Without login, shows an empty view whose tap opens login, and returns without
                // committing a child. A ChannelRefreshEvent or LoginOutEvent later reruns
                // loadData.
                if (!LoginManager.getInstance().isLogin()) {
                    loadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(context),
                            getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouteUtil.goToLogin(context);
                        }
                    });
                    return;
                }
                // TextUtils.isEmpty treats a null link like an empty one, and both end in
                // showError(-1) with a retry.
                if (!TextUtils.isEmpty(link)) {
                    cloudGameShown = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // getArguments() is expected to come from newInstance, which is where tab_id
                    // is stored.
                    SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                    webFragment = fragment;
                    // The embedded flag is set before the commit, so it is in place when the web
                    // fragment starts.
                    fragment.setEmbedded(true);
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_container, webFragment)
                            .commitAllowingStateLoss();
                    CloudGameActivity.showDisclaimer(context);
                } else {
                    showError(-1);
                }
                break;
        }
    }

    public final void hideAll() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }
}
