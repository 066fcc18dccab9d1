/*
 * Main screen with a row of tabs: one for each focused channel read from the database, then a
 * video tab and an app tab. Each tab's data lives in a Column, which owns a list, its adapter and
 * a page counter and fetches the next page from the network when its view reaches the bottom.
 * Selecting a channel tab reloads the shared news Column from page one for that channel, while the
 * video and app Columns load only the first time they are shown. Tapping an item opens the news
 * detail or app detail screen with values copied from the tapped bean.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.adapter.NewsListAdapter;
import org.gardelia.kepuapp.project.adapter.VideoGridAdapter;
import org.gardelia.kepuapp.project.beans.ChannelBean;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.FocusChannelDAO;
import org.gardelia.kepuapp.project.nets.RequestAgent;
import org.gardelia.kepuapp.project.ui.CustomView.MyGridView;
import org.gardelia.kepuapp.project.ui.CustomView.MyListView;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;
import org.gardelia.kepuapp.project.utils.UrlUtils;

/**
 * 主页面：关注频道的文章、视频和应用
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Must match the server's page size, because a shorter response is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;//栏目接口每页条数

    private LinearLayout llMainTabs;
    private MyListView lvMainNews;
    private MyListView lvMainVideo;
    private MyGridView gvMainApp;

    private List<ChannelBean.ChannelsEntity> channels;//关注频道
    /**
     * Read by Column.getUrl both when a request is sent and when its reply arrives, so changing it
     * causes replies for the old channel to be dropped.
     */
    private int channelId;//当前频道
    /**
     * news is shared by all channel tabs; videos and apps each have their own Column.
     */
    private Column news, videos, apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        llMainTabs = (LinearLayout) findViewById(R.id.ll_main_tabs);
        lvMainNews = (MyListView) findViewById(R.id.lv_main_news);
        lvMainVideo = (MyListView) findViewById(R.id.lv_main_video);
        gvMainApp = (MyGridView) findViewById(R.id.gv_main_app);
        findViewById(R.id.tv_main_search).setOnClickListener(this);
        findViewById(R.id.tv_main_focus).setOnClickListener(this);

        news = new Column(lvMainNews);
        // The adapter must be set before selectTab runs at the end of onCreate, because reset and
        // every loaded page call notifyDataSetChanged on it.
        news.adapter = new NewsListAdapter(this, news.list);
        lvMainNews.setAdapter(news.adapter);
        lvMainNews.setOnLoadMoreListener(news);
        lvMainNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= news.list.size()) return;//底部加载布局
                NewsBean newsBean = news.list.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("resourceId", newsBean.getResourceId());
                mBundle.putString("partner", newsBean.getPartner());
                mBundle.putString("originalUrl", newsBean.getOriginalUrl());
                mBundle.putString("title", newsBean.getTitle());
                mBundle.putString("sortIndex", newsBean.getSortIndex());
                // The channel this list was loaded for, because the list is reset on every channel
                // switch.
                mBundle.putInt("categaryId", channelId);
                mBundle.putInt("position", position);
                mBundle.putBoolean("showRelative", true);
                NewsDetialActivity.launch(MainActivity.this, mBundle);
            }
        });

        videos = new Column(lvMainVideo);
        videos.adapter = new VideoGridAdapter(this, videos.list);
        lvMainVideo.setAdapter(videos.adapter);
        lvMainVideo.setOnLoadMoreListener(videos);

        apps = new Column(gvMainApp);
        // A stock one-line layout; getView replaces the default toString text with the bean's
        // title.
        apps.adapter = new ArrayAdapter<NewsBean>(this, android.R.layout.simple_list_item_1, apps.list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getTitle());
                return view;
            }
        };
        gvMainApp.setAdapter(apps.adapter);
        gvMainApp.setOnLoadMoreListener(apps);
        gvMainApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("packageLink", apps.list.get(position).getPackageLink());
                AppDetialActivity.launch(MainActivity.this, bundle);
            }
        });

        channels = new FocusChannelDAO(this).getAllChannel();
        for (ChannelBean.ChannelsEntity channel : channels) {
            addTab(channel.getName());
        }
        // Added after the channels, so with n channels the video tab is index n and the app tab is
        // n+1; selectTab depends on this order.
        addTab("视频");
        addTab("应用");
        // With no focused channels, index 0 equals channels.size(), so the video tab is the one
        // selected.
        selectTab(0);
    }

    private void addTab(String name) {
        TextView tab = new TextView(this);
        tab.setText(name);
        tab.setTextSize(16);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(24, 0, 24, 0);
        // The tag is the child count before this tab is added, which is its own index in the row;
        // onClick reads it back.
        tab.setTag(llMainTabs.getChildCount());
        tab.setOnClickListener(this);
        llMainTabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 切换标签：频道、视频或应用
     */
    private void selectTab(int index) {
        for (int i = 0; i < llMainTabs.getChildCount(); i++) {
            ((TextView) llMainTabs.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        }
        // Example with 3 channels: indexes 0 to 2 pick news, 3 picks videos and 4 picks apps.
        Column column = index < channels.size() ? news : index == channels.size() ? videos : apps;
        lvMainNews.setVisibility(column == news ? View.VISIBLE : View.GONE);
        lvMainVideo.setVisibility(column == videos ? View.VISIBLE : View.GONE);
        gvMainApp.setVisibility(column == apps ? View.VISIBLE : View.GONE);
        if (column == news) {
            //切换频道时重新加载第一页
            channelId = channels.get(index).getId();
            news.reset();
            news.onLoadMore();
        } else if (column.list.isEmpty()) {
            column.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_search:
                InterestResSearchActivity.launch(this);
                break;
            case R.id.tv_main_focus:
                NewsFocusActivity.launch(this);
                break;
            default:
                // Any other clicked view is a tab, and its tag holds its Integer index.
                selectTab((Integer) v.getTag());
                break;
        }
    }

    /**
     * 打开主页面
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, MainActivity.class);
        from.startActivity(intent);
    }

    /**
     * 一个栏目的数据、适配器和页码，滑到底部时加载下一页
     */
    private class Column implements MyListView.LoadMoreListener, MyGridView.LoadMoreListener {
        /**
         * The same list object the adapter wraps, so adding here and then calling
         * notifyDataSetChanged updates the view.
         */
        final List<NewsBean> list = new ArrayList<>();
        final AbsListView view;
        BaseAdapter adapter;
        /**
         * The next page to request, starting at 1.
         */
        int nPage = 1;
        /**
         * Set to false after a short page; onLoadMore then does nothing until reset sets it back.
         */
        boolean hasMore = true;

        Column(AbsListView view) {
            this.view = view;
        }

        void reset() {
            list.clear();
            // Notified right after clearing so the view stops showing rows the list no longer
            // holds.
            adapter.notifyDataSetChanged();
            nPage = 1;
            hasMore = true;
            // Only MyListView columns have their footer toggled here.
            if (view instanceof MyListView) ((MyListView) view).setFootViewVisible(true);
        }

        String getUrl() {
            // Chosen by which Column this is: the news URL depends on channelId and page, the
            // others on page alone.
            if (this == videos) return UrlUtils.getTestVideoUrl(nPage);
            if (this == apps) return UrlUtils.getTestAppUrl(nPage);
            return UrlUtils.getTestArticleUrl(channelId, nPage);
        }

        @Override
        public void onLoadMore() {
            if (!hasMore) return;
            // Kept so the reply can be matched against the state at the time the request was sent.
            final String url = getUrl();
            RequestAgent.sendJsonArrayRequest(null, 0, url, NewsBean.class, new RequestAgent.RequestJsonArrayListener<NewsBean>() {
                @Override
                public void onRequestArraySuccess(List<NewsBean> listT) {
                    // Comparing URLs catches a channel switch, or a reset back to page 1, since
                    // the request was sent; for example, a page-2 reply for channel 5 that arrives
                    // after a switch to channel 7 is ignored.
                    if (!url.equals(getUrl())) return;//已切换频道的旧请求
                    list.addAll(listT);
                    adapter.notifyDataSetChanged();
                    // The page advances only on success, so a failed request is retried with the
                    // same page on the next load-more.
                    nPage++;
                    //返回不足一页时没有更多数据
                    if (listT.size() < PAGE_SIZE) {
                        hasMore = false;
                        if (view instanceof MyListView) ((MyListView) view).setFootViewVisible(false);
                    }
                }

                @Override
                public void onRequestArrayError(String error) {
                    // The page counter and hasMore are left unchanged, so the next load-more asks
                    // for the same page again.
                    showMessage("加载数据失败");
                }
            });
        }
    }
}
