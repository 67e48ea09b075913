// Stand-in for the maker's network library: splits a server answer by its ret code, as ApiCallback does.
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/** ret 0: onSuccess(data); other ret: onOtherRet; transport or HTTP error: onFail(e, HTTP code or -1); then onAfter. */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getRet() == 0) {
            onSuccess(entity.getData());
        } else {
            onOtherRet(entity, entity.getRet());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    public abstract void onSuccess(T result);

    public abstract void onOtherRet(BaseEntity data, int ret);

    public abstract void onAfter();

    public abstract void onFail(Throwable e, int errorType);
}
