/*
 * Lets the user crop an image whose path arrives in the "path" intent extra, then writes the
 * result to a file chosen by other intent extras. onCreate starts requestStoragePermission. Once
 * both media-read permissions are granted, the image is decoded against the screen size into
 * croppedBitmap and handed to mClipImageLayout. The OK button calls saveCroppedImage, which
 * replaces croppedBitmap with the clipped region, writes it and sets RESULT_OK before the activity
 * finishes. The close button finishes without setting a result. croppedBitmap is shared by
 * loading, saving and onDestroy, which drops it.
 */
package com.pelmevex.app277290.activity.My;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.view.ClipImageLayout;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.PermissionUtil;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;

import java.io.File;
import java.util.List;

import image.BitmapUtil;
import util.UrlHelper;

import permission.PermissionCallback;
import permission.PermissionRequester;

import dialog.ProgressDialogUtil;

import picture.ImageFileUtil;

import ld.FileUtil;

import config.AppConfig;

/**
 * 裁切图片
 */
public class CropImageActivity extends BaseActivity {

    /**
     * Holds the decoded source image after loading; after OK it holds the clipped bitmap that gets
     * written out, and onDestroy sets it to null.
     */
    public Bitmap croppedBitmap;

    /**
     * Filled by ButterKnife.bind in init; the permission callbacks and saveCroppedImage
     * dereference it, so they need the binding in place.
     */
    @BindView(R.id.id_clipImageLayout) ClipImageLayout mClipImageLayout;

