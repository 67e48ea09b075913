// Stand-in for the maker's network library: an answer without a body is an error.
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxResultFilter {

    private RxResultFilter() {
    }

    public static <T> ObservableTransformer<BaseEntity<T>, BaseEntity<T>> filter() {
        return upstream -> upstream.flatMap(entity -> entity == null
                ? Observable.<BaseEntity<T>>error(new IllegalStateException("empty answer"))
                : Observable.just(entity));
    }
}
