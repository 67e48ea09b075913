/*
 * Shows names from an owned copy as padded text rows built in code, and passes the tapped name to
 * onPick.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Suggested dating nicknames; a tap hands the name to the screen. */
public class EditDatingNameAdapter extends RecyclerView.Adapter<EditDatingNameAdapter.NameHolder> {
    private final Context context;
    private final Function1<String, Unit> onPick;
    private final List<String> names = new ArrayList<>();

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onPick) {
        this.context = context;
        this.onPick = onPick;
    }

    public void setData(List<String> data) {
        names.clear();
        if (data != null) names.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // The padding is 8dp on the sides and half that on top and bottom. For example, density
        // 2.75 gives 22px on the sides and 11px on top and bottom.
        int pad = Math.round(context.getResources().getDisplayMetrics().density * 8);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        return new NameHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull NameHolder holder, int position) {
        // The name is captured at bind time. A reused holder is bound again with a new listener,
        // so the name passed to onPick matches the text shown.
        final String name = names.get(position);
        ((TextView) holder.itemView).setText(name);
        holder.itemView.setOnClickListener(v -> onPick.invoke(name));
    }

    static class NameHolder extends RecyclerView.ViewHolder {
        NameHolder(View itemView) {
            super(itemView);
        }
    }
}
