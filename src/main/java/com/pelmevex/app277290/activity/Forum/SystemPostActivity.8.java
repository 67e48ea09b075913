package com.pelmevex.app277290.activity.Forum;

import account.LoginManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.FaceAuthService;

import butterknife.BindView;

import callback.ApiCallback;
import codec.Base64Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.MiniProgramUtils;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.util.ReplyUtils;
import com.qianfanyun.base.util.ShareDialog;
import com.qianfanyun.base.util.TaskRecordUtil;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import forumevent.RefreshPostEvent;
import forumevent.RewardPageEvent;

import imageload.BitmapLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jsbridge.JsBridgeCaller;
import jsbridge.JsBridgeChecker;

import menu.WidgetHolder;

import network.RetrofitClient;

import postevent.ExitPostEvent;
import postevent.FollowUserEvent;
import postevent.JsCallbackEvent;
import postevent.PageChangeEvent;
import postevent.ReplyRequestEvent;
import postevent.ReplyToFloorEvent;
import postevent.RewardListEvent;

import retrofit2.Call;

import rewardevent.RewardResultEvent;

import taskprogress.TaskProgressEvent;
import taskprogress.TaskProgressManager;

/**
 * 帖子详情 webview
 */
public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.tv_page)
    TextView tvPage;
    public String threadId = null;
    public String webUrl;
    public String pageTitle;
    public String forumId = "0";
    public String forumIdText;
    public String authorId;
    public String authorName;
    public String postTime;
    public String shareTitle;
    public int shareType;
    public String extraInfo;
    public String shareFunctionName;
    public WxParams wxParams;
    public String directUrl;
    public boolean followInProgress = false;
    public int replyFloor;
    public WapAppInterface wapInterface;
    public FrameLayout webContainer;
    public ProgressDialog progressDialog;
    public String pageUrl;
    public ImageView imageView;
    public String eventTag;
    public String categoryName;
    public int currentPage3;
    public float bottomBarRatio;
    public int forumId2;
    public int collectState;
    public int mediaPosition;
    public int fontSize;
    public boolean allowReply = true;
    public String extraParam = "";
    public int currentPage = 1;
    public WidgetHolder menuController;
    public int hideFlag = 1;
    public long lastClickTime2 = 0L;
    public boolean autoPlay = false;
    public ShareEntity shareEntity;
    public boolean fromNewJs = false;

    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        JsBridgeCaller.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        event.getTag().equals(eventTag);
    }

    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        autoPlay = true;
        invokeJsCallback("" + event.getJsCallbackName());
    }

    public void onEvent(RewardPageEvent event) {
        jumpToRewardPage();
    }

    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        final int action = event.getFollowState() == 1 ? 0 : 1;
        if (followInProgress) {
            return;
        }

        try {
            followInProgress = true;
            if (action == 1) {
                showProgressDialog("正在关注用户...");
            } else if (action == 0) {
                showProgressDialog("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(FaceAuthService.class).followUser("" + replyFloor, action).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> ret) {
                if (ret.getRet() == 0) {
                    JsBridgeCaller.evaluate(getWebviewHolder(SystemPostActivity.this), event.getCallbackName() + "(" + action + ");");
                    if (action == 1) {
                        // 0==取消关注， 1==关注
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        //关注
                        TaskRecordUtil.recorder.recordTask(getHeaderContext(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int type) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

            }

            @Override
            public void onAfter() {
                try {
                    SystemPostActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCommentMode(SystemPostActivity.this, false);
                            if (!SystemPostActivity.this.isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                                getProgressDialog(SystemPostActivity.this).dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(threadId)) {
                return;
            }
            TaskRecordUtil.recorder.recordTask(mContext, 4);
            String pid = "0";
            if (allowReply) {
                pid = extraParam;
            }
            pageUrl = (event.getReplyContent() + "").replace("'", "\\'");

            //处理表情
            Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher matcher = pattern.matcher(pageUrl);
            while (matcher.find()) {
                String exString = matcher.group();
                for (ExpressionClassification mclass : ExpressionManager.getInstance().getExpressionList()) {
                    for (EveryExpression expression : mclass.allExpression) {
                        if (expression.getName().equals(exString)) {
                            String icon = expression.getLocalSmilePath();
                            Bitmap bitmap = icon.startsWith(ExpressionManager.LOCAL_PREFIX) ?
                                    BitmapFactory.decodeFile(icon) : BitmapLoader.loadBitmap(mContext, icon);
                            String imageBase64 = "<img src='data:image/png;base64," + Base64Util.bitmapToBase64(bitmap) + "' " + "width='24' height='24' />";
                            //转换表情到H5
                            pageUrl = pageUrl.replace(exString, imageBase64);
                            //去掉换行符
                            pageUrl = pageUrl.replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }
            String url = "javascript:client_comment_user(" + toJsString(pid) + "," + toJsString(LoginManager.getInstance().getUserName()) + "," + toJsString(LoginManager.getInstance().getFaceUrl()) + "," + pageUrl + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + url);

            if (JsBridgeChecker.isX5WebView(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url
                        , new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                LogUtils.e("onReceiveValue", "s==>" + s);
                            }
                        });
            }

            collectState++;
            tv_reply_num.setText(String.valueOf(collectState));
            tv_reply_num.setVisibility(View.VISIBLE);
            refreshReplyView();

            int count = Integer.parseInt(authorName);
            count++;
            authorName = count + "";
            hideFlag = calcPageCount(count);
            int page = currentPage;
            updatePageInfo(hideFlag, page);

            ThreadUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        SystemPostActivity.this.postBottomRedPacket.setReplyTaskInfo(event.getTask_reply_info());
                        SystemPostActivity.this.postBottomRedPacket.showReplyTask(event.getTask_reply_info());
                    }
                }
            }, 1000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyToFloorEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            ReplyUtils.openReply(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getFloor()), Integer.valueOf(event.getPid()));
        }
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(eventTag)) {
                return;
            }
            if (currentPage <= hideFlag) {
                currentPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + hideFlag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyRequestEvent event) {

        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (forumId2 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        // 游客模式
        if (!PermissionUtils.checkGuestPermission(mContext, 3)) {
            return;
        }

        if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) {
            return;
        }

        String flloor = event.getUserName();
        String uidName = flloor;
        if (!TextUtils.isEmpty(event.getUserTag())) {
            if (event.getUserTag().contains("楼主")) {
                uidName += "(楼主)";
            }
        }

        showReplyDialog(event.getPid(), "回复", uidName, event.getReplyHint(), null, 1, null);
        allowReply = true;
        extraParam = event.getPid();
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.debug("devuser", "postActivity rewardlist");
        event.getPosition();
        event.getUid();
        String text = event.getHeaderText();
        Intent intent = new Intent(this, RankListActivity.class);
        int tid = !StringUtils.isEmpty(threadId) ? Integer.valueOf(threadId) : 0;
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", text);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        resetPageState();
        initPostData();
    }

    public void onEvent(RefreshPostEvent event) {
        resetPageState();
        initPostData();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareDialog shareDialog = new ShareDialog(mContext, getSupportFragmentManager(), threadId + "", shareTitle + "", categoryName + "", postTime + "",
                authorId + "", 0, shareType, wxParams, directUrl);
        Bitmap bitmap = getIWebview().getIView().getDrawingCache();
        shareDialog.setShareBitmap(bitmap);
        switch (event.getPlatform()) {
            case 1:
                shareDialog.shareToWechat();
                break;
            case 2:
                shareDialog.shareToWechatMoment();
                break;
            case 3:
                shareDialog.shareToQQ();
                break;
            case 4:
                shareDialog.shareToQzone();
                break;
            case 5:
                shareDialog.shareToWeibo();
                break;
            case 6:
                shareEntity = new ShareEntity(threadId + "", shareTitle + "", categoryName + "", postTime + "",
                        authorId + "", 0, shareType, extraInfo);
                MiniProgramUtils.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsBridgeCaller.callback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        shareTitle = event.getTitle() + "";
        categoryName = event.getUrl() + "";
        authorId = event.getImage() + "";
        postTime = event.getDescription() + "";
        shareType = event.getShareType();
        extraInfo = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtils.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareTitle + "; shareLink : " +
                categoryName + ": sahreimg: " + authorId + "; sharecontent: " + postTime + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject shareInfo = new JSONObject();
                        shareInfo.put("type", event.getPlatType());
                        if (isShared(SystemPostActivity.this)) {
                            JsBridgeCaller.callback(getWebviewHolder(SystemPostActivity.this), 1, shareInfo.toString(), getBaseUrl(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject shareInfo = new JSONObject();
                    shareInfo.put("error", event.getFailedReason() + "");
                    if (isShared(SystemPostActivity.this)) {
                        JsBridgeCaller.callback(getWebviewHolder(SystemPostActivity.this), 0, shareInfo.toString(), getBaseUrl(SystemPostActivity.this));
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        int type = event.getType();
        if (type == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (menuController != null) {
                menuController.setShareHidden(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (menuController != null) {
                menuController.setShareHidden(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (menuController != null) {
                menuController.setOpenOutsideHidden(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (menuController != null) {
                menuController.setOpenOutsideHidden(false);
            }
        }
    }

    public void onEvent(ExitPostEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (event.getSource() != 1) {
            return;
        }
        int status = event.getStatus();
        String text = "";
        if (status == 1) {
            if (event.getRewardType() == 4) {
                try {
                    String content = event.getRewardInfo().getContent();
                    if (!StringUtils.isEmpty(content) || !StringUtils.isEmpty(content = event.getRewardInfo().getContent())) {
                        text = content;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", event.getGold());
                    jsonObject.put("desc", text);
                    JsBridgeCaller.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getRewardType() == 3) {
                // 记下订单信息，支付结果回来时再通知 H5
                currentPage3 = event.getOrderId();
                bottomBarRatio = event.getGold();
                forumIdText = event.getRewardDescription();
            }
        } else if (event.getStatus() == 2) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "" + event.getErrorMessage());
            JsBridgeCaller.callback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {

        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            }
            jsonObject.put("open", (event.open));
            jsonObject.put("err", event.err);
            jsonArray.add(jsonObject);
            JsBridgeCaller.callback(getIWebview(), event.open, jsonArray.toString(), event.getFunctionName());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(TaskProgressEvent event) {
        TaskProgressManager.getInstance().bindProgress(circle_task_progress, threadId);
    }

    public void onEvent(PayResultEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        if (event.getResultCode() == 9000 && currentPage3 == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + LoginManager.getInstance().getUid() + "," +
                    toJsString(LoginManager.getInstance().getFaceUrl()) + "," + toJsString(LoginManager.getInstance().getUserName()) + ",2," + bottomBarRatio + "," + toJsString(forumIdText) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else if (event.getResultCode() == 9000) {
            ThreadUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", event.getOrderId());
                    JsBridgeCaller.callback(getWebviewHolder(SystemPostActivity.this), 1, jsonObject.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getResultText());
            JsBridgeCaller.callback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
        }
    }
}
