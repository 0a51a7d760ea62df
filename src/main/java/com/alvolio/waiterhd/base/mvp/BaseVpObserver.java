/*
 * Passes each emitted item to onNextSuccess. Subclasses still implement onError and onComplete.
 */
package com.alvolio.waiterhd.base.mvp;

import io.reactivex.observers.DisposableObserver;

/**
 * 网络请求的观察者基类：每个结果交给 onNextSuccess
 */
public abstract class BaseVpObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onNextSuccess(t);
    }

    public abstract void onNextSuccess(T t);
}
