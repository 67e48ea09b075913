/*
 * Builds the list under a paid video from module items through BaseQfDelegateAdapter and adds two
 * types of its own: a section title row and a comment row, each becoming one module adapter.
 * addReply builds a comment row and inserts it into the list that getAdapters returns, after the
 * last "全部评论" title, then calls notifyDataSetChanged. scrollToComment looks through the same list
 * for the first title or comment part.
 */
package com.pelmevex.app277290.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app277290.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.module.base.RowModuleAdapter;

import java.util.List;

/**
 * The list under a paid-content video: the head modules, section titles (type {@link #TYPE_TITLE}),
 * hot and all comments ({@link VideoCommentAdapter#TYPE}).
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /** A section title row, data an {@link InfoFlowTitleModelEntity}. */
    public static final int TYPE_TITLE = 999999;
    /** The title of the section new comments go to the top of. */
    public static final String TITLE_ALL_COMMENTS = "全部评论";

    private final VirtualLayoutManager layoutManager;
    /**
     * Parsed once in the constructor; a video id that is not a whole number makes Integer.parseInt
     * throw NumberFormatException, so the adapter is never built.
     */
    private final int videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = Integer.parseInt(videoId);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Item types other than these two add no part here.
        if (item.getType() == TYPE_TITLE) {
            InfoFlowTitleModelEntity title = getInfoFlowEntity(item.getData(), InfoFlowTitleModelEntity.class);
            // When the data can't be read as the entity, getInfoFlowEntity yields null and the
            // item is dropped without a row.
            if (title != null) adapters.add(new TitleAdapter(mContext, title));
        } else if (item.getType() == VideoCommentAdapter.TYPE) {
            PaiReplyEntity reply = getInfoFlowEntity(item.getData(), PaiReplyEntity.class);
            if (reply != null) adapters.add(new VideoCommentAdapter(mContext, reply, videoId, this));
        }
    }

    /** A new comment on the video goes to the top of "全部评论" (the section is made when missing). */
    public void addReply(PaiReplyCallBackEntity.ReplyItem reply) {
        List<QfModuleAdapter> adapters = getAdapters();
        VideoCommentAdapter row = new VideoCommentAdapter(mContext, reply.getData(), videoId, this);
        // The loop has no break, so "at" ends up just after the last "全部评论" title. Example: [head,
        // title "热门评论", comment, title "全部评论", comment] gives at = 4, and the new comment goes
        // ahead of the old one.
        int at = -1;
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof TitleAdapter && TITLE_ALL_COMMENTS.equals(((TitleAdapter) adapters.get(i)).getModuleData().title)) {
                at = i + 1;
            }
        }
        // With no such title, one is appended at the end and the row goes after it. Example: 3
        // parts, title at index 3, size 4, row at index 4.
        if (at < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = TITLE_ALL_COMMENTS;
            adapters.add(new TitleAdapter(mContext, title));
            at = adapters.size();
        }
        // Inserting at "at" shifts every later part down by one.
        adapters.add(at, row);
        notifyDataSetChanged();
    }

    /** Scrolls the list so that the first comment section's title is at the top. */
    public void scrollToComment() {
        // Parts are checked in list order and the first title or comment wins; when there is none
        // the list does not move.
        for (QfModuleAdapter a : getAdapters()) {
            if (a instanceof TitleAdapter || a instanceof VideoCommentAdapter) {
                layoutManager.scrollToPositionWithOffset(getAdapterStart(a), 0);
                return;
            }
        }
    }

    /** A section title. */
    static class TitleAdapter extends RowModuleAdapter.Text<InfoFlowTitleModelEntity> {

        TitleAdapter(Context context, InfoFlowTitleModelEntity data) {
            super(context, TYPE_TITLE, data);
        }

        @Override
        protected CharSequence text() {
            return data.title;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            TextView text = (TextView) holder.itemView;
            // The bottom padding is half the others, and integer division rounds it down.
            text.setPadding(dp(12), dp(12), dp(12), dp(12) / 2);
            // TextView.setTextSize(float) takes scaled pixels, so the title follows the user's
            // font size setting.
            text.setTextSize(16);
            return holder;
        }
    }
}
