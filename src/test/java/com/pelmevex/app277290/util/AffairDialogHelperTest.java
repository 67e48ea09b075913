/*
 * Calls AffairDialogHelper with AffairEntity values built by affair() and checks what appears over
 * a LoginActivity started by top(), using ShadowDialog, ShadowToast and the started intents from
 * WalletTestBase. Types 1, 2, 5 and 6 open their own dialog classes, type 3 shows a toast, and
 * type 7 and a null entity leave no dialog. Type 8 shows nothing at first and a two-button dialog
 * only after the main looper runs for 3 seconds. showAffair with only a right button text gives a
 * one-button dialog.
 */
package com.pelmevex.app277290.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.wallet.WalletTestBase;
import com.pelmevex.app277290.wedgit.dialog.AffairDialog;
import com.pelmevex.app277290.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app277290.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app277290.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app277290.wedgit.dialog.RankLowDialog;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dialog.OneButtonDialog;

/** Affair notices show on the top activity by their type. */
@RunWith(RobolectricTestRunner.class)
public class AffairDialogHelperTest extends WalletTestBase {

    /**
     * Level 5, level name "学徒" and rank 2 are fixed, which makes the level-up title "恭喜升级到Lv.5
     * 学徒".
     */
    private static AffairEntity affair(String title, String desc, String link) {
        AffairEntity e = new AffairEntity();
        e.setTitle(title);
        e.setDesc(desc);
        e.setLink(link);
        e.setLevel(5);
        e.setLevelname("学徒");
        e.setRank(2);
        return e;
    }

    private void top() {
        // Opens a screen so the notices have an activity on top to show on.
        launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    @Test
    public void finishedTaskShowsItsDialogWhoseButtonOpensTheLink() {
        top();
        // For type 1, title and desc fill the title and detail views, and the description is
        // always "挑战成功!". The action button starts a screen whose intent carries the link
        // ("/cash") and closes the dialog.
        AffairDialogHelper.showAffairByType(1, affair("每日签到", "获得10金币", "http://127.0.0.1:1/cash"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FinishTaskDialog);
        AffairDialog a = (AffairDialog) d;
        assertEquals("每日签到", a.titleView.getText().toString());
        assertEquals("获得10金币", a.detailView.getText().toString());
        assertEquals("挑战成功!", a.descriptionView.getText().toString());
        click(a.actionButton);
        assertTrue(carried(nextStarted()).contains("/cash"));
        assertTrue(!a.isShowing());
    }

    @Test
    public void eachTypeShowsItsDialog() {
        top();
        AffairDialogHelper.showAffairByType(2, affair("", "", "l"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LevelUpDialog);
        assertEquals("恭喜升级到Lv.5 学徒", ((AffairDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        AffairDialogHelper.showAffairByType(5, affair("", "等级不够", "l"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RankLowDialog);
        AffairDialogHelper.showAffairByType(6, affair("", "金币不足以兑换", "l"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoldLowDialog);
        assertEquals("金币不足以兑换", ((AffairDialog) ShadowDialog.getLatestDialog()).detailView.getText().toString());
    }

    @Test
    public void toastTypesAndNullEntity() {
        top();
        AffairDialogHelper.showAffairByType(3, affair("", "发帖成功", ""));
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        // The toast's view is a TextView showing "✓ " followed by desc.
        assertEquals("✓ 发帖成功", toast.getText().toString());
        // Neither a null entity nor type 7 may leave a dialog behind.
        AffairDialogHelper.showAffairByType(1, null);
        AffairDialogHelper.showAffairByType(7, affair("x", "y", "z"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void delayedPopupUsesOneOrTwoButtons() {
        top();
        AffairEntity two = affair("活动提醒", "去看看", "http://127.0.0.1:1/act");
        two.setBtn_left_text("取消");
        two.setBtn_right_text("前往");
        AffairDialogHelper.showAffairByType(8, two);
        assertNull(ShadowDialog.getLatestDialog());
        // Running the main looper for 3 seconds lets the delayed type 8 popup come up.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Custom2btnDialog d = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertEquals("前往", d.getOkButton().getText().toString());
        // The left (cancel) button only closes the dialog; no screen is started.
        click(d.getCancelButton());
        assertTrue(!d.isShowing());
        assertNull(nextStarted());

        AffairEntity one = affair("公告", "新版本", "");
        one.setBtn_right_text("知道了");
        // With only a right button text, the popup is a OneButtonDialog. Its link is empty, so OK
        // starts nothing.
        AffairDialogHelper.showAffair(one);
        OneButtonDialog o = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("知道了", o.getOkButton().getText().toString());
        click(o.getOkButton());
        assertNull(nextStarted());
    }
}
