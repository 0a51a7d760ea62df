/*
 * Plain ListView adapter that keeps a reference to the caller's list. getCount and getView read
 * that list on every pass, so changes appear after the caller's notifyDataSetChanged; rows are
 * recycled through convertView.
 */
package com.alvolio.waiterhd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.MenusBean;

import java.util.List;

/**
 * Order lines on the customer display, in the header's columns: dish, unit price, quantity,
 * amount. It reads the caller's list, which the caller refills before notifying.
 */
public class PresentMenusAdapter extends BaseAdapter {
    private Context mContext;
    private List<MenusBean> mList;

    public PresentMenusAdapter(Context context, List<MenusBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the display can be built before any order lines exist.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MenusBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but without attaching keeps the row's layout params, and
            // the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_present_menus, parent, false);
        }
        // All four texts are set on every call, overwriting what a recycled row showed; they are
        // Strings, so setText treats them as text, not resource ids.
        MenusBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getDish_name());
        ((TextView) convertView.findViewById(R.id.item_up)).setText(item.getPrice());
        ((TextView) convertView.findViewById(R.id.item_count)).setText(item.getCount());
        ((TextView) convertView.findViewById(R.id.item_amount)).setText(item.getTotal());
        return convertView;
    }
}
