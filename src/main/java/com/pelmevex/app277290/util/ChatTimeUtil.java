/*
 * Turns a message time into a chat header by comparing its calendar day with the current day's.
 * The package-level overload takes now as a parameter, so the result can be fixed.
 */
package com.pelmevex.app277290.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The time headers of a chat: today "HH:mm", yesterday "昨天 HH:mm", this year "M月d日 HH:mm", else the full date. */
public final class ChatTimeUtil {

    private ChatTimeUtil() {
    }

    public static String formatChatTime(Date date) {
        return formatChatTime(date, new Date());
    }

    static String formatChatTime(Date date, Date now) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Calendar n = Calendar.getInstance();
        n.setTime(now);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        // Stepping now back one day catches yesterday across a year change. On 1 January, a
        // message from 31 December has another YEAR and would otherwise get the full date.
        Calendar y = (Calendar) n.clone();
        y.add(Calendar.DAY_OF_YEAR, -1);
        if (y.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && y.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) return "昨天 " + hm;
        if (c.get(Calendar.YEAR) == n.get(Calendar.YEAR)) {
            int days = n.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return hm;
            if (days == 1) return "昨天 " + hm;
            // A later day of the same year gives a negative day count and also lands here.
            return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(date);
    }
}
