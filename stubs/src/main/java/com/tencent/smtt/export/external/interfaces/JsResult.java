// Stand-in for the Tencent X5 web SDK: the answer to a page's alert.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
