package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;

/**
 * A row of dating photos. A photo the viewer may not see (mask status other than 3, after the
 * first) or an empty slot shows the locked picture.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    protected final Context context;
    private final List<PhotoInfoEntity> photos;
    private OnPhotoClickListener listener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /** Whether the photo at position shows (the first always does, the rest when fully visible). */
    public static boolean isVisible(PhotoInfoEntity photo, int position) {
        return photo.getUrl() != null && !photo.getUrl().isEmpty() && (position == 0 || photo.getMaskStatus() == 3);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        sizeItem(image, parent);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(image);
    }

    /** An 80dp square with a tenth of it as the gap on the right (a row). */
    protected void sizeItem(ImageView image, ViewGroup parent) {
        int size = Math.round(context.getResources().getDisplayMetrics().density * 80);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 10;
        image.setLayoutParams(lp);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        ImageView image = (ImageView) holder.itemView;
        if (isVisible(photo, position)) {
            ImageLoader.loadImage(image, photo.getUrl());
        } else {
            image.setImageResource(R.mipmap.icon_photo_locked);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onPhotoClick(holder.getAdapterPosition());
        });
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(View itemView) {
            super(itemView);
        }
    }
}
