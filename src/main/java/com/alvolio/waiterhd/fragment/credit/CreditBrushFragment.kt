/*
 * Runs a filter sheet for credit records, built around one BrushBean that holds every filter
 * value. The bean arrives through the arguments, and three tag groups (type, cycle, status), two
 * date pickers and four amount fields let the user edit it. Tag clicks and picked dates write into
 * the bean at once, while the text fields are copied in only when OK is pressed. OK and reset both
 * end in fresh(), which posts the bean on EventBus under code 11079 and hides the sheet. The tag
 * views read the bean's current values each time they are drawn, so replacing or changing the bean
 * needs only notifyDataChanged.
 */
package com.alvolio.waiterhd.fragment.credit

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.waiterhd.R
import com.alvolio.waiterhd.activity.MainActivity
import com.alvolio.waiterhd.base.bean.BaseEventbusBean
import com.alvolio.waiterhd.base.bean.BrushBean
import com.alvolio.waiterhd.base.constants.BaseApplication
import com.alvolio.waiterhd.base.mvc.BaseVcFragment
import com.alvolio.waiterhd.interfaces.QMLayoutConstance
import com.alvolio.waiterhd.util.ClickUtil
import com.alvolio.waiterhd.util.DecimalDigitsInputFilter
import com.alvolio.waiterhd.util.PickerUtils
import com.alvolio.waiterhd.util.StringUtils
import com.alvolio.waiterhd.util.TimeUtils
import com.alvolio.waiterhd.util.ToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_credit_brush.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/credit/brush/fragment")
class CreditBrushFragment : BaseVcFragment(), View.OnClickListener {

    /**
     * Set in initTitle. It is used both as the inflater context for the tag views and to hide the
     * sheet. Before initTitle runs it is null, and the ?. calls then do nothing.
     */
    private var mActivity: MainActivity? = null

    private var typeAdapter: TagAdapter<String>? = null
    private var cycleAdapter: TagAdapter<String>? = null
    private var statusAdapter: TagAdapter<String>? = null

    private val typeList = ArrayList<String>()
    private val cycleList = ArrayList<String>()
    private val statusList = ArrayList<String>()
    /**
     * This is the filter state that every handler shares. reset() replaces it with a new object,
     * so the adapters and click lambdas read the field each time instead of holding their own
     * reference.
     */
    private var bean: BrushBean = BrushBean()

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayout(): Int {
        return R.layout.fragment_credit_brush
    }

    override fun initTitle() {
        mActivity = activity as MainActivity?
    }

