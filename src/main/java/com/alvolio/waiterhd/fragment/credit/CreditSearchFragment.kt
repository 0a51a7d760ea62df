/*
 * Searches credit accounts by keyword and lets the cashier charge the current order to one of
 * them. The order total and payment types come from the fragment arguments. A search from the
 * keyboard or the button stores the keyword and calls onRefresh. loadListData then calls getList,
 * and the server reply reaches dealData, which refills mList for the adapter. Tapping an account
 * compares its remaining limit with the total. If the limit covers it, a confirm dialog posts an
 * EventBus event; otherwise a refusal dialog appears. Both close the host's right-side sheet.
 */
package com.alvolio.waiterhd.fragment.credit

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.adapter.CreditSearchAdapter
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BaseObj
import com.alvolio.waiterhd.base.bean.CreditBean
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment
import com.alvolio.waiterhd.base.mvp.BaseVpObserver
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.net.api.HttpUtil
import com.alvolio.waiterhd.net.response.EWalletBean
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.SPUtil
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.ToastUtils
import com.alvolio.waiterhd.widget.CustomSureDialog
import com.alvolio.waiterhd.widget.CustomSureMessageDialog

import kotlinx.android.synthetic.main.fragment_credit_search.*

import org.greenrobot.eventbus.EventBus

/**RecyclerView+SwipeRefresh
 *[挂账查询]
 */
@Route(path = "/credit/search/fragment")
class CreditSearchFragment : BaseVcListFragment() {

    /**
     * Set in onViewCreated; used as context for the adapter and dialogs, and to close the sheet.
     */
    private var mActivity: MainActivity? = null

    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough to show
     * new rows.
     */
    private var mList: MutableList<CreditBean> = mutableListOf()// 列表
    private var mAdapter: CreditSearchAdapter? = null

    /**
     * Amount due from the arguments, formatted by formatMoneyNoPre; compared as a BigDecimal with
     * each account's limit and shown in dialog titles.
     */
    private var totalPrice = "0.00"
    private var curentVipNum = ""
    /**
     * Only the first entry's id is read, when a credit payment is confirmed.
     */
    private var payList: List<EWalletBean> = emptyList()

    //查询关键字
    private var kword = ""

    /**
     * Assigned in createEmptyView and changed by emptyType; null until the empty view is built.
     */
    private var mEmptyView: ImageView? = null
    private var mEmptyTitle: TextView? = null