    /**
     * File.mkdir creates only the last path element, so nothing is made when a parent directory is
     * missing; any exception is swallowed and no result is reported to the caller.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;

        try {
            file = new File(filePath);
            if (!file.exists())
                file.mkdir();
        } catch (Exception e) {
        }
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        // Binding assigns mClipImageLayout and routes clicks on btn_ok and rl_finish to onClick
        // through CropImageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission flow starts on every creation, and the image appears only when the grant
        // callback fires.
        requestStoragePermission();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; the bitmap is not recycled here.
        croppedBitmap = null;
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * 加载或请求存储权限
     */
    public final void requestStoragePermission() {
        // Takes one of two paths. If PermissionUtil reports storage permission, READ_MEDIA_IMAGES
        // and READ_MEDIA_VIDEO are requested directly; otherwise an explanatory dialog is shown
        // first and the request waits for its confirm button. Both paths use identical callbacks,
        // so a change to one must be mirrored in the other.
        if (PermissionUtil.hasStoragePermission(CropImageActivity.this)) {
            PermissionRequester.with(CropImageActivity.this)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    .request(new PermissionCallback() {
                @Override public void onDenied(List<String> permissions, boolean allDenied) {
                    if (allDenied) {
                        // When every requested permission is denied, the user gets the settings
                        // rationale dialog; a partial denial only shows the no-permission toast.
                        showStorageRationale();
                    } else {
                        //不同意
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作",
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override public void onGranted(List<String> permissions, boolean allGranted) {
                    // The image loads only when every requested permission is granted; a partial
                    // grant gets the same toast as a denial and leaves the crop view empty.
                    if (allGranted) {
                        //同意
                        String path = getIntent().getStringExtra("path");
                        ImageFileUtil.checkImage(mContext, path);

                        final ProgressDialog dialog = ProgressDialogUtil.create(CropImageActivity.this);
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setMessage("正在加载图片");
                        dialog.show();
                        // Screen width and height are passed as the decode size, and the decoded
                        // bitmap is stored before it is handed to the crop view.
                        croppedBitmap =
                                UrlHelper.decodeBitmap(path, DensityUtil.getScreenWidth(CropImageActivity.this),
                                        DensityUtil.getScreenHeight(CropImageActivity.this));

                        mClipImageLayout.setImageBitmap(croppedBitmap);
                        dialog.dismiss();
                    } else {
                        //拒绝
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            //未获得存储权限，先给出提示窗口
            StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(CropImageActivity.this);
            // Cancel only closes this dialog, so the activity stays open with no image loaded;
            // confirm closes it and then issues the system request.
            storagePermissionDialog.show();
            storagePermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storagePermissionDialog.dismiss();
                }
            });
            storagePermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storagePermissionDialog.dismiss();
                    // Same permissions and the same callback logic as the branch above.
                    PermissionRequester.with(CropImageActivity.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO)
                            .request(new PermissionCallback() {
                        @Override public void onDenied(List<String> permissions, boolean allDenied) {
                            if (allDenied) {
                                showStorageRationale();
                            } else {
                                //不同意
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                //同意
                                String path = getIntent().getStringExtra("path");
                                ImageFileUtil.checkImage(mContext, path);

                                final ProgressDialog dialog =
                                        ProgressDialogUtil.create(CropImageActivity.this);
                                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                dialog.setMessage("正在加载图片");
                                dialog.show();
                                croppedBitmap = UrlHelper.decodeBitmap(path, DensityUtil.getScreenWidth(CropImageActivity.this),
                                        DensityUtil.getScreenHeight(CropImageActivity.this));

                                mClipImageLayout.setImageBitmap(croppedBitmap);
                                dialog.dismiss();
                            } else {
                                //拒绝
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * OK saves first and then finishes, while close finishes without calling setResult, so the
     * caller gets the default canceled result.
     */
    @OnClick({ R.id.btn_ok, R.id.rl_finish }) public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_finish:
                //点击关闭按钮
                finish();
                break;
            case R.id.btn_ok:
                //剪切图片，并返回
                saveCroppedImage();
                // finish runs even when nothing was written; in that case RESULT_OK was never set,
                // so the caller sees the canceled result.
                finish();
                break;
        }
    }

    //保存剪切完的图片
    public final void saveCroppedImage() {

        // The spinner is dismissed after both the success path and the caught-failure path; an
        // exception thrown by clip itself skips the dismiss.
        final ProgressDialog dialog = ProgressDialogUtil.create(CropImageActivity.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在裁剪照片...");
        dialog.show();

        // When clip returns null, nothing is written and no result is set.
        croppedBitmap=mClipImageLayout.clip();
        if(croppedBitmap != null) {
            try {
                //获取裁切头像的界面传过来的值,确定裁切后的头像新的存储路径，文件名
                boolean isZxing = getIntent().getBooleanExtra("isZxing", false);
                String isPhoto = getIntent().getStringExtra("isPhoto");

                File file = null;

                // isZxing true wins over isPhoto. Otherwise "photo" gets a new timestamped path,
                // "livecover" a fixed cover path, and any other value, including null, the avatar
                // path. Example: isZxing false and isPhoto "photo" give IMAGE_DIR +
                // app_name_pinyin + separator + currentTimeMillis + ".jpg".
                if (isZxing) {
                    //裁切二维码头像
                    file = new File(AppConfig.QR_CODE_IMAGE_PATH);
                } else if ("photo".equals(isPhoto)) {
                    //发布照片时裁切
                    //获取当前系统时间
                    AppConfig.PHOTO_PATH =
                            AppConfig.IMAGE_DIR + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator + System.currentTimeMillis() + ".jpg";
                    // PHOTO_PATH is a static field reassigned on each photo crop, so it holds only
                    // the most recent path.
                    file = new File(AppConfig.PHOTO_PATH);
                    // The directory created is app_name_pinyin nested twice under IMAGE_DIR.
                    FileUtil.createDir(AppConfig.IMAGE_DIR + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin));
                } else if ("livecover".equals(isPhoto)) {
                    file = new File(AppConfig.LIVE_COVER_PATH);
                } else {
                    //将用户头像保存至自己的路径
                    file = new File(AppConfig.AVATAR_PATH);
                    // getCanonicalPath can throw IOException, which lands in the outer catch and
                    // shows the failure toast.
                    file.getCanonicalPath();

                    // Creates a directory named app_name_pinyin inside the avatar file's parent
                    // directory.
                    FileUtil.createDir(file.getParent() + File.separator + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin));
                }
                new StringBuilder().append("isZxing:")
                        .append(isZxing)
                        .append("file:")
                        .append(file.getAbsolutePath());

                // A missing path is first created by mkdirs, and the exists check that follows
                // then deletes it; an existing file is deleted as well. createNewFile runs only
                // when the path still doesn't exist after mkdirs. Errors in this block are
                // swallowed and saving continues.
                try {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    } else {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    new StringBuilder().append("file").append(e.toString());
                }

                new StringBuilder().append("file:").append(file.getAbsolutePath());
                BitmapUtil.saveBitmap(croppedBitmap, file, 90, true);
                // Reached only if saveBitmap returned without throwing.
                setResult(RESULT_OK);
            } catch (Exception e) {        //文件存储失败
                e.printStackTrace();
                e.toString();
                // getMessage can be null, and string concatenation then shows the text "null"
                // after the failure prefix.
                Toast.makeText(CropImageActivity.this, "裁剪图片失败" + e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
        dialog.dismiss();
    }

    /**
     * Used only when every requested permission was denied. setCancelable(false) blocks back and
     * outside taps, so the user must pick one of the two buttons. "去设置" opens the settings for the
     * two media permissions; "取消" shows the no-permission toast and leaves the activity open.
     */
    public final void showStorageRationale() {
        AlertDialog alertDialog =
                new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle).setMessage(
                        "上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                        .setCancelable(false)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PermissionRequester.openSettings(mContext,
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //不同意
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作",
                                        Toast.LENGTH_LONG).show();
                            }
                        })
                        .create();
        alertDialog.show();
    }
}
