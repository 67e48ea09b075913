/*
 * Keeps one list of packets between a fixed header row and a fixed footer row, so item positions
 * are shifted by one. The owning screen drives it: setData for a first page or a change of list
 * type, addData for later pages, and setFooterState when loading ends. User actions go back
 * through the handler as messages, so the owner decides what to load.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Share red packets: a header with the list's total and a switch between received (1) and sent
 * (2), the packets, then a footer. The switch sends message 1 to the handler, the footer's retry
 * message 1103.
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1201;
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;

    public final Context context;
    public final Handler handler;
    public final LayoutInflater inflater;
    /**
     * Holds packets only; the header and footer are not in this list, which is why positions and
     * indexes differ by one.
     */
    public final List<RedPacketShareEntity.ListBean> items = new ArrayList<>();
    /**
     * 1 means received and 2 means sent; only 1 is tested, so any other value shows the sent
     * wording.
     */
    public int listType = 1;
    /**
     * Shown as is in the header, as the server formats it; a missing total falls back to this
     * value.
     */
    public String total = "0.00";
    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public int footerState = 1103;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /** A first page: the list type, its total and its packets replace what is shown. */
    public void setData(int listType, RedPacketShareEntity.DataBean data) {
        this.listType = listType;
        items.clear();
        // Reset first, so a null page or a null total shows "0.00" rather than the previous list's
        // total.
        total = "0.00";
        if (data != null) {
            total = data.getTotal() == null ? "0.00" : data.getTotal();
            if (data.getList() != null) items.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ListBean> list) {
        // A null page adds nothing but still triggers a full redraw.
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last row, so only that row is redrawn; with 5 packets, for
        // example, it is position 6.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Adds one header and one footer, so an empty list still shows two rows.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // This is checked after the header test, so with zero packets position 0 is the header and
        // position 1 the footer.
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_red_packet_share_header, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder h = (HeaderHolder) holder;
            h.totalText.setText((listType == 1 ? "共收到" : "共发出") + total + "元");
            h.switchText.setText(listType == 1 ? "查看发出的" : "查看收到的");
            // The click only sends message 1; the owner must load the other list and call setData
            // with the new type.
            h.switchText.setOnClickListener(v -> handler.sendEmptyMessage(1));
        } else if (holder instanceof ItemHolder) {
            // Item rows start at position 1 because the header takes position 0.
            RedPacketShareEntity.ListBean item = items.get(position - 1);
            ItemHolder h = (ItemHolder) holder;
            h.titleText.setText(item.getTitle());
            h.amountText.setText(item.getAmount() + "元");
            h.timeText.setText(item.getTime());
            h.statusText.setText(item.getStatus_text());
        } else if (holder instanceof FooterHolder) {
            FooterHolder f = (FooterHolder) holder;
            // Each state shows exactly one footer view; a value outside 1103 to 1106 hides all
            // four.
            f.loadingBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            f.loadMoreText.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            f.noMoreText.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            f.retryText.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            f.retryText.setOnClickListener(v -> {
                // The footer switches to loading before the message is sent, so the retry text is
                // hidden against a second tap.
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            });
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView totalText;
        public final TextView switchText;

        public HeaderHolder(View itemView) {
            super(itemView);
            totalText = itemView.findViewById(R.id.tv_total);
            switchText = itemView.findViewById(R.id.tv_switch);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView amountText;
        public final TextView timeText;
        public final TextView statusText;

        public ItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            amountText = itemView.findViewById(R.id.tv_money);
            timeText = itemView.findViewById(R.id.tv_time);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public final ProgressBar loadingBar;
        public final TextView loadMoreText;
        public final TextView noMoreText;
        public final TextView retryText;
        public final LinearLayout footerLayout;

        public FooterHolder(View itemView) {
            super(itemView);
            loadingBar = itemView.findViewById(R.id.pro_footer);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }
}
