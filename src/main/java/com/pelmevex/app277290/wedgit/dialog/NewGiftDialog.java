/*
 * Shows a full-screen, transparent, dimmed dialog offering a new gift of gold, and routes its
 * button by login state. Callers set goldNum, mallUrl and giftBackStr through the chained setters,
 * then call showDialog. onCreateView inflates and binds the layout and calls refreshViews, which
 * sets the button label, the optional gold name and the click handlers. When the user is logged
 * in, a click opens NewGiftGetDialog; otherwise the values are kept on MyApplication and the login
 * screen starts.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.wangjing.utilslibrary.StringUtils;

import settings.AppSettings;
import account.LoginManager;

public class NewGiftDialog extends DialogFragment {

    @BindView(R.id.btn_login_get)
    Button btnLoginGet;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.tv_gold_name)
    TextView tv_gold_name;
    public String goldNum;
    public String mallUrl;
    public String giftBackStr;

    public final void bindListeners() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before either branch runs, so it never stays behind the
                // next step.
                dismiss();
                if (LoginManager.getInstance().isLogin()) {
                    //已经登录，弹出领取成功弹窗
                    NewGiftGetDialog.Factory.create().setGoldNum(goldNum).setMallUrl(giftBackStr).showDialog(getFragmentManager());
                } else {
                    //未登录，跳转登录页面
                    JudgeNewGiftEntity.DataEntity dataEntity = new JudgeNewGiftEntity.DataEntity();
                    // The same two values that the logged-in branch hands to NewGiftGetDialog are
                    // kept on the application object, so they outlive this dialog while login
                    // runs.
                    dataEntity.setGift_back_str(goldNum);
                    dataEntity.setMall_url(giftBackStr);
                    MyApplication.setJudgeNewData(dataEntity);
                    Intent intent=new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the app's DialogTheme; the window is sized later, in onStart.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        // Binding must come before refreshViews, which reads the bound views.
        ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart, once the dialog window exists. The window fills the display,
        // its background is transparent so only the layout's own drawing shows, and whatever lies
        // behind it is dimmed by 0.65.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.65f;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public final void refreshViews() {
        // The label reflects the login state when the views are created, and it changes only when
        // refreshViews runs again.
        if (LoginManager.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        // The name from settings replaces the layout's default only if the custom flag is on and
        // the name is non-empty.
        if (AppSettings.getInstance().isCustomGoldName() && !StringUtils.isEmpty(AppSettings.getInstance().getGoldName())) {
            tv_gold_name.setText(AppSettings.getInstance().getGoldName());
        }
        // Each refreshViews call sets the click handlers anew, replacing the earlier ones.
        bindListeners();
    }

    public NewGiftDialog setGoldNum(String goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    public NewGiftDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    public NewGiftDialog setGiftBackStr(String giftBackStr) {
        this.giftBackStr = giftBackStr;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        try {
            // If show fails, for example after the host has saved its state, the exception is
            // printed and swallowed, so the dialog simply does not appear.
            show(fragmentManager, "newGift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Factory {

        public static NewGiftDialog create() {
            return new NewGiftDialog();
        }
    }
}
