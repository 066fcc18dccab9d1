/*
 * Base for the app's screens; it gives each one showMessage, which hands the text to ViewUtils.
 */
package org.gardelia.kepuapp.project.ui.activitys.base;

import android.app.Activity;

import org.gardelia.kepuapp.project.utils.ViewUtils;

/**
 * 所有页面的基类
 */
public class BaseActivity extends Activity {

    public void showMessage(String msg) {
        ViewUtils.showMessage(msg);
    }
}
