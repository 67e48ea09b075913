/*
 * Keeps a list of module entities and shows each as one row, in list order. Each row is an empty
 * FrameLayout whose tag is set to the module at its position. addData appends to the list and
 * cleanData empties it, and both call notifyDataSetChanged so the RecyclerView redraws every row.
 */
package com.pelmevex.app277290.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The modules above a forum board's posts: one part per module, laid out one under another. */
public class ForumPlateTopDelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final RecyclerView.RecycledViewPool viewPool;
    private final VirtualLayoutManager layoutManager;
    /**
     * Row order is list order; addData keeps duplicates, so the same module added twice gets two
     * rows.
     */
    private final List<ModuleItemEntity> modules = new ArrayList<>();
    private final List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        this.context = context;
        this.viewPool = viewPool;
        this.layoutManager = layoutManager;
    }

    /**
     * Appends after any modules already shown; a null list makes addAll throw
     * NullPointerException.
     */
    public void addData(List<ModuleItemEntity> data) {
        modules.addAll(data);
        notifyDataSetChanged();
    }

    public void cleanData() {
        modules.clear();
        adapters.clear();
        notifyDataSetChanged();
    }

    /** The parts added so far. */
    public List<RecyclerView.Adapter<?>> getAdapters() {
        // A read-only view over the live list, not a copy, so a later cleanData also empties what
        // a caller already holds.
        return Collections.unmodifiableList(adapters);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets a bare FrameLayout with nothing inside; the anonymous subclass is needed
        // because RecyclerView.ViewHolder is abstract.
        View v = new FrameLayout(context);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The module rides on the row's view as its tag; when a recycled holder is bound again the
        // tag is replaced with the new position's module.
        holder.itemView.setTag(modules.get(position));
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }
}
