/*
 * Drives a resource search screen: a result list whose header holds recommended keywords, plus a
 * history panel shown over the list. On start it fetches a page of keywords, takes the first as
 * the query and loads page one of results. Typing, tapping a keyword or tapping a history entry
 * replaces the query, and reaching the list end loads further pages. loadData is the one path for
 * results and uses isSearch, nPage and searchRequest to decide whether to restart the list, which
 * page to ask for and which reply to keep. History is a comma-joined string in shared data, read
 * and rewritten whole on each change.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.adapter.NewsListAdapter;
import org.gardelia.kepuapp.project.adapter.RecommendGridViewAdapter;
import org.gardelia.kepuapp.project.adapter.SearchAutoAdapter;
import org.gardelia.kepuapp.project.beans.KeyWordBean;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.nets.RequestAgent;
import org.gardelia.kepuapp.project.ui.CustomView.MyListView;
import org.gardelia.kepuapp.project.ui.CustomView.RecKeywordGridview;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;
import org.gardelia.kepuapp.project.utils.ActivityHelper;
import org.gardelia.kepuapp.project.utils.NetUtils;
import org.gardelia.kepuapp.project.utils.ToolsUtils;
import org.gardelia.kepuapp.project.utils.UrlUtils;

/**
 * 兴趣资源搜索页面
 */
public class InterestResSearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, MyListView.LoadMoreListener {
    @Bind(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @Bind(R.id.iv_interest_search_back)
    ImageView ivInterestSearchBack;
    @Bind(R.id.tv_serach)
    TextView tvSerach;
    @Bind(R.id.et_search_content)
    EditText etSearchContent;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.title_bar_interest_search)
    RelativeLayout titleBarInterestSearch;
    @Bind(R.id.lv_recommend_channel_content)
    MyListView lvRecommendChannelContent;
    @Bind(R.id.listview_search_history)
    ListView listviewSearchHistory;
    @Bind(R.id.tv_clear_search_history)
    TextView tvClearSearchHistory;
    @Bind(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    // default search content keyword
    private String searchContent = "1";
    private SearchAutoAdapter mSearchAutoAdapter;

    private List<NewsBean> newsBeanList;
    private NewsListAdapter newsListAdapter;

    /**
     * Key of the history string in shared data; entries are stored newest first, each followed by
     * a comma.
     */
    public static final String SEARCH_HISTORY = "search_history";
    /**
     * Backing list of the history adapter; it is changed in place and the adapter notified, never
     * replaced.
     */
    private List<String> searchHistoryList;
    /**
     * Created while the activity is constructed, so its posts run on the main thread; used to
     * delay a history-item search.
     */
    private Handler mHandler = new Handler();

    private boolean historyIsVisible = false; //搜索框历史记录是否可见

    private Boolean tag_KeyWordChange=false;//搜索关键字是否切换
    //搜索框头
    ViewHolder viewHolder;
    private RecommendGridViewAdapter recommendGridViewAdapter;//关键字列表
    /**
     * Backing list of the keyword grid adapter, refilled in place by loadKeyWordData.
     */
    List<String> keyWordList=new ArrayList<>();

    private boolean isSearch =true;//是否是新的搜索
    /**
     * Reset to 1 by a new search and advanced only after a kept reply.
     */
    private int nPage=1;//资源列表的页码
    /**
     * Advanced after each non-empty keyword reply, so each refresh asks for the following page.
     */
    private int keyWordPage=1;//关键字页码
    private int searchRequest=0;//搜索请求序号，只处理最新一次请求的返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_res_search);
        // Binding must follow setContentView, and initView must follow binding, because initView
        // uses the bound views.
        ButterKnife.bind(this);
        initView();
        // Without a network no keywords load, so the result list stays empty until the user
        // searches.
        if(NetUtils.isOpenNetwork(this)){
            loadKeyWordData();
        }else{
            showMessage("当前无网络");
        }

    }

