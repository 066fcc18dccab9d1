/*
 * Connects the eighteen widget fields of a VideoGridAdapter.VideoViewHolder to views in an
 * inflated row layout, and clears them again. bind looks up each id through the Finder and casts
 * the result to the field's declared type. unbind sets the same eighteen fields back to null.
 * ButterKnife.bind, called in the holder's constructor, finds this binder by its class name, so
 * the holder's fields are ready as soon as the holder is built.
 */
package org.gardelia.kepuapp.project.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.gardelia.kepuapp.project.R;

public class VideoGridAdapter$VideoViewHolder$$ViewBinder<T extends VideoGridAdapter.VideoViewHolder>
    implements ViewBinder<T> {
  /**
   * Here source is the row's root view, passed from the holder constructor. Each field takes two
   * calls. findRequiredView throws instead of returning null when the layout has no view with that
   * id. castView converts the view to the field's type (ImageView, RelativeLayout, TextView or
   * LinearLayout) and fails if the type does not match. The quoted field description is used only
   * in those error messages. Renaming a field or an id therefore means changing the holder, this
   * binder and the layout together.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The first four ids belong to the large lead item: its image, the container around the image,
    // its title and a share image.
    view = finder.findRequiredView(source, R.id.iv_head_video, "field 'ivHeadVideo'");
    target.ivHeadVideo = finder.castView(view, R.id.iv_head_video, "field 'ivHeadVideo'");
    view = finder.findRequiredView(source, R.id.rl_image_container, "field 'rlImageContainer'");
    target.rlImageContainer = finder.castView(view, R.id.rl_image_container, "field 'rlImageContainer'");
    view = finder.findRequiredView(source, R.id.tv_title_video, "field 'tvTitleVideo'");
    target.tvTitleVideo = finder.castView(view, R.id.tv_title_video, "field 'tvTitleVideo'");
    view = finder.findRequiredView(source, R.id.iv_share_video, "field 'ivShareVideo'");
    target.ivShareVideo = finder.castView(view, R.id.iv_share_video, "field 'ivShareVideo'");
    // Next comes the upper row of small tiles. Its left and right tiles each have an image, a
    // container and a title. The adapter writes only the image and title of each tile.
    view = finder.findRequiredView(source, R.id.iv_head_video_left_on, "field 'ivHeadVideoLeftOn'");
    target.ivHeadVideoLeftOn = finder.castView(view, R.id.iv_head_video_left_on, "field 'ivHeadVideoLeftOn'");
    view = finder.findRequiredView(source, R.id.rl_image_container_left_on, "field 'rlImageContainerLeftOn'");
    target.rlImageContainerLeftOn = finder.castView(view, R.id.rl_image_container_left_on, "field 'rlImageContainerLeftOn'");
    view = finder.findRequiredView(source, R.id.tv_title_video_left_on, "field 'tvTitleVideoLeftOn'");
    target.tvTitleVideoLeftOn = finder.castView(view, R.id.tv_title_video_left_on, "field 'tvTitleVideoLeftOn'");
    view = finder.findRequiredView(source, R.id.iv_head_video_right_on, "field 'ivHeadVideoRightOn'");
    target.ivHeadVideoRightOn = finder.castView(view, R.id.iv_head_video_right_on, "field 'ivHeadVideoRightOn'");
    view = finder.findRequiredView(source, R.id.rl_image_container_right_on, "field 'rlImageContainerRightOn'");
    target.rlImageContainerRightOn = finder.castView(view, R.id.rl_image_container_right_on, "field 'rlImageContainerRightOn'");
    view = finder.findRequiredView(source, R.id.tv_title_video_right_on, "field 'tvTitleVideoRightOn'");
    target.tvTitleVideoRightOn = finder.castView(view, R.id.tv_title_video_right_on, "field 'tvTitleVideoRightOn'");
    // This is the LinearLayout holding the upper row, bound as its own field apart from the tile
    // views above.
    view = finder.findRequiredView(source, R.id.layout_grid_video_little_on, "field 'layoutGridVideoLittleOn'");
    target.layoutGridVideoLittleOn = finder.castView(view, R.id.layout_grid_video_little_on, "field 'layoutGridVideoLittleOn'");
    // The lower row repeats the upper row's pattern with "under" ids: left tile, right tile, then
    // the row layout.
    view = finder.findRequiredView(source, R.id.iv_head_video_left_under, "field 'ivHeadVideoLeftUnder'");
    target.ivHeadVideoLeftUnder = finder.castView(view, R.id.iv_head_video_left_under, "field 'ivHeadVideoLeftUnder'");
    view = finder.findRequiredView(source, R.id.rl_image_container_left_under, "field 'rlImageContainerLeftUnder'");
    target.rlImageContainerLeftUnder = finder.castView(view, R.id.rl_image_container_left_under, "field 'rlImageContainerLeftUnder'");
    view = finder.findRequiredView(source, R.id.tv_title_video_left_under, "field 'tvTitleVideoLeftUnder'");
    target.tvTitleVideoLeftUnder = finder.castView(view, R.id.tv_title_video_left_under, "field 'tvTitleVideoLeftUnder'");
    view = finder.findRequiredView(source, R.id.iv_head_video_right_under, "field 'ivHeadVideoRightUnder'");
    target.ivHeadVideoRightUnder = finder.castView(view, R.id.iv_head_video_right_under, "field 'ivHeadVideoRightUnder'");
    view = finder.findRequiredView(source, R.id.rl_image_container_right_under, "field 'rlImageContainerRightUnder'");
    target.rlImageContainerRightUnder = finder.castView(view, R.id.rl_image_container_right_under, "field 'rlImageContainerRightUnder'");
    view = finder.findRequiredView(source, R.id.tv_title_video_right_under, "field 'tvTitleVideoRightUnder'");
    target.tvTitleVideoRightUnder = finder.castView(view, R.id.tv_title_video_right_under, "field 'tvTitleVideoRightUnder'");
    view = finder.findRequiredView(source, R.id.layout_grid_video_little_under, "field 'layoutGridVideoLittleUnder'");
    target.layoutGridVideoLittleUnder = finder.castView(view, R.id.layout_grid_video_little_under, "field 'layoutGridVideoLittleUnder'");
  }

  /**
   * Nulls every field set in bind, so the holder no longer refers to the row's views. Any code
   * that reads these fields afterwards gets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivHeadVideo = null;
    target.rlImageContainer = null;
    target.tvTitleVideo = null;
    target.ivShareVideo = null;
    target.ivHeadVideoLeftOn = null;
    target.rlImageContainerLeftOn = null;
    target.tvTitleVideoLeftOn = null;
    target.ivHeadVideoRightOn = null;
    target.rlImageContainerRightOn = null;
    target.tvTitleVideoRightOn = null;
    target.layoutGridVideoLittleOn = null;
    target.ivHeadVideoLeftUnder = null;
    target.rlImageContainerLeftUnder = null;
    target.tvTitleVideoLeftUnder = null;
    target.ivHeadVideoRightUnder = null;
    target.rlImageContainerRightUnder = null;
    target.tvTitleVideoRightUnder = null;
    target.layoutGridVideoLittleUnder = null;
  }
}
