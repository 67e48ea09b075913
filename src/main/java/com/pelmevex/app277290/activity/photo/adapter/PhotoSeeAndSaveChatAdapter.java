/*
 * Pages a list of photos for preview, each page showing the small image and, when a distinct large
 * image exists, a tap layout to fetch it. If the large image is already cached under getCachePath,
 * it is shown directly. Otherwise its size is queried over the network to label the layout, and a
 * tap starts a download through DownloadClickListener. The downloads map ties each entity to its
 * callback, so a page rebuilt during a download takes over the progress updates. entity.state (0
 * not fetched, 1 fetching, 2 done) lives on the entity, so it outlasts page rebuilds and picks the
 * label.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app277290.entity.QiNiuImageInfo;
import com.pelmevex.app277290.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import photoview.OnOutsidePhotoTapListener;

import java.io.File;
import java.util.List;

import crypto.CryptoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import imagelistener.OnFileReadyListener;
import imagelistener.OnTapListener;

import cache.PathConfig;

import api.ImageInfoService;

import network.RetrofitClient;

import format.FormatUtils;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public List<PhotoPreviewEntity> entities;
    public Activity activity;
    public LayoutInflater inflater;
    public PhotoSeeAndSaveChatActivity.ChatHandler handler;
    /** The running or last original-image download of each photo. */
    public final java.util.Map<PhotoPreviewEntity, DownloadCallback> downloads = new java.util.HashMap<>();

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> data, PhotoSeeAndSaveChatActivity.ChatHandler handler) {
        this.activity = activity;
        this.entities = data;
        this.handler = handler;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    /**
     * Names the cache file by the MD5 of the URL, so the same URL always maps to the same file. A
     * URL containing ".gif" or ".GIF", e.g. "a.GIF?x", gives md5 + ".gif"; any other, including
     * ".Gif", gives md5 + ".png".
     */
    public String getCachePath(String url) {
        String path = "";
        if (url.contains(".gif") || url.contains(".GIF")) {
            path = PathConfig.cacheDir + CryptoUtils.md5(url) + ".gif";
        } else {
            path = PathConfig.cacheDir + CryptoUtils.md5(url) + ".png";
        }
        return path;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PhotoPreviewEntity entity = entities.get(position);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView imageView =  view.findViewById(R.id.image);
        final RelativeLayout layout = view.findViewById(R.id.rl_orignal);
        final TextView stateText = view.findViewById(R.id.tv_state);

        // The long-press save option is attached only after the image file is ready.
        imageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String path) {
                LogUtils.debug("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new ProgressDialog2(ActivityUtils.getTopActivity()).download(entity.getDownLoadPic());
                    }
                });
            }
        });

        // The tap layout is offered only when big_src is non-empty and differs from src.
        if (!StringUtils.isEmpty(entity.big_src) && !entity.src.equals(entity.big_src)) {
            String path = getCachePath(entity.big_src);
            File file = new File(path);
            if (!file.exists()) {
                // Until the large image is fetched, the page shows src.
                imageView.setImagePath(entity.src);
                String url = entity.big_src;
                // Adds the image-info query to the URL: "a.jpg" becomes "a.jpg?imageInfo", and
                // "a.jpg?v=1", which already has a query, becomes "a.jpg?v=1|imageInfo".
                if (url.contains("?")) {
                    url = url + "|imageInfo";
                } else {
                    url = url + "?imageInfo";
                }
                RetrofitClient.getInstance().create(ImageInfoService.class).getInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable throwable) {
                        // On a failed request the layout still shows, just without a size.
                        layout.setVisibility(View.VISIBLE);
                        stateText.setText("查看原图");
                    }

                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        if (response.code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo info = response.body();
                            // State may have moved on if this page is rebuilt after a tap, so the
                            // label follows it: the size when not fetched, the stored percent
                            // while fetching, the completed text after.
                            if (entity.state == 0) {
                                stateText.setText("查看原图(" + FormatUtils.formatSize(info.size) + ")");
                            } else if (entity.state == 1) {
                                stateText.setText(entity.progress);
                            } else {
                                stateText.setText("已完成");
                            }
                        } else {
                            // Any non-200 code falls back to the label without a size.
                            layout.setVisibility(View.VISIBLE);
                            stateText.setText("查看原图");
                        }
                    }
                });
            } else {
                // The cached large image is shown, and no tap layout is needed.
                imageView.setImagePath(path);
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
            imageView.setImagePath(entity.src);
        }

        // Built for each page, so each page's views get their own listener.
        DownloadClickListener clickListener = new DownloadClickListener(this, entity, stateText, layout, imageView);
        layout.setOnClickListener(clickListener);
        // A download still running for a page made anew goes on with the new page's views.
        if (entity.state == 1 && downloads.get(entity) != null) {
            downloads.get(entity).clickListener = clickListener;
        }

        // taps on or outside the photo are forwarded to the activity as message 1203
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });
        imageView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView tappedView) {
                handler.sendEmptyMessage(1203);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
