/*
 * Edits the user's dating profile. init builds the views and then loadUserInfo, which fills the
 * fields and editInfo from the server and snapshots them into draftInfo, so hasChanges starts out
 * false. Pickers, dialogs and other pages report choices as ItemSelectEvent codes; onEvent writes
 * each one into both a view and editInfo. Saving validates the form and may upload an avatar first
 * (UpLoadService type 7, answered by UploadAvatarEvent). It then uploads new photos (type 5) and
 * loops through messageHandler until every photo has a key, and only then calls submitEdit.
 * photoItems backs the photo strip and normally has the ADD tile at index 0, which most index and
 * size arithmetic here assumes.
 */
package com.pelmevex.app277290.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app277290.activity.Pai.PaiPublishActivity;
import com.pelmevex.app277290.activity.adapter.PhotosAdapter;
import com.pelmevex.app277290.activity.adapter.TagsAdapter;
import com.pelmevex.app277290.activity.helper.MyItemTouchCallback;
import com.pelmevex.app277290.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app277290.entity.my.BasicInfoEntity;
import com.pelmevex.app277290.js.system.SystemCookieUtil;
import com.pelmevex.app277290.service.UpLoadService;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.SoftKeyboardHelper;
import com.pelmevex.app277290.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app277290.wedgit.dialog.MakeFriendsTipDialog;
import com.pelmevex.app277290.wedgit.dialog.PickerDialog;
import com.pelmevex.app277290.wedgit.ListDialog;
import com.pelmevex.app277290.wedgit.OptionPickerDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.MakeFriendsData.ListOptionsEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData.OptionsEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData.UserInfo;
import com.qianfanyun.base.entity.my.MakeFriendsData.UserInfoStatus;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import image.ImageLoader;
import com.qianfanyun.base.util.CameraModeUtil;
import com.qianfanyun.base.util.ApiRequest;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.util.StatsUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.UrlUtil;
import com.wangjing.utilslibrary.video.VideoUtils;
import com.wangjing.utilslibrary.ViewBackgroundUtil;

import picker.ImagePicker;
import picker.PickResultListener;

import event.LoginStateEvent;
import event.PhotoChangedEvent;
import event.UserInfoChangedEvent;

import network.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cache.CacheUtil;

import event.ItemSelectEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import md.GifUtil;
import md.ImageCompressUtil;
import util.UrlHelper;

import event.AvatarUploadedEvent;
import event.UploadAvatarEvent;

import dialog.ConfirmDialog;
import dialog.ProgressDialogUtil;

import okhttp3.Request;

import pref.PrefUtil;

import pd.DateUtil;

import retrofit2.Call;

import callback.ApiCallback;
import u9.StringCallback;

import cache.PathConfig;

import db.UserDataStore;

import config.AppConfig;

import api.FaceAuthService;

import account.LoginManager;

import settings.AppSettings;

