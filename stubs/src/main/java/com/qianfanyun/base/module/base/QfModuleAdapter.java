// Stand-in for the maker's info-flow module library: one module (a run of rows) of a delegate adapter.
package com.qianfanyun.base.module.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * A module shows its data as {@link #getItemCount()} rows inside a
 * {@link com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter}; positions handed to it are
 * its own (0 = its first row), offsetTotal is where its first row sits in the whole list.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> {

    private RecyclerView.Adapter<?> host;
    private int line;

    public abstract int getItemCount();

    /** The list adapter this module is shown in (set by the delegate adapter). */
    public void attach(RecyclerView.Adapter<?> host) {
        this.host = host;
    }

    /** Redraws the list this module is shown in. */
    public void notifyDataSetChanged() {
        if (host != null) host.notifyDataSetChanged();
    }

    /** Whether a divider line follows the module (0: none). */
    public QfModuleAdapter<T, VH> setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    /** How this module's rows are laid out: one under another unless a module says otherwise. */
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract T getModuleData();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindModuleViewHolder(VH holder, int position, int offsetTotal);
}
