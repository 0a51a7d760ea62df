/*
 * Shows a form for adding a temporary dish to the current table, plus a second panel where the
 * user picks which printers should receive it. initView loads the unit dictionary, dish groups and
 * printers from the server into lists that back the bottom pickers and the printer RecyclerView.
 * The field type decides which panel is visible and what the back button and the sure button do.
 * In panel 1 the printer rows are toggled through their iscash flag, and confirming copies the
 * chosen ones into printResult. On the form, submitting checks the fields and sends one request
 * built from them, the pinyin code, the chosen group and printResult; on success it raises the
 * shop cart count, posts an event and closes the sheet.
 */
package com.alvolio.waiterhd.fragment.menu.tempdish;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.SelectPointAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.PrintBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.api.ManageApiService;
import com.alvolio.waiterhd.net.request.DeptIdRequest;
import com.alvolio.waiterhd.net.request.DeptRequest;
import com.alvolio.waiterhd.net.response.DictResponse;
import com.alvolio.waiterhd.net.response.DishGroupResponse;
import com.alvolio.waiterhd.net.response.PointResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.Cn2Spell;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.PickerUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/temp/dish/fragment")
public class AddTempDishFragment extends BaseVcFragment {

    @BindView(R.id.item_print_hou)
    ItemSelectedAndEditView itemPrintHou;
    @BindView(R.id.item_dish_unit)
    ItemSelectedAndEditView itemDishUnit;
    @BindView(R.id.item_dish_group)
    ItemSelectedAndEditView itemDishGroup;
    @BindView(R.id.item_dish_name)
    ItemSelectedAndEditView itemDishName;
    @BindView(R.id.item_dish_price)
    ItemSelectedAndInputDecimalView itemDishPrice;
    @BindView(R.id.item_ele_btn)
    CustomAmountView itemEleBtn;
    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;


    private MainActivity mActivity;

    /**
     * Updated by the dish-name text watcher to the head characters from Cn2Spell, and sent as
     * dish_auxiliary when the dish is added.
     */
    private  String zhucima = "";


    /**
     * Display strings for the unit picker, rebuilt from the dict_value of each entry in mList
     * whenever the unit request succeeds.
     */
    private List<String> unitList = new ArrayList<>();
    private String lastUnit = "";//上次选中的单位
    private List<DictResponse> mList = new ArrayList<>();


    /**
     * Picker labels built from mGroupList in the same order, so a picker index also selects the
     * matching DishGroupResponse.
     */
    private List<String> groupList = new ArrayList<>();
    private String lastGroupStr = "";//上次选中的菜组名称
    private DishGroupResponse lastGroup = null;//上次选中的菜组
    private List<DishGroupResponse> mGroupList = new ArrayList<>();

    /**
     * The same list instance is handed to the adapter, so freshPrint refills it in place; a row's
     * iscash flag doubles as its selected state.
     */
    private List<PointResponse> printList = new ArrayList<>();
    /**
     * Filled only when the printer panel is confirmed; it holds the printers whose iscash is not
     * "0" and is sent as print_info.
     */
    private List<PrintBean> printResult = new ArrayList<>();

    private int type = 0;//0，默认;1--选择打印机样式


    /**
     * Created before the printer request is sent, so freshPrint can notify it when the data
     * arrives.
     */
    private SelectPointAdapter mAdapter = null;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_temp_dish;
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

