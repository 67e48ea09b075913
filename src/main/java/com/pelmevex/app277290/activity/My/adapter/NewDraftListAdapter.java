/*
 * Binds two kinds of rows, and each kind gets a different set of actions. A server row reads a
 * PublishFailDraftEntity, hides delete and resend, and edits by publish id. A local row parses its
 * stored publish JSON into PublishForumPageData, which supplies both the board name and the
 * payload for resending. Deleting a local row goes through the activity and then removes the row
 * from this list.
 */
package com.pelmevex.app277290.activity.My.adapter;

import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import draft.DraftManager;

/**
 * Drafts, one row each: title, board, why it failed and when. A draft on the device can be
 * edited (opens the publisher on it), sent again from here, or deleted; a post the server could
 * not publish opens the publisher on what was sent.
 */
public class NewDraftListAdapter extends BaseQuickAdapter<NewDraftDelegateEntity, BaseView> {

    private final MyDraftActivity activity;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        super(R.layout.item_new_draft, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseView helper, NewDraftDelegateEntity item) {
        if (item.getType() == NewDraftDelegateEntity.TYPE_SERVER) {
            PublishFailDraftEntity failed = item.getFailed();
            // The title must be non-null; an empty title shows a fixed no-title text instead.
            helper.setText(R.id.tv_draft_title, failed.title.isEmpty() ? "无标题" : failed.title);
            helper.setText(R.id.tv_draft_info, failed.forum_name + " · " + failed.reason);
            // Server time is in seconds, so it is multiplied by 1000; e.g. 1000 s becomes
            // 1,000,000 ms for DateFormat.
            helper.setText(R.id.tv_draft_time, DateFormat.format("yyyy-MM-dd HH:mm", failed.time * 1000L));
            // Visibility is set in both branches because a recycled row may have been the other
            // kind.
            helper.setVisible(R.id.tv_draft_delete, false);
            helper.setVisible(R.id.tv_draft_republish, false);
            helper.getView(R.id.tv_draft_edit).setOnClickListener(v -> NewForumPublish2Activity.navToActivityWithPublishId(activity, failed.publish_id));
            return;
        }
        NewDraftEntity draft = item.getDraft();
        // Parsed on every bind; the same data object is what resend uploads.
        PublishForumPageData data = JSON.parseObject(draft.getPublishJson(), PublishForumPageData.class);
        helper.setText(R.id.tv_draft_title, draft.getTitle() == null || draft.getTitle().isEmpty() ? "无标题" : draft.getTitle());
        String reason = draft.getReason() == null ? "" : draft.getReason();
        helper.setText(R.id.tv_draft_info, data.forum_name + (reason.isEmpty() ? "" : " · " + reason));
        // A local draft's time is already in milliseconds; a missing time formats as time 0.
        helper.setText(R.id.tv_draft_time, DateFormat.format("yyyy-MM-dd HH:mm", draft.getTime() == null ? 0 : draft.getTime()));
        helper.setVisible(R.id.tv_draft_delete, true);
        // Resend appears only for a known state other than publishing, so a draft already being
        // sent cannot be sent again from here.
        helper.setVisible(R.id.tv_draft_republish, draft.getState() != null && draft.getState() != DraftManager.STATE_PUBLISHING);
        helper.getView(R.id.tv_draft_edit).setOnClickListener(v -> NewForumPublish2Activity.navToActivityFromDraft(activity, draft));
        helper.getView(R.id.tv_draft_republish).setOnClickListener(v -> activity.uploadForum(data, draft.getDraftId()));
        helper.getView(R.id.tv_draft_delete).setOnClickListener(v -> {
            activity.deleteDateById(draft.getDraftId());
            // The row is found with indexOf rather than by the bound position, which may be stale
            // after earlier removals.
            int at = mData.indexOf(item);
            if (at >= 0) mData.remove(at);
            // A full refresh, because every row after the removed one shifts position.
            notifyDataSetChanged();
        });
    }
}
