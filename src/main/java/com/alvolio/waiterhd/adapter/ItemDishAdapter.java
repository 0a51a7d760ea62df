/*
 * Displays a fixed list of DishChildBean rows in the shared dish-row layout, always showing the
 * quantity and hiding the button view. The showImage flag given to the constructor decides for all
 * rows whether the image view takes space and gets loaded.
 */
package com.alvolio.waiterhd.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

/**
 * Read-only dishes of a set meal: name, spec and fixed quantity, with the dish image only when
 * showImage is set. Same row layout as ZixuanChildAdapter, without the shop button.
 */
public class ItemDishAdapter extends BaseQuickAdapter<DishChildBean, BaseViewHolder> {
    private Context mContext;
    private boolean showImage = false;

    public ItemDishAdapter(Context context, List<DishChildBean> data, boolean showImage) {
        super(R.layout.item_dish_rv, data);
        this.mContext = context;
        this.showImage = showImage;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishChildBean item) {
        // The quantity is the dish's least number, so 2 shows "x2"; the divider shows on every row
        // but the last, so with 3 dishes only rows 0 and 1 have it.
        helper.setText(R.id.item_name, item.getDish_name())
                .setText(R.id.item_suit, item.getSpec_name())
                .setText(R.id.item_num, "x" + item.getLeast_number())
                .setVisible(R.id.item_num, true)
                .setVisible(R.id.item_ele_btn, false)
                .setVisible(R.id.bottom_line, helper.getAdapterPosition() < mData.size() - 1);
        helper.getView(R.id.item_img).setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (showImage && StringUtils.isNotEmpty(item.getDish_image())) {
            RoundImageView roundImageView = helper.getView(R.id.item_img);
            ImageLoaderHelper.getInstance().loadDish(mContext, item.getWeight_spec(), item.getDish_image(), roundImageView);
        } else if (showImage) {
            helper.setImageDrawable(R.id.item_img, null);
        }
    }
}
