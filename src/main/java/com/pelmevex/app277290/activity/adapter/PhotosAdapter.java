/*
 * Shows square photo tiles, each a quarter of the given screen width, backed by the caller's own
 * photos list. An entry whose url is CONST_ADD is drawn as the add tile with no image. Any other
 * entry loads its local file when one is set, and its url otherwise. Deleting an entry removes it
 * from that shared list, puts an add tile back at index 0 if none sits there, refreshes the grid
 * and then posts an event about the removed photo.
 */
package com.pelmevex.app277290.activity.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

import event.ItemSelectEvent;
import image.ImageLoader;

/**
 * The photo strip of the dating profile editor. The "add" tile (url "ADD", as the editor names it) opens the picker (the
 * screen handles its tap); any other photo has a delete mark, which removes it and posts an
 * ItemSelectEvent of type 11 (content: its id, path: its local file).
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoHolder> {
    public static final String CONST_ADD = "ADD";

    /**
     * Layout used for every tile of either kind; it needs the four views that PhotoHolder looks
     * up.
     */
    private final int layoutId;
    private final int itemSize;
    private final List<PhotoInfoEntity> photos;
    private final Handler handler;

    public PhotosAdapter(int layoutId, int screenWidth, List<PhotoInfoEntity> photos, Handler handler) {
        this.layoutId = layoutId;
        // Integer division, e.g. a 1080 px width gives 270 px tiles.
        this.itemSize = screenWidth / 4;
        // Kept by reference, so deletions here change the caller's list too.
        this.photos = photos;
        this.handler = handler;
    }

    /** The photos of the strip without the add tile. */
    public List<PhotoInfoEntity> getPhotoList() {
        // Builds a new list, so changing the result leaves the strip alone.
        List<PhotoInfoEntity> list = new ArrayList<>();
        for (PhotoInfoEntity p : photos) {
            if (!CONST_ADD.equals(p.getUrl())) list.add(p);
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The inflated layout's own size is overridden so every tile is square.
        view.getLayoutParams().width = itemSize;
        view.getLayoutParams().height = itemSize;
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        final PhotoInfoEntity photo = photos.get(position);
        boolean add = CONST_ADD.equals(photo.getUrl());
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        // The review label shows only for a real photo of type 1 whose status is not 1; status 2
        // reads as rejected, and any other status reads as under review.
        holder.status.setVisibility(!add && photo.getType() == 1 && photo.getStatus() != 1 ? View.VISIBLE : View.GONE);
        holder.status.setText(photo.getStatus() == 2 ? "未通过" : "审核中");
        if (add) {
            holder.image.setImageDrawable(null);
        } else {
            // A non-empty local path wins over the url, so the local file is shown whenever one is
            // set.
            String url = photo.getLoaclUrl() != null && !photo.getLoaclUrl().isEmpty() ? photo.getLoaclUrl() : photo.getUrl();
            ImageLoader.loadImage(holder.image, url);
        }
        holder.delete.setOnClickListener(v -> {
            // The position is read and checked at tap time, since earlier deletions may have
            // shifted this tile or dropped it.
            int index = holder.getAdapterPosition();
            if (index < 0 || index >= photos.size()) return;
            PhotoInfoEntity removed = photos.remove(index);
            // Only index 0 is checked for the add tile; if none is there, a new one is inserted at
            // the front.
            boolean hasAdd = !photos.isEmpty() && CONST_ADD.equals(photos.get(0).getUrl());
            if (!hasAdd) {
                PhotoInfoEntity tile = new PhotoInfoEntity();
                tile.setUrl(CONST_ADD);
                photos.add(0, tile);
            }
            // A full refresh is used because both a removal and an insertion may have happened.
            notifyDataSetChanged();
            ItemSelectEvent event = new ItemSelectEvent();
            event.setType(11);
            // The event carries the removed photo's id as text and its local path, which may be
            // null.
            event.setContent(String.valueOf(removed.getId()));
            event.setPath(removed.getLoaclUrl());
            EventBusProvider.INSTANCE.post(event);
        });
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final ImageView delete;
        final TextView status;

        PhotoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            add = itemView.findViewById(R.id.tv_add_photo);
            delete = itemView.findViewById(R.id.iv_delete_photo);
            status = itemView.findViewById(R.id.tv_photo_status);
        }
    }
}
