// Stand-in for the carrier one-click login SDK: hears whether the login page could be prepared.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String message);
}
