package com.pelmevex.app277290.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.InspireAdHelper;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.LoginManager;
import ad.AdVideoResultEvent;
import forum.ReplyConfigEvent;
import forum.SendRedPacketEvent;
import image.SaveImageEvent;
import jsbridge.JsCallbackHelper;
import menu.ShareMenuController;
import reply.JsReplyEvent;
import task.TaskProgressManager;
import task.TaskRefreshEvent;
import upload.ForumPublishSuccessEvent;
import upload.ForumUploadFailedEvent;
import upload.PaiUploadFailedEvent;
import upload.PaiUploadSuccessEvent;

/**
 * Page that routes bus events to its web view's JS callbacks. Most handlers act only when the
 * event tag equals VIEW_TYPE_19, so events from other pages are ignored.
 */
public class SystemPostActivity extends BaseActivity {

    /**
     * Compared as a decimal string with red packet target ids to decide whether to reload post
     * data.
     */
    public String threadId = null;
    public int anonymousFlag = 0;
    public int pageSize = 2;
    public int loadingProgress = 0;
    public String pageUrl2;
    public String pageTitle;
    public String directUrl;
    public String forumName;
    public ShareMenuController menuController;
    public String VIEW_TYPE_19;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public String inspireJsCallbackName;
    public int collectState;
    public boolean hasPreload = false;

    /**
     * Overwrites all three reply settings at once; until such an event arrives the defaults 0, 2
     * and 0 stay in place.
     */
    public void onEvent(ReplyConfigEvent event) {
        if (event.getTag().equals(VIEW_TYPE_19)) {
            anonymousFlag = event.getAnonymousFlag();
            pageSize = event.getPageSize();
            loadingProgress = event.getLoadingProgress();
        }
    }

