/*
 * Callback invoked with the QR-code list entry of the table chosen for binding.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.response.QRCodeListResponse;

public interface BindTableListener {

    /**绑定桌子item点击
     * @param item 选中的桌子
     */
    void onClickItem(QRCodeListResponse.ListInfoBean item);
}
