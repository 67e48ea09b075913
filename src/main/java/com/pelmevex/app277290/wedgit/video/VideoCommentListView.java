/*
 * A DialogFragment listing a video's comments. showReplyDialog stores the ids and shows the
 * fragment. onCreateView builds the title, a scrolling list, "加载更多" and a prompt, then requests
 * page 1. load() fetches one page through SideVideoApi: page 1 replaces the list and later pages
 * are appended. "加载更多" stays visible only while full pages of SideVideoApi_PAGE rows come back.
 * The prompt opens a VideoCommentView after a login check. A sent comment raises replyNum, is
 * inserted at the top of the list and is passed to the ReplyListener.
 */
package com.pelmevex.app277290.wedgit.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.List;

import account.LoginManager;
import api.SideVideoApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The comments of a pai video, a page at a time from the server (newest first; "加载更多" asks for
 * the next page), with a box to write one; a sent comment goes to the top and to the reply listener.
 */
public class VideoCommentListView extends DialogFragment {

    public interface ReplyListener {
        void onReply(PaiReplyCallBackEntity data);
    }

    private ReplyListener onReplyListener;
    private int sideId;
    private int replyNum;
    private int anonymousType;
    private String replyHint = "";
    /**
     * The last page that loaded successfully; "加载更多" requests page + 1 from this value.
     */
    private int page;
    /**
     * Set while a request is in flight and cleared in onAfter, so taps on "加载更多" during a load do
     * nothing.
     */
    private boolean loading;
    public TextView titleView;
    public LinearLayout listView;
    public TextView moreView;
    public TextView sayView;

    public void setOnReplyListener(ReplyListener listener) {
        this.onReplyListener = listener;
    }

    /**
     * Must run before the view is built, because onCreateView reads replyNum for the title and
     * sideId for the first load. A null hint is stored as "" for the reply box.
     */
    public void showReplyDialog(Context context, FragmentManager manager, int sideId, int replyNum, int rewardType, String content,
                                int anonymousType, String replyHint, CommonUserEntity author) {
        this.sideId = sideId;
        this.replyNum = replyNum;
        this.anonymousType = anonymousType;
        this.replyHint = replyHint == null ? "" : replyHint;
        show(manager, "VideoCommentListView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        moreView = new TextView(context);
        moreView.setText("加载更多");
        moreView.setVisibility(View.GONE);
        // Reads page at tap time, so each tap asks for the page after the last one that loaded.
        moreView.setOnClickListener(v -> load(page + 1));
        root.addView(moreView);
        sayView = new TextView(context);
        sayView.setText("说点什么吧...");
        sayView.setOnClickListener(v -> openBox());
        root.addView(sayView);
        showTitle();
        // Page 1 clears whatever rows the list held before its rows are added.
        load(1);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Answers that come after the dialog closed find no list and add nothing.
        listView = null;
    }

    private void showTitle() {
        titleView.setText(replyNum > 0 ? replyNum + "条评论" : "暂无评论");
    }

    /** Page p of the comments; page 1 replaces the list. */
    public void load(int p) {
        // While a request is pending, a new call is dropped rather than queued.
        if (loading) return;
        loading = true;
        RetrofitClient.getInstance().create(SideVideoApi.class).getReplies(sideId, p).enqueue(new ApiCallback<BaseEntity<List<PaiReplyEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiReplyEntity>> entity) {
                // The view was destroyed after the request went out, so there is no list to fill.
                if (listView == null) return;
                // The list is cleared only on success, so a failed refresh keeps the rows already
                // on screen.
                if (p == 1) listView.removeAllViews();
                // Recorded only on success, so after page 3 fails the next tap asks for page 3
                // again.
                page = p;
                List<PaiReplyEntity> rows = entity.getData();
                if (rows != null) {
                    for (PaiReplyEntity row : rows) listView.addView(row(row));
                }
                // A full page means there may be more: 10 rows show the button and 7 rows hide it.
                // When the total is an exact multiple of 10, the button stays visible until a
                // later page comes back short.
                moreView.setVisibility(rows != null && rows.size() >= SideVideoApi_PAGE ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiReplyEntity>>> call, Throwable t, int httpCode) {
                toast("加载失败，请重试");
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiReplyEntity>> entity, int ret) {
                // Shows the entity's own text for this outcome; toast() skips it when the text is
                // empty.
                toast(entity.getText());
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /** Comments per page the server answers. */
    public static final int SideVideoApi_PAGE = 10;

    private View row(PaiReplyEntity reply) {
        TextView text = new TextView(requireContext());
        text.setText(reply.getNickname() + "：" + reply.getContent());
        return text;
    }

    private void openBox() {
        // When the user is not logged in, the tap opens the login screen instead of the reply box.
        if (!LoginManager.getInstance().isLogin()) {
            com.pelmevex.app277290.util.RouteUtil.openLogin(requireContext());
            return;
        }
        VideoCommentView box = new VideoCommentView();
        box.setOnReplySuccess(data -> {
            // Counted even when the view is gone, because the field outlives the view and a
            // rebuilt view reads it for the title.
            replyNum++;
            if (listView != null) {
                showTitle();
                // The row is added only when the callback carries the reply's data; otherwise only
                // the title count changes.
                if (data != null && data.getReply() != null && data.getReply().getData() != null) {
                    // Index 0 places the new comment above the loaded rows, in line with the
                    // newest-first order.
                    listView.addView(row(data.getReply().getData()), 0);
                }
            }
            if (onReplyListener != null) onReplyListener.onReply(data);
            return null;
        });
        box.showReply(getParentFragmentManager(), sideId, 0, replyHint, "", true, anonymousType);
    }

    private void toast(String text) {
        // getContext() returns null once the fragment is detached, so late answers show no toast;
        // empty text is skipped as well.
        if (getContext() != null && !TextUtils.isEmpty(text)) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
