/*
 * Describes the waiter app's server HTTP API as a Retrofit interface; calling any method only
 * builds a cold RxJava Observable, and the request is sent when that Observable is subscribed.
 * Every method is a POST to a relative path, so Retrofit resolves it against the base URL of the
 * Retrofit instance that creates the implementation. Each request body is either a raw Map or a
 * request object, converted by that instance's converter. Each reply is parsed into BaseObj
 * wrapping the typed payload, or Object where no payload type is mapped. The endpoints cover
 * login, tables, orders, the cart, dishes, printing, payment, members, credit accounts and
 * promotions; the interface holds no state besides string constants.
 */
package com.alvolio.waiterhd.net.api;

import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.BasePageBean;
import com.alvolio.waiterhd.base.bean.CreditBean;
import com.alvolio.waiterhd.base.bean.CreditTotal;
import com.alvolio.waiterhd.base.bean.DefaultEmail;
import com.alvolio.waiterhd.base.bean.ReceiptBean;
import com.alvolio.waiterhd.base.bean.RepayBean;
import com.alvolio.waiterhd.base.bean.TakeawayPay;
import com.alvolio.waiterhd.net.request.AttentionTableRequest;
import com.alvolio.waiterhd.net.request.BaseRequest;
import com.alvolio.waiterhd.net.request.BindTableRequest;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.request.CleanTableRequest;
import com.alvolio.waiterhd.net.request.CompleteOrderDetailRequest;
import com.alvolio.waiterhd.net.request.CouponCodeRequest;
import com.alvolio.waiterhd.net.request.DepIdRequest;
import com.alvolio.waiterhd.net.request.DeptRequest;
import com.alvolio.waiterhd.net.request.MemberRequest;
import com.alvolio.waiterhd.net.request.MessageRequest;
import com.alvolio.waiterhd.net.request.OcrMenuListRequest;
import com.alvolio.waiterhd.net.request.OpenTableRequest;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.request.PointRequest;
import com.alvolio.waiterhd.net.request.PrintOrderRequest;
import com.alvolio.waiterhd.net.request.SearchDishRequest;
import com.alvolio.waiterhd.net.request.SearchVipRequest;
import com.alvolio.waiterhd.net.request.TransferRequest;
import com.alvolio.waiterhd.net.request.UnBindTableRequest;
import com.alvolio.waiterhd.net.request.UpdateDinerNumRequest;
import com.alvolio.waiterhd.net.response.AllDiscountItemBean;
import com.alvolio.waiterhd.net.response.AttendanceRecordListResponse;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.net.response.AuthoritiesBean;
import com.alvolio.waiterhd.net.response.BackDishResponse;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CartInfoResponse;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.CashDailyResponse;
import com.alvolio.waiterhd.net.response.CashiersResponse;
import com.alvolio.waiterhd.net.response.CateTypeResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderResponse;
import com.alvolio.waiterhd.net.response.CouponCodeResponse;
import com.alvolio.waiterhd.net.response.CreditRecord;
import com.alvolio.waiterhd.net.response.CreditResponse;
import com.alvolio.waiterhd.net.response.DeptListResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.net.response.FaceUserBean;
import com.alvolio.waiterhd.net.response.HomeTableResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.MemberBalanceResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberLevel;
import com.alvolio.waiterhd.net.response.MemberListResponse;
import com.alvolio.waiterhd.net.response.MemberPayRecordResponse;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.net.response.MemberScoreResponse;
import com.alvolio.waiterhd.net.response.MessageResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.PayTypeBean;
import com.alvolio.waiterhd.net.response.PayTypeResponse;
import com.alvolio.waiterhd.net.response.PointDishResponse;
import com.alvolio.waiterhd.net.response.PointResponse;
import com.alvolio.waiterhd.net.response.PrintSettingResponse;
import com.alvolio.waiterhd.net.response.PrinterResponse;
import com.alvolio.waiterhd.net.response.PromotionPageBean;
import com.alvolio.waiterhd.net.response.QRCodeListResponse;
import com.alvolio.waiterhd.net.response.ReceiveTipsSettingResponse;
import com.alvolio.waiterhd.net.response.ScreenSetingResponse;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.net.response.ShiftRecordListResponse;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.net.response.TableInfoResponse;
import com.alvolio.waiterhd.net.response.TableStatusResponse;
import com.alvolio.waiterhd.net.response.UnPayResponse;
import com.alvolio.waiterhd.net.response.VipInfoResponse;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * The 29 String constants are implicitly public static final, since they are declared in an
     * interface. Each value equals the name of a method declared below, not that method's URL
     * path. Renaming a method does not update its constant, so change both together.
     */
    String addMemRechargeWaiter = "addMemRechargeWaiter";
    String addMember = "addMember";
    String againPrintOrder = "againPrintOrder";
    /**
     * Matches cashleftdeal, one of only two methods whose payload is a boxed number rather than a
     * bean; that method returns Float.
     */
    String cashleftdeal = "cashleftdeal";
    String changeMemberInfo = "changeMemberInfo";
    String delMember = "delMember";
    String discountDish = "discountDish";
    String editMember = "editMember";
    /**
     * Matches the method findWaiterInfo, whose path ends in "findinfo", so this value cannot be
     * used to build the URL.
     */
    String findWaiterInfo = "findWaiterInfo";
    String getDiscountDishList = "getDiscountDishList";
    String getMember = "getMember";
    String getMemberAmountList = "getMemberAmountList";
    String getMemberBalanceList = "getMemberBalanceList";
    String getMemberList = "getMemberList";
    String getMemberScoreList = "getMemberScoreList";
    String getOrderList = "getOrderList";
    /**
     * Matches getUnPayOrderCount, which posts to "unfinishedordercount" and returns an Integer
     * payload.
     */
    String getUnPayOrderCount = "getUnPayOrderCount";
    /**
     * Matches memberDiscount. The same "memberdiscount" path is also used by getMemberdiscount,
     * which sends a MemberRequest and leaves the reply as Object. This method sends a Map and
     * parses an OrderDetailResponse.
     */
    String memberDiscount = "memberDiscount";
    String setDiscountDishList = "setDiscountDishList";
    String setPromotion = "setPromotion";
    String setTakeDishOut = "setTakeDishOut";
    String setTakeFoodNum = "setTakeFoodNum";
    /**
     * Matches shareTableOpen, which, unlike openTable, takes a Map and still returns the
     * CartInfoResponse type.
     */
    String shareTableOpen = "shareTableOpen";
    String updateDishCartInfo = "updateDishCartInfo";
    String updateInnerPrint = "updateInnerPrint";
    String updateMsgSet = "updateMsgSet";
    /**
     * Matches updatePushtoken, whose path is "refreshandtoken", not a name built from this string.
     */
    String updatePushtoken = "updatePushtoken";
    String updateWaiterConfigSwitch = "updateWaiterConfigSwitch";
    String withdrawOrder = "withdrawOrder";

    /**
     * 登录接口
     */
    @POST("app/dp/waiter/post/login")
    Observable<BaseObj<LoginResponse>> login(@Body Map body);

    /**
     * 登出接口
     */
    @POST("app/dp/waiter/post/loginout")
    Observable<BaseObj<Object>> loginOut(@Body BaseRequest body);

    /**
     * 上传照片
     */
    @POST("apis/file/upload/image")
    @Multipart
    Observable<BaseObj<Object>> uploadFaceImgFile(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part param
    );

    /**
     * 上传图片
     */
    @POST("apis/waiter/file/pay/imgupload")
    @Multipart
    Observable<BaseObj<Object>> uploadImgFile(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part param
    );

    /**
     * 上传图片 特殊
     */
    @POST("apis/waiter/file/pay/imgupload2")
    @Multipart
    Observable<BaseObj<Object>> uploadImgFile2(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part param
    );

    /**
     * 考勤签到
     */
    @POST("app/dp/waiter/punchClock")
    Observable<BaseObj<FaceUserBean>> addAttendance(@Body Map body);

    /**
     * 发送验证码
     */
    @POST("app/dp/waiter/get/verifycode")
    Observable<BaseObj<Object>> verifycode(@Body Map body);

    /**
     * 修改默认邮箱
     */
    @POST("app/dp/waiter/updateUserMail")
    Observable<BaseObj<Object>> setDefaultEmail(@Body Map body);

    /**
     * 请求考勤记录列表
     */
    @POST("app/dp/waiter/attendancelist")
    Observable<BaseObj<AttendanceRecordListResponse>> getAttendanceList(@Body Map body);

    /**
     * 请求默认邮件接口
     */
    @POST("app/dp/waiter/getUserMail")
    Observable<BaseObj<DefaultEmail>> getDefaultEmail(@Body Map body);

    /**
     * 获取桌面提醒信息接口
     */
    @POST("app/waiter/msg/untreated")
    Observable<BaseObj<MessageResponse>> untreated(@Body MessageRequest body);

    /**
     * 获取已处理消息
     */
    @POST("app/waiter/msg/treated")
    Observable<BaseObj<MessageResponse>> treated(@Body MessageRequest body);


    /**
     * 获取店铺信息接口
     */
    @POST("app/dp/waiter/post/getdeptbusiness")
    Observable<BaseObj<BussinessResponse>> getBusinessInfo(@Body BaseRequest body);

    /**
     * 处理消息列表
     */
    @POST("app/waiter/msg/deal")
    Observable<BaseObj<Object>> deal(@Body Map body);


    /**
     * 获取店铺列表
     */
    @POST("app/dp/waiter/deptall")
    Observable<BaseObj<List<DeptListResponse>>> getDeptList(@Body BaseRequest body);

    /**
     * 获取店铺内所有桌位信息
     */
    @POST("app/dp/waiter/post/findtables")
    Observable<BaseObj<List<HomeTableResponse>>> getTables(@Body Map body);

    /**
     * 获取授权店铺信息
     */
    @POST("app/dp/waiter/chosedep")
    Observable<BaseObj<List<AuthoritiesBean>>> chooseAuth(@Body Map body);

    /**
     * 修改备用金
     */
    @POST("app/dp/waiter/updatepettycash")
    Observable<BaseObj<Object>> updatePettyCash(@Body Map body);

    /**
     * 解绑桌码接口
     */
    @POST("app/dp/waiter/post/unbindcode")
    Observable<BaseObj<Object>> unBindTableCode(@Body UnBindTableRequest body);

    /**
     * 获取桌码所有桌位信息
     */
    @POST("app/dp/waiter/post/findqrcodelist")
    Observable<BaseObj<List<QRCodeListResponse>>> getQRCodeList(@Body BaseRequest sessionId);

    /**
     * 获取关注桌位接口
     */
    @POST("app/dp/waiter/contenttablelist")
    Observable<BaseObj<List<AttentionTableListResponse>>> getAttentionTableList(@Body Map body);

    /**
     * 获取空闲桌位接口
     */
    @POST("app/dp/waiter/freetablelist")
    Observable<BaseObj<List<AttentionTableListResponse>>> getFreeAttentionTableList(@Body Map body);

    /**
     * 开关订单关注桌位
     */
    @POST("app/dp/waiter/contable")
    Observable<BaseObj<Object>> attentionTable(@Body AttentionTableRequest body);

    /**
     * 根据桌码查询桌位信息
     */
    @POST("app/dp/waiter/post/findtablebycode")
    Observable<BaseObj<TableInfoResponse>> findTableByCode(@Body BindTableRequest body);

    /**
     * 绑定桌位接口
     */
    @POST("app/dp/waiter/post/bindcode")
    Observable<BaseObj<Object>> bindTableCode(@Body BindTableRequest body);

    /**
     * 获得服务员信息接口
     */
    @POST("app/dp/waiter/findinfo")
    Observable<BaseObj<WaiterInfoResponse>> findWaiterInfo(@Body Map body);

    /**
     * 获取桌面未开桌，已开桌信息接口
     */
    @POST("app/waiter/order/orderlistbystatus")
    Observable<BaseObj<List<CompleteOrderResponse>>> getCompleteOrderByStatus(@Body Map body);

    /**
     * 获取完成订单列表接口
     */
    @POST("app/dp/waiter/post/findorderlist")
    Observable<BaseObj<List<CompleteOrderResponse>>> getOrderList(@Body Map body);

    /**
     * 获取完成订单详情数据
     */
    @POST("app/dp/waiter/post/findorderdetail")
    Observable<BaseObj<CompleteOrderDetailResponse>> getCompleteOrderDetail(@Body CompleteOrderDetailRequest body);

    /**
     * 获取桌位列表未付款接口数据
     */
    @POST("app/dp/waiter/post/notpaytable")
    Observable<BaseObj<UnPayResponse>> getUnPayData(@Body Map body);

    /**
     * 获取当前店铺支付方式
     */
    @POST("wallet/allpaytype")
    Observable<BaseObj<List<PayTypeBean>>> getAllPayType(@Body Map body);

    /**
     * 获取设置屏幕
     */
    @POST("app/dp/waiter/getdbscreen")
    Observable<BaseObj<ScreenSetingResponse>> getScreenSetting(@Body Map body);

    /**
     * 更改设置屏幕
     */
    @POST("app/dp/waiter/updatedbscreen")
    Observable<BaseObj<Object>> updateScreenSetting(@Body Map body);

    /**
     * 获取打印设置屏幕
     */
    @POST("app/dp/waiter/print")
    Observable<BaseObj<PrinterResponse>> getPrinterList(@Body Map body);

    /**
     * 修改打印设置屏幕
     */
    @POST("app/dp/waiter/post/printupdatestatus")
    Observable<BaseObj<Object>> updatePrint(@Body Map body);

    /**
     * 签退接口
     */
    @POST("app/shift/confirm")
    Observable<BaseObj<ShiftInfoResponse>> addShift(@Body Map body);

    /**
     * 获取签退界面当前交班数据
     */
    @POST("app/shift/info")
    Observable<BaseObj<ShiftInfoResponse>> getShiftInfo(@Body BaseRequest body);

    /**
     * 直接签退接口
     */
    @POST("app/shift/directconfirm")
    Observable<BaseObj<Object>> directconfirm(@Body BaseRequest body);


    /**
     * 获取签退界面收银员列表
     */
    @POST("app/shift/cashiers")
    Observable<BaseObj<List<CashiersResponse>>> getCashiers(@Body BaseRequest body);

    /**
     * 获取日结账单
     */
    @POST("app/dp/waiter/cashsettle")
    Observable<BaseObj<CashDailyReportResponse>> cashSettle(@Body Map body);

    /**
     * 查询日结信息
     */
    @POST("app/dp/waiter/findcashdaily")
    Observable<BaseObj<CashDailyResponse>> findCashDaily(@Body Map body);

    /**
     * 查询日结历史
     */
    @POST("app/dp/waiter/findcashhis")
    Observable<BaseObj<List<CashDailyReportResponse>>> findCashHistory(@Body Map body);

    /**
     * 获取桌位清台所需信息
     */
    @POST("app/dp/waiter/table/info")
    Observable<BaseObj<TableStatusResponse>> getTableStatusById(@Body Map body);

    /**
     * 清台
     */
    @POST("app/dp/waiter/cleantable")
    Observable<BaseObj<Object>> cleanTable(@Body CleanTableRequest body);

    /**
     * 根据桌位获取开桌confirm
     */
    @POST("app/waiter/order/open")
    Observable<BaseObj<CartInfoResponse>> openTable(@Body OpenTableRequest body);

    /**
     * 并台
     */
    @POST("app/waiter/order/shareTableOpen")
    Observable<BaseObj<CartInfoResponse>> shareTableOpen(@Body Map body);

    /**
     * 换桌
     */
    @POST("app/waiter/order/change")
    Observable<BaseObj<CartInfoResponse>> changeOrder(@Body OpenTableRequest body);

    /**
     * 拼台
     */
    @POST("app/waiter/order/receiptOrder")
    Observable<BaseObj<OrderDetailResponse>> receiptOrder(@Body Map body);

    /**
     * 获取桌位详情提交所需数据
     */
    @POST("app/waiter/order/detail")
    Observable<BaseObj<OrderDetailResponse>> getOrderDetail(@Body ParamRequest body);

    /**
     * 下单
     */
    @POST("app/waiter/order/ordering")
    Observable<BaseObj<OrderDetailResponse>> openOrderOperation(@Body ParamRequest body);

    /**
     * 获取菜品打印列表
     */
    @POST("app/waiter/dish/printDishList")
    Observable<BaseObj<List<DishListResponse>>> printDishList(@Body Map body);

    /**
     * 获取常用菜信息
     */
    @POST("app/waiter/dish/list")
    Observable<BaseObj<List<DishListResponse>>> getDishList(@Body Map body);

    /**
     * 获取定点菜列表
     */
    @POST("app/waiter/dish/tagspeclist")
    Observable<BaseObj<List<CateTypeResponse>>> getDishTag(@Body Map body);

    /**
     * 根据搜索条件查询具体菜品列表
     */
    @POST("app/waiter/dish/searchlist")
    Observable<BaseObj<List<DishBean>>> searchDishList(@Body SearchDishRequest body);

    /**
     * 获取单个菜品详情
     */
    @POST("app/waiter/dish/getonedish")
    Observable<BaseObj<DishBean>> getDishInfo(@Body Map body);

    /**
     * 打印订单相关
     */
    @POST("app/waiter/order/printinvoice")
    Observable<BaseObj<Object>> printInvoice(@Body Map body);

    /**
     * Prints a shift record. The Map is sent as given, and the payload is left untyped as Object,
     * so no reply fields are mapped.
     */
    @POST("app/waiter/order/printshift")
    Observable<BaseObj<Object>> printShift(@Body Map body);

    /**
     * Prints the daily report through the same "app/waiter/order/print" path family; the reply is
     * untyped.
     */
    @POST("app/waiter/order/printdaily")
    Observable<BaseObj<Object>> printDaily(@Body Map body);

    /**
     * Prints a consumer slip from the Map body; the reply payload is untyped Object.
     */
    @POST("app/waiter/order/printconsumer")
    Observable<BaseObj<Object>> printConsumer(@Body Map body);

    /**
     * Posts to "printOnCreditRepayment", although the method is named printCredit, so search by
     * the path string when tracing this call on the server side.
     */
    @POST("app/waiter/order/printOnCreditRepayment")
    Observable<BaseObj<Object>> printCredit(@Body Map body);

    /**
     * Unlike the other print calls, this one takes a typed PrintOrderRequest. Its payload is the
     * only typed print reply: a List of String, which is null or empty if the server sends none.
     */
    @POST("app/waiter/order/printorder")
    Observable<BaseObj<List<String>>> printWifiOrder(@Body PrintOrderRequest body);

    /**
     * Print-menu request carrying a ParamRequest instead of a Map; the reply is untyped.
     */
    @POST("app/waiter/order/printmenu")
    Observable<BaseObj<Object>> printmenu(@Body ParamRequest body);

    /**
     * Posts a refund print request; the path is sent exactly as spelled in the annotation and must
     * match the server route character for character.
     */
    @POST("app/waiter/order/printrefound")
    Observable<BaseObj<Object>> printWifiRefound(@Body Map body);

    /**
     * Prints a member recharge order; the method name and the path segment are identical, which
     * makes the two easy to match.
     */
    @POST("app/waiter/order/printMemberRechargeOrder")
    Observable<BaseObj<Object>> printMemberRechargeOrder(@Body Map body);

    /**
     * Prints a copy using a ParamRequest body; the reply payload is untyped Object.
     */
    @POST("app/waiter/order/printcopy")
    Observable<BaseObj<Object>> printcopy(@Body ParamRequest body);

    /**
     * 发送邮件
     */
    @POST("app/waiter/order/sendhtmlmail")
    Observable<BaseObj<Object>> sendHtmlPic(@Body Map body);

    /**
     * 获取交班记录列表
     */
    @POST("app/shift/usershifts")
    Observable<BaseObj<ShiftRecordListResponse>> getShiftList(@Body Map body);

    /**
     * 购物车相关
     */
    @POST("app/waiter/cart/info")
    Observable<BaseObj<CartInfoResponse>> getCartInfo(@Body CartInfoRequest body);

    /**
     * Changes a cart note. Unlike the other cart mutations, which send CartInfoRequest, this one
     * takes a ParamRequest.
     */
    @POST("app/waiter/cart/modifynote")
    Observable<BaseObj<Object>> modifyCartInfo(@Body ParamRequest body);

    /**
     * Looks up a single dish from a scanned code given in the Map, and returns it as one DishBean
     * rather than a list.
     */
    @POST("app/waiter/dish/scanCodeToGetDish")
    Observable<BaseObj<DishBean>> scanCodeToGetDish(@Body Map body);

    /**
     * Adds a temporary dish to the cart from a Map body; the reply is untyped, so callers must
     * fetch the cart again with getCartInfo to see the result.
     */
    @POST("app/waiter/cart/addTemporaryDishToCart")
    Observable<BaseObj<Object>> addTempDish(@Body Map body);

    /**
     * Posts to "shcartadd", a different path from addDishCartInfo's "onedishadd", although both
     * send a CartInfoRequest.
     */
    @POST("app/waiter/cart/shcartadd")
    Observable<BaseObj<Object>> addDishNumCartInfo(@Body CartInfoRequest body);

    /**
     * Modifies a dish already in the cart, posting to "modifyscdish" with a CartInfoRequest.
     */
    @POST("app/waiter/cart/modifyscdish")
    Observable<BaseObj<Object>> modifyDishCartInfo(@Body CartInfoRequest body);

    /**
     * Posts to "onedishdel". The nearly identical name delDishCartInfo posts to "onedishsub"
     * instead, so pick by the path, not by the name.
     */
    @POST("app/waiter/cart/onedishdel")
    Observable<BaseObj<Object>> delDishInCartInfo(@Body CartInfoRequest body);

    /**
     * Posts to "onedishsub", a different endpoint from delDishInCartInfo's "onedishdel".
     */
    @POST("app/waiter/cart/onedishsub")
    Observable<BaseObj<Object>> delDishCartInfo(@Body CartInfoRequest body);

    /**
     * Clears the cart described by the CartInfoRequest; the reply carries no typed payload.
     */
    @POST("app/waiter/cart/clear")
    Observable<BaseObj<Object>> clearCartInfo(@Body CartInfoRequest body);

    /**
     * Posts to "onedishadd". Together with onedishsub, it forms the single-step add and subtract
     * pair for cart quantities.
     */
    @POST("app/waiter/cart/onedishadd")
    Observable<BaseObj<Object>> addDishCartInfo(@Body CartInfoRequest body);

    /**
     * Sets a dish quantity directly through "inputDishNum" with a Map body, rather than stepping
     * it with onedishadd or onedishsub; the constant updateDishCartInfo matches this method's
     * name.
     */
    @POST("app/waiter/cart/inputDishNum")
    Observable<BaseObj<Object>> updateDishCartInfo(@Body Map body);

    /**
     * 更新消息设置
     */
    @POST("app/dp/waiter/updateMsgSet")
    Observable<BaseObj<Object>> updateMsgSet(@Body Map body);

    /**
     * The method is named updatePushtoken, but the path is "refreshandtoken"; the Map carries the
     * token fields.
     */
    @POST("app/dp/waiter/post/refreshandtoken")
    Observable<BaseObj<Object>> updatePushtoken(@Body Map body);

    /**
     * Updates an inner print setting from a Map body; the constant updateInnerPrint matches this
     * method's name.
     */
    @POST("app/dp/waiter/updateInnerPrint")
    Observable<BaseObj<Object>> updateInnerPrint(@Body Map body);

    /**
     * 更新服务员配置开关
     */
    @POST("app/dp/waiter/updateWaiterConfigSwitch")
    Observable<BaseObj<Object>> updateWaiterConfigSwitch(@Body Map body);

    /*
     * 退菜
     */
    @POST("app/waiter/order/returndish")
    Observable<BaseObj<BackDishResponse>> returnDish(@Body ParamRequest body);

    /*
     * 赠菜
     */
    @POST("app/waiter/order/givedish")
    Observable<BaseObj<Object>> giveDish(@Body ParamRequest body);

    /*
     * 减菜
     */
    @POST("app/waiter/order/reduce")
    Observable<BaseObj<Object>> reduce(@Body ParamRequest body);

    /*
     * 催菜
     */
    @POST("app/waiter/order/reminderdish")
    Observable<BaseObj<Object>> reminderDish(@Body ParamRequest body);

    /*
     * 催单
     */
    @POST("app/waiter/order/reminder")
    Observable<BaseObj<Object>> reminderOrder(@Body ParamRequest body);

    /*
     * 打折
     */
    @POST("app/waiter/order/discount")
    Observable<BaseObj<Object>> discount(@Body Map body);

    /*
     * 订单未支付金额
     */
    @POST("app/waiter/order/cashleftdeal")
    Observable<BaseObj<Float>> cashleftdeal(@Body Map body);

    /**
     * Withdraws an order through the "withdraw" path. The method name adds the word Order, and the
     * constant withdrawOrder matches that name.
     */
    @POST("app/waiter/order/withdraw")
    Observable<BaseObj<Object>> withdrawOrder(@Body Map body);

    /**
     * 退款
     */
    @POST("app/waiter/order/refund")
    Observable<BaseObj<Object>> backMoney(@Body Map body);

    /**
     * Changes an order's diner count. This is the only method that takes an UpdateDinerNumRequest;
     * the reply is untyped.
     */
    @POST("app/waiter/order/modifydinnernum")
    Observable<BaseObj<Object>> modifydinnernum(@Body UpdateDinerNumRequest body);

    /**
     * 扫码支付
     */
    @POST("app/waiter/order/scanpay")
    Observable<BaseObj<Object>> scanPayMoney(@Body Map body);

    /**
     * 现金支付
     */
    @POST("app/waiter/order/cashpay")
    Observable<BaseObj<Object>> cashpay(@Body ParamRequest body);

    /**
     * 查询某个会员信息
     */
    @POST("app/waiter/order/findmember")
    Observable<BaseObj<VipInfoResponse>> getVipInfoDetail(@Body SearchVipRequest cardNo);

    /**
     * 会员打折
     */
    @POST("app/waiter/order/memberdiscount")
    Observable<BaseObj<Object>> getMemberdiscount(@Body MemberRequest body);

    /**
     * Queries whether an order is paid using a ParamRequest. The result comes back as untyped
     * Object, so callers must read it from BaseObj without a mapped type.
     */
    @POST("app/waiter/order/orderispay")
    Observable<BaseObj<Object>> orderispay(@Body ParamRequest body);

    /**
     * 扫码支付请求
     */
    @POST("wallet/scanPayCode")
    Observable<BaseObj<Object>> scanPayCode(@Body TransferRequest body);

    /**
     * Lives under the "wallet" prefix, not "app", so it resolves to a different sub-path of the
     * same base URL; it sends only a BaseRequest.
     */
    @POST("wallet/checkbind")
    Observable<BaseObj<Object>> checkbind(@Body BaseRequest body);

    /**
     * The only call under the "pay" prefix. It returns a list of TakeawayPay entries, which is
     * null or empty if the server sends none.
     */
    @POST("pay/getDlyPayMent")
    Observable<BaseObj<List<TakeawayPay>>> getDlyPayMent(@Body Map body);

    /**
     * 会员打折
     */
    @POST("app/waiter/order/memberdiscount")
    Observable<BaseObj<OrderDetailResponse>> memberDiscount(@Body Map body);

    /**
     * 会员积分抵扣
     */
    @POST("app/waiter/order/point")
    Observable<BaseObj<Object>> memberScoreDiscount(@Body Map body);

    /**
     * 优惠券核销查询信息接口
     */
    @POST("app/waiter/coupon/scantakencoupon")
    Observable<BaseObj<CouponCodeResponse>> getHeXiaoQuanInfo(@Body CouponCodeRequest body);

    /**
     * 优惠券抵扣接口
     */
    @POST("app/waiter/coupon/confirmuse")
    Observable<BaseObj<Object>> useHeXiaoQuan(@Body Map body);

    /**
     * 获取打印配置
     */
    @POST("app/waiter/order/printinfo")
    Observable<BaseObj<List<PrintSettingResponse>>> getPrintInfo(@Body Map body);

    /**
     * 获取店铺参与活动列表数据
     */
    @POST("app/waiter/coupon/discountList")
    Observable<BaseObj<List<AllDiscountItemBean>>> getDiscountList(@Body Map body);

    /**
     * 获取店铺所有在线支付方式
     */
    @POST("wallet/find")
    Observable<BaseObj<List<PayTypeResponse>>> getPayType(@Body DepIdRequest body);

    /**
     * 点菜支付完成
     */
    @POST("app/waiter/order/oderpayover")
    Observable<BaseObj<Object>> oderpayover(@Body Map body);

    /**
     * 根据图片识别菜名接口
     */
    @POST("app/waiter/dish/findexistdishes")
    Observable<BaseObj<OcrMenuListRequest>> findexistdishes(@Body OcrMenuListRequest body);

    /**
     * 根据数组菜单构建临时菜
     */
    @POST("app/waiter/dish/scanmenu")
    Observable<BaseObj<Object>> scanmenu(@Body OcrMenuListRequest body);

    /**
     * 菜品打折
     */
    @POST("app/waiter/order/discountDish")
    Observable<BaseObj<Object>> discountDish(@Body Map body);

    /**
     * 打印机管理打印方式操作
     */
    @POST("waiter/print/delete")
    Observable<BaseObj<Object>> deletePoint(@Body Map body);

    /**
     * Updates a printer entry from a typed PointRequest, whereas deletePoint sends only a Map.
     */
    @POST("waiter/print/update")
    Observable<BaseObj<Object>> updatePoint(@Body PointRequest body);

    /**
     * Fetches all printer entries as PointResponse items, using the "getall" path despite the
     * method name selectPoint.
     */
    @POST("waiter/print/getall")
    Observable<BaseObj<List<PointResponse>>> selectPoint(@Body Map body);

    /**
     * Adds a printer entry. It shares the PointRequest body type with updatePoint, so a field
     * added there affects both calls.
     */
    @POST("waiter/print/add")
    Observable<BaseObj<Object>> addPoint(@Body PointRequest body);

    /**
     * Fetches dishes linked to printing. This is the only method that takes a DeptRequest, and it
     * returns PointDishResponse items.
     */
    @POST("waiter/print/getdish")
    Observable<BaseObj<List<PointDishResponse>>> getPointDish(@Body DeptRequest body);

    /**
     * Returns the receipt order types as a list of ReceiptBean items from the "ordertype" path.
     */
    @POST("waiter/print/ordertype")
    Observable<BaseObj<List<ReceiptBean>>> orderType(@Body Map body);

    /**
     * 菜品停售
     */
    @POST("app/waiter/dish/recorddishright")
    Observable<BaseObj<Object>> recorddishright(@Body BaseRequest body);

    /**
     * Sets the member on an order through "orderMemberSet" and returns the updated
     * OrderDetailResponse; the constant changeMemberInfo matches this method's name.
     */
    @POST("app/waiter/order/orderMemberSet")
    Observable<BaseObj<OrderDetailResponse>> changeMemberInfo(@Body Map body);

    /**
     * 获取收款提示设置
     */
    @POST("app/dp/waiter/getprintdaily")
    Observable<BaseObj<ReceiveTipsSettingResponse>> getReceiveTipsSetting(@Body Map body);

    /**
     * 变更收款提示设置
     */
    @POST("app/dp/waiter/updateprint")
    Observable<BaseObj<Object>> setReceiveTipsSetting(@Body Map body);

    /**
     * 获取会员等级信息
     */
    @POST("waiter/member/post/memLevelList")
    Observable<BaseObj<List<MemberLevel>>> getMemberLevel(@Body Map body);

    /**
     * 获取会员积分记录
     */
    @POST("waiter/member/post/getMemStoreList")
    Observable<BaseObj<BasePageBean<MemberScoreResponse>>> getMemberScoreList(@Body Map body);

    /**
     * 获取会员消费记录
     */
    @POST("waiter/member/post/orderpage")
    Observable<BaseObj<BasePageBean<MemberPayRecordResponse>>> getMemberAmountList(@Body Map body);

    /**
     * 获取会员余额记录
     */
    @POST("waiter/member/post/getMemAmountList")
    Observable<BaseObj<BasePageBean<MemberBalanceResponse>>> getMemberBalanceList(@Body Map body);

    /**
     * 获取会员信息
     */
    @POST("waiter/member/post/getMemList")
    Observable<BaseObj<MemberListResponse>> getMemberList(@Body Map body);

    /**
     * Fetches one member as a MemberItem through the "find" path, whereas getMemberList returns
     * the wrapping MemberListResponse.
     */
    @POST("waiter/member/post/find")
    Observable<BaseObj<MemberItem>> getMember(@Body Map body);

    /**
     * 会员卡操作 用于添加
     */
    @POST("waiter/member/post/add")
    Observable<BaseObj<Object>> addMember(@Body Map body);

    /**
     * 会员卡操作 用于删除
     */
    @POST("waiter/member/post/del")
    Observable<BaseObj<Object>> delMember(@Body Map body);

    /**
     * 会员卡操作 用于编辑
     */
    @POST("waiter/member/post/update")
    Observable<BaseObj<Object>> editMember(@Body Map body);

    /**
     * 充值成功之后 添加会员充值
     */
    @POST("waiter/member/post/addMemRechargeWaiter")
    Observable<BaseObj<MemberRechargeSuccessResponse>> addMemRechargeWaiter(@Body Map body);

    /**
     * 获取店铺等级列表
     */
    @POST("waiter/member/post/deptLevelList")
    Observable<BaseObj<List<SupportDep>>> deptLevelList(@Body Map body);

    /**
     * 查询当前账号赊账人列表
     */
    @POST("waiter/oncredit/post/getOnCreditUserPage")
    Observable<BaseObj<CreditResponse>> getCreditList(@Body Map body);

    /**
     * 新增赊账人
     */
    @POST("waiter/oncredit/post/addOnCreditUserInfo")
    Observable<BaseObj<Object>> addCredit(@Body CreditBean creditBean);

    /**
     * 查询赊账人详情
     */
    @POST("waiter/oncredit/post/getCreditUserDetail")
    Observable<BaseObj<CreditBean>> findCredit(@Body Map body);

    /**
     * 更新赊账人
     */
    @POST("waiter/oncredit/post/updateOnCreditUserInfo")
    Observable<BaseObj<Object>> updateCredit(@Body Map body);

    /**
     * 删除赊账人
     */
    @POST("waiter/oncredit/post/delOnCreditUserInfo")
    Observable<BaseObj<Object>> delCredit(@Body Map body);

    /**
     * 查询店铺赊账合计
     */
    @POST("waiter/oncredit/post/sumDepTotalOnCredit")
    Observable<BaseObj<CreditTotal>> sumDepTotalOnCredit(@Body Map body);

    /**
     * 查询赊账人交易记录
     */
    @POST("waiter/oncredit/post/getOnCreditTransactions")
    Observable<BaseObj<CreditRecord>> getCreditRecord(@Body Map body);

    /**
     * 根据关键词搜索赊账人列表
     */
    @POST("waiter/oncredit/post/searchOnCreditUser")
    Observable<BaseObj<List<CreditBean>>> searchCreditList(@Body Map body);

    /**
     * 还款
     */
    @POST("waiter/oncredit/post/addRepayment")
    Observable<BaseObj<RepayBean>> addRepayment(@Body Map body);

    /**
     * 确认促销菜品
     */
    @POST("app/waiter/cart/confirmPmtDish")
    Observable<BaseObj<PromotionPageBean>> setDiscountDishList(@Body Map body);

    /**
     * Lists promotion dishes through "pmtDishList". It shares the PromotionPageBean reply type
     * with setDiscountDishList and setPromotion, so the same parsing serves all three.
     */
    @POST("app/waiter/cart/pmtDishList")
    Observable<BaseObj<PromotionPageBean>> getDiscountDishList(@Body Map body);

    /**
     * Applies a promotion to the cart from a Map body and returns the PromotionPageBean that
     * results.
     */
    @POST("app/waiter/cart/setPromotion")
    Observable<BaseObj<PromotionPageBean>> setPromotion(@Body Map body);

    /**
     * Marks a dish as taken out on an order; the method name and the path segment are the same,
     * and the reply is untyped.
     */
    @POST("app/waiter/order/setTakeDishOut")
    Observable<BaseObj<Object>> setTakeDishOut(@Body Map body);

    /**
     * Sets the take-food number on an order, using a Map body and an untyped reply.
     */
    @POST("app/waiter/order/setTakeFoodNum")
    Observable<BaseObj<Object>> setTakeFoodNum(@Body Map body);

    /**
     * Reprints an order and returns a list of CompleteOrderResponse, the same element type that
     * getOrderList parses.
     */
    @POST("app/waiter/order/againPrintOrder")
    Observable<BaseObj<List<CompleteOrderResponse>>> againPrintOrder(@Body Map body);

    /**
     * Posts to "unfinishedordercount". The Integer payload is boxed, so it is null if the server
     * omits it; unboxing it without a check throws a NullPointerException.
     */
    @POST("app/waiter/order/unfinishedordercount")
    Observable<BaseObj<Integer>> getUnPayOrderCount(@Body Map body);

    /**
     * The member-card step posted before memberCardPay; its reply is untyped Object.
     */
    @POST("app/waiter/order/memberCardBeforePay")
    Observable<BaseObj<Object>> memberCardBeforePay(@Body Map body);

    /**
     * Member-card payment that returns the order as an OrderDetailResponse, unlike
     * memberCardBeforePay, which returns no typed payload.
     */
    @POST("app/waiter/order/memberCardPay")
    Observable<BaseObj<OrderDetailResponse>> memberCardPay(@Body Map body);
}
