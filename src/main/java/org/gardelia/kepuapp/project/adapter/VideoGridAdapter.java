/*
 * Backs a list view that shows NewsBean video items five at a time per row: one large lead item
 * and four small tiles in two rows. getCount turns the list size into a row count. getView maps
 * row p to list indexes 5p to 5p+4, sets the titles, loads the guide images with Picasso and makes
 * each image open VideoDetialActivity with its bean and list index. Row views are reused through a
 * VideoViewHolder stored as the view's tag, and ButterKnife fills its fields. The list is kept by
 * reference, so later changes to it affect the next getCount and getView calls.
 */
package org.gardelia.kepuapp.project.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.ui.activitys.VideoDetialActivity;

public class VideoGridAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    private List<NewsBean> newsBeanList;
    /**
     * Number of list items per row. Row p uses items p*SIZE through p*SIZE+4.
     */
    private static final int SIZE = 5;

    /**
     * The Activity is kept both for Picasso and as the first argument to
     * VideoDetialActivity.launch. The inflater is created once here and reused for every new row.
     */
    public VideoGridAdapter(Activity context, List<NewsBean> newsBeen) {
        this.mContext = context;
        this.newsBeanList = newsBeen;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Integer division drops any leftover items. With 12 items there are 2 rows, and items 10
        // and 11 are never shown. With 0 to 4 items there are no rows.
        return newsBeanList.size() / SIZE;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder saved as the tag. A recycled row gets its holder
        // back from the tag, so the id lookups run only once per view.
        VideoViewHolder videoViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_grid_video, null);
            videoViewHolder = new VideoViewHolder(convertView);
            convertView.setTag(videoViewHolder);
        } else {
            videoViewHolder = (VideoViewHolder) convertView.getTag();

        }

        // For example, row 2 reads indexes 10 to 14. Since getCount rounds down, p*5+4 always
        // stays below the list size for any row p it reports.
        final NewsBean newsBeanBig = newsBeanList.get(position * SIZE + 0);
        final NewsBean newsBeanLeftOn = newsBeanList.get(position * SIZE + 1);
        final NewsBean newsBeanRightOn = newsBeanList.get(position * SIZE + 2);
        final NewsBean newsBeanLeftUnder = newsBeanList.get(position * SIZE + 3);
        final NewsBean newsBeanRightUnder = newsBeanList.get(position * SIZE + 4);

        // Titles are set on every call because a recycled row still shows the text of the row it
        // last displayed.
        videoViewHolder.tvTitleVideo.setText(newsBeanBig.getTitle());
        videoViewHolder.tvTitleVideoLeftOn.setText(newsBeanLeftOn.getTitle());
        videoViewHolder.tvTitleVideoRightOn.setText(newsBeanRightOn.getTitle());
        videoViewHolder.tvTitleVideoLeftUnder.setText(newsBeanLeftUnder.getTitle());
        videoViewHolder.tvTitleVideoRightUnder.setText(newsBeanRightUnder.getTitle());

        // The lead image uses the large default drawable as both placeholder and error image; the
        // small tiles below use the smaller one. On a recycled row, the placeholder replaces the
        // old image while the new one loads. Picasso cancels any earlier request still targeting
        // the same ImageView.
        Picasso.with(mContext).load(newsBeanBig.getGuideImage())
                .error(R.mipmap.iv_image_default_big).placeholder
                (R.mipmap.iv_image_default_big)
                .into(videoViewHolder.ivHeadVideo);

        Picasso.with(mContext).load(newsBeanLeftOn.getGuideImage()).error(R.mipmap.iv_image_default)
                .placeholder(R.mipmap.iv_image_default)
                .into(videoViewHolder.ivHeadVideoLeftOn);
        Picasso.with(mContext).load(newsBeanLeftUnder.getGuideImage()).error(R.mipmap
                .iv_image_default)
                .placeholder(R.mipmap.iv_image_default)
                .into(videoViewHolder.ivHeadVideoLeftUnder);

        Picasso.with(mContext).load(newsBeanRightOn.getGuideImage()).error(R.mipmap.iv_image_default)
                .placeholder(R.mipmap.iv_image_default)
                .into(videoViewHolder.ivHeadVideoRightOn);
        Picasso.with(mContext).load(newsBeanRightUnder.getGuideImage()).error(R.mipmap
                .iv_image_default)
                .placeholder(R.mipmap.iv_image_default)
                .into(videoViewHolder.ivHeadVideoRightUnder);

        // Listeners are replaced on every call so a recycled row does not open the item it showed
        // before. Each listener captures its own final bean and passes its list index. For
        // example, the lead image of row 1 passes 5, and its lower-right tile passes 9.
        videoViewHolder.ivHeadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetialActivity.launch(mContext, newsBeanBig,position*SIZE+0);
            }
        });

        videoViewHolder.ivHeadVideoLeftOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetialActivity.launch(mContext, newsBeanLeftOn,position*SIZE+1);
            }
        });
        videoViewHolder.ivHeadVideoRightOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetialActivity.launch(mContext, newsBeanRightOn,position*SIZE+2);
            }
        });
        videoViewHolder.ivHeadVideoLeftUnder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetialActivity.launch(mContext, newsBeanLeftUnder,position*SIZE+3);
            }
        });
        videoViewHolder.ivHeadVideoRightUnder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetialActivity.launch(mContext, newsBeanRightUnder,position*SIZE+4);
            }
        });
        // The same view is returned whether it was inflated or recycled, with its holder still
        // attached as the tag.
        return convertView;
    }

    static class VideoViewHolder {
        @Bind(R.id.iv_head_video)
        ImageView ivHeadVideo;
        @Bind(R.id.rl_image_container)
        RelativeLayout rlImageContainer;
        @Bind(R.id.tv_title_video)
        TextView tvTitleVideo;
        @Bind(R.id.iv_share_video)
        ImageView ivShareVideo;
        @Bind(R.id.iv_head_video_left_on)
        ImageView ivHeadVideoLeftOn;
        @Bind(R.id.rl_image_container_left_on)
        RelativeLayout rlImageContainerLeftOn;
        @Bind(R.id.tv_title_video_left_on)
        TextView tvTitleVideoLeftOn;
        @Bind(R.id.iv_head_video_right_on)
        ImageView ivHeadVideoRightOn;
        @Bind(R.id.rl_image_container_right_on)
        RelativeLayout rlImageContainerRightOn;
        @Bind(R.id.tv_title_video_right_on)
        TextView tvTitleVideoRightOn;
        @Bind(R.id.layout_grid_video_little_on)
        LinearLayout layoutGridVideoLittleOn;
        @Bind(R.id.iv_head_video_left_under)
        ImageView ivHeadVideoLeftUnder;
        @Bind(R.id.rl_image_container_left_under)
        RelativeLayout rlImageContainerLeftUnder;
        @Bind(R.id.tv_title_video_left_under)
        TextView tvTitleVideoLeftUnder;
        @Bind(R.id.iv_head_video_right_under)
        ImageView ivHeadVideoRightUnder;
        @Bind(R.id.rl_image_container_right_under)
        RelativeLayout rlImageContainerRightUnder;
        @Bind(R.id.tv_title_video_right_under)
        TextView tvTitleVideoRightUnder;
        @Bind(R.id.layout_grid_video_little_under)
        LinearLayout layoutGridVideoLittleUnder;

        VideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
