/*
 * Binds a caller-owned list of NewsBean items to rows that show a title, a date trimmed to its day
 * part and a guide image. The adapter keeps the caller's list itself, so getCount and getView
 * always read its current contents. The static loadImage helper is also used by
 * RelativeVideoGridAdapter, which gives both adapters the same placeholder and error image.
 */
package org.gardelia.kepuapp.project.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;

/**
 * 新闻列表：图片、标题、日期。调用方改动列表后调用notifyDataSetChanged
 */
public class NewsListAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * Held by reference and never copied, so changes the caller makes to this list are what the
     * next bind shows.
     */
    private List<NewsBean> newsBeanList;

    public NewsListAdapter(Activity context, List<NewsBean> newsBeen) {
        this.mContext = context;
        this.newsBeanList = newsBeen;
    }

    // Picasso不接受空字符串，空地址传null只显示默认图
    static void loadImage(Activity context, String image, ImageView into) {
        // The placeholder and the error image are the same default, so a missing image and a
        // failed one look the same as one still loading.
        Picasso.with(context).load(image == null || image.isEmpty() ? null : image)
                .placeholder(R.mipmap.iv_image_default).error(R.mipmap.iv_image_default).into(into);
    }

    @Override
    public int getCount() {
        return newsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the last item's content, so every field below is set again on each
        // bind.
        if (convertView == null) {
            // 根布局id为lv_news_list_item，点击事件据此区分
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news_list, parent, false);
        }
        NewsBean bean = newsBeanList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_news_title)).setText(bean.getTitle());
        // 只留日期，如 "2016-05-12 08:30:00" -> "2016-05-12"
        String time = bean.getLastmod();
        ((TextView) convertView.findViewById(R.id.tv_news_time))
                .setText(time != null && time.length() > 10 ? time.substring(0, 10) : time);
        loadImage(mContext, bean.getGuideImage(), (ImageView) convertView.findViewById(R.id.iv_news_image));
        return convertView;
    }
}
