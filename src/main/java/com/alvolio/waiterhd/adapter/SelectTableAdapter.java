/*
 * Renders table groups: each row shows a group's position name and a nested vertical list of that
 * group's tables built with SelectTableItemAdapter. A tap on a table's check view inside the
 * nested list passes a double-click filter and is then given to the SelectTableListener as the
 * chosen ListBean.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.SelectTableListener;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.util.ClickUtil;

import java.util.List;

public class SelectTableAdapter extends BaseQuickAdapter<AttentionTableListResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public SelectTableAdapter(Activity context, @Nullable List<AttentionTableListResponse> data) {
        super(R.layout.layout_item_select_table, data);
        mActivity = context;
    }

    /**
     * Optional; while null, table taps are ignored.
     */
    private SelectTableListener mSelectTableListener = null;

    public void setSelectTableListener(SelectTableListener selectTableListener) {
        mSelectTableListener = selectTableListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AttentionTableListResponse item) {
        QMUILinearLayout qmuiLayout = helper.getView(R.id.layout);

        qmuiLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, 0.08f);

        helper
                .setText(R.id.item_title, item.getPosition_name())
        ;

        RecyclerView lv = helper.getView(R.id.recyclerView);


        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // always shows the current group's tables.
        SelectTableItemAdapter adapter = new SelectTableItemAdapter(mActivity, item.getList());
        lv.setLayoutManager(new LinearLayoutManager(mActivity));
        lv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view is swallowed here and never reaches the
                // listener.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                if (mSelectTableListener != null) {
                    // position is the row index in the nested adapter, which was built from this
                    // same list, so it indexes the tapped table.
                    mSelectTableListener.onTableSelect(item.getList().get(position));
                }
            }
        });


    }


}
