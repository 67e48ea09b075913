// Stand-in for the maker's forum library: makes the top adapter of a forum board through the app.
package plate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public final class PlateAdapterProvider {

    public interface Factory {
        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> data);

        void cleanData(RecyclerView.Adapter<?> adapter);

        PlateAdapterHolder create(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager);
    }

    public static final PlateAdapterProvider INSTANCE = new PlateAdapterProvider();

    private Factory factory;

    private PlateAdapterProvider() {
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    private Factory factory() {
        if (factory == null) throw new IllegalStateException("PlateAdapterProvider.setFactory has not run");
        return factory;
    }

    public PlateAdapterHolder create(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        return factory().create(context, viewPool, layoutManager);
    }

    public void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> data) {
        factory().addData(adapter, data);
    }

    public void cleanData(RecyclerView.Adapter<?> adapter) {
        factory().cleanData(adapter);
    }
}
