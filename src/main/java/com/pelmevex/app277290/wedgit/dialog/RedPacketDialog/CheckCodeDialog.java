/*
 * Dialog that asks for the claim code of one red packet and checks it with the server. A caller
 * sets the packet through showDialog, and a tap on confirm sends the id and the typed code to
 * checkRedPacketCode through Retrofit while a spinner is shown. When the reply's ret is 0, the
 * dialog closes and posts a RedPacketStateEvent with state 5 on the application bus so listeners
 * can update that packet. Any other reply leaves the dialog open with nothing shown.
 */
package com.pelmevex.app277290.wedgit.dialog.RedPacketDialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.wangjing.utilslibrary.StringUtils;

import network.RetrofitClient;

import dialog.ProgressDialogUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.FaceAuthService;

/**
 * @Description 验证暗号对话框
 */
public class CheckCodeDialog extends BaseRedPacketDialog implements View.OnClickListener {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.imv_close)
    ImageView imvClose;

    /**
     * Sent with the code and copied into the success event. It is set only by showDialog and stays
     * 0 if the dialog is shown another way.
     */
    public int redPacketId;
    /**
     * Null until createProgressDialog runs, and confirm calls show() on it, so it must exist
     * before the first tap.
     */
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_check_code_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String code = etCode.getText().toString();
                // An empty code is never sent. A toast asks the user to enter the claim code
                // instead.
                if (!StringUtils.isEmpty(code)) {
                    progressDialog.show();
                    RetrofitClient.getInstance().create(FaceAuthService.class).checkRedPacketCode(redPacketId, code).enqueue(new ApiCallback<BaseEntity<String>>() {

                        @Override
                        public void onSuc(BaseEntity<String> data) {
                            // Only ret 0 counts as success, and other replies go to the empty
                            // onOtherRet.
                            if (data.getRet() == 0) {
                                dismiss();
                                Toast.makeText(getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                                RedPacketStateEvent event = new RedPacketStateEvent();
                                event.setId(redPacketId);
                                event.setState(5);
                                MyApplication.getBus().post(event);
                                dismiss();
                            }

                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                        }

                        @Override
                        public void onAfter() {
                            // Hides the spinner that was shown when the request was queued.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> data, int code) {

                        }
                    });

                } else {
                    Toast.makeText(getContext(), "请先输入领奖暗号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imv_close:
                dismiss();
                break;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        tvConfirm.setOnClickListener(this);
        imvClose.setOnClickListener(this);


    }

    @Override
    public void createProgressDialog() {
        progressDialog = ProgressDialogUtil.create(getContext());
        progressDialog.setMessage("正在验证...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * The id is stored before show() so that the confirm request and the event use this packet.
     * className serves as the fragment tag.
     */
    public void showDialog(int redPacketId, FragmentManager fragmentManager, String className) {
        this.redPacketId = redPacketId;
        show(fragmentManager, className);
    }


}
