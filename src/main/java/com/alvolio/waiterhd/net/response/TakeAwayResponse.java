/*
 * Fixes the entry type of BasePageBean to TakeAwayOrderResponse.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.bean.BasePageBean;

public class TakeAwayResponse extends BasePageBean<TakeAwayOrderResponse> {
}
