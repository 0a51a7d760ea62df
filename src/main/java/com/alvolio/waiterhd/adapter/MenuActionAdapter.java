/*
 * Binds each ActionMenu to a row of layout_item_menu_action, showing only its title. The title
 * view is registered as a child click target, so taps on it reach the hosting list's child-click
 * listener rather than its item-click listener.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.ActionMenu;

import java.util.List;

public class MenuActionAdapter extends BaseQuickAdapter<ActionMenu, BaseViewHolder> {
    private Activity mActivity = null;

    public MenuActionAdapter(Activity activity, @Nullable List<ActionMenu> data) {
        super(R.layout.layout_item_menu_action, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionMenu item) {
        helper.setText(R.id.item_title, item.getTitle());
        //添加Item点击事件的监听，记得每一个子View都必须指出ID
        helper.addOnClickListener(R.id.item_title);
    }
}
