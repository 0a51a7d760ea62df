/*
 * Builds and holds the base URLs for four backend services that share one host and differ only by
 * port. setBaseUrl swaps the host and rebuilds all four URLs. getHost maps a HostType constant to
 * the matching URL.
 */
package com.alvolio.waiterhd.net;

/**
 * 主机地址
 */
public class BaseHost {

    public static String BASE_URL = "http://www.host.example";
    private static String BASE_URL0 = BASE_URL + ":18000/"; /** 前厅-登录接口*/
    private static String BASE_URL1 = BASE_URL + ":18082/"; /** 前厅-主接口*/
    private static String BASE_URL2 = BASE_URL + ":18092/"; /** 线上点餐*/
    private static String BASE_URL3 = BASE_URL + ":18091/"; /** 后厅-经营管理*/


    public static void setBaseUrl(String ip) {
        BASE_URL = ip;
        BASE_URL0 = BASE_URL + ":18000/";
        BASE_URL1 = BASE_URL + ":18082/";
        BASE_URL2 = BASE_URL + ":18092/";
        BASE_URL3 = BASE_URL + ":18091/";
    }

    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.TYPE_LOGIN_HOST:
                host = BASE_URL0;
                break;
            case HostType.TYPE_BASE_HOST:
                host = BASE_URL1;
                break;
            case HostType.HOST_TYPE_DLY:
                host = BASE_URL2;
                break;
            case HostType.HOST_TYPE_MANAGE:
                host = BASE_URL3;
                break;
        }
        // An unknown host type falls through the switch and returns an empty string.
        return host;
    }
}
