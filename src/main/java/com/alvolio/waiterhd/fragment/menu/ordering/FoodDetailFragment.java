/*
 * Shows one dish taken from the fragment arguments and lets the waiter pick a size or enter a
 * weight, choose tastes, add-ons and remark tags, and optionally override the price. The price on
 * screen follows each choice. initView first builds the remark tags in initTagView, then initData
 * builds the option views into itemSpecificationsContent. initData also sets the shared price
 * fields (price, memberPrice, specialPrice, priceAdd, priceTaste) and the promotion fields, taking
 * them from the dish or from its default size. Each option view's listener rewrites those fields
 * and redraws the prices, and deltailSpe redraws the promotion row. The add-to-cart click packs
 * the choices into a CartInfoRequest.MapBean and addToCart posts it for the current table; on
 * success it animates a dot toward the cart, raises the stored cart count and closes the side
 * sheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.bean.SelectTimeBean;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.AddtionalTagViewChangeListener;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.EditTextViewChangeListener;
import com.alvolio.waiterhd.interfaces.TagViewChangeListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.BuyDishBean;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.GiveDishsBean;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.net.response.TasteSonItem;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DecimalDigitsInputFilter;
import com.alvolio.waiterhd.util.DictUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.GoodsView;
import com.alvolio.waiterhd.widget.ItemAddtionalTagsView;
import com.alvolio.waiterhd.widget.ItemEdittextView;
import com.alvolio.waiterhd.widget.ItemTagsView;
import com.alvolio.waiterhd.widget.ItemTasteTagsView;
import com.alvolio.waiterhd.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through the router path below. The dish arrives as a serialized DishBean under the
 * "K_CURENT_DISH" argument key, and the annotated views are bound by ButterKnife in onCreateView.
 */
