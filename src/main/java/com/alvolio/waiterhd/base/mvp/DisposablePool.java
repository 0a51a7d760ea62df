/*
 * Collects RxJava disposables in one CompositeDisposable that is created on the first add;
 * clearPool disposes them all and drops the container.
 */
package com.alvolio.waiterhd.base.mvp;

import com.alvolio.waiterhd.base.mvp.inter.IDisposablePool;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Model Disposable  增删管理池
 **/
public class DisposablePool implements IDisposablePool{


    private CompositeDisposable mDisposable;

    @Override
    public void addDisposable(Disposable disposable) {
        if(mDisposable == null){
            mDisposable = new CompositeDisposable(disposable);
        }else {
            mDisposable.add(disposable);
        }
    }

    @Override
    public void clearPool() {
        if(mDisposable != null){
            mDisposable.clear();
            // Setting it to null makes the next add start a fresh composite instead of reusing the
            // cleared one.
            mDisposable = null;
        }
    }
}
