// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    private String mTargetUrl;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QQ);
    }

    public void setTargetUrl(String url) {
        mTargetUrl = url;
    }
}
