/*
 * Shows a form for creating or editing a credit customer and sends it to the server. initTitle
 * reads the current department and company ids, and onViewCreated builds the tag lists and then
 * fills the fields from creditBean. Event 11080 swaps in another CreditBean and refills the form.
 * The fields type and cycle are positions in the two tag lists; the tag adapters read them each
 * time they redraw. save checks the inputs, copies them into creditBean, then calls addCredit or
 * updateCredit depending on whether the bean has an id, and after success doNext either leaves or
 * clears the form.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.ApiService
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.DecimalDigitsInputFilter
import com.alvolio.waiterhd.util.DensityUtils
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_credit_add.*
import org.greenrobot.eventbus.EventBus

/**
 * 添加/修改挂账信息
 * CreditAddFragment
 */
@Route(path = "/credit/add/fragment")
class CreditAddFragment : BaseVcFragment(), View.OnClickListener {

    /**
     * Nullable because the cast allows null; it is the Context passed to LayoutInflater and
     * DensityUtils when tag views are built.
     */
    private var mActivity: MainActivity? = null
    /**
     * Position in typeList, so 0 means the first (personal) tag and 1 the second (company) tag; it
     * also decides which name fields are shown and which bean fields are saved.
     */
    private var type: Int = 0 //类型：个人/公司挂账
    /**
     * Position in cycleList, from 0 (week) to 3 (year); it is saved as its decimal string.
     */
    private var cycle: Int = 0 //结算周期
    private var typeAdapter: TagAdapter<String>? = null
    private var cycleAdapter: TagAdapter<String>? = null
    private val typeList = ArrayList<String>()
    private val cycleList = ArrayList<String>()
    /**
     * An empty or null id marks a new record, and save then adds instead of updating; the bean is
     * replaced by event 11080 and after "save and add next".
     */
    private var creditBean = CreditBean()
    /**
     * Stays -1 when SPUtil has no current department, and -1 is then what save and updateCredit
     * send.
     */
    private var mDeptId: Int = -1
    private var mCompanyId: Int = -1

    override fun getLayout(): Int = R.layout.fragment_credit_add

    override fun getCurentPageName(): String = ""

