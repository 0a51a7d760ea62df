/*
 * Binds ReceiptBean rows as checkboxes labelled from their order id. Entries with order_id above
 * 20 show their select flag; the rest show the user's last toggle kept in the map, or else derive
 * a state from print_id when enabled. Every toggle is recorded both in the map and in the bean's
 * select flag, and a checkbox is editable only when its entry is enabled and the adapter holds
 * print-manage permission.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.ReceiptBean;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Keyed by the ReceiptBean itself, so lookups depend on its equals and hashCode; keeps the
     * user's choice across rebinding.
     */
    private Map<ReceiptBean,Boolean> map = new HashMap<>();
    private boolean hasPrintAuth = false;

    public ReceiptAdapter(Activity activity, @Nullable List<ReceiptBean> data) {
        super(R.layout.item_receipt_rv, data);
        this.mActivity = activity;
        // Read once at construction from the stored permissions; the second constructor takes the
        // value from the caller instead.
        this.hasPrintAuth = SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PRINTER_MANAGE.getKey());
    }

    public ReceiptAdapter(Activity activity, @Nullable List<ReceiptBean> data, boolean hasPrintAuth) {
        super(R.layout.item_receipt_rv, data);
        this.mActivity = activity;
        this.hasPrintAuth = hasPrintAuth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptBean item) {
        CheckBox checkbox = helper.getView(R.id.item_check);
        checkbox.setTag(item);
        checkbox.setText(mActivity.getString(StringUtils.getReceiptRes(item.getOrder_id())));
        // Detached before setChecked so that restoring bound state is not recorded in the map as a
        // user choice.
        checkbox.setOnCheckedChangeListener(null);
        if(item.getOrder_id() > 20){
            checkbox.setChecked(item.isSelect());
        }else {
            if(map.isEmpty() || !map.containsKey(item) || null == map.get(item)){
                if(item.isEnable()){
                    // An enabled entry with print_id 0 shows unchecked and any other print_id
                    // shows checked; a disabled entry shows unchecked whatever its print_id.
                    checkbox.setChecked(item.getPrint_id() == 0 ? false : true);
                }else {
                    checkbox.setChecked(false);
                }
            }else {
                checkbox.setChecked(map.get(item));
            }
        }
        checkbox.setEnabled(item.isEnable() && hasPrintAuth ? true : false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("vip", isChecked + "," + item.toString());
                map.put(item, isChecked);
                item.setSelect(isChecked);
            }
        });
    }
}
