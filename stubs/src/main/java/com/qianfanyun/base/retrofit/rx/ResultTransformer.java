// Stand-in for the maker's network library: unwraps a server answer to its data; a non-zero ret becomes an error.
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class ResultTransformer {

    private ResultTransformer() {
    }

    /** ret 0: the answer's data; any other ret: {@link ApiResultException} with the answer. */
    public static <T> ObservableTransformer<BaseEntity<T>, T> handleResult() {
        return upstream -> upstream.flatMap(entity -> entity.getRet() == 0 && entity.getData() != null
                ? Observable.just(entity.getData())
                : Observable.<T>error(new ApiResultException(entity)));
    }
}
