// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> SERVICES = new HashMap<>();

    // 每个 descriptor 共用一个控制器
    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        return SERVICES.computeIfAbsent(descriptor, d -> new UMSocialService());
    }
}