    override fun initTitle() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_credit_search
    }

    /**
     * Reads the order data from the arguments; with no arguments the defaults stay ("0.00" and an
     * empty pay list).
     */
    override fun initView() {
        arguments?.run {
            payList = getSerializable("K_PAY_TYPE_LIST") as List<EWalletBean>
            curentVipNum = getString("K_CURENT_VIP_NUM").toString()
            totalPrice = StringUtils.formatMoneyNoPre(getString("K_OEDER_DETAIL").toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base list fragment's refresh layout is set before the base initView runs.
        rlRefreshLayout = srl_layout
        super.initView()

        mActivity = getActivity() as MainActivity
        // Pull-to-refresh only; each search loads one complete result set.
        srl_layout.setEnableLoadMore(false)
        //topbar等控件初始化
        initUI()
        //列表初始化
        initRecycler()
    }

    override fun getCurentPageName(): String {
        return ""
    }

    /**
     * Restores the not-yet-searched empty state before requesting; the request itself carries only
     * the token and the keyword.
     */
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        emptyType(0)
        getList(page - 1, 20)
    }

    private fun initRecycler() {
        mAdapter = CreditSearchAdapter(mActivity!!, mList)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
        // A limit equal to the total is enough: limit 120.00 with total 120.00 opens the confirm
        // dialog, while limit 100.00 opens the refusal dialog.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mList[position]
            if (StringUtils.formatMoneyNoPre(item.remain_limit_amount).toBigDecimal() >= totalPrice.toBigDecimal()) {
                //挂账额度大于时需要支付金额
                dialog(item.id, totalPrice)
            } else {
                cannotDialog(totalPrice)
            }
        }
        mAdapter?.setEmptyView(createEmptyView())
    }

    /**
     *  初始化UI和设置监听
     */
    private fun initUI() {
        // Flat header with shadow, rounded search card.
        qm_header.setRadiusAndShadow(
            QMLayoutConstance.mZeroRadius,
            QMLayoutConstance.mShadowElevation, 0.3f
        )
        item_layout.setRadiusAndShadow(
            QMLayoutConstance.mRadius_15,
            QMLayoutConstance.mShadowElevation, 0.08f
        )
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.credit_setting))
        et_search.hint = getString(R.string.credit_account_hint)

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // The clear icon is shown only while the field has text.
            override fun afterTextChanged(s: Editable) {
                iv_close.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // The enter key hides the keyboard and stores the keyword. An empty keyword consumes the
        // key without searching; a non-empty one refreshes. Both paths return true, so the action
        // is always consumed.
        et_search.setOnEditorActionListener { v, actionId, event ->
            //隐藏键盘
            val imm =
                (et_search.context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager;
            // Uses the activity's current focus for the window token.
            imm.hideSoftInputFromWindow(mActivity?.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            // 修改回车键功能  收起键盘并刷新界面
            kword = et_search.text.toString()
            if (StringUtils.isEmpty(kword)) {
                return@setOnEditorActionListener true
            } else {
                onRefresh(srl_layout)
            }
            true
        }

        // Unlike the enter key, an empty keyword here shows a warning toast.
        btn_search.setOnClickListener {
            //搜索
            kword = et_search.text.toString()
            if (StringUtils.isEmpty(kword)) {
                // 提示输入内容
                ToastUtils.showTipsWarning(getString(R.string.input))
            } else {
                onRefresh(srl_layout)
            }
        }

        // Clears the keyword and the results locally with no request, and returns the empty view
        // to its not-yet-searched text.
        iv_close.setOnClickListener {
            //清空
            et_search.setText("")
            kword = ""
            //更改暂缺界面
            emptyType(0)
            mList.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * On confirm, posts event code 11012 with the pay type id, requestType 0 and the chosen credit
     * id, then closes the sheet. Handling of the event is left to whoever subscribes to it.
     */
    private fun dialog(id: String, total: String) {
        val dialog = CustomSureDialog(mActivity)
        dialog.setTitle(getString(R.string.still_pay_amount)+total)
        dialog.setMsg(getString(R.string.credit_consume_msg))
        dialog.setSureText(getString(R.string.confirm))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setShowIvCancel(false)
        dialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {
                //请求挂账
                var payTypeId=0
                // If the pay list is empty or its first id is not numeric, 112 is used instead.
                try {
                    payTypeId= payList[0].id.toInt()
                }catch (e:Exception){
                    Logger.d(e.message)
                    payTypeId=112
                }
                val bundle = Bundle()
                bundle.putInt("payType",payTypeId)
                bundle.putInt("requestType",0)
                bundle.putString("creditId",id)
                EventBus.getDefault().post(BaseEventbusBean(11012, bundle))
                doOnBackPressed()
            }
            override fun onClickCancel() {}
        })
        dialog.show()
    }

    /**
     * Its only button closes the sheet so another payment method can be chosen; showCancel is off
     * and only the corner close icon remains.
     */
    private fun cannotDialog(total: String) {
        val dialog = CustomSureMessageDialog(mActivity)
        dialog.setSureText(getString(R.string.choose_other_pay))
        dialog.setTitle(getString(R.string.still_pay_amount)+total)
        dialog.setMsg(getString(R.string.credit_consume_fail))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setShowIvCancel(true)
        dialog.setShowCancel(false)
        dialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {
                doOnBackPressed()
            }
            override fun onClickCancel() {}
        })
        dialog.show()
    }

    /**
     *  返回
     */
    private fun doOnBackPressed() {
        // Closing goes through the host activity; nothing happens if it is null.
        mActivity?.apply {
            hideRightFragmentSheet()
        }
    }

    //自定义显示空数据布局
    protected fun createEmptyView(): View {
        // Built once and handed to the adapter. The icon and button start hidden, so only the
        // not-yet-searched title is visible.
        val view = View.inflate(mActivity, R.layout.layout_recycle_empty_member_list, null)
        mEmptyView = view.findViewById<View>(R.id.iv_empty_view) as ImageView
        mEmptyTitle = view.findViewById<View>(R.id.tv_empty_title) as TextView
        val emptyBt = view.findViewById<View>(R.id.btn_empty) as QMUIRoundButton
        //设置显示错误的图标和标题
        mEmptyView?.setImageResource(R.mipmap.zanwudingdan)
        emptyBt.visibility = View.GONE
        mEmptyView?.visibility = View.GONE
        mEmptyTitle?.text = getString(R.string.empty_credit_search1)
        return view
    }

    /**
     *  1.暂无搜索内容  0.未搜索
     */
    private fun emptyType(type: Int) {
        // 0 hides the icon and shows the search hint. Any other value shows the icon with the
        // no-results text.
        if (type == 0) {
            mEmptyView?.visibility = View.GONE
            mEmptyTitle?.text = getString(R.string.empty_credit_search1)
        } else {
            mEmptyView?.visibility = View.VISIBLE
            mEmptyTitle?.text = getString(R.string.empty_credit_search2)
        }
    }

    /**
     *  根据请求的状态处理返回的结果
     *  @param data 处理的数据
     */
    private fun dealData(data: List<CreditBean>?) {
        // A refresh empties the list and switches to the no-results text first. If the reply is
        // empty, the adapter's empty view then reads "no results". Null or empty data adds
        // nothing.
        if (isRefresh) {
            mList.clear()
            emptyType(1)
        }
        if (!data.isNullOrEmpty()) {
            mList.addAll(data)
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 搜索挂账记录
     */
    private fun getList(page: Int, pageSize: Int) {
        // Sends only the stored token and the current keyword.
        var paramsMap = HashMap<String, String>()
        val token: String = SPUtil.getToken()
        paramsMap["token"] = token
        paramsMap["search_key"] = kword
        addDisposable(HttpUtil.sendRequest({ service ->
            service.searchCreditList(paramsMap)
        }).subscribeWith(object : BaseVpObserver<BaseObj<List<CreditBean>>>() {
            // The HUD shown here is hidden in onComplete.
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<List<CreditBean>>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list as it was.
                if (obj.code == 1) {
                    dealData(obj.data)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // onError and onComplete are exclusive terminal events in RxJava, so onComplete is
            // called by hand here to hide the HUD and run doFinal on failure too.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            // Ends each request with the base class's doFinal.
            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        })
        )
    }
}
