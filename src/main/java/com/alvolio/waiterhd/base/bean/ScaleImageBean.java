/*
 * Pairs an int position with a list of URL strings; nothing keeps the position within the list's
 * bounds.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;
import java.util.List;

public class ScaleImageBean implements Serializable {

    private int curentPosition;
    private List<String> imageUrls;

    public int getCurentPosition() {
        return curentPosition;
    }

    public void setCurentPosition(int curentPosition) {
        this.curentPosition = curentPosition;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getImageUrls.
     */
    public ScaleImageBean(int curentPosition, List<String> imageUrls) {
        this.curentPosition = curentPosition;
        this.imageUrls = imageUrls;
    }

    /**
     * Leaves the position at 0 and the list null.
     */
    public ScaleImageBean() {
    }
}
