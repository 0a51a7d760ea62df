/*
 * Lists the tables of one area, each with a checkbox, a count of other waiters following it and an
 * expandable line of their names. The area flag decides whether the checkboxes can be used.
 * Checking or unchecking a table sends a one-element list of TableBean(status, table id) to
 * AttentionTableListener.onCheckChange. Tapping the count toggles the row's detail flag and
 * redraws the list.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.AttentionTableListener;
import com.alvolio.waiterhd.net.request.AttentionTableRequest;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区内桌号适配器
 */
public class AttentionTableItemAdapter extends BaseQuickAdapter<AttentionTableListResponse.ListBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * "0" enables the checkboxes and uses the home colour for the count; any other value disables
     * them and uses grey.
     */
    private String flag = "0";
    private AttentionTableListener mAttentionTableListener = null;
    private List<AttentionTableRequest.TableBean> list = null;

    public AttentionTableItemAdapter(Activity activity, String flag, @Nullable List<AttentionTableListResponse.ListBean> data) {
        super(R.layout.layout_item_attention_table_item, data);
        this.mActivity = activity;
        this.flag = flag;

    }

    public void setAttentionTableListener(AttentionTableListener attentionTableListener) {
        this.mAttentionTableListener = attentionTableListener;
        list = new ArrayList<>();

    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionTableListResponse.ListBean item) {

        int otherColor = flag.equals("0") ? R.color.colorhome : R.color.color979797;
        ((CheckBox) helper.getView(R.id.item_check)).setOnCheckedChangeListener(null);
        // The old listener was cleared just above, so setting the checked state on a recycled view
        // does not report a change for the row it showed before.
        helper.setText(R.id.item_check, item.getTable_name()).
                setChecked(R.id.item_check, item.getStatus() > 0);



        TextView item_click_num = helper.getView(R.id.item_click_num);
        // The followers count is filled into the attention_num_model format string, underlined and
        // drawn in the colour chosen from the flag.
        item_click_num.setText(String.format(mActivity.getString(R.string.attention_num_model), item.getWaiter_concern_num()));
        item_click_num.setTextColor(mActivity.getResources().getColor(otherColor));
        item_click_num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        item_click_num.getPaint().setAntiAlias(true);// 抗锯齿
        item_click_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag stored on the item; the refresh then shows or hides the
                // names line based on it.
                item.setShowDetail(!item.isShowDetail());
                notifyDataSetChanged();
            }
        });


        String otherName = StringUtils.getStringText(item.getOther_waiters_name());
        // Removes the text from the last "/" on, so "A/B/" becomes "A/B"; a "/" at index 0 is left
        // as it is.
        if (otherName.lastIndexOf("/") > 0) {
            otherName = otherName.substring(0, otherName.lastIndexOf("/"));
        }
        helper.setText(R.id.item_attention_detail, otherName).
                setVisible(R.id.item_attention_detail, item.isShowDetail());


        // When nobody else follows the table, the count link is hidden and the state label is
        // empty.
        item_click_num.setVisibility(item.getWaiter_concern_num() > 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_state, item.getWaiter_concern_num() > 0 ? mActivity.getString(R.string.has_attention) : "");


        CheckBox checkBox = helper.getView(R.id.item_check);
        checkBox.setEnabled(flag.equals("0"));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mAttentionTableListener != null) {
                    list.clear();
                    // The shared buffer is reused, so each call reports just this one table: 1
                    // when checked, 0 when unchecked.
                    list.add(new AttentionTableRequest.TableBean(isChecked ? 1 : 0, item.getTable_id()));
                    mAttentionTableListener.onCheckChange(list);

                }
            }
        });


    }


}
