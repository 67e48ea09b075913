/*
 * Pages a list of selected images, one PhotoImageView per page built from each item's path. A tap
 * on a page is reported to the OnPageTapListener with that page's position. Returning
 * POSITION_NONE from getItemPosition makes the pager drop and rebuild every page on
 * notifyDataSetChanged, so changes to items show up.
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
import com.pelmevex.app277290.entity.photo.SelectImageEntity;
import com.pelmevex.app277290.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

import imagelistener.OnTapListener;

public class PreviewPhotoAdapter extends PagerAdapter {
    public List<SelectImageEntity> items;
    public Context context;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    public OnPageTapListener listener;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> items) {
        this.context = context;
        this.items = items;
        this.defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setListener(OnPageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        // The image view is made in code, with no layout inflated.
        PhotoImageView photoImageView = new PhotoImageView(container.getContext());
        photoImageView.setImagePath(items.get(position).getPath());

        photoImageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    // The position is the one the page was built at; after a rebuild, the new page
                    // carries its new position.
                    listener.onPageTap(position);
                }
            }
        });

        // If adding the view throws, the trace is printed and the view is still returned to the
        // pager.
        try {
            container.addView(photoImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoImageView;
    }

    /**
     * Implemented by the screen to react to a page tap; set with setListener, and taps before that
     * are ignored.
     */
    public interface OnPageTapListener {
        void onPageTap(int position);
    }
}
