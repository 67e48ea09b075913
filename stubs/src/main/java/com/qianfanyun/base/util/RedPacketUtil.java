// Stand-in for the maker's base library: opens a chat red packet (its message and state in a dialog).
package com.qianfanyun.base.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.ActivityUtils;

public final class RedPacketUtil {

    private static ChatRedPacketEntity lastShown;

    private RedPacketUtil() {
    }

    /** Shows the red packet over the top screen: its greeting, or why it cannot be opened. */
    public static void showRedPacket(ChatRedPacketEntity entity) {
        lastShown = entity;
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) return;
        String text;
        switch (entity.getStatus()) {
            case 0:
                text = entity.getMsg();
                break;
            case 1:
                text = "红包已领取";
                break;
            default:
                text = entity.getFailureMsg() == null || entity.getFailureMsg().isEmpty() ? "红包已失效" : entity.getFailureMsg();
                break;
        }
        new AlertDialog.Builder(top).setTitle(entity.getUserName() + "的红包").setMessage(text)
                .setPositiveButton("关闭", null).show();
    }

    /** The red packet shown last, or null. */
    public static ChatRedPacketEntity getLastShown() {
        return lastShown;
    }
}
