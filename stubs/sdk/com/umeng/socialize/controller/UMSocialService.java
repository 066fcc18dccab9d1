// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
    private String mShareContent;
    private final Map<SHARE_MEDIA, BaseShareContent> mMedia = new EnumMap<>(SHARE_MEDIA.class);

    UMSocialService() {
    }

    public void setShareContent(String content) {
        mShareContent = content;
    }

    // 每个平台保留最后设置的内容
    public void setShareMedia(BaseShareContent content) {
        mMedia.put(content.getTargetPlatform(), content);
    }

    // 这里没有任何平台客户端: 总是报告未安装
    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        listener.onStart();
        // The stored content and the context go unused here. Umeng's real service posts the
        // content through the platform's client.
        listener.onComplete(platform, StatusCode.ST_CODE_CLIENT_NOT_INSTALLED);
    }
}