    /**
     * 初始化View
     */
    private void initView() {
        // Inflated with no parent and used as the list header, so result rows start at adapter
        // position 1 in onItemClick.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_interest_search_header, null);
        viewHolder = new ViewHolder(headView);
        recommendGridViewAdapter = new RecommendGridViewAdapter(InterestResSearchActivity.this, keyWordList);
        viewHolder.gdRecommendKeyword.setAdapter(recommendGridViewAdapter);

        // One click listener serves all these views; onClick tells them apart by view id.
        etSearchContent.setOnClickListener(this);
        viewHolder.btnChangeRecommend.setOnClickListener(this);
        tvClearSearchHistory.setOnClickListener(this);
        tvSerach.setOnClickListener(this);
        rlSearchBack.setOnClickListener(this);

        lvRecommendChannelContent.setOnLoadMoreListener(this);
        // The history list, keyword grid and result list share one item listener, which dispatches
        // on the clicked row's root view id.
        listviewSearchHistory.setOnItemClickListener(this);
        viewHolder.gdRecommendKeyword.setOnItemClickListener(this);
        lvRecommendChannelContent.setOnItemClickListener(this);

        // Added before setAdapter, as ListView on older Android releases requires headers to be in
        // place before the adapter is set.
        lvRecommendChannelContent.addHeaderView(headView);

        //初始化搜索历史记录
        searchHistoryList = new ArrayList<>();
        mSearchAutoAdapter = new SearchAutoAdapter(InterestResSearchActivity.this, searchHistoryList);
        listviewSearchHistory.setAdapter(mSearchAutoAdapter);
        //初始化搜索结果
        newsBeanList = new ArrayList<>();
        newsListAdapter = new NewsListAdapter(this, newsBeanList);
        lvRecommendChannelContent.setAdapter(newsListAdapter);

        //点击键盘搜索事件
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is acted on, but true is returned for every action, so
                // the editor's default handling never runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchContent = etSearchContent.getText().toString();
                        // Marks a fresh query, so loadData resets the page and clears old results
                        // before fetching.
                        isSearch = true;
                        saveSearchHistory(searchContent);
                        loadData();
                        setStateSearched();
                        historyIsVisible = false;
                        ToolsUtils.closeSoftKeyboard(InterestResSearchActivity.this, etSearchContent);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 加载搜索的数据
     */
    private void loadData() {
        if(NetUtils.isOpenNetwork(this)){
            // The footer is shown at the start of each fetch and hidden again only when a short
            // page arrives.
            lvRecommendChannelContent.setFootViewVisible(true);
            //只有当点击搜索时，需要清空搜索列表
            if (isSearch) {
                nPage=1;
                newsBeanList.clear();
                newsListAdapter.notifyDataSetChanged();
                // Cleared so that later calls from onLoadMore append the next page instead of
                // restarting.
                isSearch =false;
            }
            String word;
            try {
                // The query is percent-encoded as UTF-8 for the URL; Java always supports UTF-8,
                // so the fallback to raw text is not expected to run.
                word = URLEncoder.encode(searchContent,"utf-8");
            }catch (UnsupportedEncodingException e){
                word =searchContent;
            }
            // The page size of 10 passed here must match the short-page check in the success
            // callback.
            String url = UrlUtils.getResourceListUrl(0,-1,word,10,nPage);
            Log.d("URL", "searchUrl:"+url);
            // Each request takes a new sequence number, and a reply is kept only if no newer
            // request started since. For example, searching A then B quickly issues requests 1 and
            // 2, and A's reply (1 != 2) is dropped so it cannot mix into B's results.
            final int request = ++searchRequest;
            RequestAgent.sendJsonArrayRequest(null, 0, url, NewsBean.class,
                    new RequestAgent.RequestJsonArrayListener() {
                        @Override
                        public void onRequestArraySuccess(List listT) {
                            if (request != searchRequest) return;
                            newsBeanList.addAll(listT);
                            newsListAdapter.notifyDataSetChanged();
                            // The page advances only after a kept reply, so a failed request
                            // leaves the same page to be asked again on the next load.
                            nPage++;
                            // A page shorter than the page size is the last one.
                            if(listT.size()<10){
                                lvRecommendChannelContent.setFootViewVisible(false);
                            }
                            // Empty only when the first page of a search came back empty, since
                            // the list was cleared when the search started.
                            if (newsBeanList.size() <= 0) {
                                showMessage("无搜索数据!");
                            }
                        }

                        @Override
                        public void onRequestArrayError(String error) {
                            showMessage("加载失败!");
                        }
                    });
        }else{
            showMessage("当前无网络");
        }
    }

    /**
     * 请求搜索关键字
     */
    private void loadKeyWordData() {
        if(NetUtils.isOpenNetwork(this)){
            String url = UrlUtils.getKeyWordUrl(keyWordPage);
            Log.d("keyword",url);
            RequestAgent.sendJsonRequest(null, 0,url , KeyWordBean.class, new RequestAgent.RequestJsonObjectListener<KeyWordBean>() {
                @Override
                public void onRequestObjectSuccess(KeyWordBean object) {
                    // A null object, a null list or an empty list all leave the current keywords
                    // and results untouched.
                    if(object!=null&&object.getKeywords()!=null&&object.getKeywords().size()>0){
                        keyWordList.clear();
                        keyWordList.addAll(object.getKeywords());
                        recommendGridViewAdapter.notifyDataSetChanged();
                        // Advanced only on a non-empty reply, so an empty page is requested again
                        // on the next refresh.
                        keyWordPage++;
                        //如果关键字列表不为空，将第一个关键字设置为初始搜索的关键字
                        searchContent=keyWordList.get(0);
                        // Setting isSearch makes loadData discard the previous results, so each
                        // keyword refresh also replaces the list with results for the first
                        // keyword.
                        isSearch = true;
                        //加载第一个关键字对应的资源内容
                        loadData();
                    }else{
                        showMessage("无更多推荐!");
                    }
                }

                @Override
                public void onRequestObjectError(String error) {
                    showMessage("请求数据失败!");
                }
            });
        }else{
            showMessage("当前无网络");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search_back:  // 返回按钮
                // With the history panel showing, back returns to the results instead of leaving
                // the screen.
                if (historyIsVisible) {
                    setStateSearched();
                    historyIsVisible = false;
                } else {
                    finish();
                }
                ToolsUtils.closeSoftKeyboard(InterestResSearchActivity.this, etSearchContent);
                break;
            case R.id.tv_serach: //开始搜索
                searchContent = etSearchContent.getText().toString();
                if (!"".equals(searchContent)) {
                    isSearch =true;
                    saveSearchHistory(searchContent);
                    loadData();
                    setStateSearched();
                    historyIsVisible = false;
                    ToolsUtils.closeSoftKeyboard(InterestResSearchActivity.this, etSearchContent);
                } else {
                    showMessage("搜索内容不能为空!");
                }
                break;
            case R.id.et_search_content: //搜索框
                // Tapping the box switches to the history panel and rereads history from shared
                // data, so the panel shows searches saved since it was last opened.
                ToolsUtils.setFocus(etSearchContent);
                setStateToSearch();
                historyIsVisible = true;
                getSearchHistoryList();
                break;
            case R.id.tv_clear_search_history:  //清除搜索历史记录
                clearSearchHistory();
                break;
            case R.id.btn_change_recommend: // 关键字刷新
                // On success this fetches the next keyword page and searches its first keyword.
                loadKeyWordData();
                break;
        }

    }

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory(String seachcontent) {
        // Empty queries are never stored.
        if (seachcontent.length() >=1) {
            String tmpHistoryString = ActivityHelper.getShareData(SEARCH_HISTORY, "");
            // String.split drops trailing empty strings, so the stored trailing comma adds no
            // entry; with no history, the empty string splits into one empty entry.
            String[] tmpHistory = tmpHistoryString.split(",");
            ArrayList<String> historyList = new ArrayList<>(Arrays.asList(tmpHistory));
            int length = historyList.size();
            // Example: with "b,a," stored and query "a", the list [b, a] loses a and gets it at
            // the front as [a, b], written back as "a,b,". With nothing stored, [""] becomes ["x",
            // ""], written as "x,,", which reads back as just [x].
            if (length > 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    // Only the first equal entry is removed, which keeps the list free of
                    // duplicates as long as every save goes through here.
                    if (seachcontent.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0, seachcontent);
            }
            if (historyList.size() > 0) {
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < historyList.size(); i++) {
                    result.append(historyList.get(i) + ",");
                }
                ActivityHelper.putShareData(SEARCH_HISTORY, result.toString());
            } else {
                ActivityHelper.putShareData(SEARCH_HISTORY, seachcontent + ",");
            }

        }

    }

