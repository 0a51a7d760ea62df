/*
 * Contract for views that show and dismiss a loading indicator carrying a message.
 */
package com.alvolio.waiterhd.base.mvc.inter;

public interface ILoadingDialogView {

    void showHUD(String message);

    void dismissHUD();
}
