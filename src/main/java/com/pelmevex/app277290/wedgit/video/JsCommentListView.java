/*
 * Each show() builds a new dialog holding a count title, a web view that loads replyUrl, and a
 * "说点什么吧..." prompt. Tapping the prompt opens a JsReplyView bound to that same web view. Each
 * reply it reports raises replyNum, updates the title, reloads replyUrl and invokes onReplyAdded.
 * forumId is read when the prompt is tapped, and onReplyAdded when a reply arrives, so setting
 * either after show() still takes effect. getDialog and getWebview return null until show() has
 * run.
 */
package com.pelmevex.app277290.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app277290.webviewlibrary.WebViewUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import webview.IWebview;

/**
 * The comments of a post as the site's web page shows them (replyUrl), in a dialog, with a box that
 * replies to the post; a sent reply is told to onReplyAdded.
 */
public class JsCommentListView {

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Not final because the reply listener increments it, which keeps the title in step with
     * replies added in this dialog.
     */
    private int replyNum;
    private final int targetId;
    private final String sourceUrl;
    private final String replyUrl;
    private int forumId;
    private Function0<Unit> onReplyAdded;
    private Dialog dialog;
    private IWebview webview;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String sourceUrl, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.sourceUrl = sourceUrl;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplyAdded(Function0<Unit> onReplyAdded) {
        this.onReplyAdded = onReplyAdded;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public IWebview getWebview() {
        return webview;
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        // A count of zero or below shows "暂无评论" rather than "0条评论".
        title.setText(replyNum > 0 ? replyNum + "条评论" : "暂无评论");
        box.addView(title);
        webview = WebViewUtils.getWebConfig(context);
        // A height of 0 with weight 1 gives the web view all the height left over after the title
        // and the prompt.
        box.addView(webview.getIView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // When replyUrl is null or empty, the web view is left blank instead of being told to load
        // it.
        if (!TextUtils.isEmpty(replyUrl)) webview.loadUrl(replyUrl);
        TextView say = new TextView(context);
        say.setText("说点什么吧...");
        say.setOnClickListener(v -> {
            ReplyConfig config = new ReplyConfig();
            config.page_title_pre = "回复 ";
            config.page_title_after = "楼主";
            JsReplyView replyView = new JsReplyView();
            replyView.setOnReplyListener(data -> {
                replyNum++;
                title.setText(replyNum + "条评论");
                // Reloads the page so the new reply shows up in the list the web page renders.
                if (!TextUtils.isEmpty(replyUrl)) webview.loadUrl(replyUrl);
                if (onReplyAdded != null) onReplyAdded.invoke();
            });
            // Passes forumId and targetId as they are at the moment of the tap, so a setForumId
            // call made after show() applies to later taps.
            replyView.showReply(fragmentManager, config, webview, true, 0, forumId, targetId, "0", "0", "", "", null);
        });
        box.addView(say);
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.show();
    }
}
