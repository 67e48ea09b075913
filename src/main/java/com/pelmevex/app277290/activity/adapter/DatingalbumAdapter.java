/*
 * Grid over the caller's list. isShown decides whether a cell loads its photo or a lock icon. When
 * canSelect is set, a tap on a shown cell toggles the single mark. Every tap on a shown cell
 * reports the photo and its new selected state through onClick. After construction, only taps
 * change the mark.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dating album grid. One's own album, or one fully visible, shows every photo; otherwise only
 * the first, the rest locked. In select mode one photo at a time is marked (selectedIndex first).
 */
public class DatingalbumAdapter extends RecyclerView.Adapter<DatingalbumAdapter.AlbumHolder> {
    private final boolean isMySelf;
    private final boolean isAllVisible;
    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private final boolean canSelect;
    /**
     * Adapter position of the marked photo, or -1 for none. It starts as selectedIndex.
     */
    private int selected;
    private final Function2<PhotoInfoEntity, Boolean, Unit> onClick;

    public DatingalbumAdapter(boolean isMySelf, boolean isAllVisible, Context context, List<PhotoInfoEntity> photos,
                              boolean canSelect, int selectedIndex, Function2<PhotoInfoEntity, Boolean, Unit> onClick) {
        this.isMySelf = isMySelf;
        this.isAllVisible = isAllVisible;
        this.context = context;
        this.photos = photos;
        this.canSelect = canSelect;
        this.selected = selectedIndex;
        this.onClick = onClick;
    }

    /** Whether the photo at position shows to the viewer. */
    public boolean isShown(int position) {
        // Unless the album is the viewer's own or fully visible, only position 0 shows.
        return isMySelf || isAllVisible || position == 0;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Each cell is a third of the parent's width, e.g. 1080px gives 360px cells. Before the
        // parent is measured its width is 0, so the size falls back to 110dp, e.g. 330px at
        // density 3.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : Math.round(context.getResources().getDisplayMetrics().density * 110);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AlbumHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        ImageView image = (ImageView) holder.itemView;
        if (isShown(position)) {
            ImageLoader.loadImage(image, photo.getUrl());
        } else {
            image.setImageResource(R.mipmap.icon_photo_locked);
        }
        // The marked cell gets 6px padding over a pink background, which frames it; other cells
        // get 2px and a transparent background. Both are set on every bind because holders are
        // reused.
        int pad = canSelect && position == selected ? 6 : 2;
        image.setPadding(pad, pad, pad, pad);
        image.setBackgroundColor(canSelect && position == selected ? Color.parseColor("#FF889B") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Ignores taps while a row has no position (-1) and taps on locked cells, so locked
            // photos never reach onClick.
            if (index < 0 || !isShown(index)) return;
            boolean select = false;
            if (canSelect) {
                int old = selected;
                // Tapping the marked cell clears the mark, and tapping another cell moves it. For
                // example, with selected 2, tapping 5 sets selected to 5 and select to true and
                // rebinds rows 2 and 5. Tapping 5 again sets selected to -1 and select to false.
                selected = old == index ? -1 : index;
                select = selected == index;
                if (old >= 0) notifyItemChanged(old);
                notifyItemChanged(index);
            }
            // Without canSelect the photo is still reported, with select false.
            onClick.invoke(photos.get(index), select);
        });
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        AlbumHolder(View itemView) {
            super(itemView);
        }
    }
}
