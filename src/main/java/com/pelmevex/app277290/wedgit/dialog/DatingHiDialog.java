/*
 * Shows a bottom sheet for greeting another user. The constructor inflates the layout once;
 * showDialog then refills the header and rebuilds one option row per greeting before showing. A
 * tapped option posts a greet event carrying the sheet's tag, the user id and the greeting id,
 * then closes; the tag lets the listening screen recognise events meant for it. show and
 * showHiList only forward to showDialog, and pick drives a row as if it were tapped.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusProvider;

import image.ImageLoader;

import java.util.List;

/**
 * The say-hi sheet: the other user's avatar, name and VIP mark over the greetings the server
 * offers. Choosing one posts a {@link PaiGreetEvent} with the opening screen's tag on the app's
 * bus (that screen sends it) and closes the sheet.
 */
public class DatingHiDialog extends Dialog {

    /**
     * Set once per sheet; every event this sheet posts carries it.
     */
    private final String tag;
    private final ImageView avatarView;
    private final TextView nameView;
    private final ImageView vipView;
    private final LinearLayout optionsLayout;

    public DatingHiDialog(Context context, String tag) {
        super(context, R.style.transparent_dialog);
        this.tag = tag;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dating_hi, null);
        setContentView(view);
        avatarView = view.findViewById(R.id.iv_avatar_dating_hi);
        nameView = view.findViewById(R.id.tv_name_dating_hi);
        vipView = view.findViewById(R.id.iv_vip_dating_hi);
        optionsLayout = view.findViewById(R.id.ll_options_dating_hi);
        view.findViewById(R.id.tv_cancel_dating_hi).setOnClickListener(v -> dismiss());
        // Full width and pinned to the bottom so it shows as a sheet; this step is skipped when
        // there is no window.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void showDialog(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean vip) {
        ImageLoader.loadImage(avatarView, avatar);
        nameView.setText(name);
        vipView.setVisibility(vip ? View.VISIBLE : View.GONE);
        // Clears rows from any earlier call, so showing the same sheet twice does not stack the
        // greetings.
        optionsLayout.removeAllViews();
        for (PaiHiEntity.PaiHiData greeting : greetings) {
            // Inflated with the options list as parent but not attached, so the row gets that
            // parent's layout params. The row layout needs a TextView at its root for the cast.
            TextView option = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_dating_hi, optionsLayout, false);
            option.setText(greeting.getText());
            option.setOnClickListener(v -> {
                // uid and greeting are captured per row, so each row posts its own greeting id;
                // with greetings of ids 5 and 7, the second row posts 7.
                EventBusProvider.INSTANCE.post(new PaiGreetEvent(tag, uid, greeting.getId()));
                dismiss();
            });
            optionsLayout.addView(option);
        }
        // The no-argument Dialog show, called after all rows are in place.
        show();
    }

    public void show(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean vip) {
        showDialog(uid, greetings, avatar, name, vip);
    }

    public LinearLayout getOptionsLayout() {
        return optionsLayout;
    }

    /** The same sheet as {@link #showDialog}, as the home pages open it (no avatar). */
    public void showHiList(final int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String nickname,
                           boolean isVip) {
        showDialog(uid, greetings, avatar, nickname, isVip);
    }

    /** Picks the greeting with text (as a user's tap). */
    public boolean pick(String text) {
        // Walks the rows in order and clicks the first one whose text matches. It returns whether
        // that click ran a listener, or false when no row matches.
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            TextView item = (TextView) optionsLayout.getChildAt(i);
            // contentEquals compares characters, so a styled CharSequence with the same text still
            // matches.
            if (text.contentEquals(item.getText())) {
                return item.performClick();
            }
        }
        return false;
    }
}
