/*
 * Shows a form to add, edit or delete a point record (name, equipment, secret, print type, paper
 * width, cut, volume, print count and assigned dishes) and sends it to the server through
 * HttpUtil. Event 11047 on the EventBus carries the PointResponse to show and the showSelectType
 * flag. initUI then picks add mode (id -1) or edit mode, initData fills the form, and getAllDish
 * loads the department's dishes. dealDish turns those dishes into printList, a per-dish isprint
 * flag, and on the first load also into sourceList, the server baseline; getPause stores the
 * differences in pauseList, which saveData sends. Event 11048 brings a new dish selection into
 * dealDish against the same baseline, and a successful save or delete posts event 11049.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.AddPointAdapter;
import com.alvolio.waiterhd.adapter.PrintDishAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.PrintBean;
import com.alvolio.waiterhd.base.bean.WeekBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.DeptRequest;
import com.alvolio.waiterhd.net.request.PointRequest;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.net.response.OpenTableResponse;
import com.alvolio.waiterhd.net.response.PointDishResponse;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * des:添加点菜单
 **/
@Route(path = "/add/point/fragment")
public class AddPointFragment extends BaseVcFragment {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.input_name)
    ItemSelectedAndEditView inputName;
    @BindView(R.id.input_zhongduanhao)
    ItemSelectedAndEditView inputZhongduanhao;
    @BindView(R.id.input_miyao)
    ItemSelectedAndEditView inputMiyao;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_cut)
    LinearLayout llCut;
    @BindView(R.id.ll_card_width)
    LinearLayout llCardWidth;
    @BindView(R.id.item_check_fe)
    CheckBox itemCheckFe;
    @BindView(R.id.item_check_zw)
    CheckBox itemCheckZw;
    @BindView(R.id.item_check_width_58)
    CheckBox itemCheckWidth58;
    @BindView(R.id.item_check_width_80)
    CheckBox itemCheckWidth80;
    @BindView(R.id.ll_print_sound)
    LinearLayout llPrintSound;
    @BindView(R.id.item_check_open)
    CheckBox itemCheckOpen;
    @BindView(R.id.item_check_close)
    CheckBox itemCheckClose;
    @BindView(R.id.item_check_yes)
    CheckBox itemCheckYes;
    @BindView(R.id.item_check_no)
    CheckBox itemCheckNo;
    @BindView(R.id.item_vol_seek_bar)
    SeekBar itemVolSeekBar;
    @BindView(R.id.item_num_btn_print)
    CustomShopButton itemNumBtn;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_curt_title)
    TextView itemCurtTitle;
    @BindView(R.id.item_curt_title2)
    TextView itemCurtTitle2;
    @BindView(R.id.item_msg_tips)
    ImageView itemTips;
    @BindView(R.id.item_type_title)
    TextView itemTypeTitle;
    @BindView(R.id.item_card_width_title)
    TextView itemCardWidthTitle;
    @BindView(R.id.item_voice_title)
    TextView itemVoiceTitle;
    @BindView(R.id.item_num_print_title)
    TextView itemNumPrintTitle;
    @BindView(R.id.item_print_dish_title)
    TextView itemPrintDishTitle;


    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;

    @BindView(R.id.add_dish)
    Button addDish;
    @BindView(R.id.recyclerview_dish)
    RecyclerView recyclerviewDish;



    private TextView mRightBtn = null;

    Unbinder unbinder;
    /**
     * Current department id read from SPUtil; -1 means none is stored, and requestPointDish,
     * saveData and deletePoint then return without sending anything.
     */
    private int mDeptId = -1;
    //显示选择类型的规则
    private boolean showSelectType = true;

    /**
     * Host activity cast in initTitle; used as the context for toasts, adapters and dialogs, and
     * to open the dish picker sheet and tips popup.
     */
    private MainActivity mActivity;

    /**
     * Record being shown, delivered by event 11047 and replaced by a new PointResponse on
     * save-and-add; initUI takes pointID from its id, and dealDish matches dish print_info ids
     * against it.
     */
    private PointResponse mPointResponse = null;

    /**
     * Handles two event types: 11047 loads a record and rebuilds the whole page, while 11048 only
     * recomputes the dish lists and leaves the form fields alone.
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        switch (event.getType()) {

            case 11047://编辑细项
                // The object must be a Bundle holding the PointResponse under K_CURENT_PRINT and a
                // Boolean under K_SHOW_SELECT_TYPE; mPointResponse has to be set before initUI
                // runs, because initUI reads its id first.
                if (event.getObj() != null && event.getObj() != "") {
                    Bundle bundle0 = (Bundle) event.getObj();
                    if (bundle0 != null) {
                        mPointResponse = (PointResponse) bundle0.getSerializable("K_CURENT_PRINT");
                        showSelectType = (Boolean) bundle0.getSerializable("K_SHOW_SELECT_TYPE");
                        Logger.d("receive addPoint : " + showSelectType + "," + mPointResponse.getId());
                        //刷新列表
                        initUI();
                    }
                }
                break;
            case 11048:
                // Type 1 tells dealDish that the list comes from a selection, so it uses each
                // dish's enabled and selected flags and keeps sourceList, the baseline from the
                // first load.
                Bundle bundle1 = (Bundle) event.getObj();
                if (bundle1 != null) {

                    //更新已选择
                    dealDish(1, (List) bundle1.getSerializable("selectDishList"));
                }
                break;
        }
    }

    /**
     * True while an existing record is shown; set in initUI from pointID, it switches saveData
     * between updatePoint and addPoint and decides whether the delete button appears.
     */
    private boolean isEdit = false;
    /**
     * Id of the shown record, -1 in add mode; formatDishType and refreshSelectList compare each
     * child's print_id against it.
     */
    private int pointID = -1;//打印细项ID

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitle() {

        // mDeptId stays -1 when no current department is stored; initUI reads the department again
        // on every rebuild.
        mActivity = (MainActivity) getActivity();
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }

        // The back arrow does not pop the fragment itself; it posts event 10044 through
        // doOnBackPressed.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

    }

    private void initQMUI() {

        // The third argument of setRadiusAndShadow is the shadow alpha, so the header gets square
        // corners with a light shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * 初始化View控件
     */
    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
    }


    /**
     * Rebuilds the page for mPointResponse: it picks add or edit mode and the title, adds the
     * delete button only when editing, sets up the dish list, fills the form, and then applies the
     * permission limits. initAuthPage must run last, because it reads the print count that
     * initData just set and may remove the delete button again.
     */
    private void initUI() {

        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        // Only id -1 selects add mode; any other id, including 0, is treated as an existing
        // record.
        pointID = mPointResponse.getId();

        if (pointID == -1) {
            isEdit = false;
            mTopBar.setTitle(getString(showSelectType ? R.string.add_normal_point : R.string.add_point1));
        } else {
            isEdit = true;
            mTopBar.setTitle(getString(showSelectType ? R.string.edit_normal_point : R.string.edit_point1));
        }


        // Right views are cleared on every rebuild so that repeated 11047 events or save-and-add
        // do not stack several delete buttons.
        if (mTopBar != null) {
            mTopBar.removeAllRightViews();
        }

        //右侧删除按钮
        if (isEdit) {

            //右边删除按钮
            mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            // -2 and -1 are the Android values of WRAP_CONTENT width and MATCH_PARENT height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -1);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mPointResponse when clicked rather than when the button was built.
                    deletePoint(mPointResponse);
                }
            });
        }


        initAddTasteRecyclerView();
        initData();

        // The volume is only kept in curentVol here; saveData sends it as the sound string.
        itemVolSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                curentVol = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        initAuthPage();
    }

    //是否有管理权限
    private boolean hasPrintAuth = false;

    /**
     * Without the printer manage permission, the save buttons and the delete button disappear, the
     * name field and several titles are disabled, the add-dish button is hidden, and the print
     * count is frozen by setting its minimum and maximum to its current value (a count of 3 gives
     * the range 3..3). With the permission the range is 1..99. Equipment and secret are not
     * touched here.
     */
    private void initAuthPage() {
        hasPrintAuth = SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PRINTER_MANAGE.getKey());
        llBottomTitleMenu.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);

        if (!hasPrintAuth) {
            if (mTopBar != null) {
                mTopBar.removeAllRightViews();
            }
        }

        inputName.setEnabled(hasPrintAuth);

        itemVoiceTitle.setEnabled(hasPrintAuth);
        itemNumPrintTitle.setEnabled(hasPrintAuth);

        if (hasPrintAuth) {
            itemNumBtn.setMinCount(1);
            itemNumBtn.setMaxCount(99);
        } else {
            int num = itemNumBtn.getCount();
            itemNumBtn.setMinCount(num);
            itemNumBtn.setMaxCount(num);
        }
        itemCurtTitle.setEnabled(hasPrintAuth);
        itemCurtTitle2.setEnabled(hasPrintAuth);
        itemCheckYes.setEnabled(hasPrintAuth);
        itemCheckNo.setEnabled(hasPrintAuth);

        itemPrintDishTitle.setEnabled(hasPrintAuth);
        addDish.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);

    }

    /**
     * Each pair of check boxes acts like a radio group: a click sets the backing int, and the
     * matching set method ticks one box and unticks the other.
     */
    @OnClick({R.id.item_check_yes, R.id.item_check_no, R.id.item_check_open,
            R.id.item_check_close, R.id.item_save, R.id.item_save_and_add,
            R.id.item_check_fe, R.id.item_check_zw, R.id.add_dish,
            R.id.item_check_width_58, R.id.item_check_width_80, R.id.item_msg_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_check_yes:
                isCutOne = 1;
                setIsCutOne();
                break;
            case R.id.item_check_no:
                isCutOne = 0;
                setIsCutOne();
                break;
            case R.id.item_check_open:
                printSount = 1;
                setPrintSount();
                break;
            case R.id.item_check_close:
                printSount = 0;
                setPrintSount();
                break;
            case R.id.item_save://保存

                // isDoubleClick drops a second tap on the same view. The argument to saveData
                // picks what happens after success: 0 leaves the page, 1 clears the form for
                // another entry.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                saveData(0);
                break;
            case R.id.item_save_and_add://保存并添加
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                saveData(1);
                break;

            // The fe option keeps the current paper width, mapping cardWidth 0 to print type 2 and
            // 1 to type 3; the zw option maps to type 0, which hides the width row.
            case R.id.item_check_fe:
                if (cardWidth == 0) {
                    printType = 2;
                } else {
                    printType = 3;
                }
                setPrintType(false);
                break;
            case R.id.item_check_zw:
                printType = 0;
                setPrintType(false);
                break;

            // Choosing a width also chooses the print type, 58 giving type 2 and 80 giving type 3,
            // so width and type stay paired.
            case R.id.item_check_width_58:
                cardWidth = 0;
                printType = 2;
                setPrintType(false);
                break;

            case R.id.item_check_width_80:
                cardWidth = 1;
                printType = 3;
                setPrintType(false);
                break;

            case R.id.add_dish: //添加菜品
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // Opens the dish picker in the right sheet with the department, selectDishList2
                // and the keys in selectPositionIds; onEvent case 11048 applies a list found under
                // selectDishList.
                mActivity.showRightFragmentSheet((BaseVcFragment) ARouter.getInstance().build("/select/dish/list/fragment")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_IS_SPEC", 1)
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_BOX", true)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.point_dish_select))
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList2)
                        .withSerializable("K_SELECT_DISH_IDS_OTHER_LIST", null)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .navigation());
                EventBus.getDefault().post(new BaseEventbusBean<>(11089, ""));
                break;

            case R.id.item_msg_tips://提醒
                // The tips popup is anchored to the tip icon itself.
                mActivity.showTipsPopuWindow(getString(R.string.print_curt_dish_tips), itemTips);

                break;
        }
    }

    /**
     * Binds the ButterKnife fields to the inflated view; the binding is released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_point;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 返回上一页
     */
    private void doOnBackPressed() {
        // Whatever handles event 10044 closes the page; this fragment does not remove itself.
        EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
    }

    private LinearLayoutManager mCategoryLayoutManager;

    private PrintDishAdapter printDishAdapter;


    //选择类型
    private void refreshSelectList() {

        // Rebuilds selectDishList from mDishList, keeping each category with at least one child
        // that is checked or whose print_id equals pointID. For example, children with print_id 7
        // and 0, neither checked, and pointID 7 give one match, so the category is kept.
        selectDishList.clear();

        for (int i = 0; i < mDishList.size(); i++) {
            int subSelect = 0;
            for (int k = 0; k < mDishList.get(i).getChilden().size(); k++) {
                if (mDishList.get(i).getChilden() != null &&
                        (mDishList.get(i).getChilden().get(k).getChecked()
                                || mDishList.get(i).getChilden().get(k).getPrint_id() == pointID)) {
                    subSelect = subSelect + 1;
                }
            }

            if (subSelect > 0) {
                selectDishList.add(mDishList.get(i));
            }

        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 初始化当前状态
     */
    private void initData() {

        // In edit mode the form is filled from mPointResponse, with the type boxes, equipment and
        // secret locked. In add mode the fields are blanked and the defaults applied. After that
        // it lays out the print type rows, attaches the width detection listener, syncs the cut
        // boxes and requests the dish data.
        llSelectType.setVisibility(View.VISIBLE);


        if (isEdit && mPointResponse != null) {
            setSelectType(false);

            // The sound field must hold digits, since Integer.valueOf throws NumberFormatException
            // otherwise; an empty value leaves curentVol unchanged.
            if (StringUtils.isNotEmpty(mPointResponse.getSound())) {
                curentVol = Integer.valueOf(mPointResponse.getSound());
            }

            inputName.setValue(mPointResponse.getName());
            inputZhongduanhao.setValue(mPointResponse.getEquipment());
            inputMiyao.setValue(mPointResponse.getSecret());

            // The count is limited to 1..99, and the delete listener also refuses to step below 1
            // on its own.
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
                    if (itemNumBtn.getCount() == 1) return;
                    itemNumBtn.delSucess();
                }
            });
            // Equipment and secret cannot be changed once a record exists; deletePoint sends both
            // back as they were stored.
            inputZhongduanhao.setEnabled(false);
            inputMiyao.setEnabled(false);

            // An empty iscut is stored as "0"; only exactly "1" turns cutting on.
            if (StringUtils.isEmpty(mPointResponse.getIscut())) {
                mPointResponse.setIscut("0");
            }
            if (mPointResponse.getIscut().equals("1")) {
                isCutOne = 1;
            } else {
                isCutOne = 0;
            }
            // Print type 3 means the 80 width; any other type, including 0 or 1, starts at
            // cardWidth 0.
            printType = mPointResponse.getPrint_type();
            if(printType ==3){
                cardWidth=1;
            }else{
                cardWidth=0;
            }


        } else {

            // New records may choose their type. Sound, cut and volume reset to 0, while printType
            // and cardWidth keep whatever values they held before.
            setSelectType(true);

            printSount = 0;
            isCutOne = 0;
            curentVol = 0;

            inputName.setValue("");
            inputZhongduanhao.setValue("");
            inputMiyao.setValue("");

            inputZhongduanhao.setEnabled(true);
            inputMiyao.setEnabled(true);


            // Both dish views are emptied before getAllDish reloads them, so after save-and-add no
            // dishes from the previous record are shown.
            allDishList.clear();
            if (printDishAdapter != null) {
                printDishAdapter.notifyDataSetChanged();
            }
            //清空点菜单列表
            mDishList.clear();
            formatDishType(mDishList);
            refreshSelectList();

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
                    if (itemNumBtn.getCount() == 1) return;
                    itemNumBtn.delSucess();
                }
            });
        }
        // Both branches leave curentVol set, so the bar shows either the stored volume or 0.
        itemVolSeekBar.setProgress(curentVol);


        // With type selection shown, setPrintType(isEdit) ticks the type and width boxes and locks
        // the width boxes when editing. Otherwise the type is fixed at 1 and the width, cut and
        // voice rows are hidden; setPrintType has no case for 1.
        if (showSelectType) {
            setPrintType(isEdit);
            llCut.setVisibility(View.VISIBLE);
            llCardWidth.setVisibility(View.VISIBLE);
        } else {
            //设置一个默认的类型
            printType = 1;
            llCardWidth.setVisibility(View.GONE);
            llCut.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);

        }

        // Runs on every rebuild; setOnFocusChangeListener replaces any earlier listener on the
        // same EditText.
        autoWith();
        setIsCutOne();

        // Dishes are loaded last, after mPointResponse and pointID are set, because dealDish
        // matches print_info ids against mPointResponse.
        getAllDish();

    }


    /**
     * 设置打印内容
     */
    private void setSelectType(boolean enable) {
        // Enables or disables the type title and both type boxes together; edit mode passes false
        // so an existing record's type cannot change.
        itemTypeTitle.setEnabled(enable);
        itemCheckFe.setEnabled(enable);
        itemCheckZw.setEnabled(enable);
    }

    private void setCardWidthAbled(boolean enable) {
        // Same pattern for the paper width row; setPrintType passes the inverse of its own flag.
        itemCardWidthTitle.setEnabled(enable);
        itemCheckWidth58.setEnabled(enable);
        itemCheckWidth80.setEnabled(enable);
    }
    //以输入款输入匹配
    private void autoWith() {
        // When the equipment field loses focus and type selection is shown, its fourth character
        // (index 3) picks the paper width: 0 or 5 gives 58, and 8 gives 80. For example, "ABC8"
        // yields '8', so cardWidth becomes 1, printType 3, and the width boxes are locked. A value
        // shorter than four characters, another digit, or a non-digit (whose NumberFormatException
        // is caught) leaves the width at 0 and shows an error toast.
        inputZhongduanhao.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (showSelectType) {
                    if (!hasFocus) {
                        String str = inputZhongduanhao.getValue();
                        Logger.d("input:" + str);
                        int width = 0;
                        if (StringUtils.isNotEmpty(str)) {
                            if (str.length() >= 4) {
                                try {
                                    String st = str.substring(3, 4);
                                    int i = Integer.valueOf(st);
                                    if (i == 0 || i == 5) {
                                        //58
                                        width = 58;
                                    } else if (i == 8) {
                                        //80
                                        width = 80;
                                    }

                                } catch (Exception e) {
                                    Logger.d("input Exception:" + e.getMessage());
                                }
                            }
                        }

                        if (width == 58) {
                            cardWidth = 0;
                            printType = 2;
                            setPrintType(true);
                        } else if (width == 80) {
                            cardWidth = 1;
                            printType = 3;
                            setPrintType(true);
                        } else {

                            ToastUtils.showTipsError(getString(R.string.error_final_num));
                        }


                    }
                }
            }
        });
    }


    private AddPointAdapter mAdapter = null;
    /**
     * Category list from requestPointDish; each child's print_id tells which record it is assigned
     * to, with 0 meaning none.
     */
    private List<PointDishResponse> mDishList = new ArrayList<>();
    /**
     * Categories with at least one checked or matching child, rebuilt by refreshSelectList.
     */
    private List<PointDishResponse> selectDishList = new ArrayList<>();

    /**
     * 获取菜品
     */
    private void requestPointDish() {
        // Fetches the department's categories with getPointDish. On code 1, a non-null list
        // replaces mDishList and is normalized by formatDishType; refreshSelectList runs even when
        // the list is null. Other codes show the server message, and errors are logged and shown
        // as a timeout toast.
        if (mDeptId == -1) return;
        DeptRequest deptRequest = new DeptRequest(mDeptId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PointDishResponse>>() {
            @Override
            public Observable<BaseObj<List<PointDishResponse>>> selectM(ApiService apiService) {
                return apiService.getPointDish(deptRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PointDishResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<PointDishResponse>> response) {
                if (response.getCode() == 1) {

                    List<PointDishResponse> tmpList = response.getData();

                    if (tmpList != null) {
                        mDishList.clear();
                        mDishList.addAll(tmpList);
                        formatDishType(mDishList);
                    }
                    refreshSelectList();


                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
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
     * Prepares children and categories for selection. A child not yet checked becomes checked when
     * its print_id equals pointID, and disabled when its print_id is non-zero and different,
     * meaning it belongs to another record. Checked or matching children are joined with "/" into
     * the category's format string. A category not yet checked becomes checked only when every
     * child was newly matched, and disabled only when every child was disabled.
     */
    private void formatDishType(List<PointDishResponse> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChilden() != null) {
                String labels = "";
                int subSelect = 0;
                int isSubChecked = 0;//全选
                int disableChecked = 0;//禁止

                for (int k = 0; k < list.get(i).getChilden().size(); k++) {

                    // Children that are already checked keep their flags; only unchecked ones are
                    // re-evaluated, so repeated calls preserve earlier ticks.
                    if (!list.get(i).getChilden().get(k).getChecked()) {

                        //点菜品名等于当前类型
                        if (list.get(i).getChilden().get(k).getPrint_id() == pointID) {
                            list.get(i).getChilden().get(k).setChecked(true);
                            isSubChecked++;
                        } else {
                            list.get(i).getChilden().get(k).setChecked(false);
                        }
                        //存在异常的情况 打印机ID不是0，不是本身
                        if (list.get(i).getChilden().get(k).getPrint_id() != 0 && list.get(i).getChilden().get(k).getPrint_id() != pointID) {
                            list.get(i).getChilden().get(k).setEnable(false);
                            disableChecked++;
                        } else {
                            list.get(i).getChilden().get(k).setEnable(true);
                        }

                    }


                    if (list.get(i).getChilden().get(k).getChecked() ||
                            list.get(i).getChilden().get(k).getPrint_id() == pointID) {
                        labels = labels + list.get(i).getChilden().get(k).getType_name() + "/";
                        subSelect++;
                    }

                }

                // For example, children A (print_id 7), B (0) and C (7) with pointID 7 build
                // "A/C/", which is trimmed to "A/C". isSubChecked is 2 of 3, so the category stays
                // unchecked, and B stays enabled.
                if (subSelect > 0) {
                    labels = labels.substring(0, labels.length() - 1);
                    list.get(i).setFomatStr(labels);
                }

                if (!list.get(i).getChecked()) {
                    // The isSubChecked != 0 test keeps a category with no children from being
                    // checked; with zero children, disableChecked 0 equals size 0, so such a
                    // category is disabled.
                    if (isSubChecked == list.get(i).getChilden().size() && isSubChecked != 0) {
                        list.get(i).setChecked(true);
                    } else {
                        list.get(i).setChecked(false);
                    }

                    if (disableChecked == list.get(i).getChilden().size()) {
                        list.get(i).setEnable(false);
                    } else {
                        list.get(i).setEnable(true);
                    }

                }

            }
        }
    }


    /**
     * Picker keys of dishes currently set to print on this record: the dish id, or dish id, "_"
     * and box id for categories with type_id -2. They are passed to the picker as
     * K_SELECT_DISH_IDS_LIST.
     */
    private List<String> selectPositionIds = new ArrayList<>();


    //点菜单类型
    private int printType = 2;
    //是否一切一
    private int isCutOne = 0;
    //点菜单音量
    private int curentVol = 0;
    //打印声音
    private int printSount = 0;
    //纸张宽度
    private int cardWidth = 0;

    /**
     * 保存数据
     */
    private void saveData(int type) {
        // Requires a name, equipment, secret and at least one dish in printList marked to print;
        // each failed check shows a warning and returns. The request carries pauseList, meaning
        // only the dishes whose print flag differs from the first load, not the full printList.
        if (mDeptId == -1) return;
        PointRequest printRequest = new PointRequest();
        printRequest.setToken(SPUtil.getToken());

        printRequest.setDep_id(mDeptId);
        //获取当前点单ID
        if (isEdit && pointID != -1) {
            printRequest.setId(pointID);
        }

        //是否有选中打印的菜品
        boolean isBox = false;
        // isBox becomes true when any dish has isprint 1; an empty printList also fails the check
        // below.
        for (PointRequest.ListBean tmp : printList) {
            if(tmp.getIsprint()==1){
                isBox= true;
                break;
            }
        }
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

        if (printList.isEmpty() || !isBox) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_dish_type));
            return;
        }


        printRequest.setName(inputName.getValue());
        printRequest.setEquipment(inputZhongduanhao.getValue());
        printRequest.setSecret(inputMiyao.getValue());

        printRequest.setSound(curentVol + "");//音量
        printRequest.setPrint_num(itemNumBtn.getCount());//打印数量
        // The cut value is read from the yes box rather than from isCutOne; setIsCutOne keeps the
        // two in step.
        printRequest.setIscut(itemCheckYes.isChecked() ? "1" : "0");//是否都切一
        // Paper width is sent only for types 2 and 3; types 0 and 1 leave receipts_type unset.
        if (printType == 2 || printType == 3) {
            printRequest.setReceipts_type(cardWidth + "");//纸张宽度
        }

        printRequest.setPrint_type(printType + "");//点菜单类型
        printRequest.setList(pauseList);//变更的菜品

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // isEdit is read when the request is built, so it decides between update and add.
                if (isEdit) {
                    return apiService.updatePoint(printRequest);
                }
                return apiService.addPoint(printRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                if (response.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.update_success));
                    } else {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.add_success));
                    }
                    // After a successful add or update, event 11049 is posted. Save type 0 then
                    // posts 10044 to leave. Type 1 swaps in a new PointResponse and rebuilds the
                    // page; initUI takes pointID from that object's id, so add mode follows only
                    // if it is -1.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11049, ""));

                    //返回
                    if (type == 0) {
                        doOnBackPressed();
                    } else {
                        //重新添加
                        mPointResponse = new PointResponse();
                        pointID = -1;
                        isEdit = false;
                        initUI();
                    }

                } else if (response.getCode() == -9) {
                    // Code -9 shows a one-button dialog with the server message inserted into the
                    // point_report_bind text.
                    showCustomDeleteDishDialog(response.getMsg());
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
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
     * 显示绑定提示Dialog
     */
    private void showCustomDeleteDishDialog(String msg) {

        // Cancel is hidden and outside taps are ignored, leaving confirm as the only visible
        // button; both listener methods are empty.
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(String.format(getString(R.string.point_report_bind), msg));
        customTipsDialog.setShowCancel(false);
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        if (!customTipsDialog.isShowing()) {
            customTipsDialog.show();
        }
    }

    /**
     * 删除点菜单
     */
    private void deletePoint(PointResponse response) {
        // Sends id, print type, department, equipment, secret and token as a map. On success it
        // posts 10044 to leave, then 11049.
        if (mDeptId == -1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", response.getId());
        map.put("print_type", response.getPrint_type());
        map.put("dep_id", mDeptId);
        map.put("equipment", response.getEquipment());
        map.put("secret", response.getSecret());

        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.deletePoint(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                if (response.getCode() == 1) {
                    //返回
                    doOnBackPressed();
                    //更新外部
                    EventBus.getDefault().post(new BaseEventbusBean<>(11049, ""));

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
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
     * 添加点菜列表children
     */
    private void initAddTasteRecyclerView() {
        // Shows allDishList, one row per category that has dishes printed on this record. Tapping
        // a row's child view flips its index between 0 and 1 (1 - 0 = 1, 1 - 1 = 0) and redraws
        // only that row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setSmoothScrollbarEnabled(true);
        printDishAdapter = new PrintDishAdapter(mActivity, allDishList);
        recyclerviewDish.setLayoutManager(layoutManager);//设置布局管理器
        recyclerviewDish.setAdapter(printDishAdapter);//设置Adapter
        //禁止滑动
        recyclerviewDish.setNestedScrollingEnabled(false);
        printDishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WeekBean fgDishBean = allDishList.get(position);
                fgDishBean.setIndex(1 - fgDishBean.getIndex());//切换选中状态
                printDishAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 设置打印机类型
     *
     * @param isPrintType true 时禁用纸张宽度选择
     */
    private void setPrintType(boolean isPrintType) {
        // Print types seen here are 0, 2 and 3. Type 0 hides the width row and shows the voice
        // row; types 2 and 3 show the width row, hide the voice row, and force cardWidth to 0 or
        // 1. Type 1 and any other value only change whether the width boxes are enabled. Passing
        // true disables the width boxes, as autoWith and edit mode do.
        setCardWidthAbled(!isPrintType);
        switch (printType) {
            case 0:
                itemCheckZw.setChecked(true);
                itemCheckFe.setChecked(false);
                llCardWidth.setVisibility(View.GONE);
                llVoice.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemCheckFe.setChecked(true);
                itemCheckZw.setChecked(false);
                //58打印机
                llVoice.setVisibility(View.GONE);
                llCardWidth.setVisibility(View.VISIBLE);
                // Width follows the type here, so a stale cardWidth cannot contradict type 2 or 3.
                cardWidth = 0;
                setCardWidth();
                break;
            case 3:
                itemCheckFe.setChecked(true);
                itemCheckZw.setChecked(false);
                //80打印机
                llVoice.setVisibility(View.GONE);
                llCardWidth.setVisibility(View.VISIBLE);
                cardWidth = 1;
                setCardWidth();
                break;
        }
    }

    /**
     * 设置打印纸宽度
     */
    private void setCardWidth() {
        // Ticks exactly one width box for 0 or 1; any other value leaves both boxes as they were.
        switch (cardWidth) {
            case 0:
                itemCheckWidth58.setChecked(true);
                itemCheckWidth80.setChecked(false);
                break;

            case 1:
                itemCheckWidth80.setChecked(true);
                itemCheckWidth58.setChecked(false);
                break;
        }
    }

    /**
     * 设置打印声音
     */
    private void setPrintSount() {
        // Ticks close for 0 and open for 1; other values change nothing.
        switch (printSount) {
            case 0:
                itemCheckClose.setChecked(true);
                itemCheckOpen.setChecked(false);
                break;

            case 1:
                itemCheckOpen.setChecked(true);
                itemCheckClose.setChecked(false);
                break;
        }
    }

    /**
     * 设置都切一
     */
    private void setIsCutOne() {
        // Ticks no for 0 and yes for 1; saveData reads the yes box to build iscut.
        switch (isCutOne) {
            case 0:
                itemCheckNo.setChecked(true);
                itemCheckYes.setChecked(false);
                break;

            case 1:
                itemCheckYes.setChecked(true);
                itemCheckNo.setChecked(false);
                break;
        }
    }


    /**
     * Passed to the picker as K_SELECT_DISH_LIST.
     */
    private List<OpenTableResponse.DishesBean.DishSimpleVOSBean> selectDishList2 = new ArrayList<>();


    /**
     * Rows of the dish list: one WeekBean per category, holding the category title and the names
     * of its dishes printed on this record.
     */
    private List<WeekBean> allDishList = new ArrayList<>();

    /**
     * Keys of dishes printed only on other records on the first load, or disabled in a later
     * selection; filled by dealDish.
     */
    private List<String> selectPositionIds2 = new ArrayList<>();

    /**
     * 获取某个厨打机所有菜品
     */
    private void getAllDish() {
        // Requests all of the department's dishes through printDishList with param 5 and an empty
        // str_param. The request is tracked with addDisposable, and a HUD is shown from start to
        // completion. Code 1 passes the list to dealDish as a first load.
        Map<String, Object> map = new HashMap<>();
        map.put("param", 5);
        map.put("str_param", "");
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishListResponse>>() {
            @Override
            public Observable<BaseObj<List<DishListResponse>>> selectM(ApiService apiService) {
                return apiService.printDishList(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishListResponse>> response) {

                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {

                    List<DishListResponse> list = response.getData();
                    dealDish(0, list);


                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD shown in onStart.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();

            }
        }));
    }

    /**
     * pauseList holds the changed dishes to send, printList every dish with its current print
     * flag, and sourceList the flags from the last first load. All are keyed by type_id: the dish
     * id, or the box id in categories with type_id -2.
     */
    List<PointRequest.ListBean> pauseList = new ArrayList<>();
    List<PointRequest.ListBean> printList = new ArrayList<>();
    List<PointRequest.ListBean> sourceList = new ArrayList<>();

    /**
     * Rebuilds allDishList, printList and both picker key lists from a category list. Type 0 is
     * the server load: a dish is marked to print when its print_info contains mPointResponse's id,
     * and each dish with print_info is recorded in sourceList. Type 1 is a selection: an enabled
     * and selected dish is marked, and a disabled one goes to selectPositionIds2. Every dish
     * enters printList either way, then getPause computes the changes.
     */
    private void dealDish(int type, List<DishListResponse> list) {
        allDishList.clear();
        printList.clear();
        // sourceList is kept across type 1 calls, so selections are always compared with the
        // server state.
        if (type == 0) {
            sourceList.clear();
        }

        selectPositionIds.clear();
        selectPositionIds2.clear();


        SPUtil.getLocaleStr();


        for (DishListResponse dl : list) {
            // In categories with type_id -2, each dish gets relate_type 1, its box id as type_id,
            // and a key such as "12_5" for dish 12 with box 5.
            boolean isSpecDish = (dl.getType_id() == -2 ? true : false);

            if (dl.getDishSimpleVOS() != null) {

                StringBuilder str = new StringBuilder();
                StringBuilder type_name = new StringBuilder("");
                for (DishBean di : dl.getDishSimpleVOS()) {
                    PointRequest.ListBean bean = new PointRequest.ListBean();
                    bean.setIsprint(0);

                    StringBuilder sb = new StringBuilder();
                    sb.append(di.getDish_id());


                    int currentId = di.getDish_id();
                    if (isSpecDish) {
                        //套菜
                        bean.setRelate_type(1);
                        sb.append("_");
                        sb.append(di.getBox_id());
                        currentId = di.getBox_id();

                    }

                    bean.setType_id(currentId);

                    if (type == 0) {
                        if (di.getPrint_info() != null && di.getPrint_info().size() > 0) {
                            // Without mPointResponse no dish is classified, and none is added to
                            // sourceList.
                            if (mPointResponse != null) {


                                boolean isInclude = false;
                                for (PrintBean pb : di.getPrint_info()) {
                                    if (pb.getId() == mPointResponse.getId()) {
                                        isInclude = true;
                                        break;
                                    }
                                }
                                //当前有该点单
                                if (isInclude) {

                                    // Names within a category are joined with "  /  "; the check
                                    // skips the separator before the first name.
                                    if (!str.toString().isEmpty()) {
                                        str.append("  /  ");
                                    }
                                    str.append(di.getDish_name());
                                    bean.setIsprint(1);

                                    //第一次可编辑的菜品
                                    selectPositionIds.add(sb.toString());


                                    sourceList.add(new PointRequest.ListBean(1, currentId));

                                } else {
                                    //第一次不可编辑的菜品
                                    selectPositionIds2.add(sb.toString());

                                    sourceList.add(new PointRequest.ListBean(0, currentId));

                                }

                            }

                        }
                    }else {
                        if(di.getEnabled()){
                            //主激活，其它可以选择
                            if(di.getSeleted()){
                                if (!str.toString().isEmpty()) {
                                    str.append("  /  ");
                                }
                                str.append(di.getDish_name());
                                bean.setIsprint(1);

                                //第一次可编辑的菜品
                                selectPositionIds.add(sb.toString());
                            }


                        }else{
                            selectPositionIds2.add(sb.toString());
                        }

                    }



                    printList.add(bean);

                }
                // The row title is getType_name_en followed directly by getType_name, each passed
                // through StringUtils.getStringText.
                type_name.append(StringUtils.getStringText(dl.getType_name_en())).append(StringUtils.getStringText(dl.getType_name()));

                // A category with no dish marked to print gets no row.
                if (!str.toString().isEmpty()) {
                    allDishList.add(new WeekBean(0, type_name.toString(), str.toString()));
                }


            }
        }
        // printDishAdapter must already exist; initUI creates it in initAddTasteRecyclerView
        // before initData starts the load.
        printDishAdapter.notifyDataSetChanged();

        //查询暂停提交
        getPause();

    }

    /**
     * 获取暂停菜品
     */
    private void getPause() {
        // Fills pauseList with the dishes whose print flag changed. With no baseline, every dish
        // marked to print counts. Otherwise each printList dish is matched by type_id to the first
        // sourceList entry: a different flag counts, and a dish missing from the baseline counts
        // only when marked. For example, a baseline of 42 on and 43 off, with current flags 42
        // off, 43 on, 44 on and 45 off, gives 42, 43 and 44.
        pauseList.clear();
        //原则上暂停的菜品
        if (sourceList.isEmpty()) {
            for (PointRequest.ListBean tmp : printList) {
                if (tmp.getIsprint() == 1) {
                    pauseList.add(tmp);
                }
            }
        } else {
            //更新列表
            for (PointRequest.ListBean cb : printList) {
                boolean isExist = false;
                for (PointRequest.ListBean sourceB : sourceList) {
                    if (cb.getType_id() == sourceB.getType_id()) {
                        if (cb.getIsprint() != sourceB.getIsprint()) {
                            pauseList.add(cb);
                        }
                        isExist = true;
                        break;
                    }
                }

                if (!isExist) {
                    //不存在
                    if (cb.getIsprint() == 1) {
                        pauseList.add(cb);
                    }
                }

            }
        }

    }


}
