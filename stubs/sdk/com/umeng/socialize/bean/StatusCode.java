// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.bean;

public class StatusCode {
    public static final int ST_CODE_SUCCESSED = 200;
    // 本机没有安装该平台的客户端
    public static final int ST_CODE_CLIENT_NOT_INSTALLED = 40002;
}
