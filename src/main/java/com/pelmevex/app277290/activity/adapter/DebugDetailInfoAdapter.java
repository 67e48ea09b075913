/*
 * Binds DebugBean rows from an owned copy of the list. An empty title or content hides that view,
 * and copyable content becomes selectable. A non-empty copy text shows a button that puts that
 * text on the clipboard and shows a toast.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

/** The rows of one debug section: label, value, and a copy button where the row has copy text. */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.ViewHolder> {

    private final Context context;
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    /** Shows a copy of the list (later changes to it show after the next setData). */
    public void setData(List<DebugBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DebugBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label.
        holder.title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        holder.content.setText(bean.getContent());
        holder.content.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        // Whether the text is selectable follows isCopyable, which is separate from the copy
        // button.
        holder.content.setTextIsSelectable(bean.isCopyable());
        if (TextUtils.isEmpty(bean.getCopyText())) {
            holder.copy.setVisibility(View.GONE);
            // Clears any listener left on a reused holder whose earlier row had copy text.
            holder.copy.setOnClickListener(null);
        } else {
            holder.copy.setVisibility(View.VISIBLE);
            holder.copy.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The title becomes the clip label. The copy text, not the displayed content, is
                // what gets copied.
                cm.setPrimaryClip(ClipData.newPlainText(bean.getTitle(), bean.getCopyText()));
                Toast.makeText(context, R.string.screens_debug_copied, Toast.LENGTH_SHORT).show();
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final Button copy;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_debug_title);
            content = itemView.findViewById(R.id.tv_debug_content);
            copy = itemView.findViewById(R.id.btn_debug_copy);
        }
    }
}
