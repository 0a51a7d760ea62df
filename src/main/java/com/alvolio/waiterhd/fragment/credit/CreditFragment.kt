/*
 * Shows a paged, pull-to-refresh list of credit accounts for the current department, under a
 * header with count and balance totals. The filter and tab live in one BrushBean: the checkboxes
 * edit its type, event 11079 replaces it, event 11086 resets it, and every change goes through
 * changeType, which updates the header and starts a refresh. The base list class then calls
 * loadListData, which requests one page and, on a refresh, the totals. dealData merges each page
 * into mList, the list the adapter was built on. Navigation to the add, detail and repayment
 * screens is done by posting route and data events, not by opening fragments here.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.adapter.CreditAdapter
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.BrushBean
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.bean.CreditTotal
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.ApiService
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.net.response.CreditResponse
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

@Route(path = "/credit/fragment")
class CreditFragment : BaseVcListFragment(), View.OnClickListener {
    /**
     * Set by a cast in initTitle and null before that; used to show the filter sheet and to
     * inflate the empty view.
     */
    private var mActivity: MainActivity? = null
    private var mAdapter: CreditAdapter? = null
    /**
     * Current filter and tab: type 0 or 1 picks the list kind, and -1 in cycle or status means no
     * filter, as getList shows.
     */
    private var bean = BrushBean()
    /**
     * Stays -1 when no current department is stored, and is then sent to the server as -1.
     */
    private var mDeptId = -1
    private var mCompanyId = -1
    /**
     * This same instance is handed to the adapter, so it is cleared and refilled in place, never
     * reassigned; item click handlers index into it by adapter position.
     */
    private var mList: MutableList<CreditBean> = ArrayList()
    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayout(): Int {
        return R.layout.fragment_credit
    }

    /**
     * Keeps the -1 defaults when no current department is stored.
     */
    override fun initTitle() {
        mActivity = activity as MainActivity?
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().dep_ID
            mCompanyId = SPUtil.getCurentDept().faher_ID
        }
    }

    /**
     * regEvent and the refresh layout are set before super.initView, so both are in place when the
     * base setup runs.
     */
    override fun initView() {
        regEvent = true
        rlRefreshLayout = requireView().findViewById(com.alvolio.waiterhd.R.id.srl_layout)
        super.initView()
    }

    /**
     * Turns the base page number into one less, e.g. page 1 becomes page_num 0, and always asks
     * for 20 rows whatever pageSize is. Totals are fetched only on a refresh, not when loading
     * further pages.
     */
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        getList(page - 1, 20)
        if(isRefresh)
            getTotalData()
    }

    /**
     * Listeners and header defaults come first, then the adapter, and changeType last because it
     * starts the first refresh that fills mList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initRecyclerView()
        changeType()
    }

    override fun onEvent(event: BaseEventbusBean<Any>) {
        super.onEvent(event)
        when(event.type){
            // Reloads with the current filter unchanged.
            11078 -> {
                changeType()
            }
            11079 -> {
                bean = event.obj as BrushBean
                changeType()
            }
            // Resets the filter, rereads the department, and drops the old rows before reloading.
            11086 -> {
                bean = BrushBean()
                if (SPUtil.getCurentDept() != null) {
                    mDeptId = SPUtil.getCurentDept().dep_ID
                    mCompanyId = SPUtil.getCurentDept().faher_ID
                }
                mList.clear()
                mAdapter?.freshType(bean.type)
                changeType()
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.item_add_flow ->{
                // The fragment's root view, not v, is passed to the double-click check.
                if (ClickUtil.getInstance().isDoubleClick(view)) return
                // Posts the route to open first, then an empty CreditBean under 11080 as that
                // screen's data.
                EventBus.getDefault().post(BaseEventbusBean(10044,"/credit/add/fragment"))
                EventBus.getDefault().post(BaseEventbusBean(11080,CreditBean()))
            }
            R.id.item_left->{
                // A tab switch only edits the existing bean, so the other filters stay applied.
                bean.type = 0
                changeType()
            }
            R.id.item_right->{
                bean.type = 1
                changeType()
            }
            R.id.brush_select->{
                if (ClickUtil.getInstance().isDoubleClick(view)) return
                // Passes the current filter under K_CODE and shows the routed fragment in the main
                // activity's right sheet.
                val fragment = ARouter.getInstance().build("/credit/brush/fragment").withSerializable("K_CODE",bean).navigation() as BaseVcFragment
                mActivity?.showRightFragmentSheet(fragment)
            }
        }
    }


    /**
     * Sets both checkboxes from bean.type, since a click toggles a CheckBox by itself. Type 1
     * shows header1 and relabels header2. The closing refresh comes back through loadListData.
     */
    private fun changeType(){
        if(bean.type == 0){
            (requireView().findViewById<View>(R.id.item_left) as CheckBox).isChecked = true
            (requireView().findViewById<View>(R.id.item_right) as CheckBox).isChecked = false
            (requireView().findViewById<View>(R.id.header1) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.header2) as TextView).text = getString(R.string.top_title_2)
        }else{
            (requireView().findViewById<View>(R.id.item_left) as CheckBox).isChecked = false
            (requireView().findViewById<View>(R.id.item_right) as CheckBox).isChecked = true
            (requireView().findViewById<View>(R.id.header1) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.header2) as TextView).text = getString(R.string.contact)
        }
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout))
    }

    /**
     * Makes this fragment the click listener of all four controls and shows 0 and 0.00 until
     * getTotalData answers.
     */
    private fun initUI(){
        (requireView().findViewById<View>(R.id.qm_header) as QMUILinearLayout).setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f)
        (requireView().findViewById<View>(R.id.item_count) as TextView).text = String.format(getString(R.string.credit_count),"0")
        (requireView().findViewById<View>(R.id.item_amount) as TextView).text = String.format(getString(R.string.credit_balance),"0.00")
        (requireView().findViewById<View>(R.id.item_add_flow) as TextView).setOnClickListener(this)
        (requireView().findViewById<View>(R.id.item_left) as CheckBox).setOnClickListener(this)
        (requireView().findViewById<View>(R.id.item_right) as CheckBox).setOnClickListener(this)
        (requireView().findViewById<View>(R.id.brush_select) as TextView).setOnClickListener(this)
    }

    private fun initRecyclerView() {
        (requireView().findViewById<View>(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        // The adapter gets the type at creation; later type changes reach it through freshType.
        mAdapter = CreditAdapter(bean.type, mContext, mList)
        (requireView().findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = mAdapter
        if (mAdapter != null) {
            mAdapter!!.setOnItemClickListener { _, view, position ->
                if (ClickUtil.getInstance().isDoubleClick(view)) return@setOnItemClickListener
                // Posts the detail route, then the tapped record under 11081.
                EventBus.getDefault().post(BaseEventbusBean(10044,"/credit/detail/fragment"))
                EventBus.getDefault().post(BaseEventbusBean(11081,mList[position]))
            }
        }
        if (mAdapter != null) {
            mAdapter!!.setOnItemChildClickListener { _, view, position ->
                if (ClickUtil.getInstance().isDoubleClick(view)) return@setOnItemChildClickListener
                when (view.id) {
                    // Posts two route and data pairs: the pay screen with 10046 and 11084, then
                    // the detail screen with 10044 and 11081.
                    R.id.credit_pay -> {//去还款
                        EventBus.getDefault().post(BaseEventbusBean(10046,"/credit/pay/fragment"))
                        EventBus.getDefault().post(BaseEventbusBean(11084,mList[position]))
                        EventBus.getDefault().post(BaseEventbusBean(10044,"/credit/detail/fragment"))
                        EventBus.getDefault().post(BaseEventbusBean(11081,mList[position]))
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter!!.setEmptyView(createEmptyView())
        }
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(mActivity, R.layout.layout_empty_text, null)
        val text = emptyView.findViewById<View>(R.id.item_text) as TextView
        text.text = getString(R.string.empty_data)
        return emptyView
    }

    /**
     * On a refresh this empties mList, allows loading more again, and hides layout_top when the
     * first page is empty or null. A later empty page only stops further loading. Example: a
     * refresh with 0 rows hides layout_top and sets no more data; a third page with 0 rows only
     * sets no more data.
     */
    private fun dealData(data:CreditResponse?){
        if (isRefresh) {
            mList.clear()
            if (requireView().findViewById<View>(R.id.srl_layout) != null) {
                (requireView().findViewById<View>(R.id.srl_layout) as SmartRefreshLayout).setNoMoreData(false)
            }
            (requireView().findViewById<View>(R.id.layout_top) as LinearLayout).visibility = if(data?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        if (data?.list.isNullOrEmpty()) {
            if (requireView().findViewById<View>(R.id.srl_layout) != null) {
                (requireView().findViewById<View>(R.id.srl_layout) as SmartRefreshLayout).setNoMoreData(true)
            }
        } else {
            // data is not null here, because the empty check above covers a null list.
            mList.addAll(data?.list!!)
        }
        // Also makes the adapter redraw, after mList changed in place.
        mAdapter?.freshType(bean.type)
    }

    private fun getList(page:Int, pageSize:Int){
        val map: MutableMap<String?, Any?> = HashMap()
        map["dep_id"] = mDeptId
        map["company_id"] = mCompanyId
        map["page_num"] = page
        map["page_size"] = pageSize
        map["token"] = SPUtil.getToken()
        map["search_key"] = bean.name
        map["cust_type"] = StringUtils.getStringText(bean.type.toString()+"")
        // -1 sends an empty string for no filter; e.g. cycle 3 sends "3".
        map["cycle_info"] = if (bean.cycle==-1) "" else bean.cycle.toString()+""
        map["repay_type"] = if (bean.status==-1) "" else bean.status.toString()+""
        map["limit_amount_start"] = bean.sLimit//额度开始
        map["limit_amount_end"] = bean.eLimit//额度结束
        map["used_amount_start"] = bean.sAmount//赊账金额开始
        map["used_amount_end"] = bean.eAmount//赊账金额结束
        map["date_start"] = bean.sTime//日期开始
        map["date_end"] = bean.eTime//日期结束

        // Registered with addDisposable; the list comes from service.getCreditList with the map
        // above.
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<CreditResponse>{
            override fun selectM(service: ApiService): Observable<BaseObj<CreditResponse>> {
                return service.getCreditList(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<CreditResponse>>(){
            override fun onStart() {
                super.onStart()
                showHUD()
            }
            override fun onNextSuccess(obj: BaseObj<CreditResponse>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 fills the list; any other code shows msg in a toast and leaves mList
                // unchanged.
                if (obj.code == 1) {
                    dealData(obj.data)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // Calls onComplete itself, so the HUD is hidden and doFinal runs after a failure as
            // well.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mContext)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        }))
    }

    /**
     * Totals are asked for by department and token only, so the list filters do not change them.
     */
    private fun getTotalData(){
        val map: MutableMap<String?, Any?> = HashMap()
        map["dep_id"] = mDeptId
        map["token"] = SPUtil.getToken()

        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<CreditTotal>{
            override fun selectM(service: ApiService): Observable<BaseObj<CreditTotal>> {
                return service.sumDepTotalOnCredit(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<CreditTotal>>(){
            override fun onStart() {
                super.onStart()
                showHUD()
            }
            override fun onNextSuccess(obj: BaseObj<CreditTotal>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    // When data is null the labels keep their earlier values.
                    obj.data?.let { data->
                        (requireView().findViewById<View>(R.id.item_count) as TextView).text = String.format(getString(R.string.credit_count),data.order_count)
                        (requireView().findViewById<View>(R.id.item_amount) as TextView).text = String.format(getString(R.string.credit_balance),StringUtils.formatMoneyNoPre(data.total_amount))
                    }
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mContext)
                onComplete()
            }

            // Unlike the list request, this only hides the HUD and does not call doFinal.
            override fun onComplete() {
                hideHUD()
            }
        }))
    }
}
