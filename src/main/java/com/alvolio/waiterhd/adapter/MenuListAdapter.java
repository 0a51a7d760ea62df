/*
 * Binds each DishBean to a dish card in the menu list: name, price, size, tag, image, the count
 * already in the cart, and either a plus button or a button labelled with a spec hint. convert
 * first settles which price and sale fields to show. When weight_spec is "2" they come from the
 * default entry of the parsed spec_detail list; otherwise they come from the dish itself. It then
 * builds a cart key to read the count from the application's dish control, wires the click
 * handlers and passes the resolved values to dealSpe. Add and special-button actions first check
 * SPUtil.getCurentTabble() and show showDialog when it is null; clicks reach the host only once
 * setOnMenuAdapterClickListener has been called.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.fragment.menu.GetBitmapTask;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.CustomShopAddListener;
import com.alvolio.waiterhd.interfaces.CustomShopSpecialListener;
import com.alvolio.waiterhd.interfaces.OnMenuAdapterClickListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.DictUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomShopAddView;
import com.alvolio.waiterhd.widget.CustomShopSpecialView;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuListAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Stays null until setOnMenuAdapterClickListener is called; every handler below checks for
     * null, so until then clicks do nothing beyond the table dialog.
     */
    private OnMenuAdapterClickListener mOnMenuAdapterClickListener = null;

    public MenuListAdapter(Activity activity, @Nullable List<DishBean> data) {
        super(R.layout.item_menu_list, data);
        this.mActivity = activity;
    }

    public void setOnMenuAdapterClickListener(OnMenuAdapterClickListener listener) {
        this.mOnMenuAdapterClickListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DishBean item) {
        // Read once at bind time and captured by all the click handlers below, which report this
        // value to the listener.
        final int position = helper.getAdapterPosition();
        QMUILinearLayout logLayout = helper.getView(R.id.item_menu_list_item);
        logLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        helper.setText(R.id.item_title, item.getDish_name())
                .setVisible(R.id.change_price, StringUtils.getStringText(item.getChange_set()).equals("1"));
        //规格属性
        String spec_detail = item.getSpec_detail();
        //规格类型
        String spec = StringUtils.getStringText(item.getWeight_spec());
        //规格展示文案
        String xf = "";
        // Picks the spec hint text. "0" gets the has-special text only when the dish has
        // additional items or a taste set. "1" gets the weight text, "2" the has-special text and
        // "4" the dishs text. Any other value leaves xf empty, which later shows the plain add
        // button instead of the special button.
        if (spec.equals("0")) {
            if ((item.getDishAdditionalSimpleVOList() != null && item.getDishAdditionalSimpleVOList().size() > 0) ||
                    (item.getTaste_set() != null && item.getTaste_set().size() > 0)) {
                xf = mActivity.getString(R.string.dish_has_special);
            }
        } else if (spec.equals("1")) {
            xf = mActivity.getString(R.string.dish_special_weight);
        } else if (spec.equals("2")) {
            xf = mActivity.getString(R.string.dish_has_special);
        } else if (spec.equals("4")) {
            xf = mActivity.getString(R.string.dish_has_dishs);
        }

        // Sale fields start from the dish and are overwritten by the chosen spec entry when the
        // dish is multi-spec.
        String salepmt_type = item.getSalepmt_type();
        float salepmt_price = item.getSalepmt_price();
        String salepmt_bg_flag = item.getSalepmt_bg_flag();
        int salepmt_id = item.getSalepmt_id();
        // Stays -1 unless a spec entry is picked; it is part of the cart key built for isCuxiao
        // dishes, e.g. "15_8_0_-1_3".
        int spec_id = -1;

        int buy_num = 0;
        int give_num = 0;
        //多规格商品时规格参数以规格中的相关字段展示
        float original_price = 0;
        float member_price = 0;
        String size_name = "";
        // If spec_detail parses to an empty list, prices, buy_num and give_num all stay 0 and the
        // dish-level sale fields are kept.
        if (spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            List<SpecailBean> specailBeans = JSON.parseArray(spec_detail, SpecailBean.class);

            if (specailBeans.size() > 0) {
                //规格展示
                SpecailBean specailBean = specailBeans.get(0);
                //查找默认规格
                for (SpecailBean specailBean1 : specailBeans) {
                    if (specailBean1.getDefault_choice() == 1) {
                        specailBean = specailBean1;
                        break;
                    }
                }
                //记载默认配置
                spec_id = specailBean.getId();
                size_name = specailBean.getSpec_unit();
                original_price = specailBean.getSpec_price();
                member_price = specailBean.getMember_price();
                salepmt_type = specailBean.getSalepmt_type();
                salepmt_price = specailBean.getSalepmt_price();
                salepmt_bg_flag = specailBean.getSalepmt_bg_flag();
                salepmt_id = specailBean.getSalepmt_id();
                buy_num = specailBean.getBuy_num();
                give_num = specailBean.getGive_num();
            }
        } else {
            buy_num = item.getBuy_num();
            give_num = item.getGive_num();
            original_price = item.getOriginal_price();
            member_price = item.getMember_price();
        }
        helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(original_price));

        final RoundImageView imageView = helper.getView(R.id.item_avatar);
        final TextView dishTag = (TextView) helper.getView(R.id.item_dish_tag);
        final CustomShopAddView itemShopButton = (CustomShopAddView) helper.getView(R.id.item_ele_btn);
        final CustomShopSpecialView shopSpecialButton = (CustomShopSpecialView) helper.getView(R.id.item_special_btn);
        String dish_id = "";
        int num;
        // Non-isCuxiao dishes clear the size text and are counted under "dish_id_box_id", e.g.
        // "15_3", via getDish. isCuxiao dishes add salepmt_id, the bg flag and spec_id to the key
        // and read it via getCuxiaoDish. The same dish under different sale or spec settings
        // therefore keeps separate counts.
        if (!item.isCuxiao()) {
            size_name = StringUtils.getStringText("");
            dish_id = item.getDish_id() + "_" + item.getBox_id();
            num = BaseApplication.getAppContext().getDishControl().getDish(dish_id);
        } else {
            dish_id = item.getDish_id() + "_" + salepmt_id + "_" + salepmt_bg_flag + "_" + spec_id + "_" + item.getBox_id();
            num = BaseApplication.getAppContext().getDishControl().getCuxiaoDish(dish_id);
        }
        helper.setText(R.id.item_size, StringUtils.getStringText(size_name));
        // Both buttons get the same count because at most one of them is made visible below.
        itemShopButton.setNum(num);
        shopSpecialButton.setNum(num);

        // A dish with isBeYongTime set shows the beyond-time tag and mask and hides both buttons.
        // Otherwise a non-empty xf selects the special button with xf as its label, and an empty
        // xf selects the add button.
        if (item.isBeYongTime()) {
            helper.setVisible(R.id.item_tag_beyond_time, true);
            helper.setVisible(R.id.item_mask, true);
            itemShopButton.setVisibility(View.INVISIBLE);
            shopSpecialButton.setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.item_tag_beyond_time, false);
            helper.setVisible(R.id.item_mask, false);
            if (StringUtils.isNotEmpty(xf)) {
                itemShopButton.setVisibility(View.INVISIBLE);
                shopSpecialButton.setVisibility(View.VISIBLE);
                shopSpecialButton.setBtnName(xf);
            } else {
                itemShopButton.setVisibility(View.VISIBLE);
                shopSpecialButton.setVisibility(View.INVISIBLE);
            }
        }
        // Without a current table the add button only opens the table prompt; otherwise it
        // forwards the captured position and the button view to onClickAdd.
        itemShopButton.setCustomShopAddListener(new CustomShopAddListener() {
            @Override
            public void onClickAdd(View view) {
                if (SPUtil.getCurentTabble() == null) {
                    showDialog();
                } else {
                    if (mOnMenuAdapterClickListener != null) {
                        mOnMenuAdapterClickListener.onClickAdd(position, itemShopButton);
                    }
                }
            }
        });
        // The tag name is looked up only for a non-empty tag id; an empty result sets the view to
        // GONE so it takes no space in the card.
        String tagName = "";
        if (StringUtils.isNotEmpty(item.getDish_tag_id())) {
            tagName = DictUtils.getInstance().getDishTagById(item.getDish_tag_id());
        }
        if (StringUtils.isNotEmpty(tagName)) {
            dishTag.setVisibility(View.VISIBLE);
            dishTag.setText(tagName);
        } else {
            dishTag.setVisibility(View.GONE);
        }
        // item_guqing depends only on dish_tag being non-empty, independent of the tag id lookup
        // above.
        helper.setVisible(R.id.item_guqing, StringUtils.isNotEmpty(item.getDish_tag()));
        String imageUrl = item.getDish_image();
        // SPUtil.getDishImageLoad(imageUrl) decides the path. When true, the image is loaded from
        // the URL. When false, loadDishResource sets an image chosen by weight_spec and a
        // GetBitmapTask is started for the URL.
        boolean flag = SPUtil.getDishImageLoad(imageUrl);
        if (flag) {
            ImageLoaderHelper.getInstance().loadDish(mActivity, item.getWeight_spec(), imageUrl, imageView);
        } else {
            ImageLoaderHelper.getInstance().loadDishResource(mActivity, item.getWeight_spec(), imageView);
            GetBitmapTask task = new GetBitmapTask();
            task.execute(imageUrl);
        }
        ((RelativeLayout) helper.getView(R.id.rl_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isBeYongTime()) {
                    if (mOnMenuAdapterClickListener != null) {
                        mOnMenuAdapterClickListener.onItemClick(position);
                    }
                } else {
                    if (SPUtil.getCurentTabble() == null) {
                        showDialog();
                    } else {
                        if (mOnMenuAdapterClickListener != null) {
                            mOnMenuAdapterClickListener.onClickAdd(position, itemShopButton);
                        }
                    }
                }
            }
        });
        // Tapping the image always goes to onItemClick, with no table check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuAdapterClickListener != null) {
                    mOnMenuAdapterClickListener.onItemClick(position);
                }
            }
        });
        // The special button goes to onItemClick rather than onClickAdd, but only after the table
        // check.
        shopSpecialButton.setCustomShopSpecialListener(new CustomShopSpecialListener() {
            @Override
            public void onClick(View view) {
                if (SPUtil.getCurentTabble() == null) {
                    showDialog();
                } else {
                    if (mOnMenuAdapterClickListener != null) {
                        mOnMenuAdapterClickListener.onItemClick(position);
                    }
                }
            }
        });
        // Called last, with the price and sale values resolved above for either the spec entry or
        // the dish.
        dealSpe(helper, buy_num, give_num, salepmt_type, salepmt_price, original_price, member_price, salepmt_bg_flag, item.isCuxiao());
    }

    /**
     * Because holders are reused, it first hides every price and sale view, resets the price
     * colour to colorhome and clears strike-through. It then shows either the sale label for
     * isCuxiao dishes with a non-null salepmt_type, or otherwise the member price when it is at
     * least 0. The paint flags are applied once, at the end.
     */
    private void dealSpe(BaseViewHolder helper, int buy_num, int give_num, String salepmt_type, float salepmt_price, float original_price, float member_price, String bgFlag, boolean isCuxiao) {

        LinearLayout special_layout = helper.getView(R.id.item_special_layout);
        TextView special_type = helper.getView(R.id.item_special_type);

        LinearLayout member_layout = helper.getView(R.id.item_member_price_layout);
        TextView member_price_tv = helper.getView(R.id.item_member_price);
        TextView price = helper.getView(R.id.item_price);
        TextView special_price = helper.getView(R.id.item_special_price);
        special_layout.setVisibility(View.GONE);
        special_price.setVisibility(View.GONE);
        member_layout.setVisibility(View.GONE);
        member_price_tv.setVisibility(View.GONE);
        // 清除文本特殊属性
        int flag = price.getPaintFlags();
        flag &= ~Paint.STRIKE_THRU_TEXT_FLAG;
        price.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        if (isCuxiao && salepmt_type != null) {
            int visibility = View.VISIBLE;
            String type = mContext.getString(R.string.special_offer);
            // The type label defaults to special_offer. "2" shows the sale price and greys out and
            // strikes through the original price. "3" shows the sale price with the discount
            // label. "4" shows a gift label only when bgFlag is "0". "4" with any other flag, and
            // every other type, hides the sale layout.
            switch (salepmt_type) {
                case "2":
                    special_price.setVisibility(View.VISIBLE);
                    special_price.setText(StringUtils.formatMoneyNoPreWithRegx(salepmt_price));
                    price.setText(StringUtils.formatMoneyNoPreWithRegx(original_price));
                    price.setTextColor(mContext.getResources().getColor(R.color.color808080));
                    flag |= Paint.STRIKE_THRU_TEXT_FLAG;
                    break;
                case "3":
                    special_price.setVisibility(View.VISIBLE);
                    special_price.setText(StringUtils.formatMoneyNoPreWithRegx(salepmt_price));
                    type = mContext.getString(R.string.special_discount);
                    break;
                case "4":
                    if (bgFlag != null && bgFlag.equals("0")) {
                        // The same format string gets its arguments in a different order by
                        // locale. With buy 2 and give 1, "en" passes (3, 2), while other locales
                        // pass (2, 1).
                        if (SPUtil.getLocaleStr().equals("en")) {
                            type = String.format(mContext.getResources().getString(R.string.special_gift_one), (buy_num + give_num), (buy_num));
                        } else {
                            type = String.format(mContext.getResources().getString(R.string.special_gift_one), (buy_num), (give_num));
                        }
                    } else {
                        visibility = View.GONE;
                    }
                    break;
                default:
                    visibility = View.GONE;
                    break;
            }
            special_layout.setVisibility(visibility);
            special_type.setText(type);
        } else if (member_price >= 0) {
            member_layout.setVisibility(View.VISIBLE);
            member_price_tv.setVisibility(View.VISIBLE);
            member_price_tv.setText(StringUtils.formatMoneyNoPreWithRegx(member_price));
        }
        price.setPaintFlags(flag);
    }

    /**
     * Confirming posts two events on the default EventBus, in order. Code 10001 carries a MenuItem
     * for the home tab with the two table fragment routes. Code 11001 carries an empty string.
     * Cancelling only closes the dialog.
     */
    private void showDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mContext);
        dialog.setSureText(LanguageUtils.getResStr(R.string.yes));
        dialog.setCancelText(LanguageUtils.getResStr(R.string.no));
        dialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001,
                        new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean<String>(11001, ""));
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }
}
