/*
 * Shows the option list it was given as tappable rows in a scrolling dialog. Each call to
 * show(type) rebuilds the rows, so one dialog can serve several fields. A tap posts an
 * ItemSelectEvent on the shared event bus, then closes the dialog. pick(name) drives the same path
 * as a tap, by row text.
 */
package com.pelmevex.app277290.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.List;

import event.ItemSelectEvent;

/**
 * Picks one of the server's options for a profile field; the pick goes out as an ItemSelectEvent
 * of the field's type with the option's name (content) and value.
 */
public class OptionPickerDialog extends Dialog {
    private final List<MakeFriendsData.OptionsEntity> options;
    private final LinearLayout list;

    public OptionPickerDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context);
        this.options = options;
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        setContentView(scroll);
    }

    /**
     * The rows are built here and not in the constructor, so each click handler captures this
     * call's type.
     */
    public void show(final int type) {
        list.removeAllViews();
        int pad = Math.round(getContext().getResources().getDisplayMetrics().density * 12);
        for (final MakeFriendsData.OptionsEntity option : options) {
            TextView item = new TextView(getContext());
            item.setText(option.getName());
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                ItemSelectEvent event = new ItemSelectEvent();
                event.setType(type);
                event.setContent(option.getName());
                // The value is read as an integer, and an option whose val is not a whole number
                // is sent as 0.
                try {
                    event.setValue(Integer.parseInt(option.getVal()));
                } catch (NumberFormatException e) {
                    event.setValue(0);
                }
                // The event is posted before dismiss, so listeners get it while the dialog is
                // still showing.
                EventBusProvider.INSTANCE.post(event);
                dismiss();
            });
            list.addView(item);
        }
        show();
    }

    /** Picks the option named name (as a user's tap). */
    public boolean pick(String name) {
        // This finds rows only after show has built them, and matches the whole text exactly; it
        // returns performClick's result for the first match.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            if (name.contentEquals(item.getText())) return item.performClick();
        }
        return false;
    }
}
