/*
 * Connects the news detail screen's layout views to its fields and its click handler. bind looks
 * up each view id in the source, casts it to the matching field's type and stores it on the
 * target. Three of these views, the back area, the share icon and the like icon, also get a
 * debounced listener that forwards the click to the target's onClick, which then switches on the
 * view id. unbind clears each of the sixteen fields that bind set. bind needs the layout to exist,
 * so the activity calls it right after setContentView.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.gardelia.kepuapp.project.R;

// Generated code from Butter Knife. Do not modify!
public class NewsDetialActivity$$ViewBinder<T extends org.gardelia.kepuapp.project.ui.activitys.NewsDetialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws when an id is absent from the source, so a layout
   * missing any of these ids stops binding. The quoted field and method names only serve to make
   * that error message readable.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the variable is
    // reassigned, so it lands on the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_detial, "field 'ivBackDetial'");
    target.ivBackDetial = finder.castView(view, R.id.iv_back_detial, "field 'ivBackDetial'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Butter Knife's debouncing listener ignores a click that arrives while a previous click is
    // still being dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share_detial, "field 'ivShareDetial' and method 'onClick'");
    target.ivShareDetial = finder.castView(view, R.id.iv_share_detial, "field 'ivShareDetial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_detial_like, "field 'ivDetialLike' and method 'onClick'");
    target.ivDetialLike = finder.castView(view, R.id.iv_detial_like, "field 'ivDetialLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.tv_title_detial, "field 'tvTitleDetial'");
    target.tvTitleDetial = finder.castView(view, R.id.tv_title_detial, "field 'tvTitleDetial'");
    view = finder.findRequiredView(source, R.id.tv_time_detial, "field 'tvTimeDetial'");
    target.tvTimeDetial = finder.castView(view, R.id.tv_time_detial, "field 'tvTimeDetial'");
    view = finder.findRequiredView(source, R.id.tv_from_detial, "field 'tvFromDetial'");
    target.tvFromDetial = finder.castView(view, R.id.tv_from_detial, "field 'tvFromDetial'");
    view = finder.findRequiredView(source, R.id.tv_digist_detial, "field 'tvDigistDetial'");
    target.tvDigistDetial = finder.castView(view, R.id.tv_digist_detial, "field 'tvDigistDetial'");
    view = finder.findRequiredView(source, R.id.web_content_detial, "field 'webContentDetial'");
    target.webContentDetial = finder.castView(view, R.id.web_content_detial, "field 'webContentDetial'");
    view = finder.findRequiredView(source, R.id.view_separate_relative, "field 'viewSeparateRelative'");
    // No cast is needed because this field is declared as a plain View.
    target.viewSeparateRelative = view;
    view = finder.findRequiredView(source, R.id.tv_relative, "field 'tvRelative'");
    target.tvRelative = finder.castView(view, R.id.tv_relative, "field 'tvRelative'");
    view = finder.findRequiredView(source, R.id.listview_related, "field 'listviewRelated'");
    target.listviewRelated = finder.castView(view, R.id.listview_related, "field 'listviewRelated'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.pd_news_detial, "field 'pdNewsDetial'");
    target.pdNewsDetial = finder.castView(view, R.id.pd_news_detial, "field 'pdNewsDetial'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  /**
   * Only the target's references are dropped here. The click listeners set in bind stay attached
   * to their views.
   */
  @Override public void unbind(T target) {
    target.ivBackDetial = null;
    target.rlBack = null;
    target.ivShareDetial = null;
    target.ivDetialLike = null;
    target.rlShare = null;
    target.tvTitleDetial = null;
    target.tvTimeDetial = null;
    target.tvFromDetial = null;
    target.tvDigistDetial = null;
    target.webContentDetial = null;
    target.viewSeparateRelative = null;
    target.tvRelative = null;
    target.listviewRelated = null;
    target.llContent = null;
    target.pdNewsDetial = null;
    target.rootView = null;
  }
}
