package com.alvolio.waiterhd.face;

/**
 * 人脸识别 SDK 的授权配置。没有授权：两个值都为空，SDK 按未授权运行。
 */
public class Config {
    public static String licenseID = "";
    public static String licenseFileName = "";
}
