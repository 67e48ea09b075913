/*
 * Shows the attachment list over a bottom bar and edits the caller's list directly, so adding or
 * deleting here changes that list. refresh rebuilds every row from the list. It runs at
 * construction, in addData, before each show and after a delete. Deleting a row also removes the
 * file's upload task when the activity has a background task, then saves the draft through the
 * activity.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The post's attachments over the bottom bar: one row per file with its name, upload state and a
 * delete button. The list is the post's own fujianFiles, so adding and deleting change the post.
 */
public class FileListViewPopup extends PopupWindow {

    private final Context context;
    private final NewForumPublish2Activity activity;
    private final List<FileEntity> files;
    private final LinearLayout list;

    public FileListViewPopup(Context context, NewForumPublish2Activity activity, List<FileEntity> files) {
        // Passing true makes the window focusable; together with the outside-touchable flag and
        // the background drawable set below, a tap outside dismisses it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_file_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.activity = activity;
        this.files = files;
        this.list = getContentView().findViewById(R.id.ll_files);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        refresh();
    }

    public void addData(FileEntity entity) {
        files.add(entity);
        refresh();
    }

    public List<FileEntity> getData() {
        return files;
    }

    /** Shows the list just above the anchor (the bottom bar), height px up. */
    public void showPopup(View anchor, int height) {
        refresh();
        // By default showAsDropDown places the window below the anchor. The y offset of -(height +
        // anchor height) lifts it so its bottom meets the anchor's top: with a 48 px bar and a 300
        // px list the offset is -348.
        showAsDropDown(anchor, 0, -height - anchor.getHeight());
    }

    private void refresh() {
        list.removeAllViews();
        for (FileEntity file : files) {
            // The row is inflated against the list so it gets layout params, but it is not
            // attached until addView.
            View row = LayoutInflater.from(context).inflate(R.layout.item_file_list, list, false);
            ((TextView) row.findViewById(R.id.tv_file_name)).setText(file.getFileName());
            ((TextView) row.findViewById(R.id.tv_file_state)).setText(stateText(file.getUploadState()));
            // Steps run in order: remove the file, drop its upload task, save the draft, then
            // rebuild the rows without it.
            row.findViewById(R.id.tv_file_delete).setOnClickListener(v -> {
                files.remove(file);
                if (activity.backgroundPublishTask != null) activity.backgroundPublishTask.removeUploadTask(file);
                activity.updateOrInsertMyDraft();
                refresh();
            });
            list.addView(row);
        }
    }

    /**
     * State 0, and any code not listed, shows the waiting text.
     */
    static String stateText(int state) {
        switch (state) {
            case 1:
                return "上传中";
            case 2:
                return "已上传";
            case 3:
                return "上传失败";
            default:
                return "等待上传";
        }
    }
}
