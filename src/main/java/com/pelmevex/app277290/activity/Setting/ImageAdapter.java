/*
 * Adapter that shows one image per path string: convert loads the path into the row's iv_image and
 * attaches an ImageClickListener holding this adapter and that path. It keeps the owning activity
 * so the listener can reach the full path list.
 */
package com.pelmevex.app277290.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

import image.ImageLoader;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {
    public final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity activity, int id, List<String> imagePaths) {
        super(id, imagePaths);
        this.activity = activity;
    }

    public Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, final String s) {

        ImageView imageImg = helper.getView(R.id.iv_image);
        ImageLoader.INSTANCE.loadImage(imageImg, s);
        imageImg.setOnClickListener(new ImageClickListener(this, s));
    }
}
