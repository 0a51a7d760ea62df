/*
 * Shows one dish's detail sheet where options are picked, remarks added and the dish put into the
 * current table's cart, or an existing cart entry changed. The dish and an optional cart key
 * arrive as arguments. With a key, the received bean is edited in place and the button modifies
 * that entry; without one, a deep copy is edited and the button adds a new entry. initView fills
 * the note tags from stored dictionary data, then initData writes prices, the sale time and
 * promotion text, and for weight spec "4" wires the required and optional sub-dish lists, whose
 * counters update the remaining-choices count. The add button stays disabled while choices remain
 * or the dish is outside its sale time; a tap sends the request, updates the stored cart count,
 * plays a fly-to-cart animation and calls hideRightFragmentSheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alvolio.waiterhd.adapter.ZixuanAdapter;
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
import com.alvolio.waiterhd.interfaces.OnZixunListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.BuyDishBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.net.response.GiveDishsBean;
import com.alvolio.waiterhd.net.response.OptionalDishBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListCopyUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomShopButton;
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
 * The route path lets ARouter look the fragment up; callers pass the dish under K_CURENT_DISH and
 * an optional cart key under K_CURENT_TYPE in the arguments.
 */
@Route(path = "/zixuan/fragment")
public class ZixuanFragment extends BaseVcFragment {

