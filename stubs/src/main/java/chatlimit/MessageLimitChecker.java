// Stand-in for the maker's chat library: whether the server limited a message (its text is withheld).
package chatlimit;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class MessageLimitChecker {

    private MessageLimitChecker() {
    }

    /** A limited message carries "is_limit" 1 (its "limitedStr" says why). */
    public static boolean isLimited(QfMessage message) {
        return message != null && message.getIntExt("is_limit") == 1;
    }
}
