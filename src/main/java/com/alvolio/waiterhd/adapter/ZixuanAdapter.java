/*
 * Binds groups of optional dishes. Each group row shows its name, a count text and a nested list
 * built by ZixuanChildAdapter. The group's position in the data and the shared OnZixunListener are
 * passed down, so child add and remove taps reach the listener with both the group index and the
 * dish index.
 */
package com.alvolio.waiterhd.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.OnZixunListener;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.net.response.OptionalDishBean;

import java.util.List;

public class ZixuanAdapter extends BaseQuickAdapter<OptionalDishBean, BaseViewHolder> {
    private Context mContext;
    private OnZixunListener onZixunListener = null;

    public ZixuanAdapter(Context context, List<OptionalDishBean> optionalDishBeans) {
        super(R.layout.item_zixuan_rv, optionalDishBeans);
        this.mContext = context;
    }

    /**
     * Finds the index with indexOf, which uses equals, so the first equal element wins; a null
     * item or empty data gives -1.
     */
    private int getItemPosition(OptionalDishBean item){
        if(item != null && mData != null && !mData.isEmpty()){
            int position = mData.indexOf(item);
            return position;
        }
        return -1;
    }

    /**
     * Child adapters copy the listener when they are created in convert, so a later change reaches
     * only rows bound after it.
     */
    public void setOnZixunListener(OnZixunListener onZixunListener) {
        this.onZixunListener = onZixunListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionalDishBean item) {
        // The count text joins the number of dishes in the group, the xuan string and max_count.
        // For example, 3 dishes with a max of 2 gives "3 <xuan> 2".
        int selectNum = item.getDishes().size();
        String xuan = mContext.getString(R.string.xuan);
        int maxCount = item.getMax_count();
        helper.setText(R.id.item_type_name, item.getGroup_name())
                .setText(R.id.zixuan_select_num, (selectNum + " " + xuan + " " + maxCount));
        RecyclerView childRv = (RecyclerView) helper.getView(R.id.child_rv);
        List<DishChildBean> bean_list = item.getDishes();
        // A new child adapter and layout manager are created on every bind, so the nested list
        // always reflects the group's current dishes.
        ZixuanChildAdapter zixuanChildAdapter = new ZixuanChildAdapter(mContext, bean_list, getItemPosition(item));
        zixuanChildAdapter.setOnZixunListener(onZixunListener);
        childRv.setLayoutManager(new LinearLayoutManager(mContext));
        childRv.setAdapter(zixuanChildAdapter);
    }
}
