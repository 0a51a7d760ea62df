package com.alvolio.waiterhd.interfaces;

import java.util.List;

/**
 * Description:select role group change listener
 */
public interface TagViewChangeListener {
    /**
     * Passes the role ids as a list of Integer values.
     */
    void onChange(List<Integer> roleList);
}
