/*
 * Contract for gathering RxJava disposables and releasing them all together.
 */
package com.alvolio.waiterhd.base.mvp.inter;

import io.reactivex.disposables.Disposable;

/**
 * Model Disposable  增删管理池
 **/
public interface IDisposablePool {

    void addDisposable(Disposable disposable);

    void clearPool();


}
