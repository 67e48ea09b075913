package com.pelmevex.app277290.js;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.qianfanyun.base.util.EventBusProvider;

import jsbridge.JsBridgeUtil;
import postevent.ExitPostEvent;
import postevent.FollowUserEvent;
import postevent.JsCallbackEvent;
import postevent.PageChangeEvent;
import postevent.ReplyRequestEvent;
import postevent.ReplyToFloorEvent;
import postevent.RewardListEvent;
import webevent.ReplyEvent;
import webview.IWebview;

/**
 * The post page's bridge ("QFNewPost"). The page reads the post's ids and like state from it and
 * asks the screen for replies, likes, follows, paging and closing: each request becomes an event
 * on the app's bus, tagged with the screen's event tag and posted on the main thread.
 */
public class WapAppInterface {

    private final Activity activity;
    private final IWebview webview;
    private final String tag;
    private final Handler main = new Handler(Looper.getMainLooper());

    private int fid;
    private int authorId;
    private int anonymous;
    private int tid;
    private int praiseState;

    public WapAppInterface(Activity activity, IWebview webview, String tag) {
        this.activity = activity;
        this.webview = webview;
        this.tag = tag;
    }

    public void setFid(int fid) { this.fid = fid; }

    public void setAuthorId(int authorId) { this.authorId = authorId; }

    public void setAnonymous(int anonymous) { this.anonymous = anonymous; }

    public void setTid(int tid) { this.tid = tid; }

    /** 1 when the viewer likes the post. */
    public void setPraiseState(int praiseState) { this.praiseState = praiseState; }

    /** Stores the like state and shows it in the page. */
    public void updateLikeState(int state) {
        praiseState = state;
        JsBridgeUtil.evaluateJs(webview, "if(typeof(client_update_like) != \"undefined\"){client_update_like(" + state + ");}");
    }

    /** Tells the page a tap of the bottom bar (2: like, 3: undo the like). */
    public void dispatch(int action) {
        JsBridgeUtil.evaluateJs(webview, "if(typeof(client_dispatch) != \"undefined\"){client_dispatch(" + action + ");}");
    }

    private void post(final Object event) {
        main.post(() -> {
            if (!activity.isFinishing()) EventBusProvider.INSTANCE.post(event);
        });
    }

    @JavascriptInterface
    public int getTid() { return tid; }

    @JavascriptInterface
    public int getFid() { return fid; }

    @JavascriptInterface
    public int getAuthorId() { return authorId; }

    @JavascriptInterface
    public int getIsAnonymous() { return anonymous; }

    @JavascriptInterface
    public int getPraiseState() { return praiseState; }

    /** followState 1: the viewer follows the author now (the request unfollows), 0: follows. */
    @JavascriptInterface
    public void followUser(int followState, String callbackName) {
        post(new FollowUserEvent(tag, followState, callbackName));
    }

    @JavascriptInterface
    public void replyThread() {
        post(new ReplyEvent(tag));
    }

    @JavascriptInterface
    public void replyPost(String pid, String userName, String userTag, String replyHint) {
        post(new ReplyRequestEvent(tag, pid, userName, userTag, replyHint));
    }

    @JavascriptInterface
    public void openFloor(String floor, String pid) {
        post(new ReplyToFloorEvent(tag, floor, pid));
    }

    @JavascriptInterface
    public void likeThread(String callbackName) {
        post(new JsCallbackEvent(tag, callbackName));
    }

    @JavascriptInterface
    public void changePage(int page) {
        post(new PageChangeEvent(tag, page));
    }

    @JavascriptInterface
    public void openRewardList(int position, int uid, String headerText) {
        post(new RewardListEvent(tag, position, uid, headerText));
    }

    /** type 1: close and open the home screen. */
    @JavascriptInterface
    public void exitPost(int type) {
        post(new ExitPostEvent(tag, type));
    }
}
