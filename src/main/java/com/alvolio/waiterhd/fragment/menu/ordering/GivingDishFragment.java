/*
 * Shows a screen for giving away a dish in the cart: a quantity stepper, a single-choice tag list
 * and a confirm button that sends a giveDish request. initView fills the tags from the stored
 * dictionary. The dish itself arrives later through event 11003, whose Bundle sets mCurentDish and
 * curentTag, and publisData then sets the stepper range. On confirm, the stepper count and the
 * chosen tag go into a ParamRequest. A reply with code 1 posts 10010 with curentTag and then
 * 10023, the same event the back button posts, so event 11003 must arrive before confirm.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赠菜界面
 */
@Route(path = "/giving/dish/fragment")
public class GivingDishFragment extends BaseVcFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_dish)
    TextView itemDish;
    @BindView(R.id.item_ele_btn)
    CustomAmountView itemEleBtn;
    @BindView(R.id.itemLayout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.btn_giving_dish)
    QMUIRoundButton btnGivingDish;
    /**
     * Set in onCreateView and used in onDestroyView to release the view references.
     */
    Unbinder unbinder;

    private MainActivity mActivity;

    /**
     * Stays null until event 11003 delivers a dish; publisData and givingDish depend on it.
     */
    private DishBean mCurentDish = null;
    /**
     * A one-element array, so the anonymous adapter and click listener can both change the
     * selected tag index.
     */
    private int[] positionArray = null;

    private List<NoteItemBean> tags = null;
    /**
     * The tag received with the dish, passed back unchanged in event 10010 after a successful
     * give.
     */
    private String curentTag="";

    @Override
    protected int getLayout() {
        return R.layout.fragment_giving_dish;
    }

    @Override
    protected void initTitle() {
        // The context used to inflate the tag checkboxes and to show toasts.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving posts event 10023 instead of closing the fragment here; a successful
                // give posts the same event.
                EventBus.getDefault().post(new BaseEventbusBean(10023, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.btn_give_dish));
    }

    @Override
    protected void initView() {
        // Sets the base class flag regEvent; this screen gets its dish only through event 11003 in
        // onEvent.
        regEvent = true;
        initQMUI();
        initTagView();
    }

    private void publisData() {

        // Without a dish, nothing is shown or configured.
        if (mCurentDish != null) {

            int leastNum = mCurentDish.getLeast_number();

            itemDish.setText(StringUtils.getStringText(mCurentDish.getDish_name()));

            itemEleBtn.setMaxCount(mCurentDish.getDish_num());

            // A least_number within 1..dish_num becomes both the minimum and the start value. For
            // example, dish_num 5 and least 2 give min 2 and count 2, while least 0 or 7 falls
            // back to 1.
            if(leastNum > 0 && leastNum <= mCurentDish.getDish_num()){
                itemEleBtn.setMinCount(leastNum);
                itemEleBtn.setCount(leastNum);
            }else{
                itemEleBtn.setMinCount(1);
                itemEleBtn.setCount(1);
            }

            itemEleBtn.setOnAmountChangeListener(new CustomAmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {

                }

                @Override
                public void onClickAdd(View view, int y) {
                    itemEleBtn.addSucess();
                }

                @Override
                public void onClickDel(View view, int y) {
                    // A count of 1 is never decremented here; above 1, the removal is left to
                    // delSucess.
                    if(itemEleBtn.getCount() == 1){
                        return;
                    }
                    itemEleBtn.delSucess();
                }
            });
        }
    }

    private void initTagView() {
        /******************************* 标签列表 ************************************/
        tags = new ArrayList<>();

        // The tags come from the cached dictionary's givedish list; with no dictionary or no
        // givedish entry the list stays empty and the request sends "".
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getGivedish() != null) {
            tags.clear();
            List<NoteItemBean> list = dictBean.getGivedish().getList();

            tags.addAll(list);
        }

        //记录状态
        positionArray = new int[1];

        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean s) {
                CheckBox tvTag = (CheckBox) LayoutInflater.from(mActivity)
                        .inflate(R.layout.layout_item_flow, mTagFlowLayout, false);
                tvTag.setText(s.getContent());
                // Only the selected position is checked, which keeps the choice to a single tag.
                tvTag.setChecked(positionArray[0] == position);

                return tvTag;
            }
        };
        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击状态改变
                positionArray[0] = position;
                // A full redraw unchecks the tag selected before; returning true marks the click
                // as handled.
                tagAdapter.notifyDataChanged();
                return true;
            }
        };


        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(tagClickListener);
    }

    private void initQMUI() {
        // The arguments are radius, shadow elevation and shadow alpha: a flat header with a
        // stronger shadow, and a rounded card with a faint one.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);

    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        switch (event.getType()) {
            case 11003:
                if (event.getObj()!=null&&event.getObj()!="") {

                    Bundle bundle = (Bundle) event.getObj();
                    if (bundle!=null) {

                        // The dish is read as a Serializable under "K_CURENT_DISH" and the tag
                        // under "K_CURENT_TAG".
                        mCurentDish = (DishBean) bundle.getSerializable("K_CURENT_DISH");
                        curentTag = bundle.getString("K_CURENT_TAG");

                    }
                    publisData();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /**
         * 绑定Butternife
         */
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the bound fields, so no view code should run after this.
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_giving_dish})
    public void onViewClicked(View view) {

        // An extra repeat-tap guard from ClickUtil, on top of the binding's debouncing.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_giving_dish:
                givingDish();
                break;
        }
    }



    /**
     * This expects a dish from event 11003 and a current table, because both are read without
     * checks. The request sends the table id, the chosen count, the dish cart key, the selected
     * tag text ("" with no tags) and flag "set".
     */
    private void givingDish() {

        final ParamRequest request = new ParamRequest(SPUtil.getCurentTabble().getTable_id());
        request.setParam1(itemEleBtn.getCount());
        request.setStr_param(mCurentDish.getCartKey());
        // The index is always valid for a non-empty list, because it starts at 0 and only changes
        // to positions clicked in the same list.
        request.setStr_param1(tags.isEmpty() ? "" : tags.get(positionArray[0]).getContent());
        request.setFlag("set");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.giveDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // Only code 1 counts as success; any other code shows the server's message.
                if (response.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity,getString(R.string.give_dish_success));
                    // The tag goes back first in 10010, then 10023 leaves the screen.
                    EventBus.getDefault().post(new BaseEventbusBean(10010, curentTag));
                    EventBus.getDefault().post(new BaseEventbusBean(10023, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                // Every failure, network or otherwise, is logged and reported as a timeout.
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
