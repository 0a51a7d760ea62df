/*
 * Central navigation helper. Each static method opens a screen or builds a fragment by path
 * through ARouter, adding fragment tags or a tab index as extras. The fragment getters cast
 * ARouter's navigation result to a support Fragment. The scan helpers start activities for a
 * result with the fixed request codes 10000, 10005 and 10006, and the caller's result handler must
 * check for those same codes.
 */
package com.alvolio.waiterhd.arouter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.waiterhd.activity.ScanCodeActivity;
import com.alvolio.waiterhd.activity.ScanDishActivity;

import java.io.Serializable;

public class RouterCenter implements Serializable {

  /** +++++++++++Activity++++++++++++++ */
  public static void toMainActivity() {
    ARouter.getInstance().build("/main/activity").navigation();
  }

  public static void toMainActivity(int tab_checked) {
    ARouter.getInstance()
        .build("/main/activity")
        .withInt(IntentKV.K_TAB_CHECKED, tab_checked)
        .navigation();
  }

  public static void toWebActivity(String url) {
    ARouter.getInstance().build("/web/activity").withString("URL", url).navigation();
  }

  public static void toLoginActivity() {
    ARouter.getInstance().build("/login/activity").navigation();
  }

  /** +++++++++++Fragment++++++++++++++ */
  public static Fragment getHomeFragment(String left_fragment_tag, String content_fragment_tag) {
    // The cast assumes the path is registered to a support-library Fragment.
    return (Fragment)
        ARouter.getInstance()
            .build("/home/fragment")
            .withString(IntentKV.K_LEFT_FRAGMENT, left_fragment_tag)
            .withString(IntentKV.K_CONTENT_FRAGMENT, content_fragment_tag)
            .navigation();
  }

  public static Fragment getMenuFragment(String left_fragment_tag, String content_fragment_tag) {
    return (Fragment)
        ARouter.getInstance()
            .build("/menu/fragment")
            .withString(IntentKV.K_LEFT_FRAGMENT, left_fragment_tag)
            .withString(IntentKV.K_CONTENT_FRAGMENT, content_fragment_tag)
            .navigation();
  }

  public static Fragment getMessageFragment() {
    return (Fragment) ARouter.getInstance().build("/message/fragment").navigation();
  }

  public static Fragment getOrderFragment() {
    return (Fragment) ARouter.getInstance().build("/order/fragment").navigation();
  }

  public static Fragment getTakeAwayFragment() {
    return (Fragment) ARouter.getInstance().build("/take/away/fragment").navigation();
  }

  public static Fragment getCashFragment() {
    return (Fragment) ARouter.getInstance().build("/cash/fragment").navigation();
  }

  public static Fragment getShiftFragment() {
    return (Fragment) ARouter.getInstance().build("/shift/fragment").navigation();
  }

  public static Fragment getMoreFragment(String left_fragment_tag, String content_fragment_tag) {
    return (Fragment)
        ARouter.getInstance()
            .build("/more/fragment")
            .withString(IntentKV.K_LEFT_FRAGMENT, left_fragment_tag)
            .withString(IntentKV.K_CONTENT_FRAGMENT, content_fragment_tag)
            .navigation();
  }

  /**
   * Passes the activity and request code 10000 to ARouter, so the result returns to that activity.
   * The Fragment overload uses the same code, so one code check can handle both.
   */
  public static void toScanCodeActivity(Activity context) {
    ARouter.getInstance()
        .build("/scancode/activity")
        .navigation(context, 10000);
  }

  /**
   * Started through the fragment rather than ARouter, so the result comes back to the fragment's
   * onActivityResult.
   */
  public static void toScanCodeActivity(Fragment fragment) {
    Intent intent = new Intent();
    intent.setClass(fragment.getActivity(), ScanCodeActivity.class);
    fragment.startActivityForResult(intent, 10000);
  }

  public static void toSunmiScanActivity(Fragment fragment) {
    // An implicit intent limited by setPackage to the scanner app. If that package is not
    // installed, startActivityForResult throws ActivityNotFoundException.
    Intent intent = new Intent("com.summi.scan");
    intent.setPackage("com.sunmi.sunmiqrcodescanner");
    intent.putExtra("IS_SHOW_SETTING", false);
    intent.putExtra("IS_OPEN_LIGHT", true); //默认是否打开闪光灯
    // Request code 10005 keeps this scan result apart from ScanCodeActivity's 10000 and
    // ScanDishActivity's 10006.
    fragment.startActivityForResult(intent, 10005);
  }

  public static void toScanDishActivity(Fragment fragment) {
    Intent intent = new Intent();
    intent.setClass(fragment.getActivity(), ScanDishActivity.class);
    fragment.startActivityForResult(intent, 10006);
  }
}
