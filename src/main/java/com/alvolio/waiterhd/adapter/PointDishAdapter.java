/*
 * Binds each PointDishResponse row as a parent three-state checkbox with a TagFlowLayout of child
 * checkboxes, and keeps parent and child check states in step. Clicking a child recomputes the
 * parent as checked only when every enabled child is checked, reports that to the listener and
 * redraws the whole list. Clicking the parent copies its state to every enabled child and
 * refreshes only that row's tags. Both click paths reset print_id to 0 on the models they change,
 * and binding detaches the check-change listener before applying model state so bound values are
 * not reported as user changes.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.OnChangeItemCheckedListener;
import com.alvolio.waiterhd.net.response.PointDishResponse;
import com.alvolio.waiterhd.widget.ThreeStateCheckBoxRight;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PointDishAdapter extends BaseQuickAdapter<PointDishResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Shared by all rows and reassigned on every bind; each tag view is inflated against whatever
     * layout this field holds when getView runs, with attachToRoot false.
     */
    private TagFlowLayout mTagFlowLayout = null;
    /**
     * Receives the parent checkbox, the row model and its new state; when null, notifications are
     * skipped.
     */
    private OnChangeItemCheckedListener mOnChangeItemCheckedListener = null;

    public OnChangeItemCheckedListener getOnChangeItemCheckedListener() {
        return mOnChangeItemCheckedListener;
    }

    public void setOnChangeItemCheckedListener(OnChangeItemCheckedListener onChangeItemCheckedListener) {
        mOnChangeItemCheckedListener = onChangeItemCheckedListener;
    }

    public PointDishAdapter(Activity activity, @Nullable List<PointDishResponse> data) {
        super(R.layout.item_point_dish, data);
        this.mActivity = activity;
    }

    /**
     * Rebinds every row, so each parent checkbox is redrawn from the model after a child click.
     */
    private void reloadData() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDishResponse item) {
        // Captured at bind time; the child click handler later indexes mData with this value to
        // update the parent.
        int position = helper.getPosition();
        helper.setText(R.id.check_type, item.getType_name());
        ThreeStateCheckBoxRight checkedTextView = helper.getView(R.id.check_type);
        // Detached before setChecked so that applying the model's state does not fire onChangeItem
        // for a recycled view.
        checkedTextView.setOnCheckedChangeListener(null);
        helper.setChecked(R.id.check_type, item.getChecked());
        checkedTextView.setEnabled(item.getEnable());
        // A disabled parent is drawn in the middle state rather than as plain unchecked.
        checkedTextView.setMiddleState(!item.getEnable());
        // The count of enabled children is the target the parent must reach to be checked; for
        // example, 4 children with 3 enabled gives a size of 3. Null or empty children leave the
        // list empty.
        List<PointDishResponse.ChildenBean> enableList= new ArrayList<>();
        if (item.getChilden() != null && item.getChilden().size() > 0){
            for (PointDishResponse.ChildenBean detail:item.getChilden()) {
                if (detail.getEnable()){
                    enableList.add(detail);
                }
            }
        }

        mTagFlowLayout = helper.getView(R.id.flow_taste_tag);
        // Built over the full child list, so disabled children are still shown, greyed in the
        // middle state.
        TagAdapter<PointDishResponse.ChildenBean> tagAdapter = new TagAdapter<PointDishResponse.ChildenBean>(item.getChilden()) {

            @Override
            public View getView(FlowLayout parent, int tagPosition, PointDishResponse.ChildenBean detail) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                        R.layout.layout_item_three_state_check_box_tag, mTagFlowLayout, false);
                ThreeStateCheckBoxRight tvTagName = view.findViewById(R.id.check_check);
                tvTagName.setText(detail.getType_name()); //设置内容
                tvTagName.setChecked(detail.getChecked());
                tvTagName.setEnabled(detail.getEnable());
                tvTagName.setMiddleState(!detail.getEnable());
                tvTagName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the view's current checked state into the child model before the
                        // parent is recomputed.
                        detail.setChecked(tvTagName.isChecked());
                        detail.setPrint_id(0);
                        int flag = 0;
                        // Counts only enabled checked children. For example, 3
                        // enabled children all checked gives 3 == 3, so the parent becomes
                        // checked.
                        for (int i = 0; i < item.getChilden().size(); i++) {
                            if (item.getChilden().get(i).getEnable() && item.getChilden().get(i).getChecked()) {
                                flag++;
                            }
                        }
                        boolean isChecked = false;
                        // With 3 enabled children and one unchecked, flag is 2, not 3, so the
                        // parent becomes unchecked.
                        if (flag == enableList.size()) {
                            isChecked = true;
                        } else {
                            isChecked = false;
                        }
                        // The parent state is written through mData at the bound position rather
                        // than through item.
                        mData.get(position).setChecked(isChecked);
                        if (null != mOnChangeItemCheckedListener) {
                            mOnChangeItemCheckedListener.onChangeItem(checkedTextView, mData.get(position), isChecked);
                        }
                        // Rebinding redraws the parent from the updated model; since binding
                        // detaches the check-change listener first, the change is reported only by
                        // the explicit call above.
                        reloadData();
                    }
                });
                return view;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);

        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent's new state is read from its checkbox; disabled children keep their
                // own state.
                item.setPrint_id(0);
                item.setChecked(checkedTextView.isChecked());
                for (int i = 0; item.getChilden() != null && i < item.getChilden().size(); i++) {
                    if (item.getChilden().get(i).getEnable()) {
                        item.getChilden().get(i).setPrint_id(0);
                        item.getChilden().get(i).setChecked(checkedTextView.isChecked());
                    }
                }
                if (tagAdapter != null){
                    // Redraws only this row's tags so the enabled children show the state just
                    // copied from the parent.
                    tagAdapter.notifyDataChanged();
                }
            }
        });

        // Attached after all model state is applied, so it reports only later changes, such as a
        // parent click, with the bound item.
        checkedTextView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(null != mOnChangeItemCheckedListener){
                    mOnChangeItemCheckedListener.onChangeItem(buttonView, item, isChecked);
                }
            }
        });
    }
}
