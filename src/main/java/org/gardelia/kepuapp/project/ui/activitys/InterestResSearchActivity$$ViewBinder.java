/*
 * Connects InterestResSearchActivity's annotated fields to the views of its layout, and
 * disconnects them again. bind looks up each of the ten ids in source through the finder and casts
 * the view to the field's type. unbind sets the same ten fields back to null, so bind must run
 * before any of those fields are read.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;

/**
 * The type parameter lets one binder serve the activity and any subclass, since it only touches
 * fields declared on InterestResSearchActivity.
 */
public class InterestResSearchActivity$$ViewBinder<T extends InterestResSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, since each view is only needed until it is
    // cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack'");
    target.rlSearchBack = finder.castView(view, R.id.rl_search_back, "field 'rlSearchBack'");
    view = finder.findRequiredView(source, R.id.iv_interest_search_back, "field 'ivInterestSearchBack'");
    target.ivInterestSearchBack = finder.castView(view, R.id.iv_interest_search_back, "field 'ivInterestSearchBack'");
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach'");
    target.tvSerach = finder.castView(view, R.id.tv_serach, "field 'tvSerach'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.title_bar_interest_search, "field 'titleBarInterestSearch'");
    target.titleBarInterestSearch = finder.castView(view, R.id.title_bar_interest_search, "field 'titleBarInterestSearch'");
    view = finder.findRequiredView(source, R.id.lv_recommend_channel_content, "field 'lvRecommendChannelContent'");
    target.lvRecommendChannelContent = finder.castView(view, R.id.lv_recommend_channel_content, "field 'lvRecommendChannelContent'");
    view = finder.findRequiredView(source, R.id.listview_search_history, "field 'listviewSearchHistory'");
    target.listviewSearchHistory = finder.castView(view, R.id.listview_search_history, "field 'listviewSearchHistory'");
    view = finder.findRequiredView(source, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'");
    target.tvClearSearchHistory = finder.castView(view, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'");
    view = finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
    target.rlSearchHistory = finder.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'");
  }

  @Override
  public void unbind(T target) {
    target.rlSearchBack = null;
    target.ivInterestSearchBack = null;
    target.tvSerach = null;
    target.etSearchContent = null;
    target.rlSearch = null;
    target.titleBarInterestSearch = null;
    target.lvRecommendChannelContent = null;
    target.listviewSearchHistory = null;
    target.tvClearSearchHistory = null;
    target.rlSearchHistory = null;
  }
}
