/*
 * Builds each page in code: an image filling the page, plus a bottom-end label when showMenu is
 * set. Clicks pass 1 or 0 to the action callback, and the hosting screen acts on that value.
 * setData copies the given list, so later changes to the caller's list do not show until it is set
 * again.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dating photos full size, one per page. A tap closes the viewer (action 1); with the menu on, an
 * "all photos" link opens the album instead (action 0).
 */
public class DatingBigPhotoAdapter extends PagerAdapter {
    private final Context context;
    private final boolean showMenu;
    private final Function1<Integer, Unit> action;
    /**
     * Owned copy filled by setData; null input leaves it empty.
     */
    private final List<PhotoInfoEntity> photos = new ArrayList<>();

    public DatingBigPhotoAdapter(Context context, boolean showMenu, Function1<Integer, Unit> action) {
        this.context = context;
        this.showMenu = showMenu;
        this.action = action;
    }

    public void setData(List<PhotoInfoEntity> data) {
        photos.clear();
        if (data != null) photos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page FrameLayout itself is the key object, matching what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        PhotoInfoEntity photo = photos.get(position);
        // A null entry leaves the image blank, but the page is still built and can still be
        // tapped.
        if (photo != null) {
            // Prefers big_url; a null or empty big_url falls back to url.
            String url = photo.getBig_url() != null && !photo.getBig_url().isEmpty() ? photo.getBig_url() : photo.getUrl();
            ImageLoader.loadImage(image, url);
        }
        // The image fills the whole page, so a tap anywhere on it closes the viewer. The label,
        // added later, sits above the image and takes its own taps.
        image.setOnClickListener(v -> action.invoke(1));
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (showMenu) {
            TextView all = new TextView(context);
            all.setText("查看全部");
            all.setTextColor(0xFFFFFFFF);
            // The padding is in raw pixels, not dp.
            all.setPadding(24, 24, 24, 24);
            all.setOnClickListener(v -> action.invoke(0));
            page.addView(all, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        // The page must be added to the container here, because destroyItem removes this same
        // view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
