// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

// 平台处理器的共同部分, 带共享的注册表
public abstract class UMSsoHandler {
    private static final Map<SHARE_MEDIA, UMSsoHandler> HANDLERS = new EnumMap<>(SHARE_MEDIA.class);
    protected SHARE_MEDIA mPlatform;

    protected UMSsoHandler(SHARE_MEDIA platform) {
        mPlatform = platform;
    }

    // 重复注册同一平台只替换旧的
    public void addToSocialSDK() {
        HANDLERS.put(mPlatform, this);
    }
}
