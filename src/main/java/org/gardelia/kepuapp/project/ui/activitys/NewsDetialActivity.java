/*
 * Shows one news article. onCreate reads the article's id, partner, title, list position and
 * category from the intent extras, binds the views, and sets up the WebView and the related-list
 * clicks before starting the load. loadData checks the favourite state in NewsDAO and fetches the
 * detail JSON. On success it fills the header texts, builds the share helper and loads the body
 * into the WebView. Once the page finishes and showRelative is set, loadRelatedData fetches the
 * category list and shows up to four items. Tapping one of them relaunches this screen with that
 * item's extras and finishes the current one.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.adapter.NewsListAdapter;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.beans.NewsDetialBean;
import org.gardelia.kepuapp.project.dao.NewsDAO;
import org.gardelia.kepuapp.project.nets.RequestAgent;
import org.gardelia.kepuapp.project.ui.CustomView.PlatformShare;
import org.gardelia.kepuapp.project.ui.CustomView.ScrollListView;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;
import org.gardelia.kepuapp.project.utils.NetUtils;
import org.gardelia.kepuapp.project.utils.UrlUtils;
import org.gardelia.kepuapp.project.utils.ViewUtils;

/**
 * 新闻详情页
 */
public class NewsDetialActivity extends BaseActivity {

