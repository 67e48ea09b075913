// Stand-in for the maker's base library: the dialog that explains why storage access is asked for.
package com.qianfanyun.base.wedgit.dialog.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title, explanation and two buttons; the caller sets what the buttons do. */
public class StoragePermissionDialog extends Dialog {
    private final TextView cancelView;
    private final TextView confirmView;

    public StoragePermissionDialog(Context context) {
        super(context);
        setCancelable(false);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("存储权限申请");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        TextView message = new TextView(context);
        message.setText("需要访问您的相册图片，用于选择、裁剪和上传图片");
        message.setPadding(0, pad / 2, 0, pad);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = button(context, "取消", pad);
        confirmView = button(context, "去授权", pad);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, String text, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        b.setTextColor(Color.parseColor("#FF2D8CF0"));
        return b;
    }

    public View getCancelView() {
        return cancelView;
    }

    public View getConfirmView() {
        return confirmView;
    }
}
