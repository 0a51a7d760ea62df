/*
 * Binds WeekBean rows as collapsible entries: an index of 1 shows the expanded form with the close
 * label, up arrow and visible item_text, and any other index shows the collapsed form with the
 * open label and down arrow. Clicks on the arrow text and arrow image are forwarded to the
 * adapter's child click listener.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.WeekBean;

import java.util.List;

public class PrintDishAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    private Activity mActivity = null;

    public PrintDishAdapter(Activity activity, @Nullable List<WeekBean> data) {
        super(R.layout.item_print_dish_rv, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        int index = item.getIndex();
        int title;
        int imgId;

        if(1 == index){
            title = R.string.pack_close;
            imgId = R.mipmap.icon_up;
        }else {
            title = R.string.pack_open;
            imgId = R.mipmap.icon_down;
        }

        helper.setText(R.id.item_title, item.getWeek())
                .setText(R.id.item_text, item.getEnable())
                .setText(R.id.item_arrow, mActivity.getString(title))
                .setImageResource(R.id.item_img, imgId)
                .setVisible(R.id.item_text, (1 == item.getIndex()) ? true : false)
                .addOnClickListener(R.id.item_arrow)
                .addOnClickListener(R.id.item_img);

    }

    /**
     * Finds the item through mData.indexOf, so matching follows WeekBean equality; returns -1 when
     * the item is null or the list is null or empty.
     */
    private int getItemPosition(WeekBean item) {
        int result = -1;
        if (item != null && mData != null && !mData.isEmpty()) {
            result = mData.indexOf(item);
        }
        return result;
    }

}
