/*
 * Lets a user add or edit a cash receipt print point for the current department: a name, the
 * inputZhongduanhao and inputMiyao values, a copy count, a 58 or 80 mm paper width and the receipt
 * items the point prints. An EventBus event of type 11047 supplies the point and the edit flag.
 * initUI then rebuilds the top bar and calls initRecycler, whose orderType request refills mList,
 * and only that reply runs initData to fill the fields and mark items. Saving calls dealMList to
 * write print_id ownership into mList, sends the whole list as JSON through updatePoint or
 * addPoint, and on success posts event 11049. The ROLE_WAITER_PRINTER_MANAGE permission decides
 * whether the form and save menu can be used.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.ReceiptAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.ReceiptBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.PointRequest;
import com.alvolio.waiterhd.net.response.PointResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加(编辑)收款小票点
 */
@Route(path = "/add/cash/point/fragment")
public class AddCashPointFragment extends BaseVcFragment {

    /**
     * Host activity, cast in initTitle. It is the context for the adapter, the delete button
     * inflation, the dialog and the failure toasts.
     */
    private MainActivity mActivity;
    /**
     * -1 means no current department is stored; saveData, deletePoint and orderType return without
     * a request in that case.
     */
    private int mDeptId = -1;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_card_width_title)
    TextView itemCardWidthTitle;
    @BindView(R.id.item_check_width_58)
    CheckBox itemCheckWidth58;
    @BindView(R.id.item_check_width_80)
    CheckBox itemCheckWidth80;
    @BindView(R.id.input_name)
    ItemSelectedAndEditView inputName;
    /**
     * Its text is read on focus loss by autoWith to derive the paper width. It is editable only
     * when adding and locked in edit mode.
     */
    @BindView(R.id.input_zhongduanhao)
    ItemSelectedAndEditView inputZhongduanhao;
    @BindView(R.id.input_miyao)
    ItemSelectedAndEditView inputMiyao;
    @BindView(R.id.recyclerview_receipt)
    RecyclerView recyclerviewReceipt;
    /**
     * Number of copies sent as print_num. With permission it is bounded 1..99; without permission
     * its bounds are pinned to its current count.
     */
    @BindView(R.id.item_num_btn_print)
    CustomShopButton itemNumBtn;
    @BindView(R.id.item_num_print_title)
    TextView itemNumPrintTitle;
    @BindView(R.id.item_print_tips_title)
    TextView itemPrintTipsTitle;
    @BindView(R.id.item_print_tips_title2)
    TextView itemPrintTipsTitle2;
    @BindView(R.id.item_msg_tips)
    ImageView itemTips;
    /**
     * Enabled only in add mode through setSelectType; a click on it re-checks it in onViewClicked.
     */
    @BindView(R.id.item_check_fe)
    CheckBox itemCheckFe;
    @BindView(R.id.item_check_zw)
    CheckBox itemCheckZw;


    @BindView(R.id.item_type_title)
    TextView itemTypeTitle;

    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_card_width)
    LinearLayout llCardWidth;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Point being edited, taken from the 11047 event bundle. After a save-and-add it is replaced
     * by a fresh PointResponse.
     */
    private PointResponse mPointResponse = null;

    private ReceiptAdapter mAdapter;

    /**
     * Also sent verbatim as receipts_type ("0" or "1") and mapped to printType in saveData.
     */
    private int cardWidth = 0; // 0: 58mm, 1: 80mm
    /**
     * 2 for 58 mm, 3 for 80 mm. It is read from the point in edit mode and recomputed from
     * cardWidth on every save.
     */
    private int printType = 2;

    /**
     * Chooses the title, the delete button, updatePoint versus addPoint, and whether the width,
     * type and inputZhongduanhao/inputMiyao fields are locked.
     */
    private boolean isEdit = false;

    /**
     * Shared by reference with ReceiptAdapter, so orderType refills it in place rather than
     * replacing it.
     */
    private List<ReceiptBean> mList = new ArrayList<>();
    /**
     * Used by dealEdit to find this point's items and by dealMList as the print_id written into
     * newly selected items.
     */
    private int pointID = -1; //系统分配 或者编辑传递进入

    /**
     * 是否有权限
     */
    private boolean hasPrintAuth = false;

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // The bundle carries the point under K_CURENT_PRINT and the edit flag under
        // K_SHOW_SELECT_TYPE. Each such event reruns initUI, which reloads the item list from the
        // server.
        if (11047 == event.getType()) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    mPointResponse = (PointResponse) bundle.getSerializable("K_CURENT_PRINT");
                    isEdit = (Boolean) bundle.getSerializable("K_SHOW_SELECT_TYPE");
                    Logger.d("receive addCash : " + isEdit + "," + mPointResponse.getId());
                    initUI();
                }
            }
        }
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        // The department id is read from the stored current department; without one it stays -1
        // and every request method returns early.
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }

        // The back arrow posts event 10044 through doOnBackPressed rather than popping the
        // fragment directly.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initUI() {
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        // pointID keeps its previous value when no point has been supplied.
        if (mPointResponse != null) {
            pointID = mPointResponse.getId();
        }

        if (!isEdit) {
            mTopBar.setTitle(getString(R.string.add_cash_point));
        } else {
            mTopBar.setTitle(getString(R.string.edit_cash_point));
        }

        // Right-hand views are cleared first so that repeated initUI calls, such as after
        // save-and-add, do not stack delete buttons.
        if (mTopBar != null) {
            mTopBar.removeAllRightViews();
        }

        //编辑
        if (isEdit) {
            // The delete button exists only in edit mode. initAuthPage removes it again when the
            // permission is missing.
            TextView button = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTopBar.addRightView(button, R.id.right_btn, paramsRight);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePoint(mPointResponse);
                }
            });
        }
        // initRecycler starts the asynchronous item request. This initAuthPage call covers the
        // form until initData runs on the reply and calls it again.
        initRecycler();
        initAuthPage();
    }

    /**
     * 校验权限
     */
    private void initAuthPage() {
        // The permission gates the bottom save menu, the delete button and the enabled state of
        // the name, width, count and tip views.
        hasPrintAuth = SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PRINTER_MANAGE.getKey());
        llBottomTitleMenu.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);
        if (!hasPrintAuth) {
            if (mTopBar != null) {
                mTopBar.removeAllRightViews();
            }
        }

        inputName.setEnabled(hasPrintAuth);

        itemCardWidthTitle.setEnabled(hasPrintAuth);

        itemNumPrintTitle.setEnabled(hasPrintAuth);
        if (hasPrintAuth) {
            itemNumBtn.setMinCount(1);
            itemNumBtn.setMaxCount(99);
        } else {
            // Without permission, min and max are both set to the current count so the button
            // cannot change it. For example, a count of 3 gives min 3 and max 3.
            int value = itemNumBtn.getCount();
            itemNumBtn.setMinCount(value);
            itemNumBtn.setMaxCount(value);
        }

        itemPrintTipsTitle.setEnabled(hasPrintAuth);
        itemPrintTipsTitle2.setEnabled(hasPrintAuth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initRecycler() {
        // A new adapter is built on each initUI over the same mList, laid out in two columns.
        mAdapter = new ReceiptAdapter(mActivity, mList);
        recyclerviewReceipt.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerviewReceipt.setAdapter(mAdapter);

        // orderType fills mList from the server, and its reply drives initData.
        orderType();
    }

    @OnClick({R.id.item_check_width_58, R.id.item_check_width_80, R.id.item_save, R.id.item_save_and_add,
            R.id.item_msg_tips, R.id.item_print_tips_title, R.id.item_check_fe})
    public void onViewClicked(View view) {
        //防止多次点击
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.item_save:
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
            case R.id.item_msg_tips:
            case R.id.item_print_tips_title:
                mActivity.showTipsPopuWindow(getString(R.string.print_cash_point_tips), itemTips);
                break;
            case R.id.item_check_fe:
                // Re-checking on click keeps itemCheckFe from being unchecked by the user.
                itemCheckFe.setChecked(true);
                break;
            case R.id.item_check_width_58:
                // Passing false keeps both width boxes enabled while making them mutually
                // exclusive.
                cardWidth = 0;
                setCardWidth(false);
                break;
            case R.id.item_check_width_80:
                cardWidth = 1;
                setCardWidth(false);
                break;
            default:
                break;
        }
    }

    /**
     * Posts event 10044 with an empty payload; save success and delete success also leave the page
     * this way.
     */
    private void doOnBackPressed() {
        //返回上一页
        EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
    }

    /**
     * @param editSuccess 为 true 时不能修改宽度
     */
    private void setCardWidth(boolean editSuccess) {
        // true disables both width boxes. This happens in edit mode and after autoWith derives a
        // width from the inputZhongduanhao text.
        itemCheckWidth58.setEnabled(!editSuccess);
        itemCheckWidth80.setEnabled(!editSuccess);
        // Any cardWidth other than 0 or 1 leaves the check states as they were.
        switch (cardWidth) {
            case 0:
                itemCheckWidth58.setChecked(true);
                itemCheckWidth80.setChecked(false);
                break;
            case 1:
                itemCheckWidth80.setChecked(true);
                itemCheckWidth58.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        llSelectType.setVisibility(View.VISIBLE);
        // The edit branch runs only when a point is present; otherwise the form is set up as a new
        // point.
        if (isEdit && (mPointResponse != null)) {
            // 编辑
            setSelectType(false);
            //修改数据
            inputName.setValue(mPointResponse.getName());
            inputZhongduanhao.setValue(mPointResponse.getEquipment());
            inputMiyao.setValue(mPointResponse.getSecret());
            // The count comes from the point's print_num, and then the 1..99 bounds are applied.
            itemNumBtn.setCount(mPointResponse.getPrint_num());
            itemNumBtn.setMaxCount(99);
            itemNumBtn.setMinCount(1);

            itemNumBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtn.addSucess();
                }

                @Override
                public void onClickDel() {
                    // Decrement is refused at a count of 1, so the copy count cannot drop below
                    // one through this button.
                    if (itemNumBtn.getCount() == 1) {
                        return;
                    }
                    itemNumBtn.delSucess();
                }
            });

            // The inputZhongduanhao and inputMiyao values of an existing point cannot be edited
            // here.
            inputZhongduanhao.setEnabled(false);
            inputMiyao.setEnabled(false);
            printType = mPointResponse.getPrint_type();
            // print_type 3 maps to 80 mm and any other value maps to 58 mm. For example,
            // print_type 2 gives cardWidth 0.
            if (printType == 3) {
                cardWidth = 1; // print_type 为 3 时对应 80mm
            } else {
                cardWidth = 0;
            }
            // Runs after orderType has filled mList, so this point's items can be found and
            // selected.
            dealEdit();
        } else {
            // 添加
            setSelectType(true);

            // Fields are cleared because this branch is also reached after a save-and-add on the
            // same fragment.
            inputName.setValue("");
            inputZhongduanhao.setValue("");
            inputMiyao.setValue("");

            inputZhongduanhao.setEnabled(true);
            inputMiyao.setEnabled(true);
            itemNumBtn.setCount(1);

            itemNumBtn.addSucess();
            itemNumBtn.delSucess();

            itemNumBtn.setMaxCount(99);
            itemNumBtn.setMinCount(1);

            itemNumBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtn.addSucess();
                }

                @Override
                public void onClickDel() {
                    if (itemNumBtn.getCount() == 1) { // 最小数量1
                        return;
                    }
                    itemNumBtn.delSucess();
                }
            });

            // In add mode the width is derived from the inputZhongduanhao text instead of being
            // read from a point.
            autoWith();
        }

        // Edit mode locks the width boxes. Add mode leaves them enabled until autoWith locks them
        // on a recognised value.
        setCardWidth(isEdit);
        // Runs again because the branches above reset the count bounds to 1..99; without
        // permission this re-pins them to the current count.
        initAuthPage();
    }

    private void setSelectType(boolean select) {
        // Enables or disables the item type title and both type boxes together.
        itemTypeTitle.setEnabled(select);
        itemCheckFe.setEnabled(select);
        itemCheckZw.setEnabled(select);
    }

    private void autoWith() {
        inputZhongduanhao.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String input = inputZhongduanhao.getValue();
                    Logger.d("input:" + input);
                    int result = 0;
                    // Only the fourth character (index 3) is examined. For "1235..." the digit is
                    // 5, which gives 58 mm; for "4448..." it is 8, which gives 80 mm; any other
                    // digit leaves result 0.
                    if (StringUtils.isNotEmpty(input) && input.length() >= 4) {
                        try {
                            int currency = Integer.valueOf(input.substring(3, 4));
                            if (currency == 0 || currency == 5) {
                                result = 58;
                            } else if (currency == 8) {
                                result = 80;
                            }
                        } catch (Exception e) {
                            // A non-digit fourth character makes Integer.valueOf throw. It is
                            // logged, result stays 0, and the error toast is shown.
                            Logger.d("input Exception:" + e.getMessage());
                        }
                    }
                    if (result == 58) {
                        cardWidth = 0;
                        // Passing true locks both width boxes to the derived width so it cannot be
                        // changed by hand afterward.
                        setCardWidth(true);
                    } else if (result == 80) {
                        cardWidth = 1;
                        setCardWidth(true);
                    } else {
                        // Input shorter than four characters also reaches this toast, and
                        // cardWidth keeps its previous value.
                        ToastUtils.showTipsError(getString(R.string.error_final_num)); //输入错误 第四位需要为0、5或8
                    }
                }
            }
        });

    }

    private void dealEdit() {
        // Without a known point id there is nothing to mark, and the flags set by dealFirst stand.
        if (pointID == -1) {
            return;
        }
        for (ReceiptBean item : mList) {
            // Items owned by this point are enabled and selected. Items owned by another point
            // (print_id > 0) are disabled, and unowned items (0) stay selectable.
            if (item.getPrint_id() == pointID) {
                item.setEnable(true);
                item.setSelect(true);
            } else {
                if (item.getPrint_id() > 0) {
                    item.setEnable(false);
                } else {
                    item.setEnable(true);
                }
                item.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Translates selection into ownership before saving and returns whether at least one item is
     * selected.
     */
    private boolean dealMList() {
        boolean isOk = false;
        for (ReceiptBean item : mList) {
            if (item.isSelect()) {
                if (item.getPrint_id() == 0) { //新增
                    // A selected unowned item gets pointID, or 1 when the point has no id yet. For
                    // example, with pointID 7 a newly selected item goes from 0 to 7.
                    item.setPrint_id(pointID == -1 ? 1 : pointID);
                }
                isOk = true;
            } else {
                // An enabled but unselected item is reset to 0, which releases an item this point
                // had owned. Disabled items owned by other points are left untouched.
                if (item.isEnable()) {
                    item.setPrint_id(0);
                }
            }
        }
        return isOk;
    }

    /**
     * @param type 保存 返回 ,0 返回，1 添加
     */
    private void saveData(int type) {
        // Returns silently when no department is stored; no toast is shown.
        if (mDeptId == -1) {
            return;
        }
        PointRequest request = new PointRequest();
        request.setToken(SPUtil.getToken());
        request.setDep_id(mDeptId);
        if (isEdit) {
            // The id is sent only when editing a point with a known id, and its presence tells the
            // server which record to update.
            if (pointID != -1) {
                request.setId(pointID);
            }
        }
        // Checks run in order: name, inputZhongduanhao, inputMiyao, then item selection. The first
        // failure shows a warning and stops. dealMList has already rewritten print_id values when
        // it reports no selection.
        if (StringUtils.isEmpty(inputName.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_name));
            return;
        }
        if (StringUtils.isEmpty(inputZhongduanhao.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_no));
            return;
        }
        if (StringUtils.isEmpty(inputMiyao.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_key));
            return;
        }
        if (!dealMList()) { //false 没有选择品项
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.tips_limit));
            return;
        }

        request.setName(inputName.getValue());
        request.setEquipment(inputZhongduanhao.getValue());
        request.setSecret(inputMiyao.getValue());
        request.setPrint_num(itemNumBtn.getCount());
        // The whole list is serialized, including items owned by other points, with the print_id
        // values just written by dealMList.
        request.setPrint_orders(JSON.toJSONString(mList));
        request.setReceipts_type(cardWidth + "");
        // print_type 为 2 或 3
        if (cardWidth == 1) {
            printType = 3;
        } else {
            printType = 2;
        }
        request.setPrint_type("" + printType);
        request.setIscash("1");

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {

            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // isEdit is read when the request is built, so an edit calls updatePoint and a new
                // point calls addPoint.
                if (isEdit) {
                    return apiService.updatePoint(request);

                }
                return apiService.addPoint(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                if (result.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.update_success));
                    } else {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.add_success));
                    }
                    // Event 11049 is posted on every successful save, before the page either
                    // leaves or resets.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11049, ""));
                    if (type == 0) { //返回
                        doOnBackPressed();
                    } else { //继续 添加，重新化ui
                        // Save-and-add resets to add mode. initUI then rebuilds the title, drops
                        // the delete button and reloads the items, whose reply clears the fields
                        // in initData.
                        mPointResponse = new PointResponse();
                        pointID = -1;
                        isEdit = false;
                        initUI();
                    }
                } else if (result.getCode() == -9) {
                    // Code -9 shows the server message inside the point_report_bind text in a
                    // confirm-only dialog.
                    showCustomDeleteDishDialog(result.getMsg());
                } else if (result.getCode() == -11) {
                    // Code -11 treats the message as a 1-based index into mList, accepted only
                    // from 1 to 6. For example, "2" names mList.get(1), whose order_id picks the
                    // string shown in the bound_printer toast.
                    if (StringUtils.isNotEmpty(result.getMsg())
                            && Integer.valueOf(result.getMsg()) < 7 && Integer.valueOf(result.getMsg()) > 0) {
                        ReceiptBean item = mList.get(Integer.valueOf(result.getMsg()) - 1);
                        int stringid1 = StringUtils.getReceiptRes(item.getOrder_id());
                        ToastUtils.showTipsFail(mActivity, String.format(getString(R.string.bound_printer), getString(stringid1)));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are logged and shown as a timeout toast. The form keeps its
                // values, so the user can retry.
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showCustomDeleteDishDialog(String strid) {
        // The dialog has only a confirm button and cannot be dismissed by touching outside; both
        // listener callbacks do nothing.
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(String.format(getString(R.string.point_report_bind), strid));
        customTipsDialog.setShowCancel(false);
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {

            }
        });
        customTipsDialog.show();
    }

    /**
     * 删除
     */
    private void deletePoint(PointResponse pointResponse) {
        if (mDeptId == -1) {
            return;
        }
        // The request is built from the point as received, not from the values currently in the
        // form fields.
        Map<Object, Object> request = new HashMap<>();
        request.put("id", pointResponse.getId());
        request.put("print_type", pointResponse.getPrint_type());
        request.put("dep_id", mDeptId);
        request.put("iscash", "1");
        request.put("equipment", pointResponse.getEquipment());
        request.put("secret", pointResponse.getSecret());
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.deletePoint(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                // On success the same 11049 event as a save is posted, and the page goes back.
                if (result.getCode() == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(11049, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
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

    /**
     * 接口查询系统分配品项
     */
    private void orderType() {
        if (mDeptId == -1) {
            return;
        }
        // Items are requested for the current department only.
        Map<Object, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<ReceiptBean>>() {

            @Override
            public Observable<BaseObj<List<ReceiptBean>>> selectM(ApiService apiService) {
                return apiService.orderType(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<ReceiptBean>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<ReceiptBean>> result) {
                if (result.getCode() == 1) {
                    // clear plus addAll keeps the list instance the adapter holds, so
                    // notifyDataSetChanged shows the new items.
                    mList.clear();
                    mList.addAll(result.getData());

                    // dealFirst sets the enabled flags before initData, whose dealEdit may refine
                    // them in edit mode.
                    dealFirst();
                    mAdapter.notifyDataSetChanged();

                    initData(); //先加载品项数据再处理编辑
                } else {
                    // On a failed reply initData never runs, so the form fields are not filled or
                    // reset for this load.
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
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

    /**
     * 第一次加载
     */
    private void dealFirst() {
        // Only enabled flags are set here; selected flags stay as the server sent them unless
        // dealEdit overrides them.
        for (ReceiptBean item : mList) {
            if (item.getPrint_id() > 0) { //非0数都算占用这个品项，无法点击
                item.setEnable(false);
            } else {
                item.setEnable(true); // 0 为系统分配品项
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_cash_point;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
