/*
 * Binds each PointResponse to a row showing a check icon and its name.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.PointResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/*
结账的收款方式
 */
public class SelectPointAdapter extends BaseQuickAdapter<PointResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public SelectPointAdapter(Activity context, @Nullable List<PointResponse> data) {
        super(R.layout.item_type_select_point, data);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointResponse item) {

        // Only an iscash of exactly "0" shows the unchecked icon; any other value, such as "1",
        // shows the checked one.
        helper
                .setImageResource(R.id.item_img, !StringUtils.getStringText(item.getIscash()).equals("0") ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false)
                .setText(R.id.item_text, item.getName())

        ;
    }
}
