/*
 * Holds the server base address and the help-center and management page URL templates built from
 * it. The templates have format slots for token and language, and the management page also has a
 * slot for a department id.
 */
package com.alvolio.waiterhd.h5config;

public class H5Url {

    public static String BASE_URL = "http://www.ordering-service.example";
    public static String BASE_H5_URL = BASE_URL + "/OrderingManagerH5/";
    public static String BASE_WEB_URL = BASE_URL + "/orderingManage/";
    public static String H5URL_HELP_CENTER = BASE_H5_URL + "help.html#/help?token=%s&lang=%s";
    public static String WEBURL_MANAGE = BASE_WEB_URL + "#/waiterHD?dep_id=%d&token=%s&lang=%s";

    /**
     * Rebuilds every derived URL from the new base. Assigning BASE_URL directly would leave the
     * other fields pointing at the old host.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        BASE_H5_URL = BASE_URL + "/OrderingManagerH5/";
        BASE_WEB_URL = BASE_URL + "/orderingManage/";
        H5URL_HELP_CENTER = BASE_H5_URL + "help.html#/help?token=%s&lang=%s";
        WEBURL_MANAGE = BASE_WEB_URL + "#/waiterHD?dep_id=%d&token=%s&lang=%s";
    }

}
