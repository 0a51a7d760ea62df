/*
 * Shows shopping-cart dishes in a RecyclerView under sticky category headers. The category list is
 * flattened into one dish list, and an adapter position maps back to its category by running
 * totals of each category's dish count. Once the cart holds at least showNumDishs dishes, one
 * footer row is appended after the last dish. Each dish row works out its displayed prices from
 * the dish, its first spec entry or its box charge. It then locks the add/remove button according
 * to the promotion, and forwards taps to the OnAdapterClickListener set by the caller.
 */
package com.alvolio.waiterhd.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.interfaces.OnAdapterClickListener;
import com.alvolio.waiterhd.net.response.CategoryResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.RoundImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车菜色适配器
 */
@Deprecated
public class ShopCartDishBeanAndHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View type for a dish row, which uses the shop_cart_item_team layout.
     */
    private static final int NORMAL_VIEW = 0;

    /**
     * View type for the single trailing row, which uses the item_team_nomore layout and binds no
     * data.
     */
    private static final int FOOT_VIEW = 1;

    private Context mContext;

    /**
     * Source categories; getSortType and the header binding index into this list, so it must stay
     * in step with dishBeanList.
     */
    private List<CategoryResponse> categoryList;

    /**
     * Every category's dishes concatenated in category order; adapter positions below the footer
     * index straight into this list.
     */
    private List<DishBean> dishBeanList = new ArrayList<>();

    /**
     * Minimum dish count at which the footer row is added.
     */
    private final int showNumDishs = 2;

    /**
     * Receives add, remove and row taps; every forward is skipped while it is null.
     */
    private OnAdapterClickListener mOnAdapterClickListener = null;

    public ShopCartDishBeanAndHeaderAdapter(Context mContext, List<CategoryResponse> categoryList) {
        this.mContext = mContext;
        setCategoryList(categoryList);
    }

    /**
     * Replaces the data and rebuilds the flattened list, so later changes to the categories need
     * another call here. A null list throws on size().
     */
    public void setCategoryList(List<CategoryResponse> categoryList) {
        this.categoryList = categoryList;
        dishBeanList.clear();
        // Keeps category order, so dishes of category 0 come first, then category 1, and so on,
        // matching the sums in getSortType.
        for (int i = 0; i < categoryList.size(); i++) {
            if (dishBeanList != null) {
                dishBeanList.addAll(categoryList.get(i).getDishBeanList());
            }
        }
        notifyDataSetChanged();
    }

    public List<CategoryResponse> getCategoryList() {
        return this.categoryList;
    }

    @Override
    public int getItemCount() {
        // With 3 dishes this returns 4, the last being the footer; with 1 dish it returns 1 and
        // there is no footer.
        return dishBeanList.size() >= showNumDishs ? dishBeanList.size() + 1 : dishBeanList.size();
    }

    @Override
    public long getHeaderId(int i) {
        return getSortType(i);
    }

    /**
     * Finds the category of an adapter position by adding up dish counts. With category sizes [2,
     * 3], positions 0 and 1 give 0, positions 2 to 4 give 1, and the footer at position 5 gives
     * -1.
     */
    public int getSortType(int lastExist) {
        int sumPrevious = 0;
        for (int i = 0; i < this.categoryList.size(); i++) {
            sumPrevious += this.categoryList.get(i).getDishBeanList().size();
            // sumPrevious - 1 is the last position covered by categories 0..i, so the first
            // category whose range reaches the position wins.
            if (lastExist <= sumPrevious - 1) {
                return i;
            }
        }
        // Reached for the footer position, or when no categories exist.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the footer rule in getItemCount: 2 dishes give a count of 3, so position 2 is
        // the footer, while a single dish never gets one.
        if (getItemCount() > showNumDishs && position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_cart_header_team_list, parent, false);
        return new HeaderViewHolder(view);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root is cast straight to a TextView, so that layout must be a bare
        // TextView.
        TextView textView = (TextView) holder.itemView;
        int type = getSortType(position);
        // The footer position has no category, so its header is emptied and hidden.
        if (type == -1)
        {
            textView.setText("");
            textView.setVisibility(View.GONE);
        } else {
            String sortNameEn = categoryList.get(type).getSortNameEn();
            String sortName = categoryList.get(type).getSortName();
            // Puts the English name first with three spaces before the local name when one exists;
            // otherwise only the local name is shown.
            if (StringUtils.isNotEmpty(sortNameEn)) {
                textView.setText(String.format("%s   %s", sortNameEn, sortName));
            } else {
                textView.setText(sortName);
            }
            textView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the inflated header view; the header binding uses only its itemView.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ShopCartDishBeanAndHeaderAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the view type, and ContentViewHolder looks up child views only for
        // dish rows.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == NORMAL_VIEW ? R.layout.shop_cart_item_team : R.layout.item_team_nomore, parent, false);
        return new ShopCartDishBeanAndHeaderAdapter.ContentViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has no child views, so binding stops here before the cast and list
        // lookup, which would fail past the end of dishBeanList.
        if (dishBeanList.size() >= showNumDishs && position == getItemCount() - 1) {
            return;
        }
        final ContentViewHolder viewHolder = (ContentViewHolder) holder;
        DishBean dishBean = dishBeanList.get(position);

        // Holders are recycled, so the weight label and single-delete mode are reset before the
        // weight_spec branch sets them again.
        viewHolder.itemWeight.setVisibility(View.GONE);
        viewHolder.itemShopButton.setSingleDelMode(false);

        viewHolder.itemTitle.setText(dishBean.getDish_name());
        float additional_price = dishBean.getAdditional_price();
        float dish_taste_price = dishBean.getDish_taste_price();
        // Taste surcharge joins the additional price only when positive, before it goes to the
        // box-price calculation.
        if (dish_taste_price > 0f) {
            additional_price += dish_taste_price;
        }
        float original_price = dishBean.getOriginal_price();
        float member_price = dishBean.getMember_price();
        String salepmt_type = dishBean.getSalepmt_type();
        float salepmt_price = dishBean.getSalepmt_price();
        dishBean.getSalepmt_bg_flag();
        dishBean.getSalepmt_id();

        String weight_spec = StringUtils.getStringText(dishBean.getWeight_spec());
        String spec_detail = StringUtils.getStringText(dishBean.getSpec_detail());
        String unit_type = StringUtils.getStringText(dishBean.getUnit_type());
        int dish_num = dishBean.getDish_num();
        int buy_num = 0;
        int give_num = 0;

        // Spec "1" shows the amount and unit next to the title and switches the button to
        // single-delete mode.
        if (weight_spec.equals("1")) {
            viewHolder.itemWeight.setVisibility(View.VISIBLE);
            viewHolder.itemWeight.setText(spec_detail + unit_type);
            viewHolder.itemShopButton.setSingleDelMode(true);
        } else if (weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            // Spec "2" reads a JSON array of spec entries from spec_detail, and only the first
            // entry's prices and promotion values replace the dish-level ones.
            List<SpecailBean> specialBeans = JSON.parseArray(spec_detail, SpecailBean.class);
            // Any other spec value takes buy and give counts from the dish itself.
            if (specialBeans.size() > 0) {
                specialBeans.get(0).getId();
                specialBeans.get(0).getSpec_unit();
                original_price = specialBeans.get(0).getSpec_price();
                member_price = specialBeans.get(0).getMember_price();
                salepmt_type = specialBeans.get(0).getSalepmt_type();
                salepmt_price = specialBeans.get(0).getSalepmt_price();
                specialBeans.get(0).getSalepmt_bg_flag();
                specialBeans.get(0).getSalepmt_id();
                buy_num = specialBeans.get(0).getBuy_num();
                give_num = specialBeans.get(0).getGive_num();
            } else {
                // An empty spec array zeroes the prices, and the sale price and promotion type
                // keep their dish-level values.
                original_price = 0f;
                member_price = 0f;
            }
        } else {
            buy_num = dishBean.getBuy_num();
            give_num = dishBean.getGive_num();
        }

        // A positive box charge from DishFormatUtils is added to the regular, sale and member
        // prices, so every price shown includes it.
        String desc = DishFormatUtils.getDesc(dishBean);
        float mAddtionalPrice = DishFormatUtils.getBoxAddtionalPrice(dishBean, additional_price);
        if (mAddtionalPrice > 0f) {
            original_price += mAddtionalPrice;
            salepmt_price += mAddtionalPrice;
            // A negative member price is left negative, so dealSpe still skips the member-price
            // row. For example, original 10, member 8 and charge 2 become 12 and 10, while member
            // -1 stays -1.
            if (member_price >= 0f) {
                member_price += mAddtionalPrice;
            }
        }

        viewHolder.itemDescrip.setText(StringUtils.getStringText(desc));
        viewHolder.itemDescrip.setVisibility(StringUtils.isNotEmpty(desc) ? View.VISIBLE : View.GONE);
        viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(original_price));
        viewHolder.itemShopButton.setCount(dish_num);

        int dish_status = dishBean.getDish_status();
        // Element 0 locks both directions (a status-5 gift under type "4"); element 1 allows only
        // decreasing (type "3"). The array is captured by the button listener below.
        boolean[] isNumFixed = {false, false}; // 加减锁定
        // Locks apply only to a promoted dish whose promotion_range is 1 and whose promotion type
        // is known.
        if (dishBean.getPromotion_range() == 1 && dishBean.isCuxiao() && salepmt_type != null) {
            if (salepmt_type.equals("4") && dish_status == 5) {
                isNumFixed[0] = true;
                isNumFixed[1] = false;
            } else if (salepmt_type.equals("3")) {
                isNumFixed[0] = false;
                isNumFixed[1] = true;
            }
        }
        // A full lock pins the count at dish_num, a decrease-only lock allows 0..dish_num, and
        // otherwise the range is 0..99.
        if (isNumFixed[0]) {
            viewHolder.itemShopButton.setMinCount(dish_num);
            viewHolder.itemShopButton.setMaxCount(dish_num);
        } else if (isNumFixed[1]) {
            viewHolder.itemShopButton.setMinCount(0);
            viewHolder.itemShopButton.setMaxCount(dish_num);
        } else {
            viewHolder.itemShopButton.setMinCount(0);
            viewHolder.itemShopButton.setMaxCount(99);
        }

        // The listener is set again on every bind, so a recycled button forwards the position and
        // locks of the dish bound most recently.
        viewHolder.itemShopButton.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                // Adding is forwarded only when neither lock is set, so decrease-only dishes
                // cannot grow.
                if (!isNumFixed[0] && !isNumFixed[1]) {
                    if (mOnAdapterClickListener != null) {
                        mOnAdapterClickListener.onClickAdd(position, viewHolder.itemShopButton);
                    }
                }
            }

            @Override
            public void onClickDel() {
                // Removing is blocked only by the full lock; decrease-only dishes can still be
                // removed.
                if (isNumFixed[0]) {
                    return;
                }
                if (mOnAdapterClickListener != null) {
                    mOnAdapterClickListener.onClickDel(position, viewHolder.itemShopButton);
                }
            }
        });

        // The weight_spec is passed along with the image so the loader can choose how to show the
        // dish picture.
        ImageLoaderHelper.getInstance()
                .loadDish(mContext, dishBeanList.get(position).getWeight_spec(), dishBeanList.get(position).getDish_image(), viewHolder.itemAvatar);
        // A tap on the row body reports the bound position through onItemClick.
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAdapterClickListener != null) {
                    mOnAdapterClickListener.onItemClick(position);
                }
            }
        });

        // The prices passed here already include the spec overrides and the box charge worked out
        // above.
        dealSpe(viewHolder, dishBean, buy_num, give_num, salepmt_type, salepmt_price, original_price, member_price, dishBean.isCuxiao(), dish_status);

    }

    /**
     * Sets the price area: a promotion badge with a struck-through regular price, a member price
     * with a struck-through regular price, or just the regular price.
     */
    private void dealSpe(ContentViewHolder viewHolder, DishBean data, int buy_num, int give_num, String salepmt_type,
                         float salepmt_price, float original_price, float member_price, boolean isCuxiao, int dish_status) {

        // Every optional view, the price colour and the strike-through are reset first, because a
        // recycled row may carry them from another dish.
        viewHolder.itemSpecialLayout.setVisibility(View.GONE);
        viewHolder.itemMemberPriceLayout.setVisibility(View.GONE);
        viewHolder.itemMemberPrice.setVisibility(View.GONE);
        viewHolder.itemSpecialPrice.setVisibility(View.GONE);
        viewHolder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        // Starts from the current flags with strike-through cleared; branches that strike the
        // price add it back, and the result is applied once at the end.
        int paintFlags = viewHolder.itemPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG);

        // A dish that qualifies for a promotion never shows the member price, even when its
        // promotion type falls outside the cases below.
        if (isCuxiao && data.getPromotion_range() == 1 && salepmt_type != null) {
            int specailType = -1;
            String itemSpecialTypeText = mContext.getString(R.string.special_offer);
            // Promotion types "2", "3" and "4" become badge kinds 0, 1 and 2; any other type stays
            // -1, which hides the badge layout.
            switch (salepmt_type) {
                case "2":
                    specailType = 0;
                    break;
                case "3":
                    specailType = 1;
                    break;
                case "4":
                    specailType = 2;
                    break;
            }
            switch (specailType) {
                case 0:
                    viewHolder.itemSpecialPrice.setVisibility(View.VISIBLE);
                    viewHolder.itemSpecialPrice.setText(StringUtils.formatMoneyNoPreWithRegx(salepmt_price));
                    viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(original_price));
                    viewHolder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.color808080));
                    paintFlags = viewHolder.itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    break;
                case 1:
                    itemSpecialTypeText = mContext.getString(R.string.special_discount);
                    viewHolder.itemSpecialPrice.setVisibility(View.VISIBLE);
                    viewHolder.itemSpecialPrice.setText(StringUtils.formatMoneyNoPreWithRegx(salepmt_price));
                    viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(original_price));
                    viewHolder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.color808080));
                    paintFlags = viewHolder.itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    break;
                case 2:
                    // Status 5 marks the gifted copy under a buy-and-give promotion, shown at 0.00
                    // with the regular price struck through.
                    if (dish_status == 5) {
                        itemSpecialTypeText = String.format(mContext.getResources().getString(R.string.special_gift));
                        viewHolder.itemSpecialPrice.setVisibility(View.VISIBLE);
                        viewHolder.itemSpecialPrice.setText("0.00");
                        viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(original_price));
                        viewHolder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.color808080));
                        paintFlags = viewHolder.itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    } else {
                        // The paid copy shows only the buy-and-give badge text, and its price is
                        // left unstruck. The English string takes the total and the bought count,
                        // the others take bought and given: buy 2 give 1 gives 3 and 2 in English,
                        // 2 and 1 otherwise.
                        if (SPUtil.getLocaleStr().equals("en")) {
                            itemSpecialTypeText = String.format(mContext.getResources().getString(R.string.special_gift_one), buy_num + give_num, buy_num);
                        } else {
                            itemSpecialTypeText = String.format(mContext.getResources().getString(R.string.special_gift_one), buy_num, give_num);
                        }
                    }
                    break;
            }
            // The type text is set even when the layout is hidden, which leaves the special_offer
            // string in the hidden view.
            viewHolder.itemSpecialLayout.setVisibility(specailType >= 0 ? View.VISIBLE : View.GONE);
            viewHolder.itemSpecialType.setText(itemSpecialTypeText);

        } else if (member_price >= 0 && data.getUseMember()) {
            // Reached only without a qualifying promotion, when the member price is not negative
            // and the dish uses member pricing.
            viewHolder.itemMemberPriceLayout.setVisibility(View.VISIBLE);
            viewHolder.itemMemberPrice.setVisibility(View.VISIBLE);
            viewHolder.itemMemberPrice.setText(StringUtils.formatMoneyNoPreWithRegx(member_price));
            viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(original_price));
            viewHolder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.color808080));
            paintFlags = viewHolder.itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
        }

        // Applies the strike-through chosen above, or the cleared flags when no branch struck the
        // price.
        viewHolder.itemPrice.setPaintFlags(paintFlags);
    }

    /**
     * One holder class serves both view types; only the fields for its own type are filled, so the
     * others stay null.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        RoundImageView itemAvatar;
        TextView itemTitle;
        TextView itemWeight;
        TextView itemDescrip;
        TextView itemPrice;
        CustomShopButton itemShopButton;
        TextView itemMemberPrice;

        LinearLayout itemSpecialLayout;
        LinearLayout itemMemberPriceLayout;
        TextView itemSpecialType;
        TextView itemSpecialPrice;

        RelativeLayout footView;

        public ContentViewHolder(View itemView, int viewType) {
            super(itemView);
            // Dish rows look up every child view that onBindViewHolder and dealSpe touch.
            if (viewType == NORMAL_VIEW) {
                itemTitle = (TextView) itemView.findViewById(R.id.item_title);
                itemDescrip = (TextView) itemView.findViewById(R.id.item_descrip);
                itemWeight = (TextView) itemView.findViewById(R.id.item_weight);
                itemPrice = (TextView) itemView.findViewById(R.id.item_price);
                itemMemberPrice = (TextView) itemView.findViewById(R.id.item_member_price);
                itemAvatar = (RoundImageView) itemView.findViewById(R.id.item_avatar);
                itemShopButton = (CustomShopButton) itemView.findViewById(R.id.item_ele_btn);
                rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);

                itemSpecialLayout = (LinearLayout) itemView.findViewById(R.id.item_special_layout);
                itemMemberPriceLayout = (LinearLayout) itemView.findViewById(R.id.item_member_price_layout);
                itemSpecialType = (TextView) itemView.findViewById(R.id.item_special_type);
                itemSpecialPrice = (TextView) itemView.findViewById(R.id.item_special_price);

            } else if (viewType == FOOT_VIEW) {
                // For the footer the root view itself is kept, and no child views are looked up.
                footView = (RelativeLayout) itemView;
            }
        }
    }

}
