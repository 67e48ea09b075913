/*
 * Reduces a chat message to a one-line summary. Media and recalled types get fixed bracketed
 * labels, and other messages are checked for special keys before falling back to their text.
 */
package com.pelmevex.app277290.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;

/** One line that stands for a message (in a quote or a conversation list). */
public final class MessageContentUtils {

    private MessageContentUtils() {
    }

    public static String getSummary(QfMessage message) {
        if (message == null) return "";
        switch (message.getType()) {
            case QfMessage.TYPE_IMAGE:
                return "[图片]";
            case QfMessage.TYPE_VOICE:
                return "[语音]";
            case QfMessage.TYPE_VIDEO:
                return "[视频]";
            case QfMessage.TYPE_LOCATION:
                return "[位置]";
            case QfMessage.TYPE_RECALL:
                return "[消息已撤回]";
            default:
                // The key checks run in order, so a message holding both red_packet and card reads
                // as [红包].
                if (message.containsKey("red_packet")) return "[红包]";
                if (message.containsKey("card")) return "[卡片]";
                if (message.containsKey("shareInfo")) return "[分享]";
                // Text is used only when the content object is a text message with non-null text.
                // Otherwise the raw content goes through String.valueOf.
                Object c = message.getContentObject();
                return c instanceof QfTextMessageContent && ((QfTextMessageContent) c).getMessageText() != null
                        ? ((QfTextMessageContent) c).getMessageText() : String.valueOf(message.getContent());
        }
    }
}
