// Stand-in for the carrier one-click login SDK's terms web screen.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