@Route(path = "/food/detail/fragment")
public class FoodDetailFragment extends BaseVcFragment {
    @BindView(R.id.dish_logo)
    RoundImageView dishLogo;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_unit)
    TextView itemUnit;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_member_price)
    TextView itemMemberPrice;
    @BindView(R.id.item_pre_member_price)
    ImageView itemPreMemberPrice;
    @BindView(R.id.item_descript_title)
    TextView itemDescriptTitle;
    @BindView(R.id.item_descript)
    TextView itemDescript;
    @BindView(R.id.item_descript_line)
    View itemDescriptLine;
    @BindView(R.id.item_head_line)
    View itemHeadLine;
    @BindView(R.id.item_specifications_content)
    LinearLayout itemSpecificationsContent;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so the bound views are only
     * valid between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.item_add_mark)
    LinearLayout itemAddMark;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_mark_detail)
    LinearLayout itemMarkDetail;
    @BindView(R.id.item_mark_content)
    LinearLayout itemMarkContent;
    @BindView(R.id.item_special_type)
    TextView itemSpecialType;
    @BindView(R.id.item_special_price)
    TextView itemSpecialPrice;
    @BindView(R.id.item_special_layout)
    LinearLayout itemSpecialLayout;
    @BindView(R.id.ll_no_dish_detail)
    LinearLayout llNoDishDetail;
    @BindView(R.id.item_source_price)
    EditText itemSourcePrice;
    @BindView(R.id.change_price)
    TextView changePrice;
    @BindView(R.id.item_dish_tag)
    TextView itemDishTag;
    @BindView(R.id.item_sell_time)
    TextView itemSellTime;
    @BindView(R.id.ll_sell_time)
    LinearLayout llSellTime;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;
    @BindView(R.id.item_tag_beyond_time)
    TextView itemTagBeyondTime;
    @BindView(R.id.buy_gift_descrip)
    TextView buyGiftDescrip;

    private MainActivity mActivity;
    /**
     * Set from the arguments in onCreateView and stays null when there are none; initData skips
     * almost all dish setup in that case.
     */
    private DishBean mCurentDish = null;
    /**
     * Parsed from the dish's spec_detail JSON, only for size-type dishes; the size listener
     * indexes into it by the positions the tag view reports.
     */
    private List<SpecailBean> specailBeanList = null;
    /**
     * Copy of the dish's taste groups. The checked flags of their children decide priceTaste, and
     * the whole list is sent to the cart whenever it is non-empty.
     */
    private List<TasteItem> charactorBeanList = null;
    /**
     * Only element 0 matters: its prices and promotion drive the display, and only it is
     * serialized into spec_detail when adding to the cart.
     */
    private List<SpecailBean> selectSpecial = new ArrayList<>();//选择的规格
    /**
     * Holds every add-on bean, not only the chosen ones; resetPriceAdd counts only those with
     * adt_num above zero.
     */
    private List<DishAdditionalBean> selectDishAdditional = new ArrayList<>();//附加选项

    /**
     * Per-unit base prices kept apart from price and memberPrice, so that weight changes can
     * rescale from them without compounding.
     */
    private float dishPrice = 0, dishMemberPrice = 0;//菜品默认价格,默认会员价格
    /**
     * The main price shows price plus priceAdd plus priceTaste, or specialPrice in place of price
     * under promotion type "2". Example: price 10, one add-on at 1.5 with adt_num 2 (priceAdd 3)
     * and a checked taste at 0.5 give 13.50. A negative memberPrice keeps the member price text
     * from ever being updated.
     */
    private float price = 0, memberPrice = 0, priceAdd = 0, priceTaste = 0, memberPriceAdd = 0;//正常价格，会员价格
    /**
     * Weight entered for weight-type dishes. A value of 0 means no weight yet and blocks adding to
     * the cart.
     */
    private float dishNum = 1;// 菜品重量

    /**
     * specialPrice is scaled by weight like price; preSpecialPrice keeps the unscaled promotion
     * price and is the figure shown for promotion type "3".
     */
    private float specialPrice = 0, preSpecialPrice = 0;
    /**
     * Empty string or null together with a salepmt_id of 0 means the dish or size has no
     * promotion.
     */
    private String salepmt_type = "";//特价类型
    /**
     * Zero means no promotion; setGiftStr returns at once and deltailSpe only hides the gift row.
     */
    private int salepmt_id = 0;//特价id
    private String salepmt_bg_flag = "";
    /**
     * Buy and give counts shown in the type "4" label and the gift description.
     */
    private int buyNum, giftNum;//买赠类别

    /**
     * Rebuilt by setGiftStr and shown by deltailSpe under promotion type "4".
     */
    private String buyGiftDescripStr = ""; //买赠描述信息
    private StringBuffer giveStr = new StringBuffer("");

    /**
     * The window's decor view, used as the overlay that the flying add-to-cart dot is added to.
     */
    private ViewGroup mViewGroup;
    /**
     * Non-null only when the sell date range, time range and weekday list all parsed; it controls
     * whether the sell-time row is shown.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Becomes true once a price edit is confirmed or abandoned. addToCart sends the edited text
     * only when this is set and the dish allows price changes.
     */
    private boolean isChangePrice = false;

    /**
     * One entry per preset remark tag, 1 for checked and 0 for unchecked. It has length 1 when
     * there are no tags, so it is never zero-length.
     */
    private int[] positionArray = null;
    /**
     * Preset remark tags from the stored dictionary; the positions in this list line up with
     * positionArray.
     */
    private List<NoteItemBean> tags = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflating so the dish is in place for the init hooks that follow.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurentDish = (DishBean) bundle.getSerializable("K_CURENT_DISH");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initTitle() {
        // Assumes the host is MainActivity; it is used for inflating tags, dialogs, toasts and
        // closing the side sheet.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        // Remark tags are built before initData, which later checks the visibility of the remark,
        // option and description sections to decide on the empty placeholder.
        initTagView();
        initData();
    }

    private void initTagView() {
        //获取默认备注数据
        tags = new ArrayList<>();
        // When the stored dictionary has no dish-remark section, tags stays empty and the flow
        // layout shows nothing.
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getDishRemark() != null) {
            tags.clear();
            tags.addAll(dictBean.getDishRemark().getList());
        }

        // Sized to the tag list, with a minimum of one element; every entry starts unchecked.
        if (tags.size() > 0) {
            positionArray = new int[tags.size()];
        } else {
            positionArray = new int[1];
        }

        for (int i = 0; i < tags.size(); i++) {
            positionArray[i] = 0;
        }

        String mark = mCurentDish.getDish_remark();
        List<NoteItemBean> dishChooseds = mCurentDish.getDish_chosen_notes();
        // With no saved remark text and no chosen notes, only the "add remark" entry is shown;
        // otherwise the remark panel opens directly with the saved values.
        if (!StringUtils.isNotEmpty(mark) && (dishChooseds == null || dishChooseds.size() <= 0)) {
            itemAddMark.setVisibility(View.VISIBLE);
            itemMarkDetail.setVisibility(View.GONE);
        } else {
            itemAddMark.setVisibility(View.GONE);
            itemMarkDetail.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(mark)) {
            etContent.setText(mark);
            // Moves the cursor to the end of the restored remark.
            etContent.setSelection(mark.length());
        } else {
            etContent.setText("");
        }

        // Marks each preset tag whose id appears among the dish's chosen notes. Example: tag ids
        // [5, 7, 9] with a chosen note of id 7 give positionArray [0, 1, 0].
        if (dishChooseds != null && dishChooseds.size() > 0) {
            List<Integer> ids = new ArrayList<>();
            for (NoteItemBean bean :
                    dishChooseds) {
                ids.add(bean.getId());
            }

            for (int i = 0; i < tags.size(); i++) {
                if (ids.contains(tags.get(i).getId())) {
                    positionArray[i] = 1;
                } else {
                    positionArray[i] = 0;
                }
            }

        } else {
            for (int i = 0; i < tags.size(); i++) {
                positionArray[i] = 0;
            }
        }

        // Each tag is drawn as a CheckBox whose checked state comes from positionArray. The array
        // is the real state, and redraws recreate the boxes from it.
        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean s) {
                CheckBox checkBox = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_add_mark, mTagFlowLayout, false);
                checkBox.setText(s.getContent());
                checkBox.setChecked(positionArray[position] == 1);
                return checkBox;

            }
        };
        // A tap flips the entry between 0 and 1 and redraws every tag; returning true marks the
        // click as handled.
        TagFlowLayout.OnTagClickListener onTagClickListener = (view, pos, parent) -> {

            positionArray[pos] = positionArray[pos] == 1 ? 0 : 1;
            tagAdapter.notifyDataChanged();

            return true;
        };

        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    /**
     * 设置售卖时间
     *
     * @param dish
     */
    private void setSellTime(DishBean dish) {
        // Builds the sell-window summary row from three dish strings and enables or disables the
        // add button by the dish's out-of-time flag.
        String SellDate = dish.getSell_date();
        String SellWeek = dish.getSell_week();
        String SellTime = dish.getSell_time();

        boolean[] mWeekSelectResult = {false, false, false, false, false, false, false};
        String startDate = "";
        String endDate = "";
        String startTime = "";
        String endTime = "";

        // A date range must be exactly "start/end". Both halves are reparsed from DATE_FORMAT into
        // DEFAULT_FORMAT_ENGLISH_SHORT; any other shape leaves the dates empty.
        if (StringUtils.isNotEmpty(SellDate)) {
            if (SellDate.contains("/")) {
                String[] dateArray = SellDate.split("/");
                if (dateArray.length == 2) {
                    startDate = TimeUtils.date2String(TimeUtils.string2Date(dateArray[0], TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
                    endDate = TimeUtils.date2String(TimeUtils.string2Date(dateArray[1], TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
                }
            }
        }

        // A time range must be exactly "start-end" and is kept as written. Example: "10:00-14:00"
        // splits into "10:00" and "14:00".
        if (StringUtils.isNotEmpty(SellTime)) {
            if (SellTime.contains("-")) {
                String[] dateArray = SellTime.split("-");
                if (dateArray.length == 2) {
                    startTime = dateArray[0];
                    endTime = dateArray[1];
                }
            }
        }

        // The weekday list is a JSON array of numeric strings. A value n above zero sets index
        // n-1, and zero or below sets index 6. Example: ["1","3","0"] sets indices 0, 2 and 6,
        // which show the week1, week3 and week7 labels.
        if (StringUtils.isNotEmpty(SellWeek) && SellWeek.startsWith("[")) {
            List<String> listIntegers = JSON.parseArray(SellWeek, String.class);
            if (listIntegers.size() > 0) {
                for (String i :
                        listIntegers) {
                    if (Integer.valueOf(i) > 0) {
                        mWeekSelectResult[Integer.valueOf(i) - 1] = true;
                    } else {
                        mWeekSelectResult[6] = true;
                    }
                }
            }
        }

        // All five parts are required. If any is missing or malformed, mSelectTimeBean becomes
        // null and the row is hidden.
        if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate)
                && StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime)
                && StringUtils.isNotEmpty(SellWeek) && SellWeek.startsWith("[")) {
            mSelectTimeBean = new SelectTimeBean(startDate, endDate, startTime, endTime, mWeekSelectResult);
        } else {
            mSelectTimeBean = null;
        }

        if (mSelectTimeBean == null) {
            llSellTime.setVisibility(View.GONE);
        } else {
            String[] weeks = {mContext.getString(R.string.week1),
                    mContext.getString(R.string.week2),
                    mContext.getString(R.string.week3),
                    mContext.getString(R.string.week4),
                    mContext.getString(R.string.week5),
                    mContext.getString(R.string.week6),
                    mContext.getString(R.string.week7)};
            llSellTime.setVisibility(View.VISIBLE);
            String timeHead = String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr());
            String timeFoot = String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr());
            String weekStr = "";
            // Joins the labels of the set days with "、" and then strips the trailing separator.
            for (int i = 0; i < mWeekSelectResult.length; i++) {
                if (mWeekSelectResult[i]) {
                    weekStr += weeks[i] + "、";
                }
            }

            if (weekStr.endsWith("、")) {
                weekStr = weekStr.substring(0, weekStr.lastIndexOf("、"));
            }
            if (itemSellTime != null) {
                // The row reads "dates , weekdays , times".
                itemSellTime.setText(String.format("%s , %s , %s", timeHead, weekStr, timeFoot));
            }
        }

        //不可售时间
        if (dish != null && dish.isBeYongTime()) {
            // Outside the sell window the out-of-time tag is shown and the add button is disabled;
            // otherwise the button is enabled again.
            if (itemTagBeyondTime != null) {
                itemTagBeyondTime.setVisibility(View.VISIBLE);
            }
            btnAddCart.setEnabled(false);
        } else {
            if (itemTagBeyondTime != null) {
                itemTagBeyondTime.setVisibility(View.GONE);
            }
            btnAddCart.setEnabled(true);
        }

    }

    private void initData() {
        // Every build starts with the price field locked, limited to two decimals and nine
        // characters, and with no pending edit.
        isChangePrice = false;
        itemSourcePrice.setEnabled(false);
        itemSourcePrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(9)});

        // A change_set of "1" is the only value that shows the change-price button.
        if (mCurentDish != null && StringUtils.getStringText(mCurentDish.getChange_set()).equals("1")) {
            changePrice.setVisibility(View.VISIBLE);
        } else {
            changePrice.setVisibility(View.GONE);
        }

        if (mCurentDish != null) {
            // The tag label is looked up by id in the dictionary, and the tag view is hidden when
            // the lookup gives nothing.
            String dishTag = StringUtils.isNotEmpty(mCurentDish.getDish_tag_id()) ? DictUtils.getInstance().getDishTagById(mCurentDish.getDish_tag_id()) : "";
            if (StringUtils.isNotEmpty(dishTag)) {
                itemDishTag.setVisibility(View.VISIBLE);
                itemDishTag.setText(dishTag);
            } else itemDishTag.setVisibility(View.GONE);

            ImageLoaderHelper.getInstance().loadDish(mContext,mCurentDish.getWeight_spec(),mCurentDish.getDish_image(), dishLogo);
            itemName.setText(mCurentDish.getDish_name());
            itemUnit.setText("/" + StringUtils.getStringText(mCurentDish.getUnit_type()));

            // price and dishPrice start equal. price is later replaced by a size price or a scaled
            // weight price, while dishPrice keeps the per-unit base.
            price = mCurentDish.getDish_price();
            dishPrice = mCurentDish.getDish_price();
            memberPrice = mCurentDish.getMember_price();
            dishMemberPrice = mCurentDish.getMember_price();
            itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(dishPrice));

            specialPrice = mCurentDish.getSalepmt_price();
            preSpecialPrice = specialPrice;

            // An empty note hides the title, text and divider. The divider's visibility feeds the
            // placeholder check at the end.
            itemDescriptTitle.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescriptLine.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setText(mCurentDish.getDish_note());

            // Promotion fields from the dish come first, and a size dish overwrites them with its
            // default size below. They must be set before setGiftStr, which reads salepmt_id,
            // buyNum and giftNum.
            salepmt_id = mCurentDish.getSalepmt_id();
            salepmt_type = mCurentDish.getSalepmt_type();
            buyNum = mCurentDish.getBuy_num();
            giftNum = mCurentDish.getGive_num();
            salepmt_bg_flag = mCurentDish.getSalepmt_bg_flag();
            setGiftStr(mCurentDish.getGive_dishs(), mCurentDish.getBuy_dishes());

            setSellTime(mCurentDish);

            String weight_spec = StringUtils.getStringText(mCurentDish.getWeight_spec());

            String spec_list = StringUtils.getStringText(mCurentDish.getSpec_detail());
            Log.d("vipp:", spec_list);
            String dishUnit = mCurentDish.getUnit_type();

            List<DishAdditionalBean> dishAdditionalBeans = mCurentDish.getDishAdditionalSimpleVOList();

            // weight_spec "2" with a non-empty, non-"[]" size list builds a size picker, while "1"
            // with a unit builds a weight editor. Any other dish gets neither and keeps the
            // dish-level prices.
            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_list)&& !spec_list.equals("[]")) {
                specailBeanList = JSON.parseArray(spec_list, SpecailBean.class);
                ItemTagsView itemTagsView = new ItemTagsView(mContext);
                List<String> list = new ArrayList<>();
                List<Integer> selectPos = new ArrayList<>();
                selectSpecial.clear();
                // Sizes marked default_choice 1 are preselected, and the first size is used if
                // none is marked. Example: flags [0, 1, 0] give selectPos [1].
                for (int i = 0; i < specailBeanList.size(); i++) {
                    SpecailBean bean = specailBeanList.get(i);
                    list.add(bean.getSpec_unit());

                    if (bean.getDefault_choice() == 1) {
                        selectSpecial.add(bean);
                        selectPos.add(i);
                    }
                }

                if (selectSpecial.isEmpty()) {
                    selectSpecial.add(specailBeanList.get(0));
                    selectPos.add(0);
                }

                // The first selected size's prices and promotion replace the dish-level values.
                price = selectSpecial.get(0).getSpec_price();
                itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(price));
                memberPrice = selectSpecial.get(0).getMember_price();

                specialPrice = selectSpecial.get(0).getSalepmt_price();
                preSpecialPrice = specialPrice;
                salepmt_id = selectSpecial.get(0).getSalepmt_id();
                salepmt_type = selectSpecial.get(0).getSalepmt_type();
                salepmt_bg_flag = selectSpecial.get(0).getSalepmt_bg_flag();
                buyNum = selectSpecial.get(0).getBuy_num();
                giftNum = selectSpecial.get(0).getGive_num();
                setGiftStr(selectSpecial.get(0).getGive_dishs(), selectSpecial.get(0).getBuy_dishes());

                itemTagsView.setName(mContext.getString(R.string.size));
                itemTagsView.setValue(list, selectPos, true);
                itemSpecificationsContent.addView(itemTagsView);

                // The tag view must report at least one position, because the listener reads
                // element 0 of the rebuilt selection.
                itemTagsView.setTagViewChangeListener(new TagViewChangeListener() {
                    @Override
                    public void onChange(List<Integer> selectPos) {

                        selectSpecial.clear();
                        for (int i = 0; i < selectPos.size(); i++) {
                            selectSpecial.add(specailBeanList.get(selectPos.get(i)));
                        }

                        price = selectSpecial.get(0).getSpec_price();
                        memberPrice = selectSpecial.get(0).getMember_price();
                        specialPrice = selectSpecial.get(0).getSalepmt_price();
                        preSpecialPrice = specialPrice;

                        itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(price));
                        if (memberPrice >= 0) {
                            itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
                        }

                        // A size without a promotion type clears every promotion field. Because
                        // salepmt_id is already 0, setGiftStr returns at once and the old gift
                        // text stays unused.
                        if (selectSpecial.get(0).getSalepmt_type() == null) {
                            salepmt_type = "";
                            salepmt_id = 0;
                            buyNum = 0;
                            giftNum = 0;
                            salepmt_bg_flag = "";
                            setGiftStr(null, "");
                        } else {
                            salepmt_id = selectSpecial.get(0).getSalepmt_id();
                            salepmt_type = selectSpecial.get(0).getSalepmt_type();
                            buyNum = selectSpecial.get(0).getBuy_num();
                            giftNum = selectSpecial.get(0).getGive_num();
                            salepmt_bg_flag = selectSpecial.get(0).getSalepmt_bg_flag();
                            setGiftStr(selectSpecial.get(0).getGive_dishs(), selectSpecial.get(0).getBuy_dishes());
                        }

                        // Promotion type "2" puts the special price in the main price slot and
                        // clears the separate special price text.
                        if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")) {
                            itemSpecialPrice.setText("");
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
                        } else {
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
                        }
                        deltailSpe();
                    }
                });
            } else if (weight_spec.equals("1") && StringUtils.isNotEmpty(dishUnit)) {
                // Weight dishes start at one unit, so the first render shows the per-unit prices.
                dishNum = 1;
                ItemEdittextView itemEdittextView = new ItemEdittextView(mContext);
                itemEdittextView.setName(mContext.getString(R.string.dish_weight));
                itemEdittextView.setUnit(dishUnit);
                itemEdittextView.setNum(dishNum);
                // Prices scale linearly with weight. Example: dishPrice 12 at weight 1.5 gives 18.
                price = dishPrice * dishNum;

                if (memberPrice >= 0) {
                    memberPrice = dishMemberPrice * dishNum;
                }
                specialPrice = preSpecialPrice * dishNum;
                itemSpecificationsContent.addView(itemEdittextView);

                itemEdittextView.setEditTextViewChangeListener(new EditTextViewChangeListener() {
                    @Override
                    public void onChange(float result) {
                        dishNum = result;
                        // A weight of 0 shows single-unit prices, but dishNum stays 0 so the
                        // add-to-cart click refuses until a weight is entered.
                        if (result == 0) {
                            price = dishPrice;
                            // The memberPrice check keeps a negative member price negative, so it
                            // stays hidden instead of being scaled.
                            if (memberPrice >= 0) {
                                memberPrice = dishMemberPrice;
                            }
                            specialPrice = preSpecialPrice;
                        } else {
                            price = dishPrice * result;
                            if (memberPrice >= 0) {
                                memberPrice = dishMemberPrice * result;
                            }
                            specialPrice = preSpecialPrice * result;
                        }

                        if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")) {
                            itemSpecialPrice.setText("");
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
                        } else {
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
                        }

                        if (memberPrice >= 0) {
                            itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
                        }
                    }
                });

            }

            // First render of the member and main prices, after any size or weight setup.
            if (memberPrice >= 0) {
                itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
            }

            if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")) {
                itemSpecialPrice.setText("");
                itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
            } else {
                itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
            }

            // Each taste group gets its own view. The listener ignores the reported positions and
            // re-reads the checked flags in charactorBeanList, so the price follows only what the
            // view writes back into those TasteItem objects.
            charactorBeanList = new ArrayList<>();
            if (mCurentDish.getTaste_set() != null && mCurentDish.getTaste_set().size() > 0) {
                charactorBeanList.addAll(mCurentDish.getTaste_set());
                // Resets the taste selections with ListUtil before the first priceTaste is
                // computed.
                ListUtil.resetTaste(charactorBeanList);
                resetPriceTaste();

                for (int i = 0; i < charactorBeanList.size(); i++) {
                    TasteItem tasteItem = charactorBeanList.get(i);
                    ItemTasteTagsView itemTagsView = new ItemTasteTagsView(mContext);
                    itemTagsView.setValue(tasteItem);

                    itemTagsView.setTagViewChangeListener(new TagViewChangeListener() {
                        @Override
                        public void onChange(List<Integer> selectPos) {
                            resetPriceTaste();
                        }
                    });

                    itemSpecificationsContent.addView(itemTagsView);
                }
            }

            // Every add-on bean is copied into the selection and priced by its adt_num. Each
            // change replaces the list with the beans the view reports and recomputes priceAdd.
            if (dishAdditionalBeans != null && dishAdditionalBeans.size() > 0) {
                ListUtil.resetAddtional(dishAdditionalBeans);
                ItemAddtionalTagsView itemAddtionalTagsView = new ItemAddtionalTagsView(mContext);
                itemAddtionalTagsView.setValue(dishAdditionalBeans);
                itemSpecificationsContent.addView(itemAddtionalTagsView);

                selectDishAdditional.clear();
                selectDishAdditional.addAll(dishAdditionalBeans);
                resetPriceAdd();

                itemAddtionalTagsView.setAddtionalTagViewChangeListener(new AddtionalTagViewChangeListener() {
                    @Override
                    public void onChange(List<DishAdditionalBean> selectPos) {
                        selectDishAdditional.clear();
                        selectDishAdditional.addAll(selectPos);
                        resetPriceAdd();
                    }
                });
            }
            // Drawn last so the promotion row reflects whichever size, or the dish itself, ended
            // up applying.
            deltailSpe();
        }

        // The divider under the header shows only when at least one option view was added.
        if (itemSpecificationsContent.getChildCount() > 0) {
            itemHeadLine.setVisibility(View.VISIBLE);
        } else {
            itemHeadLine.setVisibility(View.GONE);
        }

        // When the remark, option and description sections are all hidden, the "no details"
        // placeholder is shown and the divider is forced back on.
        if (itemMarkContent.getVisibility() == View.GONE
                && itemHeadLine.getVisibility() == View.GONE
                && itemDescriptLine.getVisibility() == View.GONE) {
            llNoDishDetail.setVisibility(View.VISIBLE);
            itemHeadLine.setVisibility(View.VISIBLE);
        } else {
            llNoDishDetail.setVisibility(View.GONE);
        }
    }

    /**
     * 重置附加选项价钱
     */
    private void resetPriceAdd() {
        // Sums price times count over add-ons with a positive adt_num. Example: one add-on at 2.5
        // with adt_num 2 and another at 1 with adt_num 0 give 5.
        priceAdd = 0;
        for (DishAdditionalBean item :
                selectDishAdditional) {
            if (item.getAdt_num() > 0) {
                priceAdd += item.getPrice() * item.getAdt_num();
            }
        }
        resetMemPri();
    }


    /**
     * 重置口味价钱
     */
    private void resetPriceTaste() {
        // Adds the price of every checked taste child, skipping groups with no children. Null or
        // empty prices count as zero through getStringZero; a non-numeric price makes parseFloat
        // throw NumberFormatException.
        priceTaste = 0;
        for (TasteItem tasteItem :
                charactorBeanList) {
            if (tasteItem.getTaste_List() == null || tasteItem.getTaste_List().isEmpty()) {
                continue;
            }
            for (TasteSonItem tasteSonItem :
                    tasteItem.getTaste_List()) {

                if (tasteSonItem.getChecked()) {
                    priceTaste += Float.parseFloat(StringUtils.getStringZero(tasteSonItem.getThe_price()));
                }
            }
        }

        resetMemPri();
    }

    /**
     * Shared redraw used after add-on or taste changes. It applies the same "2"-type rule as the
     * size and weight listeners.
     */
    private void resetMemPri() {
        if (memberPrice >= 0) {
            itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
        }

        if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")) {
            itemSpecialPrice.setText("");
            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
        } else {
            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
        }

    }


    /**
     * Redraws the promotion row from salepmt_type. "2" strikes through the editable source price,
     * "3" shows preSpecialPrice, and "4" shows the buy/give label and description. Any other type
     * hides the row. With no promotion the row is left as it was and only the gift description is
     * hidden.
     */
    private void deltailSpe() {
        buyGiftDescrip.setVisibility(View.GONE);
        if (salepmt_id != 0 && salepmt_type != null) {
            String typeStr = mContext.getString(R.string.special_offer);
            // Default flags clear the strike-through, so moving away from type "2" removes it.
            int paintFlags = itemSourcePrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG);
            int layoutVisibility = View.VISIBLE;
            String priceStr = "";
            switch (salepmt_type) {
                case "2":
                    paintFlags = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    typeStr = mContext.getString(R.string.special_offer);
                    break;
                case "3":
                    typeStr = mContext.getString(R.string.special_discount);
                    priceStr = StringUtils.formatMoneyNoPreWithRegx(preSpecialPrice);
                    break;
                case "4":
                    //预估赠送数量
                    if (SPUtil.getLocaleStr().equals("en")) {
                        // English passes buy+give and buy, while other locales pass buy and give.
                        // Example: buyNum 2 and giftNum 1 give (3, 2) in English and (2, 1)
                        // otherwise.
                        typeStr = String.format(mContext.getResources().getString(R.string.special_gift_one), buyNum + giftNum, buyNum);
                    } else {
                        typeStr = String.format(mContext.getResources().getString(R.string.special_gift_one), buyNum, giftNum);
                    }

                    //预估购买实际买赠描述信息
                    buyGiftDescrip.setText(buyGiftDescripStr);
                    buyGiftDescrip.setVisibility(View.VISIBLE);
                    break;
                default:
                    layoutVisibility = View.GONE;
                    break;
            }
            itemSpecialLayout.setVisibility(layoutVisibility);
            itemSpecialType.setText(typeStr);
            itemSpecialPrice.setText(priceStr);
            itemSourcePrice.setPaintFlags(paintFlags);

        } else {
            L.d("特价 salepmt_type null");
        }
    }

    /**
     * Builds the buy/give sentence only for a promotion with a non-null give list; otherwise
     * buyGiftDescripStr keeps its previous value. Names are joined with "/", and a non-empty spec
     * unit is appended after "-". Example: Soup with unit "L" and Rice with no unit give
     * "Soup-L/Rice".
     */
    private void setGiftStr(List<GiveDishsBean> give_dishs, String buy_dishes) {
        if (salepmt_id == 0) {
            return;
        }

        StringBuffer buyStr = new StringBuffer("");
        StringBuffer giveStr = new StringBuffer("");

        if (give_dishs != null) {
            for (int i = 0; i < give_dishs.size(); i++) {
                GiveDishsBean item = give_dishs.get(i);
                if (!giveStr.toString().isEmpty()) {
                    giveStr.append("/");
                }

                giveStr.append(item.getDish_name());
                if (item.getSpec_unit() != null && !item.getSpec_unit().isEmpty()) {
                    giveStr.append("-");
                    giveStr.append(item.getSpec_unit());
                }

            }

            // Buy dishes come as a JSON string. When it is empty or has no entries, the sentence
            // uses the current dish's name instead.
            if (buy_dishes != null && !buy_dishes.isEmpty()) {
                List<BuyDishBean> buyDishBeans = JSON.parseArray(buy_dishes, BuyDishBean.class);
                if (buyDishBeans != null) {
                    for (int i = 0; i < buyDishBeans.size(); i++) {
                        BuyDishBean item = buyDishBeans.get(i);
                        if (!buyStr.toString().isEmpty()) {
                            buyStr.append("/");
                        }

                        buyStr.append(item.getDish_name());
                        if (item.getSpec_unit() != null && !item.getSpec_unit().isEmpty()) {
                            buyStr.append("-");
                            buyStr.append(item.getSpec_unit());
                        }
                    }
                }
            }

            // The English sentence takes buy count, buy names, give count, give names. The
            // other-locale resource takes buy names, buy count, give names, give count.
            if (SPUtil.getLocaleStr().equals("en")) {
                //英文
                buyGiftDescripStr = String.format("Buy %d %s，get %d %s free",
                        buyNum, buyStr.toString().isEmpty() ?
                                mCurentDish.getDish_name() : buyStr.toString(),
                        giftNum, giveStr
                );
            } else {
                buyGiftDescripStr = String.format(getResources().getString(R.string.buy_gift_descrip),
                        buyStr.toString().isEmpty() ? mCurentDish.getDish_name() : buyStr.toString(),
                        buyNum,
                        giveStr,
                        giftNum
                );
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be touched after this.
        unbinder.unbind();
    }


    /**
     * Shown when no table is selected. Yes posts two EventBus events, the first with a MenuItem
     * carrying the two table routes, and closes the side sheet; No only dismisses.
     */
    private void showDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mContext);
        dialog.setSureText(LanguageUtils.getResStr(R.string.yes));
        dialog.setCancelText(LanguageUtils.getResStr(R.string.no));
        dialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean(11001, ""));
                mActivity.hideRightFragmentSheet();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_food_detail;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @OnClick({R.id.item_add_mark, R.id.btn_add_cart, R.id.change_price})
    public void onViewClicked(View view) {
        // The keyboard is hidden before the double-click guard, so even an ignored tap closes it.
        KeyboardUtils.hideSoftInput(mActivity);
        // 1.判断是否快速点击
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            // A two-press toggle. The first press unlocks the field, moves the current price into
            // the hint and clears the text. The second press restores the hint if nothing was
            // typed, or otherwise uses the typed amount as both price and specialPrice.
            // isChangePrice is set in both cases.
            case R.id.change_price:
                if (itemSourcePrice.isEnabled()) {
                    if (StringUtils.isEmpty(itemSourcePrice.getText().toString())) {
                        changePrice.setText(mContext.getString(R.string.change_price));
                        itemSourcePrice.setText(itemSourcePrice.getHint().toString());
                        itemSourcePrice.setEnabled(false);
                    } else {
                        changePrice.setText(mContext.getString(R.string.change_price));
                        itemSourcePrice.setEnabled(false);
                        price = StringUtils.formatMoneyFloat(itemSourcePrice.getText().toString());
                        specialPrice = price;
                        // The edited amount replaces the main price with add-ons and tastes on
                        // top. The member price is left unchanged.
                        itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
                    }
                    isChangePrice = true;
                } else {
                    changePrice.setText(mContext.getString(R.string.done));
                    itemSourcePrice.setEnabled(true);
                    itemSourcePrice.setHint(itemSourcePrice.getText().toString());
                    itemSourcePrice.setText("");
                    itemSourcePrice.requestFocus();
                }
                break;
            // 添加备注
            case R.id.item_add_mark:
                itemAddMark.setVisibility(View.GONE);
                itemMarkDetail.setVisibility(View.VISIBLE);
                break;
            // 加入购物车
            case R.id.btn_add_cart:

                // A current table is required; without one the navigation dialog is shown and
                // nothing is sent.
                if (SPUtil.getCurentTabble() == null) {
                    showDialog();
                    return;
                }

                // Weight dishes with weight 0 are refused with a warning.
                if ("1".equals(mCurentDish.getWeight_spec()) && dishNum == 0) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_the_weight));
                    return;
                }

                // Centre of the add button in window coordinates.
                int[] location = new int[2];
                btnAddCart.getLocationInWindow(location);
                location[0] = location[0] + btnAddCart.getMeasuredWidth() / 2;
                location[1] = location[1] + btnAddCart.getMeasuredHeight() / 2;

                CartInfoRequest.MapBean map = null;

                //规格、口味和附加选项
                if (selectSpecial.size() > 0 || charactorBeanList.size() > 0 || selectDishAdditional.size() > 0) {
                    map = new CartInfoRequest.MapBean();
                    if (selectSpecial.size() > 0) {
                        map.setSpec_detail(JSON.toJSONString(selectSpecial.get(0)));
                    }

                    if (charactorBeanList.size() > 0) {
                        map.setTaste_set(charactorBeanList);
                    }

                    if (selectDishAdditional.size() > 0) {
                        map.setDish_additional(selectDishAdditional);
                    }

                }
                //重量型
                if ("1".equals(mCurentDish.getWeight_spec()) && dishNum > 0) {
                    if (map == null) {
                        map = new CartInfoRequest.MapBean();
                    }
                    map.setSpec_detail(String.valueOf(dishNum));
                }

                // The trimmed remark text and the checked preset tags are read from positionArray;
                // an empty tag selection is sent as null.
                String content = etContent.getText().toString().trim();
                List<NoteItemBean> chooseds = new ArrayList<>();

                if (tags != null && tags.size() > 0 && positionArray != null) {
                    for (int i = 0; i < tags.size(); i++) {
                        if (positionArray[i] == 1) {
                            chooseds.add(tags.get(i));
                        }
                    }
                }

                if (StringUtils.isNotEmpty(content) || chooseds.size() > 0) {
                    if (map == null) {
                        map = new CartInfoRequest.MapBean();
                    }

                    map.setDish_remark(content);
                    map.setDish_chosen_notes(chooseds.isEmpty() ? null : chooseds);
                }

                addToCart(location, mCurentDish, map);
                break;
            default:
        }
    }

    /**
     * Sends the table id, the dish id as text and the dish's least number as the quantity.
     * dish_price carries the edited price text only when a change was confirmed and change_set is
     * "1"; otherwise it is empty.
     */
    private void addToCart(int[] location, DishBean item, CartInfoRequest.MapBean mapBean) {
        int leastNumber = item.getLeast_number();
        CartInfoRequest cartInfoRequest = new CartInfoRequest();
        cartInfoRequest.setParam(SPUtil.getCurentTabble().getTable_id());
        cartInfoRequest.setStr_param(item.getDish_id() + "");
        cartInfoRequest.setParam2(leastNumber);
        cartInfoRequest.setDish_price(isChangePrice && StringUtils.getStringText(item.getChange_set()).equals("1") ? itemSourcePrice.getText().toString() : "");
        if (mapBean != null) {
            cartInfoRequest.setMap(mapBean);
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addDishCartInfo(cartInfoRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Only the cart-add success code counts as success. It animates, adds leastNumber
                // to the stored cart count (count 3 with least number 2 becomes 5) and closes the
                // sheet. Any other code shows the server message and also closes it.
                if (baseObj.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                    if (mActivity != null && btnAddCart != null) {
                        showAddAnimation(btnAddCart);
                        int num = SPUtil.getShopCartNum() + leastNumber;
                        SPUtil.setShopCartNum(mActivity, num);
                        mActivity.hideRightFragmentSheet();
                    } else {
                        mActivity.hideRightFragmentSheet();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                    mActivity.hideRightFragmentSheet();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The dot starts half the button's height in from its right edge, at mid-height, and flies to
     * the top centre of the stored cart position. Nothing is drawn if no cart position has been
     * stored.
     */
    private void showAddAnimation(TextView add_cart_view) {
        int[] add_cart_location = new int[2];
        add_cart_view.getLocationInWindow(add_cart_location);
        add_cart_location[0] = add_cart_location[0] + add_cart_view.getMeasuredWidth() - add_cart_view.getMeasuredHeight() / 2;
        add_cart_location[1] = add_cart_location[1] + add_cart_view.getMeasuredHeight() / 2;
        ShopCartLocationBean shopCartLocationBean = SPUtil.getShopCartLocationBean(mActivity);
        if (shopCartLocationBean != null) {
            GoodsView goodsView = new GoodsView(mActivity);
            goodsView.setCircleStartPoint(add_cart_location[0], add_cart_location[1]);
            goodsView.setCircleEndPoint(shopCartLocationBean.getPositionX() + shopCartLocationBean.getWidth() / 2, shopCartLocationBean.getPositionY());
            mViewGroup.addView(goodsView);
            goodsView.startAnimation();
        }
    }



}
