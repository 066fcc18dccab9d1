/*
 * Binds the list footer's progress bar, loading text and root layout into a MyListView.ViewHolder
 * by resource id, and clears them again on unbind.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;

/**
 * ButterKnife finds this class by name, built from the holder's class name plus $$ViewBinder, so
 * renaming or moving ViewHolder breaks the lookup.
 */
public class MyListView$ViewHolder$$ViewBinder<T extends MyListView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the footer layout, and the quoted field
    // name appears in that error.
    view = finder.findRequiredView(source, R.id.pd_footview, "field 'pdFootview'");
    target.pdFootview = finder.castView(view, R.id.pd_footview, "field 'pdFootview'");
    view = finder.findRequiredView(source, R.id.tv_footview_loading, "field 'tvFootviewLoading'");
    target.tvFootviewLoading = finder.castView(view, R.id.tv_footview_loading, "field 'tvFootviewLoading'");
    view = finder.findRequiredView(source, R.id.layout_footview_root, "field 'layoutFootviewRoot'");
    target.layoutFootviewRoot = finder.castView(view, R.id.layout_footview_root, "field 'layoutFootviewRoot'");
  }

  /**
   * Nulls the fields so the holder drops its references to the footer views.
   */
  @Override public void unbind(T target) {
    target.pdFootview = null;
    target.tvFootviewLoading = null;
    target.layoutFootviewRoot = null;
  }
}
