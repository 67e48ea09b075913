/*
 * Shows the consent dialog from the dialog_privacy layout; touches outside do not close it. Each
 * show call rewires the four texts: agree closes and runs the given action, disagree only closes,
 * and the two document names open the service agreement and the privacy policy while the dialog
 * stays up. showDialog, showAgreement and showWithAgreeListener all forward to show.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.RouteUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to agree to the service agreement and the privacy policy before going on; "同意"
 * runs the given action, "不同意" only closes the dialog. The two names open the documents.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_privacy);
        // Outside touches do not close it, but back is not blocked here.
        setCanceledOnTouchOutside(false);
    }

    public void show(final Function0<Unit> onAgree) {
        findViewById(R.id.tv_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closed when the action runs.
                dismiss();
                // Runs the action passed to the latest show call, since each call replaces this
                // listener.
                onAgree.invoke();
            }
        });
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_privacy_service)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the document without closing the dialog, so the user comes back to the
                // same choice.
                RouteUtil.openServiceAgreement(getContext());
            }
        });
        ((TextView) findViewById(R.id.tv_privacy_policy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.openPrivacyPolicy(getContext());
            }
        });
        show();
    }

    public void showDialog(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showAgreement(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showWithAgreeListener(Function0<Unit> onAgree) {
        show(onAgree);
    }
}
