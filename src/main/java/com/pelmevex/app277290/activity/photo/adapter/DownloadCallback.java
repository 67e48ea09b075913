/*
 * Reports the progress of one original-image download into the page held by its
 * DownloadClickListener. Percent text goes on the entity and the label. At 100 the entity is
 * marked done (state 2) and the layout is hidden a second later. Success hands the saved path to
 * OnDownloadSuccessRunnable. Failure puts state back to 0 so a tap can start again.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import download.DownloadListener;

public class DownloadCallback implements DownloadListener {
    /** The listener of the page shown now; a page made again while downloading takes its place. */
    public DownloadClickListener clickListener;

    public DownloadCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        // Reaching 100 already counts as done, before onSuccess delivers the file.
        if (progress == 100) {
            clickListener.entity.state = 2;
            clickListener.progressText.setText("已完成");
            ThreadUtil.getInstance().postDelayed(new HideViewRunnable(this), 1000L);
        } else {
            // Kept on the entity as text, e.g. 42 becomes "42%", so a page built anew mid-download
            // can show it.
            String text = progress + "%";
            clickListener.entity.progress = text;
            clickListener.progressText.setText(text);
        }
    }

    @Override
    public void onSuccess(@NonNull String path) {
        ThreadUtil.getInstance().post(new OnDownloadSuccessRunnable(this, path));
    }

    @Override
    public void onFailure(@NonNull String message) {
        LogUtils.error("PicDownloader............." + message);
        clickListener.entity.state = 0;
        clickListener.progressText.setText("下载失败");
        ThreadUtil.getInstance().post(new NoopRunnable(this));
    }
}
