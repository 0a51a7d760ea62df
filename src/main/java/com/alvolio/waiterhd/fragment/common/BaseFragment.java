/*
 * A concrete fragment that uses fragment_base as its layout and shows a title string in a TextView
 * bound by ButterKnife. The title is set through the constructor or getInstance; the no-argument
 * constructor keeps the default "BaseFragment".
 */
package com.alvolio.waiterhd.fragment.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;

/**
 * 这个是 基类 Fragment
 */
public class BaseFragment extends BaseVcFragment {

    @BindView(R.id.base_fragment_title)
    TextView baseFragmentTitle;
    /**
     * Holds the ButterKnife binding between onCreateView and onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected String getCurentPageName() {
        return  null;
    }

    private String baseTitle = "BaseFragment";

    public BaseFragment(){
    }

    /**
     * The title lives only in a field, so an instance recreated through the no-argument
     * constructor shows the default title.
     */
    @SuppressLint("ValidFragment")
    public BaseFragment(String title) {
        this.baseTitle = title;
    }

    public static BaseFragment getInstance(String title) {
        return new BaseFragment(title);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        baseFragmentTitle.setText(baseTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binds after the superclass has built the view, and keeps the Unbinder so the binding can
        // be released later.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Releases the view references bound in onCreateView once the superclass has destroyed the
        // view.
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base;
    }
}
