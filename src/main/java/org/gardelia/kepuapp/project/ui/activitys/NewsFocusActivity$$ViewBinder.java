/*
 * Binds the views of a NewsFocusActivity. bind looks up each of five required views by id in the
 * source and stores it, cast to the field's declared type, in the matching field. unbind sets the
 * same five fields back to null.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.ui.CustomView.MyListView;

public class NewsFocusActivity$$ViewBinder<T extends NewsFocusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is missing from the source, and castView converts
   * the found view to the field type. The layout must therefore hold all five ids with compatible
   * view types.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_focus_nav_back, "field 'rlFocusNavBack'");
    target.rlFocusNavBack = finder.castView(view, R.id.rl_focus_nav_back, "field 'rlFocusNavBack'");
    view = finder.findRequiredView(source, R.id.lv_focus_list, "field 'lvFocusList'");
    target.lvFocusList = finder.castView(view, R.id.lv_focus_list, "field 'lvFocusList'");
    view = finder.findRequiredView(source, R.id.iv_focus_nav_back, "field 'ivFocusNavBack'");
    target.ivFocusNavBack = finder.castView(view, R.id.iv_focus_nav_back, "field 'ivFocusNavBack'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.rv_no_content, "field 'rvNoContent'");
    target.rvNoContent = finder.castView(view, R.id.rv_no_content, "field 'rvNoContent'");
  }

  /**
   * Only the activity's references are dropped, so the views are no longer reachable through these
   * fields; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.rlFocusNavBack = null;
    target.lvFocusList = null;
    target.ivFocusNavBack = null;
    target.tvClear = null;
    target.rvNoContent = null;
  }
}
