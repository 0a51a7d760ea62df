package com.alvolio.waiterhd.net.response;

/**
 * A store of the company: the same record as the login answer's department list.
 */
public class DeptListResponse extends LoginResponse.WaiterInfoBean.DeptList {
}
