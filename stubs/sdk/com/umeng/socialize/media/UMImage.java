// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object mSource; // url or resource id

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }
}
