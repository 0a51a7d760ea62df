/*
 * Shows one row per PayTypeBean with only its payName in item_text. The stored mActivity is never
 * read by convert.
 */
package com.alvolio.waiterhd.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.base.bean.PayTypeBean

class PayScanAdapter(activity: Context, data: List<PayTypeBean>?)
    : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.item_pay_scan_rv, data) {

    private var mActivity: Context? = activity

    override fun convert(helper: BaseViewHolder, item: PayTypeBean) {
        helper.setText(R.id.item_text, item.payName)
    }

}
