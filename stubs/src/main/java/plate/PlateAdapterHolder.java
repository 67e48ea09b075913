// Stand-in for the maker's forum library: the top adapter of a forum board and its parts.
package plate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PlateAdapterHolder {
    private final RecyclerView.Adapter<?> adapter;
    private final List<? extends RecyclerView.Adapter<?>> adapters;

    public PlateAdapterHolder(RecyclerView.Adapter<?> adapter, List<? extends RecyclerView.Adapter<?>> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }

    public RecyclerView.Adapter<?> getAdapter() { return adapter; }
    public List<? extends RecyclerView.Adapter<?>> getAdapters() { return adapters; }
}
