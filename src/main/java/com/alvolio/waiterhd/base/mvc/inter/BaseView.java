package com.alvolio.waiterhd.base.mvc.inter;

/**
 * Description: MVC的View层接口
 */
public interface BaseView extends ILoadingDialogView {

    /**
     * 显示错误
     */
    void showError(String errorMsg, String errorCode);
}
