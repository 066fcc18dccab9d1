/*
 * Shows a web page inside a WebView screen. launch starts the activity with the caller's Bundle.
 * onCreate binds the views, reads the "packageLink" extra and makes the back control close the
 * screen. initData then configures the WebView and loads that address.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;

public class AppDetialActivity extends BaseActivity{

    @Bind(R.id.webview_app)
    WebView webviewApp;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    private String packageLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detial);
        // Binding must follow setContentView so the ids resolve; before it, webviewApp and rl_back
        // are null.
        ButterKnife.bind(this);
        // If the intent carries no extras, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        packageLink = bundle.getString("packageLink");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last because it needs both the bound WebView and packageLink.
        initData();
    }


    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AppDetialActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }



    private void initData(){
        WebSettings webSettings = webviewApp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webviewApp.setHorizontalScrollBarEnabled(false);
        webviewApp.setVerticalScrollBarEnabled(false);
        // Lets loaded pages use localStorage.
        webSettings.setDomStorageEnabled(true);
        webviewApp.loadUrl(packageLink);
    }

}
