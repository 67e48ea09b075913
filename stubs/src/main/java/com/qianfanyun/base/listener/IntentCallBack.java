// Stand-in for the maker's base library: a callback that carries a picked result back to the opener.
package com.qianfanyun.base.listener;

public interface IntentCallBack<T> {
    void callBck(T t);
}