    /**
     * 获取搜索历史列表数据
     */
    private void getSearchHistoryList() {

        // Reads the whole history string on each call and rebuilds the adapter's list in place.
        String tmpHistoryString = ActivityHelper.getShareData(SEARCH_HISTORY, "");
        String[] tmpHistory = tmpHistoryString.split(",");
        List<String> list = new ArrayList<>(Arrays.asList(tmpHistory));
        int length = list.size();
        if (length > 0) {
            if (length == 1) {
                // A single empty entry means the stored string was empty, so the clear button
                // becomes a non-clickable notice.
                if ("".equals(list.get(0))) {
                    tvClearSearchHistory.setText("无搜索历史");
                    tvClearSearchHistory.setClickable(false);
                } else {
                    searchHistoryList.clear();
                    searchHistoryList.add(list.get(0));

                    mSearchAutoAdapter.notifyDataSetChanged();
                    tvClearSearchHistory.setText("清除搜索历史");
                    tvClearSearchHistory.setClickable(true);
                }
            } else {
                searchHistoryList.clear();
                searchHistoryList.addAll(list);
                mSearchAutoAdapter.notifyDataSetChanged();
                tvClearSearchHistory.setText("清除搜索历史");
                tvClearSearchHistory.setClickable(true);
            }

        }

    }