    @Bind(R.id.iv_back_detial)
    ImageView ivBackDetial;//返回
    @Bind(R.id.iv_detial_like)
    ImageView ivDetialLike;//收藏
    @Bind(R.id.iv_share_detial)
    ImageView ivShareDetial;//分享
    @Bind(R.id.tv_title_detial)
    TextView tvTitleDetial;//标题
    @Bind(R.id.tv_time_detial)
    TextView tvTimeDetial;//时间
    @Bind(R.id.tv_from_detial)
    TextView tvFromDetial;//来源
    @Bind(R.id.tv_digist_detial)
    TextView tvDigistDetial;//摘要
    @Bind(R.id.web_content_detial)
    WebView webContentDetial;//内容
    @Bind(R.id.listview_related)
    ScrollListView listviewRelated;//相关新闻
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.pd_news_detial)
    ProgressBar pdNewsDetial;//加载数据中
    @Bind(R.id.rootView)
    RelativeLayout rootView;//根layout
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;


    @Bind(R.id.view_separate_relative)
    View viewSeparateRelative;
    @Bind(R.id.tv_relative)
    TextView tvRelative;

    /**
     * title starts from the intent, and img_url, description and time are filled from the detail
     * reply. A favourite saved before the reply arrives stores an empty image and a null
     * description and time.
     */
    private String title = "";
    private String img_url = "";
    private String url = "";
    private String description;
    private String time;
    /**
     * Keywords are appended, not replaced, on each detail success, and are then stored with a
     * favourite.
     */
    private List<String> keyWordList = new ArrayList<>();
    private String originalUrl;
    private String resourceId;
    private String partner;
    /**
     * Saved with a favourite. It is copied from the extras only when showRelative is set, and
     * otherwise it is "-1".
     */
    private String sortIndex;

    private NewsListAdapter relatedNewsAdapter;
    private List<NewsBean> newsBeanList = new ArrayList<>();

    private int categaryId;
    private int resourceType;
    /**
     * The article's index in the list it was opened from. It decides which related item is removed
     * and how a tapped item's position is shifted.
     */
    private int listPosition;
    private boolean showRelative;
    private Bundle bundle;
    NewsDAO newsDAO = null;
    /**
     * Mirrors whether the article is stored in NewsDAO. checkNewsIsFocus sets it, and
     * insertNewsBean flips it only when the DAO call succeeds.
     */
    private boolean isFocus = false;

    private static final String NEWSBEAN_OBJECT_NAME = "newsbean";
    private PlatformShare platformShare;
    private CyanSdk cyanSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detial);
        ButterKnife.bind(this);
        // The keys read here must match those that callers of launch put in the bundle;
        // onItemClick shows the full set.
        bundle = getIntent().getExtras();
        resourceId = bundle.getString("resourceId");
        title = bundle.getString("title");
        originalUrl = bundle.getString("originalUrl");
        partner = bundle.getString("partner");
        categaryId = bundle.getInt("categaryId");
        listPosition = bundle.getInt("position");
        showRelative = bundle.getBoolean("showRelative");
        if (showRelative) {
            sortIndex = bundle.getString("sortIndex");
        } else {
            sortIndex = "-1";
        }

        newsDAO = new NewsDAO(this);
        ivDetialLike.setVisibility(View.VISIBLE);
        ivShareDetial.setVisibility(View.VISIBLE);

        webContentDetial.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following links tapped inside the article,
                // so such taps do nothing.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar is hidden here once the page has loaded, or in the detail error
                // callback.
                pdNewsDetial.setVisibility(View.GONE);
                // Related news is requested only after the page finishes, so the list fills below
                // rendered content; onPageFinished can fire more than once, and each reply replaces
                // the related items.
                if (showRelative) loadRelatedData();
            }
        });

        listviewRelated.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's position in the channel list (one more past the dropped current
                // article) becomes listPosition in the new screen, used there to drop the opened
                // item from its related list.
                NewsBean newsBean = newsBeanList.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("resourceId", newsBean.getResourceId());
                mBundle.putString("partner", newsBean.getPartner());
                mBundle.putString("originalUrl", newsBean.getOriginalUrl());
                mBundle.putString("title", newsBean.getTitle());
                mBundle.putString("sortIndex", newsBean.getSortIndex());
                mBundle.putInt("categaryId", categaryId);
                // Worked example: with listPosition 2, tapped positions 2 and 3 become 3 and 4,
                // while position 0 stays 0. With listPosition 6, every position passes through
                // unchanged.
                mBundle.putInt("position", listPosition <= 4 && position >= listPosition ? position + 1 : position);
                mBundle.putBoolean("showRelative", true);
                launch(NewsDetialActivity.this, mBundle);
                // Finishing means Back returns to the screen before, instead of stacking detail
                // screens.
                finish();
            }
        });
        initData();

    }

    /**
     * Starts a detail screen from any activity. The bundle must carry the keys that onCreate
     * reads.
     */
    public static void launch(Activity from, Bundle mBundle) {
        Intent intent = new Intent(from, NewsDetialActivity.class);
        intent.putExtras(mBundle);
        from.startActivity(intent);
    }

    /**
     * 初始化数据,无其他操作
     */
    private void initData() {
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Without a network only a message appears: the favourite state is not checked and no
        // request is sent.
        if (NetUtils.isOpenNetwork(this)) {
            // The like icon is set from the database before the request, so it is correct even if
            // the request fails.
            checkNewsIsFocus();
            final String detialUrl = UrlUtils.getDetialUrl(resourceId, partner);
            RequestAgent.sendJsonRequest(null, 0, detialUrl, NewsDetialBean.class, new RequestAgent.RequestJsonObjectListener<NewsDetialBean>() {
                @Override
                public void onRequestObjectSuccess(NewsDetialBean object) {
                    // A null reply leaves the content area hidden and shows nothing.
                    if (null != object) {
                        llContent.setVisibility(View.VISIBLE);
                        title = object.getTitle();
                        url = object.getOriginalUrl();
                        img_url = object.getGuideimage();
                        description = object.getDescription();
                        time = object.getLastmod();
                        String content = object.getContent();
                        if (object.getKeyword() != null)   //收藏对象keywordlist
                            keyWordList.addAll(object.getKeyword());
                        // Keeps only the first ten characters, so a 19-character timestamp shows
                        // its leading 10. Shorter or null values are kept whole.
                        if (null != time && time.length() >= 10) {
                            time = time.substring(0, 10);
                        }

                        //分享模块
                        platformShare = new PlatformShare(NewsDetialActivity.this, title, url, img_url);

                        tvTitleDetial.setText(object.getTitle());
                        tvFromDetial.setText("来源：" + object.getSource());
                        tvTimeDetial.setText(time);
                        // An empty body loads the original page instead.
                        content = " <!doctype html><html><head><style type=\"text/css\">body{color:#333333;font-size:16px;" +
                                "line-height:24px; background-color: #fff;text-align:justify; text-justify:distribute-all-lines;}</style></head><body>" + content + "</body></html>";
                        // The raw content is tested because the wrapped string is never empty.
                        if (null != object.getContent() && !"".equals(object.getContent())) {
                            webContentDetial.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        } else {
                            webContentDetial.loadUrl(url);
                        }


                    }
                }

                @Override
                public void onRequestObjectError(String error) {
                    showMessage(error);
                    pdNewsDetial.setVisibility(View.GONE);

                }
            });

        } else {

            showMessage("当前无网络");
        }
    }

    /**
     * 加载相关新闻的加载
     */
    private void loadRelatedData() {
        // A new adapter is built over the same newsBeanList on each call. Clearing and refilling
        // that list updates whichever adapter is current.
        relatedNewsAdapter = new NewsListAdapter(NewsDetialActivity.this, newsBeanList);
        listviewRelated.setAdapter(relatedNewsAdapter);

        // categaryId 2 gives resourceType 4, 3 gives 1, and the other listed ids give 0. An
        // unlisted id keeps the previous resourceType, which starts at 0.
        if (categaryId == 1) {
            resourceType = 0;
        } else if (categaryId == 2) {
            resourceType = 4;
        } else if (categaryId == 3) {
            resourceType = 1;
        } else if (categaryId == 4) {
            resourceType = 0;
        } else if (categaryId == 5) {
            resourceType = 0;
        } else if (categaryId == 6) {
            resourceType = 0;
        } else if (categaryId == 21) {
            resourceType = 0;
        } else if (categaryId == 22) {
            resourceType = 0;
        }

        String url = UrlUtils.getResourceListUrl(resourceType, categaryId, "", 10, 1);
        Log.d("NEWS", url);
        RequestAgent.sendJsonArrayRequest(null, 0, url, NewsBean.class, new RequestAgent.RequestJsonArrayListener() {
            @Override
            public void onRequestArraySuccess(List listT) {
                if (listT != null && listT.size() > 0) {
                    // When listPosition is 0 to 4, up to five items are taken and the one at
                    // listPosition is removed, leaving four; the index removed is the current
                    // article's position in its list, so this assumes the related list matches
                    // that list.
                    newsBeanList.clear();
                    if (listPosition <= 4) {
                        newsBeanList.addAll(listT.subList(0, Math.min(5, listT.size())));
                        // Worked example: listPosition 2 with ten results keeps items 0 to 4 and
                        // removes index 2, leaving 0, 1, 3 and 4. With only two results nothing is
                        // removed, because 2 is not below the size.
                        if (listPosition < newsBeanList.size()) newsBeanList.remove(listPosition);
                    } else {
                        // From position 5 on, the current article cannot be among the first five,
                        // so up to the first four are shown as they are.
                        newsBeanList.addAll(listT.subList(0, Math.min(4, listT.size())));
                    }
                    relatedNewsAdapter.notifyDataSetChanged();

                    // Once data arrives, the separator, the header and the list are revealed
                    // together.
                    if (showRelative) {
                        viewSeparateRelative.setVisibility(View.VISIBLE);
                        tvRelative.setVisibility(View.VISIBLE);
                        listviewRelated.setVisibility(View.VISIBLE);
                    } else {
                        viewSeparateRelative.setVisibility(View.GONE);
                        tvRelative.setVisibility(View.GONE);
                        listviewRelated.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or null reply leaves the earlier items and visibility as they were.
                    showMessage("没有更多数据");
                }
            }

            @Override
            public void onRequestArrayError(String error) {
                ViewUtils.showMessage("加载数据失败");

            }
        });
    }

    /**
     * 验证新闻是否被收藏
     */
    private void checkNewsIsFocus() {
        // The lookup is keyed on both resourceId and partner.
        isFocus = newsDAO.isExit(resourceId, partner);
        if (isFocus) ivDetialLike.setImageResource(R.mipmap.iv_liked);
        else ivDetialLike.setImageResource(R.mipmap.iv_like);

    }

    /**
     * 收藏或删除收藏
     */
    private void insertNewsBean() {
        if (isFocus) {  //取消收藏
            // Deletion is keyed on resourceId alone. A row count above zero counts as success.
            int id = newsDAO.deleteHistoryById(resourceId);
            if (id > 0) {
                showMessage("取消收藏");
                ivDetialLike.setImageResource(R.mipmap.iv_like);
                isFocus = false;
            } else {
                showMessage("取消收藏失败");

            }
        } else {//收藏
            NewsBean newsBean = new NewsBean();
            newsBean.setResourceId(resourceId);
            newsBean.setTitle(title);
            newsBean.setDescription(description);
            newsBean.setKeyword(keyWordList);
            newsBean.setPartner(partner);
            newsBean.setOriginalUrl(originalUrl);
            // The resource type is stored as 0 whatever the category.
            newsBean.setResourceType(0);
            newsBean.setGuideImage(img_url);
            newsBean.setLastmod(time);
            newsBean.setSortIndex(sortIndex);

            // add returning more than zero means success. On failure isFocus stays false and the
            // icon is reset.
            if (newsDAO.add(newsBean) > 0) {
                showMessage("收藏成功");
                ivDetialLike.setImageResource(R.mipmap.iv_liked);
                isFocus = true;
            } else {
                showMessage("收藏失败");
                ivDetialLike.setImageResource(R.mipmap.iv_like);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.rl_back, R.id.iv_share_detial, R.id.iv_detial_like})
    public void onClick(View view) {
        // These ids match the ones the view binder attaches debounced listeners to.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_share_detial:
                if (platformShare != null) {
                    platformShare.postShare();
                } else {
                    showMessage("当前无分享数据");
                }
                break;
            case R.id.iv_detial_like:
                insertNewsBean();
                break;
        }
    }
}
