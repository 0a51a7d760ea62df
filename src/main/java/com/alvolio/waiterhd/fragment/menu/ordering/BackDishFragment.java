/*
 * Runs the return-dish screen: a table's ordered dish arrives through event 11004, the screen
 * shows its name and a bounded quantity stepper, offers the stored return reasons as single-choice
 * tags, and on button press sends the return request. Views are bound in onCreateView and released
 * in onDestroyView, while mCurentDish, curentTag, tags and positionArray are shared between the
 * event handler, the tag views and the request. A successful reply with code 1 posts event 10009
 * carrying the updated dish, the server response and the tag, then posts 10023, the same event the
 * back button posts.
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
import com.alvolio.waiterhd.net.response.BackDishResponse;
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
 * 退菜
 */

@Route(path = "/back/dish/fragment")
public class BackDishFragment extends BaseVcFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    Unbinder unbinder;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_dish)
    TextView itemDish;
    @BindView(R.id.item_ele_btn)
    CustomAmountView itemEleBtn;

    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;


    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    @BindView(R.id.btn_back_dish)
    QMUIRoundButton btnBackDish;

    private MainActivity mActivity;


    /**
     * Stays null until event 11004 delivers a dish, and backDish reads it without a check, so the
     * button expects that event to have come first.
     */
    private DishBean mCurentDish = null;
    /**
     * One-element array so the anonymous adapter and click listener can change the selected index,
     * because captured locals must be effectively final; it starts at 0, so the first reason is
     * preselected.
     */
    private int[] positionArray = null;

    private List<NoteItemBean> tags = null;

    private String curentTag = "";
    @Override
    protected String getCurentPageName() {
        // Returns no page name.
        return null;
    }


    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event 10023 with an empty payload, the same event backDish posts after a
                // successful return.
                EventBus.getDefault().post(new BaseEventbusBean(10023, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.btn_back_dish));
    }

    @Override
    protected void initView() {

        // regEvent is inherited from BaseVcFragment and is set before the views are built.
        regEvent = true;
        initQMUI();
        initTagView();
    }


    /**
     * 给头部数据填充
     */
    private void publisData() {

        // Nothing is shown until a dish is set, so an event with an empty bundle leaves the header
        // blank.
        if (mCurentDish != null) {
            int least_number = mCurentDish.getLeast_number();
            itemDish.setText(StringUtils.getStringText(mCurentDish.getDish_name()));
            itemEleBtn.setMaxCount(mCurentDish.getDish_num());

            // A least_number between 1 and the ordered quantity becomes both the lower limit and
            // the starting count; any other value falls back to 1. For example, with dish_num 5
            // and least_number 3 the stepper runs 3 to 5 and starts at 3, while least_number 0 or
            // 7 gives 1 to 5 starting at 1.
            if(least_number>0&&least_number<=mCurentDish.getDish_num()){
                itemEleBtn.setMinCount(least_number);
                itemEleBtn.setCount(least_number);
            }else{
                itemEleBtn.setMinCount(1);
                itemEleBtn.setCount(1);
            }
            itemEleBtn.setOnAmountChangeListener(new CustomAmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                }

                @Override
                public void onClickDel(View view, int amount) {
                    // The decrement is refused only when the count is already 1; every other
                    // decrement goes through delSucess.
                    if (itemEleBtn.getCount() == 1)
                        return;
                    itemEleBtn.delSucess();
                }

                @Override
                public void onClickAdd(View view, int amount) {
                    itemEleBtn.addSucess();
                }
            });

        }
    }

    private void initTagView() {
        // Falls back to an empty list when no dictionary or returndish entry is stored, and
        // backDish then sends an empty reason.
        tags = new ArrayList<>();
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getReturndish() != null) {
            tags.clear();
            tags.addAll(dictBean.getReturndish().getList());
        }
        positionArray = new int[1];

        final TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int i, NoteItemBean item) {
                CheckBox tagCheck = (CheckBox) LayoutInflater.from(mActivity)
                        .inflate(R.layout.layout_item_flow, mTagFlowLayout, false);

                tagCheck.setText(item.getContent());

                // A tag is checked only when its index equals the stored selection, so redrawing
                // after a click leaves exactly one reason checked.
                boolean isCurent = positionArray[0] == i;
                tagCheck.setChecked(isCurent);
                return tagCheck;
            }
        };
        final TagFlowLayout.OnTagClickListener listener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the tapped index and redraws every tag, which clears the previous check.
                // Returning true marks the click as handled.
                positionArray[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };

        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(listener);

    }


    private void initQMUI() {
        // The header gets zero corner radius and a stronger shadow (0.30) than the dish card
        // (0.08).
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.30f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);

        switch (event.getType()) {
            case 11004:
                // Only a non-null, non-empty payload is treated as the Bundle carrying the dish
                // under K_CURENT_DISH and its tag under K_CURENT_TAG.
                if (event.getObj() != null && event.getObj() != "") {
                    Bundle bundle = (Bundle) event.getObj();
                    if (bundle != null) {
                        mCurentDish = (DishBean) bundle.getSerializable("K_CURENT_DISH");
                        curentTag  = bundle.getString("K_CURENT_TAG");
                    }
                    publisData();
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view the base class inflates from getLayout.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use matters because unbinding a second time throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick(R.id.btn_back_dish)
    public void onViewClicked(View view) {

        // Taps that ClickUtil reports as double clicks are dropped, so a quick second tap does not
        // send a second return request.
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;

        switch (view.getId()) {
            case R.id.btn_back_dish:
                backDish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_back_dish;
    }

    private void backDish() {
        // Uses the content of the selected reason tag, or an empty string when there are no
        // reasons.
        String reason = tags.isEmpty() ? "" : tags.get(positionArray[0]).getContent();
        // The request carries the current table id, the stepper count, the dish's cart key and the
        // reason.
        ParamRequest request = new ParamRequest(SPUtil.getCurentTabble().getTable_id());
        request.setParam1(itemEleBtn.getCount());
        request.setStr_param(mCurentDish.getCartKey());
        request.setStr_param1(reason);
        // The dish is updated to the returned quantity and reason before the call, so the bundle
        // posted on success carries these values.
        mCurentDish.setDish_num(itemEleBtn.getCount());
        mCurentDish.setDish_reason(reason);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<BackDishResponse>() {
            @Override
            public Observable<BaseObj<BackDishResponse>> selectM(ApiService apiService) {
                return apiService.returnDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<BackDishResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<BackDishResponse> response) {
                L.d("成功返回数据" + response.getData());
                // Only code 1 counts as success; any other code shows the server's message and
                // leaves the screen open.
                if (response.getCode() == 1) {
                    BackDishResponse responseBean = response.getData();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("K_CURENT_DISH", mCurentDish);
                    bundle.putSerializable("backDishResponse", responseBean);
                    bundle.putString("K_CURENT_TAG", curentTag);

                    //退菜完成修改，当前菜品的状态
                    EventBus.getDefault().post(new BaseEventbusBean(10009, bundle));
                    //关闭当前界面
                    EventBus.getDefault().post(new BaseEventbusBean(10023, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                // Any transport error shows the timeout toast; the dish has already been changed
                // locally.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
