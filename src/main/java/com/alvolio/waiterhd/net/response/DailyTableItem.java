/*
 * Describes one row of a report table as title, count and amount text, plus two flags marking a
 * header row and a subtitle row. The constructors differ only in which flags they set, and nothing
 * stops both flags from being true at once.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class DailyTableItem implements Serializable {

    /**
     * Text fields default to empty strings, so a no-argument row reads as blank rather than null.
     */
    private String title="";
    private String count="";


    private String amount="";

    private boolean isTableHead=false;

    private boolean isSubTitle=false;

    public boolean isSubTitle() {
        return isSubTitle;
    }

    public void setSubTitle(boolean subTitle) {
        isSubTitle = subTitle;
    }

    public boolean isTableHead() {
        return isTableHead;
    }

    public void setTableHead(boolean tableHead) {
        isTableHead = tableHead;
    }

    public DailyTableItem() {
    }

    /**
     * Builds a plain data row, leaving both flags false.
     */
    public DailyTableItem(String title, String count, String amount) {
        this.title = title;
        this.count = count;
        this.amount = amount;
    }

    /**
     * Sets the subtitle flag only; the header flag stays false.
     */
    public DailyTableItem(String title, String count, String amount,boolean isSubTitle) {
        this.title = title;
        this.count = count;
        this.amount = amount;
        this.isSubTitle=isSubTitle;
    }


    public DailyTableItem(String title,String count,String amount,boolean isTableHead,boolean isSubTitle) {
        this.title=title;
        this.count = count;
        this.amount = amount;
        this.isTableHead=isTableHead;
        this.isSubTitle=isSubTitle;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
