package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.StringUtils;
import com.ficat.easyble.BleDevice;

import java.util.List;

/**
 * Found Bluetooth cash boxes: name (or the address when unnamed) and address. A tap on the row
 * reaches the child-click listener, which connects.
 */
public class BlueToothListAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    private Activity mActivity = null;

    public BlueToothListAdapter(Activity activity, @Nullable List<BleDevice> data) {
        super(R.layout.item_blue_tooth_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        helper.setText(R.id.item_name, StringUtils.isNotEmpty(item.name) ? item.name : item.address)
                .setText(R.id.item_address, item.address)
                .addOnClickListener(R.id.item_layout);
    }
}
