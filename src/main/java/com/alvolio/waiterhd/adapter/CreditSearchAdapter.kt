/*
 * Binds each CreditBean to a card showing either a personal name or a company name with its
 * contact, plus phone, credit limit and remaining limit. cust_type "0" is treated as personal and
 * hides the partner line. Every other value, null included, shows the company name and contact.
 * Both branches set the partner visibility explicitly, so a recycled card never keeps the previous
 * item's state.
 */
package com.alvolio.waiterhd.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.widget.ItemOrderDetailView

/**
 * 挂帐单位列表
 */
class CreditSearchAdapter(activity: Activity, data: List<CreditBean>?)
    : BaseQuickAdapter<CreditBean, BaseViewHolder>(R.layout.item_credit_search_rv, data) {

    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: CreditBean) {
        val linearLayout = helper.getView<QMUILinearLayout>(R.id.item_credit_ll)
        val itemText = helper.getView<TextView>(R.id.item_text)
        val itemPartner = helper.getView<ItemOrderDetailView>(R.id.item_credit_partner)
        val itemPhone = helper.getView<ItemOrderDetailView>(R.id.item_credit_phone)
        val itemLimit = helper.getView<ItemOrderDetailView>(R.id.item_credit_limit)
        val itemAvaliable = helper.getView<ItemOrderDetailView>(R.id.item_credit_avaliable)
        // Corner radius and shadow come from shared constants with a fixed shadow alpha of 0.08,
        // and they are reapplied on every bind.
        linearLayout.setRadiusAndShadow(
            QMLayoutConstance.mRadius,
            QMLayoutConstance.mShadowElevation,
            0.08f
        )
        if (item.cust_type == "0") {
            // mActivity?.getString yields null only if mActivity is null, and that null would then
            // be concatenated as the text "null".
            itemText.text = mActivity?.getString(R.string.name) + StringUtils.getStringText(item.cust_name)
            itemPartner.visibility = View.GONE
        } else {
            itemText.text =
                mActivity?.getString(R.string.company_name) + StringUtils.getStringText(item.cust_company_name)
            itemPartner.setValue(StringUtils.getStringText(item.contact))
            itemPartner.visibility = View.VISIBLE
        }
        // The limit title is rebuilt on each bind from the string resource plus a " :" suffix.
        itemLimit.setTitle(mActivity?.getString(R.string.credit_limit).toString() + " :")
        itemPhone.setValue(StringUtils.getStringText(item.cust_mobile))
        // The limit and the remaining limit both go through formatMoneyNoPre, so they share one
        // money format.
        itemLimit.setValue(StringUtils.formatMoneyNoPre(item.limit_amount))
        itemAvaliable.setValue(StringUtils.formatMoneyNoPre(item.remain_limit_amount))
    }
}
