// Stand-in for the maker's network library: the observer of an unwrapped answer (see IoSchedulerTransformer).
package com.qianfanyun.base.retrofit.rx;

/** The same split as {@link BaseObserver}: data to onSuccess, a non-zero ret to onOtherRet, errors to onFail, then onAfter. */
public abstract class ApiSubscriber<T> extends BaseObserver<T> {
}
