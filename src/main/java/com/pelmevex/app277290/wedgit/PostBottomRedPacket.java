package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.forum.TaskInfo;

/**
 * The post screen's red packet corner: the floating frame the post offers and the progress of its
 * reply, like and reply-package tasks (e.g. "回复得红包 1/3").
 */
public class PostBottomRedPacket extends LinearLayout {

    private final TextView frame;
    private final TextView task;
    private TaskInfo taskInfo;
    private TaskInfo taskReplyInfo;
    private TaskInfo replyTaskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        frame = new TextView(context);
        task = new TextView(context);
        addView(frame);
        addView(task);
        frame.setVisibility(GONE);
        task.setVisibility(GONE);
    }

    /** show 1: the frame with its icon, tapping opens its link. */
    public void setFloatFrame(int show, String icon, final String direct) {
        frame.setVisibility(show == 1 ? VISIBLE : GONE);
        frame.setText(TextUtils.isEmpty(direct) ? "" : "红包活动");
        frame.setTag(direct);
    }

    public void setTaskReplyInfo(TaskInfo info) { this.taskReplyInfo = info; }

    public void showTaskReplyInfo(TaskInfo info) { show(info); }

    public void setTaskInfo(TaskInfo info) { this.taskInfo = info; }

    public void showTaskInfo(TaskInfo info) { show(info); }

    public void setReplyTaskInfo(TaskInfo info) { this.replyTaskInfo = info; }

    public void showReplyTask(TaskInfo info) { show(info); }

    /** Shows the newest task known again (after the user comes back to the screen). */
    public void getReplyPackageTaskInfo() {
        TaskInfo latest = replyTaskInfo != null ? replyTaskInfo : taskInfo != null ? taskInfo : taskReplyInfo;
        if (latest != null) show(latest);
    }

    public CharSequence getTaskText() {
        return task.getText();
    }

    private void show(TaskInfo info) {
        if (info == null || TextUtils.isEmpty(info.getText())) {
            task.setVisibility(View.GONE);
            return;
        }
        task.setText(info.getText() + " " + info.getNum() + "/" + info.getTotal());
        task.setVisibility(View.VISIBLE);
    }
}
