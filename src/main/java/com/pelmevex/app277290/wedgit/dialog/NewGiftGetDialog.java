/*
 * Shows the dialog that NewGiftDialog opens for a logged-in user: the gold amount from goldNum and
 * a button that acts on mallUrl. It overrides the BaseDialogFragment hooks for the layout id,
 * listeners, data and window style, and leaves init empty. Callers set goldNum and mallUrl through
 * the chained setters before calling showDialog.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.JumpUtils;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;

public class NewGiftGetDialog extends BaseDialogFragment {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_gift)
    ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    TextView txGoldNum;
    /**
     * This Button, looked up under the btn_login_get id, passes mallUrl on and then dismisses the
     * dialog.
     */
    @BindView(R.id.btn_login_get)
    Button imvEnterShop;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    public String goldNum;
    public String mallUrl;

    public static class Factory {
        public static NewGiftGetDialog create() {
            return new NewGiftGetDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_gift_get;
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mallUrl is read at click time, so it holds whatever value was last passed to
                // setMallUrl, and it is handed to JumpUtils.openUrlDirect before the dialog
                // closes.
                JumpUtils.openUrlDirect(getContext(), mallUrl);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Concatenating with an empty string turns a null goldNum into the text "null" instead of
        // throwing.
        txGoldNum.setText(goldNum+"");

    }

    @Override
    public void setWindowStyle(Dialog dialog) {
        // Stretches the window to the full display size with a transparent background and dims the
        // area behind it by 0.65, the same settings NewGiftDialog applies in onStart.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(layoutParams);

    }

    public NewGiftGetDialog setGoldNum(String goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    public NewGiftGetDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Unlike NewGiftDialog.showDialog, this method does not catch exceptions thrown by show.
        show(fragmentManager, "newGiftGet");
    }
}