    override fun initView() {
        val bundle = arguments
        if(bundle!=null){
            // When arguments exist, they must hold a BrushBean under "K_CODE". A missing key gives
            // null, and the non-null cast then throws.
            bean = bundle.getSerializable("K_CODE") as BrushBean
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData refreshes the adapters that initUI creates, so this order matters. If it were
        // swapped, the adapter refreshes would be skipped because the adapters would still be
        // null.
        initUI()
        initData()
    }

    private fun initUI() {
        item_layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f)
        item_back.setOnClickListener(this)
        start_time.setOnClickListener(this)
        stop_time.setOnClickListener(this)
        reset.setOnClickListener(this)
        ok.setOnClickListener(this)

        typeList.clear()
        typeList.add(getString(R.string.personal))
        typeList.add(getString(R.string.company))

        typeAdapter = object : TagAdapter<String>(typeList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // Each tag is a CheckBox that is inflated again on every notifyDataChanged. Its
                // checked state is taken from the bean rather than from the user's last tap.
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, credit_type, false) as CheckBox
                tv.text = t

                // The index matches the order of typeList. For example, type 1 checks the company
                // tag, and a value that matches no index leaves both tags unchecked.
                tv.isChecked = bean.type == position
                return tv
            }
        }
        // Unlike cycle and status, a type tap always sets the value and never clears it. Only
        // reset can bring back the bean's default type.
        credit_type.setOnTagClickListener { _: View, position: Int, _: FlowLayout ->
            bean.type = position
            typeAdapter?.notifyDataChanged()
            //true 可以被选中  false 不可以被选中
            true
        }

        credit_type.adapter = typeAdapter

        //       周期(0 周，1 月 2 季 3 年)
        cycleList.clear()
        cycleList.add(getString(R.string.cycle_week))
        cycleList.add(getString(R.string.cycle_month))
        cycleList.add(getString(R.string.cycle_season))
        cycleList.add(getString(R.string.cycle_year))

        cycleAdapter = object : TagAdapter<String>(cycleList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, credit_cycle, false) as CheckBox
                tv.text = t

                tv.isChecked = bean.cycle == position
                return tv
            }
        }
        // Tapping the tag that is already chosen clears the choice to -1, which matches no
        // position. For example, with cycle 2 (season), tapping season sets -1 and unchecks every
        // cycle tag.
        credit_cycle.setOnTagClickListener { _: View, position: Int, _: FlowLayout ->
            if(bean.cycle == position){
                bean.cycle = -1
            }else{
                bean.cycle = position
            }
            cycleAdapter?.notifyDataChanged()
            //true 可以被选中  false 不可以被选中
            true
        }

        credit_cycle.adapter = cycleAdapter

        statusList.clear()
        statusList.add(getString(R.string.status_paidoff))
        statusList.add(getString(R.string.status_unpaid))

        statusAdapter = object : TagAdapter<String>(statusList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, credit_status, false) as CheckBox
                tv.text = t

                tv.isChecked = bean.status == position
                return tv
            }
        }
        // This uses the same toggle as cycle. Index 0 is paid off and 1 is unpaid, and tapping the
        // selected one again sets -1.
        credit_status.setOnTagClickListener { _: View, position: Int, _: FlowLayout ->
            if(bean.status == position){
                bean.status = -1
            }else{
                bean.status = position
            }
            statusAdapter?.notifyDataChanged()
            //true 可以被选中  false 不可以被选中
            true
        }

        credit_status.adapter = statusAdapter

        // Each of the four limit and amount fields gets a filter built with the value 2, so that
        // all four follow the same input rule.
        start_limit.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        end_limit.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        start_amount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        end_amount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
    }

    override fun onClick(v: View?) {
        // A click that ClickUtil reports as a double click is dropped before any handling.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.item_back -> {
                mActivity?.hideRightFragmentSheet()
            }
            R.id.start_time -> {
                // Despite its name, sdf is a Calendar. It is moved back 20 years to give the
                // earliest date the picker allows.
                val sdf = Calendar.getInstance()
                sdf.add(Calendar.YEAR, -20)
                // The picker range runs from 20 years before today up to today, with the bean's
                // start date preselected (today while none is picked).
                PickerUtils.showTimePickerAfterNow(ll_content, mActivity, TimeUtils.date2String(sdf.time), TimeUtils.date2String(Date()), TimeUtils.date2String(bean.startDate, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date) {
                            // The start date is accepted when no end date is set, since a null end
                            // falls back to the picked date and the difference is 0. It is also
                            // accepted when the end is not earlier. Example: with an end of 10
                            // May, picking 12 May gives a negative difference and shows the
                            // warning.
                            if ((bean.endDate ?: date).time - date.time >= 0) {
                                bean.startDate = date
                                start_time.text = TimeUtils.date2String(bean.startDate, TimeUtils.DATE_FORMAT_LINE_DATE)
                                // The formatted label text is stored as sTime, and initData later
                                // restores the button text from it.
                                bean.setsTime(StringUtils.getStringText(start_time.text.toString()))
                            } else {
                                ToastUtils.showTipsWarning(
                                    BaseApplication.getAppContext(),
                                    getString(R.string.start_time_limit_end_time)
                                )
                            }
                        }
                    })
            }
            R.id.stop_time -> {
                val sdf = Calendar.getInstance()
                sdf.add(Calendar.YEAR, -20)
                // The end picker uses the same 20-years-back-to-today window, with the current end
                // date preselected.
                PickerUtils.showTimePickerAfterNow(ll_content, mActivity, TimeUtils.date2String(sdf.time), TimeUtils.date2String(Date()), TimeUtils.date2String(bean.endDate, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date) {
                            // This mirrors the start check: an end before a picked start is
                            // rejected, and the same moment is accepted.
                            if (date.time - (bean.startDate ?: date).time >= 0) {
                                bean.endDate = date
                                stop_time.text = TimeUtils.date2String(bean.endDate, TimeUtils.DATE_FORMAT_LINE_DATE)
                                // The end label is saved as eTime in the same way as the start
                                // label, so both dates can be redisplayed from the bean.
                                bean.seteTime(StringUtils.getStringText(stop_time.text.toString()))
                            } else {
                                ToastUtils.showTipsWarning(
                                    BaseApplication.getAppContext(),
                                    getString(R.string.start_time_limit_end_time)
                                )
                            }
                        }
                    })
            }
            R.id.reset -> {
                reset()
            }
            R.id.ok -> {
                // Only here are the text fields copied into the bean, as the raw strings the user
                // typed. Type, cycle, status and dates are already in the bean from the earlier
                // taps and picks.
                bean.name = edit_credit_name.text.toString()
                bean.setsLimit(start_limit.text.toString())
                bean.seteLimit(end_limit.text.toString())
                bean.setsAmount(start_amount.text.toString())
                bean.seteAmount(end_amount.text.toString())
                fresh()
            }
        }
    }

    /**
     * This is the single exit for both OK and reset. The bean is posted first and the sheet is
     * then hidden.
     */
    private fun fresh(){
        // Code 11079 identifies this event for subscribers, and the current bean object goes with
        // it as the filter.
        EventBus.getDefault().post(BaseEventbusBean(11079,bean))
        mActivity?.hideRightFragmentSheet()
    }

    private fun initData(){
        // This writes the incoming bean back into the views: text fields and date labels through
        // StringUtils.getStringText, and tag groups by redrawing against the bean.
        edit_credit_name.setText(StringUtils.getStringText(bean.name))
        typeAdapter?.notifyDataChanged()
        cycleAdapter?.notifyDataChanged()
        statusAdapter?.notifyDataChanged()
        start_limit.setText(StringUtils.getStringText(bean.getsLimit()))
        end_limit.setText(StringUtils.getStringText(bean.geteLimit()))
        start_amount.setText(StringUtils.getStringText(bean.getsAmount()))
        end_amount.setText(StringUtils.getStringText(bean.geteAmount()))
        start_time.text = StringUtils.getStringText(bean.getsTime())
        stop_time.text = StringUtils.getStringText(bean.geteTime())
    }

    private fun reset(){
        // A fresh BrushBean takes the place of the old one, so the redrawn tags show whatever
        // defaults it has.
        bean = BrushBean()
        edit_credit_name.setText("")
        typeAdapter?.notifyDataChanged()
        cycleAdapter?.notifyDataChanged()
        statusAdapter?.notifyDataChanged()
        start_limit.setText("")
        end_limit.setText("")
        start_amount.setText("")
        end_amount.setText("")
        start_time.text = ""
        stop_time.text = ""
        // Reset also calls fresh() at once, so the cleared filter is posted and the sheet closes
        // without pressing OK.
        fresh()
    }
}
