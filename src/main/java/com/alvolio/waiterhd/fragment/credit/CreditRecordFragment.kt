/*
 * Shows a paged list of records for one credit account in a RecyclerView, with refresh and
 * load-more handled by the base list fragment. A page request flows from loadListData to getList,
 * and the API response goes through dealData, which clears or extends mList in place; the adapter
 * holds that same list. An event of type 11083 swaps in a new CreditBean and reloads, so later
 * requests use its id. Tapping a record whose info_type is not "0" opens the payment result page
 * in the activity's right-hand sheet.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.adapter.CreditRecordAdapter
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.bean.RepayBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.ApiService
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.net.response.CreditRecord
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.TimeUtils
import com.alvolio.waiterhd.util.ToastUtils

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

/**
 * 赊账记录
 *
 */
@Route(path = "/credit/record/fragment")
class CreditRecordFragment : BaseVcListFragment() {
    private var mActivity: MainActivity? = null
    private var mAdapter: CreditRecordAdapter? = null
    /**
     * The adapter is built on this same list object, so it is only cleared and extended, never
     * reassigned.
     */
    private var mList: MutableList<CreditRecord.RecordBean> = ArrayList()
    /**
     * Starts as an empty default; its id is sent with every request, and the object is passed on
     * to the result page.
     */
    private var creditBean = CreditBean()
    /**
     * Stays -1 when no current department is saved, and is then sent as dep_id.
     */
    private var mDeptId: Int = -1

    override fun getLayout(): Int {
        return R.layout.fragment_credit_record
    }

    override fun initTitle() {
    }

    override fun initView() {
        rlRefreshLayout = requireView().findViewById(R.id.srl_layout)
        regEvent = true
        super.initView()
        // This cast throws if the fragment is hosted by any other activity.
        mActivity = getActivity() as MainActivity
        if (SPUtil.getCurentDept() != null) {
            val curentDept = SPUtil.getCurentDept()
            mDeptId = curentDept.dep_ID
        }
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * The incoming page is shifted down by one for page_num, so page 1 becomes 0; the pageSize
     * argument is ignored and 20 is always requested.
     */
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        getList(page - 1, 20)
    }

    override fun onEvent(event: BaseEventbusBean<Any>) {
        super.onEvent(event)
        // The event payload must be a CreditBean, or the cast below throws.
        if (11083 == event.type) {
            //收到新的赊账数据后刷新列表
            creditBean = event.obj as CreditBean
            // The refresh makes getList run again with the id of the new creditBean.
            onRefresh(requireView().findViewById<View>(R.id.srl_layout) as SmartRefreshLayout)
        }
    }

    private fun initUI() {
        requireView().findViewById<QMUILinearLayout?>(R.id.qm_header).setRadiusAndShadow(
            QMLayoutConstance.mZeroRadius,
            QMLayoutConstance.mShadowElevation,
            0.3f
        )
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(getString(R.string.credit_record))
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitleGravity(Gravity.LEFT)

        val head: View = View.inflate(mActivity, R.layout.layout_credit_record_head, null)
        val foot: View = View.inflate(mActivity, R.layout.layout_credit_record_foot, null)
        // Header and footer views wrap the list rows.
        mAdapter = CreditRecordAdapter(mActivity!!, mList)
        mAdapter!!.addHeaderView(head)
        mAdapter!!.addFooterView(foot)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        //点击非赊账类型的记录，跳转到支付结果页
        mAdapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

                val data = mList[position]
                // Records with info_type "0" do nothing on tap.
                if (data.info_type != "0") {

                    val credit = RepayBean()
                    credit.id = data.id
                    credit.operator_name = data.operator_name
                    credit.discount_amount = data.discount_amount
                    credit.pay_amount = data.transaction_amount
                    credit.credit_amount = data.credit_amount
                    // toInt throws if pay_type is not a numeric string; the same parse is repeated
                    // for K_STR3.
                    credit.pay_type = data.pay_type.toInt()

                    // The route is resolved to a fragment instance that is shown in the sheet, not
                    // started as a screen.
                    val fragment = ARouter.getInstance()
                        .build("/credit/pay/success/fragment")
                        .withSerializable("K_CODE", creditBean)
                        .withSerializable("K_CREDIT_DATA", credit)
                        .withString("K_STR1", data.discount_amount)
                        .withString("K_STR2", data.transaction_amount)
                        .withInt("K_STR3", data.pay_type.toInt())
                        .withString("K_STR4", TimeUtils.parsePrintTime(data.transaction_time)).navigation() as BaseVcFragment
                    mActivity?.showRightFragmentSheet(fragment)
                }
            }

    }

    private fun createEmptyView(): View {
        val inflate = View.inflate(mActivity, R.layout.layout_empty_text, null)
        val text = inflate.findViewById<View>(R.id.item_text) as TextView
        text.text = getString(R.string.empty_data)
        return inflate

    }

    private fun doOnBackPressed() {
        // Back is delegated by posting event 10046 with an empty payload, not by popping this
        // fragment.
        EventBus.getDefault().post(BaseEventbusBean(10046, ""))
    }

    /**
     * 处理data
     * @param data CreditRecord
     */
    private fun dealData(data: CreditRecord?) {
        // isRefresh comes from the base class and tells whether this response is for a reload or
        // for the next page.
        val isRefresh = this.isRefresh
        val list = data?.list
        if (isRefresh) {
            mList.clear()
            // A reload resets the no-more flag so load-more works again after an earlier empty
            // page.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setNoMoreData(false)
            // The empty view is set only when the first page comes back empty.
            if (list.isNullOrEmpty()) {
                mAdapter?.emptyView = createEmptyView()
            }
        }
        // Any empty page, first or later, marks the end of the data; a short non-empty page does
        // not, so one more request follows and returns empty.
        if (list.isNullOrEmpty()) {
            //没有更多数据
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setNoMoreData(true)
        } else {
            mList.addAll(list)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun getList(page: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        // The same map is captured by selectM below and read when the request is made.
        map["id"] = creditBean.id
        map["dep_id"] = mDeptId
        map["page_num"] = page
        map["page_size"] = pageSize
        map["token"] = SPUtil.getToken()
        // The subscription is registered through addDisposable so it is tracked with the
        // fragment's other requests.
        addDisposable(HttpUtil.sendRequest(object :
            HttpUtil.MethodSelect<CreditRecord> {
            override fun selectM(service: ApiService): Observable<BaseObj<CreditRecord>> {
                return service.getCreditRecord(map)
            }
        })
            .subscribeWith(object : BaseVpObserver<BaseObj<CreditRecord>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(data: BaseObj<CreditRecord>) {
                    L.d("成功返回数据" + data.data)
                    // Only code 1 updates the list; any other code shows the server message and
                    // leaves mList unchanged.
                    if (data.code == 1) {
                        dealData(data.data)
                    } else {
                        ToastUtils.showTipsFail(data.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    // onError calls onComplete itself, because an observer does not get onComplete
                    // after onError; without it the HUD would stay visible.
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                    // Runs at the end of both the success and the error path.
                    doFinal()
                }
            }))
    }
}
