/*
 * Lists a dish's extra options, one row each, showing the type name followed by a colon and then
 * the formatted option text.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.PointDishResponse;

import java.util.List;

public class AddPointAdapter extends BaseQuickAdapter<PointDishResponse, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * True selects the grey detail layout in the three-argument constructor.
     */
    private boolean isDetail = false;

    public AddPointAdapter(Activity activity,@Nullable List<PointDishResponse> data) {
        super(R.layout.item_point_add, data);
        this.mActivity=activity;
    }

    public AddPointAdapter(Activity activity,boolean isDetail,@Nullable List<PointDishResponse> data) {
        super(isDetail ? R.layout.item_point_add_gray : R.layout.item_point_add, data);
        this.isDetail=isDetail;
        this.mActivity=activity;
    }

    private void reloadData(){
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDishResponse item) {
        // The full-width colon is appended after the type name, and getFomatStr supplies the text
        // for the title view.
        helper.setText(R.id.po_name,item.getType_name()+"：");
        helper.setText(R.id.po_title,item.getFomatStr());
    }
}