    public void onEvent(QfH5_OpenShareDialogEvent openShareDialogEvent) {
        if (openShareDialogEvent.getTag().equals(VIEW_TYPE_19)) {
            // Any exception from the dialog is printed and dropped, so it never escapes this
            // handler.
            try {
                showShareDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEvent(PaiUploadSuccessEvent UploadPaiSuccessEvent) {
        // pageUrl2 holds the JS callback name set by PostSideEvent; with none registered there is
        // nobody to answer.
        if (TextUtils.isEmpty(pageUrl2)) {
            return;
        }

        // Concatenation with "" sends the ids to JS as strings.
        String sid = UploadPaiSuccessEvent.getSid() + "";
        String uid = LoginManager.getInstance().getUid() + "";

        JSONObject obj = new JSONObject();
        obj.put("sid", sid);
        obj.put("uid", uid);
        JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), pageUrl2);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Answers the callback stored in pageUrl2 with status 0 and an error message built from the
     * configured pai name.
     */
    public void onEvent(PaiUploadFailedEvent event) {
        if (TextUtils.isEmpty(pageUrl2)) {
            return;
        }
        JSONObject obj = new JSONObject();
        String errDesc = ConfigHelper.getPaiName(mContext) + "发布失败";
        obj.put("error", errDesc + "");
        JsCallbackHelper.invoke(getIWebview(), 0, obj.toJSONString(), pageUrl2);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent postSideEvent) {
        boolean state = VIEW_TYPE_19.equals(postSideEvent.getTag());
        if (state == false) return;
        // Stored so later pai upload results can be returned to this callback.
        pageUrl2 = postSideEvent.getFunctionName();
    }

    public void onEvent(ForumUploadFailedEvent event) {
        // pageTitle holds the JS callback name set by PostThreadEvent, not a title.
        if (TextUtils.isEmpty(pageTitle)) {
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("error", "帖子发布失败");
        // Forum publish failure is reported with status 2, while pai failure uses 0.
        JsCallbackHelper.invoke(getIWebview(), 2, obj.toString(), pageTitle);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(ForumPublishSuccessEvent UploadPublishForumSuccessEvent) {
        if (TextUtils.isEmpty(pageTitle)){
            return;
        }

        String tid = UploadPublishForumSuccessEvent.getTid() + "";
        String fid = UploadPublishForumSuccessEvent.getFid() + "";
        String title = UploadPublishForumSuccessEvent.getTitle() + "";
        String uid = LoginManager.getInstance().getUid() + "";

        JSONObject obj = new JSONObject();
        obj.put("tid", tid);
        obj.put("fid", fid);
        obj.put("title", title);
        obj.put("uid", uid);
        JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), pageTitle);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent QfH5_jumpNewWebviewEvent) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        String callback = "" + QfH5_jumpNewWebviewEvent.getFunctionName();
        if (TextUtils.isEmpty(callback)) return;
        if(!VIEW_TYPE_19.equals(QfH5_jumpNewWebviewEvent.getFromTag())) {
            return;
        }
        JsCallbackHelper.invoke(getIWebview(), 1, "", QfH5_jumpNewWebviewEvent.getFunctionName());
    }

    public void onEvent(PostThreadEvent postThreadEvent) {
        boolean state = VIEW_TYPE_19.equals(postThreadEvent.getTag());
        if (state == false) return;
        // Stored so later forum publish results can be returned to this callback.
        pageTitle = postThreadEvent.getFunctionName();
    }

    /**
     * 礼物回调事件
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        boolean state = VIEW_TYPE_19.equals(giftResultEvent.getTag());
        if (state == false) return;
        JSONObject obj = new JSONObject();
        // Only 1 counts as success; any other value sends status 0 with an empty object.
        if (giftResultEvent.getIsSuccess() == 1) {
            obj.put("order_id", giftResultEvent.getOrderId());
            obj.put("name", giftResultEvent.getDisplayEntity().getGiftName());
            obj.put("num", giftResultEvent.getDisplayEntity().getGiftCount());

            JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), giftResultEvent.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            JsCallbackHelper.invoke(getIWebview(), 0, obj.toString(), giftResultEvent.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }
    }


    public void onEvent(SendRedPacketEvent event) {
        // Only packets targeted at a post reload data, and only when the target id matches
        // threadId, e.g. target id 42 matches threadId "42".
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getTargetId()))) {
                initPostData();
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getId()))) {
                initPostData();
            }
        }
    }

    public void onEvent(JsUploadEvent event) {
        boolean state = event.getTag().equals(VIEW_TYPE_19);
        if (!state) return;

        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        JsCallbackHelper.invoke(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        boolean state = event.getTag().equals(VIEW_TYPE_19);
        if (!state) return;
        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        // directUrl keeps the share word and forumName keeps the callback name, despite the field
        // names.
        directUrl = event.getWord();
        forumName = event.getJsCallbackName();

        // An empty word is answered with status 2 and an error instead of status 1.
        if (!TextUtils.isEmpty(directUrl)) {
            JsCallbackHelper.invoke(getIWebview(), 1, "", forumName);
        } else {
            JSONObject obj = new JSONObject();
            obj.put("error", "口令不能为空哦");
            JsCallbackHelper.invoke(getIWebview(), 2, obj.toString(), forumName);
        }
    }

    /**
     * Unlike most handlers, this has no tag check, so it answers for any page's event.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject obj = new JSONObject();
        obj.put("order_id", event.getOrder_id());
        obj.put("package_id", event.getPackage_id());
        JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), event.getFuncationName());
    }

    public void onEvent(JsReplyEvent event) {
        if (VIEW_TYPE_19.equals(event.getTag())) {
            // Returns before building the dialog whenever the limit check reports true.
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)){
                return;
            }
            // The dialog receives the request details and callback name; jsTag is set to the same
            // tag these handlers filter on.
            Map<String, String> bundle = new HashMap<>();
            bundle.put("additionalParams", event.getAdditionalParams());
            bundle.put("requestUrl", event.getRequestUrl());
            bundle.put("callbackName", event.getJsCallbackName());
            bundle.put("jsTag", VIEW_TYPE_19);
            showReplyDialog("",  "回复 ", buildAuthorLabel(), String.valueOf(0), event.getContent(), 2, bundle);
        }
    }

    public void onEvent(CustomForumReplyEvent customForumReplyEvent) {
        if (VIEW_TYPE_19.equals(customForumReplyEvent.getTag())) {
            // collectState is used here as the reply count shown in tv_reply_num, one added per
            // reply.
            collectState = collectState + 1;
            tv_reply_num.setText(String.valueOf(collectState));
            JSONObject jsonObject = JSON.parseObject(customForumReplyEvent.getCallbackParams());
            // The JS callback receives its own parameters plus the anonymous flag of the reply.
            jsonObject.put("is_anonymous", customForumReplyEvent.getAnonymous());
            JsCallbackHelper.invokeWithData(getIWebview(), jsonObject.toString(), customForumReplyEvent.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask updateInsipreTask) {
        if (VIEW_TYPE_19.equals(updateInsipreTask.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * No tag check: every share event updates the list and opens the menu on this web view.
     */
    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> temp = cusShareEvent.getList();
        menuController.setShareList(temp);
        menuController.show(getIWebview());

    }

