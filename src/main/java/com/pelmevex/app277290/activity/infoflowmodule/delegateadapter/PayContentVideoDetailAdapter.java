package com.pelmevex.app277290.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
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
    private final int videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = Integer.parseInt(videoId);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        if (item.getType() == TYPE_TITLE) {
            InfoFlowTitleModelEntity title = getInfoFlowEntity(item.getData(), InfoFlowTitleModelEntity.class);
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
        int at = -1;
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof TitleAdapter && TITLE_ALL_COMMENTS.equals(((TitleAdapter) adapters.get(i)).data.title)) {
                at = i + 1;
            }
        }
        if (at < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = TITLE_ALL_COMMENTS;
            adapters.add(new TitleAdapter(mContext, title));
            at = adapters.size();
        }
        adapters.add(at, row);
        notifyDataSetChanged();
    }

    /** Scrolls the list so that the first comment section's title is at the top. */
    public void scrollToComment() {
        for (QfModuleAdapter a : getAdapters()) {
            if (a instanceof TitleAdapter || a instanceof VideoCommentAdapter) {
                layoutManager.scrollToPositionWithOffset(getAdapterStart(a), 0);
                return;
            }
        }
    }

    /** A section title. */
    static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, RecyclerView.ViewHolder> {
        private final Context context;
        final InfoFlowTitleModelEntity data;

        TitleAdapter(Context context, InfoFlowTitleModelEntity data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_TITLE;
        }

        @Override
        public InfoFlowTitleModelEntity getModuleData() {
            return data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad / 2);
            text.setTextSize(16);
            text.setTextColor(Color.parseColor("#222222"));
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindModuleViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView).setText(data.title);
        }
    }
}
