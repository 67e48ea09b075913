/*
 * Binds conversations to list rows. setData copies a list into the adapter's own list and redraws
 * every row. onBindViewHolder reads the other user's name and avatar from the last message's extra
 * fields, choosing the from_ or to_ prefix by the message's direction. It then shows the summary
 * from MessageContentUtils. A tap starts ChatActivity with the target id, the shown name, the
 * avatar and the conversation type.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.util.MessageContentUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Rows of the conversation list: the other user's avatar and name (from the last message: the
 * sender's on a received one, the receiver's on a sent one; the uid when it has none) and the last
 * message's summary. A tap opens the conversation.
 */
public class ChatConversationAdapter extends RecyclerView.Adapter<ChatConversationAdapter.ConversationHolder> {

    private final Context context;
    /**
     * The adapter's own list. setData replaces its contents, so later changes to the caller's list
     * are not shown until the next setData.
     */
    private final List<QfConversation> data = new ArrayList<>();

    public ChatConversationAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<QfConversation> list) {
        data.clear();
        // Copied, not kept, and then every row is redrawn.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ConversationHolder holder, int position) {
        QfConversation conversation = data.get(position);
        QfMessage last = conversation.getLastMessage();
        // Direct 0 reads the from_ fields, and any other value reads the to_ fields. For example,
        // 0 gives the keys from_nickname and from_avatar.
        String side = last.getDirect() == 0 ? "from_" : "to_";
        // An empty nickname falls back to the target id, which then is also the nickname handed to
        // the chat screen.
        String name = last.getStringExt(side + "nickname").isEmpty() ? conversation.getTargetId() : last.getStringExt(side + "nickname");
        String avatar = last.getStringExt(side + "avatar");
        ImageLoader.loadImage(holder.avatar, avatar);
        holder.name.setText(name);
        holder.summary.setText(MessageContentUtils.getSummary(last));
        // The listener captures this row's conversation, name and avatar. It is set again on each
        // bind, so a recycled row opens its current conversation.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("uid", conversation.getTargetId());
            intent.putExtra("nickname", name);
            intent.putExtra("headimagename", avatar);
            intent.putExtra("chatType", conversation.getType());
            context.startActivity(intent);
        });
    }

    public static class ConversationHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView summary;

        public ConversationHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_conversation);
            name = itemView.findViewById(R.id.tv_name_conversation);
            summary = itemView.findViewById(R.id.tv_summary_conversation);
        }
    }
}
