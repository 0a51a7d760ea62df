package com.alvolio.waiterhd.base.bean;

/**
 * A receipt type (order_id) and the printer that prints it (print_id, 0 when none).
 */
public class ReceiptBean {
    private int order_id;
    private int print_id;
    private boolean select;
    private boolean enable;

    public ReceiptBean() {
    }

    /** A receipt type of the built-in printer: always available, chosen or not. */
    public ReceiptBean(int order_id, boolean select) {
        this.order_id = order_id;
        this.select = select;
        this.enable = true;
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
