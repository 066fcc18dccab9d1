/*
 * Copies two views from the inflated layout into an AppDetialActivity's fields and clears them
 * again: bind looks up each view by id and casts it to the field's type, and unbind sets both
 * fields to null.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;

public class AppDetialActivity$$ViewBinder<T extends AppDetialActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error that findRequiredView raises when the id is
        // absent.
        view = finder.findRequiredView(source, R.id.webview_app, "field 'webviewApp'");
        target.webviewApp = finder.castView(view, R.id.webview_app, "field 'webviewApp'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
        target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    }

    @Override public void unbind(T target) {
        target.webviewApp = null;
        target.rl_back = null;
    }
}
