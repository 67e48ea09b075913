/*
 * Builds a one-time tip about share red packets over the top activity. This happens only when the
 * app setting switch equals 1 and the hint flag in preferences is not yet set. The confirm button
 * opens the explanation page and dismisses the dialog, while cancel only dismisses it.
 */
package com.pelmevex.app277290.util;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app277290.R;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ResUtils;
import dialog.TipDialog;
import pref.PrefUtil;
import settings.AppSettings;

public class SharePacketHintUtil {
    /**
     * 分享红包提示
     */
    public static void showShareRedPacketHint() {
        if(!PrefUtil.getInstance().getBoolean("share_red_packet_hint", false) && AppSettings.getInstance().getShareRedPacketSwitch() == 1) {
            Activity activity = ActivityUtils.getTopActivity();
            if(activity != null) {
                final TipDialog dialog = new TipDialog(activity);
                dialog.setContent("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
                dialog.getTitleView().getPaint().setFakeBoldText(true);
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page address is the host string resource followed by a fixed
                        // relative path.
                        RouteUtil.openUrl(activity, ResUtils.getString(R.string.host) + "html/package_explain.php", null);
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The flag is written once the dialog is built, not on a button press, so the tip
                // is offered at most once per stored preference. Without a top activity the flag
                // stays unset, and a later call tries again.
                PrefUtil.getInstance().putBoolean("share_red_packet_hint", true);
            }
        }
    }
}
