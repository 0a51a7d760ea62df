/*
 * Manages two child-fragment slots inside this fragment's child FragmentManager: a left pane and a
 * content pane. It remembers which fragment is currently shown in each slot. The name-based show
 * methods hide the slot's current fragment and look for a child tagged with the given name. If
 * none exists, they build one through ARouter and add it to the slot's frame layout, then show it
 * and commit. Each fragment gets showCurentPage(false) when hidden and showCurentPage(true) when
 * shown. Subclasses supply the layout, title, view setup and page name.
 */
package com.alvolio.waiterhd.fragment.common;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.util.L;

public abstract class BaseContentFragment extends BaseVcFragment {
    //当前显示的左侧和内容区域 Fragment
    private BaseVcFragment mCurrentLeftFragment;
    private BaseVcFragment mCurrentContentFragment;
    @Override
    protected abstract int getLayout();
    @Override
    protected abstract void initTitle();
    @Override
    protected abstract void initView();
    @Override
    protected abstract String getCurentPageName();


    /**
     * Desc: 隐藏左侧Fragment
     *
     * @param transaction
     */

    protected void hideLeftFragment(FragmentTransaction transaction) {
        // Before anything has been shown the field is null, so nothing is hidden and the
        // transaction is left unchanged.
        if (mCurrentLeftFragment != null) {
            mCurrentLeftFragment.showCurentPage(false);
            transaction.hide(mCurrentLeftFragment);
        }

    }

    /**
     * Desc : 隐藏右侧Fragment
     *
     * @param transaction
     * @return void
     */
    protected void hideContentFragment(FragmentTransaction transaction) {
        if (mCurrentContentFragment != null) {
            mCurrentContentFragment.showCurentPage(false);
            transaction.hide(mCurrentContentFragment);
        }
    }

    /**
     * Desc: 隐藏左侧/右侧所有的 Fragment
     *
     * @param transaction
     * @return void
     */
    protected void hideFragment(FragmentTransaction transaction) {
        hideLeftFragment(transaction);
        hideContentFragment(transaction);
    }


    protected void showLeftFragment(FragmentTransaction transaction,BaseVcFragment leftFragment) {
        // The field is overwritten before the null check, so passing null clears the tracked
        // fragment and leaves the transaction uncommitted.
        mCurrentLeftFragment = leftFragment;
        if (mCurrentLeftFragment != null) {
            mCurrentLeftFragment.showCurentPage(true);
            // This commits the transaction, so any hide steps must already be added to the same
            // transaction before this call.
            transaction.show(mCurrentLeftFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Desc: 显示中间Fragment
     *
     * @param transaction
     * @param contentFragment
     */
    protected void showContentFragment(FragmentTransaction transaction,BaseVcFragment contentFragment) {
        mCurrentContentFragment = contentFragment;
        if (mCurrentContentFragment != null) {
            mCurrentContentFragment.showCurentPage(true);
            transaction.show(mCurrentContentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Desc: 显示左侧和内容 Fragment
     *
     * @param transaction
     * @param leftFragment
     * @param contentFragment
     * @return void
     */
    protected void showFragment(FragmentTransaction transaction,BaseVcFragment leftFragment, BaseVcFragment contentFragment) {
        // Both slots are replaced together, and the transaction is committed once here even when
        // both fragments are null.
        mCurrentLeftFragment = leftFragment;
        mCurrentContentFragment = contentFragment;
        if (mCurrentLeftFragment != null) {
            mCurrentLeftFragment.showCurentPage(true);
            transaction.show(mCurrentLeftFragment);
        }
        if (mCurrentContentFragment != null) {
            mCurrentContentFragment.showCurentPage(true);
            transaction.show(mCurrentContentFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Desc:显示左侧Fragment
     * @param name
     * @return void
     */
    public  void showLeftFragment( String name) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // This is a static switch, so it turns off debug logging for every FragmentManager, not
        // only this one.
        FragmentManager.enableDebugLogging(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideLeftFragment(transaction);   //隐藏左侧的Fragment
        //获取需要显示的Fragment
        if(fragmentManager!=null){
            try {
                // Flushes earlier commits so the tag lookup below can find fragments they added; a
                // failure is logged and the method carries on.
                fragmentManager.executePendingTransactions();
            } catch(Exception ex) {
                L.e("========>showLeftFragment="+ex.toString());
            }
        }
        // The route name doubles as the tag, so a fragment built once for a name is reused on
        // later calls instead of being built again.
        BaseVcFragment baseFragment =(BaseVcFragment) getChildFragmentManager().findFragmentByTag(name);
        if (baseFragment==null) {
            // ARouter resolves the name as a route path and returns the fragment instance, which
            // is cast to BaseVcFragment.
            baseFragment=(BaseVcFragment)ARouter.getInstance().build(name).navigation();
            if(baseFragment!=null) {
                transaction.add(R.id.left_frame_layout, baseFragment, name);
            } else {
                // When no fragment could be built, the transaction holding only the hide is
                // committed here. The null result then clears the field, and the show step below
                // does not commit again.
                transaction.commitAllowingStateLoss();
            }
        }
        showLeftFragment(transaction,baseFragment);
        if(fragmentManager!=null){
            try {
                // Runs the transaction committed above right away, so the new fragment is visible
                // when this method returns.
                fragmentManager.executePendingTransactions();
            } catch(Exception ex) {
                L.e("========>showLeftFragment="+ex.toString());
            }
        }
    }

    /**
     * Desc: 显示内容Fragment的方法
     * @param name
     * @return void
     */
    public  void showContentFragment( String name) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentManager.enableDebugLogging(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same flow as showLeftFragment(String), but it targets the content slot and
        // R.id.content_frame_layout.
        hideContentFragment(transaction);   //隐藏右侧的Fragment
        //获取需要显示的Fragment
        if(fragmentManager!=null){
            try {
                fragmentManager.executePendingTransactions();
            } catch(Exception ex) {
                L.e("========>showContentFragment="+ex.toString());
            }
        }
        BaseVcFragment baseFragment =(BaseVcFragment) getChildFragmentManager().findFragmentByTag(name);
        if (baseFragment==null) {
            baseFragment=(BaseVcFragment)ARouter.getInstance().build(name).navigation();
            if(baseFragment!=null) {
                transaction.add(R.id.content_frame_layout, baseFragment, name);
            } else {
                // As in the left-pane method, only the hide is committed when routing yields no
                // fragment.
                transaction.commitAllowingStateLoss();
            }
        }
        showContentFragment(transaction,baseFragment);
        if(fragmentManager!=null){
            try {
                fragmentManager.executePendingTransactions();
            } catch(Exception ex) {
                L.e("========>showContentFragment="+ex.toString());
            }
        }
    }


}
