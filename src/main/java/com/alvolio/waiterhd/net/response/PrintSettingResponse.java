/*
 * Print-type codes as int constants, plus a pair of int ids naming an order and a print target,
 * held in plain get/set fields.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class PrintSettingResponse implements Serializable {

    /**
     * order_id : 0
     * print_id : 0
     */


    public final static int TYPE_KEDAN = 1;
    /**
     * The type constants are the distinct ints 1 through 8. They are plain ints, so nothing checks
     * that a value passed around is one of them.
     */
    public final static int TYPE_JIAOJIE = 2;
    public final static int TYPE_JIEZHANG = 3;
    public final static int TYPE_RIJIE = 4;
    public final static int TYPE_BACKMONEY = 5;
    public final static int TYPE_RECHARGE = 6;  //充值单
    public final static int TYPE_PRE_JIEZHANG = 7;
    public final static int TYPE_CREDIT_PAY = 8;  //签单支付

    /**
     * An int here, while OrderDetailResponse keeps order_id as a String, so passing between the
     * two needs a conversion.
     */
    private int order_id;
    private int print_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPrint_id() {
        return print_id;
    }

    public void setPrint_id(int print_id) {
        this.print_id = print_id;
    }

}
