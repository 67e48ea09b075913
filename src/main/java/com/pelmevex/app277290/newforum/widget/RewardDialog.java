/*
 * Shows reward steps as tappable text rows in a white dialog pinned to the screen bottom; each tap
 * marks only that step selected, closes the dialog and passes the step to the callback.
 */
package com.pelmevex.app277290.newforum.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;

import java.util.List;

import callback.DataCallback;

/** The reward levels to pick from at the bottom of the screen; the chosen one (marked) goes to the callback. */
public class RewardDialog extends Dialog {

    private final LinearLayout list;

    public RewardDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        setContentView(list);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setData(List<RewardStepBean> steps, DataCallback<RewardStepBean> callback) {
        // Clearing first lets setData run again without the rows piling up.
        list.removeAllViews();
        // 14dp as pixels: at density 2.0, 14 * 2 = 28 px on every side.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        for (RewardStepBean step : steps) {
            TextView row = new TextView(getContext());
            row.setText((step.isSelect ? "✓ " : "") + step.title);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                // Compares by reference, so only the tapped step keeps isSelect true.
                for (RewardStepBean s : steps) s.isSelect = s == step;
                dismiss();
                callback.getData(step);
            });
            list.addView(row);
        }
    }

    public int getRowCount() {
        return list.getChildCount();
    }

    public TextView getRow(int index) {
        return (TextView) list.getChildAt(index);
    }
}
