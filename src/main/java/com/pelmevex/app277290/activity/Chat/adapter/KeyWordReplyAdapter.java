/*
 * Shows each keyword as one blue TextView row, built in code with no layout file. setData replaces
 * the whole list at once. Each bound row passes its entity to whatever listener is set at the time
 * of the tap.
 */
package com.pelmevex.app277290.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/** The keywords a service account offers; a tap hands the keyword to the listener. */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(KeyWordReplyEntity keyword);
    }

    private final Context context;
    private final List<KeyWordReplyEntity> data = new ArrayList<>();
    private OnItemClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the rows until setData is called again. A null list throws at addAll.
     */
    public void setData(List<KeyWordReplyEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Padding is in pixels, not dp, so the row height differs between screen densities.
        tv.setPadding(0, 12, 0, 12);
        tv.setTextColor(0xFF15BFFF);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the bare TextView.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final KeyWordReplyEntity entity = data.get(position);
        ((TextView) holder.itemView).setText(entity.getKeyword());
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still applies. Taps do nothing while it is null.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(entity);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
