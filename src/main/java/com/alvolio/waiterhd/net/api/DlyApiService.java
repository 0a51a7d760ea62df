package com.alvolio.waiterhd.net.api;

import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.net.response.CommentDetailResponse;
import com.alvolio.waiterhd.net.response.DictItemResponse;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.net.response.TakeAwayResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口
 */
public interface DlyApiService {

    /** 评论工单管理*/
    @POST("apis/delivery/waiter/commentedorder")
    Observable<BaseObj<List<TakeAwayOrderResponse>>> getCommentOrderList(@Body Map params);

    /** 评论详情*/
    @POST("delivery/comment/getcomment")
    Observable<BaseObj<CommentDetailResponse>> getCommentDetail(@Body Map params);

    /** 外卖订单列表*/
    @POST("apis/delivery/waiter/getOrderDlyList")
    Observable<BaseObj<TakeAwayResponse>> getOrderList(@Body Map params);

    /** 外卖-异常订单*/
    @POST("apis/delivery/waiter/getExceptionOrder")
    Observable<BaseObj<TakeAwayResponse>> getExceptionOrder(@Body Map params);

    /** 外卖-刷新配送列表*/
    @POST("apis/delivery/waiter/DeliveryList")
    Observable<BaseObj<List<DictItemResponse>>> getRunnerService(@Body Map params);

    /** 外卖-拒单原因*/
    @POST("apis/delivery/waiter/RejectOrderReason")
    Observable<BaseObj<List<DictItemResponse>>> getRejectOrderReason(@Body Map params);

    /** 外卖-取消原因*/
    @POST("apis/delivery/waiter/cancelOrderReason")
    Observable<BaseObj<List<DictItemResponse>>> getCancelOrderReason(@Body Map params);

    /** 外卖-接单*/
    @POST("apis/delivery/waiter/acceptOrderDly")
    Observable<BaseObj<Object>> acceptOrder(@Body Map params);

    /** 外卖-取消订单*/
    @POST("apis/delivery/waiter/cancelOrderDly")
    Observable<BaseObj<Object>> cancelOrder(@Body Map params);

    /** 外卖-拒绝退款*/
    @POST("apis/delivery/waiter/refuseRefundOrder")
    Observable<BaseObj<Object>> refuseRefundOrder(@Body Map params);

    /** 外卖-同意退款*/
    @POST("apis/delivery/waiter/agreeRefundOrder")
    Observable<BaseObj<Object>> agreeRefundOrder(@Body Map params);

    /** 外卖-送达*/
    @POST("apis/delivery/waiter/delivered")
    Observable<BaseObj<Object>> delivered(@Body Map params);

    /** 外卖-开始配送*/
    @POST("apis/delivery/waiter/toDelivery")
    Observable<BaseObj<Object>> toDelivery(@Body Map params);

    /** 顾客联*/
    @POST("app/delivery/order/printconsumer")
    Observable<BaseObj<Object>> printconsumer(@Body Map map);

    /** 厨房打印*/
    @POST("app/delivery/order/printorder")
    Observable<BaseObj<Object>> printOrder(@Body Map map);

    /** 外卖-退货单*/
    @POST("app/delivery/order/printrefound")
    Observable<BaseObj<Object>> printrefound(@Body Map map);

    /** 小票打印*/
    @POST("app/delivery/order/printinvoice")
    Observable<BaseObj<Object>> printinvoice(@Body Map map);

}
