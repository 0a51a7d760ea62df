/*
 * Builds the rows of the return-dish list for a table, each showing the dish name with its
 * flavour, the price, the quantity or weight, and an editable refund amount. Only selected dishes
 * are shown. Edits to the refund amount are written back to the DishBean and reported through
 * BackMoneyItemChangeListener. The delete button's tap is handled through the adapter's
 * child-click callback.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.BackMoneyItemChangeListener;
import com.alvolio.waiterhd.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView2;

import java.util.List;

/**
 * 桌台-退菜适配器
 */
public class BackDishListAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {
    private Activity mActivity = null;
    private BackMoneyItemChangeListener backMoneyItemChangeListener = null;

    public BackDishListAdapter(Activity activity, @Nullable List<DishBean> list) {
        super(R.layout.item_back_dish_list, list);
        this.mActivity=activity;

    }

    public BackMoneyItemChangeListener getBackMoneyItemChangeListener() {
        return backMoneyItemChangeListener;
    }

    public void setBackMoneyItemChangeListener(BackMoneyItemChangeListener backMoneyItemChangeListener) {
        this.backMoneyItemChangeListener = backMoneyItemChangeListener;
    }



    @Override
    protected void convert(BaseViewHolder helper, final DishBean item) {

        // Unselected dishes stay in the list but their row content is hidden.
        helper.setVisible(R.id.ll_item,item.isSelected());

        //有口味时显示为 菜名-口味
        String specShow= DishFormatUtils.getSpecial(item);
        String dish_name = item.getDish_name();
        // With a flavour the title reads as name-flavour, for example "Noodles-Spicy"; without one
        // it is just the name.
        if (StringUtils.isNotEmpty(specShow)){
            helper.setText(R.id.item_title,String.format("%s-%s", dish_name,specShow));
        }else{
            helper.setText(R.id.item_title,dish_name);
        }


        // A negative price is shown as 0.00.
        if (item.getDish_price()<0){
            helper.setText(R.id.item_price, "0.00");
        }else{
            helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));//菜价

        }


        //是否是称重  0:不是 1:是
        String weight_spec=StringUtils.getStringText(item.getWeight_spec());
        //规格 0.5
        String spec_detail=StringUtils.getStringText(item.getSpec_detail());
        //规格单位 g
        String unit_type=StringUtils.getStringText(item.getUnit_type());

        // A weighed dish shows its spec and unit, for example "0.5g"; any other dish shows the
        // selected count.
        if (weight_spec.equals("1")){
            helper.setText(R.id.item_num, spec_detail+unit_type);
        }else{

            int dish_num=item.getDish_num();
            helper.setText(R.id.item_num, "" + item.getSelectedNum());

        }

        //退款的输入框
        ItemSelectedAndInputDecimalView2 itemBackMoneyAmount = helper.getView(R.id.item_back_money_amount);
        // Shows the item's current refund amount, formatted without a currency prefix.
        itemBackMoneyAmount.setValue(StringUtils.formatMoneyNoPre(item.getBack_money_amount()));//设置价格
        itemBackMoneyAmount.getEt_value().setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener() {
            @Override
            public void afterTextChange(float value) {
                // Stores the edited amount on the item as formatted money text, then calls
                // onTextChanged before onChange when a listener is set.
                item.setBack_money_amount(StringUtils.formatMoneyNoPre(Float.valueOf(value)));
                if(backMoneyItemChangeListener!=null){
                    backMoneyItemChangeListener.onTextChanged();
                    backMoneyItemChangeListener.onChange();
                }
            }
        });

        // Registers btn_del so its tap reaches the adapter's OnItemChildClickListener rather than
        // a listener set here.
        helper.addOnClickListener(R.id.btn_del);//删除按钮的监听 实现接口new OnItemChildClickListener

    }
}