    /**
     * 清空搜索历史记录
     */
    private void clearSearchHistory() {
        // Storing the empty string is what getSearchHistoryList later reads as no history.
        ActivityHelper.putShareData(SEARCH_HISTORY, "");
        searchHistoryList.clear();
        mSearchAutoAdapter.notifyDataSetChanged();
        tvClearSearchHistory.setText("无搜索历史");
        tvClearSearchHistory.setClickable(false);
    }

    /**
     * 已搜索状态的页面
     */
    private void setStateSearched() {
        // Callers reset historyIsVisible themselves after switching panels.
        rlSearchHistory.setVisibility(View.GONE);
        lvRecommendChannelContent.setVisibility(View.VISIBLE);
    }

    /**
     * 进入搜索状态
     */
    private void setStateToSearch() {
        ToolsUtils.openSoftKeyboard(etSearchContent);
        // Sets the keyboard's action key to search, so pressing it reaches the editor listener as
        // IME_ACTION_SEARCH.
        etSearchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        rlSearchHistory.setVisibility(View.VISIBLE);
        lvRecommendChannelContent.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final NewsBean newsBean;
        // Dispatches on the root view id of the clicked row, so each adapter's item layout must
        // carry its own id for its case to run.
        switch (view.getId()) {
            case R.id.rl_search_history_item:   //搜索历史记录Item,进行搜索
                searchContent = searchHistoryList.get(position);
                etSearchContent.setText(searchContent);
                // The entry is saved at once, so it moves to the front of history before the
                // delayed search runs.
                saveSearchHistory(searchHistoryList.get(position));
                if(!"".equals(searchContent)){
                    // The text is already in the box; the panel switch and the fetch run 500 ms
                    // later on the main thread.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSearch=true;
                            setStateSearched();
                            historyIsVisible = false;
                            loadData();
                            ToolsUtils.closeSoftKeyboard(InterestResSearchActivity.this, etSearchContent);
                        }
                    }, 500);
                }
                break;

            case R.id.rl_gv_rec_item:   //推荐列表item，进行搜索
                //实现点击时当前的选项高亮显示
                recommendGridViewAdapter.setSelectedItemPosition(position);
                recommendGridViewAdapter.notifyDataSetChanged();
                // Unlike typed searches, no panel switch is made, since the grid sits in the
                // result list's header and is already visible.
                searchContent = keyWordList.get(position);
                isSearch=true;
                loadData();
                saveSearchHistory(searchContent); //将推荐词加入搜索历史
                break;

            case R.id.lv_news_list_item:// 新闻列表item，进行跳转
                // 减去列表头的位置
                int i=position -1;
                // The range check skips the header (i = -1) and any position past the loaded
                // items.
                if(i>=0&&i<newsBeanList.size()){
                    newsBean = newsBeanList.get(i);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("resourceId", newsBean.getResourceId());
                    mBundle.putString("partner", newsBean.getPartner());
                    mBundle.putString("originalUrl", newsBean.getOriginalUrl());
                    mBundle.putString("title", newsBean.getTitle());
                    // Type 1 opens the video screen with the bean and its index; every other type
                    // gets the bundle of id, partner, URL and title.
                    if (newsBean.getResourceType() == 1) {//视频
                        VideoDetialActivity.launch(this, newsBean, i);
                    }else {
                        //其他类型
                      NewsDetialActivity.launch(this,  mBundle);
                    }
                }

                break;
        }

    }

    @Override
    public void onLoadMore() {
        // Appends the next page of the current query, because isSearch is false after the first
        // load of a search.
        loadData();
    }

    /**
     * 创建并启动Activity
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, InterestResSearchActivity.class);
        from.startActivity(intent);
    }

    /**
     * Holds the views of the list header inflated in initView, bound from that header view rather
     * than from the activity layout.
     */
    static class ViewHolder {
        @Bind(R.id.btn_change_recommend)
        ImageView btnChangeRecommend;
        @Bind(R.id.rv_interest_search_lable)
        RelativeLayout rvInterestSearchLable;
        @Bind(R.id.gd_recommend_keyword)
        RecKeywordGridview gdRecommendKeyword;
        @Bind(R.id.rv_interest_search_content)
        RelativeLayout rvInterestSearchContent;
        @Bind(R.id.view_separate_channel_recommend)
        View viewSeparateChannelRecommend;
        @Bind(R.id.tv_recommend_channel_text)
        TextView tvRecommendChannelText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