public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.ItemDragListener {

    /**
     * Sentinel url for the "add photo" tile in photoItems. Every check that must skip that tile
     * compares an item's url with this value, so a real photo must never carry it as its url.
     */
    public static final String CONST_ADD = "ADD";
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;

    /**
     * Tag i gets entry i % 4 from this array and from PROGRESS_COLOR_IDS in loadUserInfo. The two
     * arrays must keep the same length and order, or tags get mismatched colour pairs or the index
     * runs off the end.
     */
    public static final int[] PROGRESS_DRAWABLE_IDS = new int[]{R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] PROGRESS_COLOR_IDS = new int[]{R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};


    public boolean isPhotoLoaded = false;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    public PhotosAdapter photosAdapter;
    /**
     * Backing list of photosAdapter, shared by the adapter, the event handlers, messageHandler and
     * the save path. Items are mutated in place: sort, key, url and size are rewritten by events,
     * so editInfo's photo list and this list often hold the same objects.
     */
    public List<PhotoInfoEntity> photoItems;
    /**
     * Last full photo list received, either from the server in loadUserInfo or reordered by the
     * album page through event 13.
     */
    public List<PhotoInfoEntity> photoList;
    public UserDataEntity userData;
    public int currentPage = 1;
    public boolean isAddingPhotos = false;

    //记录已删除图片的id
    public StringBuilder photoDelIds;
    /**
     * Built in initView, filled by loadUserInfo and then by every edit event. It is the object
     * sent by submitEdit.
     */
    public EditInfoEntity editInfo;//修改的内容
    /**
     * Written only by copyEditInfoToDraft after a load, plus the birthday in event 18. hasChanges
     * and submitEdit measure edits against it.
     */
    public EditInfoEntity draftInfo;//原草稿内容
    public ListDialog arrayDialog;
    public PickerDialog pickerDialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;

    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_label)
    TextView tv_label;//再添加标签按钮
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    /**
     * Server profile response. It is null until loadUserInfo succeeds, and onClick, saveInfo and
     * submitEdit read it without a null check, so those paths rely on a finished load.
     */
    public MakeFriendsData makeFriendsData;
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    /**
     * Recommended dating nicknames from the server, passed to EditDatingNameActivity when the
     * nickname row is tapped.
     */
    public List<String> nicknameRecommends;
    /**
     * Per-field visibility flags from the server. updateStatusVisibility reads it and shows a row
     * only when its flag is 1.
     */
    public UserInfoStatus userInfoStatus;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;//返回
    /**
     * Entry mode taken from the intent in initView. After a save, values 1, 2 and 3 close the
     * page, and any other value leaves it open.
     */
    public int enterType;
    /**
     * When true, a successful submit posts one PaiFriendRefreshEvent and then resets it, so later
     * submits in the same session do not post again.
     */
    public boolean needRefresh;
    /**
     * Option arrays read from resources in initView, one per profile field.
     */
    public String[] statureOptions;
    public String[] weightOptions;
    public String[] educationOptions;
    public String[] professionOptions;
    public String[] incomeOptions;
    public String[] houseOptions;
    public String[] carOptions;
    public String[] feelingOptions;
    public OptionPickerDialog optionDialog;

    /**
     * Server option groups keyed by name such as "gender", "education" or "want_age", each a list
     * of name/val pairs. loadUserInfo fills it and uses it to turn display names into numeric
     * values, and the pickers read it. Before a load every lookup returns null, so
     * showOptionsDialog shows nothing.
     */
    public Map<String, List<OptionsEntity>> optionsMap = new HashMap<>();
    public ApiRequest<PhotoBackEntity> photoBackRequest;
    public ApiRequest<ResultUploadAvatarEntity> avatarUploadRequest;
    /**
     * 0 or 1. It is mirrored into editInfo.setSync_avatar and into the check icon and text colour,
     * and every place that changes it updates all three together.
     */
    public int syncAvatarFlag;//默认不同步
    /**
     * Files handed to the publish page after a successful save: up to 9 images, or a single video
     * entry. It is cleared at the start of each successful submit.
     */
    public List<FileEntity> selectedFiles;
    /**
     * Remaining picker slots are counted against this limit. loadUserInfo sets it to 12 for users
     * who are not dating VIPs and 24 otherwise, and RewardSuccessEvent raises it back to 24.
     */
    public int maxPhotoCount = 24;
    public String extraInfo;
    /**
     * Replaces ".mp4" in a local file name when messageHandler case 3 matches a compressed video
     * against the photo items.
     */
    public String videoSuffix;
    public String videoUploadPath = null;
    /**
     * Deleted once the avatar upload that used it succeeds.
     */
    public String cropFramePath;//本地视频封面图片路径

    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;

    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;

    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;

    @BindView(R.id.tv_check_text)
    TextView tv_check_text;

    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    /**
     * Server entry that carries the uploaded video's url, cover and key. It is used to build the
     * single video share entry.
     */
    public PhotoBackData videoPhotoData;
    /**
     * Created once in init. saveInfo shows it, and each ending path of the save chain (failure,
     * other return code or success) dismisses it.
     */
    public ProgressDialog loadingDialog;


    @BindView(R.id.sv_con)
    ScrollView scrollView;

    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;

    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;

    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;

    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;


    /**
     * 照片、生日、身高都已填写且有修改时保存按钮才可点击
     */
    public final void updateSaveButtonState() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoItems.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            if (hasChanges()) {
                ll_save.setClickable(true);
            } else {
                ll_save.setClickable(false);
            }
        } else {
            ll_save.setClickable(false);
        }
    }

    /**
     * Computes whether editInfo differs from draftInfo, OR-ing one comparison per field into flag
     * without stopping early. As a side effect it turns null strings into "" on both objects for
     * declaration, nickname, habitation and remark. A true basic-modify flag on editInfo alone
     * makes the result true.
     */
    public final boolean hasChanges() {
        boolean flag = false;

        List<PhotoInfoEntity> photos = draftInfo.getPhotos();
        List<PhotoInfoEntity> newPhotos = editInfo.getPhotos();
        int photoSize;
        // Relies on photoItems never being empty. The ADD tile is removed only when the list holds
        // more than 24 items, and in that case every item counts.
        if ("ADD".equals(photoItems.get(0).getUrl())) {
            photoSize = photoItems.size() - 1;
        } else {
            photoSize = photoItems.size();
        }
        // The three counts must match before ids are compared position by position. Example: draft
        // has 3 photos, editInfo has 3 and photoItems holds ADD plus 3, so photoSize is 3. A photo
        // added this session has id 0 and fails the id match even when the counts are equal.
        if (photos.size() == newPhotos.size() && photos.size() == photoSize) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoInfoEntity oldPhoto = photos.get(i);
                PhotoInfoEntity newPhoto = newPhotos.get(i);
                if (oldPhoto.getId() != newPhoto.getId()) {
                    flag = true;
                }
            }
        } else {
            flag = true;
        }
        if (editInfo.getDeclaration() == null) {
            editInfo.setDeclaration("");
        }
        if (draftInfo.getDeclaration() == null) {
            draftInfo.setDeclaration("");
        }
        if (!editInfo.getDeclaration().equals(draftInfo.getDeclaration())) {
            flag = true;
        }

        // Birthday is judged from the displayed text, not from editInfo. An empty conversion
        // counts as timestamp 0, and the result is compared with the draft's stored timestamp.
        if (!StringUtils.isEmpty(tv_birthday.getText().toString())) {
            String birTmp = DateUtil.dateToTimestamp(tv_birthday.getText().toString());
            if (StringUtils.isEmpty(birTmp)) {
                birTmp = "0";
            }
            if (draftInfo.getBirthday() != Double.valueOf(birTmp)) {
                flag = true;
            }
        }

        //比较语音地址
        if (draftInfo.getAudio() != null) {
            String oldUrl = draftInfo.getAudio().getUrl();
            if (editInfo.getAudio() != null) {
                String newUrl = editInfo.getAudio().getUrl();
                if (!oldUrl.equals(newUrl)) {
                    flag = true;
                }
            }
        } else {
            if (editInfo.getAudio() != null) {
                flag = true;
            }
        }
        //比较交友头像
        if (draftInfo.getMeet_avatar() != null) {
            String oldPic = draftInfo.getMeet_avatar();
            if (editInfo.getMeet_avatar() != null) {
                if (!oldPic.equals(editInfo.getMeet_avatar())) {
                    flag = true;
                }
            }
        } else {
            if (editInfo.getMeet_avatar() != null) {
                flag = true;
            }
        }

        if (editInfo.getNickname() == null) {
            editInfo.setNickname("");
        }
        if (draftInfo.getNickname() == null) {
            draftInfo.setNickname("");
        }
        if (!editInfo.getNickname().equals(draftInfo.getNickname())) {
            flag = true;
        }
        if (editInfo.getGender() != draftInfo.getGender()) {
            flag = true;
        }
        if (editInfo.getHabitation() == null) {
            editInfo.setHabitation("");
        }
        if (draftInfo.getHabitation() == null) {
            draftInfo.setHabitation("");
        }
        if (!editInfo.getHabitation().equals(draftInfo.getHabitation())) {
            flag = true;
        }
        if (editInfo.getHeight() != draftInfo.getHeight()) {
            flag = true;
        }
        if (editInfo.getWeight() != draftInfo.getWeight()) {
            flag = true;
        }
        if (editInfo.getEducation() != draftInfo.getEducation()) {
            flag = true;
        }
        if (editInfo.getJob() != draftInfo.getJob()) {
            flag = true;
        }
        if (editInfo.getIncome() != draftInfo.getIncome()) {
            flag = true;
        }
        if (editInfo.getHouse() != draftInfo.getHouse()) {
            flag = true;
        }
        if (editInfo.getCar() != draftInfo.getCar()) {
            flag = true;
        }
        if (editInfo.getMarital_status() != draftInfo.getMarital_status()) {
            flag = true;
        }

        if (editInfo.getPrivacy_status() != draftInfo.getPrivacy_status()) {
            flag = true;
        }
        if (editInfo.isBasicModify()) {
            flag = true;
        }
        if (editInfo.getWant_age() != draftInfo.getWant_age()) {
            flag = true;
        }
        if (editInfo.getWant_height() != draftInfo.getWant_height()) {
            flag = true;
        }
        if (editInfo.getWant_income() != draftInfo.getWant_income()) {
            flag = true;
        }

        if (editInfo.getRemark() == null) {
            editInfo.setRemark("");
        }
        if (draftInfo.getRemark() == null) {
            draftInfo.setRemark("");
        }
        if (!editInfo.getRemark().equals(draftInfo.getRemark())) {
            flag = true;
        }

        return flag;
    }

    /**
     * 提交编辑信息到服务器
     */
    public final void submitEdit() {
        // StringUtils.isEmpty also catches null, so both declarations are non-null before the
        // equals call below.
        if (StringUtils.isEmpty(draftInfo.getDeclaration())) {
            draftInfo.setDeclaration("");
        }
        if (StringUtils.isEmpty(editInfo.getDeclaration())) {
            editInfo.setDeclaration("");
        }
        boolean isDeclarationChange = false;
        if (!draftInfo.getDeclaration().equals(editInfo.getDeclaration())) {
            isDeclarationChange = true;
        }
        boolean isAudioChange = false;
        boolean isMeetLogoChange = false;
        if (draftInfo.getAudio() == null) {
            if (editInfo.getAudio() != null) {
                isAudioChange = true;
            }
        } else {
            if (editInfo.getAudio() == null) {
                isAudioChange = true;
            } else {
                if (!draftInfo.getAudio().getUrl().equals(editInfo.getAudio().getUrl())) {
                    isAudioChange = true;
                }
            }
        }

        if (draftInfo.getMeet_avatar() == null) {
            if (editInfo.getMeet_avatar() != null) {
                isMeetLogoChange = true;
            }
        } else {
            if (editInfo.getMeet_avatar() != null) {
                if (!draftInfo.getMeet_avatar().equals(editInfo.getMeet_avatar())) {
                    isMeetLogoChange = true;
                }
            }
        }

        // The success callback runs on the response. onFail and onOtherRet only dismiss the
        // progress dialog, so the page stays open for another try.
        photoBackRequest.submitEditInfo(isMeetLogoChange, isDeclarationChange, isAudioChange, editInfo, new ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable t, int errorCode) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuc(final BaseEntity<PhotoBackEntity.DataEntity> response) {
                // A ret of 0 marks success. The account gender and birthday are pushed to
                // LoginManager, stored, and announced through the bus so other screens reload.
                if (response.getRet() == 0) {

                    LoginManager.getInstance().setGender(editInfo.getGender());
                    MyApplication.getBus().post(new LoginStateEvent());
                    LoginManager.getInstance().setBirthday(tv_birthday.getText().toString());
                    UserDataStore.getInstance().update(LoginManager.getInstance().getUserDataEntity());
                    MyApplication.getBus().post(new UserInfoChangedEvent());
                    MyApplication.getBus().post(new PhotoChangedEvent());

                    boolean editNotLogo = false;

                    // Sharing is offered only when the dating module is closed (open_meet_app 0)
                    // and at least one photo has id 0. Event 12 sets id 0 on every photo it
                    // receives an upload result for.
                    if (makeFriendsData.getOpen_meet_app() == 0) {
                        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
                            if (editInfo.getPhotos().get(i).getId() == 0) {//新增
                                editNotLogo = true;
                                break;
                            }
                        }
                    }
                    selectedFiles.clear();

                    for (int i = photoItems.size() - 1; i >= 0; i--) {
                        if (!StringUtils.isEmpty(photoItems.get(i).getLoaclUrl()) && photoItems.get(i).getLoaclUrl().endsWith(".mp4")) {
                            if (photoItems.get(i).getLoaclUrl().startsWith("file://")) {
                                videoUploadPath = photoItems.get(i).getLoaclUrl().replace("file://", "");
                            } else {
                                videoUploadPath = photoItems.get(i).getLoaclUrl();
                            }
                            break;
                        }
                    }

                    // Image mode. Example: big_url "a.jpg" at 640x480 becomes
                    // "a.jpg?width/640/height/480". A url that already holds "?" gets
                    // "/width/640/height/480" instead. Only the first 9 server photos are taken.
                    if (StringUtils.isEmpty(videoUploadPath)) {
                        for (PhotoBackData photoBackData : response.getData().getAll_photos()) {
                            if (selectedFiles.size() < 9) {
                                String url;
                                if (photoBackData.getBig_url().contains("?")) {
                                    url = photoBackData.getBig_url() + "/width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                } else {
                                    url = photoBackData.getBig_url() + "?width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                }
                                FileEntity entity = new FileEntity();
                                entity.setPath(url);
                                entity.setType(0);
                                entity.setWidth(photoBackData.getWidth());
                                entity.setHeight(photoBackData.getHeight());
                                FileResponse fileResponse = new FileResponse();
                                fileResponse.name = photoBackData.getKey();
                                fileResponse.w = photoBackData.getWidth();
                                fileResponse.h = photoBackData.getHeight();
                                entity.setFileResponse(fileResponse);
                                entity.setUploadState(2);
                                selectedFiles.add(entity);
                            }
                        }
                    } else {
                        // Video mode takes the last server entry whose video url is set. The video
                        // entity uses that entry's big url as its cover and its url as the cover
                        // response name.
                        int index = response.getData().getAll_photos().size() - 1;
                        for (; index >= 0; index--) {
                            PhotoBackData photoBackData = response.getData().getAll_photos().get(index);
                            if (!StringUtils.isEmpty(photoBackData.getVideo_url())) {
                                videoPhotoData = photoBackData;
                                break;
                            }
                        }
                        FileEntity entity = new FileEntity();
                        entity.setPath(videoPhotoData.getVideo_url());
                        entity.setCoverImage(videoPhotoData.getBig_url());
                        entity.setType(2);
                        entity.setWidth(videoPhotoData.getWidth());
                        entity.setHeight(videoPhotoData.getHeight());
                        entity.setUploadState(2);
                        FileResponse fileResponse = new FileResponse();
                        fileResponse.name = videoPhotoData.getKey();
                        fileResponse.w = videoPhotoData.getWidth();
                        fileResponse.h = videoPhotoData.getHeight();
                        entity.setFileResponse(fileResponse);
                        FileResponse coverImageResponse = new FileResponse();
                        coverImageResponse.name = videoPhotoData.getUrl();
                        coverImageResponse.w = videoPhotoData.getWidth();
                        coverImageResponse.h = videoPhotoData.getHeight();
                        entity.setCoverImageResponse(coverImageResponse);
                        selectedFiles.add(entity);
                    }
                    // Posted at most once per true value of needRefresh.
                    if (needRefresh) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        needRefresh = false;
                    }
                    LogUtils.debug("edit flag:" + editNotLogo);
                    if (editNotLogo) {
                        // The first button ("分享") opens the publish page and the second ("取消")
                        // closes. Both dismiss the dialog first, and the cancel path closes the
                        // page only for entry types 1 to 3.
                        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.showDialog("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.getSecondButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                StatsUtil.report(AppConfig.STAT_EDIT_PERSON_INFO);
                                if (enterType == 1) {
                                    EditPersonInfoActivity.this.finish();
                                } else if (enterType == 2) {
                                    EditPersonInfoActivity.this.finish();
                                } else if (enterType == 3) {
                                    EditPersonInfoActivity.this.finish();
                                }
                            }
                        });

                        confirmDialog.getFirstButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // If the permission check or the face-auth limit fails, the method
                                // returns after the dialog has closed, and the edit page stays
                                // open.
                                if (!PermissionUtils.checkPermission(mContext, 2))
                                    return;
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(2))
                                    return;
                                // Video mode passes its extras straight on the intent and turns
                                // off the publish page's photo-select step. Image mode passes the
                                // same list through a Bundle.
                                if (!StringUtils.isEmpty(videoUploadPath)) {// 视频模式
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.putExtra("share_text", response.getData().getShare_txt());
                                    intent.putExtra("share_from", true);
                                    intent.putExtra("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    EditPersonInfoActivity.this.startActivity(intent);
                                } else {// 多图模式
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    mBundle.putString("share_text", response.getData().getShare_txt());
                                    mBundle.putBoolean("share_from", true);
                                    intent.putExtras(mBundle);
                                    EditPersonInfoActivity.this.startActivity(intent);
                                }
                                EditPersonInfoActivity.this.finish();
                            }
                        });
                    } else {
                        // Without a share prompt, the page closes only for entry types 1 to 3.
                        if (enterType == 1) {
                            EditPersonInfoActivity.this.finish();
                        } else if (enterType == 3) {
                            EditPersonInfoActivity.this.finish();
                        } else if (enterType == 2) {
                            EditPersonInfoActivity.this.finish();
                        }
                    }
                    // After a successful save the session and cookies are cleared and editInfo's
                    // photo list is emptied.
                    AppSettings.getInstance().clearSession();
                    SystemCookieUtil.removeCookie();
                    editInfo.getPhotos().clear();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> entity, int code) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Reads the displayed birthday with fixed offsets: year from characters 0–4, month 5–7, day
     * 8–10, with any single separator between them. The placeholder "请选择" is too short for
     * substring(0,4), so it falls back to today in "yyyy/MM/dd". Any later parse error re-enables
     * the row and shows no dialog.
     */
    public final void showBirthdayDialog(DatePickerDialog.OnDateSetListener listener) {
        String tmp = tv_birthday.getText().toString();
        try {
            // Drops any "T…" time part. Empty text is replaced with today as "yyyy-MM-dd", and the
            // offsets below work for that format too.
            tmp = stripTimePart(tmp);
            if (TextUtils.isEmpty(tmp)) {
                tmp = formatDate(new Date());
            }

            String year;
            try {
                year = tmp.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                tmp = DateUtil.getCurrentDate("yyyy/MM/dd");
                year = tmp.substring(0, 4);
            }
            // Year 1970 is shown as current year minus 23, so the picker opens on a plausible
            // adult year instead of the epoch year.
            if (year.equals("1970")) {
                year = "";
                year += DateUtil.getCurrentYear() - 23;
            }
            String month = tmp.substring(5, 7);
            String day = tmp.substring(8, 10);
            // DatePickerDialog months are zero-based, so a text month of "03" is passed as 2.
            showBirthdayPicker(listener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
            rl_birthday.setClickable(true);
        }

    }

    /**
     * Future dates cannot be picked. The dismiss listener re-enables the birthday row, which
     * pickBirthday disabled to stop a second dialog from opening while this one is up.
     */
    public final void showBirthdayPicker(DatePickerDialog.OnDateSetListener listener, int year, int month,
                                         int day) {
        DatePickerDialog dialog = new DatePickerDialog(mContext, listener, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        long now = new Date().getTime();
        // 设置最大日期为当前时间
        datePicker.setMaxDate(now);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        dialog.show();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);

        // Guarded so that running init again does not register the same subscriber twice.
        // onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);

        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }

        loadingDialog = ProgressDialogUtil.create(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        loadingDialog.setMessage("资料上传中...");
        loadingDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        loadingDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条

        initView();
        setupListeners();

        if (!LoginManager.getInstance().isLogin()) {
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }
        //加载用户数据
        initLoad();
    }

    /**
     * 设置按钮监听事件
     */
    public final void setupListeners() {
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                PhotoInfoEntity dataEntity = photoItems.get(vh.getLayoutPosition());
                String path = dataEntity.getUrl();
                if (CONST_ADD.equals(path)) {
                    isAddingPhotos = false;
                    // Subtracting 1 assumes the ADD tile is in the list, which holds whenever this
                    // tile was the one tapped.
                    int selectedCount = photoItems.size() - 1;
                    if (maxPhotoCount - selectedCount == 0) {
                        new MakeFriendsTipDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                        return;
                    }
                    ImagePicker pickerHelper = ImagePicker.getInstance();
                    // Camera type -1 is used when the friend-camera mode is the system camera, and
                    // 0 otherwise.
                    if (CameraModeUtil.isSystemCamera(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        pickerHelper.setCameraType(-1);
                    } else {
                        pickerHelper.setCameraType(0);
                    }
                    pickerHelper.setMaxSelectCount(maxPhotoCount - selectedCount)
                            .setCompress(false) // 关闭默认压缩功能
                            .start(new PickResultListener() {
                                @Override
                                public void onResult(final List<FileEntity> files) {
                                    // The result is handled after a 500 ms delay. A video result
                                    // (type 2) adds only the first file and flags it as local
                                    // video; images add every path.
                                    ThreadUtil.getInstance().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (files.size() > 0) {
                                                if (files.get(0).getType() == 2) {
                                                    List<String> result = new ArrayList<>();
                                                    result.add(files.get(0).getPath());
                                                    addPhotosFromPaths(result, true);
                                                } else {
                                                    List<String> result = new ArrayList<>();
                                                    for (FileEntity fileEntity : files) {
                                                        result.add(fileEntity.getPath());
                                                    }
                                                    addPhotosFromPaths(result, false);
                                                }

                                            }
                                        }
                                    }, 500);
                                }
                            });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        SoftKeyboardHelper.attach(this).setListener(new SoftKeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Scrolls to the bottom whenever the soft keyboard appears.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHidden() {

            }
        });
        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change to the remark text is written straight into editInfo, so hasChanges
                // sees it with no extra step.
                editInfo.setRemark(editable.toString());
            }
        });
    }

    /**
     * Loads the option arrays, reads the entry mode, creates both edit entities and the photo list
     * with the ADD tile at index 0, and wires up the photo and tag adapters.
     */
    public final void initView() {
        Resources res = this.mContext.getResources();
        statureOptions = res.getStringArray(R.array.stature);
        weightOptions = res.getStringArray(R.array.weight);
        educationOptions = res.getStringArray(R.array.education);
        professionOptions = res.getStringArray(R.array.profession);
        incomeOptions = res.getStringArray(R.array.income);
        houseOptions = res.getStringArray(R.array.house);
        carOptions = res.getStringArray(R.array.car);
        feelingOptions = res.getStringArray(R.array.feeling);
        Intent intent = getIntent();

        try {
            //处理意图
            if (intent != null) {
                // A deep link (ACTION_VIEW) reads "entertype" from the query, defaulting to 2, and
                // "refresh", defaulting to true. A normal intent reads extras "type", defaulting
                // to 0, and "refresh", defaulting to false. A non-numeric entertype is caught and
                // leaves enterType at 0.
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String type = uri.getQueryParameter("entertype");
                        needRefresh = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(type)) {
                            enterType = Integer.parseInt(type);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    needRefresh = intent.getBooleanExtra("refresh", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefresh);


        photoDelIds = new StringBuilder();
        pickerDialog = new PickerDialog(this);

        editInfo = new EditInfoEntity();
        draftInfo = new EditInfoEntity();
        photoItems = new ArrayList<>();
        // The ADD tile is placed first so the strip shows an add button before any data has
        // loaded.
        PhotoInfoEntity am = new PhotoInfoEntity();
        am.setUrl(CONST_ADD);
        photoItems.add(0, am);

        //设置图片适配器
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The adapter gets messageHandler so that it can post messages this page handles below.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, widthPixels, photoItems, messageHandler);
        rv_content.setAdapter(photosAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        photoBackRequest = new ApiRequest<>();
        avatarUploadRequest = new ApiRequest<>();
        selectedFiles = new ArrayList<>();

        setUniversalTitle(tvTitle);
        ViewBackgroundUtil.setRoundedBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(mContext, 6.0f));
        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        lab_tags.setLayoutManager(new AutoLineFeedLayoutManager());
    }

    public TagsAdapter tagsAdapter;
    /**
     * Runs on the main thread. Message 1 re-runs submitIfChanged. Message 3 applies a finished
     * video compression. Message 4 refreshes the strip after photos are added.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Together with submitIfChanged this makes a polling loop. Each pass either
                // submits or sends message 1 again with no delay, until every photo has a key.
                case 1:
                    submitIfChanged();
                    break;
                case 2:
                    break;
                case 3:
                    //视频压缩完成后，更新对应条目的本地路径
                    String videoPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                    String videoName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                    int index = -1;
                    for (int i = 0; i < photoItems.size(); i++) {
                        PhotoInfoEntity tmp = photoItems.get(i);
                        String url = tmp.getUrl();
                        String localUrl = tmp.getLoaclUrl();
                        // Only items added locally (type 0) are matched. Example: local
                        // "/x/clip.mp4" becomes "clip" plus videoSuffix, which is compared with
                        // the compressed file name. The item then takes the new path and the real
                        // video width and height.
                        if (tmp.getType() == 0 && !CONST_ADD.equals(url)) {
                            String localVideoName = localUrl.substring(localUrl.lastIndexOf("/") + 1).replace(".mp4", videoSuffix);
                            if (localVideoName.equals(videoName)) {
                                tmp.setLoaclUrl(videoPath);
                                // 同时要更新宽度与高度
                                Pair<Integer, Integer> pair = VideoUtils.getVideoSize(videoPath);
                                int width = pair.first;
                                int height = pair.second;
                                tmp.setWidth(width);
                                tmp.setHeight(height);
                                index = i;
                                break;
                            }
                        }
                    }
                    if (index != -1) {
                        photosAdapter.notifyItemChanged(index);
                    }
                    break;
                case 4:
                    // When ADD plus 24 photos makes 25 items, index 0 (the ADD tile) is removed,
                    // so the strip cannot offer more slots.
                    if (photoItems.size() > 24) {
                        photoItems.remove(0);
                    }
                    if (makeFriendsData != null && makeFriendsData.getOpen_meet_app() == 0) {
                        ll_set_header.setVisibility(View.VISIBLE);
                    }
                    photosAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public static int[] getProgressDrawableIds() {
        return PROGRESS_DRAWABLE_IDS;
    }

    public static int[] getProgressColorIds() {
        return PROGRESS_COLOR_IDS;
    }

    /**
     * Does nothing before the server status arrives. Each field's row is shown only when its flag
     * is 1 and is hidden (GONE) otherwise.
     */
    public final void updateStatusVisibility() {
        if (userInfoStatus == null) {
            return;
        }

        if (userInfoStatus.getConstellation() == 1) {
            tv_constellation.setVisibility(View.VISIBLE);
        } else {
            tv_constellation.setVisibility(View.GONE);
        }
        if (userInfoStatus.getWeight() == 1) {
            rl_weight.setVisibility(View.VISIBLE);
        } else {
            rl_weight.setVisibility(View.GONE);
        }
        if (userInfoStatus.getEducation() == 1) {
            rl_education.setVisibility(View.VISIBLE);
        } else {
            rl_education.setVisibility(View.GONE);
        }
        if (userInfoStatus.getJob() == 1) {
            rl_profession.setVisibility(View.VISIBLE);
        } else {
            rl_profession.setVisibility(View.GONE);
        }
        if (userInfoStatus.getIncome() == 1) {
            rl_income.setVisibility(View.VISIBLE);
        } else {
            rl_income.setVisibility(View.GONE);
        }
        if (userInfoStatus.getHouse() == 1) {
            rl_addr.setVisibility(View.VISIBLE);
        } else {
            rl_addr.setVisibility(View.GONE);
        }
        if (userInfoStatus.getCar() == 1) {
            rl_car.setVisibility(View.VISIBLE);
        } else {
            rl_car.setVisibility(View.GONE);
        }
        if (userInfoStatus.getMarital_status() == 1) {
            rl_feeling.setVisibility(View.VISIBLE);
        } else {
            rl_feeling.setVisibility(View.GONE);
        }
    }

    /**
     * Copies editInfo into draftInfo. Each photo is copied field by field so later sort or id
     * changes on editInfo's photos do not alter the snapshot. Only the fields listed are copied.
     * Tags are shared, not copied. A null audio on editInfo is not copied.
     */
    public final void copyEditInfoToDraft() {
        List<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity p = new PhotoInfoEntity();
            PhotoInfoEntity p2 = editInfo.getPhotos().get(i);
            p.setId(p2.getId());
            p.setMaskStatus(p2.getMaskStatus());
            p.setType(p2.getType());
            p.setWidth(p2.getWidth());
            p.setBig_url(p2.getBig_url());
            p.setUrl(p2.getUrl());
            p.setHeight(p2.getHeight());
            p.setSort(p2.getSort());
            photos.add(p);
        }

        draftInfo.setPhotos(photos);
        if (editInfo.getAudio() != null) {
            AudioInfoEntity audio = new AudioInfoEntity();
            audio.setAttach_time(editInfo.getAudio().getAttach_time());
            audio.setUrl(editInfo.getAudio().getUrl());
            audio.setTxt(editInfo.getAudio().getTxt());
            draftInfo.setAudio(audio);
        }

        draftInfo.setJob(editInfo.getJob());
        draftInfo.setBirthday(editInfo.getBirthday());
        draftInfo.setCar(editInfo.getCar());
        draftInfo.setDeclaration(editInfo.getDeclaration());
        draftInfo.setEducation(editInfo.getEducation());
        draftInfo.setHeight(editInfo.getHeight());
        draftInfo.setHouse(editInfo.getHouse());
        draftInfo.setIncome(editInfo.getIncome());
        draftInfo.setMarital_status(editInfo.getMarital_status());
        draftInfo.setSync_avatar(editInfo.getSync_avatar());
        draftInfo.setPrivacy_status(editInfo.getPrivacy_status());
        draftInfo.setWeight(editInfo.getWeight());
        draftInfo.setTags(editInfo.getTags());
        draftInfo.setGender(editInfo.getGender());
        draftInfo.setBasicModify(editInfo.isBasicModify());
        draftInfo.setNickname(editInfo.getNickname());
        draftInfo.setMeet_avatar(editInfo.getMeet_avatar());
        draftInfo.setHabitation(editInfo.getHabitation());
        draftInfo.setWant_age(editInfo.getWant_age());
        draftInfo.setWant_height(editInfo.getWant_height());
        draftInfo.setWant_income(editInfo.getWant_income());
        draftInfo.setRemark(editInfo.getRemark());
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so bus events stop reaching a destroyed page.
        MyApplication.getBus().unregister(this);
    }


    /**
     * Applies one edit reported by a picker or another page. The type code picks the field, and
     * each case updates both the view and editInfo. The codes match the ones passed to
     * showOptionsDialog and showArrayDialog in onClick.
     */
    public void onEvent(ItemSelectEvent e) {
        switch (e.getType()) {
            case 1:
                tv_stature.setText(e.getContent());
                // Value 1 is the lowest range entry and maps to 149. Other entries are parsed from
                // their text, e.g. "170CM" gives 170.
                if (e.getValue() == 1) {
                    editInfo.setHeight(149);
                } else
                    editInfo.setHeight(Integer.valueOf(e.getContent().replace("CM", "")));
                break;
            case 2:
                tv_weight.setText(e.getContent());
                // Same scheme for weight: value 1 maps to 39, otherwise "60KG" gives 60.
                if (e.getValue() == 1) {
                    editInfo.setWeight(39);
                } else
                    editInfo.setWeight(Integer.valueOf(e.getContent().replace("KG", "")));
                break;
            case 3:
                tv_education.setText(e.getContent());
                editInfo.setEducation(e.getValue());
                break;
            case 4:
                tv_profession.setText(e.getContent());
                editInfo.setJob(e.getValue());
                break;
            case 5:
                tv_income.setText(e.getContent());
                editInfo.setIncome(e.getValue());
                break;
            case 6:
                tv_addr.setText(e.getContent());
                editInfo.setHouse(e.getValue());
                break;
            case 7:
                tv_car.setText(e.getContent());
                editInfo.setCar(e.getValue());
                break;
            case 8:
                tv_feeling.setText(e.getContent());
                editInfo.setMarital_status(e.getValue());
                break;
            case 21:
                tv_fheight.setText(e.getContent());
                editInfo.setWant_height(e.getValue());
                break;
            case 20:
                tv_fage.setText(e.getContent());
                editInfo.setWant_age(e.getValue());
                break;
            case 22:
                tv_fincome.setText(e.getContent());
                editInfo.setWant_income(e.getValue());
                break;

            case 9:
                tv_hope.setText(e.getContent());
                editInfo.setWant_gender(e.getValue());
                break;
            // Photo deletion. The content is the server id, and "0" marks an unsaved photo that is
            // not recorded. A local file path, if given, is deleted from disk.
            case 11:
                if (!"0".equals(e.getContent())) {
                    photoDelIds.append(e.getContent()).append(",");
                }
                if (!StringUtils.isEmpty(e.getPath())) {
                    String localUrl = e.getPath().replace("file://", "");
                    File file = new File(localUrl);
                    if (file.exists())
                        file.delete();
                }

                editInfo.setPhoto_del_ids(photoDelIds.toString());
                // When only the ADD tile is left, the set-avatar row is hidden.
                if (photoItems.size() == 1 && CONST_ADD.equals(photoItems.get(0).getUrl())) {//数据为空
                    ll_set_header.setVisibility(View.GONE);
                }
                // 把当前还剩余的照片sort重写更改
                editInfo.getPhotos().clear();
                // Sorts are index + 1 over the current list, skipping the ADD tile. With [ADD, A,
                // B], A gets 2 and B gets 3.
                for (int pi = 0; pi < photoItems.size(); pi++) {
                    PhotoInfoEntity p = photoItems.get(pi);
                    if (!CONST_ADD.equals(p.getUrl())) {
                        p.setSort(pi + 1);
                        editInfo.getPhotos().add(p);
                    }
                }
                break;
            // Upload result. The matching local item takes the server url and key and gets id 0.
            // Width and height are copied only for non-video items, because videos got their size
            // from compression. editInfo's photos are then rebuilt from all non-ADD items,
            // including ones still waiting for a key.
            case 12: {//获取上传成功后的图片信息
                editInfo.getPhotos().clear();
                PhotoInfoEntity result = e.getPhoto();
                for (int pi = 0; pi < photoItems.size(); pi++) {
                    PhotoInfoEntity p = photoItems.get(pi);
                    if (!StringUtils.isEmpty(p.getLoaclUrl()) && p.getLoaclUrl().equals(result.getLoaclUrl())) {
                        p.setUrl(result.getUrl());
                        p.setKey(result.getKey());
                        p.setId(0);
                        if (!p.getLoaclUrl().endsWith(".mp4")) {
                            p.setWidth(result.getWidth());
                            p.setHeight(result.getHeight());
                        }
                    }
                    if (!CONST_ADD.equals(p.getUrl())) {
                        editInfo.getPhotos().add(p);
                    }
                }
                break;
            }
            // Reordered album. The photos are renumbered 1..n into editInfo, and photoItems is
            // rebuilt with a fresh ADD tile at index 0.
            case 13: {
                editInfo.getPhotos().clear();
                photoList = e.getPhotoList();
                for (int j = 0; j < photoList.size(); j++) {
                    PhotoInfoEntity vo = photoList.get(j);
                    vo.setSort(j + 1);
                    editInfo.getPhotos().add(vo);
                }
                photoItems.clear();
                photoItems.addAll(photoList);
                PhotoInfoEntity p = new PhotoInfoEntity();
                p.setUrl(CONST_ADD);
                photoItems.add(0, p);
                photosAdapter.notifyDataSetChanged();
                break;
            }
            case 14:
                ll_set_header.setVisibility(View.GONE);
                break;
            // Audio update. An is_delete value of 1 hides the review-status icon.
            case 15:
                editInfo.setAudio(e.getAudio());
                if (e.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            case 17:
                tv_gender.setText(e.getContent());
                editInfo.setGender(e.getValue());
                break;
            case 10:
                tv_description_content.setText(e.getContent());
                editInfo.setDeclaration(e.getContent());
                break;
            // Basic info from the detail page. The birthday goes into draftInfo, not editInfo, and
            // hasChanges compares the shown text against draftInfo, so a birthday changed there
            // does not count as an unsaved edit here.
            case 18: {
                BasicInfoEntity basicInfoEntity = e.getBasicInfo();
                if (!StringUtils.isEmpty(basicInfoEntity.getHeader()))
                    ImageLoader.INSTANCE.loadImage(img_head, "" + basicInfoEntity.getHeader());
                tv_gender.setText(basicInfoEntity.getSex());
                if (!StringUtils.isEmpty(basicInfoEntity.getBirthday())) {
                    String birthday = basicInfoEntity.getBirthday().replace("-", "/");
                    tv_birthday.setText(birthday);
                    draftInfo.setBirthday(Double.valueOf(DateUtil.dateToTimestamp(birthday)));
                    tv_constellation.setText(DateUtil.getConstellation(birthday));
                }
                break;
            }
            // Upload failure. The toast appears only if a save was in progress, shown by the
            // loading dialog being visible.
            case 19:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 23: {
                String nickname = e.getBasicInfo().getNickname();
                tv_name.setText(nickname);
                break;
            }
            // A non-empty path means a new meet avatar was chosen, and its key comes from the
            // content. An empty path restores the draft's avatar.
            case 24:
                if (!TextUtils.isEmpty(e.getPath())) {
                    ImageLoader.INSTANCE.loadImage(img_head, e.getPath());
                    editInfo.setMeet_avatar(e.getContent());
                } else {
                    editInfo.setMeet_avatar(draftInfo.getMeet_avatar());
                }
                break;
            case 25:
                tv_settlements.setText(e.getContent());
                editInfo.setHabitation(e.getContent());
                break;
            default:
                break;
        }
    }

    /**
     * Caches the current strip order under "items". The raw cast needs photoItems to be an
     * ArrayList, which initView guarantees.
     */
    @Override
    public void onFinishDrag() {
        CacheUtil cacheUtil = CacheUtil.getInstance(this);
        ArrayList<PhotoInfoEntity> entities = (ArrayList) photoItems;
        cacheUtil.putObject("items", entities);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Reloads after a successful login if the failure view is still up. Tags come from the
     * app-wide list, with at most 10 shown; at 10 or more the add-tag button is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isFailedShowing()) {
            if (LoginManager.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                initLoad();
            }
        }
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }
        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    /**
     * A missing or empty option group shows nothing, which is the case for every group before the
     * server data loads.
     */
    public final void showOptionsDialog(List<OptionsEntity> options, int type) {
        if (options == null || options.size() < 1) {
            return;
        }
        optionDialog = new OptionPickerDialog(this, options);
        optionDialog.show(type);
    }

    public final void showArrayDialog(int arrayId, int type) {
        arrayDialog = new ListDialog(this, arrayId);
        arrayDialog.showList(type);
    }

    /**
     * Formats as "yyyy-MM-dd" and returns "" if formatting throws.
     */
    public static String formatDate(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Keeps the text before the first "T", so "1995-03-08T00:00:00" becomes "1995-03-08". A null
     * input throws inside the try, is caught and comes back as null.
     */
    public static String stripTimePart(String date) {
        try {
            if (date.contains("T")) {
                date = date.substring(0, date.indexOf("T"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Refreshes userData, which loadUserInfo and pickBirthday later read for the account avatar,
     * username, gender and the fallback birthday.
     */
    public final void loadLocalUserInfo() {
        userData = LoginManager.getInstance().getUserDataEntity();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));

    }

    /**
     * Resets the sync flag and its display to 0 before the server value arrives, then starts the
     * network load.
     */
    public final void initLoad() {
        loadLocalUserInfo();
        syncAvatarFlag = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        editInfo.setSync_avatar(syncAvatarFlag);
        ll_save.setClickable(true);
        loadUserInfo();
    }

    /**
     * Fetches the dating profile for the current uid. onFail leaves just the ADD tile. onOtherRet
     * shows the failure view with the server code and a retry that calls this method again.
     */
    public final void loadUserInfo() {
        RetrofitClient.getInstance().create(FaceAuthService.class).getMakeFriendsInfo(LoginManager.getInstance().getUid()).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int errorCode) {
                photoItems.clear();
                PhotoInfoEntity p = new PhotoInfoEntity();
                p.setUrl(CONST_ADD);
                photoItems.add(0, p);
                ll_set_header.setVisibility(View.GONE);
                photosAdapter.notifyDataSetChanged();

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                mLoadingView.dismissLoadingView();

                // The whole fill runs in one try. An exception part way, such as a missing option
                // group, leaves later fields unset and skips copyEditInfoToDraft.
                try {
                    if (entity.getRet() == 0) {

                        photoItems.clear();

                        makeFriendsData = entity.getData();
                        nicknameRecommends = makeFriendsData.getNickname_recommend();
                        userInfoStatus = makeFriendsData.getList_visible();
                        if (makeFriendsData.getIs_meet_vip() == 1) {//交友vip
                            maxPhotoCount = 24;
                        } else {
                            maxPhotoCount = 12;
                        }
                        // The label is capped at "100%", but animateProgress receives the raw
                        // percent.
                        if (makeFriendsData.getProfile_percent() != null) {
                            int percent = makeFriendsData.getProfile_percent().getPercent_int();
                            if (percent < 100) {
                                tv_value_profile_percent.setText(percent + "%");
                            } else {
                                tv_value_profile_percent.setText("100%");
                            }
                            animateProgress(percent);
                        } else {
                            tv_value_profile_percent.setText("0%");
                        }
                        // With the dating module open, the dating nickname and avatar are shown.
                        // Otherwise the account avatar and username are shown.
                        if (makeFriendsData.getOpen_meet_app() == 1) {
                            if (!TextUtils.isEmpty(makeFriendsData.getNickname())) {
                                tv_name.setText(makeFriendsData.getNickname());
                            }
                            if (!TextUtils.isEmpty(makeFriendsData.getMeet_avatar())) {
                                ImageLoader.INSTANCE.loadImage(img_head, makeFriendsData.getMeet_avatar());
                            }
                            ll_set_header.setVisibility(View.GONE);
                        } else {
                            if (!StringUtils.isEmpty(userData.getAvatar())) {
                                ImageLoader.INSTANCE.loadImage(img_head, "" + userData.getAvatar());
                            }
                            tv_name.setText(userData.getUsername());
                        }
                        List<PhotoInfoEntity> entityList = makeFriendsData.getPhotos();

                        if (entityList != null && entityList.size() > 0) {
                            photoList = entityList;
                            photoItems.addAll(photoList);
                            if (makeFriendsData.getOpen_meet_app() == 0) {//不交友
                                ll_set_header.setVisibility(View.VISIBLE);
                            }
                            // Rebuilt on each load. It keeps photos whose status is neither 0 nor
                            // 2 and that are not videos; onClick offers these as avatar choices.
                            meetAlbumPhotos.clear();
                            for (int k = 0; k < photoItems.size(); k++) {
                                PhotoInfoEntity vo = photoItems.get(k);
                                int status = vo.getStatus();
                                // 重新排序照片
                                if (status != 0 && status != 2 && StringUtils.isEmpty(vo.getVideo_url()) && !vo.isLocalVideo()) {
                                    meetAlbumPhotos.add(vo);
                                }

                                // The thumbnail url is formatted only when it is not already a
                                // network url, while big_url is formatted only when it is one.
                                if (!UrlUtil.Companion.isNetUrl(vo.getUrl())) {
                                    vo.setUrl(UrlHelper.formatUrl(vo.getUrl()));
                                }
                                if (UrlUtil.Companion.isNetUrl(vo.getBig_url())) {
                                    vo.setBig_url(UrlHelper.formatUrl(vo.getBig_url()));
                                }
                                // Server photos get type 1 and locally added ones get type 0.
                                // messageHandler case 3 only matches type 0.
                                vo.setType(1);
                                vo.setSort(k + 1);
                                editInfo.getPhotos().add(vo);
                            }
                            // The ADD tile goes back only when fewer than 24 photos exist. At 24
                            // the strip has no add button.
                            if (entityList.size() < 24) {
                                PhotoInfoEntity p = new PhotoInfoEntity();
                                p.setUrl(CONST_ADD);
                                photoItems.add(0, p);
                            }

                            photosAdapter.notifyDataSetChanged();
                        } else {
                            PhotoInfoEntity p = new PhotoInfoEntity();
                            p.setUrl(CONST_ADD);
                            photoItems.add(0, p);
                            ll_set_header.setVisibility(View.GONE);
                            photosAdapter.notifyDataSetChanged();
                        }
                        if (makeFriendsData.getSync_avatar() == 0) {
                            syncAvatarFlag = 0;
                            iv_sync_select.setVisibility(View.GONE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else if (makeFriendsData.getSync_avatar() == 1) {
                            syncAvatarFlag = 1;
                            iv_sync_select.setVisibility(View.VISIBLE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                        }
                        editInfo.setSync_avatar(makeFriendsData.getSync_avatar());
                        UserInfo userInfo = makeFriendsData.getList();

                        // Audio status 2 shows the not-passed icon, 0 shows the under-review icon,
                        // and anything else hides the icon.
                        if (makeFriendsData.getAudio() != null) {
                            editInfo.setAudio(makeFriendsData.getAudio());
                            int status = makeFriendsData.getAudio().getStatus();
                            if (status == 2) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                            } else if (status == 0) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                            } else {
                                iv_video_status.setVisibility(View.GONE);
                            }
                        }

                        editInfo.setDeclaration(makeFriendsData.getDeclaration());
                        tv_description_content.setText(makeFriendsData.getDeclaration());
                        if (makeFriendsData.getDeclaration_status() == 2) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                        } else if (makeFriendsData.getDeclaration_status() == 0) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                        } else {
                            iv_dec_status.setVisibility(View.GONE);
                        }

                        List<ListOptionsEntity> list_options = makeFriendsData.getList_options();
                        for (ListOptionsEntity option : list_options) {
                            optionsMap.put(option.getName(), option.getOptions());
                        }

                        // Falls back to the account gender. The shown name is mapped to its
                        // numeric val. With no match, gender becomes -1 and the text is cleared,
                        // which saveInfo then rejects.
                        if (StringUtils.isEmpty(userInfo.getGender())) {
                            tv_gender.setText(userData.getGender());
                        } else {
                            tv_gender.setText(userInfo.getGender());
                        }

                        List<OptionsEntity> gen = optionsMap.get("gender");
                        boolean hasGender = false;
                        for (OptionsEntity optionsEntity : gen) {
                            if (tv_gender.getText().equals(optionsEntity.getName())) {
                                editInfo.setGender(Integer.valueOf(optionsEntity.getVal()));
                                hasGender = true;
                            }
                        }
                        if (!hasGender) {
                            editInfo.setGender(-1);
                            tv_gender.setText("");
                        }


                        // The "请选择" placeholder keeps editInfo's birthday unset, which saveInfo
                        // reports as missing and updateSaveButtonState checks.
                        if (StringUtils.isEmpty(userInfo.getBirthday())) {
                            tv_birthday.setText("请选择");
                            tv_constellation.setText("");//星座根据生日
                        } else {
                            tv_birthday.setText(userInfo.getBirthday());
                            tv_constellation.setText(DateUtil.getConstellation(userInfo.getBirthday()));
                            editInfo.setBirthday(Double.valueOf(DateUtil.dateToTimestamp(userInfo.getBirthday())));
                        }


                        if (StringUtils.isEmpty(userInfo.getHabitation())) {
                            tv_settlements.setText("请选择");
                        } else {
                            tv_settlements.setText(userInfo.getHabitation());
                            editInfo.setHabitation(userInfo.getHabitation());
                        }

                        if (StringUtils.isEmpty(userInfo.getHeight())) {
                            tv_stature.setText("请选择");
                        } else {
                            tv_stature.setText(userInfo.getHeight());
                            String height = userInfo.getHeight();
                            if (!StringUtils.isEmpty(height)) {
                                // Range labels lose their unit and suffix before parsing:
                                // "150CM以下" gives 150, "190CM以上" gives 190 and "170CM" gives 170.
                                if (height.contains("以下")) {
                                    height = height.replace("CM以下", "");
                                } else if (height.contains("以上")) {
                                    height = height.replace("CM以上", "");
                                } else {
                                    height = height.replace("CM", "");
                                }
                                editInfo.setHeight(Integer.valueOf(height));

                            }

                        }


                        if (StringUtils.isEmpty(userInfo.getWeight())) {
                            tv_weight.setText("请选择");
                        } else {
                            tv_weight.setText(userInfo.getWeight());
                            String weight = userInfo.getWeight();
                            if (!StringUtils.isEmpty(weight)) {
                                if (weight.contains("以下")) {
                                    weight = weight.replace("KG以下", "");
                                } else if (weight.contains("以上")) {
                                    weight = weight.replace("KG以上", "");
                                } else {
                                    weight = weight.replace("KG", "");
                                }
                                editInfo.setWeight(Integer.valueOf(weight));

                            }

                        }


                        // Each option field maps its display name to val through its group in
                        // optionsMap. If no name matches, editInfo keeps its previous value.
                        if (StringUtils.isEmpty(userInfo.getEducation())) {
                            tv_education.setText("请选择");
                        } else {
                            tv_education.setText(userInfo.getEducation());
                            String tmp = userInfo.getEducation();
                            List<OptionsEntity> items = optionsMap.get("education");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setEducation(Integer.valueOf(item.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(userInfo.getJob())) {
                            tv_profession.setText("请选择");
                        } else {
                            tv_profession.setText(userInfo.getJob());
                            String tmp = userInfo.getJob();
                            List<OptionsEntity> items = optionsMap.get("job");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setJob(Integer.valueOf(item.getVal()));
                                }
                            }
                        }

                        if (StringUtils.isEmpty(userInfo.getIncome())) {
                            tv_income.setText("请选择");
                        } else {
                            tv_income.setText(userInfo.getIncome());
                            String tmp = userInfo.getIncome();
                            List<OptionsEntity> items = optionsMap.get("income");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setIncome(Integer.valueOf(item.getVal()));
                                }
                            }
                        }

                        if (StringUtils.isEmpty(userInfo.getHouse())) {
                            tv_addr.setText("请选择");
                        } else {
                            tv_addr.setText(userInfo.getHouse());
                            String tmp = userInfo.getHouse();
                            List<OptionsEntity> items = optionsMap.get("house");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setHouse(Integer.valueOf(item.getVal()));
                                }
                            }
                        }

                        if (StringUtils.isEmpty(userInfo.getCar())) {
                            tv_car.setText("请选择");
                        } else {
                            tv_car.setText(userInfo.getCar());
                            String tmp = userInfo.getCar();
                            List<OptionsEntity> items = optionsMap.get("car");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setCar(Integer.valueOf(item.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                            tv_feeling.setText("请选择");
                        } else {
                            tv_feeling.setText(userInfo.getMarital_status());
                            String tmp = userInfo.getMarital_status();
                            List<OptionsEntity> items = optionsMap.get("marital_status");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setMarital_status(Integer.valueOf(item.getVal()));
                                }
                            }
                        }

                        if (StringUtils.isEmpty(userInfo.getWant_gender())) {
                            tv_hope.setText("请选择");
                        } else {
                            tv_hope.setText(userInfo.getWant_gender());
                            String tmp = userInfo.getWant_gender();
                            List<OptionsEntity> items = optionsMap.get("want_gender");
                            for (OptionsEntity item : items) {
                                if (tmp.equals(item.getName())) {
                                    editInfo.setWant_gender(Integer.valueOf(item.getVal()));
                                }
                            }
                        }

                        // Colours cycle every four tags, so the fifth tag (i 4) uses the first
                        // pair again. The app-wide tag list is seeded only when empty, so tags
                        // edited on another page are not overwritten.
                        if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                            lab_tags.setVisibility(View.VISIBLE);
                            for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                TagsData tagsData = makeFriendsData.getTags().get(i);
                                int k = i % 4;
                                tagsData.setTextColor(getProgressColorIds()[k]);
                                tagsData.setBackground(getProgressDrawableIds()[k]);
                            }
                            if (makeFriendsData.getTags().size() >= 10) {
                                tagsAdapter.setData(makeFriendsData.getTags().subList(0, 10));
                                tv_label.setVisibility(View.GONE);
                            } else {
                                tv_label.setVisibility(View.VISIBLE);
                                tagsAdapter.setData(makeFriendsData.getTags());
                            }
                            if (MyApplication.mTags.size() == 0) {
                                MyApplication.mTags.addAll(makeFriendsData.getTags());
                            }
                            editInfo.setTags(makeFriendsData.getTags());
                        } else {
                            lab_tags.setVisibility(View.GONE);
                        }


                        String fage = userInfo.getWant_age();
                        if (StringUtils.isEmpty(fage)) {
                            tv_fage.setText("请选择");
                        } else {
                            tv_fage.setText(fage);
                            List<OptionsEntity> items = optionsMap.get("want_age");
                            for (OptionsEntity item : items) {
                                if (fage.equals(item.getName())) {
                                    editInfo.setWant_age(Integer.valueOf(item.getVal()));
                                }
                            }
                        }


                        if (StringUtils.isEmpty(userInfo.getWant_height())) {
                            tv_fheight.setText("请选择");
                        } else {
                            tv_fheight.setText(userInfo.getWant_height());
                            List<OptionsEntity> items = optionsMap.get("want_height");
                            for (OptionsEntity item : items) {
                                if (userInfo.getWant_height().equals(item.getName())) {
                                    editInfo.setWant_height(Integer.valueOf(item.getVal()));
                                }
                            }

                        }
                        String fincome = userInfo.getWant_income();
                        if (StringUtils.isEmpty(fincome)) {
                            tv_fincome.setText("请选择");
                        } else {
                            tv_fincome.setText(fincome);
                            List<OptionsEntity> items = optionsMap.get("want_income");
                            for (OptionsEntity item : items) {
                                if (fincome.equals(item.getName())) {
                                    editInfo.setWant_income(Integer.valueOf(item.getVal()));
                                }
                            }


                        }

                        if (!StringUtils.isEmpty(userInfo.getRemark())) {
                            tv_bakinfo.setText(userInfo.getRemark());
                            editInfo.setRemark(userInfo.getRemark());
                        }


                        // The snapshot is taken after every field is filled, so hasChanges starts
                        // out false for freshly loaded data.
                        copyEditInfoToDraft();
                        updateStatusVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> entity, int code) {
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadUserInfo();
                    }
                });
            }
        });
    }

    /**
     * Only birthday and constellation are refreshed from the local account.
     */
    public void onEvent(UpdateUserInfoEvent e) {
        loadLocalUserInfo();
    }


    /**
     * 动画显示进度视图
     */
    public final void animateProgress(int progressLength) {
        // The bar grows to the container's width times percent/100, e.g. 300 px at 75 gives 225
        // px. Each animation frame rewrites view_percent's width.
        ValueAnimator anim = ValueAnimator.ofFloat(0, rl_photo_tips.getWidth() * (progressLength * 1.0f / 100));
        anim.setTarget(view_percent);
        anim.setDuration(1000).start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view_percent.getLayoutParams();
                //对控件重新赋值
                params.width = (int) value;
                view_percent.setLayoutParams(params);
            }
        });
    }


    @Override
    public void onBackPressed() {
        confirmDiscard();
    }


    @OnClick({R.id.rl_gender, R.id.rl_stature, R.id.rl_weight, R.id.rl_education, R.id.rl_settlements, R.id.rl_addr,
            R.id.rl_income, R.id.rl_profession, R.id.rl_feeling, R.id.rl_car, R.id.rl_birthday, R.id.img_head,
            R.id.rl_hope, R.id.rl_finish, R.id.rl_friends_height, R.id.rl_friends_age, R.id.rl_income_friends,
            R.id.rl_declaration, R.id.tv_preview_ablum, R.id.fl_sync_avatar, R.id.tv_check_text, R.id.tv_label,
            R.id.ll_save, R.id.ll_audio, R.id.rl_nick})
    public void onClick(View view) {
        // Option rows open pickers whose type codes come back through onEvent(ItemSelectEvent).
        // Other rows start their own pages, and the sync row toggles the flag.
        switch (view.getId()) {
            case R.id.rl_settlements:
                Intent settlementIntent = new Intent(mContext, AddressProvinceActivity.class);
                settlementIntent.putExtra("isCity", true);
                startActivity(settlementIntent);
                break;
            case R.id.rl_weight:
                showArrayDialog(R.array.weight, 2);
                break;
            case R.id.rl_stature:
                showArrayDialog(R.array.stature, 1);
                break;
            case R.id.rl_education:
                showOptionsDialog(optionsMap.get("education"), 3);
                break;
            case R.id.rl_profession:
                showOptionsDialog(optionsMap.get("job"), 4);
                break;
            case R.id.rl_income:
                showOptionsDialog(optionsMap.get("income"), 5);
                break;
            case R.id.rl_addr:
                showOptionsDialog(optionsMap.get("house"), 6);
                break;
            case R.id.rl_car:
                showOptionsDialog(optionsMap.get("car"), 7);
                break;
            case R.id.rl_feeling:
                showOptionsDialog(optionsMap.get("marital_status"), 8);
                break;
            case R.id.rl_hope:
                showOptionsDialog(optionsMap.get("want_gender"), 9);
                break;
            case R.id.rl_friends_height:
                showOptionsDialog(optionsMap.get("want_height"), 21);
                break;
            case R.id.rl_friends_age:
                showOptionsDialog(optionsMap.get("want_age"), 20);
                break;
            case R.id.rl_income_friends:
                showOptionsDialog(optionsMap.get("want_income"), 22);
                break;
            case R.id.rl_declaration:
                Intent intent = new Intent(this, DeclarationActivity.class);
                intent.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_birthday:
                pickBirthday();
                break;
            case R.id.tv_preview_ablum:
                // The album preview needs at least one photo from the adapter.
                List<PhotoInfoEntity> selectedItems = photosAdapter.getPhotoList();
                if (selectedItems == null || selectedItems.size() == 0) {
                    Toast.makeText(mContext, "请至少先添加一张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent datingIntent = new Intent(mContext, DatingalbumActivity.class);
                datingIntent.putExtra("data", (Serializable) selectedItems);
                datingIntent.putExtra("canDrag", true);
                datingIntent.putExtra("canSelect", false);
                datingIntent.putExtra("isAllVisible", true);
                datingIntent.putExtra("isMySelf", true);
                startActivity(datingIntent);
                break;
            case R.id.ll_save:
                //保存按钮点击事件
                saveInfo();
                break;
            case R.id.img_head:
                // With the dating module closed, this opens the detail page. When it is open, a
                // new meet avatar can be chosen only from meetAlbumPhotos, and the current key is
                // passed so the album can mark it.
                if (makeFriendsData.getOpen_meet_app() == 0) {
                    intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                } else {
                    if (photosAdapter.getPhotoList().size() < 1) {
                        Toast.makeText(mContext, "交友图片为空，不可选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (meetAlbumPhotos.size() < 1) {
                        Toast.makeText(mContext, "暂无审核通过的交友图片供选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    datingIntent = new Intent(mContext, DatingalbumActivity.class);
                    datingIntent.putExtra("data", (Serializable) meetAlbumPhotos);
                    if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                        datingIntent.putExtra("key", editInfo.getMeet_avatar());
                    }
                    datingIntent.putExtra("canDrag", false);
                    datingIntent.putExtra("canSelect", true);
                    datingIntent.putExtra("isAllVisible", true);
                    datingIntent.putExtra("isMySelf", true);
                    startActivity(datingIntent);
                }
                break;
            case R.id.tv_check_text:
            case R.id.fl_sync_avatar:

                // Toggles on the visibility of the check icon, keeping syncAvatarFlag, the text
                // colour and editInfo in step.
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarFlag = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatarFlag = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                editInfo.setSync_avatar(syncAvatarFlag);
                break;
            case R.id.rl_finish:
                confirmDiscard();
                break;
            case R.id.ll_audio:
                startRecordAudio();
                break;

            case R.id.tv_label:
                Intent label = new Intent(this, CharacterTagsActivity.class);
                startActivity(label);
                break;

            case R.id.rl_gender:
                showOptionsDialog(optionsMap.get("gender"), 17);
                break;
            case R.id.rl_nick:
                if (makeFriendsData.getOpen_meet_app() == 1) {
                    intent = new Intent(this, EditDatingNameActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) nicknameRecommends);
                    intent.putExtra("name", tv_name.getText().toString());
                    startActivity(intent);
                } else {
                    intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a login. The row stays unclickable until the picker's dismiss listener
     * turns it back on.
     */
    public final void pickBirthday() {
        if (!LoginManager.getInstance().isLogin())
            return;
        rl_birthday.setClickable(false);
        showBirthdayDialog(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The listener acts only while the picker is on screen.
                if (view.isShown()) {
                    try {
                        // Builds "yyyy/MM/dd" with zero padding. monthOfYear is zero-based, so 2
                        // with dayOfMonth 8 gives "/03/08".
                        String dateStr = year + "/";
                        monthOfYear += 1;
                        if (monthOfYear < 10) {
                            dateStr += "0" + monthOfYear + "/";
                        } else {
                            dateStr += monthOfYear + "/";
                        }
                        if (dayOfMonth < 10) {
                            dateStr += "0" + dayOfMonth;
                        } else {
                            dateStr += dayOfMonth;
                        }

                        // Age is the current year minus the birth year, ignoring month and day.
                        // Below 18 or above 100, the account birthday is restored and a toast
                        // shown. With no account birthday the pick is just ignored.
                        int sex = DateUtil.getCurrentYear() - year;

                        if (sex < 18) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                                String tmp = userData.getBirthday().replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateUtil.dateToTimestamp(tmp)));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        if (sex > 100) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                                String tmp = userData.getBirthday().replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateUtil.dateToTimestamp(tmp)));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }
                            return;

                        }

                        tv_birthday.setText(dateStr);
                        tv_constellation.setText(DateUtil.getConstellation(dateStr));

                        editInfo.setBirthday(Double.valueOf(DateUtil.dateToTimestamp(dateStr)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 开始录制音频
     */
    public final void startRecordAudio() {
        // Nothing starts unless the server sent an audio entry.
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (makeFriendsData == null || makeFriendsData.getAudio() == null)
            return;
        intent.putExtra("audio", makeFriendsData.getAudio());
        startActivity(intent);
    }

    /**
     * 保存数据到后台
     */
    public final void saveInfo() {
        if (photoItems.size() == 1 && CONST_ADD.equals(photoItems.get(0).getUrl())) {//数据为空
            Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        }
        // "保密" may be a valid option name in the gender list, but it is refused here.
        if (tv_gender.getText().equals("保密")) {
            Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getGender() == -1) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        // A birthday of 0 means it was never set from a real date.
        if (editInfo.getBirthday() == 0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        int year = DateUtil.getCurrentYear();
        String tmp = tv_birthday.getText().toString();
        // The age check uses the first four characters of the shown text, so a year difference of
        // 17 is rejected and 18 is accepted.
        if (!StringUtils.isEmpty(tmp) && tmp.length() >= 4) {
            int age = year - Integer.valueOf(tmp.substring(0, 4));
            if (age < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            }
            if (age > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (editInfo.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        loadingDialog.show();
        if (makeFriendsData.getOpen_meet_app() == 0) {//不交友
            // With the dating module closed and sync on, the first photo is uploaded as the
            // account avatar before anything else. UpLoadService type 7 tagged "type_edit" reports
            // back through onEvent(UploadAvatarEvent), which continues the save.
            if (editInfo.getSync_avatar() == 1) {//同步交友头像选中状态

                // Takes the first photo: index 1 when the ADD tile is present at index 0, else
                // index 0.
                PhotoInfoEntity photo = photoItems.get(CONST_ADD.equals(photoItems.get(0).getUrl()) ? 1 : 0);
                String localUrl = photo.getLoaclUrl();

                //同步交友头像时判断头像是不是gif
                if (StringUtils.isEmpty(photo.getBig_url()) && !CONST_ADD.equals(photo.getUrl())) {
                    if (localUrl.endsWith(".gif")) {
                        loadingDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (localUrl.endsWith(".mp4")) {
                        extractVideoFrame(localUrl);
                    } else {
                        if (localUrl.contains("file://")) {
                            localUrl = localUrl.replace("file://", "");
                        }
                        String localPath = ImageCompressUtil.compress(localUrl, AppConfig.COMPRESS_IMAGE_DIR, ImageCompressUtil.parseQuality("0.9"), 0);
                        MyApplication.setSync_avatar_path(localPath);
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        //标识是编辑页面的头像来上传的
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    }
                } else {
                    // A server photo is downloaded first and then uploaded the same way. A
                    // download error only dismisses the dialog.
                    if (photo.getBig_url().contains("http")) {
                        if (GifUtil.isGif(photo.getBig_url())) {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                            return;
                        }
                        StatsUtil.downloadImage(mContext, true, photo.getBig_url(), 1, AppConfig.DOWNLOAD_IMAGE_DIR, new StringCallback<String>() {

                            @Override
                            public void onError(Request request, Exception e, int id) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                MyApplication.setSync_avatar_path(response);
                                Intent intent = new Intent(mContext, UpLoadService.class);
                                intent.putExtra("type", 7);
                                intent.putExtra("from_type", "type_edit");
                                startService(intent);
                            }
                        });
                    }
                }


            } else {
                uploadPhotosOrSave();
            }
        } else { // 代表开启交友模块的情况
            if (!TextUtils.isEmpty(editInfo.getMeet_avatar()) && GifUtil.isGif(editInfo.getMeet_avatar())) {
                loadingDialog.dismiss();
                Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                return;
            }
            uploadPhotosOrSave();
        }

    }

    /**
     * Collects local photos that are not yet uploaded (id 0, empty key, not the ADD tile) and
     * hands them to UpLoadService type 5. Their keys arrive through event 12 while submitIfChanged
     * polls. With nothing to upload it submits at once.
     */
    public final void uploadPhotosOrSave() {
        ArrayList<String> localList = new ArrayList<>();
        //上传照片，等待照片提交成功之后再提交
        for (int i = 0; i < photoItems.size(); i++) {
            PhotoInfoEntity photoInfo = photoItems.get(i);
            //提交id为0，key为空的本地照片
            if (photoInfo.getId() == 0 && StringUtils.isEmpty(photoInfo.getKey())
                    && !CONST_ADD.equals(photoInfo.getUrl())) {
                localList.add(photoInfo.getLoaclUrl());
            }
        }

        if (localList.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", localList);
            startService(intent);
            submitIfChanged();
        } else {
            submitEdit();
        }
    }

    /**
     * Submits only when editInfo holds as many photos as the strip shows (minus the ADD tile) and
     * each has a key. Example: 3 shown, 3 in editInfo but one without a key, so message 1 is sent
     * and the check runs again.
     */
    public final void submitIfChanged() {

        int photoSize = 0;
        if (photoItems.size() > 0) {
            if (CONST_ADD.equals(photoItems.get(0).getUrl())) {
                photoSize = photoItems.size() - 1;
            } else {
                photoSize = photoItems.size();
            }
        }
        // 所有照片都已拿到key时才提交
        boolean allUploaded = true;
        for (int dIndex = 0; dIndex < editInfo.getPhotos().size(); dIndex++) {
            if (StringUtils.isEmpty(editInfo.getPhotos().get(dIndex).getKey())) {
                allUploaded = false;
                break;
            }
        }
        if (photoSize == editInfo.getPhotos().size() && allUploaded) {
            submitEdit();
        } else {
            messageHandler.sendEmptyMessage(1);
        }

    }


    /**
     * 有修改时弹出放弃编辑的确认框，否则直接关闭页面
     */
    public final void confirmDiscard() {
        if (!hasChanges()) {
            finish();
            return;
        }

        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.showDialog("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
        dialog.getFirstButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.getSecondButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    StatsUtil.report(AppConfig.STAT_EDIT_PERSON_INFO);
                    String filePath = PrefUtil.getInstance().getString("audio_record_path", "");
                    if (!StringUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                            PrefUtil.getInstance().putString("audio_record_path", "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                finish();
            }
        });
    }


    /**
     * Only uploads started from this page ("type_edit") are handled. On success the new avatar is
     * set on the account, the session is cleared, a saved video frame is deleted and the save
     * continues with uploadPhotosOrSave. A failed upload or request dismisses the dialog.
     */
    public void onEvent(UploadAvatarEvent e) {
        if ("type_edit".equals(e.getFromType())) {
            if (e.isSuccess()) {
                avatarUploadRequest.uploadAvatar("" + LoginManager.getInstance().getUid(), e.getAvatarPath(), new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int errorCode) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response) {
                        if (response.getRet() == 0) {
                            if (response.getData() != null) {
                                AppSettings.getInstance().clearSession();
                                SystemCookieUtil.removeCookie();
                                Uri uri = Uri.parse(response.getData().getAvatar());
                                ImageLoader.INSTANCE.loadImageWithDefault(img_head, uri, R.mipmap.ic_default_icon);
                                AccountUtil.updateAvatar(response.getData().getIs_avatar_verify(), response.getData().getAvatar());
                                LogUtils.log("UploadUserAvatarEvent", "faceUrl===>" + response.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                if (!StringUtils.isEmpty(cropFramePath)) {
                                    File file = new File(cropFramePath);
                                    if (file.exists()) {
                                        file.delete();
                                        LogUtils.info("删除本地视频封面成功");
                                    }
                                }
                                MyApplication.getBus().post(new AvatarUploadedEvent());
                                uploadPhotosOrSave();
                            } else {
                                Toast.makeText(EditPersonInfoActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity, int code) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            } else {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The first call on this install shows a tip whose action turns sync on. The pref flag is set
     * as soon as the tip appears, so it shows only once. New items get type 0 and sort equal to
     * the list size at insert time; with ADD plus 2 photos the next one gets 3.
     */
    public final void addPhotosFromPaths(List<String> result, boolean isVideo) {
        if (PrefUtil.getInstance().getInt("first_enter_edit", 0) == 0) {
            MakeFriendsTipDialog dialog = new MakeFriendsTipDialog(this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    // Accepting the tip turns on the sync row's display, syncAvatarFlag and
                    // editInfo's sync flag.
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarFlag = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    editInfo.setSync_avatar(syncAvatarFlag);
                    return null;
                }
            });
            dialog.show();
            PrefUtil.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            for (int index = 0; index < result.size(); index++) {
                PhotoInfoEntity p = new PhotoInfoEntity();
                p.setLoaclUrl(result.get(index));
                p.setType(0);
                p.setSort(photoItems.size());
                p.setLocalVideo(isVideo);
                photoItems.add(p);
            }
            // The strip refreshes through message 4, which also removes the ADD tile when the list
            // grows past 24.
            messageHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取视频第一帧并作为头像上传
     *
     * @param videoPath 视频的路径
     */
    public final void extractVideoFrame(String videoPath) {
        try {
            if (videoPath.contains("file://"))
                videoPath = videoPath.replace("file://", "");
            // 创建存储路径
            String mediaDir = PathConfig.ROOT_DIR + "edit_person_info" + File.separator;

            String mFilePath = null;
            Bitmap bitmap = null;
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            File file = new File(videoPath);
            try {
                if (file.exists()) {
                    mmr.setDataSource(file.getAbsolutePath());
                    bitmap = mmr.getFrameAtTime();    //获取第一帧图片
                } else {
                    LogUtils.info("视频文件不存在");
                }
            } finally {
                // Releasing in finally frees the retriever whether or not a frame was read.
                mmr.release();
            }
            if (bitmap != null) {
                mFilePath = mediaDir + System.currentTimeMillis() + "_crop.jpg";
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(mFilePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                File fileTmp = new File(mFilePath);
                if (fileTmp.exists()) {
                    LogUtils.info("第一帧图片文件存在");
                    MyApplication.setSync_avatar_path(mFilePath);
                    cropFramePath = mFilePath;
                    Intent intent = new Intent(mContext, UpLoadService.class);
                    intent.putExtra("type", 7);
                    intent.putExtra("from_type", "type_edit");
                    startService(intent);
                } else {
                    LogUtils.info("第一帧图片文件不存在");
                    loadingDialog.dismiss();
                }
            } else {
                loadingDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    public void onEvent(RewardSuccessEvent e) {
        // Raises the photo limit to the VIP value after a reward succeeds.
        maxPhotoCount = 24;
    }

    /**
     * Photos allowed as the dating avatar, filled in loadUserInfo and offered when the head image
     * is tapped with the dating module open.
     */
    public List<PhotoInfoEntity> meetAlbumPhotos = new ArrayList<>();

}
