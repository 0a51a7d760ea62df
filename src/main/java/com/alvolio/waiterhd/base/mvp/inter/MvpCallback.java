/*
 * Contract for creating, storing and returning a view and a presenter, typed so that the presenter
 * fits that view.
 */
package com.alvolio.waiterhd.base.mvp.inter;

/**
 * MVP中View和Presenter之间的约定
 **/
public interface MvpCallback<V extends IView, P extends IPresenter<V>> {

    void setPresenter(P presenter);

    void setMvpView(V mvpView);

    P createPresenter();

    V createView();

    P getPresenter();

    V getMvpView();
}
