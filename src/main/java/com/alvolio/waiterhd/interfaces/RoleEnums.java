/*
 * Enumerates permission identifiers, grouped by name prefix. The groups are store, product,
 * employee, business data, marketing, QR order, financial, stock, online store, service mall,
 * order collection and refund, and waiter functions. A few user-type or defaults markers, such as
 * ROLE_PLATFORM_USER and ROLE_DEFAULT, sit alongside them. The enum holds no fields, and getKey
 * turns each constant into its string key.
 */
package com.alvolio.waiterhd.interfaces;

/**
 * Constants carry no values, so each is known only by its name. Adding or reordering constants
 * shifts their ordinals but leaves every key from getKey unchanged.
 */
public enum RoleEnums {

    /**
     * 默认权限
     */
    ROLE_DEFAULT,

    ROLE_WHITE,

    /**
     * 门店管理默认权限
     */
    ROLE_STORE_MGT_STORE_DEFAULT,

    /**
     * 新增门店权限
     */
    ROLE_STORE_MGT_ADD_STORE,

    /**
     * 编辑门店权限
     */
    ROLE_STORE_MGT_EDIT_STORE,

    /**
     * 餐台管理权限
     */
    ROLE_STORE_MGT_TABLE_MGT,

    /**
     * 打印机设置权限
     */
    ROLE_STORE_MGT_PRINT_MGT,

    /**
     * 支付配置权限
     */
    ROLE_STORE_MGT_PAYMENT_MODE,

    /**
     * 商家设置权限
     */
    ROLE_STORE_MGT_BUSINESS_SETTING,

    /**
     * 同步信息权限
     */
    ROLE_STORE_MGT_SYNC_INFO,

    /**
     * 清除缓存权限
     */
    ROLE_STORE_MGT_CLEAN_DATA,

    /**
     * 商品管理默认权限
     */
    ROLE_PRODUCT_MGT_DEFAULT,

    /**
     * 商品添加修改权限
     */
    ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT,

    /**
     * 套餐添加修改权限
     */
    ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL,

    /**
     * 商品目录权限
     */
    ROLE_PRODUCT_MGT_PRODUCT_CATALOG,

    /**
     * 单位管理权限
     */
    ROLE_PRODUCT_MGT_UNIT_MGT,

    /**
     * 分类管理权限
     */
    ROLE_PRODUCT_MGT_CATEGORY_MGT,

    /**
     * 附加项管理权限
     */
    ROLE_PRODUCT_MGT_ADDON_MGT,


    /**
     * 口味管理权限
     */
    ROLE_PRODUCT_MGT_TASTE_MGT,

    /**
     * 人事管理默认权限
     */
    ROLE_EMPLOYEE_MGT_EMPLOYEE_DEFAULT,

    /**
     * 员工增加编辑权限
     */
    ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD,

    /**
     * 员工删除权限
     */
    ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE,

    /**
     * 岗位等级管理权限
     */
    ROLE_EMPLOYEE_MGT_JOB_LEVEL_MGT,

    /**
     * 工时单权限
     */
    ROLE_EMPLOYEE_MGT_TIME_SHEETS,

    /**
     * 排班管理权限
     */
    ROLE_EMPLOYEE_MGT_SHIFT,

    /**
     * 操作日志权限
     */
    ROLE_EMPLOYEE_MGT_OPERATION_LOG,

    /**
     * 营业数据默认权限
     */
    ROLE_BUSINESS_DATA_DEFAULT,

    /**
     * 仪表盘权限
     */
    ROLE_BUSINESS_DATA_DASHBOARD,

    /**
     * 订单详情权限
     */
    ROLE_BUSINESS_DATA_ORDER_DETAILS,

    /**
     * 分时报表权限
     */
    ROLE_BUSINESS_DATA_HOURLY_REPORTS,

    /**
     * 收银模式报表权限
     */
    ROLE_BUSINESS_DATA_PAYMENT_MODE_REPORTS,

    /**
     * 商品销售报表权限
     */
    ROLE_BUSINESS_DATA_PRODUCT_SALES_REPORTS,

    /**
     * 套餐销售报表权限
     */
    ROLE_BUSINESS_DATA_SET_MEAL_SALES_REPORTS,

    /**
     * 退款报表权限
     */
    ROLE_BUSINESS_DATA_REFUND_REPORTS,

    /**
     * 门店对比权限
     */
    ROLE_BUSINESS_DATA_STORE_COMPARISON,

    /**
     * 会员等级权限
     */
    ROLE_MARKETING_MGT_MEMBER_LEVEL,

    /**
     * 会员卡积分规则权限
     */
    ROLE_MARKETING_MGT_MEMBER_SCORE,

    /**
     * 扫码点餐开关管理
     */
    ROLE_QRORDER_QR_ORDER_SWITCH,
    /**
     * 台桌二维码设置
     */
    ROLE_QRORDER_TABLE_QR_CODE_SETTING,
    /**
     * 商品设置
     */
    ROLE_QRORDER_PRODUCT_SETTING,
    /**
     * 扫码点餐设置
     */
    ROLE_QRORDER_QR_ORDER_SETTING,

    /**
     * 会员管理权限
     */
    ROLE_MARKETING_MGT_MEMBER_MGT,

    /**
     * 会员折扣规则权限
     */
    ROLE_MARKETING_MGT_MEMBER_DISCOUNT,

    /**
     * 营销管理权限
     */
    ROLE_MARKETING_MGT_PROMOTION,

