/*
 * Lets the user pay off a credit record's used amount, split between a free amount and a charged
 * item amount, by cash or by scan. The credit record arrives through event 11084, which resets the
 * two amount fields. Typing a free amount recalculates the item amount as the used amount minus
 * the free amount, floored at 0.00. Tapping a pay option first runs isNext to check the amounts,
 * then opens the cash or scan sheet through the router. Event 11085 then carries a pay type and
 * opens the confirm sheet with the record and both formatted amounts.
 */
package com.alvolio.waiterhd.fragment.credit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.adapter.PayTypeAdapter
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.bean.PayTypeBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.response.EWalletBean
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.DecimalDigitsInputFilter
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils

import java.io.Serializable
import java.math.BigDecimal

import kotlinx.android.synthetic.main.fragment_credit_pay.*
import org.greenrobot.eventbus.EventBus

/**
 * Opened through the router by this path; it reads no arguments, so its data comes only from
 * events.
 */
@Route(path = "/credit/pay/fragment")
class CreditPayFragment : BaseVcFragment() {
    /**
     * Set in initView and used to show every follow-on sheet; a host that is not a MainActivity
     * makes the cast throw.
     */
    private var mActivity: MainActivity? = null
    private var payAdapter: PayTypeAdapter? = null
    /**
     * Filled once in initUI with the cash and scan options; the click handler reads an option's
     * type by adapter position.
     */
    private var payList: MutableList<PayTypeBean> = ArrayList()
    /**
     * Starts empty, so isNext treats its used amount as zero until event 11084 replaces it.
     */
    private var creditBean: CreditBean = CreditBean()
    /**
     * Rebuilt from the fixed JSON on every scan click and handed to the scan-receive sheet.
     */
    private var scanWalletBeanList:MutableList<EWalletBean>? = null

    private fun doOnBackPressed() {
        // The back button does not pop anything here; it posts event type 10046 with an empty
        // payload for whichever subscriber handles it.
        EventBus.getDefault().post(BaseEventbusBean(10046, ""))
    }

    override fun initView() {
        regEvent = true
        mActivity = activity as MainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initData()
    }

    override fun initTitle() {

    }

    override fun onEvent(event: BaseEventbusBean<Any>) {
        super.onEvent(event)
        when (event.type) {
            // Replaces the record and resets the free amount to 0.00 and the item amount to the
            // new used amount.
            11084 -> {
                creditBean = event.obj as CreditBean
                initData()
            }
            11085 -> {
                // The cast throws if this event's payload is not an Int.
                val payType:Int = event.obj as Int
                // Passes the amounts as shown in the fields, formatted, not the raw BigDecimal
                // values from isNext.
                mActivity?.showRightFragmentSheet(
                    ARouter.getInstance().build("/credit/pay/confirm/fragment")
                    .withSerializable("K_CODE", creditBean)
                    .withString("K_STR1", StringUtils.formatMoneyNoPre(free_amout.value))
                    .withString("K_STR2", StringUtils.formatMoneyNoPre(item_amount.value))
                    .withInt("K_STR3", payType)
                    .navigation() as BaseVcFragment
                )
            }
        }
    }

    private fun initData() {
        free_amout.value = "0.00"
        // With used_amount 100 the item field shows the formatted 100, so the full debt is charged
        // until a free amount is entered.
        item_amount.value = StringUtils.formatMoneyNoPre(creditBean.used_amount)

    }

