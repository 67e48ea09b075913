/*
 * Turns server-sent affair entities into on-screen feedback: dialogs for a finished task, a
 * level-up, a rank that is too low or too little gold, plus plain, custom and styled toasts.
 * showAffairByType picks the route from a numeric type code and pulls out of the entity the fields
 * each dialog needs. Type 8 instead waits three seconds and passes the entity to showAffair, which
 * builds a one- or two-button popup from its button texts. Every dialog is attached to
 * ActivityUtils.getTopActivity() at the moment of the call. The four show...Dialog methods catch
 * any exception thrown while building or showing and only print it.
 */
package com.pelmevex.app277290.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app277290.wedgit.CustomToast;
import com.pelmevex.app277290.wedgit.StyledToast;
import com.pelmevex.app277290.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app277290.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app277290.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app277290.wedgit.dialog.RankLowDialog;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;
import dialog.OneButtonDialog;

public class AffairDialogHelper {

    //显示提醒事物
    public static void showAffair(AffairEntity affairEntity) {
        // Precondition: affairEntity must be non-null, because showAffairPopup reads its button
        // texts at once; showAffairByType reaches here only after its own null check.
        showAffairPopup(affairEntity);
    }
    /*
     * 展示完成任务弹窗
     * */
    public static void showFinishTaskDialog(String title, String detail, String description, String cashOutLink) {
        try {
            // The guard checks the application context, but the dialog is built on the top
            // activity; any exception from the builder or show() is caught below and only printed.
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("FinishTaskDialog", "FinishTaskDialog");
                // Joining each argument with "" turns a null argument into the text "null" instead
                // of passing null to the builder; the other dialog methods do the same.
                FinishTaskDialog.FinishTaskDialogBuilder.create(ActivityUtils.getTopActivity())
                        .setTitle("" + title)
                        .setDetail("" + detail)
                        .setDescription("" + description)
                        .setCashOutLink("" + cashOutLink)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 展示金币不足弹窗
     * */
    public static void showGoldLowDialog(String icon, String taskCenterLink) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("GoldLowDialog", "GoldLowDialog");
                GoldLowDialog.GoldLowDialogBuilder.create(ActivityUtils.getTopActivity())
                        .setIcon("" + icon)
                        .setTaskCenterLink("" + taskCenterLink)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 展示等级升级页面弹窗
     * */
    public static void showLevelUpDialog(int level, String levelName, int uplevel, String levelUpLink) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("LevelUpDialog", "LevelUpDialog");
                // Level and level name go in together; uplevel is set separately, and
                // showAffairByType fills it from the entity's rank.
                LevelUpDialog.LevelUpDialogBuilder.create(ActivityUtils.getTopActivity())
                        .setLevel(level, levelName)
                        .setUpLevel(uplevel)
                        .setLevelUpLink("" + levelUpLink)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 展示等级不够弹窗
     * */
    public static void showRankLowDialog(String icon, String levelLink) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("RankLowDialog", "RankLowDialog");
                RankLowDialog.RankLowDialogBuilder.create(ActivityUtils.getTopActivity())
                        .setIcon("" + icon)
                        .setLevelLink("" + levelLink)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示 Toast 消息
     *
     * @param toastMessage 提示消息
     * @param duration     展示时长
     */
    public static void showToast(String toastMessage, int duration) {
        // Null or empty messages show nothing; the surrounding "" joins leave non-null text
        // unchanged.
        if (!StringUtils.isEmpty(toastMessage))
            Toast.makeText(ActivityUtils.getContext(), "" + toastMessage + "", duration).show();
    }

    /**
     * 定制 Toast 消息
     */
    public static void showCustomToast(String toastMessage, int duration) {

        // The toast is built and initialised even when the message is empty, in which case it is
        // simply never shown.
        CustomToast mToast = new CustomToast(ActivityUtils.getContext());
        mToast.init(mToast, ActivityUtils.getContext());

        if (!StringUtils.isEmpty(toastMessage)) {
            mToast.setText(toastMessage);
            // Only 1 selects LENGTH_LONG; 0, 2 or any other value gives LENGTH_SHORT, so Toast's
            // own constants (SHORT is 0, LONG is 1) map to themselves.
            if (duration == 1) {
                mToast.setDuration(Toast.LENGTH_LONG);
            } else {
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        }
    }

    public static void showSuccessToast(String toastMessage, int duration) {
        LogUtils.debug("ToastSuccess=========================");
        if (!StringUtils.isEmpty(toastMessage)) {
            // duration goes to StyledToast unchanged; showAffairByType always passes 0.
            StyledToast.makeText(ActivityUtils.getContext(), "" + toastMessage + "", duration).show();
        }
    }

    //显示提醒事物By type 事物类型 1完成任务 2等级提升 3、4显示toast 5不满足等级要求 6金额不足 8延时显示弹窗
    public static void showAffairByType(int type, final AffairEntity affairEntity) {
        LogUtils.debug("hasaffair-->" + type + "" + " affairEntity-->" + (affairEntity == null ? "null" : affairEntity.toString()));
        // Every case ignores a null entity, and codes not listed (7, 9 and up, negatives) fall
        // through with no effect; types 3 and 4 do the same thing.
        switch (type) {
            case 1:
                if (affairEntity != null) {
                    // The finish dialog takes the entity's title and desc, a fixed description
                    // string, and the entity's link as its cash-out link.
                    showFinishTaskDialog("" + affairEntity.getTitle(),
                            "" + affairEntity.getDesc(),
                            "\u6311\u6218\u6210\u529f!",
                            "" + affairEntity.getLink());
                }
                break;

            case 2:
                if (affairEntity != null) {
                    showLevelUpDialog(affairEntity.getLevel(),
                            "" + affairEntity.getLevelname(),
                            affairEntity.getRank(),
                            "" + affairEntity.getLink());
                }
                break;

            case 3:
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), 0);
                }
                break;

            case 4:
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), 0);
                }
                break;


            case 5:
                if (affairEntity != null) {
                    // For types 5 and 6 the entity's desc is passed as the dialog's icon value,
                    // with the entity's link as the target.
                    showRankLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;

            case 6:
                if (affairEntity != null) {
                    showGoldLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            case 8:
                if (affairEntity != null) {
                    // After 3000 ms the popup is shown only if some activity is on top by then;
                    // the Runnable captures the final entity.
                    ThreadUtil.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.getTopActivity() != null) {
                                AffairDialogHelper.showAffair(affairEntity);
                            }
                        }
                    }, 1000 * 3);
                }
                break;
        }
    }


    private static void showAffairPopup(final AffairEntity affairEntity) {
        // One button is used when either text is empty, labelled with the left text unless that is
        // empty. Example: left "" and right "Go" gives a single "Go" button; if both are empty,
        // the label is the empty right text.
        if (TextUtils.isEmpty(affairEntity.getBtn_left_text()) || TextUtils.isEmpty(affairEntity.getBtn_right_text())) {
            OneButtonDialog dialogUtils = new OneButtonDialog(ActivityUtils.getTopActivity());
            dialogUtils.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), TextUtils.isEmpty(affairEntity.getBtn_left_text()) ? affairEntity.getBtn_right_text() : affairEntity.getBtn_left_text());
            dialogUtils.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is opened only when it is non-empty; the dialog closes either way.
                    if (!TextUtils.isEmpty(affairEntity.getLink())) {
                        JumpUtils.openUrl(ActivityUtils.getTopActivity(), affairEntity.getLink(), false);
                    }
                    dialogUtils.dismiss();

                }
            });
        } else {
            // With both texts present, the OK button opens the link with no emptiness check, and
            // the cancel button only dismisses the dialog.
            Custom2btnDialog dialogUtils = new Custom2btnDialog(ActivityUtils.getTopActivity());
            dialogUtils.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), affairEntity.getBtn_right_text(), affairEntity.getBtn_left_text());
            dialogUtils.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openUrl(ActivityUtils.getTopActivity(), affairEntity.getLink(), false);
                    dialogUtils.dismiss();
                }
            });
            dialogUtils.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogUtils.dismiss();
                }
            });

        }


    }


}
