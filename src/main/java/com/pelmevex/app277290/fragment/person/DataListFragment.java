/*
 * Shows another user's dating profile inside a scroll container: basic facts, a photo strip, a
 * declaration, a voice clip, tags, verification badges and extra personal details. onCreate reads
 * the viewer id and the target uid. onDataReady builds the lists and adapters and starts an
 * asynchronous load. When the load succeeds, the status codes are copied into fields and
 * resolveViewStatus turns them into a maskStatus and tipsStatus pair, which decides which sections
 * are shown. Photo taps and the more link run resolveViewStatus again, and showPhotoOrTips then
 * either opens a viewer or shows a dialog saying what blocks access; bus events for channel
 * refresh and photo changes clear the attachments and reload.
 */
package com.pelmevex.app277290.fragment.person;

import settings.AppSettings;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.EditPersonInfoActivity;
import com.pelmevex.app277290.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app277290.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app277290.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app277290.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app277290.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app277290.fragment.adapter.LikerAdapter;
import com.pelmevex.app277290.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app277290.wedgit.TextDividerDialog;
import com.pelmevex.app277290.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableChild;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.ChannelRefreshEvent;
import event.PhotoChangedEvent;
import event.ReviewStatusEvent;

import network.RetrofitClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import location.DistanceEvent;

import retrofit2.Call;

import callback.ApiCallback;

import api.PaiFriendService;

import api.FaceAuthService;

import account.LoginManager;

