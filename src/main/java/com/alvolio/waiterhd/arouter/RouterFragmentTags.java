/*
 * Tag constants naming the app's main sections and right-hand main pane. Each value is identical
 * to its constant name, so tags match by these exact strings.
 */
package com.alvolio.waiterhd.arouter;

public interface RouterFragmentTags {
  String TAG_FRAGMENT_HOME = "TAG_FRAGMENT_HOME";
  String TAG_FRAGMENT_MENU = "TAG_FRAGMENT_MENU";
  String TAG_FRAGMENT_TAKE_AWAY = "TAG_FRAGMENT_TAKE_AWAY";
  String TAG_FRAGMENT_ORDER = "TAG_FRAGMENT_ORDER";
  String TAG_FRAGMENT_CASH = "TAG_FRAGMENT_CASH";
  String TAG_FRAGMENT_SHIFT = "TAG_FRAGMENT_SHIFT";
  String TAG_FRAGMENT_MORE = "TAG_FRAGMENT_MORE";
  String TAG_FRAGMENT_MESSAGE = "TAG_FRAGMENT_MESSAGE";
  String TAG_FRAGMENT_MAIN_RIGHT = "TAG_FRAGMENT_MAIN_RIGHT";
}
