package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.helper.scanmenu.MenuInfo;

/**
 * Confirm returns a single MenuInfo, the type built by the menu parser.
 */
public interface CustomMenuItemDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param info 菜单项
     */
    void onClickSure(MenuInfo info);
}
