/*
 * Shows a chat group's avatar, name, description and QR code, all taken from the launching Intent,
 * and lets the user save or share a snapshot of the QR area. Glide loads the QR image and sets
 * qrReady on success; until then the save and share clicks only show a "loading" snackbar. Both
 * actions write qrCodeLayout's drawing cache to a JPEG named with the current milliseconds, then
 * hand that path to ImageSaveUtil.saveImage. savedFilePath keeps the last path reported by a
 * successful save so that sharing can reuse it instead of rendering again.
 */
package com.pelmevex.app277290.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.RouteUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import image.ImageLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;

import ld.FileUtil;

import com.bumptech.glide.request.target.Target;

import image.BitmapUtil;

import config.AppConfig;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout qrCodeLayout;
    public ImageView qrCodeImage;
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrcodeUrl;
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Set only in Glide's onResourceReady and never reset, so a failed QR load leaves both buttons
     * refusing for the life of the activity.
     */
    public boolean qrReady = false;
    /**
     * Empty means no snapshot has been saved yet; either a save or a share success fills it, so a
     * share after a save sends the gallery copy.
     */
    public String savedFilePath = "";

    public void back(View view) {
        finish();
    }

    @Override
    public void finish() {
        // back, onBackPressed and the system all close through this override, so each of these
        // exits passes the cache directory, where share snapshots are written, to
        // FileUtil.deleteFile first.
        FileUtil.deleteFile(new File(AppConfig.CACHE_PATH));
        super.finish();
    }

    /**
     * 初始化布局
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields by
        // looking the ids up in the window's decor view.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Drops the toolbar's default start and end insets so its custom content can reach both
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Any extra may be null; initView skips the avatar or QR load when its extra is absent,
        // while a null name or description just shows empty text.
        groupAvatar = this.getIntent().getStringExtra("group_avatar");
        groupName = this.getIntent().getStringExtra("group_name");
        groupDesc = this.getIntent().getStringExtra("group_desc");
        qrcodeUrl = this.getIntent().getStringExtra("qrcode_url");

        // Runs after the extras are read, because initView decides what to load from them.
        initView();
    }

    /**
     * 设置主题色
     */
    @Override
    public void setAppTheme() {

    }


    /**
     * 初始化view
     */
    public final void initView() {
        // These two views have no @BindView field, so they are looked up by id here.
        qrCodeImage = (ImageView) findViewById(R.id.sdv_qrcode);
        qrCodeLayout = (RelativeLayout) findViewById(R.id.rl_qr_code);
        if (groupAvatar != null) {
            ImageLoader.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrcodeUrl != null) {
            // The placeholder and the error image are the same grey colour. The listener returns
            // false in both callbacks so Glide still displays the result itself.
            Glide.with(qrCodeImage)
                    .load(Uri.parse(qrcodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrReady = true;
                            return false;
                        }
                    })
                    .into(qrCodeImage);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    /**
     * 将二维码区域截图保存到指定路径
     */
    public final String saveQrCodeImage(String savePath) {
        // Shows tvHello and hides the button row, so the saved image carries the greeting instead
        // of the Save and Share buttons.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // The cache is built after the visibility swap and saved before it is undone. The caller
        // therefore gets the altered view in the file, while the screen ends up unchanged.
        qrCodeLayout.buildDrawingCache();
        BitmapUtil.saveBitmap(qrCodeLayout.getDrawingCache(), new File(savePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        // Returns its argument unchanged; both callers ignore the result.
        return savePath;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_save:
                if (qrReady) {
                    // With a time of 1234 ms the file becomes SAVE_PATH + "QR_CODE1234.jpg", so
                    // repeated saves never overwrite each other.
                    String savePath = AppConfig.SAVE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory must exist before the snapshot is written into it.
                    FileUtil.makeDirs(AppConfig.SAVE_PATH);
                    saveQrCodeImage(savePath);
                    // The path given to onSuccess may differ from savePath; that returned path is
                    // the one stored and opened by the "查看" action.
                    ImageSaveUtil.saveImage(savePath, new ImageSaveUtil.SaveCallback() {
                        @Override
                        public void onSuccess(String path) {
                            savedFilePath = path;
                            // A duration of 0 is Snackbar.LENGTH_LONG, giving the user time to tap
                            // the action.
                            Snackbar.make(qrCodeLayout, "保存成功", 0).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RouteUtil.openFile(mContext, path);
                                }
                            }).show();
                        }

                        @Override
                        public void onError(String message) {
                            showToast(message);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_share:
                if (qrReady) {
                    // The first share renders into the cache directory; later shares skip
                    // rendering and reuse savedFilePath.
                    if (StringUtils.isEmpty(savedFilePath)) {
                        FileUtil.makeDirs(AppConfig.CACHE_PATH);
                        String savePath = AppConfig.CACHE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCodeImage(savePath);
                        ImageSaveUtil.saveImage(savePath, new ImageSaveUtil.SaveCallback() {
                            @Override
                            public void onSuccess(String path) {
                                savedFilePath = path;
                                Uri imageUri = Uri.fromFile(new File(path));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                startActivity(Intent.createChooser(shareIntent, "分享群二维码"));
                            }

                            @Override
                            public void onError(String message) {
                                showToast(message);
                            }
                        });
                    } else {
                        // Same share intent as the callback branch, but pointed at the path
                        // already stored.
                        Uri imageUri = Uri.fromFile(new File(savedFilePath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(shareIntent, "分享群二维码"));
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the drawing-cache bitmap only if a save or share built one; qrCodeLayout is
        // assumed set by initView.
        if (qrCodeLayout.getDrawingCache() != null)
            qrCodeLayout.getDrawingCache().recycle();
    }
}
