/*
 * Starts the login screen from the given context with an explicit intent, adding no flags or
 * extras.
 */
package com.pelmevex.app277290.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app277290.activity.LoginActivity;

/** Opens the login screen. */
public class LoginHelper {

    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
