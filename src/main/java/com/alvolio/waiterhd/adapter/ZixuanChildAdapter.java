/*
 * Binds the dishes inside one optional group: name, spec, image, a divider between rows and a shop
 * button holding the dish's bought count and maximum. Add and remove taps on the button are
 * forwarded to OnZixunListener with the parent group index given at construction, the dish's index
 * in this list and the button itself, so the listener can update the counts and the button.
 */
package com.alvolio.waiterhd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.interfaces.OnZixunListener;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

public class ZixuanChildAdapter extends BaseQuickAdapter<DishChildBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Index of the owning group in ZixuanAdapter's data, or -1 when that lookup found nothing.
     */
    private int parentPos = 0;
    private OnZixunListener onZixunListener = null;

    public ZixuanChildAdapter(Context context, List<DishChildBean> zixuanChildBeanList,int parentPos) {
        super(R.layout.item_dish_rv, zixuanChildBeanList);
        this.mContext = context;
        this.parentPos = parentPos;
    }

    /**
     * Uses the same indexOf lookup as the parent. It is called inside the click callbacks, so the
     * index is computed at tap time, not at bind time.
     */
    private int getItemPosition(DishChildBean item){
        if(item != null && mData != null && !mData.isEmpty()){
            int position = mData.indexOf(item);
            return position;
        }
        return -1;
    }

    public void setOnZixunListener(OnZixunListener onZixunListener) {
        this.onZixunListener = onZixunListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishChildBean item) {
        int pos = helper.getAdapterPosition();
        // The least-number text is set but its view is hidden, while the shop button is shown.
        helper.setText(R.id.item_name, item.getDish_name())
                .setText(R.id.item_suit, item.getSpec_name())
                .setText(R.id.item_num, item.getLeast_number() + "")
                .setVisible(R.id.item_num, false)
                .setVisible(R.id.item_ele_btn, true);

        RoundImageView roundImageView = helper.getView(R.id.item_img);
        // Without an image the drawable is cleared, so a recycled row does not keep an earlier
        // dish's picture.
        if (StringUtils.isNotEmpty(item.getDish_image())) {
            ImageLoaderHelper.getInstance().loadDish(mContext, item.getWeight_spec(), item.getDish_image(), roundImageView);
        } else {
            helper.setImageDrawable(R.id.item_img, null);
        }
        // The bottom divider is hidden only on the last row. For example, with 4 dishes, positions
        // 0 to 2 show it and position 3 does not.
        helper.setVisible(R.id.bottom_line, pos < mData.size() - 1);

        CustomShopButton customShopButton = helper.getView(R.id.item_ele_btn);
        customShopButton.setCount(item.getBuy_number());
        customShopButton.setMaxCount(item.getMaxCount());
        // A new listener replaces any earlier one on every bind, tied to the item of this row.
        customShopButton.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                onZixunListener.onClickAdd(parentPos,  getItemPosition(item),customShopButton);
            }

            @Override
            public void onClickDel() {
                onZixunListener.onClickDel(parentPos,getItemPosition(item),customShopButton);
            }
        });
    }
}
