// Stand-in for the Tencent X5 web SDK: a value handed back by the web view.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
