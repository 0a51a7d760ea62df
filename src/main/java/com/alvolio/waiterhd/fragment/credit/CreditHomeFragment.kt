/*
 * Builds the credit home page from fragment_home_credit, titles its top bar with the order string
 * and gives the header a zero-radius shadow. The back button does not close anything itself; it
 * only broadcasts two EventBus events.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.interfaces.QMLayoutConstance

import org.greenrobot.eventbus.EventBus

@Route(path = "/credit/home/fragment")
class CreditHomeFragment : BaseVcFragment() {
    override fun initView() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_credit
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and back button are set here rather than in the empty initTitle, because both
        // need the inflated view that requireView() returns.
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle((getString(R.string.order)))
        // A back press posts events 10044 and then 10046, both with empty payloads, in that order;
        // their subscribers decide what happens next.
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { v ->
            EventBus.getDefault().post(BaseEventbusBean(10044, ""))
            EventBus.getDefault().post(BaseEventbusBean(10046, ""))
        }
        requireView().findViewById<QMUILinearLayout>(R.id.qm_header).setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f)

    }
}
