package com.pelmevex.app277290.activity.photo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.fragment.adapter.HorizontalPhotoAdapter;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * Another user's dating photos in a grid: the photo row's rules (the cover always shows, the others
 * only when fully visible, otherwise the locked picture) in cells a third of the grid wide.
 */
public class MakeFriAdapter extends HorizontalPhotoAdapter {

    public MakeFriAdapter(Context context, List<PhotoInfoEntity> photos) {
        super(context, photos);
    }

    /** A square a third of the grid wide (110dp before the grid is laid out), 2px apart. */
    @Override
    protected void sizeItem(ImageView image, ViewGroup parent) {
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : Math.round(context.getResources().getDisplayMetrics().density * 110);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(2, 2, 2, 2);
    }
}
