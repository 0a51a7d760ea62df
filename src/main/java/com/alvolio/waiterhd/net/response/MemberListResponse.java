/*
 * Fixes the entry type of BasePageBean to MemberItem.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.bean.BasePageBean;

public class MemberListResponse extends BasePageBean<MemberItem> {
}
