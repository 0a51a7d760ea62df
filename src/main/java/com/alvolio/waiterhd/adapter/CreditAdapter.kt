/*
 * Binds each CreditBean to a row showing a name, contact, phone, the used amount formatted by
 * StringUtils.formatMoneyNoPre, and a repayment button whose clicks go to the adapter's
 * child-click listener. The mutable type field decides which name is shown and whether the contact
 * appears, and freshType swaps it at runtime.
 */
package com.alvolio.waiterhd.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.util.StringUtils

/**
 * 签单人list
 */
class CreditAdapter(
    private var type: Int,
    activity: Context,
    data: List<CreditBean>?
) : BaseQuickAdapter<CreditBean, BaseViewHolder>(R.layout.item_credit_rv, data) {

    private var mActivity: Context? = activity

    override fun convert(helper: BaseViewHolder, item: CreditBean) {
        // When type is 0 the row shows cust_name and hides credit_person; any other value shows
        // cust_company_name and the contact.
        helper.setText(R.id.credit_name, if (type == 0) item.cust_name else item.cust_company_name)
            .setText(R.id.credit_person, item.contact)
            .setText(R.id.credit_phone, item.cust_mobile)
            .setText(R.id.credit_money, StringUtils.formatMoneyNoPre(item.used_amount))
            .setVisible(R.id.credit_person, type != 0)
            .setText(R.id.credit_pay, mActivity?.getString(R.string.repayment))
            .addOnClickListener(R.id.credit_pay)
    }

    /**
     * convert reads type only at bind time, so every row must be rebound or already-drawn rows
     * keep the old name field.
     */
    fun freshType(type:Int){
        this.type = type
        notifyDataSetChanged()
    }
}
