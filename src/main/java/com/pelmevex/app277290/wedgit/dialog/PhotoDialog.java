/*
 * Lets a WebView page's file input be answered from the camera or the photo album, for either the
 * platform WebView or the X5 WebView. The page's client calls showFileChooser or
 * showTbsFileChooser to store the pending callback and choose cameraType from the accepted types,
 * then shows the dialog. A pick is turned into Uris in dispatchFiles and delivered to the callback
 * that matches the current WebView setting. Each stored callback is answered at most once and then
 * nulled. needToSetNull decides whether a dismissal answers null itself or leaves the answer to
 * the picker.
 */
package com.pelmevex.app277290.wedgit.dialog;

import settings.AppSettings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.DensityUtil;

import picker.ImagePicker;
import picker.PickResultListener;
import util.UriUtils;

import java.io.File;
import java.util.List;

public class PhotoDialog extends Dialog {

    @BindView(R.id.linear_cancel)
    LinearLayout linear_cancel;
    @BindView(R.id.relative_camera)
    RelativeLayout relative_camera;
    @BindView(R.id.relative_album)
    RelativeLayout relative_album;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * The two callbacks, the accept flags and cameraType below are set by the chooser methods and
     * read by the click handlers. Only the callback that matches AppSettings.isUseX5WebView at
     * that moment is answered.
     */
    public Context context;
    //webView的文件回调
    public ValueCallback<Uri[]> fileCallback;
    //腾讯浏览服务X5 SDK的WebView文件回调
    public com.tencent.smtt.sdk.ValueCallback<Uri[]> tencentFileCallback;

    /**
     * 是否接受图片,默认不接受
     */
    public boolean acceptImage = false;
    /**
     * 是否接受视频，默认不接受
     */
    public boolean acceptVideo = false;
    /**
     * 设置代表是否需要将回调置空
     */
    public boolean needToSetNull = true;

    /**
     * 根据webview文件上传需要判断是接受图片还是视频
     */
    public int cameraType;


    public PhotoDialog(@NonNull Context context) {
        // Views are inflated and bound during construction, so setLeftText and the chooser methods
        // can use tvLeft right away.
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public PhotoDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        // The window is centred and sized to 78% of the screen width; for example, a 1000 px
        // screen gives 780.0, which is cast to 780.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        double width = DensityUtil.getScreenWidth(context) * 0.78;
        dialogWindow.setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindListeners();
    }