/**
 * Acts as a ScrollableChild by exposing svRoot, so an enclosing scroll layout can ask this page
 * whether it can still scroll before taking the gesture itself.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollableChild {

    /**
     * Points at the rv_auth list inside whichever auth container loadUserInfo chose on the latest
     * load; setAuthList then attaches the shared layout manager and adapter to it.
     */
    public RecyclerView rvAuth;//认证列表

    /**
     * Changes only when the response has at least one auth group, so an empty list keeps the
     * previous placement. It is read at the end of loadUserInfo to decide whether the
     * constellation divider is hidden.
     */
    public boolean isAuthInInfo;//认证列表是否放在资料区
    /**
     * The latest successful response body; playAudio reads the clip URL from it, so a load must
     * have succeeded before the voice bar is tapped.
     */
    public MakeFriendsData makeFriendsData;

    /**
     * photoAdapter wraps photoList by reference. After a load, photoList holds the real photos
     * followed by blank placeholder entries up to photos_num, and the whole list is passed to the
     * full photo screen.
     */
    public HorizontalPhotoAdapter photoAdapter;
    public ArrayList<PhotoInfoEntity> photoList;

    /**
     * Created empty in initViews; the handler refreshes likerAdapter when it receives message 1.
     */
    public List<MakeFriendsData.Liker> likerList;
    public LikerAdapter likerAdapter;

    /**
     * Raw status codes copied from the response on each load. resolveViewStatus compares them with
     * 0, 1 and 2 to choose maskStatus and tipsStatus.
     */
    public int joinStatus;
    public int joinStatusMe;
    public int isFriend;
    public int privacyStatus;
    /**
     * Set by resolveViewStatus to 1, 2 or 3. Only 3 unlocks the full attachment list in
     * showPhotoOrTips and the extra details in fillExtraInfo. The value is also stamped on every
     * photo entity and sent to the full photo screen.
     */
    public int maskStatus;
    /**
     * -1 means no review state applies; the logged-out non-VIP path resets it to -1. While
     * maskStatus is 1, a value of 2 or 0 makes showPhotoOrTips show a review dialog instead of the
     * tipsStatus prompt.
     */
    public int reviewStatusMe = -1;//审核状态
    /**
     * Starts at -1 and is set by resolveViewStatus to a value from 0 to 6. loadUserInfo uses 5 and
     * 6 to trim sections, and showPhotoOrTips uses it to pick a dialog. When no branch matches, it
     * keeps its previous value.
     */
    public int tipsStatus = -1;//提示状态
    /**
     * Viewer-ready copies of the real photos, appended in the same order as photoList's real
     * entries, so a strip position is the same index here.
     */
    public ArrayList<AttachesEntity> attachesList;
    /**
     * Both dialogs are reused for every prompt; each prompt path binds fresh click listeners, so a
     * listener from an earlier prompt does not carry over.
     */
    public TextDividerDialog tipDialog;
    public Custom2btnDialog twoButtonDialog;
    /**
     * loginUid is read once in onCreate and uid comes from the arguments. When they are equal,
     * resolveViewStatus treats the page as the viewer's own profile, unless an earlier branch
     * already matched.
     */
    public int loginUid;//当前登录用户id
    public int uid;//被查看用户id
    /**
     * At most one player is kept. playAudio makes a new one for each play, and completion, a
     * prepare failure, onPause and onDestroy each release it and set the field to null, so the
     * prepared callback can tell it was dropped.
     */
    public MediaPlayer mediaPlayer;
    public AnimationDrawable playAnimation;
    public int reservedCount;
    public int reservedIndex;
    public boolean reservedFlag;
    /**
     * Four tag backgrounds, paired by index with LABEL_COLORS. A tag at position i uses index i %
     * 4, so the fifth tag (i = 4) reuses the first style.
     */
    public static final int[] LABEL_DRAWABLES = new int[]{
            R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b
    };
    /**
     * Text colours matching LABEL_DRAWABLES entry for entry; both arrays must keep the same length
     * and order.
     */
    public static final int[] LABEL_COLORS = new int[]{
            R.color.color_ffa9a9,
            R.color.color_15bfff,
            R.color.color_50d165,
            R.color.color_ff961b
    };
    /**
     * Boxed flags set in loadUserInfo from admin_need_vip and is_meet_vip (1 gives true) before
     * resolveViewStatus runs. resolveViewStatus unboxes them, so it expects a successful load to
     * have set them first.
     */
    public Boolean needVip;//小站是否需要会员才能使用
    public Boolean isMeetVip;//是否是vip会员

    public PersonLevelAdapter personLevelAdapter;//资料认证
    public AutoLineFeedLayoutManager autoLineFeedLayoutManager;//自动换行布局
    /**
     * Per-field visibility flags from the response. In fillExtraInfo a flag of 0 hides its row,
     * and loadUserInfo shows the constellation row only when that flag is 1. When the object is
     * null, this check hides nothing.
     */
    public MakeFriendsData.UserInfoStatus listVisible;//交友资料可见状态
    /**
     * Holds the view inflated from vs_info the first time. A ViewStub inflates only once and then
     * leaves its parent, so later loads must reuse this view.
     */
    private View infoView;//身高体重布局
    /**
     * The target uid travels in the arguments bundle under the key uid, so it survives fragment
     * recreation; onCreate reads it back, and uid stays 0 when there are no arguments.
     */
    public static DataListFragment newInstance(int uid) {

        Bundle args = new Bundle();
        args.putInt("uid", uid);
        DataListFragment fragment = new DataListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fields below are bound by ButterKnife to the view ids in their annotations.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;//语音
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;//照片数量
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;//照片
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;//交友宣言
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    /**
     * Inflated lazily by fillExtraInfo, and only while the stub still has a parent.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;//身高体重
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;//资料认证
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;//交友认证
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    /**
     * Hidden when the auth list is placed in the dating section.
     */
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;//资料认证和资料之间的渐变
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;//交友宣言
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;//语音
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;//语音
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;//交友资料
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;//照片
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;//标签
    @BindView(R.id.ll_age)
    LinearLayout ll_age;//年龄
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;//交友宣言线
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;//交友宣言下边线
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.div_yuyin)
    View div_yuyin;//语音下边线
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;//交友线
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;//交友年龄线
    @BindView(R.id.line_constellation)
    View lineConstellation;//分割线

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Left empty on purpose: this page has no retry, reset, end, load-more or skin behaviour of
     * its own.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onPageReset() {

    }

    /**
     * The only path into initViews. The loading view is hidden first, because loadUserInfo later
     * shows either a failure state on it or dismisses it.
     */
    @Override
    public void onDataReady() {
        if (loadingView != null) {
            loadingView.showLoadingView(false);
        }
        initViews();
    }

    /**
     * Each list is created before its adapter, so every adapter wraps the same list object that
     * loadUserInfo later clears and fills. The load is enqueued asynchronously, so its callbacks
     * run after this method has also set the photo click listener.
     */
    private void initViews() {
        attachesList = new ArrayList<>();
        tipDialog = new TextDividerDialog(context);
        twoButtonDialog = new Custom2btnDialog(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoList = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likerList = new ArrayList<>();
        likerAdapter = new LikerAdapter(context, likerList);
        // Starts with no data; setAuthList supplies the groups after each load.
        personLevelAdapter = new PersonLevelAdapter(context, null);
        autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        loadUserInfo();
        setPhotoClickListener();
    }

    /**
     * Bus callback. The clear matters because loadUserInfo appends to attachesList: without it, a
     * profile with 3 photos would hold 6 entries after one refresh, and viewer positions would
     * land on stale copies.
     */
    public void onEvent(ChannelRefreshEvent event) {
        if (attachesList != null) {
            attachesList.clear();
        }
        loadUserInfo();
    }

    @Override
    public void onEnd() {

    }

    /**
     * Swaps in the animated play drawable and starts it, then prepares a fresh player
     * asynchronously from the clip URL; playback starts in the prepared callback. If setting the
     * source throws IOException, the animation stops, the static icon returns and the player is
     * released before the method returns, so no listeners are attached.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        playAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        playAnimation.start();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(makeFriendsData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            playAnimation.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // The field may have been cleared by onPause, or replaced by a later tap, between
                // prepareAsync and this callback, so the player starts only if the field is still
                // set.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Releases the player and puts the static icon back. The null checks cover
                // teardown that onPause or onDestroy has already done.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                if (playAnimation != null) {
                    playAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    /**
     * Width grows by 2dp per second from a 78dp base and is capped from 60 seconds on. For
     * example, 10 seconds gives 78 + 2 × 9 = 96dp, 59 seconds gives 194dp, and 60 or more gives 78
     * + 120 = 198dp. Zero seconds gives 76dp.
     */
    private void setAudioBarWidth(int seconds) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ll_yuyintiao.getLayoutParams();
        int len = seconds < 60 ? (DensityUtil.dp2px(context, 2) * (seconds - 1) + DensityUtil.dp2px(context, 78)) :
                (DensityUtil.dp2px(context, 78) + (DensityUtil.dp2px(context, 2) * 60));
        lp.width = len;
        ll_yuyintiao.setLayoutParams(lp);
    }

    /**
     * rvAuth must already point at the list inside root. Visibility follows the adapter's item
     * count after setData, so an empty group list leaves root gone.
     */
    private void setAuthList(List<UserTagEntity.GroupsBean> authList,View root) {
        rvAuth.setLayoutManager(autoLineFeedLayoutManager);
        rvAuth.setAdapter(personLevelAdapter);
        personLevelAdapter.setData(authList);
        if(personLevelAdapter.getItemCount() > 0)
            root.setVisibility(View.VISIBLE);
        else
            root.setVisibility(View.GONE);
    }

    /**
     * Every tap on the strip goes through showPhotoOrTips, which applies the visibility rules
     * before any viewer opens.
     */
    private void setPhotoClickListener(){
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                showPhotoOrTips(position);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Same reload as the channel refresh handler, with the same reason for clearing attachesList
     * first.
     */
    public void onEvent(PhotoChangedEvent photoChangedEvent) {//照片更新
        if (attachesList != null) {
            attachesList.clear();
        }
        loadUserInfo();
    }

    /**
     * Recomputes the status first because resolveViewStatus reads the login state live, so a login
     * or logout since the last load is taken into account. Position 0 always opens the viewer,
     * which expects attachesList to hold at least one entry. Any other position, including -1 from
     * the more link, goes through the review checks and the tipsStatus switch.
     */
    private void showPhotoOrTips(int position) {
        resolveViewStatus();
        if (position == 0) {
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            ArrayList<AttachesEntity> list = new ArrayList<>();
            // With maskStatus 3 the viewer gets every attachment at position 0; with 1 or 2 it
            // gets only the first photo, so the cover photo stays public while the rest stay
            // gated.
            if(maskStatus != 3){//不可见时只取第一张
                AttachesEntity photo = attachesList.get(0);
                list.add(photo);
            }else {
                list.addAll(attachesList);
            }
            intent.putExtra("photo_list", list);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // Review prompts apply only while maskStatus is 1 and a review state is known. A
            // reviewStatusMe other than 2 or 0 falls through to the tipsStatus switch below.
            if(maskStatus == 1 && reviewStatusMe != -1){
                if(reviewStatusMe == 2){
                    twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新","取消");
                    twoButtonDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            //编辑个人信息
                            if (AppSettings.getInstance().getEnterpriseStatus() == 1 ) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);//编辑个人信息
                                // The type extra of 2 is sent only from the failed-review prompt;
                                // the incomplete-profile prompt opens the editor without it.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                }else if (reviewStatusMe == 0){
                    tipDialog.setInfo("资料审核中，请耐心等待","确定");
                    tipDialog.show();
                    tipDialog.setOnPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Each case matches a value set by resolveViewStatus. Case 5 does nothing, matching
            // loadUserInfo hiding the photo strip for that value. A value with no case, such as
            // the initial -1, also does nothing.
            switch (tipsStatus) {
                case 0://可见，查看照片
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    // The tapped index is used as is, because real photos sit first and in the
                    // same order in both photoList and attachesList.
                    intent.putExtra("photo_list", attachesList);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 1://对方设置隐私
                    tipDialog.setInfo("对不起，该用户设置了隐私","知道了");
                    tipDialog.show();
                    tipDialog.setOnPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2://对方仅对好友可见
                    tipDialog.setInfo("对不起，该用户设置了仅好友查看，需要相互关注哦","知道了");
                    tipDialog.show();
                    tipDialog.setOnPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3://完善个人信息
                    twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！","去完善", "取消");
                    twoButtonDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            //编辑个人信息
                            if (AppSettings.getInstance().getEnterpriseStatus() == 1 ) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4://未登录
                    twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~","立即登录", "取消");
                    twoButtonDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            //登录
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 5:
                    break;
                case 6://开通vip服务
                    twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！","去开通", "取消");
                    twoButtonDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(context, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Fetches the dating profile of uid and rebuilds every section from the response. Each call
     * re-derives visibility and reuses the auth layout.
     */
    private void loadUserInfo() {
        // The request runs asynchronously; only one of the callbacks below handles the result.
        RetrofitClient.getInstance().create(FaceAuthService.class)
                .getMakeFriendsInfo(uid)
                .enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int errCode) {
                        // Puts the loading view into its failure state for this error code. Its
                        // retry click shows loading again and repeats the whole load, including
                        // the status and section rebuild.
                        loadingView.showFailed(errCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoadingView(false);
                                loadUserInfo();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> data) {
                        loadingView.dismissLoadingView();
                        // Only a ret of 0 is applied. Any other ret, or a null data body, leaves
                        // the fields and views from the previous load in place.
                        if (data.getRet() == 0) {
                            makeFriendsData = data.getData();
                            new StringBuilder().append("").append(makeFriendsData);
                            if (makeFriendsData != null) {
                                listVisible = makeFriendsData.getList_visible();
                                joinStatus = makeFriendsData.getJoin_status();
                                joinStatusMe = makeFriendsData.getJoin_status_me();
                                isFriend = makeFriendsData.getIs_friend();
                                privacyStatus = makeFriendsData.getPrivacy_status();
                                reviewStatusMe = makeFriendsData.getReview_status_me();
                                // Broadcasts the viewer's own review state on the app bus for
                                // other listeners.
                                MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));//通知审核状态
                                // Both flags are set here, before resolveViewStatus, which unboxes
                                // them.
                                if (makeFriendsData.getAdmin_need_vip() == 1){
                                    needVip = true;
                                }else {
                                    needVip = false;
                                }
                                if(makeFriendsData.getIs_meet_vip() == 1){
                                    isMeetVip = true;
                                }else {
                                    isMeetVip = false;
                                }
                                // Runs after every status field has been copied, because the
                                // placement and section switches below read the tipsStatus and
                                // maskStatus it sets.
                                resolveViewStatus();
                                List<UserTagEntity.GroupsBean> list = null;//资料认证列表
                                if(makeFriendsData.getAuths() != null){
                                    list = makeFriendsData.getAuths().getGroups();
                                }
                                // When the target is not in the dating feature (joinStatus 0 or 2)
                                // or isFriend is 2, the dating block is hidden and auth badges
                                // move into the profile area. Otherwise they sit under the dating
                                // block. For example, joinStatus 1 with isFriend 0 uses the dating
                                // container.
                                if(isFriend == 2 || joinStatus == 2 || joinStatus == 0){
                                    ll_jiaoyou_info.setVisibility(View.GONE);
                                    div_jiaoyou_info.setVisibility(View.GONE);
                                    if(list != null && list.size()>0){
                                        // The lookup keeps reloads from inflating a second auth
                                        // layout into the same container.
                                        if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                            vs_auth_info.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person,null));
                                        }
                                        rvAuth = vs_auth_info.findViewById(R.id.rv_auth);
                                        isAuthInInfo = true;
                                        vs_auth_jiaoyou.setVisibility(View.GONE);
                                        setAuthList(list,vs_auth_info);
                                    }

                                }else {
                                    ll_jiaoyou_info.setVisibility(View.VISIBLE);
                                    div_jiaoyou_info.setVisibility(View.VISIBLE);
                                    if(list != null && list.size()>0){
                                        if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                            vs_auth_jiaoyou.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person,null));
                                        }
                                        rvAuth = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                        // In this placement the container's top line and the
                                        // gradient are hidden, and the other container is hidden
                                        // so only one badge list shows.
                                        vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                        v_bottom_gradient.setVisibility(View.GONE);
                                        isAuthInInfo = false;
                                        vs_auth_info.setVisibility(View.GONE);
                                        setAuthList(list,vs_auth_jiaoyou);
                                    }
                                }
                                // photoList is rebuilt on every load. attachesList is appended to
                                // below and is cleared only by the refresh and photo-changed handlers.
                                if (photoList != null) {
                                    photoList.clear();
                                }
                                // tipsStatus 5 hides every dating section. 6 shows only the photo
                                // strip, with masked photos, plus the more link. Every other value
                                // shows each section that has content.
                                switch (tipsStatus) {
                                    case 5://永远不显示
                                        ll_jiaoyou_photo.setVisibility(View.GONE);
                                        tv_declaration.setVisibility(View.GONE);
                                        rl_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou2.setVisibility(View.GONE);
                                        ll_yuyintiao.setVisibility(View.GONE);
                                        rl_yuyin.setVisibility(View.GONE);
                                        div_yuyin.setVisibility(View.GONE);
                                        ll_tags.setVisibility(View.GONE);
                                        break;
                                    case 6:
                                       List<PhotoInfoEntity> photoInfoList = makeFriendsData.getPhotos();
                                        if (null != photoInfoList && photoInfoList.size() != 0) {//照片数量不等于0
                                            ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                            tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                            AttachesEntity attachesEntity ;
                                            for (int i = 0; i < photoInfoList.size(); i++) {
                                                attachesEntity = new AttachesEntity();
                                                PhotoInfoEntity photoInfo = photoInfoList.get(i);
                                                // The current maskStatus is stamped on each real
                                                // photo here and on each placeholder below, so every
                                                // strip entry carries the same visibility state.
                                                photoInfo.setMaskStatus(maskStatus);
                                                attachesEntity.setUrl(photoInfo.getUrl());
                                                attachesEntity.setBig_url(photoInfo.getBig_url());
                                                attachesEntity.setWidth(photoInfo.getWidth());
                                                attachesEntity.setHeight(photoInfo.getHeight());
                                                attachesEntity.setVideo_url(photoInfo.getVideo_url());
                                                attachesList.add(attachesEntity);
                                            }
                                            photoList.addAll(photoInfoList);//实际有照片数量
                                            try {
                                                // Pads the strip up to the total count, so hidden
                                                // photos still occupy slots. For example, photos_num
                                                // 5 with 3 returned photos adds 2 blank entries:
                                                // photoList ends with 5 items while attachesList
                                                // grows by only 3.
                                                if (makeFriendsData.getPhotos_num() > photoInfoList.size()) {//实际有照片数量小于总数量
                                                    for (int i = 0; i < (makeFriendsData.getPhotos_num() - photoInfoList.size());i++){
                                                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                                        photoInfoEntity.setMaskStatus(maskStatus);
                                                        photoList.add(photoInfoEntity);
                                                    }
                                                }
                                            } catch (Exception e) {

                                            }
                                            // One refresh after both the real entries and the
                                            // placeholders are in the list.
                                            photoAdapter.notifyDataSetChanged();
                                        } else {
                                            ll_jiaoyou_photo.setVisibility(View.GONE);//照片数量为0
                                        }
                                        tv_more.setVisibility(View.VISIBLE);
                                        tv_declaration.setVisibility(View.GONE);
                                        rl_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou2.setVisibility(View.GONE);
                                        ll_yuyintiao.setVisibility(View.GONE);
                                        rl_yuyin.setVisibility(View.GONE);
                                        div_yuyin.setVisibility(View.GONE);
                                        ll_tags.setVisibility(View.GONE);
                                        break;
                                    default:
                                        List<PhotoInfoEntity> photoInfoList2 = makeFriendsData.getPhotos();
                                        if (null != photoInfoList2 && photoInfoList2.size() != 0) {//照片数量不等于0
                                            ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                            tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                            AttachesEntity attachesEntity ;
                                            for (int i = 0; i < photoInfoList2.size(); i++) {
                                                attachesEntity = new AttachesEntity();
                                                PhotoInfoEntity photoInfo = photoInfoList2.get(i);
                                                photoInfo.setMaskStatus(maskStatus);
                                                attachesEntity.setUrl(photoInfo.getUrl());
                                                attachesEntity.setBig_url(photoInfo.getBig_url());
                                                attachesEntity.setWidth(photoInfo.getWidth());
                                                attachesEntity.setHeight(photoInfo.getHeight());
                                                attachesEntity.setVideo_url(photoInfo.getVideo_url());
                                                attachesList.add(attachesEntity);
                                            }
                                            photoList.addAll(photoInfoList2);//实际有照片数量
                                            try {
                                                if (makeFriendsData.getPhotos_num() > photoInfoList2.size()) {//实际有照片数量小于总数量
                                                    for (int i = 0; i < (makeFriendsData.getPhotos_num() - photoInfoList2.size());i++){
                                                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                                        photoInfoEntity.setMaskStatus(maskStatus);
                                                        photoList.add(photoInfoEntity);
                                                    }
                                                }
                                            } catch (Exception e) {

                                            }
                                            photoAdapter.notifyDataSetChanged();
                                        } else {
                                            ll_jiaoyou_photo.setVisibility(View.GONE);//照片数量为0
                                        }
                                        // The declaration row and both of its divider lines are
                                        // shown or hidden together.
                                        if (StringUtils.isEmpty(makeFriendsData.getDeclaration())) {
                                            tv_declaration.setVisibility(View.GONE);
                                            rl_jiaoyou.setVisibility(View.GONE);
                                            div_jiaoyou.setVisibility(View.GONE);
                                            div_jiaoyou2.setVisibility(View.GONE);
                                        } else {
                                            tv_declaration.setVisibility(View.VISIBLE);
                                            rl_jiaoyou.setVisibility(View.VISIBLE);
                                            div_jiaoyou.setVisibility(View.VISIBLE);
                                            div_jiaoyou2.setVisibility(View.VISIBLE);
                                            tv_declaration.setText(makeFriendsData.getDeclaration());
                                        }
                                        AudioInfoEntity audioInfoEntity = makeFriendsData.getAudio();
                                        // The audio object is read without a null check, so this
                                        // path expects the response to always include it, possibly
                                        // with an empty URL.
                                        if (StringUtils.isEmpty(audioInfoEntity.getUrl())) {
                                            ll_yuyintiao.setVisibility(View.GONE);
                                            rl_yuyin.setVisibility(View.GONE);
                                            div_yuyin.setVisibility(View.GONE);
                                        } else {
                                            ll_yuyintiao.setVisibility(View.VISIBLE);
                                            rl_yuyin.setVisibility(View.VISIBLE);
                                            div_yuyin.setVisibility(View.VISIBLE);
                                            // Duration is shown with two apostrophes as a seconds
                                            // mark, so 15 becomes 15'', and the same number sizes
                                            // the bar.
                                            tv_yuyin_time.setText(audioInfoEntity.getAttach_time() + "''");
                                            setAudioBarWidth(audioInfoEntity.getAttach_time());
                                        }
                                        if (makeFriendsData.getTags() == null  || makeFriendsData.getTags().size() <= 0) {//标签
                                            ll_tags.setVisibility(View.GONE);
                                        } else {
                                            ll_tags.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                                TagsData tagsData = makeFriendsData.getTags().get(i);
                                                // Styles cycle by position: tags 0 to 3 take the
                                                // four styles in order, and tag 4 starts over with
                                                // the first.
                                                tagsData.setTextColor(getLabelColors()[i%4]);
                                                tagsData.setBackground(getLabelDrawables()[i%4]);
                                            }
                                            // Tags are styled in place before being handed to the
                                            // label layout, so the layout receives entries that
                                            // already carry their colour and background.
                                            lbl_label.setLabels(makeFriendsData.getTags(), false);
                                        }
                                        break;
                                }
                                MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                                if (null != userInfo) {
                                    tv_gender.setText(makeFriendsData.getList().getGender());
                                    // The server sends an age string; exactly the string with a
                                    // zero age hides the age row and its divider, and any other
                                    // value, including null, shows it.
                                    if ("0岁".equals(makeFriendsData.getList().getAge())) {//年龄
                                        ll_age.setVisibility(View.GONE);
                                        div_jiaoyou_age.setVisibility(View.GONE);
                                    } else {
                                        ll_age.setVisibility(View.VISIBLE);
                                        div_jiaoyou_age.setVisibility(View.VISIBLE);
                                        tv_age.setText(makeFriendsData.getList().getAge());
                                    }
                                    tv_constellation.setText(makeFriendsData.getList().getConstellation());
                                    // The more link is hidden when everything is hidden or the
                                    // target has not joined; in the VIP-prompt case it stays
                                    // visible so the viewer can tap into the prompt.
                                    if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                        tv_more.setVisibility(View.GONE);
                                    }
                                    // With no visibility flags at all, the constellation row keeps
                                    // its current visibility.
                                    if (makeFriendsData.getList_visible() != null) {//交友资料
                                        if (makeFriendsData.getList_visible().getConstellation() == 1) {//星座是否可见
                                            rl_constellation.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_constellation.setVisibility(View.GONE);
                                        }
                                    }
                                    // Extra details are filled only when fully visible. In all
                                    // other cases the stub stays as it was, and after a first
                                    // inflation its old content stays on screen.
                                    if (maskStatus == 3) {//可见状态才设置
                                        fillExtraInfo(userInfo);
                                    }
                                }
                                // When the more link is gone and badges sit in the profile area,
                                // the constellation divider is hidden so it does not sit directly
                                // above the badge list.
                                if(tv_more.getVisibility() == View.GONE && isAuthInInfo && personLevelAdapter.getItemCount()>0){
                                    lineConstellation.setVisibility(View.GONE);
                                }
                                // The distance goes to other bus listeners with type 3 rather than
                                // being shown here; an empty distance posts nothing.
                                String distance = makeFriendsData.getDistance();
                                if (!StringUtils.isEmpty(distance)) {
                                    DistanceEvent distanceEvent = new DistanceEvent();
                                    distanceEvent.setType(3);
                                    distanceEvent.setDistance(distance);
                                    MyApplication.getBus().post(distanceEvent);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 设置基本信息：身高、体重、学历、职业、收入、住房、购车、情感状态
     */
    private void fillExtraInfo(MakeFriendsData.UserInfo userInfo) {
        // The more link is hidden because the details it leads to are now shown in place. Any
        // exception below, including a missing row view, is caught, leaving the rows filled so far
        // as they are.
        tv_more.setVisibility(View.GONE);
        try{
            // The stub has a parent only before its first inflate, so later loads skip inflation
            // and reuse the stored infoView.
            if (vs_info.getParent() != null) {
                infoView = vs_info.inflate();
            }
            View inflate = infoView;
            RelativeLayout rl_stature = inflate.findViewById(R.id.rl_stature);
            TextView tv_stature = inflate.findViewById(R.id.tv_stature);
            // Height hides only when empty and does not consult listVisible, unlike every other
            // row below.
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            RelativeLayout rl_weight = inflate.findViewById(R.id.rl_weight);
            TextView tv_weight = inflate.findViewById(R.id.tv_weight);
            // Each remaining row hides when its value is empty, or when listVisible exists and its
            // flag for that field is 0.
            if (StringUtils.isEmpty(userInfo.getWeight()) || (null != listVisible && listVisible.getWeight() == 0)) {
                rl_weight.setVisibility(View.GONE);
            } else {
                rl_weight.setVisibility(View.VISIBLE);
                tv_weight.setText(userInfo.getWeight());
            }
            RelativeLayout rl_education = inflate.findViewById(R.id.rl_education);
            TextView tv_education = inflate.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation()) || (null != listVisible && listVisible.getEducation() == 0)) {
                rl_education.setVisibility(View.GONE);
            } else {
                rl_education.setVisibility(View.VISIBLE);
                tv_education.setText(userInfo.getEducation());
            }
            RelativeLayout rl_profession = inflate.findViewById(R.id.rl_profession);
            TextView tv_profession = inflate.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob()) || (null != listVisible && listVisible.getJob() == 0)) {
                rl_profession.setVisibility(View.GONE);
            } else {
                rl_profession.setVisibility(View.VISIBLE);
                tv_profession.setText(userInfo.getJob());
            }
            RelativeLayout rl_income = inflate.findViewById(R.id.rl_income);
            TextView tv_income = inflate.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome()) || (null != listVisible && listVisible.getIncome() == 0)) {
                rl_income.setVisibility(View.GONE);
            } else {
                rl_income.setVisibility(View.VISIBLE);
                tv_income.setText(userInfo.getIncome());
            }
            RelativeLayout rl_addr = inflate.findViewById(R.id.rl_addr);
            TextView tv_addr = inflate.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse()) || (null != listVisible && listVisible.getHouse() == 0)) {
                rl_addr.setVisibility(View.GONE);
            } else {
                rl_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(userInfo.getHouse());
            }
            RelativeLayout rl_car = inflate.findViewById(R.id.rl_car);
            TextView tv_car = inflate.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar()) || (null != listVisible && listVisible.getCar() == 0)) {
                rl_car.setVisibility(View.GONE);
            } else {
                rl_car.setVisibility(View.VISIBLE);
                tv_car.setText(userInfo.getCar());
            }
            RelativeLayout rl_feeling = inflate.findViewById(R.id.rl_feeling);
            TextView tv_feeling = inflate.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status()) || (null != listVisible && listVisible.getMarital_status() == 0)) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(userInfo.getMarital_status());
            }
        }catch (Exception e){

        }

    }

    /**
     * A scroll listener with no behaviour, for places that need a listener instance but no
     * reaction.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Both getters return the shared static arrays themselves, so a caller that writes into one
     * changes it for every caller.
     */
    public static int[] getLabelDrawables(){
        return LABEL_DRAWABLES;
    }

    public static int[] getLabelColors(){
        return LABEL_COLORS;
    }

    /**
     * Requests the friend-choose list for uid with the given id and fixed arguments 1 and 0; the
     * handler supplies id from its COUNT value.
     */
    private void loadFriendChooseList(int id) {
        RetrofitClient.getInstance().create(PaiFriendService.class).getFriendChooseList(uid, 1, id, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int errCode) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data) {

                    }
                });
    }

    //操作显示状态
    private void resolveViewStatus(){
        // Maps login, VIP and status fields to a maskStatus and tipsStatus pair, and the first
        // matching branch wins. An early return for tipsStatus 5 leaves maskStatus at its previous
        // value, and when no branch matches, both fields keep their previous values.
        if(!needVip){//小站是否需要会员
            if(LoginManager.getInstance().isLogin()){
                // The target has not joined (0 or 2) and the viewer's own status is not 2, so
                // every dating section is hidden.
                if((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2){
                    tipsStatus = 5;
                    return;
                }
                // The viewer's own status is 0 or 2, so the viewer is asked to complete their
                // profile. This also catches a joinStatusMe of 2 before the later branches, so
                // those branches in effect see only a joinStatusMe of 1.
                if((joinStatusMe == 0 || joinStatusMe == 2)){
                    maskStatus = 2;
                    tipsStatus = 3;//未完善信息
                }else if((loginUid != uid && (reviewStatusMe == 2 || reviewStatusMe == 0)) ){
                    maskStatus = 1;
                }else if((loginUid == uid)){
                    maskStatus = 3;
                    tipsStatus = 0;
                }else if(joinStatus == 2 || joinStatus == 0 || isFriend == 2){
                    maskStatus = 1;//提示
                    tipsStatus = 5;
                }else if(((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2 )){
                    maskStatus = 1;//提示
                    tipsStatus = 1;//对方设置隐私
                }else if(((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0)){
                    maskStatus = 1;//提示
                    tipsStatus = 2;//对方仅对好友可见
                }else if(((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0)){
                    maskStatus = 3;
                    tipsStatus = 0;//可见
                }else if(((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1)){
                    maskStatus = 3;
                    tipsStatus = 0;//可见
                }

            }else {
                // A logged-out viewer sees nothing for a target with joinStatus 2. Otherwise
                // photos are masked with a login prompt, and the review state is reset so no
                // review dialog can show.
                if(joinStatus == 2){
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;//未登录，隐藏
                tipsStatus = 4;//未登录
                reviewStatusMe = -1;
            }
        }else {
            // When the site requires VIP, a VIP viewer with a complete profile sees everything,
            // even before the own-profile check; anyone else gets the prompt to upgrade.
            if(LoginManager.getInstance().isLogin()){//已登录
                if((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2){
                    tipsStatus = 5;
                    return;
                }
                if((joinStatusMe == 0 || joinStatusMe == 2)){
                    maskStatus = 2;
                    tipsStatus = 3;//未完善信息
                }else if(isMeetVip){
                    maskStatus = 3;
                    tipsStatus = 0;//可见
                }else if((loginUid == uid)){
                    maskStatus = 3;
                    tipsStatus = 0;
                }else {
                    maskStatus = 1;//提示
                    tipsStatus = 6;//开通vip
                }
            }else {//未登录，隐藏
                // Same logged-out rules as the non-VIP path, except that reviewStatusMe is left as
                // it was.
                if(joinStatus == 2){
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;//提示
                tipsStatus = 4;//未登录
            }
        }
    }

    /**
     * initData is called before the base class handles activity creation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Handles the voice bar, the more link and the photo header, which are bound through
     * ButterKnife.
     */
    @OnClick({R.id.ll_yuyintiao, R.id.tv_more, R.id.rl_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yuyintiao: {
                // Taps are ignored while audio plays. A player that exists but is not playing,
                // such as one still preparing, is released and replaced by a fresh one.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtils.d("正在播放");
                    return;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                playAudio();
                break;
            }
            case R.id.tv_more: {
                try {//点击查看更多
                    // -1 never equals 0, so the more link always takes the gated path and shows
                    // the prompt for the current status.
                    showPhotoOrTips(-1);
                }catch (Exception e){

                }
                break;
            }
            case R.id.rl_photo:{//点击查看全部图片
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                // Sends the padded photoList together with the current statuses, so the full photo
                // screen can apply the same masking and prompts.
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Registers on the app bus so the onEvent handlers receive refresh and photo events until
     * onDestroy unregisters. loginUid is captured only here, so a later login does not change it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        loginUid = LoginManager.getInstance().getUid();
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getInt("uid");
        }
    }

    /**
     * Stops the animation and the player before unregistering from the bus, so no callbacks touch
     * the page after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Playback is stopped and released whenever the page pauses; the next tap on the voice bar
     * starts again from a new player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Handles message 1 by refreshing the liker list and then requesting the friend-choose list,
     * with the message's COUNT value as its id.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message message) {
            if (message.what == 1) {
                Bundle data = message.getData();
                likerAdapter.notifyDataSetChanged();
                int num = data.getInt("COUNT");
                loadFriendChooseList(num);
            }
        }
    };

    /**
     * The enclosing scroll layout uses svRoot both as the scroll target and, below, to test
     * whether scrolling in a direction is still possible.
     */
    @Override
    public View getScrollView() {
        return svRoot;
    }

    /**
     * Delegates to ScrollView.canScrollVertically, where a negative direction asks about scrolling
     * up and a positive one about scrolling down.
     */
    @Override
    public boolean canScrollVertically(int i) {
        return svRoot.canScrollVertically(i);
    }

    @Override
    public void onSkinChanged(Module module) {

    }

}
