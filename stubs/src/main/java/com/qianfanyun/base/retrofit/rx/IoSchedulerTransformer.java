// Stand-in for the maker's network library: runs the request on the io threads and unwraps the answer to its data.
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public final class IoSchedulerTransformer {

    private IoSchedulerTransformer() {
    }

    /** Subscribes on io; ret 0 gives the data, any other ret an {@link ApiResultException}. */
    public static <T> ObservableTransformer<BaseEntity<T>, T> get() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).compose(ResultTransformer.<T>handleResult());
    }
}
