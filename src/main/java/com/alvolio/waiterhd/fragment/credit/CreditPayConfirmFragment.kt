/*
 * Confirms a credit repayment before it is sent. The credit record, amounts and pay type arrive as
 * fragment arguments, are shown in a summary card, and the next button submits them. Cash (payId
 * 28) is submitted at once; other pay types first need a payment code, obtained through a
 * permission check and a scan activity, or by handing off to a receive-tips sheet. Scan results
 * arrive in onActivityResult, fill qrcode and call repayment(), whose success opens the
 * pay-success fragment with the same arguments plus the server's RepayBean.
 */
package com.alvolio.waiterhd.fragment.credit

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.arouter.RouterCenter
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.bean.RepayBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.PayType
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.print.utils.AidlUtil
import com.alvolio.waiterhd.scan.SunMiScanResult
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.DeviceUtils
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils
import com.alvolio.waiterhd.widget.ItemOrderDetailView

import java.util.HashMap

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/credit/pay/confirm/fragment")
class CreditPayConfirmFragment : BaseVcFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * This is cast from the host activity in initView. Every sheet change goes through it, so the
     * fragment works only when hosted by MainActivity; any other host fails the cast.
     */
    private var mActivity: MainActivity? = null

    /**
     * This is the customer credit record from the K_CODE argument. Its id, cust_mobile and
     * used_amount feed both the display and the repayment request.
     */
    private var creditBean = CreditBean()

    private var freeAmout = "0.00"           //优惠金额
    private var itemAmout = "0.00"           //支付金额
    private var payId = 28           //支付类型
    private var isCash = false           //是否是现金

    override fun initView() {
        mActivity = activity as MainActivity

        // Without arguments, the string defaults and an empty CreditBean remain in place.
        if (arguments != null) {
            creditBean = arguments!!.getSerializable("K_CODE") as CreditBean
            freeAmout = arguments!!.getString("K_STR1").toString()
            itemAmout = arguments!!.getString("K_STR2").toString()
            // If arguments exist but lack K_STR3, Bundle.getInt returns 0, so the page is treated
            // as non-cash.
            payId = arguments!!.getInt("K_STR3")
            // Example: payId 28 gives isCash true, which hides the receive tips and submits
            // without a scan. Any other id, such as 0, goes through the code-scanning path.
            isCash = payId == 28
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_credit_pay_confirm
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    /**
     * 两种扫码结果返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10000 delivers the scanned text in the "content" extra. Request code 10005
        // delivers a serialized list, and the value of its first element is used. In both cases a
        // non-empty qrcode calls repayment() directly, without another tap.
        if (requestCode == 10000 && data != null) {
            qrcode = data.getStringExtra("content")!!
            L.d(TAG, "qrcode==>$qrcode")
            if (StringUtils.isNotEmpty(qrcode)) {
                repayment()
            }
        } else if (requestCode == 10005 && data != null) {
            val bd = data!!.extras!!
            val barCode = bd.getSerializable("data") as ArrayList<*>?
            L.d("扫码结果：" + JSON.toJSONString(barCode))
            // The list is round-tripped through JSON so fastjson converts its untyped elements
            // into SunMiScanResult objects.
            val sunMiScanResultList = JSON.parseArray(JSON.toJSONString(barCode), SunMiScanResult::class.java)
            // A null or empty list leaves qrcode with its previous value, and the check below then
            // uses that value.
            if (null != sunMiScanResultList && sunMiScanResultList.size > 0) {
                val sunMiScanResult = sunMiScanResultList[0]
                if (sunMiScanResult != null) {
                    qrcode = sunMiScanResult.value!!
                }
            }
            L.d(TAG, "qrcode==>$qrcode")
            if (StringUtils.isNotEmpty(qrcode)) {
                repayment()
            }
        }
    }

    private fun initUI() {
        // The header gets zero radius with a 0.3 shadow alpha; the amounts card gets the standard
        // radius with a lighter 0.08 alpha.
        requireView().findViewById<QMUILinearLayout>(R.id.qm_header).setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f)
        requireView().findViewById<QMUILinearLayout>(R.id.item_layout).setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f)
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { v ->
            doOnBackPressed()
        }
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle((getString(R.string.credit_pay_confirm)))

        // The receive tips appear only for non-cash types, since only those need a scanned code.
        if (isCash) {
            requireView().findViewById<LinearLayout>(R.id.ll_receive_tips).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_receive_tips).visibility = View.VISIBLE
        }

        requireView().findViewById<ItemOrderDetailView>(R.id.item_text1).setTitle(getString(R.string.credit_amout) + " :")
        // Only the first row gets a title here. Rows 2 to 4 keep their layout titles and receive
        // only values: the discount, the payment amount, and the pay type name looked up from
        // payId.
        requireView().findViewById<ItemOrderDetailView>(R.id.item_text1).setValue(StringUtils.formatMoneyNoPre(creditBean.used_amount))
        requireView().findViewById<ItemOrderDetailView>(R.id.item_text2).setValue(StringUtils.formatMoneyNoPre(freeAmout))
        requireView().findViewById<ItemOrderDetailView>(R.id.item_text3).setValue(StringUtils.formatMoneyNoPre(itemAmout))
        requireView().findViewById<ItemOrderDetailView>(R.id.item_text4).setValue(PayType.getPayTypeName(payId, ""))



        requireView().findViewById<QMUIRoundButton>(R.id.item_next).setOnClickListener { v ->
            if (ClickUtil.getInstance().isDoubleClick(v)) {
                return@setOnClickListener
            }
            if (isCash) {
                repayment()
            }
            else {
                // This branch covers devices without a camera or whose brand matches the checked
                // string. isT2Mini devices still scan through the permission path. The rest open
                // the receive-tips sheet with K_CURENT_TYPE 3 plus the same credit record, amounts
                // and payId.
                if (!DeviceUtils.hasCamera(mActivity) || DeviceUtils.getDeviceBrand() == "SUNMI") {
                    val aidlUtil = AidlUtil.getInstance()
                    if (aidlUtil.isT2Mini) {
                        requestCodeQRCodePermissions()
                    } else {
                        mActivity?.showTipsDialog(true)
                        val surescanFragment = ARouter.getInstance().build("/surescan/receive/tips/fragment")
                                .withInt("K_CURENT_TYPE", 3)
                                .withSerializable("K_CODE", creditBean)
                                .withString("K_STR1", freeAmout)
                                .withString("K_STR2", itemAmout)
                                .withInt("K_CURENT_BACK_MONEY_TYPE", payId)
                                .navigation() as BaseVcFragment
                        mActivity?.showRightFragmentSheet(surescanFragment)
                    }
                } else {
                    // Devices that have a camera and a different brand always scan through the
                    // permission request.
                    requestCodeQRCodePermissions()
                }
            }
        }
    }

    /**
     * Back here only hides the host's right sheet and posts no events.
     */
    private fun doOnBackPressed() {
        mActivity?.hideRightFragmentSheet()
    }

    /**
     * This is the scanned payment code, sent as barcode_no. It is empty for cash unless an earlier
     * scan in this fragment set it.
     */
    private var qrcode: String = ""
    /**
     * Sends the token, customer id and mobile, amounts, pay type, code and device serial as one
     * request. The HUD shows on start and hides on completion or error. Only code 1 with non-null
     * data moves on to the success page; other codes show the server's msg as a failure toast.
     */
    private fun repayment() {

        val params = HashMap<String, Any>()
        params["token"] = SPUtil.getToken()
        params["cust_id"] = creditBean.id
        params["pay_amount"] = itemAmout
        params["discount_amount"] = freeAmout
        // credit_amount sends the customer's whole used_amount. pay_amount and discount_amount
        // come from the arguments instead.
        params["credit_amount"] = creditBean.used_amount
        params["mobile"] = creditBean.cust_mobile
        params["pay_type"] = payId
        params["barcode_no"] = qrcode
        params["terminal_id"] = DeviceUtils.getDeviceSerial()

        addDisposable(HttpUtil.sendRequest(HttpUtil.MethodSelect { it.addRepayment(params) })
                .subscribeWith(object : BaseVpObserver<BaseObj<RepayBean>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<RepayBean>) {
                        L.d("成功返回数据" + obj.data)
                        if (obj.code == 1) {
                            if (obj.data != null) {
                                // The success page gets the original arguments under the same
                                // keys, plus the RepayBean as K_CREDIT_DATA and an empty K_STR4.
                                val qrfragment2 = ARouter.getInstance()
                                        .build("/credit/pay/success/fragment")
                                        .withSerializable("K_CODE", creditBean)
                                        .withSerializable("K_CREDIT_DATA", obj.data)
                                        .withString("K_STR1", freeAmout)
                                        .withString("K_STR2", itemAmout)
                                        .withInt("K_STR3", payId)
                                        .withString("K_STR4", "").navigation() as BaseVcFragment
                                mActivity?.showRightFragmentSheet(qrfragment2)
                            }
                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }
                    // On failure this shows a timeout toast and calls onComplete itself, so the
                    // HUD is hidden as well.
                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        onComplete()
                    }
                    override fun onComplete() {
                        hideHUD()
                    }
                }))
    }

    @AfterPermissionGranted(1)
    private fun requestCodeQRCodePermissions() {
        // Method to request permissions
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Both camera and storage must already be granted; otherwise a request with code 1 and a
        // rationale is shown.
        if (EasyPermissions.hasPermissions(mActivity!!, *perms)) {
            goToScanActivity()
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", 1, *perms)
        }
    }

    /**
     * isT2Mini devices open toSunmiScanActivity and others open toScanCodeActivity, both started
     * from this fragment so the result returns to onActivityResult.
     */
    private fun goToScanActivity() {
        val aidlUtil = AidlUtil.getInstance()
        if (aidlUtil.isT2Mini) {
            RouterCenter.toSunmiScanActivity(this)
        } else {
            RouterCenter.toScanCodeActivity(this)
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial shows the app-settings dialog; an ordinary denial does nothing,
        // so the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