    /**
     * 短信管理权限
     */
    ROLE_MARKETING_MGT_TEXT_MESSAGE_MGT,



    /**
     * 收款账户管理权限
     */
    ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT,

    /**
     * 收款账户添加权限
     */
    ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT_SETTING,

    /**
     * 结算配置权限
     */
    ROLE_FINANCIAL_MGT_SETTLEMENT_SETTING,

    /**
     * 对账中心权限
     */
    ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER,

    /**
     * SQL财务连接权限
     */
    ROLE_FINANCIAL_MGT_SQL_FINANCIAL_CONNECTION,

    /**
     * 供应商管理权限
     */
    ROLE_STOCK_MGT_SUPPLIER_MGT,

    /**
     * 物料管理权限
     */
    ROLE_STOCK_MGT_MATERIAL_MGT,

    /**
     * 入库管理权限
     */
    ROLE_STOCK_MGT_IMPORT_MGT,

    /**
     * 出库管理权限
     */
    ROLE_STOCK_MGT_EXPORT_MGT,

    /**
     * 盘库管理权限
     */
    ROLE_STOCK_MGT_INVENTORY_MGT,

    /**
     * 调拨管理权限
     */
    ROLE_STOCK_MGT_TRANSFER_MGT,

    /**
     * 成本卡管理权限
     */
    ROLE_STOCK_MGT_COST_CART_MGT,

    /**
     * 库存报表权限
     */
    ROLE_STOCK_MGT_STOCK_STATEMENT,
    /**
     * 盘库损益报表权限
     */
    ROLE_STOCK_MGT_INVENTORY_LOSS_PROFIT_STATEMENT,
    /**
     * 出入库明细报表权限
     */
    ROLE_STOCK_MGT_IN_OUT_DETAIL_REPORT,
    /**
     * 成本卡报表权限
     */
    ROLE_STOCK_MGT_CONSUMPTION_STATISTICS,

    /**
     * 线上商城管理权限
     */
    ROLE_ONLINE_STORE_MGT,

    /**
     * 评论管理权限
     */
    ROLE_ONLINE_STORE_REVIEW_MGT,

    /**
     * 配送管理权限
     */
    ROLE_ONLINE_STORE_DELIVERY_MGT,

    /**
     * 预购管理权限
     */
    ROLE_ONLINE_STORE_PRE_ORDERING_MGT,

    /**
     * 服务商城门店商品管理权限
     */
    ROLE_SERVICE_MALL_ITEM_MALL,

    /**
     * 商家客服权限
     */
    ROLE_SERVICE_MALL_MERCHANT_SERVICE,

    /**
     * 收银点单权限
     */
    ROLE_ORDER_BILLING,

    /**
     * 收银现金支付权限
     */
    ROLE_ORDER_COLLECTION_CASH,

    /**
     * 银行卡支付权限
     */
    ROLE_ORDER_COLLECTION_BANK_CARD,

    /**
     * 扫码支付权限
     */
    ROLE_ORDER_COLLECTION_SCAN,

    /**
     * E-Wallet支付权限
     */
    ROLE_ORDER_COLLECTION_E_WALLET,

    /**
     * 会员优惠权限
     */
    ROLE_ORDER_COLLECTION_MEMBER_PROMOTION,

    /**
     * 手动折扣权限
     */
    ROLE_ORDER_COLLECTION_DISCOUNT_PROMOTION,

    /**
     * 现金退款权限
     */
    ROLE_ORDER_REFUND_CASH,

    /**
     * 第三方支付退款权限
     */
    ROLE_ORDER_REFUND_OTHERS,

    /**
     * 收银日结管理权限
     */
    ROLE_CASH_DAILY_MGT,

    /**
     * 收银交接班权限
     */
    ROLE_WAITER_SHIFT,

    /**
     * 考勤功能权限
     */
    ROLE_WAITER_FACE_ATTENDANCE,

    /**
     * 收银副屏权限
     */
    ROLE_CASH_REGISTER_SCREEN,

    /**
     * 收银点单收款权限
     */
    ROLE_PAY,

    /**
     * SCM商家权限
     */
    ROLE_COMPANY_SCM,

    /**
     * 用户类型: 平台用户，区分于商户用户
     */
    ROLE_PLATFORM_USER,

    /**
     * 外卖平台权限
     */
    ROLE_ORDER_ONLINE_STORE_DELIVERY,

    /**
     * 打印机管理权限
     */
    ROLE_WAITER_PRINTER_MANAGE,

    /**
     * 人工发放优惠权限
     */
    ROLE_WAITER_PROMOTION_MANUAL_GIVE,

    /**
     * 人工调整折扣权限
     */
    ROLE_WAITER_PROMOTION_MANUAL_DISCOUNT,

    /**
     * 会员增加修改权限
     */
    ROLE_WAITER_MEMBER_ADD_MODIFY,

    /**
     * 会员删除与冻结权限
     */
    ROLE_WAITER_MEMBER_DELETE_FROZEN,

    /**
     * 会员充值权限
     */
    ROLE_WAITER_MEMBER_RECHARGE,

    /**
     * WAITER扫码下单权限
     */
    ROLE_WAITER_ONLINE_SCAN_STORE_ORDER;

    /**
     * 枚举的默认实现（使用枚举对象的名字）
     */

    public String getKey() {
        // No constant overrides toString, so the key is exactly the constant name, e.g.
        // "ROLE_PAY". Renaming a constant therefore changes the key it produces.
        return this.toString();
    }

}
