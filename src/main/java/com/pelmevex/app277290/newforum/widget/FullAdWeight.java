/*
 * Shows a cold-start splash advertisement and hands control back through CallBack.next when it
 * ends. The ad comes from one of three sources: a configured ad, a cloud ad loaded asynchronously,
 * or a GDT splash ad. showAd parses a ModuleItemEntity by its type, showRandomAd picks the source
 * to render, and setQfAd lays out image or video content, the skip button and click targets before
 * startTimer begins the display countdown. MyCountDownTimer ends the ad after show_time, and
 * TimeSkipCountDownTimer ends it early unless a media load result or player state 2 cancels it
 * first. Lifecycle callbacks from the top activity stop playback and cancel timers until
 * jumpMainTab removes the observer.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.wedgit.LightningConstraintLayout;
import com.pelmevex.app277290.wedgit.AppCountDownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.GdtAdUtils;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ResUtils;

import gdt.SplashAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import annotation.Nullable2;

import config.AppConfig;

import date.DateUtil;

import json.JsonUtils;

import player.AliyunMediaPlayer;

/**
 * 冷启动广告页自定义view
 */
public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Context the view was built with; used for reporting, jumping, dp conversion and config
     * lookup.
     */
    public Context mContext;
    CallBack callBack;
    /**
     * Ad chosen by showRandomAd; once set it is kept, so it wins over the cloud ad and GDT config
     * on any later showRandomAd call, even one given an empty list.
     */
    private QfAdEntity qfAdEntity;

    /**
     * Cloud ad built in the cloud load callback; shown only when no configured ad is set and its
     * ad id is nonzero.
     */
    private QfAdEntity cloudAdEntity;
    private ImageView sdvCloudAd;
    /**
     * Display length in milliseconds for MyCountDownTimer. setQfAd replaces the 1000 default with
     * the ad's time, or with 3000 when that time is 0.
     */
    private int show_time = 1000;
    private Button btn_pass;
    private AliyunRenderView videoView;
    private ImageView img_start;
    private CheckBox cb_voice;
    private TextView tvAdTag, tvWatchAd;
    private MyCountDownTimer myCountDownTimer;
    public boolean canJump = false;
    /**
     * Last state reported by the player's state listener. -2 means no state has been reported, so
     * onStop leaves the shared player alone; onPause pauses only at state 3.
     */
    private int mPlayerState = -2;
    private LightningConstraintLayout lightningConstraintLayout;
    private RelativeLayout rlLogo;
    private FrameLayout fl_layout;

    /**
     * GDT splash configuration parsed from a type 501 item; used only when neither a configured
     * nor a cloud ad is available.
     */
    private GdtAdEntity gtdAdEntity;
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    /**
     * Characters of the watch button tip kept before "..." is appended.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    /**
     * next is called whenever the ad screen is left; gotoWebView is called on an ad click just
     * before next.
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }

    /**
     * Every constructor ends in initView, so each inflates the same layout and registers the
     * lifecycle observer.
     */
    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The top activity is cast to AppCompatActivity, so it must be one when this view is built.
     * The view observes that activity's lifecycle, inflates layout_full_ad into itself and caches
     * the child views the other methods use.
     */
    private void initView(Context context) {
        ((AppCompatActivity) ActivityUtils.getTopActivity()).getLifecycle().addObserver(this);
        mContext = context;
        View view = View.inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);

    }

    /**
     * Stops the shared player only when the video is visible and has reported a state, and cancels
     * the display timer; the skip timer is cancelled only in onDestroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoView.getVisibility() == VISIBLE) {
            // 停止播放视频
            // 播放器的状态保存在mPlayerState中
            if (mPlayerState != -2) {
                AliyunMediaPlayer.INSTANCE.stop();
            }
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * Pauses only when the last reported player state is 3.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE) {
            // 视频暂停播放
            if (mPlayerState == 3) {
                videoView.pause();
            }
        }
    }

    /**
     * Cancels both timers so neither onFinish can call jumpMainTab after the screen is gone, and
     * stops the button animation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if(lightningConstraintLayout!=null){
            lightningConstraintLayout.stopLightning();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    /**
     * Can be reached from the display timer, the skip timer, the skip button, an ad click and the
     * GDT callbacks; each call runs next again. Removing the observer stops later lifecycle events
     * reaching this view.
     */
    private void jumpMainTab() {
        if (callBack != null)
            callBack.next();
        ((AppCompatActivity) ActivityUtils.getTopActivity()).getLifecycle().removeObserver(this);
    }

    /**
     * Click handling for the configured ad: it reads the field qfAdEntity, not the ad passed to
     * setQfAd. It cancels both timers so their onFinish cannot leave the screen a second time,
     * then reports the click with position "1", jumps to the direct target and leaves through
     * gotoWebView and jumpMainTab.
     */
    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The direct target is appended to "" before the emptiness test, so the test runs
                // on its string form.
                if (StringUtils.isEmpty(qfAdEntity.getDirect() + "")) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                ForumEventReporter.reportAdClick(mContext, qfAdEntity.getAd_type(), "1", qfAdEntity.getAd_id() + "");
                ForumEventReporter.reportAdStat(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                JumpUtils.jump(mContext, qfAdEntity.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();


            }
        });
    }
    /**
     * Lays out either a configured ad or a cloud ad, since showRandomAd passes both here; the ad
     * must have at least one attachment.
     */
    private void setQfAd(QfAdEntity qfAdEntity) {


        displayBottomLogo(qfAdEntity.getFull_screen()==1,qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        }else{
            tvAdTag.setVisibility(View.GONE);
        }
        // Content type 1 is set only on cloud ads in showAd, so cloud ads show their own tag text
        // and all others show the fixed label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        }else{
            tvAdTag.setText("广告");
        }

        // For example, a time of 0 gives 3000 ms, and a time of 5000 stays 5000 ms.
        show_time = qfAdEntity.getTime() == 0 ? 3000 : qfAdEntity.getTime();
        String buttonTip = StringUtils.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        // For example, a 15-character tip becomes its first 12 characters plus "...".
        if (buttonTip.length() > MAX_WATCH_AD_LENGTH) {
            buttonTip = buttonTip.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(buttonTip);
        lightningConstraintLayout.startLightning();
        // Skip timeout in milliseconds; only a positive value starts TimeSkipCountDownTimer.
        int skip_time = qfAdEntity.getTime_skip();

        // Pass type 0 shows the skip button; any other value hides it.
        if(qfAdEntity.getShow_pass_type() == 0){
            btn_pass.setVisibility(View.VISIBLE);
        }else{
            btn_pass.setVisibility(GONE);
        }

        // Attachment type 2 is played as video; every other type goes through the image or cloud
        // path.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {//视频
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(VISIBLE);
            if (videoView != null) {
                // When the player has already reported state 3, source setup, listeners and the
                // skip timer are all left as they are.
                if (mPlayerState != 3) {
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                    AliyunMediaPlayer aliyunMediaPlay = AliyunMediaPlayer.INSTANCE;
                    aliyunMediaPlay.init(ActivityUtils.getTopActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                    // Reaching state 2 cancels the skip timer so a video that gets there is not
                    // cut short. Every state is stored for onStop and onPause.
                    videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {

                        @Override
                        public void onStateChanged(int i) {
                            if (i == 2) {
                                if (timeSkipCountDownTimer != null) {
                                    timeSkipCountDownTimer.cancel();
                                    timeSkipCountDownTimer = null;
                                }
                            }
                            mPlayerState = i;
                        }
                    });
                    aliyunMediaPlay.play(urlSource);
                    // is_mute 1 starts muted; the checkbox means sound on, so it is checked only
                    // when is_mute is 0.
                    videoView.setMute(qfAdEntity.getIs_mute() == 1);
                    cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                    // Any earlier skip timer is cancelled first so only one can call jumpMainTab.
                    if (skip_time > 0) {
                        if (timeSkipCountDownTimer != null) {
                            timeSkipCountDownTimer.cancel();
                            timeSkipCountDownTimer = null;
                        }
                        timeSkipCountDownTimer = new TimeSkipCountDownTimer(skip_time, 1000);
                        timeSkipCountDownTimer.start();
                    }

                    // Attached after setChecked, so the initial check does not fire it; later
                    // toggles unmute when checked and mute when unchecked.
                    cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                videoView.setMute(false);
                            } else {
                                videoView.setMute(true);
                            }
                        }
                    });
                }

            }
        } else {
            // Content type 0 is an image shown in img_start inside fl_layout at its own size.
            // Cloud ads go into sdvCloudAd and have their height adjusted to the image ratio.
            if (qfAdEntity.getAdContentType() == 0) {//图片
                img_start.setVisibility(VISIBLE);
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(GONE);
                setSdvAttribute(qfAdEntity, img_start, false, skip_time);
            } else {//云广告

                img_start.setVisibility(GONE);
                fl_layout.setVisibility(GONE);
                sdvCloudAd.setVisibility(VISIBLE);
                // Click area 1 makes the animated button the click target; otherwise the image
                // itself is.
                View adClickView = qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd;
                adClickView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.qianfanyun.base.util.CloudAdHelper.INSTANCE.onAdClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }

                });
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, skip_time);
            }

        }
        // A view keeps only its last click listener, so for a cloud ad with click area 1 the
        // lightning button keeps the cloud listener set above.
        if(qfAdEntity.getStart_ad_click_area() == 1){
            if (this.qfAdEntity != null) {
                setOnStartOnClickListener(lightningConstraintLayout);
            }
        }else{
            setOnStartOnClickListener(fl_layout);
        }
    // Runs last so the display countdown starts only after the layout above is set.
    startTimer();

    }



    /**
     * Shared by the image and cloud paths: it hides the video controls, restarts the skip timer
     * when skip_time is positive, and loads the first attachment URL with a 300 ms cross-fade.
     * StartSdvControllerListener cancels the skip timer when the load succeeds or fails.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int skip_time) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (skip_time > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(skip_time, 1000);
            timeSkipCountDownTimer.start();
        }
        Glide.with(sdv)
                .load(Uri.parse(qfAdEntity.getAttach().get(0).getUrl() + ""))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .z(R.color.transparent)
                .y0(R.color.transparent)
                .j()
                .p1(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                .into(sdv);
    }

    /**
     * 调整图片的尺寸
     */
    private void adjustSdv(ImageView sdv, Drawable resource) {
        //调整图片的尺寸
        if (resource != null) {

            ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height is intrinsic height over intrinsic width times the screen width; for a
            // 1080x1920 image on a 720-wide screen that is 1920/1080*720 = 1280.
            layoutParams.height = (int) (((float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth()) * AppConfig.screenWidth);
            sdv.setLayoutParams(layoutParams);
        }
    }

    /**
     * The ad click handler calls gotoWebView without checking for null, so a callback has to be
     * set before the ad can be clicked.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Type 500 keeps a configured ad only inside its start and expire period and only with a
     * non-empty first attachment URL. Type 501 stores GDT config, and 510 requests a cloud ad and
     * shows from its callback. Other types show at once with an empty list.
     */
    public void showAd(ModuleItemEntity moduleItemEntity) {
        List<QfAdEntity> list = new ArrayList<>();
        switch (moduleItemEntity.getType()) {
            case 500:
                QfAdEntity qfAdEntity = JsonUtils.parseObject(moduleItemEntity.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    if (DateUtil.isInPeriod(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())
                            && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null
                            && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                        list.add(qfAdEntity);
                    }

                }

                break;
            case 501:
                gtdAdEntity = JsonUtils.parseObject(moduleItemEntity.getData(), GdtAdEntity.class);

                break;
            case 510:
                SmartCloudAdEntity smartCloudAdEntity = JsonUtils.parseObject(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                if (smartCloudAdEntity != null) {
                    // With a null entity or position type 0 no request is made, and since type 510
                    // is excluded below, showRandomAd is not called for this item.
                    if (smartCloudAdEntity.getPosition_type() != 0) {
                        com.qianfanyun.base.util.CloudAdHelper.INSTANCE.loadAd(smartCloudAdEntity.getPosition_type(), 1, new com.qianfanyun.base.util.CloudAdHelper.AdLoadCallback() {

                            @Override
                            public void update(@Nullable2 AdContentEntity adContentEntity) {
                                if (adContentEntity != null) {
                                    // An image show type of 0 leaves cloudAdEntity unchanged.
                                    // Otherwise it is converted, and content type 1 sends it down
                                    // the cloud path and tag-text branch in setQfAd.
                                    if (adContentEntity.getImg_show_type() != 0) {
                                        cloudAdEntity = com.qianfanyun.base.util.CloudAdHelper.INSTANCE.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                        if(cloudAdEntity!=null){
                                            cloudAdEntity.setAdContentType(1);
                                        }
                                    }
                                }
                                // Every callback outcome ends in showRandomAd, so the screen falls
                                // back to whatever other source is set.
                                showRandomAd(list);
                            }

                            @Override
                            public void loadFail() {
                                showRandomAd(list);
                            }

                            @Override
                            public void loadEmpty() {
                                // Clears GDT config from any earlier 501 item, so an empty cloud
                                // result cannot fall back to a GDT splash.
                                gtdAdEntity = null;
                                showRandomAd(list);
                            }
                        });
                    }

                }
                break;
            default:
                break;
        }
        // Type 510 already shows from its load callback, so it is excluded here to avoid laying
        // out the ad twice.
        if (moduleItemEntity.getType()!=510){
            showRandomAd(list);
        }


    }

    /**
     * 随机设置广告中的一条
     */
    private void showRandomAd(List<QfAdEntity> list) {


        int position;
        Random random = new Random();


        if (list.size() > 0) {
            // nextInt(size) yields 0 to size-1; showAd adds at most one ad, so the pick is index
            // 0.
            position = random.nextInt(list.size());
            qfAdEntity = list.get(position);
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id()!=0) {//云广告有数据
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
        } else {
            if (gtdAdEntity != null) {
                // When the open_gdt resource is false this returns without showing anything or
                // calling next.
                if (!ResUtils.getBoolean(R.bool.open_gdt))
                    return;
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(INVISIBLE);
                displayBottomLogo(gtdAdEntity.getFull_screen() == 1,null);
                // The GDT timeout is in seconds; for example 5 gives 5000 ms, and 0 gives 3000 ms.
                int showTime = gtdAdEntity.getTimeout() == 0 ? 3000 : gtdAdEntity.getTimeout() * 1000;
                tvAdTag.setVisibility(View.GONE);
                // fl_layout is emptied for the splash container, and btn_pass is hidden and handed
                // to the splash call.
                fl_layout.removeAllViews();
                btn_pass.setVisibility(INVISIBLE);

                GdtAdUtils.showSplashAd(ActivityUtils.getTopActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new SplashAdListener() {
                    @Override
                    public void onClick() {

                        // Reports the click with position "1" and the Android ad id, using an
                        // empty name in the stat report.
                        ForumEventReporter.reportAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                        ForumEventReporter.reportAdStat(gtdAdEntity.getAndroid_ad_id(), "1", "");
                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onADPresent() {
                    }

                    @Override
                    public void onADDismissed() {
                        // A dismissed splash leaves the ad screen.
                        next();
                    }

                    @Override
                    public void onADTick(long l) {
                        // Remaining milliseconds are rounded to whole seconds with a floor of 1;
                        // for example 2400 shows 2 and 400 shows 1.
                        int time = (int) Math.max(1, Math.round(l / 1000f));
                        btn_pass.setText(String.format("跳过 %ds", time));//显示倒计时
                    }

                    @Override
                    public void onNoAD() {
                        // With no ad to show, the screen moves on at once.
                        next();
                    }
                }, showTime);

            }
        }
    }

    /**
     * Shared exit for the GDT callbacks.
     */
    private void next() {
        jumpMainTab();
    }

    /**
     * Sets the skip button action and restarts the display countdown with show_time and one-second
     * ticks. Any previous display timer is cancelled so only one runs.
     */
    private void startTimer(){
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Both are cancelled first so neither onFinish can call jumpMainTab again after the skip.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }
    /**
     * 设置底部logo
     * @param isFull 是否是全屏广告
     * @param qfAdEntity 广告数据
     */
    private void displayBottomLogo(boolean isFull,QfAdEntity qfAdEntity) {
        // The animated button is shown only for click area 1; a null ad, as in the GDT path, hides
        // it.
        if (qfAdEntity!=null&&qfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        // The same layout params are reused on every call, so each branch removes the other
        // branch's rule. Full screen hides the logo and pins the button 150 dp above the bottom.
        // Otherwise the button sits 55 dp above the logo, which shows only when the bottom logo
        // config is non-empty.
        if (isFull) {
            rlLogo.setVisibility(View.GONE);
            rl.bottomMargin = DensityUtil.dp2px(mContext, 150f);
            rl.removeRule(RelativeLayout.ABOVE);
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            rl.bottomMargin = DensityUtil.dp2px(mContext, 55f);
            rl.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            rl.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        lightningConstraintLayout.setLayoutParams(rl);
    }

    /**
     * Glide listener for the ad image; both outcomes cancel the skip timer. Returning false lets
     * Glide carry on with its normal handling of the target.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {

        private boolean isNeedAdjust;
        private ImageView sdv;
        private QfAdEntity qfAdEntity;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }


        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }


        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Applies the pass type again once the image is ready.
            if(qfAdEntity.getShow_pass_type() == 0){
                btn_pass.setVisibility(View.VISIBLE);
            }else{
                btn_pass.setVisibility(GONE);
            }
            // Only the cloud path sets this, so only sdvCloudAd is resized to the image ratio.
            if (isNeedAdjust)
                adjustSdv(sdv, resource);
            return false;
        }
    }

    /**
     * Display timer: each tick shows the seconds left on the skip button, and finishing leaves the
     * ad screen.
     */
    public class MyCountDownTimer extends AppCountDownTimer {
        /**
         * 参数 millisInFuture：定时的总的时间
         * 参数 countDownInterval：间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_pass.setText("跳过");
            // Clearing the field lets later cancel checks in onStop, onDestroy and startTimer skip
            // a timer that has already finished.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Seconds are rounded up; for example 2300 ms gives ceil(2.3) = 3, shown as "跳过
                // 3s".
                int sec = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                btn_pass.setText("跳过 " + sec + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback timer that leaves the ad screen when media has not loaded within time_skip. It is
     * cancelled by an image load result or video state 2, and it has no tick output.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {
        /**
         * 参数 millisInFuture：定时的总的时间
         * 参数 countDownInterval：间隔时间
         */
        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


}
