/*
 * Builds a post's detail list from module adapters inside BaseQfDelegateAdapter.
 * addExtraSingleData turns each server item into a module by its type, and addData feeds it the
 * head, feed and foot sections in that order. The page then edits the module list directly: it
 * inserts or removes single reply modules and swaps in the post's entity when a like changes. It
 * also reads values back from the post module for sharing. DetailAdapter draws the post as one row
 * whose views are built in code, with no layout file.
 */
package com.pelmevex.app277290.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.activity.Pai.PaiLikeListActivity;
import com.qianfan.module.adapter.gdt.InfoFlowGdtAdapter;
import com.qianfan.module.adapter.reply.PaiReplyAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The rows of a pai post's detail page: the post itself (module {@link #TYPE_DETAIL}), ad slots,
 * then its replies, newest first. A reply sent from the page goes above the replies shown.
 */
public class PaiNewDetailAdapter extends BaseQfDelegateAdapter {

    /** The module type of the post itself in a detail feed. */
    public static final int TYPE_DETAIL = 1300;

    private final FragmentManager fragmentManager;
    /**
     * Footer text for the no-more state; setFootEmptyText replaces it.
     */
    private String footEmptyText = "没有更多了";

    public PaiNewDetailAdapter(Context context, FragmentManager fragmentManager, RecyclerView.RecycledViewPool recycledViewPool,
                               VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Item types other than these three add no module, so they show nothing.
        switch (item.getType()) {
            case TYPE_DETAIL:
                adapters.add(new DetailAdapter(mContext, getInfoFlowEntity(item.getData(), PaiNewDetailEntity.class)));
                break;
            case PaiReplyAdapter.TYPE:
                adapters.add(new PaiReplyAdapter(mContext, getInfoFlowEntity(item.getData(), PaiReplyEntity.class)));
                break;
            case InfoFlowGdtAdapter.TYPE:
                adapters.add(new InfoFlowGdtAdapter(mContext, getInfoFlowEntity(item.getData(), GdtAdEntity.class)));
                break;
            default:
                break;
        }
    }