    public final void bindListeners() {
        linear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel answers the callback itself, so the flag is cleared to keep the dismiss
                // listener from answering again.
                needToSetNull = false;


                if (AppSettings.getInstance().isUseX5WebView()) {
                    if (tencentFileCallback != null) {
                        tencentFileCallback.onReceiveValue(null);
                        tencentFileCallback = null;
                    }
                } else {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }
                }
                dismiss();
            }
        });

        relative_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed while the picker runs, so the flag is cleared first;
                // otherwise the dismiss listener would answer null and drop the pending callback
                // before the picker returns.
                needToSetNull = false;
                // Passes along the cameraType chosen by the chooser methods. The picker's cancel
                // callback sets the flag back to true and answers null, while a result goes
                // through dispatchFiles.
                ImagePicker.getInstance().setCameraType(cameraType).setOpenCamera(true).setCancelCallback(new ImagePicker.CancelCallback() {
                    @Override
                    public void cancel() {
                        needToSetNull = true;


                        if (AppSettings.getInstance().isUseX5WebView()) {
                            // needToSetNull was set to true just above, so in effect this checks
                            // only whether the callback is still present.
                            if (tencentFileCallback != null && needToSetNull) {
                                tencentFileCallback.onReceiveValue(null);
                                tencentFileCallback = null;
                            }
                        } else {
                            if (fileCallback != null && needToSetNull) {
                                fileCallback.onReceiveValue(null);
                                fileCallback = null;
                            }
                        }
                    }
                }).start(new PickResultListener() {
                    @Override
                    public void onResult(List<FileEntity> filePaths) {
                        dispatchFiles(filePaths);
                    }
                });
                dismiss();
            }
        });

        relative_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needToSetNull = false;
                // Album mode allows up to 9 selections and does not call setOpenCamera; cancel and
                // results are handled the same way as for the camera.
                ImagePicker.getInstance().setCameraType(cameraType).setMaxSelect(9).setCancelCallback(new ImagePicker.CancelCallback() {
                    @Override
                    public void cancel() {
                        needToSetNull = true;

                        if (AppSettings.getInstance().isUseX5WebView()) {
                            if (tencentFileCallback != null && needToSetNull) {
                                tencentFileCallback.onReceiveValue(null);
                                tencentFileCallback = null;
                            }
                        } else {
                            if (fileCallback != null && needToSetNull) {
                                fileCallback.onReceiveValue(null);
                                fileCallback = null;
                            }
                        }
                    }
                }).start(new PickResultListener() {
                    @Override
                    public void onResult(List<FileEntity> filePaths) {
                        dispatchFiles(filePaths);
                    }
                });
                dismiss();
            }
        });

        // Runs on every dismissal, including those started by the three buttons. Any other
        // dismissal, such as a back press, leaves the flag true from show, so the pending callback
        // gets null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (AppSettings.getInstance().isUseX5WebView()) {
                    if (tencentFileCallback != null && needToSetNull) {
                        tencentFileCallback.onReceiveValue(null);
                        tencentFileCallback = null;
                    }
                } else {
                    if (fileCallback != null && needToSetNull) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }
                }
            }
        });
    }


    /**
     * 处理返回事件
     *
     * @param filePaths
     */
    public final void dispatchFiles(List<FileEntity> filePaths) {
        // For an empty list uris stays null, so the page sees the same null it gets on cancel; two
        // picked files, for example, give a two-element array of the Uris of their compressed
        // copies.
        Uri[] uris = null;
        if (filePaths.size() > 0) {
            uris = new Uri[filePaths.size()];
            for (int i = 0; i < filePaths.size(); i++) {
                uris[i] = UriUtils.fileToUri(new File(filePaths.get(i).getCompressPath()));
            }
        }

        // The callback is nulled after it is answered, so a later dismissal or cancel cannot
        // answer it a second time.
        if (AppSettings.getInstance().isUseX5WebView()) {
            if (tencentFileCallback != null) {
                tencentFileCallback.onReceiveValue(uris);
                tencentFileCallback = null;
            }
        } else {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(uris);
                fileCallback = null;
            }
        }
    }


    @Override
    public void show() {
        // Each show resets the flag, because an earlier button click may have left it false.
        needToSetNull = true;//将标识符设置为需要置空
        super.show();
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A callback still pending from an earlier request is answered with null before it is
        // replaced, so that request does not stay open.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = filePathCallback;
        acceptImage = false;
        acceptVideo = false;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null) {
            for (int i = 0; i < acceptTypes.length; i++) {
                // Each accept type is tested by substring: "image/png" sets acceptImage and
                // "video/mp4" sets acceptVideo, while a single type containing both words sets
                // only acceptImage.
                if (acceptTypes[i].contains("image")) {
                    acceptImage = true;
                } else if (acceptTypes[i].contains("video")) {
                    acceptVideo = true;
                }
            }
        }
        // Maps the two flags to cameraType and the left label: image only gives 0, video only
        // gives 1, and both or neither give -1. The 0 case gets its own label text, and the other
        // cases share one.
        if (acceptImage && acceptVideo) {
            cameraType = -1;
            tvLeft.setText("拍摄");
        }
        if (acceptImage && !acceptVideo) {
            cameraType = 0;
            tvLeft.setText("拍照");
        }
        if (!acceptImage && acceptVideo) {
            cameraType = 1;
            tvLeft.setText("拍摄");
        }
        if (!acceptImage && !acceptVideo) {
            cameraType = -1;
            tvLeft.setText("拍摄");
        }
    }

    /**
     * Follows the same steps as showFileChooser, but for the X5 WebView callback and its
     * FileChooserParams.
     */
    public void showTbsFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        if (tencentFileCallback != null) {
            tencentFileCallback.onReceiveValue(null);
        }
        tencentFileCallback = callback;
        acceptImage = false;
        acceptVideo = false;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();

        if (acceptTypes != null) {
            for (int i = 0; i < acceptTypes.length; i++) {
                if (acceptTypes[i].contains("image")) {
                    acceptImage = true;
                } else if (acceptTypes[i].contains("video")) {
                    acceptVideo = true;
                }
            }
        }
        if (acceptImage && acceptVideo) {
            cameraType = -1;
            tvLeft.setText("拍摄");
        }
        if (acceptImage && !acceptVideo) {
            cameraType = 0;
            tvLeft.setText("拍照");
        }
        if (!acceptImage && acceptVideo) {
            cameraType = 1;
            tvLeft.setText("拍摄");
        }
        if (!acceptImage && !acceptVideo) {
            cameraType = -1;
            tvLeft.setText("拍摄");
        }
    }

    public boolean isAcceptImage() {
        return acceptImage;
    }

    public void setAcceptImage(boolean acceptImage) {
        this.acceptImage = acceptImage;
    }

    public boolean isAcceptVideo() {
        return acceptVideo;
    }

    public void setAcceptVideo(boolean acceptVideo) {
        this.acceptVideo = acceptVideo;
    }

    public interface UriCallback {
        void onUrisReceived(Uri[] uris);
    }
}
