package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.List;

/**
 * "Say hi": the greetings the server offers for a user. Picking one posts a PaiGreetEvent with the
 * tag of the screen that opened the dialog, which then sends it.
 */
public class DatingHiDialog extends Dialog {
    private final String tag;
    private final LinearLayout root;

    public DatingHiDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    public void showHiList(final int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String nickname,
                           boolean isVip) {
        root.removeAllViews();
        TextView title = new TextView(getContext());
        title.setText("和" + (nickname == null ? "TA" : nickname) + "打个招呼" + (isVip ? "（会员）" : ""));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        int pad = Math.round(getContext().getResources().getDisplayMetrics().density * 12);
        for (final PaiHiEntity.PaiHiData greeting : greetings) {
            TextView item = new TextView(getContext());
            item.setText(greeting.getText());
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                dismiss();
                EventBusProvider.INSTANCE.post(new PaiGreetEvent(tag, uid, greeting.getId()));
            });
            root.addView(item);
        }
        show();
    }

    /** Picks the greeting with text (as a user's tap). */
    public boolean pick(String text) {
        for (int i = 1; i < root.getChildCount(); i++) {
            TextView item = (TextView) root.getChildAt(i);
            if (text.contentEquals(item.getText())) {
                return item.performClick();
            }
        }
        return false;
    }
}
