package com.pelmevex.app277290.activity.Forum;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.js.AndroidJsUtil;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.PlayerManager;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.LogUtils;

import config.DebugConfig;

import event.CaptureEvent;
import event.LoginEvent;
import event.WebviewLoginEvent;

import im.ImManager;

import jsbridge.JsBridgeUtil;
import jsbridge.WebviewTypeUtil;

import screenshot.ScreenShotListenManager;

import share.ShareConfig;

import task.TaskProgressManager;

import user.LoginManager;

import webevent.LegacyWebEvent;
import webevent.ReplyEvent;

import webview.WebviewHelper;

import widget.WidgetHolder;

public class SystemPostActivity extends BaseActivity {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    public WebView webView;
    public ScreenShotListenManager screenShotListenManager;
    public long enterTime;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    public WebChromeClient.CustomViewCallback customViewCallback;//全屏时视频加载view
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public boolean stopProgress = false;// 是否停止刷新
    public String localShareParam;
    public String shareParam;
    public WidgetHolder widgetHolder;
    public WebviewHelper webviewHelper;
    public ShareEntity shareEntity;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public String webUrl;
    public PhotoDialog photoDialog;
    public String eventTag;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public int url;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    public int targetUid;
    public String postTitle;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int inner_bbsid;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public String shareUrl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String shareImageUrl;
    public String shareContent;
    public WxParams wxParams;
    public int shareFlag;
    public String shareDesc;
    public String tid = null;
    public int isNightMode = 0;
    public int isBlackBarShow = 0;
    public boolean canShareClear = true;
    public boolean isShared = false;
    public boolean isFirstLoad = true;
    public boolean isLoadFinished = false;
    public int isNeedCharge = 0;
    public int isSystemNavigationBarShow = 0;
    public Handler handler = new Handler();
    public boolean needRefreshTask = false;
    public boolean isFirstResume = true;
    public boolean isScreenShotListening = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a successful result opens the gift dialog. Both the target and the recipient
            // are targetUid.
            case 564://打赏回调
                if (resultCode == Activity.RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    giftSourceEntity.setType(1);
                    giftSourceEntity.setTargetId(targetUid);
                    giftSourceEntity.setToUid(targetUid);
                    giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
                }
                break;
            case 621://定位
                if (data != null) {
                    String pois = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                    // Nothing is sent back unless the page supplied a JS callback name.
                    if (!TextUtils.isEmpty(jsCallbackName)) {
                        // This label means no location was chosen; the page gets status 2 with an
                        // error. Otherwise it gets status 1 with the address and coordinates.
                        if (pois.equals("显示位置")) {
                            //未选择位置
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            JsBridgeUtil.callback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("address", pois);
                            jsonObject.put("latitude", latitude);
                            jsonObject.put("lontitude", lontitude);
                            JsBridgeUtil.callback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video if it is showing. Only when it is not does back
        // close the page.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                // Tells the WebView the custom view was dismissed, so the page's player leaves
                // full-screen mode too.
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
        } else {
            // A page opened from a share link goes to the main screen on exit rather than just
            // finishing.
            if (isShared) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Stay time in whole seconds; for example, 90,500 ms since enterTime gives 90.
            int time = (int) ((System.currentTimeMillis() - enterTime) / 1000);
            ImManager.getInstance().uploadPageStat(String.valueOf(LoginManager.getInstance().getUid()), tid, postTitle, "", "1", JumpUtils.getVersionName() + "", time, "4", System.currentTimeMillis() / 1000 + "", "", "");
            flushWebCookie();
            // The bus is unregistered before the web view is destroyed, so the onEvent handlers,
            // which call into the web view, stop receiving events first.
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().destroy();
                webviewHelper = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // A null token removes every pending callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
            releaseResources();
            TaskProgressManager.getInstance().stopTimer();
            TaskProgressManager.getInstance().clear();
            PlayerManager.getInstance().release();
        } catch (Exception r) {
            r.printStackTrace();
        }
        super.onDestroy();
    }

    @Deprecated
    public void onEvent(final LegacyWebEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
        stopScreenShotListen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes with the initial load and is skipped. Red-packet task info is
        // refetched only when the user comes back to the page.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        // Set by LoginEvent, so the task timer restarts once after a login and counting is
        // re-enabled.
        if (needRefreshTask) {
            TaskProgressManager.getInstance().resetTimer();
            TaskProgressManager.getInstance().setCanCount(true);
            needRefreshTask = false;
        }
        startScreenShotListen();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature only takes effect before the content view is set, so this must run
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 显示分享 dialog
     */
    public void showShareDialog() {
        // url stays 0 until the page has loaded; sharing is refused until then.
        if (url == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The share widget is created lazily on first use and reused afterwards.
            if (widgetHolder == null) {
                initShareDialog();
            }
            shareEntity = new ShareEntity(tid + "", postTitle + "", shareUrl + "", shareContent + "",
                    shareImageUrl + "", 0, isNightMode, isBlackBarShow, shareFlag,
                    shareDesc + "", ShareConfig.getShareUrl(ShareConfig.KEY_THREAD) + tid, shareParam, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity(tid + "", shareUrl + "", 0,
                    url, isNightMode, isBlackBarShow, localShareParam + "",
                    inner_bbsid, targetUid, isNeedCharge == 1, isSystemNavigationBarShow == 0, null);
            localShareEntity.settTitle(postTitle);
            widgetHolder.showShare(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        if (isScreenShotListening && screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            isScreenShotListening = false;
        }
    }

    /**
     * 注入js
     */
    public final void injectWebJs() {
        if (DebugConfig.isDebug()) {
            JsBridgeUtil.evaluateJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        ImManager.getInstance().uploadPageStat(String.valueOf(LoginManager.getInstance().getUid()) + "", tid + "", postTitle + "", "", "0", JumpUtils.getVersionName() + "", 0,
                "4", "", "", "");
        try {
            if (WebviewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String resultValue) {
                        // evaluateJavascript hands back the result JSON-encoded, so a page where
                        // QF is already a function yields the string "true". Injection is skipped
                        // then, so a second call on the same page never injects twice.
                        if (!"true".equals(resultValue)) {
                            LogUtils.print("未注入过js，开始注入，注入完成调用QFH5ready");
                            // Each script is injected only from the previous one's callback, so
                            // the order is fixed: video script, wap script, main script, then
                            // QFH5ready. QFH5ready must come last because it assumes the others
                            // are loaded.
                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getEnvContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getClientContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getSessionContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){" + "QFH5ready();" + "}", null, new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // The reply panel is opened at most once after the
                                                            // page is ready: the flag is cleared before
                                                            // client_view_reply is called.
                                                            if (SystemPostActivity.isPraiseShown(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPraiseShown(SystemPostActivity.this, false);
                                                                JsBridgeUtil.evaluateJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){" + "client_view_reply();" + "}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String resultValue) {
                        if (!"true".equals(resultValue)) {
                            LogUtils.print("未注入过js，开始注入，注入完成调用QFH5ready");
                            // Same chain as the X5 branch above, but for the system WebView; the
                            // callback goes in a different argument position of
                            // evaluateJsWithCallback.
                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getTokenContext(SystemPostActivity.this)), new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getSlotContext(SystemPostActivity.this)), new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getViewportContext(SystemPostActivity.this)), new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){" + "QFH5ready();" + "}", new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isPraiseShown(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPraiseShown(SystemPostActivity.this, false);
                                                                JsBridgeUtil.evaluateJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){" + "client_view_reply();" + "}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }

            // evaluateJavascript is asynchronous, so these lines run right after the injection is
            // scheduled, not after it finishes.
            swipeRefreshLayout.setRefreshing(false);
            isLoadFinished = true;
            icon_share.setEnabled(true);
            if (isFirstLoad) {
                isFirstLoad = false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新进度
     */
    public final void updateProgress(int progress) {
        try {
            // Once stopProgress is set, progress updates are ignored entirely.
            if (stopProgress){
                return;
            }
            if (progressbar != null) {
                progressbar.setProgress(progress);
            }
            // At 100 the bar is hidden, the bottom bar is shown and any pull-to-refresh spinner is
            // stopped.
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
                linBottom.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相册选取图片
     */
    public final boolean openFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        // The photo dialog is created once and shared by both the system and X5 choosers.
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFilePathCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * 相册选取图片（X5）
     */
    public final boolean openX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FilePathCallback(valueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final boolean handleUrlOverride(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa", request.getUrl().toString() + "");
        String url = request.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            //说明是拨打电话
            Uri intent_uri = Uri.parse(url);
            Intent intent_call = new Intent(Intent.ACTION_DIAL, intent_uri);
            startActivity(intent_call);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.jumpByUrl(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                reloadWebview();
            }
        } else {
            //处理调起第三方应用
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Below Android O, http(s) links are consumed here after reloadWebview(); from O up,
        // returning false lets the WebView load them itself. A non-http scheme that no app can
        // open also falls through to this line.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    //计算当前帖子内页数
    public final int calcPageCount(int n) {
        // Ten items per page, rounded up, and an empty post still counts as one page. For example,
        // n = 0 gives 1, n = 25 gives 2 + 1 = 3, and n = 30 gives 3.
        return (n == 0) ? 1 : ((n / 10) + ((n % 10) > 0 ? 1 : 0));
    }


    //跳转到打赏界面
    public final void jumpToRewardPage() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }


    public void onEvent(final LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        // With a live web container, cookies are written and flushed before the reload so the page
        // loads as the new user.
        if (webContainer != null) {
            setWebCookie();
            flushWebCookie();
            reloadWebview();
        }
        needRefreshTask = true;
    }

    public void onEvent(final WebviewLoginEvent event) {
        // Events carry the tag of the page that raised them; only this page's events are handled.
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        // Only the failure case is reported here: the page's callback gets status 0 when the user
        // is still not logged in.
        if (webContainer != null && !LoginManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "登录失败");
            String needLoginUrl = "javascript:" + event.getCallbackName() + "(0," + jsonObject.toString() + ");";
            getIWebview().loadUrl(needLoginUrl);
        }
    }

    public void onEvent(final QfH5_JumpBindMobileEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // On success the page gets status 1 with the current user fields and is then reloaded. On
        // failure it gets status 0 with an error.
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = LoginManager.getInstance().getUid() + "";
            String username = LoginManager.getInstance().getUserName() + "";
            String user_headpic = LoginManager.getInstance().getFaceUrl() + "";
            String device_id = JumpUtils.getDeviceId() + "";
            String mobile = LoginManager.getInstance().getPhone() + "";
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", username);
            jsonObject.put("face", user_headpic);
            jsonObject.put("deviceid", device_id);
            jsonObject.put("phone", mobile);
            JsBridgeUtil.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            reloadWebview();
        } else {
            //失败
            jsonObject.put("error", "绑定手机失败");
            JsBridgeUtil.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Unlike handleUrlOverride, this always reports the URL as handled. http(s) links open in a
     * separate SystemWebviewActivity instead of this page.
     */
    public final boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            //说明是拨打电话
            Uri intent_uri = Uri.parse(url);
            Intent intent_call = new Intent(Intent.ACTION_DIAL, intent_uri);
            startActivity(intent_call);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.jumpByUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            // NEW_TASK is added because the start goes through mContext rather than this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            //处理调起第三方应用
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void onEvent(final CaptureEvent event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!eventTag.equals(event.getTag()))
            return;
        // Any content other than this marker counts as a scan result (status 1); the marker
        // reports a cancelled scan (status 2).
        if (!event.getContent().equals("qianfan##1024")) {
            //扫描成功
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getContent());
            JsBridgeUtil.callback(getIWebview(), 1, jsonObject.toString(), event.getCallbackName());
        } else {
            //失败
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            JsBridgeUtil.callback(getIWebview(), 2, jsonObject.toString(), event.getCallbackName());
        }
    }

    public void onEvent(final ReplyEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Checks run in order: loaded page, permission 3, then the face-auth limit. Any failure
        // returns without a dialog. A logged-out user is sent to the login screen instead.
        if (LoginManager.getInstance().isLogin()) {
            // Cleared before the load check, so it is reset even when the reply is refused.
            canShareClear = false;
            if (url == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!PermissionUtils.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            showReplyDialog("0", "回复 ", getReplyHint(), targetUid + "",
                    null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

}
