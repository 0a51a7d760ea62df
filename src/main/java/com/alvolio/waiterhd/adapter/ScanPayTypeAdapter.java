/*
 * Binds PayTypeBean entries as rounded, shadowed cards that show only the bean's icon, and routes
 * clicks on each card to the adapter's child click listener.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;

import java.util.List;

public class ScanPayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    private Activity mActivity = null;

    public ScanPayTypeAdapter(Activity activity, @Nullable List<PayTypeBean> data) {
        super(R.layout.item_scan_pay_type, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        QMUILinearLayout llPayType = helper.getView(R.id.item_pay_type);
        // Radius and elevation come from shared QMLayoutConstance values, with a fixed shadow
        // alpha of 0.08.
        llPayType.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        ImageView ivIcon = helper.getView(R.id.item_icon);
        // getIcon is used directly as a drawable resource id.
        ivIcon.setImageResource(item.getIcon());
        helper.addOnClickListener(R.id.item_pay_type);
    }

}
