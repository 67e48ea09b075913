/*
 * Shows each setting item of a template as one grey TextView row with the text "key：value".
 * setData replaces the rows all at once. The rows take no clicks.
 */
package com.pelmevex.app277290.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The "label: value" lines of a service account's template push. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ServicePushTemplateEntity.SettingItem> data = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the adapter's own list. A null list throws at addAll.
     */
    public void setData(List<ServicePushTemplateEntity.SettingItem> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setTextColor(0xFF666666);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The text uses a full-width colon, and string concatenation turns a null key or value
        // into the text "null". For example, key "状态" with value null shows "状态：null".
        ServicePushTemplateEntity.SettingItem item = data.get(position);
        ((TextView) holder.itemView).setText(item.getKey() + "：" + item.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
