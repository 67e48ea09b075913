/*
 * Shows the selected images as a strip of square thumbnails, with a border on the item at
 * selectedPosition and a cover over items not chosen. Clicks report the item's position to
 * OnItemClickListener. setSelectedPosition and setItems redraw the whole list with
 * notifyDataSetChanged.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.photo.SelectImageEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

import config.AppConfig;

/**
 * 预览图片底部adapter
 */
public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.ItemViewHolder> {
    public Context context;
    public List<SelectImageEntity> items;
    /**
     * Starts at 0, so the first item is bordered until set.
     */
    public int selectedPosition;
    public OnItemClickListener listener;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> data) {
        super();
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and binding have a list to
        // read.
        if (data != null) {
            this.items = data;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        final String url = items.get(position).getPath();

        // Each bind sets both visibilities, since recycled holders keep the state of their last
        // item.
        if (selectedPosition == position) {
            holder.borderView.setVisibility(View.VISIBLE);
        } else {
            holder.borderView.setVisibility(View.GONE);
        }
        // Items not chosen get the cover drawn from shape_previewphoto_adapter_item.
        if (!items.get(position).isChoose()) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Thumbnails load at 200 by 200, with pictures_no as placeholder and on error.
        ImageLoader.INSTANCE.displayImage(holder.image, items.get(position).getPath(),
                ImageOptions.Companion.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).size(200, 200).build());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bound position is captured; a change in items is redrawn through
                    // notifyDataSetChanged, which binds again.
                    listener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View topView;
        public View borderView;

        public ItemViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.simpleDraweeView);
            topView = convertView.findViewById(R.id.view_top);
            borderView = convertView.findViewById(R.id.view_biankuang);
            // All three views share one params object, sized to 0.144 of the screen width: on a
            // 1080-pixel screen, 0.144 × 1080 = 155.52, cut to 155 pixels square.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            layoutParams.height = layoutParams.width = (int) (0.144 * AppConfig.screenWidth);
            image.setLayoutParams(layoutParams);
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);
        }

    }

    public void setItems(List<SelectImageEntity> items) {
        // A null list is ignored and the current items are kept.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws every item so the old border goes and the new one appears.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
