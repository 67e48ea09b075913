// Stand-in for the maker's network library: delivers a stream's items on the main thread.
package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainSchedulerTransformer {

    private MainSchedulerTransformer() {
    }

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
