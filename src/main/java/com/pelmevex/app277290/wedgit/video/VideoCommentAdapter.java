/*
 * Renders one comment as a row module. onCreateViewHolder builds the row in code: an avatar, a
 * name, the content and a grey box for replies. onBindModuleViewHolder fills the row from the
 * PaiReplyEntity passed to the constructor. On each bind the reply box is cleared and refilled
 * with up to MAX_SHOWN_REPLIES nested replies, plus a "共N条回复" line when reply_num is larger than
 * the number shown. Tapping the row posts a ReplyInfoEvent carrying sideId and the comment's id.
 * notifyDataSetChanged is forwarded to the enclosing list adapter.
 */
package com.pelmevex.app277290.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.RowModuleAdapter;
import com.qianfanyun.base.util.EventBusProvider;

import image.ImageLoader;

/**
 * One comment of a video: author, text, the first replies under it and "共 N 条回复" when there are
 * more. A tap on the comment asks for the reply dialog ({@link ReplyInfoEvent}, type "comment").
 */
public class VideoCommentAdapter extends RowModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentViewHolder> {

    /** The module type of a comment row. */
    public static final int TYPE = 1201;
    /** How many replies show under a comment. */
    public static final int MAX_SHOWN_REPLIES = 3;

    /**
     * Passed unchanged into every ReplyInfoEvent this row posts.
     */
    private final int sideId;
    /**
     * The adapter of the whole list; this module has no list of its own, so redraws are requested
     * through it.
     */
    private final RecyclerView.Adapter<?> parent;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId, RecyclerView.Adapter<?> parent) {
        super(context, TYPE, replyEntity);
        this.sideId = sideId;
        this.parent = parent;
    }

    public PaiReplyEntity getReplyEntity() {
        return data;
    }

    /** Redraws the list this comment is shown in. */
    public void notifyDataSetChanged() {
        parent.notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = row(new LinearLayout(context));
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView avatar = new ImageView(context);
        row.addView(avatar, new LinearLayout.LayoutParams(dp(32), dp(32)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(12), 0, 0, 0);
        TextView name = text("#666666", 0);
        TextView content = text("#222222", 0);
        LinearLayout replies = new LinearLayout(context);
        replies.setOrientation(LinearLayout.VERTICAL);
        replies.setBackgroundColor(Color.parseColor("#f5f5f5"));
        texts.addView(name);
        texts.addView(content);
        texts.addView(replies);
        // A width of 0 with weight 1 gives the text column all the row width left over after the
        // 32dp avatar.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new CommentViewHolder(row, avatar, name, content, replies);
    }

    @Override
    public void onBindModuleViewHolder(CommentViewHolder holder, int position, int offsetTotal) {
        holder.name.setText(data.getNickname());
        holder.content.setText(data.getContent());
        ImageLoader.loadImage(holder.avatar, data.getAvatar());
        // Holders can be reused, so reply lines left from an earlier bind are removed before this
        // comment's replies are added.
        holder.replies.removeAllViews();
        int shown = 0;
        for (PaiReplyEntity reply : data.getItems()) {
            // The check runs before each add, so with five items the loop adds three lines and
            // shown ends at 3.
            if (shown == MAX_SHOWN_REPLIES) break;
            shown++;
            TextView line = new TextView(context);
            line.setText(reply.getNickname() + "：" + reply.getContent());
            holder.replies.addView(line);
        }
        // reply_num arrives as a string; null or any non-numeric text counts as 0, which never
        // exceeds shown, so no "共N条回复" line appears.
        int total = parseCount(data.getReply_num());
        // Compares against the server's total rather than the list length: with 2 items and
        // reply_num "8", both items show followed by "共8条回复"; with reply_num "2", no extra line is
        // added.
        if (total > shown) {
            TextView more = new TextView(context);
            more.setText("共" + total + "条回复");
            holder.replies.addView(more);
        }
        // The click listener is set again on every bind, so a reused row posts this comment's id
        // and nickname.
        holder.itemView.setOnClickListener(v -> EventBusProvider.INSTANCE.post(
                new ReplyInfoEvent(sideId, data.getId(), data.getNickname(), "comment")));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for bad text, so both
     * cases return 0.
     */
    private static int parseCount(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final LinearLayout replies;

        CommentViewHolder(LinearLayout row, ImageView avatar, TextView name, TextView content, LinearLayout replies) {
            super(row);
            this.avatar = avatar;
            this.name = name;
            this.content = content;
            this.replies = replies;
        }
    }
}
