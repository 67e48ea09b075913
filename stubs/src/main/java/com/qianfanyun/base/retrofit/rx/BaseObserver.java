// Stand-in for the maker's network library: splits a server answer by its ret code, as ApiCallback does.
package com.qianfanyun.base.retrofit.rx;

import com.pelmevex.app277290.util.LoginStateHandler;
import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Takes an answer whole (a BaseEntity: ret 0 goes to onSuccess(data), another ret to onOtherRet)
 * or already unwrapped by {@link ResultTransformer} (the data goes to onSuccess; a non-zero ret
 * arrives as {@link ApiResultException} and goes to onOtherRet). Transport or HTTP errors go to
 * onFail(e, HTTP code or -1). onAfter ends every stream. A non-zero ret goes to
 * LoginStateHandler.dealWithRet (the account codes) before onOtherRet, as in ApiCallback.
 */
public abstract class BaseObserver<T> implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        if (value instanceof BaseEntity) {
            BaseEntity<T> entity = (BaseEntity<T>) value;
            if (entity.getRet() == 0) {
                onSuccess(entity.getData());
            } else {
                LoginStateHandler.dealWithRet(entity.getRet());
                onOtherRet(entity, entity.getRet());
            }
        } else {
            onSuccess((T) value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiResultException) {
            ApiResultException r = (ApiResultException) e;
            LoginStateHandler.dealWithRet(r.getRet());
            onOtherRet(r.entity, r.getRet());
        } else {
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
        }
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
