/*
 * Presenter contract bound to one IView type; because it is a LifecycleObserver, detachView runs
 * on the observed owner's ON_DESTROY event once the presenter is registered.
 */
package com.alvolio.waiterhd.base.mvp.inter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

/**
 *  Presenter 公共接口
 **/
public interface IPresenter<V extends IView> extends LifecycleObserver {

    void attachView(V view);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView();

    Context getContext();

}
