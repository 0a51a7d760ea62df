/*
 * Two extension helpers: one shows a tips-style toast through the application context instead of
 * the activity, the other logs under the activity's TAG.
 */
package com.alvolio.waiterhd.base.ExtralMethod

import android.app.Activity
import com.alvolio.waiterhd.base.constants.BaseApplication
import com.alvolio.waiterhd.base.mvc.BaseVcActivity
import com.alvolio.waiterhd.util.L
import com.alvolio.waiterhd.util.ToastUtils

fun Activity.showCenterToast(msg: String){
    ToastUtils.showTipsInfo(BaseApplication.getAppContext(),msg)
}

fun BaseVcActivity.log(msg: String){
    L.d(TAG, msg)
}
