/*
 * Groups several named lists of note items, one per kind of action, each wrapped in a Son that
 * carries a name and its list of NoteItemBean. The object is a plain holder: fields start null and
 * are filled only through the setters.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;
import java.util.List;

public class DictBean implements Serializable {

    /**
     * Every field is a separate Son, so a caller needs a null check before calling getList on any
     * kind that was never set.
     */
    private Son dishRemark;
    private Son reject;
    private Son backdish;
    private Son returndish;
    private Son withdraw;
    private Son givedish;
    private Son discount;
    private Son lapse;
    private Son ordernote;

    public Son getDishRemark() {
        return dishRemark;
    }

    public void setDishRemark(Son dishRemark) {
        this.dishRemark = dishRemark;
    }

    public Son getReject() {
        return reject;
    }

    public void setReject(Son reject) {
        this.reject = reject;
    }

    public Son getBackdish() {
        return backdish;
    }

    public void setBackdish(Son backdish) {
        this.backdish = backdish;
    }

    public Son getReturndish() {
        return returndish;
    }

    public void setReturndish(Son returndish) {
        this.returndish = returndish;
    }

    public Son getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(Son withdraw) {
        this.withdraw = withdraw;
    }

    public Son getGivedish() {
        return givedish;
    }

    public void setGivedish(Son givedish) {
        this.givedish = givedish;
    }

    public Son getDiscount() {
        return discount;
    }

    public void setDiscount(Son discount) {
        this.discount = discount;
    }

    public Son getLapse() {
        return lapse;
    }

    public void setLapse(Son lapse) {
        this.lapse = lapse;
    }

    public Son getOrdernote() {
        return ordernote;
    }

    public void setOrdernote(Son ordernote) {
        this.ordernote = ordernote;
    }

    /**
     * Static nested, so it needs no enclosing DictBean instance. Java serialization of a DictBean
     * reaches each Son and its list, and succeeds only if the list and its NoteItemBean elements
     * are serializable too.
     */
    public static class Son implements Serializable {
        private List<NoteItemBean> list;
        private String name;

        public List<NoteItemBean> getList() {
            return list;
        }

        public void setList(List<NoteItemBean> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }


}
