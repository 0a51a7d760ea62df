/*
 * Shows one card per area, with the area title, a select-all checkbox and a nested list of its
 * tables drawn by AttentionTableItemAdapter. Selection changes are reported to
 * AttentionTableListener.onCheckChange as a list of TableBean, each holding a status (1 to follow,
 * 0 to stop) and a table id. The listener set here is also passed on to each nested adapter, so
 * single-table changes reach the same listener.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.AttentionTableListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.request.AttentionTableRequest;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区内桌号适配器
 */
public class AttentionTableAdapter extends BaseQuickAdapter<AttentionTableListResponse, BaseViewHolder> {
    private Activity mActivity = null;
    private AttentionTableListener mAttentionTableListener = null;
    /**
     * A buffer that is reused for every select-all click; it is created when the listener is set
     * and cleared before each report.
     */
    private List<AttentionTableRequest.TableBean> list = null;

    public AttentionTableAdapter(Activity activity, @Nullable List<AttentionTableListResponse> data) {
        super(R.layout.layout_item_attention_table, data);
        this.mActivity = activity;

    }

    public void setAttentionTableListener(AttentionTableListener attentionTableListener) {
        this.mAttentionTableListener = attentionTableListener;
        list = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionTableListResponse item) {
        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.ll_item);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        String title = item.getPosition_name();
        // Flag "1" marks an area that is already followed: the title gets the followed label and
        // the select-all box is hidden.
        boolean hasAttention = StringUtils.getStringText(item.getFlag()).equals("1");
        boolean isVisible = true;
        if (hasAttention) {
            title = title + mActivity.getString(R.string.has_attention);
            isVisible = false;
        }
        helper.setText(R.id.item_title, title);
        // The select-all box is checked only when getPositionAllContent() is 1.
        helper.setChecked(R.id.check_all, item.getPositionAllContent() == 1 ? true : false).
              setVisible(R.id.check_all, isVisible);

        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        final CheckBox checkBoxAll = helper.getView(R.id.check_all);
        checkBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                int status = checkBoxAll.isChecked() ? 1 : 0;
                for (AttentionTableListResponse.ListBean listBean : item.getList()) {
                    // Only tables whose status must change are sent. Example: statuses [1, 0, 2]
                    // with the box just checked give one TableBean(1, id) for the table with
                    // status 0; unchecking instead gives TableBean(0, id) for the two tables with
                    // status above 0.
                    if (((status == 0 && listBean.getStatus() > 0 ||
                          (status == 1 && listBean.getStatus() <= 0)))) {
                        list.add(new AttentionTableRequest.TableBean(status, listBean.getTable_id()));
                    }
                }
                mAttentionTableListener.onCheckChange(list);
            }
        });

        // A new nested adapter is built on every bind, and the area's flag is passed on so the
        // inner checkboxes are disabled when the flag is not "0".
        AttentionTableItemAdapter attentionTableItemAdpter = new AttentionTableItemAdapter(mActivity, item.getFlag(), item.getList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is off so the inner list scrolls with the outer list instead of on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(attentionTableItemAdpter);
        if (mAttentionTableListener != null) {
            attentionTableItemAdpter.setAttentionTableListener(mAttentionTableListener);
        }
    }


}
