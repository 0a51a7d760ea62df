/*
 * Callback reporting that a supported department was checked or unchecked.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.response.SupportDep;

public interface OnSelectDepChangeListener {

    /**选择变化
     * @param ischecked
     * @param dishBean
     */
    void onItemChange(final SupportDep dishBean, boolean ischecked);

}
