/*
 * Integer keys, 0 to 3, that BaseHost.getHost accepts to pick one of its four port-specific URLs.
 */
package com.alvolio.waiterhd.net;

/**
 * 域名类型
 */
public class HostType {
    public static final int TYPE_COUNT = 4;
    public static final int TYPE_LOGIN_HOST = 0; /** 前厅-登录接口*/
    public static final int TYPE_BASE_HOST = 1; /** 前厅-主接口*/
    public static final int HOST_TYPE_DLY = 2; /** 线上点餐*/
    public static final int HOST_TYPE_MANAGE = 3; /** 后厅-经营管理*/
}
