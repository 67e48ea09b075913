// Stand-in for the maker's info-flow module library: the module of one reply on a pai post's detail page.
package com.qianfan.module.adapter.reply;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.RowModuleAdapter;

/** The replier's name, the reply, its time, and under it the first replies to it with their count. */
public class PaiReplyAdapter extends RowModuleAdapter<PaiReplyEntity, PaiReplyAdapter.ReplyViewHolder> {

    /** The module type of a reply row in a pai post's detail feed. */
    public static final int TYPE = 1301;

    public PaiReplyAdapter(Context context, PaiReplyEntity data) {
        super(context, TYPE, data);
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = column();
        TextView name = text("#4B8DFF", 0);
        TextView content = text("#222222", 0);
        TextView time = text("#999999", 11);
        TextView replies = text("#666666", 13);
        row.addView(name);
        row.addView(content);
        row.addView(time);
        row.addView(replies);
        return new ReplyViewHolder(row, name, content, time, replies);
    }

    @Override
    public void onBindModuleViewHolder(ReplyViewHolder holder, int position, int offsetTotal) {
        holder.name.setText(data.getNickname());
        String to = data.getReply_nickname();
        holder.content.setText(to == null || to.isEmpty() ? data.getContent() : "回复 " + to + "：" + data.getContent());
        holder.time.setText(data.getTime());
        StringBuilder sb = new StringBuilder();
        if (data.getItems() != null) {
            for (PaiReplyEntity r : data.getItems()) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(r.getNickname()).append("：").append(r.getContent());
            }
        }
        int total = parse(data.getReply_num());
        if (data.getItems() != null && total > data.getItems().size()) sb.append("\n共").append(total).append("条回复");
        holder.replies.setText(sb);
        holder.replies.setVisibility(sb.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView content;
        public final TextView time;
        public final TextView replies;

        ReplyViewHolder(LinearLayout row, TextView name, TextView content, TextView time, TextView replies) {
            super(row);
            this.name = name;
            this.content = content;
            this.time = time;
            this.replies = replies;
        }
    }
}
