/*
 * Drives the avatar step in two hops. A pick starts UpLoadService, and the result comes back as an
 * UploadAvatarEvent on the application bus. onEvent turns that event into an API call and a local
 * account update. Events can only arrive between the bus registration in init and the
 * unregistration in onDestroy.
 */
package com.pelmevex.app277290.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.service.UpLoadService;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.util.ApiRequest;
import com.wangjing.utilslibrary.ActivityUtils;

import account.LoginManager;
import callback.ApiCallback;
import event.UploadAvatarEvent;
import image.ImageLoader;
import picker.ImagePicker;
import retrofit2.Call;

/**
 * Registration's last step, the new account's avatar: the default one for the gender chosen
 * (regist_key_gender) until a picture is picked. The picked picture is stored by UpLoadService
 * (type 7) and made the account's avatar. Skipping or finishing opens the home tabs and closes the
 * login and registration screens still open.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    /**
     * Starts as the gender default and is replaced by the server's avatar URL after a successful
     * update.
     */
    private ImageView avatar;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        MyApplication.getBus().register(this);
        avatar = findViewById(R.id.iv_avatar);
        // A gender value of 2 picks the female default; any other value, including a missing extra
        // read as 0, picks the general one.
        avatar.setImageResource(getIntent().getIntExtra("regist_key_gender", 0) == 2 ? R.mipmap.icon_default_avatar_female : R.mipmap.icon_default_avatar);
        avatar.setOnClickListener(v -> ImagePicker.getInstance().mode(0).maxCount(1).crop(true).pick(files -> {
            // An empty list, as when nothing is picked, leaves the current image in place and
            // starts no upload.
            if (files.isEmpty()) return;
            // The intent carries only the type and the 'type_regist' tag checked in onEvent, so
            // the cropped file's path is set on MyApplication before the service starts.
            MyApplication.setSync_avatar_path(files.get(0).getCropPath());
            startService(new Intent(mContext, UpLoadService.class).putExtra("type", UpLoadService.TYPE_AVATAR).putExtra("from_type", "type_regist"));
        }));
        View.OnClickListener toHome = v -> {
            // Skip and finish share this handler: it closes screens in bulk, then finishes the
            // four login and registration classes by type, then goes home.
            EventBusManager.getInstance().finishAll();
            for (Class<?> c : new Class<?>[]{LoginActivity.class, OneClickLoginUserInfoActivity.class, ThirdLoginBindPhoneActivity.class, ThirdLoginFillUserInfoActivity.class}) {
                ActivityUtils.finishActivity(c);
            }
            finishAndGoToMain();
        };
        findViewById(R.id.tv_skip).setOnClickListener(toHome);
        findViewById(R.id.btn_finish).setOnClickListener(toHome);
    }

    /** The picked picture is stored: it becomes the account's avatar. */
    public void onEvent(UploadAvatarEvent e) {
        // Upload results started with any other from_type are ignored here.
        if (!"type_regist".equals(e.getFromType())) return;
        if (!e.isSuccess()) {
            Toast.makeText(mContext, "上传头像失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The uid is turned into a string by concatenation; the path sent is the one the event
        // reports, not the local crop path.
        new ApiRequest<ResultUploadAvatarEntity>().uploadAvatar("" + LoginManager.getInstance().getUid(), e.getAvatarPath(), new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response) {
                // Saves the returned verification flag and URL to the account, then shows the URL
                // with the general default image as fallback.
                AccountUtil.updateAvatar(response.getData().getIs_avatar_verify(), response.getData().getAvatar());
                ImageLoader.INSTANCE.loadImageWithDefault(avatar, Uri.parse(response.getData().getAvatar()), R.mipmap.icon_default_avatar);
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

            // Responses with another ret code change nothing and show no message on this screen.
            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
