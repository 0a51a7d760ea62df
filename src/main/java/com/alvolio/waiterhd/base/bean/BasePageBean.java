package com.alvolio.waiterhd.base.bean;

import java.util.List;

/**
 * One page of a paged list: its rows and the total over all pages.
 */
public class BasePageBean<T> {
    private List<T> content;
    private int totalElements;

    public List<T> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
