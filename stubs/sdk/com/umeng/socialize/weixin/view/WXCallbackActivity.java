// Stand-in for the Umeng share SDK (the service is not rebuilt).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
