/*
 * Shows a side-sheet editor for one dish that is already in the cart, letting the waiter change
 * its size or weight, tastes, extras and remark notes, then sends the new options to the server
 * for that cart line. Two DishBean values come in through the fragment arguments: the cart's copy
 * (current choices and activity data) and the catalogue copy (base prices, image, name). initView
 * builds the remark tags first and then the option views. Each option listener updates the shared
 * price fields and redraws the totals through resetMemPri, and deltailSpe redraws the promotion
 * banner. The confirm button collects the choices into a CartInfoRequest, and a success response
 * plays a fly-to-cart animation and closes the sheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Paint;
import android.os.Bundle;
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
import com.alvolio.waiterhd.util.DictUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.SpecailBeanUtils;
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
 * Routed by its ARouter path and reads its two dishes from the arguments under "K_CURENT_DISH" and
 * "K_SOURCE_DISH"; both must be set for any option views to be built.
 */
@Route(path = "/shopcart/food/detail/fragment")
public class ShopCartFoodDetailFragment extends BaseVcFragment {


    @BindView(R.id.dish_logo)
    RoundImageView dishLogo;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_dish_tag)
    TextView itemDishTag;
    @BindView(R.id.item_unit)
    TextView itemUnit;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.item_special_type)
    TextView itemSpecialType;
    @BindView(R.id.item_special_price)
    TextView itemSpecialPrice;
    @BindView(R.id.item_source_price)
    TextView itemSourcePrice;
    @BindView(R.id.item_member_price)
    TextView itemMemberPrice;
    @BindView(R.id.item_pre_member_price)
    ImageView itemPreMemberPrice;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    @BindView(R.id.ll_no_dish_detail)
    LinearLayout llNoDishDetail;
    @BindView(R.id.item_specifications_content)
    LinearLayout itemSpecificationsContent;
    @BindView(R.id.item_head_line)
    View itemHeadLine;
    @BindView(R.id.item_descript_title)
    TextView itemDescriptTitle;
    @BindView(R.id.item_descript)
    TextView itemDescript;
    @BindView(R.id.item_descript_line)
    View itemDescriptLine;
    @BindView(R.id.item_sell_time)
    TextView itemSellTime;
    @BindView(R.id.ll_sell_time)
    LinearLayout llSellTime;
    @BindView(R.id.item_tag_beyond_time)
    TextView itemTagBeyondTime;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;
    @BindView(R.id.item_mark_detail)
    LinearLayout itemMarkDetail;
    @BindView(R.id.item_add_mark)
    LinearLayout itemAddMark;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_mark_content)
    LinearLayout itemMarkContent;
    @BindView(R.id.item_special_layout)
    LinearLayout itemSpecialLayout;
    @BindView(R.id.buy_gift_descrip)
    TextView buyGiftDescrip;

    /**
     * Cart copy of the dish: the spec, weight, tastes, extras, remarks and activity the line
     * currently holds. initTagView dereferences it without a null check, so the arguments must
     * always carry it.
     */
    private DishBean mCurentDish = null;
    /**
     * Catalogue copy of the dish, used for the base unit price, member price, image, name,
     * weight_spec, spec list and unit.
     */
    private DishBean mSourceDish = null;
    private MainActivity mActivity;
    private ViewGroup mViewGroup;
    /**
     * Filled from the catalogue spec JSON only when weight_spec is "2". List positions match the
     * tag indices that ItemTagsView reports.
     */
    private List<SpecailBean> specailBeanList = null;//规格、尺寸
    private List<TasteItem> charactorBeanList = new ArrayList<TasteItem>();//特性、口味
    /**
     * Chosen spec. Only index 0 is ever read, both for prices and for the spec_detail sent to the
     * server, so it holds at most one entry in practice.
     */
    private List<SpecailBean> selectSpecial = new ArrayList<SpecailBean>();
    /**
     * Starts as every extra on the cart line, including its current adt_num counts, and is
     * replaced wholesale by whatever list the extras view reports.
     */
    private List<DishAdditionalBean> selectDishAdditional = new ArrayList<>();
    /**
     * Unit price from the catalogue, never changed after initData. Weighed dishes multiply it by
     * the weight to get price, so it must stay the per-unit value.
     */
    private float dishPrice = 0;//单价 计算用
    private float dishMemberPrice = 0;//会员价 商品原价--计算商品选择其他规格后的价格
    /**
     * Original price currently shown: the catalogue price, the chosen spec's price, or the unit
     * price times the weight.
     */
    private float price = 0f;//商品原价
    /**
     * Weighed dishes scale this only while it is non-negative, so a negative marker for "no member
     * price" survives every weight change.
     */
    private float memberPrice = 0f;//商品会员价  -1代表没有会员价格
    private float priceAdd = 0;//配料金额
    private float priceTaste = 0;//口味金额
    private float memberPriceAdd = 0f;//配料会员价，未使用
    private float dishNum = 1f;//秤重商品，重量
    /**
     * Special price currently shown; for weighed dishes it is preSpecialPrice times the weight.
     */
    private float specialPrice = 0f;//商品特价
    /**
     * Per-unit special price of the current spec, kept unscaled so weight changes can multiply it
     * again. Activity type "3" displays it directly.
     */
    private float preSpecialPrice = 0f;//打折价格 保留打折菜品的计算价格
    /**
     * Read as "2" special price, "3" discount and "4" buy-and-gift by deltailSpe. Any other value
     * hides the promotion row, and null leaves it untouched.
     */
    private String salepmt_type="";//当前菜品正在参加的活动类型
    /**
     * Zero means no activity. setGiftStr returns at once when it is zero, and the special price
     * only replaces the normal total when it is non-zero.
     */
    private int salepmt_id = 0;//当前菜品正在参加的活动ID
    private String salepmt_bg_flag = "";//当前菜品参与活动附加属性
    /**
     * Built by setGiftStr and shown by deltailSpe under the banner for buy-and-gift activities.
     */
    private String buyGiftDescripStr = "";// 买赠描述
    private int buyNum;
    private int giftNum;
    private StringBuffer giveStr = new StringBuffer("");
    /**
     * Non-null only when the dish has a full sell window; see setSellTime.
     */
    private SelectTimeBean mSelectTimeBean = null;//销售时间
    Unbinder unbinder;
    /**
     * Parallel to tags: entry i is 1 when remark tag i is ticked and 0 otherwise. It gets length 1
     * when there are no tags, so the array is never zero-length.
     */
    private int[] positionArray = null;
    /**
     * Remark choices from the cached dictionary; onViewClicked reads it with positionArray to
     * build the chosen notes.
     */
    private List<NoteItemBean> tags = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_cart_food_detail;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Caches the host as MainActivity; later code calls hideRightFragmentSheet and getWindow on
     * it, so the host must be that class.
     */
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    /**
     * The decor view is kept as the parent for the fly-to-cart animation view. Remark tags are set
     * up before initData because initData's final layout check reads the visibility of the remark
     * area.
     */
    @Override
    protected void initView() {
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        initTagView();
        initData();
    }

    private void initTagView() {
        // Starts empty each time, so without a cached dictionary or remark list no tags are shown.
        tags = new ArrayList<NoteItemBean>();
        DictBean menuBean = SPUtil.getDictBean();
        if (menuBean != null && menuBean.getDishRemark() != null){
            tags.clear();
            tags.addAll(menuBean.getDishRemark().getList());
        }
        // An empty tag list still gets a one-slot array so later index code has an array to work
        // with; the loops below only touch slots below tags.size().
        if (tags.size() > 0) {
            positionArray = new int[tags.size()];
        } else {
            positionArray = new int[1];
        }
        for (int i = 0; i < tags.size(); i++) {
            positionArray[i] = 0;
        }
        // An existing free-text remark or chosen note opens the remark editor right away instead
        // of showing the "add remark" entry.
        String dish_remark = mCurentDish.getDish_remark();//备注
        List<NoteItemBean> dish_chosen_notes = mCurentDish.getDish_chosen_notes();//选择的备注
        if (StringUtils.isNotEmpty(dish_remark) || ( dish_chosen_notes != null && dish_chosen_notes.size()>0) ){
            itemAddMark.setVisibility(View.GONE);
            itemMarkDetail.setVisibility(View.VISIBLE);
        }else{
            itemAddMark.setVisibility(View.VISIBLE);
            itemMarkDetail.setVisibility(View.GONE);
        }
        // The cursor is put after the existing text so the waiter can keep typing.
        if (StringUtils.isNotEmpty(dish_remark) ){
            etContent.setText(dish_remark);
            etContent.setSelection(dish_remark.length());
        }else{
            etContent.setText("");
        }
        // Marks each dictionary tag as ticked when its id appears among the line's chosen notes.
        // For example, chosen ids [4, 9] against tags with ids [2, 4, 7] give positionArray [0, 1,
        // 0]; id 9 has no tag and is dropped.
        if (dish_chosen_notes != null && dish_chosen_notes.size() >0) {

            List<Integer> endTag = new ArrayList<Integer>();
            for (NoteItemBean bean : dish_chosen_notes){
                endTag.add(bean.getId());
            }
            //初始化positionArray
            for (int i = 0; i < tags.size(); i++) {
                if (endTag.contains(tags.get(i).getId())){
                    positionArray[i] = 1;
                }else{
                    positionArray[i] = 0;
                }

            }
        } else {
            for (int i = 0; i < tags.size(); i++) {
                positionArray[i] = 0;
            }
        }


        // Each tag is drawn as a CheckBox whose checked state comes from positionArray, so
        // redrawing the adapter re-syncs every box with the array.
        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean t) {
                CheckBox btnTag = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_add_mark, mTagFlowLayout, false);
                btnTag.setText(t.getContent());
                btnTag.setChecked(positionArray[position] == 1);
                return btnTag;
            }
        };
        // A click flips the slot between 1 and 0 and redraws all tags; returning true marks the
        // click as handled.
        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                positionArray[position] = positionArray[position] == 1 ? 0 : 1;

                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(tagClickListener);
    }



    /**
     * Reads both dishes, fills the header, prices, description, sell time and activity, then adds
     * option views in a fixed order: size or weight, one view per taste group, then extras. The
     * promotion banner is drawn last because resetPriceTaste and resetPriceAdd, through
     * resetMemPri, clear the special-price text for type "2" and deltailSpe writes it back.
     */
    private void initData() {
        //初始化商品
        if (mCurentDish != null && mSourceDish != null) {
            // The tag label comes from the dictionary by the cart dish's tag id, and the label row
            // is hidden when no text is found.
            String dishTag = "";
            if (StringUtils.isNotEmpty(mCurentDish.getDish_tag_id())) {
                dishTag = DictUtils.getInstance().getDishTagById(mCurentDish.getDish_tag_id());
            }
            if (StringUtils.isNotEmpty(dishTag)){
                itemDishTag.setVisibility(View.VISIBLE);
                itemDishTag.setText(dishTag);
            }else{
                itemDishTag.setVisibility(View.GONE);
            }
            btnAddCart.setText(mContext.getString(R.string.sure_text));
            //加载商品头像
            ImageLoaderHelper.getInstance().loadDish(mContext, mSourceDish.getWeight_spec(),mSourceDish.getDish_image(), dishLogo);
            itemName.setText(mSourceDish.getDish_name());
            itemUnit.setText("/"+StringUtils.getStringText(mCurentDish.getUnit_type()));
            //商品原价
            price = mSourceDish.getDish_price();
            // Defaults from the catalogue dish. The spec branch below overwrites price,
            // memberPrice and the special fields with those of the chosen spec, and the weight
            // branch scales them.
            dishPrice = mSourceDish.getDish_price();
            itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(dishPrice));
            memberPrice = mSourceDish.getMember_price();//会员价格
            dishMemberPrice = mSourceDish.getMember_price();//会员价格

            // The special price and activity start from the cart dish and are the ones shown for
            // dishes without specs.
            specialPrice = mCurentDish.getSalepmt_price();//特价
            preSpecialPrice = specialPrice;
            itemDescriptTitle.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescriptLine.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setText(mCurentDish.getDish_note());

            salepmt_id = mCurentDish.getSalepmt_id();
            salepmt_type = mCurentDish.getSalepmt_type();//设置默认参加活动
            buyNum = mCurentDish.getBuy_num();
            giftNum = mCurentDish.getGive_num();
            salepmt_bg_flag = mCurentDish.getSalepmt_bg_flag();
            // Needs salepmt_id to be set first, because setGiftStr does nothing while it is zero.
            setGiftStr(mCurentDish.getGive_dishs(), mCurentDish.getBuy_dishes());
            setSellTime(mCurentDish);
            //秤重菜
            String weight_spec = StringUtils.getStringText(mSourceDish.getWeight_spec());//0---1：秤重 2：规格
            // weight_spec "2" means a spec list and "1" means a weighed dish, per the existing
            // note. A spec list of "[]" is treated as having no specs.
            String spec_detail = StringUtils.getStringText(mSourceDish.getSpec_detail());
            String unit_type = mSourceDish.getUnit_type();
            List<DishAdditionalBean> dishAdditionalBeans = mCurentDish.getDishAdditionalSimpleVOList(); //菜品配料

            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail) && !spec_detail.equals("[]") ) {
                specailBeanList = JSON.parseArray(spec_detail, SpecailBean.class);//规格
                //初始化UI
                ItemTagsView itemTagsView = new ItemTagsView(mContext);
                // The default selection is the first spec, moved to the spec whose spec_unit
                // matches the one stored on the cart line. For example, specs [S, M, L] with
                // stored unit "M" select index 1. Only one index goes into tags, so one spec
                // starts selected.
                List<String> names = new ArrayList<String>();
                List<Integer> tags = new ArrayList<>();
                int t = 0;//默认选中
                SpecailBean currentBean = SpecailBeanUtils.getSpecialBeanByStr(mCurentDish.getSpec_detail());
                for (int i = 0; i < specailBeanList.size(); i++) {
                    SpecailBean bean = specailBeanList.get(i);
                    names.add(bean.getSpec_unit());
                    if (currentBean != null && currentBean.getSpec_unit().equals(bean.getSpec_unit())){
                        t = i;
                    }
                }
                tags.add(t);
                selectSpecial.clear();
                selectSpecial.add(specailBeanList.get(t));
                price = selectSpecial.get(0).getSpec_price();//选中的规格
                itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(price));
                memberPrice = selectSpecial.get(0).getMember_price();
                specialPrice = selectSpecial.get(0).getSalepmt_price();//特价
                preSpecialPrice = specialPrice;
                price = selectSpecial.get(0).getSpec_price();
                memberPrice = selectSpecial.get(0).getMember_price();
                salepmt_id = selectSpecial.get(0).getSalepmt_id();
                salepmt_type = selectSpecial.get(0).getSalepmt_type();//设置默认参加活动
                salepmt_bg_flag = selectSpecial.get(0).getSalepmt_bg_flag();
                buyNum = selectSpecial.get(0).getBuy_num();
                giftNum = selectSpecial.get(0).getGive_num();
                setGiftStr(selectSpecial.get(0).getGive_dishs(), selectSpecial.get(0).getBuy_dishes());
                itemTagsView.setName(mContext.getString(R.string.size));
                // The true argument is passed to ItemTagsView together with the selected index;
                // its meaning depends on that view.
                itemTagsView.setValue(names, tags, true);
                itemSpecificationsContent.addView(itemTagsView);
                // On a new spec choice, this replaces the selection, takes the spec's price,
                // member price, special price and activity, and redraws the totals. A spec with no
                // activity type clears every activity field. Because salepmt_id is zeroed before
                // setGiftStr runs, that call returns early and leaves buyGiftDescripStr unchanged.
                itemTagsView.setTagViewChangeListener(new TagViewChangeListener() {
                    @Override
                    public void onChange(List<Integer> integers) {

                        selectSpecial.clear();
                        for (int i = 0; i < integers.size(); i++) {
                            selectSpecial.add(specailBeanList.get(integers.get(i)));
                        }
                        price = selectSpecial.get(0).getSpec_price();//选中的规格
                        memberPrice = selectSpecial.get(0).getMember_price();//选中的规格
                        specialPrice = selectSpecial.get(0).getSalepmt_price();//特价
                        preSpecialPrice = specialPrice;
                        itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(price));
                        if (memberPrice >= 0) {
                            itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
                        }
                        // Activity type "2" with a non-zero id shows the special price as the
                        // total and blanks the separate special label until deltailSpe refills it.
                        if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")){
                            itemSpecialPrice.setText("");
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
                        }else{
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
                        }
                        if (selectSpecial.get(0).getSalepmt_type() == null) {
                            salepmt_type = "";
                            salepmt_id = 0;
                            buyNum = 0;
                            giftNum = 0;
                            salepmt_bg_flag = "";
                            setGiftStr(null, "");
                        } else {
                            salepmt_id = selectSpecial.get(0).getSalepmt_id();
                            salepmt_type = selectSpecial.get(0).getSalepmt_type();//设置默认参加活动
                            buyNum = selectSpecial.get(0).getBuy_num();
                            giftNum = selectSpecial.get(0).getGive_num();
                            salepmt_bg_flag = selectSpecial.get(0).getSalepmt_bg_flag();
                            setGiftStr(selectSpecial.get(0).getGive_dishs(), selectSpecial.get(0).getBuy_dishes());

                        }
                        resetMemPri();
                        // Runs after resetMemPri so the banner reflects the new spec's activity
                        // and its special-price text is not left blank.
                        deltailSpe();
                    }
                });
            } else if (weight_spec.equals("1") && StringUtils.isNotEmpty(unit_type)) {
                // A weighed dish reads its weight from the cart's spec_detail only when that value
                // is not a JSON list and is under ten characters. For example, "2.5" gives dishNum
                // 2.5, and with a unit price of 12 the price becomes 30.
                dishNum = 1f;//默认重量为1
                String weight = mCurentDish.getSpec_detail();
                if (StringUtils.isNotEmpty(weight) && !weight.contains("[") && weight.length() < 10) {
                    dishNum = Float.valueOf(weight);
                }
                ItemEdittextView itemEdittextView = new ItemEdittextView(mContext);
                itemEdittextView.setName(mContext.getString(R.string.size));
                itemEdittextView.setUnit(unit_type);
                itemEdittextView.setNum(dishNum);
                // The three prices are scaled from their unit values, so re-entering a weight
                // never compounds an earlier scaling.
                price = dishPrice * dishNum;
                specialPrice = preSpecialPrice * dishNum;
                if (memberPrice >= 0) {
                    memberPrice = dishMemberPrice * dishNum;
                }
                itemSpecificationsContent.addView(itemEdittextView);
                itemEdittextView.setEditTextViewChangeListener(new EditTextViewChangeListener() {
                    @Override
                    public void onChange(float num) {
                        // The weight is stored even when it is 0, so the confirm button can refuse
                        // a zero weight. For display only, a zero weight falls back to the
                        // one-unit prices.
                        dishNum = num;
                        if (num == 0) {
                            price = dishPrice;//默认一个单位规格
                            if (memberPrice >= 0) {
                                memberPrice = dishMemberPrice;//默认一个单位规格
                            }
                            specialPrice = preSpecialPrice;//特价
                        } else {
                            price = dishPrice * num;
                            if (memberPrice >= 0) {
                                memberPrice = dishMemberPrice * num;
                            }
                            specialPrice = preSpecialPrice * num;//特价
                        }
                        // Same total rule as elsewhere: special price plus extras and tastes under
                        // an active type "2" activity, otherwise the original price plus extras
                        // and tastes.
                        if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")){
                            itemSpecialPrice.setText("");
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
                        }else{
                            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
                        }
                        if (memberPrice >= 0) {
                            itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
                        }
                    }
                });
            }
            // Initial totals before tastes and extras are added. For example, price 20 with no
            // extras or tastes shows 20; the later resets add their amounts on top.
            if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")) {
                itemSpecialPrice.setText("");
                itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
            } else {
                itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
            }

            // The member line is only written when a member price exists, so a negative value
            // leaves whatever the layout shows.
            if (memberPrice >= 0) {
                itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
            }


            //是否有口味-
            charactorBeanList = new ArrayList<TasteItem>();
            // One taste view is added per taste group, and each works on the same TasteItem
            // objects that charactorBeanList holds. A change only needs to re-sum the checked
            // options, and those objects are later sent as they are.
            if (mCurentDish.getTaste_set() != null && mCurentDish.getTaste_set().size() > 0) {
                charactorBeanList.addAll(mCurentDish.getTaste_set());
                resetPriceTaste();
                for (int i = 0; i < charactorBeanList.size(); i++) {
                    TasteItem taste_set_bean = charactorBeanList.get(i);
                    ItemTasteTagsView itemCharacterTagStView = new ItemTasteTagsView(mContext);
                    itemCharacterTagStView.setValue(taste_set_bean);
                    itemCharacterTagStView.setTagViewChangeListener(new TagViewChangeListener() {
                        @Override
                        public void onChange(List<Integer> integers) {
                            resetPriceTaste();
                        }
                    });
                    itemSpecificationsContent.addView(itemCharacterTagStView);
                }
            }

            //配料-
            if (dishAdditionalBeans != null && dishAdditionalBeans.size() > 0) {
                // Extras start from the cart line's own counts, so priceAdd is computed once
                // before any change and then recomputed from the list the view reports.
                ItemAddtionalTagsView itemAddtionalTagsView = new ItemAddtionalTagsView(mContext);
                itemAddtionalTagsView.setValue(dishAdditionalBeans);
                itemSpecificationsContent.addView(itemAddtionalTagsView);
                selectDishAdditional.clear();
                selectDishAdditional.addAll(dishAdditionalBeans);
                resetPriceAdd();
                itemAddtionalTagsView.setAddtionalTagViewChangeListener(new AddtionalTagViewChangeListener() {
                    @Override
                    public void onChange(List<DishAdditionalBean> itemAdditionalBeans) {
                        selectDishAdditional.clear();
                        selectDishAdditional.addAll(itemAdditionalBeans);
                        resetPriceAdd();

                    }
                });
            }
            // Drawn last; see the method note on why this order matters.
            deltailSpe();
        }

        // The divider above the options only shows when at least one option view was added.
        if (itemSpecificationsContent.getChildCount() > 0) {
            itemHeadLine.setVisibility(View.VISIBLE);
        } else {
            itemHeadLine.setVisibility(View.GONE);
        }

        // When there are no remarks, options or description, the "no details" row is shown and the
        // divider is forced back on above it.
        if (itemMarkContent.getVisibility() == View.GONE
            && itemHeadLine.getVisibility() == View.GONE
            && itemDescriptLine.getVisibility() == View.GONE) {
            //没有做法
            llNoDishDetail.setVisibility(View.VISIBLE);
            itemHeadLine.setVisibility(View.VISIBLE);
        } else {
            llNoDishDetail.setVisibility(View.GONE);
        }

    }

    /**
     * Sums price times count over extras with a positive count. For example, two of an extra at
     * 1.5 and zero of another give 3.0. It then redraws the totals.
     */
    private void resetPriceAdd() {
        priceAdd = 0;
        for (DishAdditionalBean bean : selectDishAdditional) {
            if (bean.getAdt_num() > 0) {
                priceAdd += bean.getPrice()*bean.getAdt_num();
            }
        }
        resetMemPri();
    }

    /**
     * Sums the prices of every checked option in every taste group. Each price goes through
     * StringUtils.getStringZero before parsing, and the totals are then redrawn.
     */
    private void resetPriceTaste() {
        priceTaste = 0;
        for (TasteItem item : charactorBeanList) {
            if (item.getTaste_List() != null && !item.getTaste_List().isEmpty()) {
                for (TasteSonItem sonItem : item.getTaste_List()) {
                    if (sonItem.getChecked()) {
                        priceTaste += Float.parseFloat(StringUtils.getStringZero(sonItem.getThe_price()));
                    }
                }
            }
        }
        resetMemPri();
    }

    /**
     * Redraws the member and main totals from the current fields without changing any of them, so
     * callers must update price, memberPrice, specialPrice, priceAdd or priceTaste first.
     */
    private void resetMemPri() {
        if (memberPrice >= 0) {
            itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd + priceTaste));
        }

        // Under an active type "2" activity it also blanks the special label, which deltailSpe
        // later refills.
        if (salepmt_id != 0 && salepmt_type != null && salepmt_type.equals("2")) {
            itemSpecialPrice.setText("");
            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste));
        } else {
            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd + priceTaste));
        }
    }

    /**
     * Parses the dish's sell window into a SelectTimeBean and shows it as "dates , days , times".
     * It also disables the confirm button and shows the out-of-time tag when the dish is marked
     * beyond its selling time.
     */
    private void setSellTime(DishBean bean) {
        String endDate = "";
        String startDate = "";
        String startTime = "";
        String endTime = "";
        String sell_time = bean.getSell_time();
        String sell_date = bean.getSell_date();
        String sell_week = bean.getSell_week();

        // One flag per weekday title, in the order of week1 to week7.
        boolean[] flase = {false, false, false, false, false, false, false};
        // sell_date is "start/end". Each half is converted from TimeUtils.DATE_FORMAT to the short
        // English format; anything other than exactly two halves leaves the dates empty.
        if (StringUtils.isNotEmpty(sell_date) && sell_date.contains("/")) {
            String[] timeString = sell_date.split("/");
            if (timeString.length == 2) {
                startDate = timeString[0];
                endDate = timeString[1];
                //转化日期格式
                startDate = TimeUtils.date2String(TimeUtils.string2Date(startDate, TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
                endDate = TimeUtils.date2String(TimeUtils.string2Date(endDate, TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
            }
        }
        // sell_time is "start-end" and is used as it is, split into two halves.
        if (StringUtils.isNotEmpty(sell_time) && sell_time.contains("-")) {
            String[] timeString = sell_time.split("-");
            if (timeString.length == 2) {
                startTime = timeString[0];
                endTime = timeString[1];
            }
        }
        // sell_week is a JSON array of day numbers as strings. A positive value n sets flag n-1,
        // and any other value sets the last flag. For example, ["1","3","0"] sets flags 0, 2 and
        // 6.
        if (StringUtils.isNotEmpty(sell_week) && sell_week.startsWith("[")) {
            List<String> weeks = JSON.parseArray(sell_week, String.class);
            if (weeks.size() > 0) {
                for (String s : weeks) {
                    if (Integer.valueOf(s) > 0) {
                        flase[Integer.valueOf(s) - 1] = true;
                    } else {
                        flase[6] = true;
                    }
                }
            }
        }
        // A window is built only when both dates, both times and the week list are present; a
        // partial window hides the row.
        if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate) && StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime) && StringUtils.isNotEmpty(sell_week) && sell_week.startsWith("[")) {
            mSelectTimeBean = new SelectTimeBean(startDate, endDate, startTime, endTime, flase);
        } else {
            mSelectTimeBean = null;
        }

        if (mSelectTimeBean != null) {
            String[] weekTitles = new String[]{mContext.getString(R.string.week1), mContext.getString(R.string.week2),
                    mContext.getString(R.string.week3), mContext.getString(R.string.week4),
                    mContext.getString(R.string.week5), mContext.getString(R.string.week6),
                    mContext.getString(R.string.week7)};
            llSellTime.setVisibility(View.VISIBLE);
            String date = String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr());
            String time = String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr());
            String periods = "";
            // Joins the titles of the flagged days with "、" and drops the trailing separator. For
            // example, flags 0 and 2 give "week1、week3" in the localized titles.
            for (int i = 0; i < flase.length; i++) {
                if (flase[i]) {
                    periods += (weekTitles[i] + "、");
                }
            }
            if (periods.endsWith("、")) {
                periods = periods.substring(0, periods.lastIndexOf("、"));
            }
            if (itemSellTime != null) {
                itemSellTime.setText(String.format("%s , %s , %s", date, periods, time));
            }
        } else {
            llSellTime.setVisibility(View.GONE);
        }

        // bean has already been dereferenced above, so the null check here never changes the
        // outcome.
        if (bean != null && bean.isBeYongTime()) {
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

    /**
     * Draws the promotion banner from salepmt_type: label text, price text, whether the original
     * price is struck through, the buy-and-gift description, and whether the confirm button is
     * shown.
     */
    private void deltailSpe() {
        boolean specialHide = false;
        if (mCurentDish != null) {
            // The confirm button is hidden only for a promotion-range-1 promoted dish that is
            // either type "4" with status 5 or type "3"; && binds tighter than ||, so the status
            // test applies to type "4" only.
            if (mCurentDish.getPromotion_range() == 1 && mCurentDish.isCuxiao()) {
                int status = mCurentDish.getDish_status();
                if ("4".equals(salepmt_type) && status == 5 || "3".equals(salepmt_type)) {
                    specialHide = true;//隐藏加购物车按钮
                }
            }
        }
        btnAddCart.setVisibility(specialHide ? View.GONE : View.VISIBLE);
        buyGiftDescrip.setVisibility(View.GONE);
        if (salepmt_type != null) {
            String style = mContext.getString(R.string.special_offer);
            String price = StringUtils.formatMoneyNoPreWithRegx(0f);
            int visibily = View.VISIBLE;
            // Starts from the current paint flags with strike-through cleared, so strike-through
            // is set only by the cases below and is removed when the activity changes.
            int roomCount = itemSourcePrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG);
            switch (salepmt_type) {
                // Special price: the banner shows special price plus extras and tastes, the same
                // total as the main price.
                case "2":
                    if (mCurentDish.getPromotion_range() == 1) {
                        roomCount = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    style = mContext.getString(R.string.special_offer);
                    price = StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd + priceTaste);
                    break;
                // Discount: the banner shows the unscaled per-unit special price, without extras
                // or tastes.
                case "3":

                    if (mCurentDish.getPromotion_range() == 1) {
                        roomCount = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    style = mContext.getString(R.string.special_discount);
                    price = StringUtils.formatMoneyNoPreWithRegx(preSpecialPrice);
                    break;
                // Buy-and-gift. A gift dish gets the gift label and description. A plain offer
                // needs both counts above zero and shows no price. English text takes (buy+gift,
                // buy) and other locales take (buy, gift); for example, buy 2 get 1 passes (3, 2)
                // in English and (2, 1) otherwise.
                case "4":
                    if (mCurentDish.isGiveDish()) {
                        if (mCurentDish.getPromotion_range() == 1) {
                            roomCount = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                        }
                        style = String.format(mContext.getResources().getString(R.string.special_gift));
                        //买赠菜品，显示详情
                        buyGiftDescrip.setText(buyGiftDescripStr);
                        buyGiftDescrip.setVisibility(View.VISIBLE);

                    } else if (buyNum > 0 && giftNum > 0) {//普通买赠
                        if (SPUtil.getLocaleStr().equals("en")){
                            style = String.format(mContext.getResources().getString(R.string.special_gift_one),buyNum + giftNum,buyNum);
                        }else{
                            style = String.format(mContext.getResources().getString(R.string.special_gift_one),buyNum,giftNum);
                        }
                        price = "";//普通买赠，不显示总价   要显示详情
                        buyGiftDescrip.setText(buyGiftDescripStr);
                        buyGiftDescrip.setVisibility(View.VISIBLE);
                    } else {
                        visibily = View.GONE;
                    }
                    break;
                default:
                    visibily = View.GONE;
                    break;
            }


            itemSpecialLayout.setVisibility(visibily);
            itemSpecialType.setText(style);
            itemSpecialPrice.setText(price);
            itemSourcePrice.setPaintFlags(roomCount);
        } else {
            // A null type leaves the banner, price text and strike-through as they were.
            L.d("特价 salepmt_type null");
        }
    }

    /**
     * Builds the buy-and-gift description from the gift dishes and the JSON list of bought dishes,
     * each written as "name" or "name-spec" and joined with "/". It does nothing when there is no
     * activity or no gift list, and the old text stays.
     */
    private void setGiftStr(List<GiveDishsBean> giveDishs, String buyDishs) {
        if (salepmt_id == 0) {
            return;
        }
        StringBuffer openStr = new StringBuffer("");//买菜
        StringBuffer closeStr = new StringBuffer("");//赠菜
        // The bought list is only parsed when a gift list exists, so an offer without gift dishes
        // keeps the previous description.
        if (giveDishs != null) {
            for (GiveDishsBean dish : giveDishs) {
                if (!closeStr.toString().isEmpty()) {
                    closeStr.append("/");
                }
                closeStr.append(dish.getDish_name());
                if (dish.getSpec_unit() != null && !dish.getSpec_unit().isEmpty()) {
                    closeStr.append("-");
                    closeStr.append(dish.getSpec_unit());
                }
            }
            if (buyDishs != null && !buyDishs.isEmpty()) {
                List<BuyDishBean> tgDishList = JSON.parseArray(buyDishs, BuyDishBean.class);
                if (tgDishList != null) {
                    for (BuyDishBean dish : tgDishList) {
                        if (!openStr.toString().isEmpty()){
                            openStr.append("/");
                        }
                        openStr.append(dish.getDish_name());
                        if (dish.getSpec_unit() != null && !dish.getSpec_unit().isEmpty()) {
                            openStr.append("-");
                            openStr.append(dish.getSpec_unit());
                        }
                    }
                }
            }
            // When no bought dishes are listed, the current dish's own name is used. English uses
            // an inline pattern with counts before names; other locales use the buy_gift_descrip
            // resource with name before count.
            if (SPUtil.getLocaleStr().equals("en")) {
                buyGiftDescripStr = String.format("Buy %d %s，get %d %s free",buyNum, openStr.toString().isEmpty()?mCurentDish.getDish_name():openStr.toString(), giftNum,closeStr);
            } else {
                buyGiftDescripStr = String.format(getResources().getString(R.string.buy_gift_descrip), openStr.toString().isEmpty()?mCurentDish.getDish_name():openStr.toString(), buyNum, closeStr, giftNum);
            }
        }
    }


    /**
     * 显示动画
     */
    private void showAddAnimation(TextView startView) {
        // The animation starts at the right side of the button, half its height in from the edge,
        // and at its vertical centre. It ends at the horizontal centre and top of the cart icon
        // position stored in SPUtil, and nothing is animated if no position was stored.
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        startView.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
        start_location[0] = start_location[0] + startView.getMeasuredWidth() - startView.getMeasuredHeight() / 2;
        start_location[1] = start_location[1] + startView.getMeasuredHeight() / 2;
        // The animation view is added to the window's decor view so it can fly over the side
        // sheet.
        ShopCartLocationBean shopCartLocationBean = SPUtil.getShopCartLocationBean(mActivity);
        if (shopCartLocationBean != null) {
            GoodsView animationImg = new GoodsView(mActivity);
            animationImg.setCircleStartPoint(start_location[0], start_location[1]);
            animationImg.setCircleEndPoint(shopCartLocationBean.getPositionX() + shopCartLocationBean.getWidth() / 2, shopCartLocationBean.getPositionY());
            mViewGroup.addView(animationImg);
            animationImg.startAnimation();
        }
    }

    /**
     * The two dishes are taken from the arguments before the inherited onCreateView runs, and the
     * views are bound to the layout it returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurentDish = (DishBean) bundle.getSerializable("K_CURENT_DISH");
            mSourceDish = (DishBean) bundle.getSerializable("K_SOURCE_DISH");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Releases the ButterKnife bindings after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Asks whether to open a table, since a cart change needs a current table. Yes posts two
     * EventBus events, the first carrying a MenuItem for the home tab with the open-table and
     * tables routes, and then closes the sheet; No does nothing.
     */
    private void showDialog() {
        CustomTipsDialog customMsgtDialogV1 = new CustomTipsDialog(mContext);
        customMsgtDialogV1.setSureText(LanguageUtils.getResStr(R.string.yes));
        customMsgtDialogV1.setCancelText(LanguageUtils.getResStr(R.string.no));
        customMsgtDialogV1.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        customMsgtDialogV1.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));//未设置桌数 开桌
                EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                mActivity.hideRightFragmentSheet();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customMsgtDialogV1.show();

    }

    /**
     * Handles the confirm button and the "add remark" entry. The keyboard is hidden before the
     * double-click filter, so even a filtered click closes it.
     */
    @OnClick({R.id.btn_add_cart, R.id.item_add_mark})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(mActivity);
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_add_cart:
                // Without a current table the request cannot name a table, so the open-table
                // dialog is shown instead.
                if (SPUtil.getCurentTabble() == null) {
                    showDialog();
                    return;
                }

                // A weighed dish with a zero weight is refused here, even though the view showed
                // the one-unit price for it.
                if (mCurentDish.getWeight_spec().equals("1") && dishNum == 0) {//秤重菜品
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_the_weight));
                    return;
                }
                // The button centre is computed and passed to addToCart, while the animation
                // computes its own start point in showAddAnimation.
                int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                btnAddCart.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                start_location[0] = start_location[0] + btnAddCart.getMeasuredWidth() / 2;
                start_location[1] = start_location[1] + btnAddCart.getMeasuredHeight() / 2;
                CartInfoRequest.MapBean mapBean = null;
                //有特性、规格加入数据
                if (!(selectSpecial.size() <= 0 && charactorBeanList.size() <= 0 && selectDishAdditional.size() <= 0)) {
                    // The options map is sent only when a spec, a taste group or an extras list
                    // exists. Every taste group is sent with its check states, not just the
                    // checked options, and the spec is the first selected SpecailBean as JSON.
                    mapBean = new CartInfoRequest.MapBean();
                    if (selectSpecial.size() > 0) {
                        mapBean.setSpec_detail(JSON.toJSONString(selectSpecial.get(0)));
                    }
                    if (charactorBeanList.size() > 0) {
                        mapBean.setTaste_set(charactorBeanList);
                    }
                    if (selectDishAdditional.size() > 0) {
                        mapBean.setDish_additional(selectDishAdditional);
                    }
                }
                //判断是否当前选择的是秤重商品
                if (mCurentDish.getWeight_spec().equals("1") && dishNum > 0) {
                    // For a weighed dish the spec_detail is the weight as text, for example "2.5".
                    // selectSpecial stays empty in that case, so this is the only value written
                    // there.
                    if (mapBean == null) {
                        mapBean = new CartInfoRequest.MapBean();
                    }
                    mapBean.setSpec_detail(String.valueOf(dishNum));
                }

                // Ticked remark tags are collected through positionArray. The free text and notes
                // are sent only when one of them is present, and an empty note list is sent as
                // null.
                String content = etContent.getText().toString().trim();
                List<NoteItemBean> endTag = new ArrayList<NoteItemBean>();
                if (tags != null && tags.size() > 0 && positionArray != null) {
                    for (int i = 0; i < tags.size(); i++) {
                        if (positionArray[i] == 1){
                            endTag.add(tags.get(i));
                        }
                    }
                }
                if (StringUtils.isNotEmpty(content) || endTag.size() > 0){
                    if (mapBean == null) {
                        mapBean = new CartInfoRequest.MapBean();
                    }
                    mapBean.setDish_remark(content);
                    mapBean.setDish_chosen_notes(endTag.isEmpty()?null:endTag);
                }
                // The line is updated rather than added: the request names the existing cart key.
                addToCart(start_location, mCurentDish, mapBean);
                break;
            // Swaps the "add remark" entry for the remark editor.
            case R.id.item_add_mark:
                itemAddMark.setVisibility(View.GONE);
                itemMarkDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 加入购物车
     *
     * @param dish
     */
    private void addToCart(final int[] start_location, final DishBean dish, final CartInfoRequest.MapBean mapBean) {

        // The cart line is identified by table id and cart key; leastNumber is sent with it.
        final int leastNumber = dish.getLeast_number();
        // Builds the modify request from the current table id, the dish's cart key, its least
        // number and the optional options map, then sends it through HttpUtil with
        // ApiService.modifyDishCartInfo.
        final CartInfoRequest request = new CartInfoRequest();
        request.setParam(SPUtil.getCurentTabble().getTable_id());
        request.setStr_param(dish.getCartKey());
        request.setParam2(leastNumber);
        if (mapBean != null) {
            request.setMap(mapBean);
        }

        Observable observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.modifyDishCartInfo(request);
            }
        });

        // On a success code the sheet animates and closes. On any other code the server message is
        // shown and the sheet closes. A network error shows the timeout toast and leaves the sheet
        // open so the waiter can retry.
        observable.subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());

                // Success is judged by the response code matching SHOPPING_CART_MOD_DISH_SUCCESS,
                // not by the HTTP result alone.
                if (obj.getCode() == AppResultEnums.SHOPPING_CART_MOD_DISH_SUCCESS.getValue()) {
                    if (mActivity == null || btnAddCart == null) {//界面已销毁，不做动画直接关闭
                        mActivity.hideRightFragmentSheet();
                        return;
                    }
                    // The animation is added to the window's decor view, so it keeps running after
                    // the sheet closes.
                    showAddAnimation(btnAddCart);
                    // The options changed but no dish was removed, so the stored count stays.
                    int shopCartNum = SPUtil.getShopCartNum();
                    // The count is written back through SPUtil.setShopCartNum, the call that feeds
                    // the app-wide cart badge.
                    SPUtil.setShopCartNum(mActivity, shopCartNum);//设置加入购物车数量，用于全局显示
                    mActivity.hideRightFragmentSheet();

                } else {//加入购物车出现业务异常
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    mActivity.hideRightFragmentSheet();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged and reported as a timeout toast; the fields and views are
                // left as they are.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });

    }

}
