/*
 * Packs a coupon code and an order id into a JSON request body. The constructor stores both and
 * then calls the inherited setToken, and toString serializes them through fastjson's getters under
 * the keys coupon_code and order_id.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class CouponCodeRequest extends BaseRequest
{
    /**
     * coupon_code 券凭证码
     * order_id 订单id
     */

    private String coupon_code;
    private String order_id;

    public CouponCodeRequest(String coupon_code, String order_id)
    {
        super();
        this.coupon_code = coupon_code;
        this.order_id = order_id;
        setToken();
    }

    @Override
    public String toString()
    {
        return JSON.toJSONString(this);
    }

    public String getCoupon_code()
    {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code)
    {
        this.coupon_code = coupon_code;
    }

    public String getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(String order_id)
    {
        this.order_id = order_id;
    }
}
