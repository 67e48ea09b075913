package com.pelmevex.app277290.activity.photo.adapter;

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
 * Another user's dating photos in a grid. The cover (the first) always shows; the others show only
 * when the profile is fully visible to the viewer (mask status 3), otherwise the locked picture.
 */
public class MakeFriAdapter extends RecyclerView.Adapter<MakeFriAdapter.PhotoHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private OnPhotoClickListener listener;

    public MakeFriAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /** Whether the photo at position shows (the cover always, the others when fully visible). */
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
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : Math.round(context.getResources().getDisplayMetrics().density * 110);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(2, 2, 2, 2);
        return new PhotoHolder(image);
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
