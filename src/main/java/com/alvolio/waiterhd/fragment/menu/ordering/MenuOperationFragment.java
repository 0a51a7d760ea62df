/*
 * Shows the order-operation buttons as tags in a flow layout and turns button taps into event-bus
 * messages. The button list is rebuilt when an 11023 message arrives, the receive-money entry is
 * added or dropped on 10065, and the share-table entry depends on the order detail last stored
 * from 11077. The adapter wraps the mMenuList instance, so every change edits that list in place
 * and then calls notifyDataChanged. Taps post 11022 with the button tag, and some taps also post
 * 11023, which this fragment receives itself.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.MenuOperationItem;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/menu/operation/fragment")
public class MenuOperationFragment extends BaseVcFragment {
    private MainActivity mActivity = null;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    private TagAdapter mTagAdapter = null;
    /**
     * The adapter keeps this same list object, so it must be cleared and refilled, never
     * reassigned.
     */
    private List<MenuOperationItem> mMenuList = new ArrayList<>();
    private OrderDetailResponse mOrderDetailResponse = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_menu_operation;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        regEvent = true;
        mActivity = (MainActivity) getActivity();
        // The adapter starts on an empty list; no buttons show until an 11023 message calls
        // initMenuList.
        initTagview();
    }

    private void initMenuList(boolean isEnabled, boolean allClick) {
        // True when at least one of the four collection permissions is granted; false only when
        // all four are missing.
        boolean isHasAuthPay = !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_CASH.getKey()) &&
                !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_BANK_CARD.getKey()) &&
                !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_SCAN.getKey()) &&
                !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_E_WALLET.getKey())
                ? false : true;
        mMenuList.clear();
        // In queen-mode style the three print buttons, change order and share table are left out.
        if (!OrderMordeUtils.showQueenModeStyle()) {
            mMenuList.add(new MenuOperationItem("item_print_make_list", getString(R.string.print_make_list), isEnabled));
            mMenuList.add(new MenuOperationItem("item_print_customer_copy", getString(R.string.print_customer_copy), isEnabled));
            mMenuList.add(new MenuOperationItem("item_print_pre_jiezhang_list", getString(R.string.print_pre_jiezhang_list), isEnabled));
            mMenuList.add(new MenuOperationItem("item_changeorder", getString(R.string.Changeorder), isEnabled));
        }
        // Without allClick the cancel button uses the constructor that takes no enabled flag, so
        // it does not follow isEnabled.
        if (allClick) {
            mMenuList.add(new MenuOperationItem("item_cancel_order", getString(R.string.cancel_order_text), isEnabled));
        } else {
            mMenuList.add(new MenuOperationItem("item_cancel_order", getString(R.string.cancel_order_text)));
        }
        if (!OrderMordeUtils.showQueenModeStyle()) {
            // mOrderDetailResponse stays null until an 11077 message arrives, so share table
            // appears only once order details are known and the flag text is "1".
            if (mOrderDetailResponse != null && StringUtils.getStringText(mOrderDetailResponse.getHas_share_table())
                    .equals("1")) {
                mMenuList.add(new MenuOperationItem("item_share_table", getString(R.string.share_table), isEnabled));
            }
        }

        // Add dish is added in every case, and always after cancel.
        mMenuList.add(new MenuOperationItem("item_add_dish", getString(R.string.add_dish), isEnabled));

        // type 1 marks the receive-money button, which uses its own layout
        if (isHasAuthPay)
            mMenuList.add(new MenuOperationItem(1, "item_receive_money", getString(R.string.receive_money), isEnabled));

        // Null only before initTagview has run.
        if (mTagAdapter != null) {
            mTagAdapter.notifyDataChanged();
        }
    }

    private void initTagview() {
        mTagAdapter = new TagAdapter<MenuOperationItem>(mMenuList) {
            @Override
            public View getView(FlowLayout parent, int position, MenuOperationItem item) {
                // Type 1 (receive money) gets its own item layout; every other item uses the
                // shared one.
                int layoutId = (item.getType() == 1) ? R.layout.layout_item_menu_operation_receive : R.layout.layout_item_menu_operation;
                // The parent is passed only for layout params; attachToRoot is false because the
                // flow layout adds the returned view itself.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                        layoutId,
                        mTagFlowLayout, false);
                QMUIRoundButton tvTags = (QMUIRoundButton) linearLayout.findViewById(R.id.item_operation);
                tvTags.setText(item.getMenu());
                tvTags.setEnabled(item.isEnabled());
                tvTags.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickMenuItem(view, item);
                    }
                });

                return linearLayout;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }


    @Override
    protected void onEvent(BaseEventbusBean eventBusBean) {
        super.onEvent(eventBusBean);
        int type = eventBusBean.getType();
        // 11023: menu enable state, 10065: permissions changed, 11077: current order details
        if (11023 == type) {
            // Only these four exact strings change the list; any other value leaves it as it is.
            String result = eventBusBean.getObj().toString();
            if (result.equals("true")) {
                setBtnEnabled(true, false);
            } else if (result.equals("false")) {
                setBtnEnabled(false, false);
            } else if (result.equals("true-all")) {
                setBtnEnabled(true, true);
            } else if (result.equals("false-all")) {
                setBtnEnabled(false, true);
            }
        } else if (10065 == type) {
            initAuthPage();
        } else if (11077 == type) {
            // Only stored here; the share-table button reflects it at the next 11023 rebuild.
            mOrderDetailResponse = (OrderDetailResponse) eventBusBean.getObj();
        }
    }

    private void initAuthPage() {
        boolean isHasAuthPay = !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_CASH.getKey()) &&
                !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_BANK_CARD.getKey()) &&
                !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_SCAN.getKey()) &&
                !SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_E_WALLET.getKey())
                ? false : true;

        // An empty list means no 11023 rebuild has happened yet; returning here also stops
        // get(size - 1) from throwing.
        if (mMenuList.isEmpty()) {
            return;
        }
        // Relies on receive money being the last item, as initMenuList places it. Example:
        // permission granted and the last item is add dish, so it is appended; permission revoked
        // and the last item has type 1, so it is removed.
        if (isHasAuthPay &&
                mMenuList.get(mMenuList.size() - 1).getType() != 1) {
            // This item is built without an enabled flag, unlike the one initMenuList adds.
            mMenuList.add(new MenuOperationItem(1, "item_receive_money", getString(R.string.receive_money)));
        } else {
            if (!isHasAuthPay && mMenuList.get(mMenuList.size() - 1).getType() == 1) {
                mMenuList.remove(mMenuList.size() - 1);
            }
        }

        if (mTagAdapter != null) {
            mTagAdapter.notifyDataChanged();
        }
    }


    private void setBtnEnabled(boolean isEnabled, boolean allClick) {
        initMenuList(isEnabled, allClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout; the unbinder is kept so
        // onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, so this must run once per bind.
        unbinder.unbind();
    }

    private void clickMenuItem(View v, MenuOperationItem item) {
        // Ignores rapid repeat taps on the same view.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return;
        }

        Bundle bundle = new Bundle();
        String tag = item.getTag();
        // The "true" post is also received by this fragment and rebuilds the list enabled with
        // allClick false; "false" after cancel rebuilds it disabled.
        if (tag.equals("item_add_dish") || tag.equals("item_changeorder")) {
            EventBus.getDefault().post(new BaseEventbusBean(11023, "true"));
        } else if (tag.equals("item_cancel_order")) {
            EventBus.getDefault().post(new BaseEventbusBean(11023, "false"));
        }
        // Listeners of 11022 read the tapped button's tag under this key.
        bundle.putString("K_CURENT_MENU_BTN", tag);
        EventBus.getDefault().post(new BaseEventbusBean(11022, bundle));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
