/*
 * Wraps dishes for a sectioned list built on the adapter library's SectionEntity: either a single
 * DishBean item or a header string, which can also carry a dish list and the DishListResponse it
 * came from.
 */
package com.alvolio.waiterhd.net.response;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class DishSection extends SectionEntity<DishBean> implements Serializable {

    /**
     * Starts as an empty list; the three- and four-argument constructors and setDishBeanList
     * replace it with the caller's list, including null.
     */
    private List<DishBean> dishBeanList=new ArrayList<>();

    /**
     * Set only by the four-argument constructor or setDish; otherwise getDish returns null.
     */
    private DishListResponse mDish =null;

    public DishSection(DishBean dishBean) {
        super(dishBean);
    }

    public DishSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DishSection(boolean isHeader, String header, List<DishBean> dishBeanList) {
        super(isHeader, header);
        this.dishBeanList = dishBeanList;
    }

    public DishSection(boolean isHeader, String header, List<DishBean> dishBeanList,DishListResponse dishs) {
        super(isHeader, header);
        this.dishBeanList = dishBeanList;
        this.mDish=dishs;
    }


    public DishListResponse getDish() {
        return mDish;
    }

    public void setDish(DishListResponse mDish) {
        this.mDish = mDish;
    }

    public List<DishBean> getDishBeanList() {
        return dishBeanList;
    }

    public void setDishBeanList(List<DishBean> dishBeanList) {
        this.dishBeanList = dishBeanList;
    }


}
