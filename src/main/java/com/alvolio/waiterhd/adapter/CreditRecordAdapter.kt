/*
 * Renders one row per credit record: order number, time from TimeUtils.dateHm, the transaction,
 * discount and credit amounts, a payment label and the operator name. info_type picks the row
 * style. With "0" the row keeps the consume label and the dark text color. Any other value looks
 * up a pay type name from pay_type and switches all seven texts to the accent color.
 */
package com.alvolio.waiterhd.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.interfaces.PayType
import com.alvolio.waiterhd.net.response.CreditRecord.RecordBean
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.TimeUtils

/**
 * 挂账记录
 */
class CreditRecordAdapter(activity: Context, data: List<RecordBean>?)
    : BaseQuickAdapter<RecordBean, BaseViewHolder>(R.layout.item_credit_record_rv, data) {

    private var mActivity: Context? = activity

    override fun convert(helper: BaseViewHolder, item: RecordBean) {
        // Default label, kept for "0" rows and whenever the pay type lookup fails.
        var payName: String? = mActivity?.getString(R.string.credit_pay_consume)
        var color: Int = mActivity!!.resources.getColor(R.color.color303336)
        // A null info_type is not equal to "0", so it also takes the pay type branch.
        if (item.info_type != "0") {
            // If pay_type is not a whole number, parseInt throws and the message is only logged.
            // payName stays the consume label, but the color below still changes because it sits
            // outside the try.
            try {
                payName =
                    PayType.getPayTypeName(
                        Integer.parseInt(
                            StringUtils.getStringText(
                                item.pay_type
                            )
                        ), ""
                    )
            } catch (e: Exception) {
                Logger.d(e.message)
            }
            color = mActivity!!.resources.getColor(R.color.colorFE813C)
        }
        // The same color is applied to every text in the row, so one record reads in a single
        // color.
        helper.setText(R.id.item_order_no, StringUtils.getStringText(item.transaction_num))
            .setText(R.id.item_order_time, TimeUtils.dateHm(item.transaction_time))
            .setText(R.id.item_order_pay, StringUtils.formatMoneyNoPre(item.transaction_amount))
            .setText(R.id.item_order_pay_discount, StringUtils.formatMoneyNoPre(item.discount_amount))
            .setText(
                R.id.item_order_pay_real,
                StringUtils.formatMoneyNoPre(item.credit_amount)
            )
            .setText(R.id.item_order_pay_type, payName)
            .setText(R.id.item_order_operator, StringUtils.getStringText(item.operator_name))
            .setTextColor(R.id.item_order_no, color)
            .setTextColor(R.id.item_order_time, color)
            .setTextColor(R.id.item_order_pay, color)
            .setTextColor(R.id.item_order_pay_discount, color)
            .setTextColor(R.id.item_order_pay_real, color)
            .setTextColor(R.id.item_order_pay_type, color)
            .setTextColor(R.id.item_order_operator, color)
    }
}