        mTopBar.setTitle(getString(R.string.add_temp_dish));
    }

    /**
     * In the printer panel, back only returns to the form and leaves the current printer toggles
     * in place; only on the form does it close the right-hand sheet.
     */
    private void doBack() {
        //如果是0，则直接返回;否则先返回上一页
        if (type == 0) {
            if (mActivity != null) {
                mActivity.hideRightFragmentSheet();
            }
        } else {
            type = 0;
            setViewType();
        }

    }

    /**
     * The two layouts are mutually exclusive, and the title follows whichever panel is shown.
     */
    private void setViewType() {
        llType1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        llType2.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mTopBar.setTitle(getString(type == 0 ? R.string.add_temp_dish : R.string.select_point_title));
    }

    @Override
    protected void initView() {
        // The adapter is built before getPrintList starts, so the response always finds an adapter
        // to refresh.
        initQMUI();
        initRecyclerView();
        getUnitList();
        getGroupList();
        getPrintList();
        initEditextListener();
        initClickItemListener();

        setViewType();
        // Quantity stepper: a delete is confirmed only while the count is above one, so the
        // quantity this code lets through never drops below one; each add is confirmed.
        itemEleBtn.setOnAmountChangeListener(new CustomAmountView. OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
            }
            @Override
            public void onClickDel(View view, int amount) {
                int count = itemEleBtn.getCount();
                if (count == 1) return;
                itemEleBtn.delSucess();
            }
            @Override
            public void onClickAdd(View view, int amount) {
                itemEleBtn.addSucess();
            }
        });

    }

    /**
     * 初始化打印机列表
     */
    private void initRecyclerView() {
        if (printList != null) {
            mAdapter = new SelectPointAdapter(mActivity, printList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the printer's selection: "0" becomes "1", and any other value becomes
                    // "0"; only that row is redrawn.
                    PointResponse bean = printList.get(position);
                    if (StringUtils.getStringText(bean.getIscash()).equals("0")) {
                        bean.setIscash("1");
                    } else {
                        bean.setIscash("0");
                    }
                    mAdapter.notifyItemChanged(position);
                }
            });

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }


    private void initEditextListener() {
        itemDishName.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit, so the code always matches the current name;
                // clearing the name resets it to an empty string.
                if (StringUtils.isNotEmpty(editable)) {
                    String auxiliary = Cn2Spell.getPinYinHeadChar(editable.toString());
                    zhucima = auxiliary;
                } else {
                    zhucima = "";
                }
            }
        });
    }


    private void initClickItemListener() {
        itemDishUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps on the same view are ignored so only one picker opens.
                if (ClickUtil.getInstance().isDoubleClick(v)) return;
                showAddUnitDialog();
            }
        });

        itemDishGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) return;
                showAddGroupDialog();
            }
        });

        itemPrintHou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) return;
                // With no printers loaded the panel is not opened and only a warning is shown.
                if (printList.isEmpty()) {
                    ToastUtils.showTipsWarning(getString(R.string.no_printer));
                    return;
                }
                type = 1;
                setViewType();
            }
        });
    }


    private void showAddUnitDialog() {

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The unit picker does nothing until the unit list has loaded at least one value.
        if (this.unitList == null || unitList.isEmpty()) return;


        //底部弹出Item选择框
        PickerUtils.showBotomPicker(mActivity, itemDecContent, unitList, lastUnit, new PickerUtils.ItemPickerCallBack() {
            @Override
            public void returnItem(final String param, int index) {
                // Picking the same unit again changes nothing; otherwise it is remembered as the
                // picker's next preselection and shown in the row.
                if (param.equals(lastUnit)) return;
                lastUnit = param;
                if (itemDishUnit != null) {
                    itemDishUnit.setValue(lastUnit);
                }
            }
        });

    }

    private void showAddGroupDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        //底部弹出Item选择框
        PickerUtils.showBotomPicker(mActivity, itemDecContent, groupList, lastGroupStr, new PickerUtils.ItemPickerCallBack() {
            @Override
            public void returnItem(String param, int index) {
                // Reselecting the current label is ignored. The label is stored first, but
                // lastGroup and the shown value change only when the index fits inside mGroupList.
                if (param.equals(lastGroupStr)) return;
                lastGroupStr = param;

                if (mGroupList != null && mGroupList.size() > 0) {
                    if (index < mGroupList.size()) {
                        lastGroup = mGroupList.get(index);
                        if (itemDishGroup != null) {
                            itemDishGroup.setValue(lastGroupStr);
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取单位列表
     */
    private void getUnitList() {
        // Asks the manage API for the DISH_UNIT_DICT dictionary of the current department; nothing
        // is requested when no department is stored.
        if (SPUtil.getCurentDept() == null) return;
        DeptRequest request = new DeptRequest(SPUtil.getCurentDept().getDep_ID());
        request.setStr_param("DISH_UNIT_DICT");
        addDisposable(HttpUtil.sendManageRequest(new HttpUtil.ManageMethodSelect<List<DictResponse>>() {
            @Override
            public Observable<BaseObj<List<DictResponse>>> selectM(ManageApiService apiService) {
                return apiService.getDictList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DictResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<DictResponse>> model) {
                // Only code 1 counts as success; any other code shows the server message and keeps
                // the previous lists.
                if (model.getCode() == 1) {
                    List<DictResponse> contents = model.getData();
                    if (contents == null || unitList == null) return;
                    mList.clear();
                    mList.addAll(contents);
                    unitList.clear();
                    for (DictResponse bean : mList) {
                        unitList.add(bean.getDict_value());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is empty here, and the timeout toast is the only visible effect of a
                // failure.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    /**
     * 获取菜组列表
     */
    private void getGroupList() {
        // Loads the dish groups of the current department; nothing is requested when no department
        // is stored.
        if (SPUtil.getCurentDept() == null) return;
        DeptIdRequest request = new DeptIdRequest(SPUtil.getCurentDept().getDep_ID());
        addDisposable(HttpUtil.sendManageRequest(new HttpUtil.ManageMethodSelect<List<DishGroupResponse>>() {
            @Override
            public Observable<BaseObj<List<DishGroupResponse>>> selectM(ManageApiService apiService) {
                return apiService.getDishGroupList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishGroupResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<DishGroupResponse>> model) {
                if (model.getCode() == 1) {
                    List<DishGroupResponse> contents = model.getData();
                    if (contents == null || unitList == null) return;
                    mGroupList.clear();
                    groupList.clear();
                    // Scans the top-level entries from last to first and uses the children of the
                    // first one found with type 0, so only one entry contributes. Example: for [A
                    // type 1, B type 0, C type 0] only C's list is used.
                    for (int i = contents.size() - 1; i >= 0; i--) {
                        DishGroupResponse pGroup = contents.get(i);
                        if (pGroup.getType() == 0) {
                            mGroupList.addAll(pGroup.getList());
                            break;
                        }
                    }
                    for (DishGroupResponse bean : mGroupList) {
                        String pre = StringUtils.getStringText(bean.getType_name_en());
                        String sub = StringUtils.getStringText(bean.getType_name());
                        String name;
                        // With an English name the label is the English and local names joined by
                        // two spaces, e.g. "Soup" and "Broth" give "Soup  Broth"; otherwise it is
                        // just the local name.
                        if (StringUtils.isNotEmpty(pre)) {
                            name = String.format("%s  %s", pre, sub);
                        } else {
                            name = String.format("%s", sub);
                        }
                        groupList.add(name);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, model.getMsg());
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
        }));
    }


    /**
     * 获取打印机列表
     */
    private void getPrintList() {
        if (SPUtil.getCurentDept() == null) return;
        // Printer query for the current department, sent with query_type "1" and the stored token.
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("query_type", "1");
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PointResponse>>() {
            @Override
            public Observable<BaseObj<List<PointResponse>>> selectM(ApiService apiService) {
                return apiService.selectPoint(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PointResponse>>>() {
            // The HUD shown here is hidden in onComplete, which onError also calls so a failed
            // request does not leave it on screen.
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PointResponse>> model) {
                L.d("成功返回数据" + model.getData());
                if (model.getCode() == 1) {
                    if (model.getData() != null) {
                        freshPrint(model.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, model.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * 刷新打印机网单数据与页面变更
     *
     * @param datas 需要打印机数据
     */
    private void freshPrint(List<PointResponse> datas) {
        // Refills the list the adapter already holds, so a full data-set notify is enough to
        // redraw it.
        printList.clear();
        printList.addAll(datas);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, and the returned unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so code that runs later, such as network callbacks, must
        // null-check them, as setBtnAbled does.
        unbinder.unbind();
    }

    @OnClick({R.id.item_sure})
    public void onViewClicked(View v) {
        if (ClickUtil.getInstance().isDoubleClick(v)) return;
        switch (v.getId()) {
            case R.id.item_sure:
                // On the form this submits the dish. In the printer panel it rebuilds printResult
                // from the toggled rows, marks the print row as set or blank, and returns to the
                // form without sending anything.
                if (type == 0) {
                    addTempDish();
                } else {
                    printResult.clear();
                    if (printList != null) {
                        for (PointResponse bean : printList) {
                            if (!StringUtils.getStringText(bean.getIscash()).equals("0")) {
                                PrintBean nBen = new PrintBean(bean.getId(), bean.getPrint_type(), bean.getName());
                                printResult.add(nBen);
                            }
                        }
                    }
                    if (itemPrintHou != null) {
                        itemPrintHou.setValue(printResult.isEmpty() ? "" : getString(R.string.has_seting));
                    }
                    type = 0;
                    setViewType();
                }
                break;
        }
    }


    /**
     * Checks name, group, price and unit in that order and shows a warning for the first one
     * missing. A group counts only if a DishGroupResponse was also picked. A count of zero or
     * less, or a missing department or table, stops the request without a message.
     */
    private void addTempDish() {
        String dish_name = itemDishName.getValue();
        if (StringUtils.isEmpty(dish_name)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_dish_name));
            return;
        }
        String dishGroupe = itemDishGroup.getValue();
        if (StringUtils.isEmpty(dishGroupe) || lastGroup == null) {

            ToastUtils.showTipsWarning(getString(R.string.enter_dish_group));
            return;
        }
        String dish_price = itemDishPrice.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(dish_price)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_dish_price));
            return;
        }
        String dish_unit = itemDishUnit.getValue();
        if (StringUtils.isEmpty(dish_unit)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_dish_unit));
            return;
        }
        int mCount = itemEleBtn.getCount();
        if (mCount <= 0) return;
        if (SPUtil.getCurentDept() == null) return;
        Tables tables = SPUtil.getCurentTabble();
        if (tables == null) return;

        Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("dish_auxiliary", zhucima);
        // The sent name is the text of R.string.pause followed by what the user typed.
        request.put("dish_name", getString(R.string.pause) + dish_name);
        request.put("dish_price", dish_price);
        request.put("dish_second_name", lastGroup.getType_name());
        request.put("dish_second_name_en", lastGroup.getType_name_en());
        request.put("dish_second_type", lastGroup.getId());
        if (printResult != null) {
            // Sent even when empty, which happens when no printer was confirmed.
            request.put("print_info", printResult);
        }
        request.put("unit_type", dish_unit);
        request.put("tmp_dish_num", mCount);
        request.put("weight_spec", "0");
        request.put("table_id", tables.getTable_id());
        // The queue number is added only when the current table's id equals the one from
        // SPUtil.getCurentXuNiTabble().
        if (tables.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            request.put("queue_num", MainApplication.getQueue_num());
        }
        request.put("token", SPUtil.getToken());
        // Disabled while the request is in flight so a second tap cannot add the dish twice. It is
        // enabled again on failure or error; on success it stays disabled while the sheet closes.
        setBtnAbled(false);//禁用按钮
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addTempDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> model) {
                L.d("成功返回数据" + model.getData());
                // Here any positive code counts as success. The cart count grows by the quantity
                // sent, e.g. a stored 3 plus a quantity of 2 stores 5.
                if (model.getCode() > 0) {
                    int count = SPUtil.getShopCartNum() + mCount;
                    SPUtil.setShopCartNum(mActivity, count);
                    Bundle bundleS = new Bundle();
                    bundleS.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    // Posts event code 11014 with K_HIDE_BOTTOM_BTN set to false for whatever
                    // subscribes to it.
                    EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11014, bundleS));
                    // type is 0 at this point, so doBack closes the sheet.
                    doBack();
                } else {
                    ToastUtils.showTipsFail(mActivity, model.getMsg());
                    setBtnAbled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                setBtnAbled(true);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * The null check covers callbacks that arrive after the views have been unbound.
     */
    private void setBtnAbled(boolean isEnable) {
        if (itemSure != null) {
            itemSure.setEnabled(isEnable);
        }
    }
}
