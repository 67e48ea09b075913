/*
 * Lists article titles as plain TextView rows. setData replaces all rows, and a tap passes the
 * entity's direct value to JumpUtils.openUrl. ItemDivider is a separate decoration that the host
 * RecyclerView must add itself. It draws a light grey line under each row but the last one on
 * screen.
 */
package com.pelmevex.app277290.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.util.JumpUtils;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

/** The articles after the first of a service account's mixed push; a tap opens the article's link. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ServicePushMixedEntity> data = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the adapter's own copy, so the rows change only through this call. A null
     * list throws at addAll.
     */
    public void setData(List<ServicePushMixedEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Padding is 24 pixels on each side, not dp.
        tv.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ServicePushMixedEntity entity = data.get(position);
        ((TextView) holder.itemView).setText(entity.getTitle());
        // Each bind sets a new click listener on the recycled view, so a reused row opens the
        // entity it shows now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> JumpUtils.openUrl(context, entity.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A 1px line between articles. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        public ItemDivider(Context context) {
            paint.setColor(0xFFEEEEEE);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The loop stops one short of the child count, so no line is drawn under the last
            // visible child. With zero or one child nothing is drawn at all.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                // The line is a rectangle one pixel tall, drawn from the child's bottom edge
                // across its full width. It is drawn in onDraw, so it lies under the rows.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
