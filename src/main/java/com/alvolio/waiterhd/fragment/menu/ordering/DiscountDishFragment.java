/*
 * Lets a waiter discount one dish in the cart, either by a percentage off or by a fixed amount
 * off, and sends the choice to the server. The dish arrives through an event of type 11055 that
 * carries a Bundle. publisData then fills in the name, the quantity stepper and the computed
 * source price, and resets the mode to percentage. Each edit in the active input disables the
 * confirm button and schedules resetPrice 800 ms later. As a result, the preview price and the
 * rate and dsPrice fields change only after typing pauses. Confirm validates those fields, posts a
 * discountDish request and, on success, posts events 10010 and 10023.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path so the fragment can be opened through ARouter.
 */
@Route(path ="/discount/dish/fragment")
public class DiscountDishFragment extends BaseVcFragment {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @BindView(R.id.item_dish)
    TextView itemDish;
    @BindView(R.id.item_source_price)
    TextView itemSourcePrice;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_check_zhekou)
    CheckBox itemCheckZhekou;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.item_check_zhijian)
    CheckBox itemCheckZhijian;
    @BindView(R.id.et_discount)
    InputFromEndDecimalEditText etDiscount;
    @BindView(R.id.item_ele_btn)
    CustomShopButton itemEleBtn;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    private MainActivity mActivity;
    private DishBean mCurentDish=null;
    Unbinder unbinder;
    private float sourcePrice=0f;
    private int discountType =0;//折扣类型  0折扣 1直减
    /**
     * Fraction taken off, set by resetPrice. It is -1 when the rate input is empty, and
     * discountDish rejects that value in percentage mode.
     */
    float rate = -1;
    /**
     * Amount taken off, set by resetPrice. It is 0 when the amount input is empty, and
     * discountDish rejects that value in amount mode.
     */
    float dsPrice = 0;
    /**
     * Sent back with event 10010 after a successful discount.
     */
    private String curentTag = "";//菜品归属

    /**
     * Message 0 comes from the rate input and -1 from the amount input. Both end in resetPrice,
     * and the separate codes let each text watcher cancel only its own pending message.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    case 0:
                       resetPrice();
                    break;

            }
        }
    };
    @Override
    protected void initTitle() {
        mActivity = (MainActivity)getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // Back leaves the page by posting event 10023, the same event that is sent
                        // after a successful discount.
                        EventBus.getDefault().post(new BaseEventbusBean(10023, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.btn_discount_dish));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initListener();
    }
    //发布数据
    private  void publisData(){
        // Runs from onEvent. Without a dish, the form keeps its previous contents.
        if(null != mCurentDish){
            int least_number = mCurentDish.getLeast_number();
            itemDish.setText(StringUtils.getStringText(mCurentDish.getDish_name()));
            // The quantity can never exceed the number of this dish in the cart.
            itemEleBtn.setMaxCount(mCurentDish.getDish_num());
            sourcePrice = getSourcePrice(mCurentDish);
            // Strike-through is added to itemPrice's paint flags and applied to itemSourcePrice.
            // The crossed-out source price stays hidden until resetPrice finds a lower price.
            int flag=itemPrice.getPaintFlags();
            flag = flag | Paint.STRIKE_THRU_TEXT_FLAG;
            itemSourcePrice.setText(StringUtils.formatMoneyNoPre(sourcePrice));
            itemSourcePrice.setPaintFlags(flag);
            itemSourcePrice.setVisibility(View.GONE);
            // least_number sets both the starting count and the minimum only if it is positive and
            // not above the cart count. For example, a minimum of 2 with 5 in the cart starts at
            // 2, while a minimum of 6 with 5 in the cart falls back to 1.
            if(least_number > 0 && least_number <= mCurentDish.getDish_num()){
                itemEleBtn.setCount(least_number);
                itemEleBtn.setMinCount(least_number);
            }else{
                itemEleBtn.setCount(1);
                itemEleBtn.setMinCount(1);
            }
            itemEleBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemEleBtn.addSucess();
                }

                @Override
                public void onClickDel() {
                    // A tap on remove at a count of 1 does nothing.
                    if(itemEleBtn.getCount()==1){
                        return;
                    }
                    itemEleBtn.delSucess();
                }
            });
            // Every newly loaded dish starts in percentage mode with both inputs empty.
            setDisCountType(0);
        }
    }
    /**
     * discountType is stored first so the text watchers, which test it, treat the cleared text
     * according to the new mode. Only the matching input is enabled. Any value other than 0 or 1
     * stores the type and leaves the views unchanged.
     */
    private void setDisCountType(int dtype){
        discountType = dtype;
        if(discountType==0){
            itemCheckZhekou.setChecked(true);
            itemCheckZhijian.setChecked(false);
            etRate.setEnabled(true);
            etDiscount.setEnabled(false);
            etRate.setText("");
            etDiscount.setText("");
        }else if(discountType ==1){
            itemCheckZhekou.setChecked(false);
            itemCheckZhijian.setChecked(true);
            etRate.setEnabled(false);
            etDiscount.setEnabled(true);
            etRate.setText("");
            etDiscount.setText("");
        }
    }
    /**
     * The base price is the original price unless weight_spec is "2". In that case it is the
     * spec_price of the first entry in the spec_detail JSON array, or 0 if spec_detail is empty.
     * The additional price, plus the taste price when that is positive, goes to
     * getBoxAddtionalPrice, and any positive result is added. Example: original 20, additional 2
     * and taste 1 pass 3; a returned 1.5 gives 21.5.
     */
    private float getSourcePrice(DishBean mData){//计算原价
        float sourcePrice = 0;
        float dish_taste_price = mData.getAdditional_price();//附加菜口味价格
        float dish_wf_price = mData.getDish_taste_price();//口味价格
        if(dish_wf_price>0){
            dish_taste_price += dish_wf_price;
        }
        String weight_info = StringUtils.getStringText(mData.getWeight_spec());
        String spec_detail = StringUtils.getStringText(mData.getSpec_detail());
        if(weight_info.equals("1")){
            sourcePrice = mData.getOriginal_price();
        }else if(weight_info.equals("2") && StringUtils.isNotEmpty(spec_detail)){
            List<SpecailBean> data= JSON.parseArray(spec_detail,SpecailBean.class);
            if(data.size()>0){
                sourcePrice = data.get(0).getSpec_price();
            }
        }else{
            sourcePrice = mData.getOriginal_price();
        }
        // 打包费
        float addition_price = DishFormatUtils.getBoxAddtionalPrice(mData, dish_taste_price);

        if(addition_price>0){
            sourcePrice += addition_price;
        }
        return sourcePrice;
    }
    private void initQMUI() {
        // The header gets a square-cornered shadow at alpha 0.3, and the dish card gets rounded
        // corners with a fainter shadow at alpha 0.08.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation, 0.08f);
    }

    private void initListener() {
        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits to the active input count. Each keystroke cancels the pending
                // recalculation and disables confirm until that recalculation runs.
                if(discountType==0){
                    mHandler.removeMessages(0);
                    btnSure.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
              String rate = s.toString();
              if(discountType==0){//折扣

                  if(StringUtils.isNotEmpty(rate)){
                      float ratein = Float.valueOf(rate);
                      // A rate above 100 is replaced with "100" and the cursor is placed after its
                      // three characters. That setText re-enters this watcher, which schedules the
                      // recalculation itself, so the return avoids a duplicate message.
                      if(ratein>100){
                          etRate.setText("100");
                          etRate.setSelection(3);
                          return;
                      }
                   }
                  // With the 800 ms delay, typing "85" quickly leads to a single resetPrice after
                  // the last keystroke.
                  mHandler.sendEmptyMessageDelayed(0,800);
              }
            }
        });
        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(discountType==1){
                    mHandler.removeMessages(-1);
                    btnSure.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(discountType==1){
                    mHandler.sendEmptyMessageDelayed(-1,800);
                }
            }
        });
        // An amount larger than the source price is replaced by the formatted source price, so the
        // discount can never exceed the dish's price.
        etDiscount.setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener() {
            @Override
            public void afterTextChange(float sxf) {
                if(sxf>sourcePrice){
                    etDiscount.setText(StringUtils.formatMoneyNoPre(sourcePrice));
                }
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_discount_dish;
    }
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Event 11055 delivers the dish as a Bundle under K_CURENT_DISH and K_CURENT_TAG.
        // publisData then resets the form for that dish.
        if( 11055 == event.getType()){
            if(event.getObj()!=null && event.getObj()!="" ){
                Bundle bundle = (Bundle) event.getObj();
                if(null !=bundle){
                    mCurentDish = (DishBean)bundle.getSerializable("K_CURENT_DISH");
                    curentTag = bundle.getString("K_CURENT_TAG");
                }
                publisData();
            }
        }

    }
    private void resetPrice(){
       // This runs from a delayed handler message, so it returns quietly if the handler or an
       // input is already gone.
       if(null==mHandler || null == etRate || null==etDiscount)return;
        String rateinput = etRate.getText().toString().trim();
        String dsprice = etDiscount.getText().toString().trim();
        // Both values are rebuilt from the inputs on every run, so an emptied input leaves rate at
        // -1 or dsPrice at 0.
        rate = -1;
        dsPrice = 0;
        if(StringUtils.isNotEmpty(rateinput)){
            float ratein = Float.valueOf(rateinput);
            if(ratein>100){
                ratein=100;
            }
            // The input is a percentage taken off. For example, an input of 25 gives a rate of
            // 0.25, and a source price of 40 becomes 40 × 0.75 = 30.
            rate = StringUtils.formatMoneyFloat(ratein/100+"");
        }
        if(StringUtils.isNotEmpty(dsprice)){
            dsPrice =StringUtils.formatMoneyFloat(StringUtils.formatMoneyNoPre(dsprice));
        }

        float dis = sourcePrice;
        if(discountType==0){//折扣
            // With no rate entered (-1), the preview stays at the source price.
            if(rate >=0){
                dis = (float)dis*(1-rate);
            }
            dis = Float.valueOf(StringUtils.formatMoneyNoPre(dis));
        }else{//直减
            // The result is clamped at zero. With a source price of 20, an amount of 5 gives 15,
            // and an amount of 25 gives 0.
            if(sourcePrice-dsPrice<0){
                dis =0;
            }else{
                dis =  sourcePrice-dsPrice;
            }
            dis = Float.valueOf(StringUtils.formatMoneyNoPre(dis));
        }
        itemPrice.setText(StringUtils.formatMoneyNoPre(dis));
        // The crossed-out source price appears only when the final price is lower than the source
        // price.
        itemSourcePrice.setVisibility(dis<sourcePrice?View.VISIBLE:View.GONE);
        // This is the only place confirm is re-enabled, so the button cannot submit values from
        // before the last keystroke.
        btnSure.setEnabled(true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending recalculations are dropped so none of them runs after the view is destroyed.
        if(null != mHandler){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =super.onCreateView(inflater,container,savedInstanceState);
        // Views are bound to the root that the base class inflates, and unbinder keeps the
        // binding.
        unbinder = ButterKnife.bind(this, root);
        return  root;
    }//折扣菜品
    private  void  discountDish(){
        // Validation uses rate and dsPrice from the last resetPrice, not the live text. Amount
        // mode rejects 0 and any amount above the source price, naming the source price in the
        // message.
        if(discountType==0 && rate < 0){
            ToastUtils.showTipsWarning(getString(R.string.please_input_dish_discount));
            return;
        }
        if(discountType ==1 ){
            if(dsPrice == 0){
                ToastUtils.showTipsWarning(getString(R.string.please_input_dish_zhijian));
                return;
            }else if(dsPrice > sourcePrice){
                String msg = String.format(getString(R.string.please_sure_dish_zhijian) ,StringUtils.formatMoneyNoPre(sourcePrice));
                ToastUtils.showTipsWarning(msg);
                return;
            }
        }

        Map<String, Object> map = new HashMap<>();
        // The request carries the table, the stepper count, the dish's cart key, the mode, and
        // either the rate fraction or the amount off.
        map.put("table_id", SPUtil.getCurentTabble().getTable_id());
        map.put("dish_num", itemEleBtn.getCount());
        map.put("dish_id_str", mCurentDish.getCartKey());
        map.put("discount_type", discountType);//折扣类型 0折扣 1直减
        map.put("discount_set", discountType==0?rate:dsPrice);
        map.put("flag",  "set");

        // The queue number is added only when the current table is the virtual table.
        if (SPUtil.getCurentTabble().getTable_id() == SPUtil.getCurentXuNiTabble())
            map.put("queue_num", MainApplication.getQueue_num());//虚拟桌台
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "discountDish", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // A positive code means success. The code then posts 10010 with the dish tag,
                // followed by 10023, the same event the back button posts.
                if (obj.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.discount_dish_success));
                    EventBus.getDefault().post(new BaseEventbusBean(10010, curentTag));
                    EventBus.getDefault().post(new BaseEventbusBean(10023, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });

    }
    @OnClick({R.id.btn_sure, R.id.item_check_zhekou, R.id.item_check_zhijian, R.id.item_question_tips})
    public void onViewClicked(View view) {
        // Repeated taps on the same view are ignored.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Tapping a mode checkbox always goes through setDisCountType. That call also clears
            // both inputs, even when the tapped mode is already selected.
            case R.id.item_check_zhekou: //按折扣
                setDisCountType(0);
                break;
            case R.id.item_check_zhijian://按直减
                setDisCountType(1);
                break;
            case R.id.btn_sure:    //确认
                discountDish();
                break;
            //折扣提示
            case R.id.item_question_tips:
                mActivity.showTipsPopuWindow(getString(R.string.discount_rate_tips), view);
                break;
        }
    }


}
