/*
 * Shows one chip per TypesBean, using the bean's select flag for both the selected state and the
 * text colour. A tap sets the flag on the tapped bean alone, rebinds every chip and passes that
 * bean's typeid to the callback. The beans belong to the caller, so the selection lives in them.
 */
package com.pelmevex.app277290.newforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.DataCallback;

/** The board's thread types as chips: tapping one selects it alone and hands its id to the callback. */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.Holder> {

    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_types_bean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TypesBean type = types.get(position);
        holder.name.setText(type.getTypename());
        holder.name.setSelected(type.isSelect());
        // The first colour is used for the selected chip and the second for all others.
        holder.name.setTextColor(type.isSelect() ? 0xFF2D8CF0 : 0xFF666666);
        holder.itemView.setOnClickListener(v -> {
            // Comparing by identity clears every other bean, so only one stays selected even when
            // two beans hold the same id.
            for (TypesBean t : types) t.setSelect(t == type);
            notifyDataSetChanged();
            // The callback runs after the refresh, and runs again when the selected chip is tapped
            // a second time.
            callback.getData(type.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * The holder finds the name view once so that binding does not look it up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
