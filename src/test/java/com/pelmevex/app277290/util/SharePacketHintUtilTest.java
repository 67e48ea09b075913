package com.pelmevex.app277290.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialog.TipDialog;
import settings.AppSettings;

/** The share red packet hint: shown once, and only when the site turns share packets on. */
@RunWith(RobolectricTestRunner.class)
public class SharePacketHintUtilTest extends WalletTestBase {

    private void loadSettings(int shareSwitch) {
        state().settings.put("share_red_packet_switch", shareSwitch);
        AppSettings.getInstance().requestBaseSetting(null);
        // The settings answer comes back on another thread, so the main looper runs until the
        // settings report loaded.
        waitFor(() -> AppSettings.getInstance().isBaseSettingLoaded());
        launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    @Test
    public void shownOnceAndItsDetailOpensTheExplanation() {
        loadSettings(1);
        SharePacketHintUtil.showShareRedPacketHint();
        TipDialog d = (TipDialog) ShadowDialog.getLatestDialog();
        assertEquals("设置分享红包", d.getTitleView().getText().toString());
        click(d.getConfirmButton());
        assertTrue(carried(nextStarted()).contains("html/package_explain.php"));
        // Clears the recorded dialogs so the null check below proves that the second call showed
        // nothing new.
        ShadowDialog.reset();
        SharePacketHintUtil.showShareRedPacketHint();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notShownWhenTheSiteTurnsSharePacketsOff() {
        loadSettings(0);
        SharePacketHintUtil.showShareRedPacketHint();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
