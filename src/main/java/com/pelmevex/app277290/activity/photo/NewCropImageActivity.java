/*
 * Crops the first image in ImagePicker's shared selection. onCreate starts a storage-permission
 * request, and only a full grant decodes that image at screen size into the ClipImageLayout. The
 * OK button clips the layout, writes the result as a JPEG under AppConfig.TEMP_IMAGE_DIR, stores
 * the path as the selected image's crop path and notifies the picker. A denial shows a toast, or,
 * when the system will no longer ask, an alert that leads to the app's settings.
 */
package com.pelmevex.app277290.activity.photo;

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
import com.wangjing.utilslibrary.DensityUtil;

import config.AppConfig;

import dialog.CustomProgressDialog;

import java.io.File;
import java.util.List;

import image.BitmapUtil;
import util.UrlHelper;

import permission.PermissionCallback;
import permission.PermissionRequest;

import picker.ImagePicker;

public class NewCropImageActivity extends BaseActivity {

    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    /**
     * Holds the decoded source image first, and saveCroppedImage replaces it with the clipped
     * result.
     */
    public Bitmap cropBitmap;

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestStoragePermission();
    }

    /**
     * Both branches end in the same request for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. The else
     * branch first shows an explanation dialog and asks only after confirm; cancel there only
     * dismisses it, so no image is loaded.
     */
    public final void requestStoragePermission() {
        if (PermissionUtil.hasStoragePermission(this)) {
            PermissionRequest.with(this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    // Once the user has chosen not to be asked again, the system shows no further
                    // prompt, so the only way forward is the settings alert.
                    if (doNotAskAgain) {
                        buildStoragePermissionAlert();
                    } else {
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant, where all is false, is handled like a denial.
                    if (all) {
                        // Needs at least one selected image in ImagePicker; otherwise get(0)
                        // throws.
                        String path = ImagePicker.getInstance().selectedImages.get(0).getPath();
                        CustomProgressDialog progressDialog = new CustomProgressDialog(NewCropImageActivity.this);
                        progressDialog.setProgressStyle(0);
                        progressDialog.setMessage("正在加载图片");
                        progressDialog.show();
                        // The screen width and height are passed as the target size for decoding.
                        // Decoding runs on the calling thread between show and dismiss of the
                        // progress dialog.
                        cropBitmap = UrlHelper.decodeBitmap(path, DensityUtil.getScreenWidth(NewCropImageActivity.this), DensityUtil.getScreenHeight(NewCropImageActivity.this));
                        mClipImageLayout.setImageBitmap(cropBitmap);
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Shown when PermissionUtil.hasStoragePermission returns false.
            StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(this);
            storagePermissionDialog.show();
            storagePermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    storagePermissionDialog.dismiss();
                }
            });
            storagePermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    storagePermissionDialog.dismiss();
                    PermissionRequest.with(NewCropImageActivity.this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                buildStoragePermissionAlert();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                String path = ImagePicker.getInstance().selectedImages.get(0).getPath();
                                CustomProgressDialog progressDialog = new CustomProgressDialog(NewCropImageActivity.this);
                                progressDialog.setProgressStyle(0);
                                progressDialog.setMessage("正在加载图片");
                                progressDialog.show();
                                cropBitmap = UrlHelper.decodeBitmap(path, DensityUtil.getScreenWidth(NewCropImageActivity.this), DensityUtil.getScreenHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(cropBitmap);
                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }
            });
        }
    }


    /**
     * Creates one directory level with mkdir, not mkdirs, so a missing parent leaves nothing
     * created. It does nothing if the path exists and swallows any exception.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View view) {
        // Shared handler for both views that the ViewBinding wires to onClick; the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.rl_finish: //取消
                this.finish();
                break;
            case R.id.btn_ok: //完成
                saveCroppedImage();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cropBitmap = null;
    }

    public final void saveCroppedImage() {
        // clip gives the bitmap cut from the layout; a null result goes to the failure toast
        // below.
        cropBitmap = mClipImageLayout.clip();
        if (cropBitmap != null) {
            try {
                // The name is the current time in milliseconds plus .jpg, for example
                // TEMP_IMAGE_DIR + "<millis>.jpg", so each save normally gets a new file.
                File file = new File(AppConfig.TEMP_IMAGE_DIR
                        + System.currentTimeMillis() + ".jpg");
                new StringBuilder().append("isZxing:file:").append(file.getAbsolutePath());
                try {
                    // mkdirs creates the missing parent directories and also a directory at the
                    // file's own path. That directory then exists, so the next check deletes it
                    // and leaves only the parents. createNewFile runs only when mkdirs created
                    // nothing.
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
                // Writes the clipped bitmap to the file at quality 90.
                BitmapUtil.saveBitmap(cropBitmap, file, 90, true);
                // The crop path must be set before notifyCropComplete, so the selected image
                // already carries it when the picker is notified.
                ImagePicker.getInstance().selectedImages.get(0).setCropPath(file.getAbsolutePath()); // 结果路径
                ImagePicker.getInstance().notifyCropComplete();
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append(e.toString());
                Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    public final void buildStoragePermissionAlert() {
        // The alert is not cancelable, so the user has to choose settings or cancel; cancel only
        // dismisses it and shows the no-permission toast.
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the settings for the same two permissions that were requested.
                        PermissionRequest.openSettings(NewCropImageActivity.this.mContext, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }).create().show();
    }
}
