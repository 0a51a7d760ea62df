/*
 * Shows the detail sheet for one dish and sends it to the cart of the current table. The arguments
 * give the dish and an optional cart key. With a key, the sheet edits that cart entry on the
 * passed dish object; without one, it works on a deep copy and adds a new entry. initTitle stores
 * the host MainActivity, then initView picks the button label, rebuilds the remark tag selection
 * in initTagView, and fills name, image, prices, set items, sale window and promotion labels in
 * initData. Pressing the cart button collects the typed remark and chosen tags, calls the add or
 * modify endpoint, updates the stored cart count, plays a fly-to-cart animation and closes the
 * sheet through the activity.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alvolio.waiterhd.adapter.ItemDishAdapter;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.bean.SelectTimeBean;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.BuyDishBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.net.response.GiveDishsBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListCopyUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.GoodsView;
import com.alvolio.waiterhd.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registration, so the sheet can be created by this route path instead of by class.
 */
@Route(path = "/guding/fragment")
public class GudingFragment extends BaseVcFragment {

    //套餐的recycleview
    @BindView(R.id.taocan_rv)
    RecyclerView taocanRv;
    //套餐item
    @BindView(R.id.taocan_layout)
    LinearLayout taocanLayout;
    //item的名称
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.dish_logo)
    RoundImageView dishLogo;

    @BindView(R.id.item_dish_tag)
    TextView itemDishTag;

    //售卖时间
    @BindView(R.id.ll_sell_time)
    LinearLayout llSellTime;
    //售卖时间文字
    @BindView(R.id.item_sell_time)
    TextView itemSellTime;
    /**
     * 标签
     */
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    //商品描述标题
    @BindView(R.id.item_descript_title)
    TextView itemDescriptTitle;
    //商品详情
    @BindView(R.id.item_descript)
    TextView itemDescript;
    //原价
    @BindView(R.id.item_source_price)
    TextView itemSourcePrice;
    //当前价格
    @BindView(R.id.item_price)
    TextView itemPrice;
    //会员价标志
    @BindView(R.id.item_pre_member_price)
    ImageView itemPreMemberPrice;
    //会员价格
    @BindView(R.id.item_member_price)
    TextView itemMemberPrice;
    //加入购物车按钮
    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    //添加备注布局
    @BindView(R.id.item_add_mark)
    LinearLayout itemAddMark;
    //商品描述分割线
    @BindView(R.id.item_descript_line)
    View itemDescriptLine;
    //最底部备注
    @BindView(R.id.item_mark_detail)
    LinearLayout itemMarkDetail;
    @BindView(R.id.item_mark_content)
    LinearLayout itemMarkContent;
    @BindView(R.id.et_content)
    EditText etContent;
    //买x送y描述
    @BindView(R.id.buy_gift_descrip)
    TextView buyGiftDescrip;
    @BindView(R.id.item_special_type)
    TextView itemSpecialType;
    @BindView(R.id.item_special_price)
    TextView itemSpecialPrice;
    @BindView(R.id.item_special_layout)
    LinearLayout itemSpecialLayout;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;
    @BindView(R.id.item_tag_beyond_time)
    TextView itemTagBeyondTime;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, and the bound
     * views must not be used after that.
     */
    Unbinder unbinder;
    // 当前商品
    private DishBean mCurentDish = null;
    // 父view中的当前商品，引用指针
    private DishBean sCurentDish = null;
    //商品原价
    private float dishPrice = 0f;
    //商品的会员原价
    private float dishMemberPrice = 0f;
    //商品的价格
    private float price = 0f;
    //商品的会员价格
    private float memberPrice = 0f;
    //商品的加购价格
    private float priceAdd = 0f;
    //商品的份数
    private float dishNum = 1f;
    /**
     * Set in initTitle. initView, the tag views, the cart callbacks and the dialog all read it, so
     * initTitle has to run before initView.
     */
    private MainActivity mActivity;
    /**
     * Window decor view of the activity. showAddAnimation adds each GoodsView to it, so the
     * animation can cross the whole screen rather than only this fragment.
     */
    private ViewGroup mViewGroup;
    //商品特价
    private float specialPrice = 0f;
    /**
     * Copy of specialPrice taken in initData. The discount promotion type shows this value without
     * priceAdd, while the special-offer type shows specialPrice plus priceAdd.
     */
    private float preSpecialPrice = 0f;
    /**
     * Promotion type from the dish. deltailSpe switches on the strings 2, 3 and 4 and hides the
     * promotion row for any other value.
     */
    private String salepmt_type = "";
    /**
     * Promotion id. Zero means the dish has no promotion, which makes setGiftStr return early and
     * skips the promotion block of deltailSpe.
     */
    private int salepmt_id = 0;
    /**
     * Cart entry key from the arguments. A non-empty key means the sheet edits an existing cart
     * line, so the request carries this key and calls the modify endpoint instead of the add
     * endpoint.
     */
    private String cartKey;

    /**
     * Buy and gift counts of a buy-x-get-y promotion, used in both the gift label and the gift
     * description.
     */
    private int buyNum;
    private int giftNum;

    /**
     * For promotion type 4, only the value 0 shows the buy-gift label and description; any other
     * value hides the promotion row.
     */
    private String salepmt_bg_flag = "";
    /**
     * Built by setGiftStr before deltailSpe runs, and shown by deltailSpe under promotion type 4.
     */
    private String buyGiftDescripStr = "";

    /**
     * True when cartKey is non-empty. It picks the modify label for the button and allows the
     * original price to be struck through.
     */
    private boolean isFromShortCart = false;
    /**
     * Built by setSellTime only when date range, time range and a JSON week list are all present;
     * null hides the sale-time row.
     */
    private SelectTimeBean mSelectTimeBean = null;

    /**
     * flowlayout数组,0和1，0：没有选择，1：已选择
     */
    private int[] positionArray = null;
    /**
     * Remark tags from the stored dictionary; positionArray keeps one 0 or 1 flag per entry at the
     * same index.
     */
    private List<NoteItemBean> tags = null;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Kept for showAddAnimation, which needs a container covering the full window.
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        // Any non-empty cart key puts the sheet into edit mode; addToCart uses the same test to
        // choose the endpoint.
        if (StringUtils.isNotEmpty(cartKey)) {
            isFromShortCart = true;
        } else {
            isFromShortCart = false;
        }
        btnAddCart.setText(getString(isFromShortCart ? R.string.modifycart_text : R.string.incart_text));
        //初始化flowlayout view
        initTagView();
        // Tags are built first, then initData fills the rest from mCurentDish, which must already
        // be set from the arguments.
        initData();

    }

    /**
     * 初始化tagview
     */
    private void initTagView() {
        // A fresh list on each call. If the dictionary or its remark list is missing, the list
        // stays empty and no tags are shown.
        tags = new ArrayList<>();
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null) {
            if (dictBean.getDishRemark() != null) {
                tags.clear();
                tags.addAll(dictBean.getDishRemark().getList());
            }
        }
        // The array gets at least one slot, so it is never zero length; with no tags that slot is
        // simply unused.
        if (tags.size() > 0) {
            positionArray = new int[tags.size()];
        } else {
            positionArray = new int[1];
        }
        for (int index = 0; index < tags.size(); index++) {
            positionArray[index] = 0;
        }
        //商品备注信息和标签
        String dish_remark = mCurentDish.getDish_remark();
        List<NoteItemBean> dish_chosen_notes = mCurentDish.getDish_chosen_notes();
        // A dish that already carries a remark or chosen notes opens with the remark panel
        // expanded; otherwise only the add-remark entry is shown.
        if (StringUtils.isNotEmpty(dish_remark) || (dish_chosen_notes != null && dish_chosen_notes.size() > 0)) {
            itemAddMark.setVisibility(View.GONE);
            itemMarkDetail.setVisibility(View.VISIBLE);
        } else {
            itemAddMark.setVisibility(View.VISIBLE);
            itemMarkDetail.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(dish_remark)) {
            etContent.setText(dish_remark);
            // Places the cursor after the restored remark text.
            etContent.setSelection(dish_remark.length());
        } else {
            etContent.setText("");
        }

        // Tags are matched to the dish's chosen notes by id, not by object. Example: dictionary
        // ids 5, 7, 9 and chosen note ids 9 and 5 give positionArray [1, 0, 1]. Chosen ids missing
        // from the dictionary are dropped.
        if (dish_chosen_notes != null && dish_chosen_notes.size() > 0) {
            List<Integer> ints = new ArrayList<>();
            //更新positionArray
            for (NoteItemBean noteItemBean : dish_chosen_notes) {
                ints.add(noteItemBean.getId());
            }
            for (int index = 0; index < tags.size(); index++) {
                if (ints.contains(tags.get(index).getId())) {
                    positionArray[index] = 1;
                } else {
                    positionArray[index] = 0;
                }
            }
        } else {
            for (int index = 0; index < tags.size(); index++) {
                positionArray[index] = 0;
            }
        }

        // Each tag is a fresh CheckBox whose checked state is read from positionArray, so
        // positionArray is the only record of the selection.
        final TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {


            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean bean) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_add_mark,
                        mTagFlowLayout, false);
                tv.setText(bean.getContent());
                // 初始化选中状态
                tv.setChecked(positionArray[position] == 1);
                return tv;

            }
        };
        final TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the flag and asks the adapter to rebuild the views, which redraws each
                // check box from the new value. Returning true marks the click as handled.
                // Example: 0 becomes 1 on the first tap and 0 again on the second.
                positionArray[position] = positionArray[position] == 1 ? 0 : 1;
                tagAdapter.notifyDataChanged();

                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before the base view is built, since the later setup reads
        // mCurentDish and cartKey.
        Bundle arguments = getArguments();
        if (arguments != null) {
            sCurentDish = (DishBean) arguments.getSerializable("K_CURENT_DISH");
            cartKey = arguments.getString("K_CURENT_TYPE");
            // In edit mode the sheet writes to the caller's own object. Otherwise it works on a
            // deep copy, so changes made here do not reach the passed dish. If the copy throws,
            // the error is only printed and mCurentDish stays null.
            if (StringUtils.isNotEmpty(cartKey)) {
                mCurentDish = sCurentDish;
            } else {
                try {
                    mCurentDish = (DishBean) ListCopyUtils.deepCopyBean(sCurentDish);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // The base class builds the view; the fields are bound to this fragment right after.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; bound view fields must not be used once this returns.
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_guding;
    }

    private void initData() {
        // Does nothing when the dish could not be read or copied.
        if (mCurentDish != null) {
            //商品logo
            ImageLoaderHelper.getInstance().loadDish(mContext, mCurentDish.getWeight_spec(), mCurentDish.getDish_image(), dishLogo);
            //商品名称
            itemName.setText(mCurentDish.getDish_name());
            //商品的原价和会员价格
            price = mCurentDish.getDish_price();
            // price and memberPrice are the values displayed, while dishPrice and dishMemberPrice
            // keep the dish's own values beside them.
            dishPrice = mCurentDish.getDish_price();
            memberPrice = mCurentDish.getMember_price();
            dishMemberPrice = mCurentDish.getMember_price();
            //特价
            specialPrice = mCurentDish.getSalepmt_price();
            preSpecialPrice = specialPrice;
            //商品描述
            itemDescriptTitle.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            // Title, text and divider all follow the same test, so an empty description removes
            // the whole block.
            itemDescript.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescriptLine.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setText(mCurentDish.getDish_note());
            //买赠活动需要
            salepmt_id = mCurentDish.getSalepmt_id();
            // Promotion fields are copied before setGiftStr and deltailSpe, which read them from
            // these fields rather than from the dish.
            salepmt_type = mCurentDish.getSalepmt_type();
            buyNum = mCurentDish.getBuy_num();
            giftNum = mCurentDish.getGive_num();
            salepmt_bg_flag = mCurentDish.getSalepmt_bg_flag();
            //买一赠一的商品详情
            setGiftStr(mCurentDish.getGive_dishs(), mCurentDish.getBuy_dishes());
            //商品售卖时间
            setSellTime(mCurentDish);
            // A weight spec of 3 shows the set-meal list below; getStringText is applied before
            // the comparison.
            String weight_spec = StringUtils.getStringText(mCurentDish.getWeight_spec());
            String spec_detail = StringUtils.getStringText(mCurentDish.getSpec_detail());
            Log.d("vipp:", spec_detail);

            // 套餐显示构造
            if (weight_spec.equals("3")) {
                taocanLayout.setVisibility(View.VISIBLE);
                // Child items are copied into a new list; a null suits list shows an empty list.
                List<DishChildBean> ar = new ArrayList<>();
                if (mCurentDish.getSuits_list() != null) {
                    ar.addAll(mCurentDish.getSuits_list());
                }
                final ItemDishAdapter adapter = new ItemDishAdapter(mContext, ar, false);
                taocanRv.setLayoutManager(new LinearLayoutManager(mContext));
                taocanRv.setAdapter(adapter);
            }
            //原价
            itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(price));
            // The current price adds priceAdd to the base price, while the original price line
            // shows the base alone. Example: price 12.5 with priceAdd 0 formats 12.5 on both
            // lines.
            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd));
            //会员价格
            if (memberPrice >= 0) {
                itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd));
            }

            //根据不同类型显示状态
            deltailSpe();

        }
    }

    private void deltailSpe() {
        // -1 is only a start value. The paint flags are read and written only inside the promotion
        // branch, so without a promotion the original price keeps its current style.
        int priceTextflag = -1;
        buyGiftDescrip.setVisibility(View.GONE);
        //商品特价
        if (salepmt_id != 0 && salepmt_type != null) {
            String specialType = getString(R.string.special_offer);
            String specialPriceStr = "";
            // 0 equals View.VISIBLE, so the promotion row is shown unless a case below sets GONE.
            int visibility = 0;
            priceTextflag = itemSourcePrice.getPaintFlags();
            // The strike-through is cleared first and added again only when a case asks for it, so
            // no stale line is left from an earlier state.
            priceTextflag &= (~Paint.STRIKE_THRU_TEXT_FLAG);
            switch (salepmt_type) {
                case "2":
                    // The original price is struck through only when editing a cart entry whose
                    // promotion range is 1; a fresh add keeps it plain.
                    if (isFromShortCart && mCurentDish.getPromotion_range() == 1) {
                        priceTextflag |= Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    specialType = getString(R.string.special_offer);
                    specialPriceStr = StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd);
                    break;
                case "3":
                    if (isFromShortCart && mCurentDish.getPromotion_range() == 1) {
                        priceTextflag |= Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    specialType = getString(R.string.special_discount);
                    // Shows preSpecialPrice without priceAdd, unlike case 2.
                    specialPriceStr = StringUtils.formatMoneyNoPreWithRegx(preSpecialPrice);
                    break;
                case "4":
                    if (isFromShortCart && mCurentDish.getPromotion_range() == 1) {
                        priceTextflag |= Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    // English passes the total count and the bought count into the same format
                    // string, and other languages pass the bought count and the gift count.
                    // Example: buy 2 get 1 gives arguments 3 and 2 in English, and 2 and 1
                    // otherwise.
                    if (salepmt_bg_flag.equals("0")) {
                        if (SPUtil.getLocaleStr().equals("en")) {
                            specialType = String.format(getString(R.string.special_gift_one), buyNum + giftNum, buyNum);
                        } else {
                            specialType = String.format(getString(R.string.special_gift_one), buyNum, giftNum);
                        }
                        buyGiftDescrip.setText(buyGiftDescripStr);
                        buyGiftDescrip.setVisibility(View.VISIBLE);
                    } else {
                        visibility = View.GONE;
                    }
                    // No price is shown for a buy-gift promotion.
                    specialPriceStr = "";
                    break;
                default:
                    visibility = View.GONE;
                    break;
            }
            itemSpecialLayout.setVisibility(visibility);
            itemSpecialType.setText(specialType);
            itemSpecialPrice.setText(specialPriceStr);
            //设置原价划线状态
            itemSourcePrice.setPaintFlags(priceTextflag);
        } else {
            // A promotion id of 0 or a null type leaves the promotion row and the price style
            // untouched.
            L.d("特价 salepmt_type null");

        }
    }

    private void setSellTime(DishBean bean) {
        String sell_date = bean.getSell_date();
        String sell_week = bean.getSell_week();
        String sell_time = bean.getSell_time();
        // Indexes 0 to 6 hold the days in the order of the week1 to week7 strings.
        boolean[] weeks = {false, false, false, false, false, false, false};
        String startDate = "";
        String endDate = "";
        String startTime = "";
        String endTime = "";

        // A date range is expected as two dates joined by a slash. Each side is parsed with
        // DATE_FORMAT and re-formatted with DEFAULT_FORMAT_ENGLISH_SHORT; anything but exactly two
        // parts leaves both dates empty.
        if (StringUtils.isNotEmpty(sell_date)) {
            if (sell_date.contains("/")) {
                String[] split = sell_date.split("/");
                if (split.length == 2) {
                    startDate = TimeUtils.date2String(TimeUtils.string2Date(split[0], TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
                    endDate = TimeUtils.date2String(TimeUtils.string2Date(split[1], TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);

                }
            }
        }
        if (StringUtils.isNotEmpty(sell_time)) {
            if (sell_time.contains("-")) {
                // The time range is split on the hyphen and kept as text; anything but exactly two
                // parts leaves both times empty.
                String[] split = sell_time.split("-");
                if (split.length == 2) {
                    startTime = split[0];
                    endTime = split[1];
                }
            }
        }
        if (StringUtils.isNotEmpty(sell_week)) {
            // Only a JSON array of strings is read. Each value n above 0 sets index n - 1, and 0
            // sets index 6. Example: ["1","3","0"] sets indexes 0, 2 and 6.
            if (sell_week.startsWith("[")) {
                //如果是json字符串
                List<String> listString = JSON.parseArray(sell_week, String.class);
                if (listString.size() > 0) {
                    for (String s : listString) {
                        if (Integer.valueOf(s) > 0) {
                            weeks[Integer.valueOf(s) - 1] = true;
                        } else {
                            //星期天标识0
                            weeks[6] = true;
                        }
                    }
                }
            }
        }

        // The sale-time row needs all four parts and a JSON week list; if any one is missing, the
        // row is hidden.
        if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate) && StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime) && StringUtils.isNotEmpty(sell_week)) {
            if (sell_week.startsWith("[")) {
                mSelectTimeBean = new SelectTimeBean(startDate, endDate, startTime, endTime, weeks);
            } else {
                mSelectTimeBean = null;
            }
        } else {
            mSelectTimeBean = null;
        }

        if (mSelectTimeBean != null) {
            String[] arrays = new String[]{getString(R.string.week1), getString(R.string.week2), getString(R.string.week3), getString(R.string.week4), getString(R.string.week5), getString(R.string.week6), getString(R.string.week7)};
            llSellTime.setVisibility(View.VISIBLE);
            String sellDate = String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr());
            String sellTime = String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr());
            String sellWeekStr = "";
            // Chosen day names are joined with the 、 mark, and the trailing mark is then removed.
            // Example: indexes 0 and 2 give the week1 text, the mark, then the week3 text.
            for (int i = 0; i < weeks.length; i++) {
                if (weeks[i]) {
                    sellWeekStr = sellWeekStr + arrays[i] + "、";
                }
            }
            if (sellWeekStr.endsWith("、")) {
                sellWeekStr = sellWeekStr.substring(0, sellWeekStr.lastIndexOf("、"));
            }
            if (itemSellTime != null) {
                // Date range, days and time range are joined with commas into one line.
                itemSellTime.setText(String.format("%s , %s , %s", sellDate, sellWeekStr, sellTime));
            }
        } else {
            llSellTime.setVisibility(View.GONE);
        }
        // A dish flagged by isBeYongTime shows the out-of-time tag and disables the cart button;
        // otherwise the button is enabled.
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
     * list holds the gift dishes and list2 a JSON array of bought dishes. Without a promotion the
     * method returns early, and buyGiftDescripStr keeps its previous value.
     */
    private void setGiftStr(List<GiveDishsBean> list, String list2) {
        if (salepmt_id == 0) {
            return;
        }
        StringBuffer buyGoodsInfo = new StringBuffer("");
        StringBuffer freeGoodsInfo = new StringBuffer("");

        // The description is built only when a gift list exists; the buy list is parsed only
        // inside this branch.
        if (list != null) {
            for (GiveDishsBean giveDishsBean : list) {
                // Names are joined with a slash, and a non-empty spec unit is appended after a
                // hyphen. Example: gifts Cola with unit L and Tea give Cola-L/Tea.
                if (!freeGoodsInfo.toString().isEmpty()) {
                    freeGoodsInfo.append("/");
                }
                freeGoodsInfo.append(giveDishsBean.getDish_name());
                if (giveDishsBean.getSpec_unit() != null && !giveDishsBean.getSpec_unit().isEmpty()) {
                    freeGoodsInfo.append("-");
                    freeGoodsInfo.append(giveDishsBean.getSpec_unit());
                }
            }
            if (list2 != null && !list2.isEmpty()) {
                List<BuyDishBean> buyList = JSON.parseArray(list2, BuyDishBean.class);
                if (buyList != null) {
                    for (BuyDishBean buyDishBean : buyList) {
                        if (!buyGoodsInfo.toString().isEmpty()) {
                            buyGoodsInfo.append("/");
                        }
                        buyGoodsInfo.append(buyDishBean.getDish_name());
                        if (buyDishBean.getSpec_unit() != null && !buyDishBean.getSpec_unit().isEmpty()) {
                            buyGoodsInfo.append("-");
                            buyGoodsInfo.append(buyDishBean.getSpec_unit());
                        }
                    }

                }
            }

            // When no bought dishes are listed, the current dish's name is used instead. Example
            // in English: buy 2, gift 1, no buy list, dish Coffee and gifts Cola-L/Tea give "Buy 2
            // Coffee，get 1 Cola-L/Tea free". Other locales pass name, buy count, gift names and
            // gift count, in that order, to the resource string.
            if (SPUtil.getLocaleStr().equals("en")) {
                buyGiftDescripStr = String.format("Buy %d %s，get %d %s free", buyNum, buyGoodsInfo.toString().isEmpty() ? mCurentDish.getDish_name() : buyGoodsInfo.toString(), giftNum, freeGoodsInfo);
            } else {
                buyGiftDescripStr = String.format(getResources().getString(R.string.buy_gift_descrip), buyGoodsInfo.toString().isEmpty() ? mCurentDish.getDish_name() : buyGoodsInfo.toString(), buyNum, freeGoodsInfo, giftNum);
            }
        }
    }

    @OnClick({R.id.item_add_mark, R.id.btn_add_cart})
    public void onViewClicked(View view) {

        // Repeated taps on the same view, as judged by ClickUtil, are ignored, so one press cannot
        // send two cart requests.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.item_add_mark:
                // Only swaps the panels; the remark text and tag choices are read later, when the
                // cart button is pressed.
                itemAddMark.setVisibility(View.GONE);
                itemMarkDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add_cart:
                // Without a selected table no request is made, and the dialog offers to go and
                // choose one.
                if (SPUtil.getCurentTabble() == null) {
                    showDialog();
                } else {
                    int[] wantLocation = new int[2];
                    btnAddCart.getLocationInWindow(wantLocation);
                    // Center of the button in window coordinates, passed on to addToCart.
                    wantLocation[0] += btnAddCart.getMeasuredWidth() / 2;
                    wantLocation[1] += btnAddCart.getMeasuredHeight() / 2;
                    //备注添加
                    String content = etContent.getText().toString().trim();
                    List<NoteItemBean> tags1 = new ArrayList<>();
                    // Collects the tags whose flag is 1, in dictionary order.
                    if (tags != null && tags.size() > 0 && positionArray != null) {
                        for (int index = 0; index < tags.size(); index++) {
                            if (positionArray[index] == 1) {
                                tags1.add(tags.get(index));
                            }
                        }
                    }
                    CartInfoRequest.MapBean mapBean = null;
                    //同步商品备注数据
                    if (StringUtils.isNotEmpty(content) || (tags1.size() > 0)) {
                        mapBean = new CartInfoRequest.MapBean();
                        mapBean.setDish_remark(content);
                        mapBean.setDish_chosen_notes(tags1.isEmpty() ? null : tags1);
                    }
                    addToCart(wantLocation, mCurentDish, mapBean);
                }
                break;
            default:
                break;
        }
    }

    private void addToCart(final int[] wantLocation, DishBean dishBean, CartInfoRequest.MapBean mapBean) {
        // leastNumber is sent as param2 and is also added to the stored cart count after a
        // successful add.
        final int leastNumber = dishBean.getLeast_number();
        final CartInfoRequest request = new CartInfoRequest();
        // The table id comes from the stored current table, which onViewClicked has already
        // checked is not null.
        request.setParam(SPUtil.getCurentTabble().getTable_id());
        // The string parameter is the cart key when editing and the dish id as text when adding.
        if (StringUtils.isNotEmpty(cartKey)) {
            request.setStr_param(cartKey);
        } else {
            request.setStr_param(dishBean.getDish_id() + "");
        }
        request.setParam2(leastNumber);
        if (mapBean != null) {
            request.setMap(mapBean);
        }

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // The same request object goes to the modify endpoint in edit mode and to the add
                // endpoint otherwise.
                return StringUtils.isNotEmpty(cartKey) ? apiService.modifyDishCartInfo(request) : apiService.addDishCartInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                L.d("成功返回数据" + objectBaseObj.getData());
                // Both the add and the modify success codes play the animation and close the sheet;
                // an add raises the stored cart count by leastNumber, a modify keeps it. Any other
                // code shows the server message and also closes the sheet.
                if (objectBaseObj.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                    // If the button is already gone, the count is left unchanged and only the
                    // sheet is closed.
                    if (mActivity != null && btnAddCart != null) {
                        showAddAnimation(btnAddCart);
                        int oldShopNum = SPUtil.getShopCartNum();
                        int currentNum = oldShopNum + leastNumber;
                        SPUtil.setShopCartNum(mActivity, currentNum);
                        mActivity.hideRightFragmentSheet();
                    } else {
                        mActivity.hideRightFragmentSheet();
                    }
                } else if (objectBaseObj.getCode() == AppResultEnums.SHOPPING_CART_MOD_DISH_SUCCESS.getValue()) {
                    if (mActivity != null && btnAddCart != null) {
                        showAddAnimation(btnAddCart);
                        int oldShopNum = SPUtil.getShopCartNum();
                        // Editing keeps the stored count as it was, so a modify does not count the
                        // dish again.
                        int currentNum = oldShopNum;
                        SPUtil.setShopCartNum(mActivity, currentNum);
                        mActivity.hideRightFragmentSheet();
                    } else {
                        mActivity.hideRightFragmentSheet();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                    mActivity.hideRightFragmentSheet();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed call shows a timeout toast and leaves the sheet open, unlike a server
                // error code, which closes it.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showAddAnimation(TextView view) {
        int[] wantLocation = new int[2];
        view.getLocationInWindow(wantLocation);
        // The start point sits half the button height in from the right edge, at the vertical
        // middle. Example: a button at x 100 with width 200 and height 60 gives start x 270.
        wantLocation[0] = wantLocation[0] + view.getMeasuredWidth() - view.getMeasuredHeight() / 2;
        wantLocation[1] += view.getMeasuredHeight() / 2;
        ShopCartLocationBean shopCartLocationBean = SPUtil.getShopCartLocationBean(mActivity);
        // Without a stored cart position no animation is shown.
        if (shopCartLocationBean != null) {
            final GoodsView goodsView = new GoodsView(mActivity);
            goodsView.setCircleStartPoint(wantLocation[0], wantLocation[1]);
            // The end point is the horizontal center of the stored cart area, at its stored y
            // position.
            goodsView.setCircleEndPoint(shopCartLocationBean.getPositionX() + shopCartLocationBean.getWidth() / 2
                    , shopCartLocationBean.getPositionY());
            // Each run adds a new GoodsView to the decor view.
            mViewGroup.addView(goodsView);
            goodsView.startAnimation();
        }
    }

    private void showDialog() {
        // Texts come from LanguageUtils rather than getString.
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mContext);
        customTipsDialog.setSureText(LanguageUtils.getResStr(R.string.yes));
        customTipsDialog.setCancelText(LanguageUtils.getResStr(R.string.no));
        customTipsDialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

                // Confirming posts two EventBus events, codes 10001 and 11001, the first carrying
                // a MenuItem for the home tab with the open-table and tables routes, and then
                // closes the sheet.
                EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                mActivity.hideRightFragmentSheet();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }


}
