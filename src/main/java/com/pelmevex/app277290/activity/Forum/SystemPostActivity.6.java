package com.pelmevex.app277290.activity.Forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.js.WebAppInterface;
import com.pelmevex.app277290.js.system.SystemCookieUtil;
import com.pelmevex.app277290.util.WebViewInit;
import com.pelmevex.app277290.webviewlibrary.PermissionHelper;
import com.pelmevex.app277290.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app277290.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.pelmevex.app277290.wedgit.dialog.OptionDialog;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.pelmevex.app277290.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.WebValueUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;

import config.AppConfig;
import config.DeviceInfo;
import event.EventBus2;
import intercept.RequestInterceptor;
import task.TaskProgressManager;
import webview.WebScrollListener;
import webview.WebviewBuilder;
import webview.WebviewOptions;
import widget.WidgetHolder;
import x5.X5Utils;

public class SystemPostActivity extends BaseActivity {
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public WidgetHolder menuController;
    public String eventTag;
    public String posterName;
    public int forumId2;
    public EventBus2 eventBus;
    public int currentPage3;
    public static final int REQUEST_CODE_CHOOSE_FILE = 2;
    public static final int REQUEST_CODE_CAMERA = 3;
    public int dataVersion;
    public ShareEntity shareEntity;
    public WxParams wxParams;
    public OptionDialog loadingDialog;
    public int shareType;
    public PageDropdownView dialogHelper;
    public ProgressDialog2 shareDialog;
    public WebviewOptions customViewCallback;
    public String threadId = null;
    public boolean followInProgress = false;
    public boolean allowReply = true;
    public String extraParam = "";
    public String extraText = "";
    public boolean flagP = false;
    public boolean flagQ = false;
    public boolean flagR = false;
    public boolean flagS = true;
    public boolean firstLoad = true;
    public boolean flagV = false;
    public ImageView imageView;
    public FrameLayout webContainer;
    public int anonymousFlag = 0;
    public int pageSize = 2;
    public String pageUrl2;
    public String pageTitle;
    public int loadingProgress = 0;
    public int currentPage = 1;
    public WapAppInterface wapInterface;
    public long lastClickTime2 = 0L;

    public final void initWebview() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(getIWebview().getIView(), layoutParams);
        webContainer.setVisibility(View.VISIBLE);
        String forum_host = ResUtils.getString(R.string.site_domain);
        getIWebview().setAcceptThirdPartyCookies(true);//强制允许第三方 cookie
        SystemCookieUtil.syncBBSCookie(this, "." + forum_host);


        String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.USER_AGENT_SUFFIX;
        wapInterface = new WapAppInterface(this, getIWebview(), eventTag);

        if (!X5Utils.isX5(getIWebview())) {
            ThemeUtils.setupWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDeviceInfo(DeviceInfo.getDeviceInfo())
                    .setUserAgent(userAgent)
                    .setParamValue(WebValueUtils.getValue())
                    .setEventTag(eventTag)
                    .setLoadMode(getWebViewLoadMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseas(WebViewInit.isOverseas())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new WebScrollListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, false);
                            }
                            TaskProgressManager.getInstance().onPageScrolled();
                        }
                    }).setFileChooserCallback(new webclient.FileChooserCallback() {

                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.onShowFileChooser(SystemPostActivity.this, valueCallback, fileChooserParams);
                        }

                    }).setUrlLoadingCallback(new webclient.UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            return SystemPostActivity.shouldOverrideUrlString(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.shouldOverrideUrl(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setChromeClientCallback(new webclient.ChromeClientCallback() {

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView" );
                            if (SystemPostActivity.getCustomViewCallback(SystemPostActivity.this) != null) {
                                SystemPostActivity.getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, null);
                            }
                            SystemPostActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getFrameContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.reloadPage(SystemPostActivity.this);

                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                SystemPostActivity.setLoading(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            PermissionHelper.requestPermission(SystemPostActivity.getFooterContext(SystemPostActivity.this), new SystemPermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            SystemPostActivity.updateProgress(SystemPostActivity.this, i);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getOwnerContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtils.e("Debug", "onShowCustomView" );
                            SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }


                    })
                    .setInterceptCallback(new webclient.InterceptCallback() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String urlStr = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, urlStr);
                                }
                            });
                            return RequestInterceptor.INSTANCE.interceptRequest(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            ThemeUtils.setupX5WebView(getIWebview().getX5WebView());
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDeviceInfo(DeviceInfo.getDeviceInfo())
                    .setUserAgent(userAgent)
                    .setParamValue(WebValueUtils.getValue())
                    .setEventTag(eventTag)
                    .setLoadMode(getWebViewLoadMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseas(WebViewInit.isOverseas())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new WebScrollListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, false);
                            }
                            TaskProgressManager.getInstance().onPageScrolled();
                        }
                    }).setX5FileChooserCallback(new x5client.FileChooserCallback() {

                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.onShowFileChooserCompat(SystemPostActivity.this, valueCallback, fileChooserParams);
                        }

                    }).setX5UrlLoadingCallback(new x5client.UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            return SystemPostActivity.shouldOverrideUrlString(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.shouldOverrideCompat(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setX5ChromeClientCallback(new x5client.ChromeClientCallback() {

                        @Override
                        public void onHideCustomView() {
                            LogUtils.e("Debug", "onHideCustomView" );
                            if (SystemPostActivity.getCustomViewCallbackX5(SystemPostActivity.this) != null) {
                                SystemPostActivity.getCustomViewCallbackX5(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setX5ChromeCallback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String s, String s2, JsResult jsResult) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getOuterContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(s2)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.reloadPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                SystemPostActivity.setLoading(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            PermissionHelper.requestPermission(SystemPostActivity.getHostContext2(SystemPostActivity.this), new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            SystemPostActivity.updateProgress(SystemPostActivity.this, i);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getCoreContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtils.e("Debug", "onShowCustomViewX5" );
                            SystemPostActivity.setX5ChromeCallback(SystemPostActivity.this, customViewCallback);
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }


                    })
                    .setX5InterceptCallback(new x5client.InterceptCallback() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String urlStr = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, urlStr);
                                }
                            });
                            return RequestInterceptor.INSTANCE.interceptX5Request(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (X5Utils.isX5(SystemPostActivity.getWebviewHolder(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult2X5 = SystemPostActivity.getWebviewHolder(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtils.log("长按事件触发,type=====>" + hitTestResult2X5.getType() + "extra=====>" + hitTestResult2X5.getExtra());
                    if (hitTestResult2X5.getType() == 5 || hitTestResult2X5.getType() == 8) {//长按图片
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).setShareData("" + SystemPostActivity.getPendingUrl(SystemPostActivity.this), "" + SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 0);
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).showWithImage(hitTestResult2X5.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult2 = SystemPostActivity.getWebviewHolder(SystemPostActivity.this).getHitTestResult2();
                    LogUtils.log("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>" + hitTestResult2.getExtra());
                    if (hitTestResult2.getType() == 5 || hitTestResult2.getType() == 8) {//长按图片
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).setShareData("" + SystemPostActivity.getPendingUrl(SystemPostActivity.this), "" + SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 0);
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).showWithImage(hitTestResult2.getExtra());
                    }
                }
                return false;
            }
        });


        getIWebview().getIView().setDrawingCacheEnabled(true);


        initPostData();
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        lastClickTime2 = time;
        if (timeD <= 1000 ) {
            return true;
        }
        return false;
    }
    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        newSharePosterView.setData(url, shareEntity, dataVersion == 1);
        newSharePosterView.show(this);
    }
}
