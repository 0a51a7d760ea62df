/*
 * Answers yes/no questions about what the waiter UI should offer, from data cached through SPUtil:
 * the business settings, the login record, the waiter settings and role permissions. Flags arrive
 * as strings and are compared with "0" or "1" after passing through StringUtils.getStringText;
 * when the cached object is absent the answer is false. A few methods combine a business switch
 * with a role permission, and the table checks look at the order source and scan status of a given
 * Tables object.
 */
package com.alvolio.waiterhd.util;

import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;

public class ViewShowUtils {

    /**
     * 会员是否显示充值
     */
    public static boolean showVipCharge() {
        // Both must hold: the business-wide recharge switch is "1" and the logged-in role has the
        // member-recharge permission.
        return isVipCharge() && SPUtil.getPermissions(RoleEnums.ROLE_WAITER_MEMBER_RECHARGE.getKey());
    }

    /**
     * 会员充值总开关
     */
    public static boolean isVipCharge() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        // Only the exact string "1" enables recharge; any other value, such as "0" or an empty
        // text, disables it.
        if (StringUtils.getStringText(bussinessInfo.getMember_recharge()).equals("1"))
            return true;
        else
            return false;
    }

    /**
     * 是否有增加修改会员权限
     */
    public static boolean showAddEditMember() {
        return SPUtil.getPermissions(RoleEnums.ROLE_WAITER_MEMBER_ADD_MODIFY.getKey());
    }

    /**
     * 是否有删除冻结会员权限
     */
    public static boolean showDelDongjieMember() {
        return SPUtil.getPermissions(RoleEnums.ROLE_WAITER_MEMBER_DELETE_FROZEN.getKey());
    }

    /**
     * 是否有手动赠送权限
     */
    public static boolean showManualGive() {
        return SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PROMOTION_MANUAL_GIVE.getKey());
    }

    /**
     * 是否有手动优惠权限
     */
    public static boolean showManualDiscount() {
        return SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PROMOTION_MANUAL_DISCOUNT.getKey());
    }

    /**
     * 是否有其他部门的服务员
     */
    public static boolean isOtherDep() {
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo != null && loginInfo.getWaiter_info() != null) {
            // True only when the waiter's data list has two or more entries; a single entry or a
            // missing list counts as one department.
            if (loginInfo.getWaiter_info().getData() != null && loginInfo.getWaiter_info().getData().size() > 1)
                return true;
        }
        return false;
    }


    /**
     * 是否启用自动打印下单单
     */
    public static boolean showPrintMakeAuto() {
        WaiterInfoResponse waiterInfo = SPUtil.getWaiterInfo();
        if (waiterInfo == null) {
            return false;
        }
        if (StringUtils.getStringText(waiterInfo.getPrint_make()).equals("1"))
            return true;
        else
            return false;
    }

    /**
     * 是否启用自动打印退菜单
     */
    public static boolean showPrintBackAuto() {
        WaiterInfoResponse waiterInfo = SPUtil.getWaiterInfo();
        if (waiterInfo == null) {
            return false;
        }
        if (StringUtils.getStringText(waiterInfo.getWithdraw_print()).equals("1"))
            return true;
        else
            return false;
    }

    /**
     * 内部打印已开启且打印内容包含该类型
     */
    public static boolean showPrintInner(int type) {
        WaiterInfoResponse waiterInfo = SPUtil.getWaiterInfo();
        boolean isInnerPrint = false;
        if (waiterInfo != null) {
            // Inner printing must be switched on with "1" and the content list must mention the
            // type; both are required.
            if (StringUtils.getStringText(waiterInfo.getInner_print()).equals("1"))
                isInnerPrint = true;
        } else {
            return false;
        }
        String s = StringUtils.getStringText(waiterInfo.getInner_print_content());
        // A plain substring test on the type's decimal digits: for content "2,12" and type 1,
        // "2,12".contains("1") is true, while type 3 gives false.
        boolean isContentPrint = s.contains(type + "");
        return isInnerPrint && isContentPrint;
    }

    /**
     * 扫码点单无需商家确认:0  需商家确认：1
     */
    public static boolean isScan() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        // Per the doc comment, "0" means scan orders need no merchant confirmation, so this
        // returns true for automatic acceptance.
        if (StringUtils.getStringText(bussinessInfo.getScan_auto_accept()).equals("0"))
            return true;
        else
            return false;
    }

    /**
     * 扫码点单  加菜接单开关
     */
    public static boolean isScanSecond() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        if (StringUtils.getStringText(bussinessInfo.getAdd_dish_receive()).equals("1"))
            return true;
        else
            return false;
    }

    /**
     * 商家确认与打印
     */
    public static boolean isScanAndPrint() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        // Requires both scan_auto_accept and scan_auto_print_makebill to be "0"; isNotScanPrint
        // requires both to be "1", so a mixed pair such as "0" and "1" makes both methods return
        // false.
        if (StringUtils.getStringText(bussinessInfo.getScan_auto_accept()).equals("0") && StringUtils.getStringText(bussinessInfo.getScan_auto_print_makebill()).equals("0"))
            return true;
        else
            return false;
    }

    /**
     * 不用马上商家确认并打印下单单
     */
    public static boolean isNotScanPrint() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        if (StringUtils.getStringText(bussinessInfo.getScan_auto_accept()).equals("1") && StringUtils.getStringText(bussinessInfo.getScan_auto_print_makebill()).equals("1"))
            return true;
        else
            return false;
    }

    /**
     * 自动打印下单单
     */
    public static boolean isPrint() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        // Looks only at the print flag; acceptance is not checked here, unlike isScanAndPrint.
        if (StringUtils.getStringText(bussinessInfo.getScan_auto_print_makebill()).equals("0"))
            return true;
        else
            return false;
    }

    /**
     * 是否是扫码预点
     */
    public static boolean isOrderPre(Tables tables) {
        // Both "explorer_table" and "scan_table" count as scan sources; a pre-order additionally
        // needs scan_sts "0", so a scan-sourced table with any other status is not a pre-order.
        if ((StringUtils.getStringText(tables.getOrder_source()).equals("explorer_table") || StringUtils.getStringText(tables.getOrder_source()).equals("scan_table")) && StringUtils.getStringText(tables.getScan_sts()).equals("0"))
            return true;
        else
            return false;
    }

    /**
     * 是否来源于扫码订单
     */
    public static boolean isSourceScan(Tables tables) {
        // Same source test as isOrderPre without the status condition, so every pre-order is also
        // a scan-sourced order.
        return StringUtils.getStringText(tables.getOrder_source()).equals("explorer_table") || StringUtils.getStringText(tables.getOrder_source()).equals("scan_table");
    }

    /**
     * 是否是主服务员或当前服务员
     */
    public static boolean isCurentWaiter(int waiter_id) {
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo == null)
            return false;
        LoginResponse.WaiterInfoBean waiter_info = loginInfo.getWaiter_info();
        if (waiter_info == null) return false;
        boolean isMain = false;
        // main_receipt "1" marks the main waiter, who passes regardless of waiter_id; otherwise
        // the id must equal the logged-in waiter's id.
        if (StringUtils.isNotEmpty(waiter_info.getMain_receipt())) {
            isMain = StringUtils.getStringText(waiter_info.getMain_receipt()).equals("1");
        }
        return isMain || waiter_info.getId() == waiter_id;
    }


    /**
     * 会员卡支付
     */
    public static Boolean isMemberPay() {
        // Boxed Boolean return, but the expression never yields null: missing business info gives
        // false.
        return SPUtil.getBussinessInfo() != null && StringUtils.getStringText(SPUtil.getBussinessInfo().getMsg_member_card_pay()).equals("1");
    }

    /**
     * 是否启动协同下单
     */
    public static Boolean isOrderSynergy() {
        return SPUtil.getBussinessInfo() != null && StringUtils.getStringText(SPUtil.getBussinessInfo().getOrder_synergy()).equals("1");
    }

    public static Boolean getTakeOutServiceChange() {
        return SPUtil.getBussinessInfo() != null && StringUtils.getStringText(SPUtil.getBussinessInfo().getTake_out_service_charge()).equals("0");
    }

    /**
     * 发票设置中是否包含该项
     */
    public static boolean getInvoiceInfo(String s) {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        // Containment is by substring on the stored invoice text, so s matches anywhere in it;
        // when StringUtils.isNotEmpty rejects the invoice text, the answer is false.
        if (StringUtils.isNotEmpty(bussinessInfo.getInvoice_info()) && bussinessInfo.getInvoice_info().contains(s)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是简易版
     */
    public static boolean getInvoiceSimple() {
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo == null)
            return false;
        // Only settle_order_version "2" counts as the simple version; any other value gives false.
        if (StringUtils.isNotEmpty(bussinessInfo.getSettle_order_version()) && bussinessInfo.getSettle_order_version().equals("2")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否显示外卖
     */
    public static boolean showDelivery() {
        // Returns the constant false without reading any settings.
        return false;
    }
}
