package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qianfanyun.base.util.ImageSaveUtil;

/** The long-press menu of a picture in a post: save it (with progress) or share it with the post. */
public class ProgressDialog2 extends Dialog {

    private final Context context;
    private final TextView message;
    private final TextView save;
    private String shareId;
    private String shareTitle;
    private int shareType;
    private String imageUrl;

    public ProgressDialog2(Context context) {
        super(context);
        this.context = context;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(context);
        save = new TextView(context);
        save.setText("保存图片");
        save.setOnClickListener(v -> saveImage());
        box.addView(message);
        box.addView(save);
        setContentView(box);
    }

    /** The post the picture belongs to. */
    public void setShareData(String id, String title, int type) {
        this.shareId = id;
        this.shareTitle = title;
        this.shareType = type;
    }

    public void showWithImage(String url) {
        this.imageUrl = url;
        message.setText(shareTitle);
        show();
    }

    public CharSequence getMessage() {
        return message.getText();
    }

    private void saveImage() {
        message.setText("正在保存...");
        ImageSaveUtil.save(imageUrl, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String filePath) {
                dismiss();
                Toast.makeText(context, "图片已保存至" + filePath, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String msg) {
                dismiss();
                Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
