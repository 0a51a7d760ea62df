/*
 * Binds a sectioned dish list where header rows show a group title with a three-state check box
 * and dish rows show name, stock, tag, price, member price, image and check state. Every tap on
 * either row kind is handed to one OnSelectDishAdapterClickListener, and the adapter never changes
 * selection itself, so the caller must update the DishSection data and refresh. A dish's unit and
 * prices come from the first entry of its JSON spec list when weight_spec is "2", and from the
 * dish's own fields otherwise.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.interfaces.OnSelectDishAdapterClickListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.util.DictUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.ThreeStateCheckBoxRight;

import java.util.List;

public class SelectDishListAdapter extends BaseSectionQuickAdapter<DishSection, BaseViewHolder> {

    private Activity mActivity = null;  //当前上下文
    private boolean mIsSelectDish = false;  //是否选择菜品
    /**
     * Fixed at construction; when false, spec dishes keep whatever text the check box already has
     * instead of showing the first spec's unit.
     */
    boolean isShowSpec =true;

    /**
     * Starts null and every click handler checks it, so taps do nothing until the setter is
     * called.
     */
    private OnSelectDishAdapterClickListener mOnSelectDishAdapterClickListener =null;
    public void setOnSelectDishAdapterClickListener(OnSelectDishAdapterClickListener onSelectDishAdapterClickListener){
        mOnSelectDishAdapterClickListener = onSelectDishAdapterClickListener;
    }
    public SelectDishListAdapter(Activity activity, List<DishSection> data, boolean isSelectDish, boolean isShowSpec) {
        // The first layout is used for dish rows and the second for header rows.
        super(R.layout.item_select_dish_team, R.layout.header_team_select_dish_list, data);
        mActivity = activity;
        this.isShowSpec = isShowSpec;
        mIsSelectDish = isSelectDish;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final DishSection item) {
        // Captured when the row is bound and handed unchanged to the listener on a later click.
        int position = helper.getAdapterPosition();

        helper.setText(R.id.item_title, item.header);

        final ThreeStateCheckBoxRight itemChecked = helper.getView(R.id.item_checked);
        // The header's state comes from the DishBean carried by the section; a disabled group is
        // also drawn in the middle state.
        itemChecked.setChecked(item.getDish().getChecked());
        itemChecked.setEnabled(item.getDish().getEnabled());
        itemChecked.setMiddleState(!item.getDish().getEnabled());

        itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DishBean> dishBeanList = item.getDishBeanList();
                if (mOnSelectDishAdapterClickListener != null) {
                    // Passes the section's whole dish list together with the box state as read
                    // while the click is handled.
                    mOnSelectDishAdapterClickListener.onGroupCheckedClick(position,dishBeanList,itemChecked.isChecked());
                }

            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, final DishSection item) {
        int position = helper.getAdapterPosition();
        // For non-header sections the dish is held in t.
        final DishBean dishSimpleVOSBean = item.t ;

        QMUILinearLayout qmuiLayout = helper.getView(R.id.layout);
        final ThreeStateCheckBoxRight itemChecked = helper.getView(R.id.item_checked);
        ImageView itemAvatar = helper.getView(R.id.item_avatar);
        TextView tvTag = helper.getView(R.id.item_dish_tag);
        RelativeLayout rlItem = helper.getView(R.id.rl_item);


        qmuiLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, 0.08f);

        helper.setText(R.id.item_title, dishSimpleVOSBean.getDish_name())
        ;

        int inventory = dishSimpleVOSBean.getDish_inventory();
        // A positive stock is formatted into venty_model, for example 5 becomes "5"; zero or a
        // negative value shows the venty_model_wuxian text instead.
        if (inventory > 0) {
            helper.setText(R.id.item_info,String.format(mContext.getString(R.string.venty_model),inventory+""));

        }else {
            helper.setText(R.id.item_info,mContext.getString(R.string.venty_model_wuxian));
        }

        String tagStr = "";
        // The dictionary lookup runs only for a non-empty tag id; an empty result hides the tag
        // with GONE so it takes no space.
        if (StringUtils.isNotEmpty(dishSimpleVOSBean.getDish_tag_id())){
            tagStr = DictUtils.getInstance().getDishTagById(dishSimpleVOSBean.getDish_tag_id());
        }

        if (StringUtils.isNotEmpty(tagStr)){
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tagStr);
        }else {
            tvTag.setVisibility(View.GONE);
        }

        String specTag=  dishSimpleVOSBean.getSpec_detail();

            // The spec path needs weight_spec to be exactly "2" and a non-empty spec_detail; only
            // the first parsed entry supplies the unit, price and member price.
            if (StringUtils.isNotEmpty(dishSimpleVOSBean.getWeight_spec()) && dishSimpleVOSBean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(specTag)) {
            List<SpecailBean> specials = JSON.parseArray(specTag, SpecailBean.class);
            if (specials.size() > 0) {
                if(isShowSpec) {
                    helper.setText(R.id.item_checked, StringUtils.getStringText(specials.get(0).getSpec_unit()));
                }

                helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(specials.get(0).getSpec_price()));

                // A negative member price is shown as "--"; zero is formatted as a normal amount.
                if (specials.get(0).getMember_price() < 0) {
                    helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), "--"));

                } else {
                    helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(specials.get(0).getMember_price())));

                }
            } else {
                // An empty spec array clears the unit and shows zero price and zero member price.
                helper.setText(R.id.item_checked, "");

                helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(0.0f));

                helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(0.0f)));
            }
        } else {
            // The unit text is cleared on this path so a recycled row does not keep a spec unit
            // from an earlier dish.
            helper.setText(R.id.item_checked, "");

            helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(dishSimpleVOSBean.getDish_price()));
            if (dishSimpleVOSBean.getMember_price() < 0) {
                helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), "--"));
            } else {
                helper.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(dishSimpleVOSBean.getMember_price())));
            }
        }


        // Member price stays visible when weight_spec is empty and is hidden only for "3" or "4";
        // for "3" the first term is false and the second is !(true), so the result is false.
        helper.setVisible(R.id.item_member_price,!StringUtils.isNotEmpty(dishSimpleVOSBean.getWeight_spec()) || !(dishSimpleVOSBean.getWeight_spec().equals("3")||dishSimpleVOSBean.getWeight_spec().equals("4")));


        // Dish rows read getSeleted, while headers read getChecked on their group DishBean.
        itemChecked.setChecked(dishSimpleVOSBean.getSeleted());
        itemChecked.setEnabled(dishSimpleVOSBean.getEnabled());
        itemChecked.setMiddleState(!dishSimpleVOSBean.getEnabled());

        // weight_spec is passed to the loader along with the image.
        ImageLoaderHelper.getInstance().loadDish(mContext,
                dishSimpleVOSBean.getWeight_spec(), dishSimpleVOSBean.getDish_image(), itemAvatar);

        // A tap on the row body goes to onItemClick with the tapped view; taps on the check box go
        // to onCheckedClick below.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectDishAdapterClickListener != null) {
                    mOnSelectDishAdapterClickListener.onItemClick(position,dishSimpleVOSBean,view);
                }
            }
        });

        itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectDishAdapterClickListener != null) {
                    mOnSelectDishAdapterClickListener.onCheckedClick(position,dishSimpleVOSBean,itemChecked.isChecked());

                }
            }
        });


        //规格类型为 -1 时隐藏库存以及会员价
        if (StringUtils.getStringText(dishSimpleVOSBean.getWeight_spec()).equals("-1")) {
            // Runs after the visibility set above, so for "-1" member price is hidden whatever
            // weight_spec rule applied.
            helper
                    .setVisible(R.id.item_info, false)
                    .setVisible(R.id.item_member_price, false);
        } else {
            // Restores stock visibility because a recycled row may have been hidden by the branch
            // above; member price is left as already set.
            helper.setVisible(R.id.item_info, true);
        }


    }



}
