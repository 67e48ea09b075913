// Stand-in for the carrier one-click login SDK: hears token results (JSON with "code" and "token").
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
