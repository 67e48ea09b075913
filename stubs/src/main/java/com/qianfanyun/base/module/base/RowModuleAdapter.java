// Stand-in for the maker's info-flow module library: the part its row modules share.
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A module of one row (unless it counts otherwise) of its type, showing its data in plain views. */
public abstract class RowModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends QfModuleAdapter<T, VH> {

    protected final Context context;
    protected final T data;
    private final int type;

    protected RowModuleAdapter(Context context, int type, T data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public T getModuleData() {
        return data;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** The view as a full-width row, padded 12dp. */
    protected <V extends android.view.View> V row(V view) {
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A full-width row of views one under another, padded 12dp. */
    protected LinearLayout column() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return row(column);
    }

    /** A text view in the colour ("#RRGGBB"), of the size in sp (0: the default size). */
    protected TextView text(String color, float size) {
        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor(color));
        if (size > 0) text.setTextSize(size);
        return text;
    }

    /** A module whose row is one dark text line. */
    public abstract static class Text<T> extends RowModuleAdapter<T, RecyclerView.ViewHolder> {

        protected Text(Context context, int type, T data) {
            super(context, type, data);
        }

        /** What the row reads. */
        protected abstract CharSequence text();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(row(text("#222222", 0))) {
            };
        }

        @Override
        public void onBindModuleViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView).setText(text());
        }
    }
}
