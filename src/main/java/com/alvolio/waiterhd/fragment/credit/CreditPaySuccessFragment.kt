/*
 * Shows the result of a credit repayment and lets the user print a receipt or jump to the credit
 * records. initView copies the repayment, the credit account, two amount strings, a pay type id
 * and a time out of the arguments into fields. initUI reads those fields to fill the rows and wire
 * the two buttons, so they keep their defaults if initView has not run first. Printing goes either
 * through a server request or through AidlUtil, chosen by a stored print setting, and starts by
 * itself when time is empty.
 */
package com.alvolio.waiterhd.fragment.credit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.bean.RepayBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.PayType
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.ApiService
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.print.utils.AidlUtil
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils
import com.alvolio.waiterhd.widget.ItemOrderDetailView
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

@Route(path = "/credit/pay/success/fragment")
class CreditPaySuccessFragment : BaseVcFragment() {
    /**
     * Null until initView runs; doOnBackPressed checks it before closing the sheet.
     */
    private var mActivity: MainActivity? = null

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayout(): Int {
        return R.layout.fragment_credit_pay_success
    }

    override fun initTitle() {
    }

    private var creditBean: CreditBean = CreditBean()
    private var repayBean: RepayBean = RepayBean()
    private var freeAmout: String = "0.00"
    private var itemAmout: String = "0.00"
    private var payId: Int = 28
    private var time: String = ""

    override fun initView() {
        // The cast throws if the host is not a MainActivity.
        mActivity = activity as MainActivity
        val arguments = arguments
        if (arguments != null) {
            // An absent key makes these non-null casts throw.
            repayBean = arguments.getSerializable("K_CREDIT_DATA") as RepayBean
            creditBean = arguments.getSerializable("K_CODE") as CreditBean
            // A missing string becomes the text "null" here, not the "0.00" default.
            freeAmout = arguments.getString("K_STR1").toString()
            itemAmout = arguments.getString("K_STR2").toString()
            // getInt returns 0 for a missing key, which replaces the default of 28.
            payId = arguments.getInt("K_STR3")
            time = arguments.getString("K_STR4").toString()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        requireView().findViewById<QMUILinearLayout>(R.id.qm_header)
            .setRadiusAndShadow(
                QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation,
                0.3f
            )
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton()
            .setOnClickListener { doOnBackPressed() }
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(
            getString(R.string.credit_pay)
        )
        requireView().findViewById<ItemOrderDetailView>(R.id.item_text1).setTitle(
            getString(R.string.credit_amout) +" :")
       // The first row shows the sum of the credit, discount and paid amounts, e.g. 10.00 + 2.00 +
       // 8.00 gives 20.00.
       var f: Float = 0f
        f = StringUtils.formatMoneyFloat(
            repayBean.credit_amount
        )
        f += StringUtils.formatMoneyFloat(repayBean.discount_amount)
        f += StringUtils.formatMoneyFloat(repayBean.pay_amount)

        requireView().findViewById<ItemOrderDetailView>(R.id.item_text1)
            .setValue(StringUtils.formatMoneyNoPre(f))

        requireView().findViewById<ItemOrderDetailView>(R.id.item_text2)
            .setValue(StringUtils.formatMoneyNoPre(freeAmout.toString()))

        requireView().findViewById<ItemOrderDetailView>(R.id.item_text3)
            .setValue(StringUtils.formatMoneyNoPre(itemAmout.toString()))

        // The pay type name is looked up from payId; an empty string is passed as the second
        // argument.
        requireView().findViewById<ItemOrderDetailView>(R.id.item_text4).setValue(PayType.getPayTypeName(payId, ""))

        requireView().findViewById<TextView>(R.id.item_left)
            .setOnClickListener {
                // A quick second tap is ignored, so the events below are not posted twice.
                if (ClickUtil.getInstance().isDoubleClick(it)) {
                    return@setOnClickListener
                }
                // The events are posted in this order, then the sheet is closed.
                EventBus.getDefault().post(BaseEventbusBean(10046, ""))
                //跳转挂账记录
                EventBus.getDefault().post(BaseEventbusBean(
                    10046,"/credit/record/fragment"))
                //传递当前挂账用户
                EventBus.getDefault().post(BaseEventbusBean(11083, creditBean))
                // Closes the sheet only after the three events have been posted.
                doOnBackPressed()
               }

        // Lets the user print again on demand through the same path as the automatic print.
        requireView().findViewById<TextView>(R.id.item_right).setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) {
                return@setOnClickListener
            }
            printCreditPay()
        }
        // These events are posted every time the view is created, before any button is tapped.
        EventBus.getDefault().post(BaseEventbusBean(11078, ""))
        EventBus.getDefault().post(BaseEventbusBean(11082, ""))
        // An empty time means the receipt prints at once, without a tap.
        if(StringUtils.isEmpty(time)){
            printCreditPay()
        }
    }


    private fun printCreditPay(){
        // When this print setting is on, the server prints; otherwise AidlUtil prints locally with
        // the time and both beans.
        if(SPUtil.getPrintSetting(8)){
            printCredit()
        }else{
            AidlUtil.getInstance().printCreditPay(creditBean, time,repayBean)
        }
    }
    /**
     * Does nothing when mActivity is null.
     */
    private fun doOnBackPressed() {
        if (mActivity != null) {
            mActivity!!.hideRightFragmentSheet()
        }
    }


    private fun printCredit() {
        // Repeats the sum from initUI, so used_amount matches the first row on screen.
        var f: Float = 0f
        f = StringUtils.formatMoneyFloat(
            repayBean.credit_amount
        )
        f += StringUtils.formatMoneyFloat(repayBean.discount_amount)
        f += StringUtils.formatMoneyFloat(repayBean.pay_amount)
        val params = HashMap<String, Any?>()
        // The !! throws if no current department is stored.
        params["dep_id"] = SPUtil.getCurentDept()!!.dep_ID
        params["token"] = SPUtil.getToken()
        // Prefixing with "" sends the id as a string.
        params["creditUserId"] = "" + creditBean.id
        params["repaymentId"] = repayBean.id
        params["used_amount"] = StringUtils.formatMoneyNoPre(f)
        addDisposable(
            HttpUtil.sendRequest(object :
                HttpUtil.MethodSelect<Any> {
                override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                    return service.printCredit(
                        params
                    )

                }
            })
                .subscribeWith(object :
                    BaseVpObserver<BaseObj<Any>>() {
                    override fun onStart() {
                        super.onStart()
                        // The HUD is shown here and hidden in onComplete.
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<Any>) {
                        L.d("成功返回数据" + obj.data)
                        // Only code 1 counts as success; any other code shows the server's msg.
                        if (obj.code == 1) {
                            ToastUtils.showTipsSuccess(
                                getString(R.string.print_success)
                            )
                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        // Every error shows the timeout tip, whatever its cause.
                        ToastUtils.showTimeOut(mActivity as Context?)
                        // Calling onComplete here hides the HUD after a failure as well.
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()
                    }
                }))
    }
}