    override fun initTitle() {
        mActivity = activity as MainActivity?
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().dep_ID
            mCompanyId = SPUtil.getCurentDept().faher_ID
        }
    }

    override fun initView() {
        regEvent = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first, because initData refreshes adapters that initUI creates; if they
        // were still null, the safe calls would skip the refresh silently.
        initUI()
        initData()
    }

    override fun onEvent(event: BaseEventbusBean<Any>) {
        super.onEvent(event)
        when (event.type) {
            //添加/修改挂账
            11080 -> {
                // The cast throws if the event carries anything other than a CreditBean.
                creditBean = event.obj as CreditBean
                initData()
            }
        }
    }

    override fun onClick(v: View?) {
        // Ignores a fast second tap, so one click cannot send the same add or update request
        // twice.
        if (ClickUtil.getInstance().isDoubleClick(v)) return
        when (v?.id) {

            //保存
            R.id.item_save -> save(0)

            //保存并添加下一个
            R.id.item_save_and_add -> save(1)

        }
    }

    private fun initUI() {
        qm_header.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f)
        item_layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f)
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.add_credit))
        item_save.setOnClickListener(this)
        item_save_and_add.setOnClickListener(this)

        item_text1.setLeftPad(false)

        item_text2.setLeftPad(false)

        item_text3.setLeftPad(false)

        item_text4.setLeftPad(false)

        //挂账金额
        item_text5.setLeftPad(false)
        item_text5.setName(getString(R.string.credit_limit) + ":")
        item_text5.et_value.filters = arrayOf(
            DecimalDigitsInputFilter(2)
        )

        //客户类型
        typeList.add(getString(R.string.personal))
        typeList.add(getString(R.string.company))
        // getView runs again on every notifyDataChanged, and only the tag whose position equals
        // type is checked; with type = 1 only the company tag shows as checked.
        typeAdapter = object : TagAdapter<String>(typeList) {
            override fun getView(parent: FlowLayout, position: Int, item: String): View {
                val inflater = LayoutInflater.from(mActivity)
                val tvTag = inflater.inflate(R.layout.layout_flow_credit, credit_type, false) as CheckBox
                tvTag.text = item
                tvTag.isChecked = type == position
                tvTag.setPadding(
                    DensityUtils.dip2px(mActivity, 4f),
                    DensityUtils.dip2px(mActivity, 10f), //上
                    DensityUtils.dip2px(mActivity, 20f), //右,
                    DensityUtils.dip2px(mActivity, 10f)//底
                )
                return tvTag
            }
        }
        credit_type.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, i: Int, parent: FlowLayout?): Boolean {
                // The selection lives in the type field, not in TagFlowLayout; returning true
                // consumes the click, and changeType redraws the tags and switches the fields.
                type = i
                changeType()
                return true
            }
        })
        credit_type.adapter = typeAdapter

        //挂账周期信息
        cycleList.add(getString(R.string.cycle_week))
        cycleList.add(getString(R.string.cycle_month))
        cycleList.add(getString(R.string.cycle_season))
        cycleList.add(getString(R.string.cycle_year))
        cycleAdapter = object : TagAdapter<String>(cycleList) {
            override fun getView(parent: FlowLayout, position: Int, item: String): View {
                val inflater = LayoutInflater.from(mActivity)
                val tvTag = inflater.inflate(R.layout.layout_flow_credit, credit_cycle, false) as CheckBox
                tvTag.text = item
                tvTag.isChecked = cycle == position
                return tvTag
            }
        }
        credit_cycle.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, i: Int, parent: FlowLayout?): Boolean {
                cycle = i
                // Redraws the cycle tags so the check mark moves to the tapped position.
                cycleAdapter?.notifyDataChanged()
                return true
            }
        })
        credit_cycle.adapter = cycleAdapter
    }

    private fun initData() {
        // New record: resets both selections and clears every field, so nothing carries over from
        // a previous entry.
        if (creditBean.id.isNullOrEmpty()) {
            type = 0
            cycle = 0
            changeType()
            cycleAdapter?.notifyDataChanged()
            item_text1.value = ""
            item_text2.value = ""
            item_text3.value = ""
            item_text4.value = ""
            item_text5.value = ""
            item_text4.isEnabled = true
            return
        }

        //电话号码
        item_text4.isEnabled = StringUtils.isEmpty(creditBean.id)

        //类型|周期
        try {
            // The two parses share one try. If cust_type parses but cycle_info is "abc", type is
            // updated, cycle keeps its old value, and the error is only logged.
            type = creditBean.cust_type.toInt()
            cycle = creditBean.cycle_info.toInt()
        } catch (e: Exception) {
            Logger.e("${e.message}")
        }
        changeType()
        cycleAdapter?.notifyDataChanged()

        //名称
        if (type == 0) {
            item_text1.value = creditBean.cust_name
        } else {
            item_text1.value = creditBean.cust_company_name
            item_text2.value = creditBean.contact
            item_text3.value = creditBean.position
        }

        //电话号码
        item_text4.value = creditBean.cust_mobile

        //挂账金额
        item_text5.value = StringUtils.formatMoneyNoPre(creditBean.limit_amount)
    }

    //更改分类
    private fun changeType() {
        // Redraws the type tags first, then relabels the name field and shows the contact and
        // position fields only for company customers.
        typeAdapter?.notifyDataChanged()
        if (type == 0) {
            item_text1.setName(getString(R.string.name))
            item_text1.setHint(getString(R.string.enter_name))
            item_text2.visibility = View.GONE
            item_text3.visibility = View.GONE
        } else {
            item_text1.setName(getString(R.string.company_name))
            item_text1.setHint(getString(R.string.enter_the_company_name))
            item_text2.visibility = View.VISIBLE
            item_text3.visibility = View.VISIBLE
        }
    }

    private fun save(tag: Int) {
        // The selections are stored as strings, so cycle = 2 becomes "2" in cycle_info.
        creditBean.cust_type = "$type"

        creditBean.cycle_info = "$cycle"

        // Each field is copied into creditBean before it is checked. A failed check shows a
        // warning and returns before any request, but the copied edits stay in the bean.
        if (type == 0) {
            creditBean.cust_name = item_text1.value
            if (creditBean.cust_name.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_name))
                return
            }
        } else {
            creditBean.cust_company_name = item_text1.value

            creditBean.contact = item_text2.value

            creditBean.position = item_text3.value

            if (creditBean.cust_company_name.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_the_company_name))
                return
            }

            if (creditBean.contact.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_contact_name))
                return
            }

            if (creditBean.position.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_contact_position))
                return
            }
        }

        // Mobile and amount are checked only after the type-specific fields, so the first missing
        // field in this order is the one reported.
        creditBean.cust_mobile = item_text4.value

        creditBean.limit_amount = item_text5.value

        if (creditBean.cust_mobile.isNullOrEmpty()) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_mobile))
            return
        }

        if (creditBean.limit_amount.isNullOrEmpty()) {
            ToastUtils.showTipsWarning(getString(R.string.enter_credit_amount))
            return
        }

        creditBean.company_id = "$mCompanyId"
        creditBean.dep_id = "$mDeptId"
        creditBean.token = SPUtil.getToken()
        // The presence of an id, not the button pressed, decides between add and update; tag only
        // controls what happens after success.
        if (creditBean.id.isNullOrEmpty()) {
            addCredit(tag)
        } else {
            updateCredit(tag)
        }
    }

    //添加赊账信息
    private fun addCredit(tag: Int) {
        // Add sends the whole bean. showHUD runs when the subscription starts, and hideHUD runs in
        // onComplete.
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.addCredit(creditBean)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 counts as success; any other code shows the server's msg and keeps
                // the form as it is.
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.add_success))
                    doNext(tag)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // In RxJava, onError and onComplete never both arrive, so the error path calls
            // onComplete itself to hide the HUD.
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

    //修改赊账信息
    private fun updateCredit(tag: Int) {
        // Update sends a map rather than the bean: dep_id and company_id go as Ints, and only the
        // name fields of the current type are included.
        val data = HashMap<String, Any>()
        data["dep_id"] = mDeptId
        data["company_id"] = mCompanyId
        data["token"] = SPUtil.getToken()
        data["id"] = creditBean.id
        data["cust_type"] = creditBean.cust_type
        data["cycle_info"] = creditBean.cycle_info
        if (type == 0) {
            data["cust_name"] = StringUtils.getStringText(creditBean.cust_name)
        } else {
            data["cust_company_name"] = StringUtils.getStringText(creditBean.cust_company_name)
            data["contact"] = StringUtils.getStringText(creditBean.contact)
            data["position"] = StringUtils.getStringText(creditBean.position)
        }
        data["limit_amount"] = creditBean.limit_amount

        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.updateCredit(data)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.update_success))
                    // Only updates post 11082; doNext then also posts 11078, as it does after an
                    // add.
                    EventBus.getDefault().post(BaseEventbusBean(11082, ""))
                    doNext(tag)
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
        }))
    }

    /**
     * tag 0 comes from the save button and leaves; tag 1 comes from "save and add next" and
     * replaces creditBean with an empty bean, so initData takes its reset branch and the next save
     * adds a new record.
     */
    private fun doNext(tag: Int) {
        EventBus.getDefault().post(BaseEventbusBean(11078, ""))
        if (tag == 0) {
            doOnBackPressed()
        } else {
            creditBean = CreditBean()
            initData()
        }
    }

    private fun doOnBackPressed() {
        // Leaving is done by posting event 10044 rather than by calling the activity directly.
        EventBus.getDefault().post(BaseEventbusBean(10044, ""))
    }

}
