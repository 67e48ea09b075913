/*
 * Hosts the send-red-packet screen. It reads a SendPacketEntity from the intent, titles the
 * toolbar by target type, and waits for the base settings before loading the person or group
 * sending fragment. init must call initToolbar before initView, because initView passes toolBar to
 * the title setup. The activity stays registered on the application bus from init to onDestroy. A
 * PayResultEvent with code 9000 posts a SendRedPacketEvent for the same target and closes the
 * screen.
 */
package com.pelmevex.app277290.activity.redpacket;

import settings.AppSettings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import listener.BaseSettingListener;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app277290.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import forum.SendRedPacketEvent;

/**
 * description ：发红包activity
 */

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {

    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolBar;
    public SendPacketEntity packetEntity;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }

        initToolbar();
        initView();
    }

    public final void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // With no entity the screen finishes before requesting settings, so onBaseSettingReceived
        // can rely on packetEntity being set.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets get one title; every other target type gets the share-packet
        // title.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolBar, "发红包");
        } else {
            setBaseBackToolbar(toolBar, "发分享红包");
        }

        // The request is answered through onBaseSettingReceived on this listener.
        AppSettings.getInstance().requestBaseSetting(this);
        // A tap on empty container space hides the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }

    public final void initToolbar() {

        toolBar = (Toolbar) findViewById(R.id.tool_bar);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }


    @Override
    public void onBaseSettingReceived(boolean success) {

        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoading();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);

            // Only chat targets get the person fragment; group and every other target type get the
            // group fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                // On failure the loading view shows an error whose click repeats the same settings
                // request.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppSettings.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        //接收消息
        if (event != null) {
            // Only result code 9000 forwards the target type and id and finishes; any other code
            // leaves the screen open.
            if (event.getResultCode() == 9000 ) {
                if (packetEntity != null) {
                    MyApplication.getBus().post(new SendRedPacketEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();
            }
        }
    }
}