    private fun initUI() {
        qm_header.setRadiusAndShadow(
            QMLayoutConstance.mZeroRadius,
            QMLayoutConstance.mShadowElevation,
            0.3f
        );
        topbar.addLeftBackImageButton()
            .setOnClickListener(View.OnClickListener { doOnBackPressed() })
        topbar.setTitle(getString(R.string.credit_pay))
        topbar.setTitleGravity(Gravity.LEFT)
        free_amout.et_value.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        item_amount.et_value.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        // Two columns, so the two pay options sit side by side.
        recyclerView.layoutManager = GridLayoutManager(mActivity as Context?, 2)
        payList.add(
            PayTypeBean(
                28,
                0,
                true,
                getString(R.string.bill_Cash)
            )
        )
        payList.add(
            PayTypeBean(
                2,
                2,
                true,
                getString(R.string.scan_receive_money)
            )
        )
        payAdapter = PayTypeAdapter(
            mActivity as Activity?,
            payList
        )
        payAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                if (ClickUtil.getInstance().isDoubleClick(view) || isNext()) {
                    return
                }
                // Type 28 is the cash option built below; any other type takes the scan path.
                if (28 == payList!![position].type) {
                    mActivity?.showRightFragmentSheet(
                        ARouter.getInstance().build("/cash/pay/fragment")
                            .withInt("K_IS_MEMBER_RECHARGE", 2)
                            .withString("K_MEMBER_RECHARGE_AMOUNT", item_amount.value)
                            .navigation() as BaseVcFragment
                    )
                } else {
                    // The scan path opens two sheets in turn: the scan-pay sheet first, then the
                    // scan-receive sheet.
                    mActivity?.showRightFragmentSheet(
                        ARouter.getInstance().build("/pay/scan/fragment")
                            .navigation() as BaseVcFragment
                    )

                    // Fixed list of e-wallets offered on the scan-receive page
                    var scanBean = "[{\"enable\":\"1\",\"checked\":true,\"dict\":\"Touch 'nGO\",\"id\":\"46\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"Boost\",\"id\":\"47\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"Grabpay\",\"id\":\"70\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"Maybank QRPay\",\"id\":\"71\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"MCash\",\"id\":\"50\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"UnionPay\",\"id\":\"51\",\"wallet_sort\":0}]"
                    // The parsed list is cast to Serializable so it can go into the route's
                    // extras.
                    scanWalletBeanList = JSON.parseArray(scanBean, EWalletBean::class.java)

                    mActivity?.showRightFragmentSheet(
                        ARouter.getInstance().build("/scan/receive/fragment")
                            .withSerializable("K_PAY_TYPE_LIST", scanWalletBeanList as Serializable)
                            .withInt("K_CURENT_TYPE",3)
                            .navigation() as BaseVcFragment
                    )
                }

            }
        })
        recyclerView.adapter = payAdapter
        free_amout.et_value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Nothing is recalculated while the record has no used amount or the free field is
                // empty, so clearing the field leaves the item amount as it was.
                if (!TextUtils.isEmpty(creditBean.used_amount)) {
                    if (!TextUtils.isEmpty(editable?.toString())) {
                        val usedAmount = BigDecimal(creditBean.used_amount)
                        val freeAmount = BigDecimal(editable.toString())
                        // compareTo returns 1 only when usedAmount is larger. With used 100 and
                        // free 30 the item becomes 70.00. With free 100 or 120 it becomes 0.00.
                        if (usedAmount.compareTo(freeAmount) == 1) {
                            item_amount.value =
                                StringUtils.formatMoneyNoPre(usedAmount.subtract(freeAmount).toString())
                        } else {
                            item_amount.value = "0.00"
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns true to block payment, showing a warning first. Blank fields go through
     * getStringZero before the BigDecimal parse.
     */
    private fun isNext(): Boolean {
        var usedAmount = BigDecimal(StringUtils.getStringZero(creditBean.used_amount))
        var freeAmount =
            BigDecimal(StringUtils.getStringZero(free_amout.et_value.text.toString()))
        var itemAmount =
            BigDecimal(StringUtils.getStringZero(item_amount.et_value.text.toString()))
        // compareTo below 1 means the item amount is zero or negative, so nothing is left to
        // charge.
        if (itemAmount.compareTo(BigDecimal("0")) < 1) {
            ToastUtils.showTipsWarning(getString(R.string.min_amount_tip))
            return true
        }
        // Blocks when item plus free exceeds the used amount. With used 100, free 30 and item 80,
        // the sum 110 is blocked; an item of 70 passes.
        if (itemAmount.add(freeAmount).compareTo(usedAmount) == 1) {
            ToastUtils.showTipsWarning(getString(R.string.out_amount_tip))
            return true
        }
        return false
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayout(): Int {
        return R.layout.fragment_credit_pay
    }

}
