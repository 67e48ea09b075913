/*
 * Builds each video cell in code as a dark frame holding a cropped cover image, a title of up to
 * two lines at the top and a play-count label at the bottom start, then fills these views from the
 * caller's list. The cell's height comes from the parent's measured width when the parent has been
 * measured, and is a fixed 400 px otherwise. The holder keeps direct references to the three
 * views, so binding needs no lookups.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.util.List;

import image.ImageLoader;

/** The recommended videos as square cells: cover, title over it and the play count. */
public class VideoRecommendAdapter extends RecyclerView.Adapter<VideoRecommendAdapter.Holder> {

    private final Context context;
    private final List<ContentPayVideoInfo> videos;

    /**
     * The raw List is cast without a check, so its elements must be ContentPayVideoInfo, or
     * binding fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public VideoRecommendAdapter(Context context, List videos) {
        this.context = context;
        // Kept by reference, so changes to the caller's list show only after a notify call.
        this.videos = (List<ContentPayVideoInfo>) videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A third of the parent's width, e.g. 1080 px gives 360; before the parent is measured the
        // fallback is MATCH_PARENT, which is -1.
        int side = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout cell = new FrameLayout(context);
        cell.setBackgroundColor(Color.DKGRAY);
        // The height is 4/3 of that side, e.g. 360 gives 480; the -1 fallback fails the side > 0
        // test and gives 400 px.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side > 0 ? side * 4 / 3 : 400));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setMaxLines(2);
        cell.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        TextView views = new TextView(context);
        views.setTextColor(Color.WHITE);
        cell.addView(views, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        return new Holder(cell, cover, title, views);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContentPayVideoInfo v = videos.get(position);
        holder.title.setText(v.getTitle());
        // Shows the count as returned, followed by the plays suffix.
        holder.views.setText(v.getView_num() + "次播放");
        ImageLoader.loadImage(holder.cover, v.getCover());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView views;

        Holder(FrameLayout cell, ImageView cover, TextView title, TextView views) {
            super(cell);
            this.cover = cover;
            this.title = title;
            this.views = views;
        }
    }
}
