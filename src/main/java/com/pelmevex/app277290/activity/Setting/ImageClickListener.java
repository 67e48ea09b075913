/*
 * Click handler that opens the full-screen viewer over every credential image, starting at the one
 * tapped.
 */
package com.pelmevex.app277290.activity.Setting;

import android.view.View;

import listener.NoDoubleClickListener;

import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageClickListener extends NoDoubleClickListener {
    public final ImageAdapter imageAdapter;
    public final String s;

    public ImageClickListener(ImageAdapter imageAdapter, String s) {
        this.imageAdapter = imageAdapter;
        this.s = s;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // indexOf returns the first match, so with paths [a, b, a] a tap on the third row opens at
        // index 0, while a tap on b in [a, b, c] opens at index 1 of 3.
        int index = this.imageAdapter.activity.imagePaths.indexOf(s);
        List<PhotoPreviewEntity> imgList = new ArrayList<>();
        for (int i = 0; i < imageAdapter.activity.imagePaths.size(); i++) {
            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
            photoPreviewEntity.src = imageAdapter.activity.imagePaths.get(i);
            imgList.add(photoPreviewEntity);
        }
        // An empty path list opens nothing.
        if (imgList.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(imageAdapter.getAdapterContext(), imgList, index, true);
        }
    }
}
