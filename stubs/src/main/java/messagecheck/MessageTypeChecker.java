// Stand-in for the maker's chat library: which messages are plain text.
package messagecheck;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class MessageTypeChecker {

    /** Extension fields that make a type-1 message one of the custom kinds (card, red packet, ...). */
    private static final String[] CUSTOM_KEYS = {"red_packet", "card", "sayHi", "encounter", "sys_msg", "showType",
            "classify_temp", "classify_info", "shareInfo", "group_notice", "meet_tips"};

    private MessageTypeChecker() {
    }

    /** A type-1 message without custom extension fields (and, in a group, with a sender). */
    public static boolean isTextMessage(QfMessage message) {
        if (message == null || message.getType() != QfMessage.TYPE_TEXT) return false;
        for (String key : CUSTOM_KEYS) if (message.containsKey(key)) return false;
        return message.getChat_type() != 2 || !message.getStringExt("from_uid").isEmpty();
    }
}
