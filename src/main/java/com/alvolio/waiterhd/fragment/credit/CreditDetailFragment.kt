/*
 * Shows one credit account's details, opens its pay, edit and record screens, and deletes or
 * refetches it. A CreditBean arrives on the EventBus (code 11081), or findCredit (triggered by
 * code 11082) loads it from the server; either way it is stored in creditBean and drawn by
 * initData. Clicks post EventBus events that carry a route path and the current bean. Deleting
 * goes through a confirm dialog, then delOne's request; on success it posts 11078 and leaves
 * through doOnBackPressed. initUI must fill typeList and cycleList before initData indexes into
 * them.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.ApiService
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils
import com.alvolio.waiterhd.widget.CustomTipsDialog
import com.alvolio.waiterhd.widget.ItemOrderDetailView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_credit_detail.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/credit/detail/fragment")
class CreditDetailFragment : BaseVcFragment(),View.OnClickListener{

    /**
     * Set in initView and used as the context for dialogs and the timeout toast; reading it before
     * initView has run throws, because it is lateinit.
     */
    private lateinit var mActivity: MainActivity

    /**
     * Index into typeList, parsed from cust_type; in initData it also picks the personal layout
     * (0) or the company layout (anything else).
     */
    private var type = 0
    private val typeList = ArrayList<String>()
    /**
     * Index into cycleList, parsed from cycle_info.
     */
    private var cycle = 0
    private val cycleList = ArrayList<String>()
    /**
     * Starts with no id, so initData, findCredit and onClick all return early until event 11081 or
     * a successful findCredit replaces it.
     */
    private var creditBean = CreditBean()

    override fun getLayout(): Int {
        return R.layout.fragment_credit_detail
    }

    override fun initView() {
        regEvent = true
        mActivity = activity as MainActivity
    }

    /**
     * initUI runs before initData because initData looks labels up in typeList and cycleList,
     * which initUI fills; with empty lists the range checks would skip the type and cycle rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initData()
    }

    override fun onEvent(event: BaseEventbusBean<Any>) {
        super.onEvent(event)
        // For 11081 the event's obj is cast straight to CreditBean, so any other payload throws
        // ClassCastException. For 11082 the payload is ignored, and the current id is fetched
        // again.
        when(event.type){
            11081 ->{
                creditBean = event.obj as CreditBean
                initData()
            }
            11082 ->{
                findCredit()
            }
        }
    }

    override fun onClick(v: View) {
        // No bean is loaded yet, so no button does anything. The double-click check then drops
        // repeated taps on the same view.
        if(creditBean.id.isNullOrEmpty())return
        if(ClickUtil.getInstance().isDoubleClick(v)){
            return
        }
        // Each navigation branch posts two events in order. First comes a route path under 10046
        // or 10044. Then comes the current bean under a code that differs per target: 11084 for
        // pay, 11080 for edit and 11083 for record. Delete only opens a confirmation.
        when (v.id) {
            //还款
            R.id.item_pay -> {
                EventBus.getDefault()
                    .post(BaseEventbusBean(10046, "/credit/pay/fragment"))
                EventBus.getDefault().post(BaseEventbusBean(11084,creditBean))
            }
            //编辑
            R.id.item_edit -> {
                EventBus.getDefault()
                    .post(BaseEventbusBean(10044, "/credit/add/fragment"))
                EventBus.getDefault().post(BaseEventbusBean(11080,creditBean))
            }
            //点击账单区域
            R.id.credit_amount_layout -> {
                EventBus.getDefault()
                    .post(BaseEventbusBean(10046, "/credit/record/fragment"))
                EventBus.getDefault().post(BaseEventbusBean(11083,creditBean))
            }
            //删除
            R.id.item_delete -> {
                delDialog()
            }

            else -> {
            }
        }
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
    }

    private fun initUI() {
        qm_header.setRadiusAndShadow(
            QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation,
            0.3f
        )
        item_layout1.setRadiusAndShadow(
            QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
            0.08f
        )
        item_layout2.setRadiusAndShadow(
            QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
            0.08f
        )

        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        topbar.setTitle(getString(R.string.credit_detail))
        item_delete.setOnClickListener(this)
        item_edit.setOnClickListener(this)
        item_pay.setOnClickListener(this)
        credit_amount_layout.setOnClickListener(this)

        item_text1.setTitle(getString(R.string.credit_type) + " :")
        item_text2.setTitle(getString(R.string.credit_cycle) + " :")
        item_text7.setTitle(getString(R.string.credit_limit) + " :")

        // The order of these adds maps the numeric codes to labels. cust_type 0 is personal and 1
        // is company. cycle_info 0 is week, 1 is month, 2 is season and 3 is year.
        typeList.add(getString(R.string.personal))
        typeList.add(getString(R.string.company))
        cycleList.add(getString(R.string.cycle_week))
        cycleList.add(getString(R.string.cycle_month))
        cycleList.add(getString(R.string.cycle_season))
        cycleList.add(getString(R.string.cycle_year))
    }

    //初始化信息
    private fun initData() {
        if(creditBean.id.isNullOrEmpty())return
        credit_amount.text = StringUtils.formatMoneyNoPre(creditBean.used_amount)
        remain_credit.setValue( StringUtils.formatMoneyNoPre(creditBean.remain_limit_amount))
        all_credit.setValue(StringUtils.formatMoneyNoPre(creditBean.total_amount))

        // Both parses share one try. If cust_type is not a number, cycle_info is never parsed, and
        // both keep their previous values (0 on the first load).
        try {
            type = creditBean.cust_type.toInt()
            cycle = creditBean.cycle_info.toInt()
        }catch (e:Exception){
            Logger.e("${e.message}")
        }
        // These checks skip codes that have no label. For example, cycle_info "4" gives cycle 4,
        // which is not below size 4, so item_text2 keeps whatever it showed before.
        if(type >=0 && type <typeList.size){
            item_text1.setValue(typeList[type])
        }
        if(cycle >=0 && cycle <cycleList.size){
            item_text2.setValue(cycleList[cycle])
        }

        // Any type other than 0, including out-of-range values, takes the company branch. That
        // branch shows the contact and position rows, which the personal branch hides.
        if(type == 0){
            item_text3.setTitle(getString(R.string.name))
            item_text4.visibility = View.GONE
            item_text5.visibility = View.GONE
            item_text3.setValue(creditBean.cust_name)

        }else {
            item_text3.setTitle(getString(R.string.company_name))
            item_text4.visibility = View.VISIBLE
            item_text5.visibility = View.VISIBLE
            item_text3.setValue(creditBean.cust_company_name)
            item_text4.setValue(creditBean.contact)
            item_text5.setValue(creditBean.position)
        }
        item_text6.setValue(creditBean.cust_mobile)
        item_text7.setValue(StringUtils.formatMoneyNoPre(creditBean.limit_amount))
    }

    //删除弹窗
    private fun delDialog() {
        // Only the sure button acts, by calling delOne. Cancel and the hidden close icon do
        // nothing beyond dismissing the dialog.
        val customTipsDialog = CustomTipsDialog(mActivity)
        customTipsDialog.setSureText(getString(R.string.confirm))
        customTipsDialog.setCancelText(getString(R.string.cancel))
        customTipsDialog.setMsg(getString(R.string.del_credit))
        customTipsDialog.setCanceledOnTouchOutside(true)
        customTipsDialog.setShowIvCancel(false)
        customTipsDialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {
                delOne()
            }

            override fun onClickCancel() {
            }

        })
        customTipsDialog.show()
    }

    /**
     * A single-button notice shown when the delete request answers code -123. Both callbacks are
     * empty, so it only informs the user.
     */
    private fun cannotDel(){
        val cannotDialog = CustomTipsDialog(mActivity)
        cannotDialog.setSureText(getString(R.string.confirm))
        cannotDialog.setCancelText(getString(R.string.cancel))
        cannotDialog.setMsg(getString(R.string.del_fail))
        cannotDialog.setCanceledOnTouchOutside(true)
        cannotDialog.setShowIvCancel(false)
        cannotDialog.setShowCancel(false)
        cannotDialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {

            }

            override fun onClickCancel() {

            }

        })
        cannotDialog.show()
    }

    private fun delOne(){
        // The request carries the stored token and the current id.
        val map = HashMap<String, String>()
        val token: String = SPUtil.getToken()
        map["token"] = token
        map["id"] = "${creditBean.id}"

        addDisposable(HttpUtil.sendRequest(object :
            HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.delCredit(map)
            }

        }
        ).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                // Code 1 means the delete succeeded. The method then shows a toast, posts 11078
                // and navigates back, returning early so the failure handling below is skipped.
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.delete_success))
                    EventBus.getDefault().post(BaseEventbusBean(11078, ""))
                    doOnBackPressed()
                    return
                }
                // Code -123 gets the cannot-delete dialog. Every other code shows the server's
                // message.
                if(obj.code == -123){
                    cannotDel()
                }else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // onError calls onComplete itself so that the HUD is hidden on failure too.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }
        ))
    }

    //查询信息数据
    private fun findCredit(){
        // Reloads the currently shown account by its id and redraws it on success.
        if(creditBean.id.isNullOrEmpty())return
        val map = HashMap<String, String>()
        val token: String = SPUtil.getToken()
        map["token"] = token
        map["id"] = "${creditBean.id}"

        addDisposable(HttpUtil.sendRequest(object :
            HttpUtil.MethodSelect<CreditBean> {
            override fun selectM(service: ApiService): Observable<BaseObj<CreditBean>> {
                return service.findCredit(map)
            }

        }
        ).subscribeWith(object : BaseVpObserver<BaseObj<CreditBean>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<CreditBean>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    val data = obj.data
                    // A code-1 reply with no data leaves the old bean on screen and only shows a
                    // warning.
                    if (data != null) {
                        creditBean = data
                        initData()
                    } else {
                        ToastUtils.showTipsWarning(getString(R.string.find_credit_fail))
                    }
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }
        ))
    }

    /**
     * Used by the top bar's back button and after a successful delete. It posts 10044 with an
     * empty path, then 10061 twice, once with the record route and once with the pay route.
     */
    private fun doOnBackPressed() {
        EventBus.getDefault()
            .post(BaseEventbusBean(10044, ""))
        EventBus.getDefault().post(
            BaseEventbusBean<Any>(
                10061,
                "/credit/record/fragment"
            )
        )
        EventBus.getDefault().post(
            BaseEventbusBean<Any>(
                10061,
                "/credit/pay/fragment"
            )
        )
    }

}
