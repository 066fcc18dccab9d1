/*
 * Binds sixteen views from the video detail layout to the matching fields of a VideoDetialActivity
 * and wires three of them to its onClick handler. bind looks up each view by resource id in
 * source, casts it to the field's declared type and assigns it. unbind clears the same sixteen
 * fields. bind must run once the layout has been inflated, since every lookup is required and a
 * missing id fails the whole bind.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.ui.CustomView.RelativeGrideView;

/**
 * Binder specialised to VideoDetialActivity or a subclass, so the generic target can write the
 * activity's package-private view fields directly.
 */
public class VideoDetialActivity$$ViewBinder<T extends VideoDetialActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each quoted description is only used to build the error message when a lookup or cast fails.
     * The local view is reused for each id, so the listener attached after a lookup belongs to the
     * view just found.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_detial, "field 'ivBackDetial'");
        target.ivBackDetial = finder.castView(view, R.id.iv_back_detial, "field 'ivBackDetial'");
        // The same view both fills rlBack and gets a click listener, which is why its description
        // names a field and a method.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // Back, share and play all forward to the single target.onClick, which tells them apart by
        // view id. The debouncing wrapper suppresses rapid repeat taps, so one tap does not launch
        // playback or sharing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share_detial, "field 'ivShareDetial' and method 'onClick'");
        target.ivShareDetial = finder.castView(view, R.id.iv_share_detial, "field 'ivShareDetial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_detial_like, "field 'ivDetialLike'");
        target.ivDetialLike = finder.castView(view, R.id.iv_detial_like, "field 'ivDetialLike'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
        target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
        view = finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
        target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
        view = finder.findRequiredView(source, R.id.tv_video_time, "field 'tvVideoTime'");
        target.tvVideoTime = finder.castView(view, R.id.tv_video_time, "field 'tvVideoTime'");
        view = finder.findRequiredView(source, R.id.tv_video_source, "field 'tvVideoSource'");
        target.tvVideoSource = finder.castView(view, R.id.tv_video_source, "field 'tvVideoSource'");
        view = finder.findRequiredView(source, R.id.iv_video_guide, "field 'ivVideoGuide'");
        target.ivVideoGuide = finder.castView(view, R.id.iv_video_guide, "field 'ivVideoGuide'");
        view = finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay' and method 'onClick'");
        target.ivVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
        target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
        view = finder.findRequiredView(source, R.id.tv_video_digist, "field 'tvVideoDigist'");
        target.tvVideoDigist = finder.castView(view, R.id.tv_video_digist, "field 'tvVideoDigist'");
        // The separator is kept as a plain View, so no cast is needed and the found view is
        // assigned as is.
        view = finder.findRequiredView(source, R.id.view_separate_relative_video, "field 'viewSeparateRelativeVideo'");
        target.viewSeparateRelativeVideo = view;
        view = finder.findRequiredView(source, R.id.tv_relative_video, "field 'tvRelativeVideo'");
        target.tvRelativeVideo = finder.castView(view, R.id.tv_relative_video, "field 'tvRelativeVideo'");
        view = finder.findRequiredView(source, R.id.relative_Grideview, "field 'relativeGrideview'");
        target.relativeGrideview = finder.castView(view, R.id.relative_Grideview, "field 'relativeGrideview'");
        view = finder.findRequiredView(source, R.id.sv_video_detial, "field 'svVideoDetial'");
        target.svVideoDetial = finder.castView(view, R.id.sv_video_detial, "field 'svVideoDetial'");
    }

    /**
     * Clears every field set in bind, so the activity holds no view references after unbinding.
     * Click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.ivBackDetial = null;
        target.rlBack = null;
        target.ivShareDetial = null;
        target.ivDetialLike = null;
        target.rlShare = null;
        target.tvVideoTitle = null;
        target.tvVideoTime = null;
        target.tvVideoSource = null;
        target.ivVideoGuide = null;
        target.ivVideoPlay = null;
        target.layoutVideo = null;
        target.tvVideoDigist = null;
        target.viewSeparateRelativeVideo = null;
        target.tvRelativeVideo = null;
        target.relativeGrideview = null;
        target.svVideoDetial = null;
    }
}
