// Stand-in for the maker's base library: the menu a long press on a chat message opens.
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of text buttons shown above the pressed view; a tap runs the item and closes the menu. */
public class ChatLongClickPopupWindow {

    /** One entry of the menu. */
    public interface MenuItem {
        String getText();

        View.OnClickListener getClickListener();
    }

    private final Context context;
    private final List<MenuItem> items = new ArrayList<>();
    /** 1: a received message's menu, 2: a sent one's (placement only). */
    private int type = 1;
    private int direction;
    private PopupWindow popup;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setType(int type) {
        this.type = type;
        return this;
    }

    public ChatLongClickPopupWindow setMode(int mode) {
        return setType(mode);
    }

    public ChatLongClickPopupWindow setStyle(int style) {
        return setType(style);
    }

    public ChatLongClickPopupWindow setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    public ChatLongClickPopupWindow addItems(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public void showAt(View anchor) {
        show(anchor);
    }

    public void show(View anchor) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#4C4C4C"));
        for (final MenuItem item : items) {
            TextView tv = new TextView(context);
            tv.setText(item.getText());
            tv.setTextColor(Color.WHITE);
            tv.setPadding(24, 16, 24, 16);
            tv.setOnClickListener(v -> {
                dismiss();
                View.OnClickListener l = item.getClickListener();
                if (l != null) l.onClick(v);
            });
            row.addView(tv);
        }
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int x = type == 2 ? loc[0] + anchor.getWidth() / 2 : loc[0];
        int y = direction == 1 ? loc[1] + anchor.getHeight() : loc[1] - 48;
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
