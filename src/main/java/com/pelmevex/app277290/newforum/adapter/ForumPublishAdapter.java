/*
 * Shows each ForumItemEntity as a type label and a preview. Type 7 blocks are text: their preview
 * is their HTML turned into plain text, plus an image count. currentText records the text block
 * tapped last, or the one the editor last returned. getCurrentText falls back to the first type 7
 * block when that record is unset or no longer in the list. append writes the HTML form into
 * content and the plain form into contentWithOutHtml of that block. onMove takes adapter positions
 * and subtracts the header count, while onSwiped indexes mData directly.
 */
package com.pelmevex.app277290.newforum.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.activity.ForumDetailEditActivity;
import com.pelmevex.app277290.newforum.callback.PostItemTouchCallback;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The older publisher's blocks under the title header, in order; a long press drags a block
 * (PostItemTouchCallback). Tapping a text block opens it in ForumDetailEditActivity, whose result
 * replaces it. Emoji, @mentions and topics go to the end of the text block tapped last (the
 * first text block before any tap).
 */
public class ForumPublishAdapter extends BaseQuickAdapter<ForumItemEntity, BaseView> implements PostItemTouchCallback.ItemTouchAdapter {

    private final RecyclerView recyclerView;
    private ForumItemEntity currentText;

    public ForumPublishAdapter(List<ForumItemEntity> data, RecyclerView recyclerView) {
        super(R.layout.item_forum_publish_block, data);
        this.recyclerView = recyclerView;
    }

    @Override
    public void convert(@NonNull BaseView helper, ForumItemEntity item) {
        helper.setText(R.id.tv_block_type, typeName(item.getItemType()));
        String text;
        if (item.getItemType() == 7) {
            // Html.fromHtml leaves U+FFFC object placeholders where images were; they are removed
            // so that a block holding only images falls through to the fixed hint before the count
            // is added.
            text = Html.fromHtml(item.content == null ? "" : item.content, Html.FROM_HTML_MODE_COMPACT).toString().replace("\uFFFC", "").trim();
            if (TextUtils.isEmpty(text)) text = "点击编辑正文";
            int images = item.attaches == null ? 0 : item.attaches.size();
            if (images > 0) text = text + " (" + images + "张图片)";
        } else {
            // Other block types show content exactly as stored.
            text = item.content;
        }
        helper.setText(R.id.tv_block_content, text);
        helper.itemView.setOnClickListener(v -> {
            // Only type 7 blocks open the editor; taps on any other block do nothing.
            if (item.getItemType() != 7) return;
            currentText = item;
            ForumDetailEditActivity.navToActivity(v.getContext(), item, edited -> {
                // When the tapped block is no longer in mData, the edited result is dropped but
                // the list is still refreshed.
                int index = mData.indexOf(item);
                if (index >= 0) {
                    mData.set(index, edited);
                    currentText = edited;
                }
                notifyDataSetChanged();
            });
        });
    }

    private static String typeName(int type) {
        switch (type) {
            case 7:
                return "正文";
            case 2:
                return "附件";
            case 3:
                return "投票";
            case 5:
                return "位置";
            case 6:
                return "商品";
            default:
                return "内容";
        }
    }

    /** The text block emoji and mentions go to. */
    public ForumItemEntity getCurrentText() {
        // The contains check stops a block that was removed or replaced from receiving inserts.
        if (currentText != null && mData.contains(currentText)) return currentText;
        for (ForumItemEntity item : mData) {
            if (item.getItemType() == 7) return item;
        }
        return null;
    }

    public void addEmojicon(Emojicon emojicon) {
        append(emojicon.getEmojiStr(), emojicon.getEmojiStr());
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        append("<a href=\"user://" + contact.getUser_id() + "\">@" + TextUtils.htmlEncode(contact.getNickname()) + "</a> ", "@" + contact.getNickname() + " ");
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        // The direct value is escaped because it sits inside the href attribute.
        append("<a href=\"" + TextUtils.htmlEncode(topic.getDirect()) + "\">#" + TextUtils.htmlEncode(topic.getTitle()) + "#</a> ", "#" + topic.getTitle() + "# ");
    }

    private void append(String html, String plain) {
        ForumItemEntity target = getCurrentText();
        // With no text block in the list, the insert is dropped.
        if (target == null) return;
        // A null field is treated as empty, so the first append does not start with the text
        // "null".
        target.content = (target.content == null ? "" : target.content) + html;
        target.contentWithOutHtml = (target.contentWithOutHtml == null ? "" : target.contentWithOutHtml) + plain;
        notifyDataSetChanged();
    }

    @Override
    public void onSwiped(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder source) {
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder source) {
    }

    /** Adapter positions (the header is 0): the block moves from one place to the other. */
    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source) {
        // Adapter positions are turned into mData indices. With one header, positions 3 and 1
        // become indices 2 and 0.
        int from = fromPosition - getHeaderLayoutCount();
        int to = toPosition - getHeaderLayoutCount();
        // Moves that touch the header or fall outside the data are ignored.
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) return;
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
        }
        // RecyclerView is notified with adapter positions, not data indices.
        notifyItemMoved(fromPosition, toPosition);
    }
}
