// Stand-in for the carrier one-click login SDK's sign-in screen.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
