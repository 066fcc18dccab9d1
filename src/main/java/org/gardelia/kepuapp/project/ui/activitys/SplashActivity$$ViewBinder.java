/*
 * Binds the two views of a SplashActivity, the version text and the center image, by looking each
 * required id up in the source and casting it to the field type. unbind sets both fields back to
 * null.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.iv_center_splash, "field 'ivCenterSplash'");
    target.ivCenterSplash = finder.castView(view, R.id.iv_center_splash, "field 'ivCenterSplash'");
  }

  @Override public void unbind(T target) {
    target.tvVersion = null;
    target.ivCenterSplash = null;
  }
}
