/*
 * Shows related videos as image-and-title cells and opens the video detail screen for the tapped
 * one. The grid's list has the current video taken out, so each click maps the grid position back
 * to the item's position in the first page before launching.
 */
package org.gardelia.kepuapp.project.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.ui.activitys.VideoDetialActivity;

/**
 * 相关视频：图片和标题，点击打开视频详情
 */
public class RelativeVideoGridAdapter extends ArrayAdapter<NewsBean> {
    private Activity mContext;
    // 当前视频在第1页中的位置（0–4时它不在格子里）
    private int currentPosition;

    public RelativeVideoGridAdapter(Activity context, List<NewsBean> newsBeen, int currentPosition) {
        // The resource id is 0 because getView inflates its own layout and never calls
        // super.getView.
        super(context, 0, newsBeen);
        this.mContext = context;
        this.currentPosition = currentPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_relative_video, parent, false);
        }
        // position and bean are final so the listener below captures the values from this bind.
        final NewsBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_relative_video_title)).setText(bean.getTitle());
        NewsListAdapter.loadImage(mContext, bean.getGuideImage(),
                (ImageView) convertView.findViewById(R.id.iv_relative_video));
        // 每次绑定都重设监听，复用的格子打开当前的视频
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传第1页中的位置: 去掉的条目之后的格子要加1
                VideoDetialActivity.launch(mContext, bean, position < currentPosition ? position : position + 1);
            }
        });
        return convertView;
    }
}
