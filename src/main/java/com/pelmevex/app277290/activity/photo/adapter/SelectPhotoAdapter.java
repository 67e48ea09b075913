/*
 * Pages a list of image paths, building one PhotoImageView per page in instantiateItem. A tap is
 * reported to the OnPageTapListener with the page's position. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged makes the pager rebuild every page from the current
 * paths.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

import imagelistener.OnTapListener;

public class SelectPhotoAdapter extends PagerAdapter {
    public List<String> paths;
    public Context context;
    public Activity activity;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    public OnPageTapListener listener;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        // Both drawables are loaded once here from the context.
        this.defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setListener(OnPageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        // Built with the adapter's context rather than the container's.
        PhotoImageView photoImageView = new PhotoImageView(context);
        photoImageView.setImagePath(paths.get(position));
        photoImageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    // Taps are dropped while no listener is set.
                    listener.onPageTap(position);
                }
            }
        });
        // The view is returned as its own key, which isViewFromObject compares by identity and
        // destroyItem removes.
        container.addView(photoImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoImageView;
    }

    /**
     * Set with setListener; receives the position the tapped page was built at.
     */
    public interface OnPageTapListener {
        void onPageTap(int position);
    }
}