    public FrameLayout webContainer;
    public ImageView imageView;
    public WebChromeClient.CustomViewCallback customViewCallback2;

    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtils.e("Debug", "收到FullVideoSizeEvent==》width==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        // Acts only while a custom view callback is held; a 1920x1080 video switches to landscape,
        // while 1080x1920 or a square one leaves the orientation as it is.
        if (customViewCallback2 != null && VIEW_TYPE_19.equals(fullVideoSizeEvent.getTag())) {
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void onEvent(PreloadInspireEvent preloadInspireEvent) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + preloadInspireEvent.getType() + preloadInspireEvent.getJsCallbackName());
        if (VIEW_TYPE_19.equals(preloadInspireEvent.getTag())) {
            // Passed to the reward video screen as has_preload on the next InspireVideoEvent.
            hasPreload = true;
            InspireAdHelper.INSTANCE.preload(mContext, preloadInspireEvent.getType(), VIEW_TYPE_19);
        }
    }

    public void onEvent(InspireVideoEvent inspireVideoEvent) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + inspireVideoEvent.getType() + inspireVideoEvent.getJsCallbackName());
        if (VIEW_TYPE_19.equals(inspireVideoEvent.getTag())) {
            // Kept so the ad result arriving later in AdVideoResultEvent goes to the callback that
            // started it.
            inspireJsCallbackName = inspireVideoEvent.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", inspireVideoEvent.getType());
            intent.putExtra("wap_tag", VIEW_TYPE_19);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(AdVideoResultEvent adVideoResultEvent) {
        if (adVideoResultEvent != null && VIEW_TYPE_19.equals(adVideoResultEvent.getTag())) {
            // Cleared once a result arrives, so the next video reports no preload unless another
            // preload event comes first.
            hasPreload = false;
            InspireAdHelper.INSTANCE.sendResult(getIWebview(), adVideoResultEvent.getResultCode(), adVideoResultEvent.getResultData(), inspireJsCallbackName);
        }
    }

    public void onEvent(TaskRefreshEvent event) {
        if (event != null && VIEW_TYPE_19.equals(event.getTag())) {
            TaskProgressManager.getInstance().refresh();
        }
    }

    public void onEvent(SaveImageEvent saveImageEvent) {
        if (saveImageEvent != null && VIEW_TYPE_19.equals(saveImageEvent.getTag())) {
            // Success and failure toasts use different context helpers; the failure toast shows
            // the message from the save utility.
            ImageSaveUtil.save(saveImageEvent.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String filePath) {
                    Toast.makeText(getMenuContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(getLaunchContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
