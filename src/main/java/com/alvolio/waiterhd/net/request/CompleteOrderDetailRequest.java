/*
 * Body naming one order by order_id_show, plus BaseRequest's token, both fixed at construction.
 */
package com.alvolio.waiterhd.net.request;

public class CompleteOrderDetailRequest extends BaseRequest {
    private String order_id_show;

    public CompleteOrderDetailRequest(String order_id_show) {
        this.order_id_show = order_id_show;
    }
}
