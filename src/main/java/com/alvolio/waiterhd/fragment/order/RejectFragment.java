/*
 * Shows a screen for rejecting one incoming order message. The message arrives in an event of type
 * 11072. Its pay price and shown order id fill two text views, and the reject reasons from the
 * cached dictionary are offered as single-choice tags. Pressing save sends a receiptOrder request
 * with course_input "1" and the chosen reason. When the server code is positive, a second deal
 * request is sent with the message's time key; when that succeeds, events are posted that lead to
 * the order detail page for the order. The tag adapter and reject share clickPos as the selection,
 * and the adapter holds mList by reference, so mList is refilled in place.
 */
package com.alvolio.waiterhd.fragment.order;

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
import com.alvolio.waiterhd.base.bean.MessageBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView.
 */
@Route(path = "/reject/fragment")
public class RejectFragment extends BaseVcFragment {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_text1)
    TextView itemText1;
    @BindView(R.id.item_text2)
    TextView itemText2;
    @BindView(R.id.flow_reject)
    TagFlowLayout flowReject;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.save)
    QMUIRoundButton save;
    Unbinder unbinder;

    private MainActivity mActivity = null;

    /**
     * Handed to the tag adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<NoteItemBean> mList = new ArrayList<>();
    private TagAdapter<NoteItemBean> mAdapter;
    /**
     * Index into mList of the checked reason; read by the adapter to draw check marks and by
     * reject to pick the reason that is sent.
     */
    private int clickPos = 0;
    /**
     * Stays null until an event of type 11072 arrives; initData and reject both return early while
     * it is null.
     */
    private MessageBean messageBean;

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        if (11072 == eventbusBean.getType()) {
            // Stored even when null, in which case initData returns without touching the views.
            messageBean = (MessageBean) eventbusBean.getObj();
            initData();
        }
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
        mTopBar.setTitle(getString(R.string.reject_order));
    }

    @Override
    protected void initView() {
        // initUI runs before initData so that mAdapter already exists when initData notifies it.
        regEvent = true;
        initUI();
        // If no message has arrived yet, this returns early and the views are filled later, when
        // the 11072 event calls initData.
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_reject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view from the base class; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        // A tap that ClickUtil reports as a double click is dropped, so one press sends one reject
        // request.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        reject();
    }

    private void doBack() {
        // Posts an event of type 10028 with an empty payload; this fragment does nothing else when
        // going back.
        EventBus.getDefault().post(new BaseEventbusBean<>(10028, ""));
    }


    private void initUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);

        mAdapter = new TagAdapter<NoteItemBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean bean) {
                // Each tag is an inflated CheckBox whose checked state comes only from clickPos,
                // so redrawing is what moves the check mark.
                CheckBox view = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_reject_tag, flowReject, false);
                view.setText(bean.getContent());
                view.setChecked(clickPos == position);
                return view;
            }
        };

        flowReject.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single choice: the tapped tag becomes the only checked one once all tags are
                // redrawn against the new clickPos; returning true marks the click as handled.
                clickPos = position;
                mAdapter.notifyDataChanged();
                return true;
            }
        });

        flowReject.setAdapter(mAdapter);
    }

    private void initData() {
        if (messageBean == null) {
            return;
        }

        itemText1.setText(StringUtils.formatMoneyNoPre(messageBean.getInput_content().getPay_price()));
        itemText2.setText(StringUtils.getStringText(messageBean.getOrder_show_id()));

        DictBean dictBean = SPUtil.getDictBean();
        // If the dictionary or its reject group is missing, the previous reasons stay in the list.
        if (dictBean != null && dictBean.getReject() != null) {
            mList.clear();
            mList.addAll(dictBean.getReject().getList());

        }
        // Preselects the first reason and keeps the index in range: after a previous pick of index
        // 4, loading 3 reasons would otherwise make mList.get(4) fail in reject.
        clickPos = 0;
        if (mAdapter != null) {
            mAdapter.notifyDataChanged();
        }
    }

    private void reject() {
        if (messageBean == null) {
            return;
        }

        String orderID = messageBean.getOrder_show_id();

        Map<String, Object> req = new HashMap<>();
        // With no reasons loaded, the request goes out without reject_reason_id and reject_reason.
        if (mList.size() > 0) {
            NoteItemBean bean = mList.get(clickPos);
            req.put("reject_reason_id", bean.getId());
            req.put("reject_reason", bean.getContent());
        }

        req.put("order_id_show", orderID);
        req.put("course_input", "1");
        req.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
            @Override
            public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService service) {
                return service.receiptOrder(req);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // Any positive code counts as success and moves on to delMsg; zero or a negative
                // code shows the server's message, and the screen stays.
                if (obj.getCode() > 0) {
                    delMsg();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete directly so the HUD shown in onStart is also hidden on failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * Sends the message's time key as a one-element integer list to the deal call; it runs only
     * after a successful reject, so messageBean is non-null here.
     */
    private void delMsg() {
        final Map<String, Object> request = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        list.add(Integer.valueOf(messageBean.getTimeKey()));
        request.put("list", list);
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.deal(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // Unlike reject, only a code of exactly 1 counts as success here.
                if (obj.getCode() == 1) {
                    doBack();
                    // After the back event, posts a routing event carrying the detail path, then
                    // the bundle with the order id and the hide-bottom-button flag under type
                    // 10014, then an empty event of type -10008.
                    EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/order/detail/fragment"));

                    Bundle bundle = new Bundle();
                    bundle.putString("K_ORDER_ID", messageBean.getOrder_show_id());
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
                    EventBus.getDefault().post(new BaseEventbusBean<>(10014, bundle));
                    EventBus.getDefault().post(new BaseEventbusBean<>(-10008, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    doBack();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
                // Hides the HUD and posts the back event, so every outcome of the deal call posts
                // the back event.
                doBack();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }


        }));
    }
}
