package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dating tip: type 0 "photo limit reached" (its button opens the dating VIP offer), type 2 the
 * first-visit guide of the profile editor. The button hands the type to the action.
 */
public class MakeFriendsTipDialog extends Dialog {

    public MakeFriendsTipDialog(Context context, final int type, String text, final Function1<Integer, Unit> action) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        String defaultText = type == 0 ? "交友照片已达上限，开通特权会员可上传更多照片" : "完善交友资料，让更多人认识你";
        message.setText(text == null || text.isEmpty() ? defaultText : text);
        Button button = new Button(context);
        button.setText(type == 0 ? "去开通" : "知道了");
        button.setOnClickListener(v -> {
            dismiss();
            if (action != null) action.invoke(type);
        });
        root.addView(message);
        root.addView(button);
        setContentView(root);
    }
}