    /** Shows a page of the detail: its head, its feed, then its foot (the first replies). */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data == null) return;
        List<ModuleItemEntity> all = new ArrayList<>();
        // Null sections are skipped, and the order head, feed, foot sets the row order.
        if (data.getHead() != null) all.addAll(data.getHead());
        if (data.getFeed() != null) all.addAll(data.getFeed());
        if (data.getFoot() != null) all.addAll(data.getFoot());
        addData(all);
    }

    public void cleanData() {
        cleanDataWithNotify();
    }

    /** What the footer says once every reply is shown. */
    public void setFootEmptyText(String text) {
        footEmptyText = text;
    }

    @Override
    protected String footerText(int state) {
        // Only three footer states get this screen's labels; every other state keeps the parent's
        // text.
        if (state == FOOTER_NO_MORE) return footEmptyText;
        if (state == FOOTER_RELOAD) return "查看全部回复";
        if (state == FOOTER_EMPTY) return "还没有回复，快来抢沙发吧";
        return super.footerText(state);
    }

    /** The list position of the first row of the first module of this class; the footer's when none is shown. */
    public int findAdapterPositionByType(Class<?> type) {
        for (QfModuleAdapter a : getAdapters()) {
            // Modules with no rows are passed over, so a match always points at a row that exists.
            if (type.isInstance(a) && a.getItemCount() > 0) return getAdapterStart(a);
        }
        // With no match the last position is returned; max keeps the result at 0 for an empty
        // list.
        return Math.max(0, getItemCount() - 1);
    }

    /** Where the replies start (the footer's position when there are none). */
    public int getReplyPosition() {
        return findAdapterPositionByType(PaiReplyAdapter.class);
    }

    private DetailAdapter detailAdapter() {
        List<DetailAdapter> found = findAdaptersByType(DetailAdapter.class);
        // The first post module, or null before the post has been added.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The post's text, for a share; "" before the post is shown. */
    public String getShareContent() {
        DetailAdapter d = detailAdapter();
        return d == null || d.entity == null ? "" : d.entity.getContent();
    }

    /** The address of the post's poster page (the post's share link); "" before the post is shown. */
    public String getPosterData() {
        DetailAdapter d = detailAdapter();
        if (d == null || d.entity == null || d.entity.getShare() == null) return "";
        return d.entity.getShare().getUrl();
    }

    /** The post's like state changed: its row shows the entity's count and likers again. */
    public void notifyLikeChanged(PaiNewDetailEntity entity) {
        DetailAdapter d = detailAdapter();
        if (d != null && entity != null) {
            // The new entity replaces the old one and only the post's single row is rebound; a
            // null entity or a missing post module leaves everything unchanged.
            d.entity = entity;
            notifyItemChanged(getAdapterStart(d));
        }
    }

    /** Puts a reply just sent above the replies shown. */
    public void addReply(PaiReplyCallBackEntity.ReplyItem reply) {
        if (reply == null || reply.getData() == null) return;
        List<QfModuleAdapter> list = getAdapters();
        // Defaults to the end of the module list, so when no reply is shown yet the new one goes
        // after all other modules.
        int at = list.size();
        // For example, modules [post, ad, reply, reply] give at = 2, which puts the new reply
        // right after the ad.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof PaiReplyAdapter) {
                at = i;
                break;
            }
        }
        PaiReplyAdapter added = new PaiReplyAdapter(mContext, reply.getData());
        added.attach(this);
        list.add(at, added);
        // A full refresh, because inserting a module shifts the position of every row after it.
        notifyDataSetChanged();
    }

    /** Takes away the reply with this id (the module that showed it, when it is given). */
    public void removeReply(Object deleteAdapter, int replyId) {
        List<QfModuleAdapter> list = getAdapters();
        for (int i = 0; i < list.size(); i++) {
            QfModuleAdapter a = list.get(i);
            // Matches the given module itself or any reply with this id; only the first match is
            // removed, and then the method returns.
            if (a instanceof PaiReplyAdapter && (a == deleteAdapter || ((PaiReplyAdapter) a).getModuleData().getId() == replyId)) {
                removeQfAdapter(i);
                return;
            }
        }
    }

    /** The replies shown, in list order. */
    public List<PaiReplyEntity> getReplyList() {
        List<PaiReplyEntity> out = new ArrayList<>();
        // One entity per reply module, including those added by addReply.
        for (PaiReplyAdapter a : findAdaptersByType(PaiReplyAdapter.class)) out.add(a.getModuleData());
        return out;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /** The post: its text, pictures, topics, place and time, and who liked it (a tap lists them all). */
    static class DetailAdapter extends QfModuleAdapter<PaiNewDetailEntity, DetailAdapter.Holder> {
        private final Context context;
        /**
         * Package-visible so the outer adapter can swap it on a like and read it for sharing.
         */
        PaiNewDetailEntity entity;

        DetailAdapter(Context context, PaiNewDetailEntity entity) {
            this.context = context;
            this.entity = entity;
        }

        @Override
        public int getItemCount() {
            // No entity means no row, so the post takes no space until its data arrives.
            return entity == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_DETAIL;
        }

        @Override
        public PaiNewDetailEntity getModuleData() {
            return entity;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 12 dp in pixels; at a density of 3 this is 36.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(box);
        }

        @Override
        public void onBindModuleViewHolder(Holder holder, int position, int offsetTotal) {
            holder.content.setText(entity.getContent());
            StringBuilder topics = new StringBuilder();
            // Each topic is wrapped as #name# and followed by a space, and trim drops the last
            // space, giving for example "#a# #b#".
            for (TopicEntity.DataEntity t : entity.getTopics()) topics.append('#').append(t.getName()).append("# ");
            holder.topics.setText(topics.toString().trim());
            holder.topics.setVisibility(topics.length() == 0 ? View.GONE : View.VISIBLE);
            // Holders are reused, so pictures from an earlier bind are removed before new ones are
            // added.
            holder.pictures.removeAllViews();
            float dp = context.getResources().getDisplayMetrics().density;
            for (CommonAttachEntity a : entity.getAttaches()) {
                ImageView picture = new ImageView(context);
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each picture is full width and 200 dp tall, with a 6 dp top margin.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * dp));
                lp.topMargin = (int) (6 * dp);
                holder.pictures.addView(picture, lp);
                ImageLoader.loadImage(picture, a.getUrl());
            }
            holder.time.setText(entity.getTime());
            StringBuilder likers = new StringBuilder();
            List<CommonUserEntity> users = entity.getLiked_users();
            // At most three names are listed, joined with '、'.
            for (int i = 0; i < users.size() && i < 3; i++) {
                if (i > 0) likers.append('、');
                likers.append(users.get(i).getUsername());
            }
            if (entity.getLike_num() > 0) {
                // For example, like_num 5 with users a, b and c reads "a、b、c 等5人觉得很赞"; with
                // like_num 2 the count part is left out.
                holder.likers.setText(likers + (entity.getLike_num() > 3 ? " 等" + entity.getLike_num() + "人" : "") + "觉得很赞");
                holder.likers.setVisibility(View.VISIBLE);
            } else {
                holder.likers.setVisibility(View.GONE);
            }
            holder.likers.setOnClickListener(v -> {
                Intent intent = new Intent(context, PaiLikeListActivity.class);
                // The post id is sent as a string extra named side_id.
                intent.putExtra("side_id", String.valueOf(entity.getId()));
                context.startActivity(intent);
            });
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView content;
            final TextView topics;
            final LinearLayout pictures;
            final TextView time;
            final TextView likers;

            /**
             * The views are added to the vertical box in this order, which is also their order
             * from top to bottom on screen.
             */
            Holder(LinearLayout box) {
                super(box);
                Context c = box.getContext();
                content = new TextView(c);
                content.setTextColor(Color.parseColor("#222222"));
                content.setTextSize(16);
                topics = new TextView(c);
                topics.setTextColor(Color.parseColor("#4B8DFF"));
                pictures = new LinearLayout(c);
                pictures.setOrientation(LinearLayout.VERTICAL);
                time = new TextView(c);
                time.setTextColor(Color.parseColor("#999999"));
                time.setTextSize(12);
                likers = new TextView(c);
                likers.setTextColor(Color.parseColor("#666666"));
                likers.setTextSize(13);
                box.addView(content);
                box.addView(topics);
                box.addView(pictures);
                box.addView(time);
                box.addView(likers);
            }
        }
    }
}
