package org.gardelia.kepuapp.project.ui.activitys.base;

import android.app.Activity;
import android.widget.Toast;

/**
 * 所有页面的基类
 */
public class BaseActivity extends Activity {

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
