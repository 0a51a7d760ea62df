package com.alvolio.waiterhd.interfaces;

import android.view.View;

/**
 * Image list callbacks; item and delete clicks pass the path and position, the add click only the
 * view.
 */
public interface AddImageAdapterListener {



    /**商品item点击
     * @param view view
     * @param imgPath 图片路径
     * @param pos 位置
     */
    void onClickItem(View view, String imgPath, int pos);

    /**点击商品某项的删除
     * @param view view
     * @param imgPath 图片路径
     * @param pos 位置
     */
    void onClickDel(View view, String imgPath, int pos);

    /**点击添加商品项
     * @param view view
     */
    void onClickAdd(View view);
}