    /**
     * Set in initTitle by casting the host activity, so the fragment works only inside
     * MainActivity; it is used for inflating tags, the animation layer, toasts and hiding the
     * sheet.
     */
    private MainActivity mActivity;
    @BindView(R.id.zixuan_rv)
    RecyclerView zixuanRv;
    Unbinder unbinder;
    @BindView(R.id.zixuan_label)
    TextView zixuanLabel;
    @BindView(R.id.bixuan_rv)
    RecyclerView bixuanRv;
    @BindView(R.id.bixuan_label)
    TextView bixuanLabel;
    @BindView(R.id.dish_logo)
    RoundImageView dishLogo;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_member_price)
    TextView itemMemberPrice;
    @BindView(R.id.item_dish_tag)
    TextView itemDishTag;
    @BindView(R.id.item_tag_beyond_time)
    TextView itemTagBeyondTime;
    @BindView(R.id.item_pre_member_price)
    ImageView itemPreMemberPrice;
    @BindView(R.id.item_source_price)
    TextView itemSourcePrice;
    @BindView(R.id.item_special_price)
    TextView itemSpecialPrice;
    @BindView(R.id.item_special_type)
    TextView itemSpecialType;
    @BindView(R.id.item_special_layout)
    LinearLayout itemSpecialLayout;
    @BindView(R.id.buy_gift_descrip)
    TextView buyGiftDescrip;
    @BindView(R.id.item_descript_title)
    TextView itemDescriptTitle;
    @BindView(R.id.item_descript)
    TextView itemDescript;
    @BindView(R.id.item_descript_line)
    View itemDescriptLine;
    @BindView(R.id.item_unselect_num)
    TextView itemUnselectNum;
    @BindView(R.id.ll_sell_time)
    LinearLayout llSellTime;
    @BindView(R.id.item_sell_time)
    TextView itemSellTime;
    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;

    /**
     * The bean that every edit and the cart request work on. It is the argument bean itself when a
     * cart key is present and a deep copy otherwise, so counts chosen here change the caller's
     * object only when a cart entry is being edited.
     */
    private DishBean mCurentDish = null;
    /**
     * The bean as received from the arguments, kept only so mCurentDish can be made from it.
     */
    private DishBean sCurentDish = null;
    /**
     * The window's decor view, used as the parent for the fly-to-cart animation view so the
     * animation draws above the whole screen.
     */
    private ViewGroup mViewGroup;
    /**
     * Price fields copied from the dish in initData; priceAdd is added to the base price, the
     * member price and the type "2" special price when they are shown.
     */
    private float dishPrice = 0.00f;
    private float dishMemberPrice = 0.00f;
    private float price = 0.00f;
    private float memberPrice = 0.00f;
    private float priceAdd = 0.00f;
    private float dishNum = 1;
    /**
     * specialPrice and preSpecialPrice both start as the dish's salepmt_price; the first is shown
     * for sale type "2", the second for type "3".
     */
    private float specialPrice = 0.00f;
    private float preSpecialPrice = 0.00f;
    /**
     * Promotion fields copied from the dish. A salepmt_id of 0 means no promotion: setGiftStr then
     * returns at once and deltailSpe only logs.
     */
    private String salepmt_type = "";
    private int salepmt_id = 0;
    private String salepmt_bg_flag = "";


    @Override
    protected int getLayout() {
        return R.layout.fragment_zixuan;
    }

    /**
     * Caches the host activity; initView and the later methods dereference mActivity without a
     * null check, so this must have run before them.
     */
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

    }

    /**
     * Buy and gift quantities of a buy-gift promotion, copied from the dish in initData before
     * setGiftStr and deltailSpe read them.
     */
    private int giftNum;
    private int buyNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_add_mark)
    LinearLayout itemAddMark;
    @BindView(R.id.item_mark_detail)
    LinearLayout itemMarkDetail;
    @BindView(R.id.item_mark_content)
    LinearLayout itemMarkContent;


    /**
     * Runs the view setup in a fixed order. The decor view is cached for animations, the cart key
     * decides whether the button reads as modify or add, and then tags and dish data are filled.
     * initTagView and initData both read mCurentDish, which onCreateView sets from the arguments.
     */
    @Override
    protected void initView() {
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        if (StringUtils.isNotEmpty(cartKey)) {
            isFromShortCart = true;
        } else {
            isFromShortCart = false;
        }
        btnAddCart.setText(getString(isFromShortCart ? R.string.modifycart_text : R.string.incart_text));
        initTagView();
        initData();
    }

    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    /**
     * Note choices loaded from stored dictionary data; index i in this list matches index i in
     * positionArray.
     */
    private List<NoteItemBean> tags = null;
    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Fills the remark section. It loads the dictionary's note list, marks as chosen each tag
     * whose id appears in the dish's dish_chosen_notes, shows the remark editor at once if the
     * dish already has a remark or notes, and wires a tag flow layout whose clicks toggle the
     * marks. Example: tags with ids 5, 7 and 9 and one chosen note with id 7 give positionArray
     * {0, 1, 0}.
     */
    private void initTagView() {
        tags = new ArrayList<>();
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getDishRemark() != null) {
            tags.clear();
            tags.addAll(dictBean.getDishRemark().getList());
        }
        // The array is sized to the tag list, with at least one slot when there are no tags.
        if (tags.size() > 0) {
            positionArray = new int[tags.size()];
        } else {
            positionArray = new int[1];
        }

        for (int i = 0; i < tags.size(); i++) {
            positionArray[i] = 0;
        }
        String dish_remark = mCurentDish.getDish_remark();
        List<NoteItemBean> dish_chosen_notes = mCurentDish.getDish_chosen_notes();
        // An existing remark or note opens the editor directly; otherwise only the add-mark entry
        // shows, until it is tapped in onViewClicked.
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
        if (dish_chosen_notes != null && dish_chosen_notes.size() > 0) {
            // Matching is by note id, so a dictionary note counts as chosen whenever its id equals
            // the id of any chosen note.
            List<Integer> setPos = new ArrayList<>();
            for (NoteItemBean item : dish_chosen_notes) {
                setPos.add(item.getId());
            }
            for (int i = 0; i < tags.size(); i++) {
                if (setPos.contains(tags.get(i).getId())) {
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
        // Each tag is a freshly inflated CheckBox whose checked state mirrors positionArray, so
        // positionArray is the only place a choice is kept across redraws.
        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean s) {
                CheckBox checkBox = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_add_mark,
                        mTagFlowLayout, false);
                checkBox.setText(s.getContent());
                checkBox.setChecked(positionArray[position] == 1);
                return checkBox;
            }
        };
        TagFlowLayout.OnTagClickListener listener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips between 0 and 1 and asks the adapter to redraw so the CheckBox shows the
                // new value; returning true consumes the click.
                positionArray[position] = positionArray[position] == 1 ? 0 : 1;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(listener);
    }

    /**
     * Reads the arguments before the base class builds the view, then binds ButterKnife to that
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sCurentDish = (DishBean) bundle.getSerializable("K_CURENT_DISH");
            cartKey = bundle.getString("K_CURENT_TYPE");
            // With a cart key, the received bean is edited directly. Without one, a deep copy is
            // made, so count changes on a new dish leave the caller's bean as it was. If copying
            // throws, the trace is printed and mCurentDish stays null.
            if (StringUtils.isNotEmpty(cartKey)) {
                mCurentDish = sCurentDish;
            } else {
                try {
                    mCurentDish = ListCopyUtils.deepCopyBean(sCurentDish);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Copies price and promotion values from the dish into fields, then builds the views that
     * depend on them. setGiftStr runs after salepmt_id, buyNum and giftNum are set, and deltailSpe
     * runs last because it reads buyGiftDescripStr and the prices. setSellTime enables or disables
     * the add button before setUnselectNum runs, so for weight spec "4" the remaining-choices rule
     * has the last word.
     */
    private void initData() {
        if (mCurentDish != null) {
            ImageLoaderHelper.getInstance().loadDish(mContext, mCurentDish.getWeight_spec(), mCurentDish.getDish_image(), dishLogo);
            itemName.setText(mCurentDish.getDish_name());
            price = mCurentDish.getDish_price();
            dishPrice = mCurentDish.getDish_price();
            memberPrice = mCurentDish.getMember_price();
            dishMemberPrice = mCurentDish.getMember_price();
            specialPrice = mCurentDish.getSalepmt_price();
            preSpecialPrice = specialPrice;
            // The description's title, text and divider all hide together when dish_note is empty.
            itemDescriptTitle.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescriptLine.setVisibility(StringUtils.isNotEmpty(mCurentDish.getDish_note()) ? View.VISIBLE : View.GONE);
            itemDescript.setText(mCurentDish.getDish_note());
            salepmt_id = mCurentDish.getSalepmt_id();
            salepmt_type = mCurentDish.getSalepmt_type();
            buyNum = mCurentDish.getBuy_num();
            giftNum = mCurentDish.getGive_num();
            salepmt_bg_flag = mCurentDish.getSalepmt_bg_flag();
            setGiftStr(mCurentDish.getGive_dishs(), mCurentDish.getBuy_dishes());

            setSellTime(mCurentDish);

            String weightSpec = StringUtils.getStringText(mCurentDish.getWeight_spec());
            StringUtils.getStringText(mCurentDish.getSpec_detail());
            // Only a weight spec whose text equals "4" gets the required list in bixuan_rv and the
            // optional groups in zixuan_rv; other dishes show just price, sale time and promotion.
            if (weightSpec.equals("4")) {
                List<DishChildBean> dishChildList = new ArrayList<>();
                if (mCurentDish.getSuits_list() != null) {
                    dishChildList.addAll(mCurentDish.getSuits_list());
                }

                // Required sub-dishes come from suits_list and are listed through ItemDishAdapter;
                // an empty list hides their label.
                ItemDishAdapter itemDishAdapter = new ItemDishAdapter(mContext, dishChildList, false);
                bixuanRv.setLayoutManager(new LinearLayoutManager(mContext));
                bixuanRv.setAdapter(itemDishAdapter);

                if (dishChildList.isEmpty()) {
                    bixuanLabel.setVisibility(View.GONE);
                }

                //从购物车进入  修改最大可点数量
                if (StringUtils.isNotEmpty(cartKey) && mCurentDish.getOptional_list() != null) {
                    // Capping each child's max at its existing buy_number stops counts from rising
                    // past what the cart entry already holds, until onClickDel resets the caps.
                    for (OptionalDishBean optionalDishBean : mCurentDish.getOptional_list()) {
                        for (DishChildBean dishChildBean : optionalDishBean.getDishes()) {
                            dishChildBean.setMaxCount(dishChildBean.getBuy_number());
                        }
                    }
                }
                // The adapter and both click callbacks share this list. Its group and child beans
                // are the same objects as in mCurentDish's optional list, so the counts set here
                // are what addToCart later sends.
                List<OptionalDishBean> optionalList = new ArrayList<>();
                if (mCurentDish.getOptional_list() != null && mCurentDish.getOptional_list().size() > 0) {
                    optionalList.addAll(mCurentDish.getOptional_list());
                }
                ZixuanAdapter adapter = new ZixuanAdapter(mContext, optionalList);
                zixuanRv.setLayoutManager(new LinearLayoutManager(mContext));
                zixuanRv.setAdapter(adapter);
                adapter.setOnZixunListener(new OnZixunListener() {

                    @Override
                    public void onClickAdd(int groupPos, int childPos, CustomShopButton ctb) {
                        OptionalDishBean optionalDishBean = optionalList.get(groupPos);
                        DishChildBean dishChildBean = optionalDishBean.getDishes().get(childPos);
                        //设置当前是否已经购买/是否还能再购买
                        if (dishChildBean.getBuy_number() == 0) {//还没有被点
                            ctb.addSucess(dishChildBean.getLeast_number());
                            dishChildBean.setBuy_number(dishChildBean.getLeast_number());
                        } else {
                            ctb.addSucess();
                            dishChildBean.setBuy_number(dishChildBean.getBuy_number() + 1);
                        }

                        //设置是否可以重复选择
                        if (optionalDishBean.getRe_select().equals("1")) {//可以重复选择
                            dishChildBean.setMaxCount(100);
                        } else {
                            dishChildBean.setMaxCount(dishChildBean.getBuy_number());
                        }
                        //看是否需要重置可选数量
                        int childMaxCount = optionalDishBean.getMax_count();
                        for (DishChildBean dishChildBeans : optionalDishBean.getDishes()) {
                            if (optionalDishBean.getRe_select().equals("1")) {//可以重复选择
                                if (dishChildBeans.getBuy_number() > 0) {
                                    // With repeats, a child at least_number uses one choice and
                                    // each unit above it uses one more; for example least 2 and
                                    // bought 4 use 4 - 2 + 1 = 3.
                                    childMaxCount = childMaxCount - (dishChildBeans.getBuy_number() - dishChildBeans.getLeast_number() + 1);
                                }
                            } else {
                                if (dishChildBeans.getBuy_number() > 0) {
                                    childMaxCount = childMaxCount - 1;
                                }
                            }
                        }
                        if (childMaxCount < 1) {
                            //重设最大可点数量
                            for (DishChildBean dishChildBeans : optionalDishBean.getDishes()) {
                                dishChildBeans.setMaxCount(dishChildBeans.getBuy_number());
                            }
                        }

                        // Redraws all rows so the new caps apply, then refreshes the
                        // remaining-choices text and the button state.
                        adapter.notifyDataSetChanged();
                        setUnselectNum();
                    }

                    @Override
                    public void onClickDel(int groupPos, int childPos, CustomShopButton ctb) {
                        OptionalDishBean optionalDishBean = optionalList.get(groupPos);
                        DishChildBean dishChildBean = optionalDishBean.getDishes().get(childPos);
                        //设置当前是否已经购买/是否还能再购买
                        if (dishChildBean.getBuy_number() == dishChildBean.getLeast_number()) {
                            ctb.delSucess(dishChildBean.getLeast_number());
                            dishChildBean.setBuy_number(0);
                        } else {
                            ctb.delSucess();
                            dishChildBean.setBuy_number(dishChildBean.getBuy_number() - 1);
                        }

                        //设置是否可以重复选择
                        for (DishChildBean dishChildBeans : optionalDishBean.getDishes()) {
                            if (optionalDishBean.getRe_select().equals("1")) {//可以重复选择
                                dishChildBeans.setMaxCount(100);
                            } else {
                                dishChildBeans.setMaxCount(dishChildBeans.getLeast_number());
                            }
                        }

                        adapter.notifyDataSetChanged();
                        setUnselectNum();
                    }
                });

                // Hides the optional label when there are no groups; setUnselectNum then sets the
                // first remaining count and the button state.
                if (optionalList.isEmpty()) {
                    zixuanLabel.setVisibility(View.GONE);
                }
                setUnselectNum();
            }
            // The source price shows the base price and the main price shows base plus priceAdd.
            // The member price is written only when it is zero or more, so a negative member price
            // leaves that view as the layout set it.
            itemSourcePrice.setText(StringUtils.formatMoneyNoPreWithRegx(price));
            itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(price + priceAdd));
            if (memberPrice >= 0) {
                itemMemberPrice.setText(StringUtils.formatMemberPriceNoPreWithRegx(memberPrice + priceAdd));
            }
            deltailSpe();
        }

    }

    /**
     * Cart entry key passed as K_CURENT_TYPE; when it is not empty, the request modifies that
     * entry instead of adding the dish by id.
     */
    private String cartKey;//再次编辑的key
    /**
     * Set in initView from whether cartKey is non-empty; deltailSpe uses it to decide the
     * strike-through on the source price.
     */
    private boolean isFromShortCart = false;

    /**
     * Built by setSellTime only when dates, times and weekdays are all present; null hides the
     * sale time row.
     */
    private SelectTimeBean mSelectTimeBean = null;

    /**
     * Parses the dish's sale window from three strings: sell_date as "start/end" dates, sell_time
     * as "start-end" and sell_week as a JSON array of day numbers. Anything malformed leaves its
     * parts empty and hides the row. It also shows the beyond-time tag and disables the add button
     * when the dish reports isBeYongTime.
     */
    private void setSellTime(DishBean mCurentDish) {
        String sell_date = mCurentDish.getSell_date();
        String sell_week = mCurentDish.getSell_week();
        String sell_time = mCurentDish.getSell_time();
        String startDate = "";
        String startDateStr = "";
        String endDate = "";
        String endDateStr = "";
        String startTime = "";
        String endTime = "";
        boolean[] sellWeek = new boolean[]{false, false, false, false, false, false, false};
        if (StringUtils.isNotEmpty(sell_date) && sell_date.contains("/")) {
            String[] split = sell_date.split("/");
            if (split.length == 2) {
                startDate = split[0];
                // Each date is parsed with DATE_FORMAT and rendered again in the short English
                // display format; a split that does not give exactly two parts leaves both dates
                // empty.
                startDateStr = TimeUtils.date2String(TimeUtils.string2Date(startDate, TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
                endDate = split[1];
                endDateStr = TimeUtils.date2String(TimeUtils.string2Date(endDate, TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
            }
        }
        if (StringUtils.isNotEmpty(sell_time) && sell_time.contains("-")) {
            String[] split = sell_time.split("-");
            if (split.length == 2) {
                startTime = split[0];
                endTime = split[1];
            }
        }
        if (StringUtils.isNotEmpty(sell_week) && sell_week.startsWith("[")) {
            List<String> sellWeekList = JSON.parseArray(sell_week, String.class);
            if (sellWeekList.size() > 0) {
                for (String week : sellWeekList) {
                    // A day number n above 0 marks index n - 1, and 0 or below marks index 6, the
                    // last slot. Example: ["1","0"] marks indices 0 and 6.
                    if (Integer.valueOf(week) > 0) {
                        sellWeek[Integer.valueOf(week) - 1] = true;
                    } else {
                        sellWeek[6] = true;
                    }
                }
            }
        }
        // All five parts must be present; a single missing value hides the whole row.
        if (StringUtils.isNotEmpty(startDateStr) &&
                StringUtils.isNotEmpty(endDateStr) &&
                StringUtils.isNotEmpty(startTime) &&
                StringUtils.isNotEmpty(endTime) &&
                StringUtils.isNotEmpty(sell_week) && sell_week.startsWith("[")) {
            mSelectTimeBean = new SelectTimeBean(startDateStr, endDateStr, startTime, endTime, sellWeek);
        } else {
            mSelectTimeBean = null;
        }

        if (mSelectTimeBean != null) {
            String[] weekNames = new String[]{getString(R.string.week1),
                    getString(R.string.week2), getString(R.string.week3), getString(R.string.week4)
                    , getString(R.string.week5), getString(R.string.week6), getString(R.string.week7)};
            llSellTime.setVisibility(View.VISIBLE);
            String timeDetail = String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr());
            String timeBetween = String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr());
            String weekStr = "";
            // Joins the chosen day names with "、" in array order, then drops the trailing
            // separator; indices 0 and 6 give the first and seventh names with one separator
            // between them.
            for (int i = 0; i < sellWeek.length; i++) {
                if (sellWeek[i]) {
                    weekStr += weekNames[i] + "、";
                }
            }
            if (weekStr.endsWith("、")) {
                weekStr = weekStr.substring(0, weekStr.lastIndexOf("、"));
            }
            if (itemSellTime != null) {
                // The text reads as the date range, the weekdays and the time range, separated by
                // " , ".
                itemSellTime.setText(String.format("%s , %s , %s", timeDetail, weekStr, timeBetween));
            }
        } else {
            llSellTime.setVisibility(View.GONE);
        }

        // Beyond the sale time the button is disabled; otherwise it is enabled here, and
        // setUnselectNum may disable it again afterwards.
        if (mCurentDish != null && mCurentDish.isBeYongTime()) {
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
     * Sums max_count over all optional groups of mCurentDish and subtracts the choices used: each
     * bought child counts once without repeats, and buy_number - least_number + 1 with repeats.
     * The shown number is floored at 0. The button is enabled only when nothing remains to choose
     * and the dish is within its sale time. Example: groups with max 2 and 1 and one child bought
     * in the first leave 3 - 1 = 2, so the button stays disabled.
     */
    private void setUnselectNum() {
        int childMaxCount = 0;
        if (mCurentDish.getOptional_list() != null) {
            for (OptionalDishBean optionalDishBean : mCurentDish.getOptional_list()) {
                childMaxCount = childMaxCount + optionalDishBean.getMax_count();
                for (DishChildBean dishChildBean : optionalDishBean.getDishes()) {
                    if (optionalDishBean.getRe_select().equals("1")) {//可以重复选择
                        if (dishChildBean.getBuy_number() > 0) {
                            childMaxCount = childMaxCount - (dishChildBean.getBuy_number() - dishChildBean.getLeast_number() + 1);
                        }
                    } else {
                        if (dishChildBean.getBuy_number() > 0) {
                            childMaxCount = childMaxCount - 1;
                        }
                    }
                }
            }
        }
        itemUnselectNum.setText(String.format(mContext.getString(R.string.unselect_num), childMaxCount < 0 ? 0 : childMaxCount));
        if (childMaxCount < 1) {
            if (mCurentDish != null && mCurentDish.isBeYongTime()) {
                btnAddCart.setEnabled(false);
            } else {
                btnAddCart.setEnabled(true);
            }

        } else {
            btnAddCart.setEnabled(false);
        }
    }

    /**
     * Shows the promotion row from the salepmt fields. Type "2" shows specialPrice plus priceAdd,
     * type "3" shows preSpecialPrice, and type "4" shows the buy-gift title and description only
     * when salepmt_bg_flag is "0"; any other type hides the row. The source price is struck
     * through only when a cart entry whose promotion_range is 1 is being edited.
     */
    private void deltailSpe() {
        buyGiftDescrip.setVisibility(View.GONE);
        if (salepmt_id != 0 && salepmt_type != null) {
            int stype = -1;
            String spelTitle = getString(R.string.special_offer);
            // Starts from the current flags with strike-through cleared, so an earlier strike is
            // removed unless a case sets it again.
            int paintFlags = itemSourcePrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG);
            int visibility = View.GONE;
            String price = "";
            // Maps the text type to a small code for the second switch: "2" to 0, "3" to 1 and "4"
            // to 2; anything else stays -1 and falls to the default case.
            switch (salepmt_type) {
                case "2":
                    stype = 0;
                    break;
                case "3":
                    stype = 1;
                    break;
                case "4":
                    stype = 2;
                    break;
            }
            switch (stype) {
                case 0:
                    if (isFromShortCart && mCurentDish.getPromotion_range() == 1) {
                        paintFlags = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    visibility = View.VISIBLE;
                    spelTitle = getString(R.string.special_offer);
                    price = StringUtils.formatMoneyNoPreWithRegx(specialPrice + priceAdd);
                    break;
                case 1:
                    if (isFromShortCart && mCurentDish.getPromotion_range() == 1) {
                        paintFlags = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    visibility = View.VISIBLE;
                    spelTitle = getString(R.string.special_discount);
                    price = StringUtils.formatMoneyNoPreWithRegx(preSpecialPrice);
                    break;
                case 2://单品买赠
                    if (isFromShortCart && mCurentDish.getPromotion_range() == 1) {
                        paintFlags = itemSourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    }
                    if (salepmt_bg_flag.equals("0")) {
                        visibility = View.VISIBLE;
                        // The English string gets buy plus gift and then buy, while other locales
                        // get buy and then gift; with buy 2 and gift 1 the arguments are 3, 2 in
                        // English and 2, 1 otherwise.
                        if (SPUtil.getLocaleStr().equals("en")) {
                            spelTitle = String.format(getString(R.string.special_gift_one), buyNum + giftNum, buyNum);
                        } else {
                            spelTitle = String.format(getString(R.string.special_gift_one), buyNum, giftNum);
                        }
                        // buyGiftDescripStr must already have been built by setGiftStr; price
                        // stays empty in this case, so the special price text is cleared.
                        buyGiftDescrip.setText(buyGiftDescripStr);
                        buyGiftDescrip.setVisibility(View.VISIBLE);
                    } else {
                        visibility = View.GONE;
                    }

                    break;
                default:
                    visibility = View.GONE;
                    break;
            }
            // All four views are written once after the switch, with the starting values for
            // anything a case left unchanged.
            itemSpecialLayout.setVisibility(visibility);
            itemSpecialType.setText(spelTitle);
            itemSpecialPrice.setText(price);
            itemSourcePrice.setPaintFlags(paintFlags);
        } else {
            L.d("特价 salepmt_type null");
        }
    }

    /**
     * Buy-gift sentence built by setGiftStr and shown by deltailSpe; it stays empty when there is
     * no promotion or no gift list.
     */
    private String buyGiftDescripStr = "";

    /**
     * Builds buyGiftDescripStr from the gift dishes and the buy dishes JSON. Names are joined with
     * "/", each followed by "-unit" when a spec unit is present; gifts Cola and Fries with unit L
     * give "Cola/Fries-L". When the buy list is empty or absent, the dish's own name is used
     * instead. Nothing is built unless give_dishes is non-null.
     */
    private void setGiftStr(List<GiveDishsBean> give_dishes, String buy_dishesJson) {
        if (salepmt_id == 0) return;
        StringBuffer buyStrs = new StringBuffer("");
        StringBuffer giftStrs = new StringBuffer("");
        if (give_dishes != null) {
            for (GiveDishsBean giveDishsBean : give_dishes) {
                if (!giftStrs.toString().isEmpty()) {
                    giftStrs.append("/");
                }
                giftStrs.append(giveDishsBean.getDish_name());
                if (giveDishsBean.getSpec_unit() != null && !giveDishsBean.getSpec_unit().isEmpty()) {
                    giftStrs.append("-");
                    giftStrs.append(giveDishsBean.getSpec_unit());
                }
            }
            if (buy_dishesJson != null && !buy_dishesJson.isEmpty()) {
                // buy_dishes arrives as a JSON string and is parsed here with fastjson into
                // BuyDishBean items.
                List<BuyDishBean> buyDishes = JSON.parseArray(buy_dishesJson, BuyDishBean.class);
                if (buyDishes != null) {
                    for (BuyDishBean buyDishBean : buyDishes) {
                        if (!buyStrs.toString().isEmpty()) {
                            buyStrs.append("/");
                        }
                        buyStrs.append(buyDishBean.getDish_name());
                        if (buyDishBean.getSpec_unit() != null && !buyDishBean.getSpec_unit().isEmpty()) {
                            buyStrs.append("-");
                            buyStrs.append(buyDishBean.getSpec_unit());
                        }
                    }
                }
            }
            // English uses an inline format with buy count, buy names, gift count and gift names;
            // other locales use the buy_gift_descrip resource with the buy names first, then buy
            // count, gift names and gift count.
            if (SPUtil.getLocaleStr().equals("en")) {
                buyGiftDescripStr = String.format("Buy %d %s，get %d %s free"
                        , buyNum
                        , (buyStrs.toString().isEmpty() ? mCurentDish.getDish_name() : buyStrs.toString())
                        , giftNum
                        , giftStrs);
            } else {
                buyGiftDescripStr = String.format(getResources().getString(R.string.buy_gift_descrip)
                        , (buyStrs.toString().isEmpty() ? mCurentDish.getDish_name() : buyStrs.toString())
                        , buyNum
                        , giftStrs
                        , giftNum
                );
            }
        }
    }

    /**
     * One slot per tag in tags, where 1 means chosen and 0 not; read when the cart request is
     * built.
     */
    private int[] positionArray = null;


    @OnClick({R.id.btn_add_cart, R.id.item_add_mark})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.item_add_mark://添加标签
                itemAddMark.setVisibility(View.GONE);
                itemMarkDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add_cart:
                if (SPUtil.getCurentTabble() == null) {
                    showDialog();
                } else {
                    int[] nums = new int[2];
                    btnAddCart.getLocationInWindow(nums);
                    // nums ends up at the button's centre in window coordinates.
                    nums[0] = nums[0] + btnAddCart.getMeasuredWidth() / 2;
                    nums[1] = nums[1] + btnAddCart.getMeasuredHeight() / 2;
                    CartInfoRequest.MapBean mapBean = new CartInfoRequest.MapBean();
                    // The optional groups are sent as they stand, carrying the buy_number values
                    // set by the add and remove callbacks.
                    mapBean.setOptional_detail(mCurentDish.getOptional_list());
                    String content = etContent.getText().toString().trim();
                    List<NoteItemBean> chosenNotes = new ArrayList<>();
                    if (tags != null && tags.size() > 0 && positionArray != null) {
                        for (int i = 0; i < tags.size(); i++) {
                            if (positionArray[i] == 1) {
                                chosenNotes.add(tags.get(i));
                            }
                        }
                    }
                    // Remark fields are set only when there is text or a chosen note, and an empty
                    // note list is sent as null.
                    if (StringUtils.isNotEmpty(content) || chosenNotes.size() > 0) {
                        mapBean.setDish_remark(content);
                        mapBean.setDish_chosen_notes(chosenNotes.isEmpty() ? null : chosenNotes);
                    }
                    addToCart(nums, mCurentDish, mapBean);
                }
                break;
        }
    }

    /**
     * Sends the dish to the current table's cart. When a cart key is present, modifyDishCartInfo
     * is called with the key as str_param; otherwise addDishCartInfo is called with the dish id.
     * The response code decides what follows: an add success plays the animation and raises the
     * stored cart count, a modify success plays it and saves the stored count again unchanged, and
     * any other code shows the message. Each of these calls hideRightFragmentSheet, while a
     * network error only shows a timeout toast and leaves the sheet open.
     */
    private void addToCart(int[] nums, DishBean mCurentDish, CartInfoRequest.MapBean mapBean) {
        // The count sent is the dish's least_number. The same value is added to the stored cart
        // count when a new dish is added.
        int dishCount = mCurentDish.getLeast_number();
        CartInfoRequest request = new CartInfoRequest();
        request.setParam(SPUtil.getCurentTabble().getTable_id());
        if (StringUtils.isNotEmpty(cartKey)) {
            request.setStr_param(cartKey);
        } else {
            request.setStr_param("" + mCurentDish.getDish_id());
        }
        request.setParam2(dishCount);
        if (mapBean != null) {
            request.setMap(mapBean);
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                if (StringUtils.isNotEmpty(cartKey)) {
                    return service.modifyDishCartInfo(request);
                } else {
                    return service.addDishCartInfo(request);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                    if (mActivity != null && btnAddCart != null) {
                        showAddAnimation(btnAddCart);
                        int addCount = SPUtil.getShopCartNum() + dishCount;
                        SPUtil.setShopCartNum(mActivity, addCount);
                        mActivity.hideRightFragmentSheet();
                    } else {
                        mActivity.hideRightFragmentSheet();
                    }
                } else if (baseObj.getCode() == AppResultEnums.SHOPPING_CART_MOD_DISH_SUCCESS.getValue()) {
                    if (mActivity != null && btnAddCart != null) {
                        showAddAnimation(btnAddCart);
                        int addCount = SPUtil.getShopCartNum();
                        SPUtil.setShopCartNum(mActivity, addCount);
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
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

        });
    }

    /**
     * Starts a GoodsView on the decor view at the button's right end, inset by half its height, at
     * its vertical centre, and ends it at the horizontal centre of the stored cart location's top
     * edge. Example: a button at x 100 with width 200 and height 40 starts at x 100 + 200 - 20 =
     * 280. Without a stored cart location, no animation is shown.
     */
    private void showAddAnimation(TextView imageView) {
        int[] nums = new int[2];
        imageView.getLocationInWindow(nums);
        nums[0] = nums[0] + imageView.getMeasuredWidth() - imageView.getMeasuredHeight() / 2;
        nums[1] = nums[1] + imageView.getMeasuredHeight() / 2;
        ShopCartLocationBean shopCartLocationBean = SPUtil.getShopCartLocationBean(mActivity);
        if (shopCartLocationBean != null) {
            GoodsView goodsView = new GoodsView(mActivity);
            goodsView.setCircleStartPoint(nums[0], nums[1]);//设置半径动画的起点
            int[] endLocation = new int[2];
            endLocation[0] = shopCartLocationBean.getPositionX() + shopCartLocationBean.getWidth() / 2;
            endLocation[1] = shopCartLocationBean.getPositionY();
            goodsView.setCircleEndPoint(endLocation[0], endLocation[1]);
            mViewGroup.addView(goodsView);//GoodsView 添加在 ViewGroup中 这样 ImageView就在上面
            goodsView.startAnimation();
        }


    }

    /**
     * Asks whether to pick a table. Confirming posts two EventBus events, the first carrying a
     * MenuItem with the table routes, and then hides the sheet; cancelling does nothing further
     * here.
     */
    private void showDialog() {

        CustomTipsDialog mCustomTipsDialog = new CustomTipsDialog(mContext);
        mCustomTipsDialog.setSureText(LanguageUtils.getResStr(R.string.yes));
        mCustomTipsDialog.setCancelText(LanguageUtils.getResStr(R.string.no));
        mCustomTipsDialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        mCustomTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                //选择牌桌
                EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                mActivity.hideRightFragmentSheet();
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomTipsDialog.show();
    }
}
