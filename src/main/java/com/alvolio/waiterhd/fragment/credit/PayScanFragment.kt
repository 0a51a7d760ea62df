/*
 * Shows a fixed list of scan-payment types in a RecyclerView inside a side sheet of MainActivity.
 * When a row is clicked, it posts a BaseEventbusBean on the default EventBus carrying that row's
 * type. The back button closes the sheet through the host activity. initView must have stored the
 * host MainActivity before initUI runs, because initUI dereferences it with !!.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.adapter.PayScanAdapter
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.PayTypeBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import org.greenrobot.eventbus.EventBus

@Route(path = "/pay/scan/fragment")
class PayScanFragment : BaseVcFragment() {
	private var mActivity: MainActivity? = null
	private var mAdapter: PayScanAdapter? = null
	/**
	 * Rebuilt on each initUI call, and its order is the row order the adapter shows, so a click
	 * position indexes straight into it.
	 */
	private var payTypeList: MutableList<PayTypeBean> =  ArrayList<PayTypeBean>()

	override fun getLayout(): Int {
		return R.layout.pay_scan_fragment
	}

	override fun initTitle() {
	}

	override fun initView() {
		regEvent = true
		// The cast throws if the host activity is not a MainActivity, so this fragment only works
		// inside that activity.
		mActivity =  getActivity() as MainActivity
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initUI()
	}

	private fun initUI() {
		val mQmHeader = view!!.findViewById<QMUILinearLayout>(R.id.qm_header)
		mQmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f)
		val mQmItemLayout = view!!.findViewById<QMUILinearLayout>(R.id.item_layout)
		mQmItemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f)
		val mTopBar = view!!.findViewById<QMUITopBarLayout>(R.id.topbar)
		mTopBar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
		mTopBar.setTitle(getString(R.string.sale_rep_net_scan))

		// Clearing first means a recreated view shows each payment type once instead of appending
		// a second copy.
		payTypeList.clear()
		var mPayType = PayTypeBean(46, 0, true, "Touch 'nGO")
		payTypeList.add(mPayType)
		mPayType = PayTypeBean(50, 0, true, "MCash")
		payTypeList.add(mPayType)
		mPayType =  PayTypeBean(47, 0, true, "Boost")
		payTypeList.add(mPayType)
		mPayType =  PayTypeBean(71, 0, true, "Maybank QRPay")
		payTypeList.add(mPayType)
		mPayType =  PayTypeBean(70, 0, true, "Grabpay")
		payTypeList.add(mPayType)
		mPayType =  PayTypeBean(51, 0, true, "UnionPay")
		payTypeList.add(mPayType)
		// Throws a NullPointerException if initView has not yet set mActivity.
		mAdapter = PayScanAdapter(mActivity!!, payTypeList)
		val mPayListView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
		mPayListView.layoutManager = LinearLayoutManager(mActivity)
		mPayListView.adapter = mAdapter
		// The adapter was given payTypeList itself, so position p maps to payTypeList[p], and that
		// bean's type becomes the event's payload.
		mAdapter?.onItemClickListener =
			BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
				EventBus.getDefault().post(BaseEventbusBean(11085, payTypeList.get(position).type))
			}
	}

	/**
	 * 单击返回键
	 */
	private fun doOnBackPressed(){
		// Does nothing if mActivity is null.
		mActivity?.hideRightFragmentSheet()
	}

	override fun getCurentPageName(): String {
		// Returns an empty page name.
		return ""
	}

}
