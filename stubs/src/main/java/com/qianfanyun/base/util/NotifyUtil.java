// Stand-in for the maker's base library: chat notifications in the status bar.
package com.qianfanyun.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.HashSet;

import pref.PrefUtil;

/** Each shown id is kept in the "msgId" preference, so the app can clear them when it comes back. */
public final class NotifyUtil {

    private static final String CHANNEL = "chat";
    /** The notice of the customer-service account. */
    public static final int SERVICE_NOTICE_ID = 1;

    private NotifyUtil() {
    }

    private static NotificationManager manager(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return nm;
    }

    /** One notification per sender (its id is the sender's hash), text = the message. */
    public static void notifyMessage(QfMessage message, Context context) {
        int id = message.getFrom() == null ? 0 : message.getFrom().hashCode() & 0x7fffffff;
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        b.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getFrom())
                .setContentText(message.getContent() == null ? "" : message.getContent())
                .setAutoCancel(true);
        manager(context).notify(id, b.build());
        HashSet<String> ids = PrefUtil.getInstance().getStringSet("msgId", new HashSet<>());
        ids.add(String.valueOf(id));
        PrefUtil.getInstance().putStringSet("msgId", ids);
    }

    /** The app is in front again: the shown ids are forgotten (the app cancels them). */
    public static void onAppForeground() {
        PrefUtil.getInstance().putStringSet("msgId", new HashSet<>());
    }

    public static void clearServiceNotice() {
        manager(ActivityUtils.getContext()).cancel(SERVICE_NOTICE_ID);
    }
}
