// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

// 分享内容的共同部分
public abstract class BaseShareContent {
    private final SHARE_MEDIA mPlatform;
    private String mContent;
    private String mTitle;
    private String mTargetUrl;
    private UMImage mImage;

    protected BaseShareContent(SHARE_MEDIA platform) {
        mPlatform = platform;
    }

    public SHARE_MEDIA getTargetPlatform() {
        return mPlatform;
    }

    /**
     * The value is only stored. This stub has no getters, unlike Umeng's class, which exposes the
     * content.
     */
    public void setShareContent(String content) {
        mContent = content;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTargetUrl(String url) {
        mTargetUrl = url;
    }

    public void setShareMedia(UMImage image) {
        mImage = image;
    }
}
