/*
 * Starts the original-image download when the tap layout is pressed, holding one page's views so
 * the callback can update them.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app277290.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import download.Downloader;

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView progressText;
    public final RelativeLayout layout;
    public final PhotoImageView imageView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView progressText, RelativeLayout layout, PhotoImageView imageView) {
        this.adapter = adapter;
        this.entity = entity;
        this.progressText = progressText;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Only state 0 starts a download; setting 1 at once makes taps during a running or
        // finished download do nothing.
        if (entity.state == 0) {
            entity.state = 1;
            progressText.setText("0%");
            String path = adapter.getCachePath(entity.big_src);
            DownloadCallback callback = new DownloadCallback(this);
            // Registered so instantiateItem can hand a still-running download the views of a
            // rebuilt page.
            adapter.downloads.put(entity, callback);
            // Saves to the same cache path instantiateItem checks, so once the file exists the
            // page loads it directly.
            Downloader.INSTANCE.download(entity.big_src, path, callback);
        }
    }
}
