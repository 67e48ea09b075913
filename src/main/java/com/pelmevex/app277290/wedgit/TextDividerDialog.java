/*
 * A three-row text dialog from dialog_custom_item with a divider. It closes on a touch outside it
 * unless showAllItems switches that off. The constructors bind the rows and the divider before
 * returning. setSingleText, setTwoTexts, setAllTexts, setInfo and showAllItems then choose which
 * rows show, and click handlers go on the rows directly. None of these methods shows the dialog;
 * the caller must call show.
 */
package com.pelmevex.app277290.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;

public class TextDividerDialog extends Dialog {
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public View divider;

    /**
     * Kept for the dp conversion in showAllItems.
     */
    public Context context;

    public TextDividerDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public TextDividerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    public TextView getText1() {
        return text1;
    }

    public TextView getText2() {
        return text2;
    }

    public TextView getText3() {
        return text3;
    }

    //初始化 视图
    public final void initViews() {
        setContentView(R.layout.dialog_custom_item);
        text1 = (TextView) findViewById(R.id.text_1);
        text2 = (TextView) findViewById(R.id.text_2);
        text3 = (TextView) findViewById(R.id.text_3);
        divider = findViewById(R.id.divider_2);

        // showAllItems turns this off, and no method here turns it back on.
        setCanceledOnTouchOutside(true);
    }

    public void setText1OnClickListener(View.OnClickListener onClickListener) {
        text1.setOnClickListener(onClickListener);
    }

    public void setText2OnClickListener(View.OnClickListener onClickListener) {
        text2.setOnClickListener(onClickListener);
    }

    public void setText3OnClickListener(View.OnClickListener onClickListener) {
        text3.setOnClickListener(onClickListener);
    }

    //设置只有两项数据
    public void setTwoTexts(String item1, String item2) {
        text1.setText(item1);
        text2.setText(item2);
        // Only row three is hidden. Row two keeps its visibility, which is why setInfo makes it
        // visible again after a setSingleText.
        text3.setVisibility(View.GONE);
    }

    //显示全部三项，并统一文字颜色和字号
    public void showAllItems(String item1, String item2, String item3, int px, float textSize) {
        // Row one gets a fixed 48 dp height, no padding and centered text. These values replace
        // the layout's values for the rest of the dialog's life.
        text1.setHeight(DensityUtil.dp2px(context, 48.0F));
        text1.setPadding(0, 0, 0, 0);
        text1.setGravity(Gravity.CENTER);
        text1.setText(item1);
        text2.setText(item2);
        text3.setText(item3);
        // The px argument is applied as the text color of all three rows.
        text1.setTextColor(px);
        text2.setTextColor(px);
        text3.setTextColor(px);

        // The single-argument setTextSize takes sp, so textSize is read in sp.
        text1.setTextSize(textSize);
        text2.setTextSize(textSize);
        text3.setTextSize(textSize);

        // Only this method touches the divider, so once it is shown it stays visible.
        divider.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.VISIBLE);

        // From here on, a tap outside leaves the dialog open.
        setCanceledOnTouchOutside(false);
    }

    public void setSingleText(String item1) {
        text1.setText(item1);
        text2.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);
    }

    public void setAllTexts(String item1, String item2, String item3) {
        // Logs the first item and the row view at error level under a fixed tag. Note that this
        // method does not bring back row two if it was hidden.
        LogUtils.e("morton_test", "first: " + item1);
        LogUtils.e("morton_test", "item1: " + text1);
        text1.setText(item1);
        text2.setText(item2);
        text3.setText(item3);
        text3.setVisibility(View.VISIBLE);
    }

    /** A message (row one) with one button (row two). */
    public void setInfo(String message, String button) {
        // setTwoTexts hides row three. Row two is then forced visible, because an earlier
        // setSingleText may have hidden it.
        setTwoTexts(message, button);
        text2.setVisibility(View.VISIBLE);
    }

    /** The button row of {@link #setInfo}. */
    public void setOnPositiveClickListener(View.OnClickListener onClickListener) {
        // Attaches to row two, the button row filled by setInfo.
        setText2OnClickListener(onClickListener);
    }
}
