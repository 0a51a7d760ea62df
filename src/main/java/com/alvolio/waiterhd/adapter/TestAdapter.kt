/*
 * Lists plain strings and highlights the one equal to selectText in colorhome and bold, while
 * every other row is drawn normal with its image invisible. A tag of "1" also shows the image on
 * the highlighted row. convert reads selectText at bind time, so changing it has no visible effect
 * until rows are rebound.
 */
package com.alvolio.waiterhd.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.waiterhd.R

/**
 * 上架 下架时间
 */
class TestAdapter(tag: String, activity: Activity, data: List<String>?)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_test_list, data) {

    private var mActivity: Activity? = activity
    private var mTag :String = ""
    var selectText = ""

    init {
        mTag = tag
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.item_text, item)
        val itemText = helper.getView<TextView>(R.id.item_text)
        val itemImg = helper.getView<ImageView>(R.id.item_img)
        // The match is exact string equality. With the default empty selectText, only an empty
        // item is highlighted.
        if (item == selectText) {
            itemText.setTextColor(mContext.resources.getColor(R.color.colorhome))
            itemText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // With any other tag, the selected row's image visibility is left untouched, so it
            // keeps the layout default or the value from the view's previous bind.
            if(mTag == "1") {
                itemImg.visibility = View.VISIBLE
            }
        } else {
            itemText.setTextColor(mContext.resources.getColor(R.color.color505050))
            itemText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            itemImg.visibility = View.INVISIBLE
        }
        // Taps on ll_item are delivered through the adapter's child-click listener, not its
        // item-click listener.
        helper.addOnClickListener(R.id.ll_item)
    }
}
