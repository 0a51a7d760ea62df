/*
 * Lists dishes with a plus/minus counter per row for choosing how many of each to take out. Each
 * button change is written back into the DishBean's selectedTakeOut, so the caller reads the
 * chosen counts from the data list. totalNum and hasNum are only stored and exposed through
 * getters and setters.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomShopButton;

import java.util.List;

public class SelectTakeOutDishAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {
    private Activity mActivity = null;

    /**
     * Not read while binding rows; it only carries the value given to the constructor or setter.
     */
    private int totalNum = 0;  //总数
    private int hasNum = 0;

    public SelectTakeOutDishAdapter(Activity context, @Nullable List<DishBean> data) {
        super(R.layout.item_select_discount_dish, data);
        mActivity = context;
    }
    public SelectTakeOutDishAdapter(Activity context, @Nullable List<DishBean> data,int totalNum,int hasNum) {
        super(R.layout.item_select_discount_dish, data);
        mActivity = context;
        this.totalNum=totalNum;
        this.hasNum=hasNum;

    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getHasNum() {
        return hasNum;
    }

    public void setHasNum(int hasNum) {
        this.hasNum = hasNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DishBean item) {

        final CustomShopButton itemEleBtn = helper.getView(R.id.item_ele_btn);
        // A non-empty spec is joined to the name with a dash, for example "Noodles" and "Large"
        // give "Noodles-Large"; an empty spec leaves the name alone.
        String dishSpec = DishFormatUtils. getSpecial(item);
        //菜品名称
        String itemTitle = item.getDish_name();
        if (StringUtils.isNotEmpty(dishSpec)) {
            itemTitle = String.format("%s-%s", itemTitle, dishSpec);
        }

        helper
                .setText(R.id.item_dish_name, itemTitle);

        // The counter ranges from 1 to the dish's dish_num and starts at its current
        // selectedTakeOut.
        itemEleBtn.setMaxCount(item.getDish_num());
        itemEleBtn.setCount(item.getSelectedTakeOut());
        itemEleBtn.setMinCount(1);
        itemEleBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                // The button display and the stored count move together by one, so the data
                // matches what the row shows.
                itemEleBtn.addSucess(1);
                item.setSelectedTakeOut(item.getSelectedTakeOut()+1);

            }

            @Override
            public void onClickDel() {
                itemEleBtn.delSucess(1);
                item.setSelectedTakeOut(item.getSelectedTakeOut()-1);

            }
        });

    }


}
