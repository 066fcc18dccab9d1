/*
 * Shows the saved news as a list read from the local database through NewsDAO, lets the user open
 * an item in the detail page, and clears all saved items after a confirmation dialog. onCreate
 * binds the views, then initDatas wires the listeners and an adapter over newsBeanList.
 * selectFocusNews appends rows to that list, refreshes the adapter, and toggles the empty layout,
 * the clear button and the list footer. clearData empties both the table and the list before
 * calling selectFocusNews again, because that method only appends.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.adapter.NewsListAdapter;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.NewsDAO;
import org.gardelia.kepuapp.project.ui.CustomView.MyListView;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;

/**
 * 收藏页面
 */
public class NewsFocusActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.rl_focus_nav_back)
    RelativeLayout rlFocusNavBack;
    @Bind(R.id.lv_focus_list)
    MyListView lvFocusList;//显示历史列表
    @Bind(R.id.iv_focus_nav_back)
    ImageView ivFocusNavBack;//返回键图片
    @Bind(R.id.tv_clear)
    TextView tvClear;//清空历史
    @Bind(R.id.rv_no_content)
    RelativeLayout rvNoContent;//无收藏布局

    NewsDAO newsDAO;
    private List<NewsBean> newsBeanList;//新闻集合
    private NewsListAdapter newsListAdapter;//新闻适配器
    private boolean isClearOnclick = false;//判断是否清空历史

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_focus);
        // Binding must come before initDatas, which uses the bound fields to attach the listeners
        // and the adapter.
        ButterKnife.bind(this);
        initDatas();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        newsDAO = new NewsDAO(this);

        /*
        设置监听
         */
        ivFocusNavBack.setOnClickListener(this);
        lvFocusList.setOnItemClickListener(this);
        tvClear.setOnClickListener(this);

        // The list is handed to the adapter here and filled later by selectFocusNews, so the
        // adapter must exist before that first load.
        newsBeanList = new ArrayList<>();
        newsListAdapter = new NewsListAdapter(this, newsBeanList);
        lvFocusList.setAdapter(newsListAdapter);
        selectFocusNews();
    }

    /**
     * 事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_focus_nav_back://返回键
                finish();//销毁当前页面
                break;
            // Clearing runs only when the user taps the confirm button; the cancel button does
            // nothing beyond closing the dialog.
            case R.id.tv_clear: {
                new AlertDialog.Builder(this).setTitle("提示")//设置对话框标题
                        .setMessage("确定清空收藏?")//设置显示的内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                // The result is set to RESULT_OK before clearing, so a caller that
                                // started this page for a result receives it once the page
                                // finishes.
                                setResult(Activity.RESULT_OK);
                                clearData();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                    }
                }).show();//在按键响应事件中显示此对话框
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into newsBeanList, the list given to the adapter; five fields
        // of the item are passed to NewsDetialActivity as strings under fixed keys.
        NewsBean newsBean = newsBeanList.get(position);
        Bundle mBundle = new Bundle();
        mBundle.putString("resourceId", newsBean.getResourceId());//资源id
        mBundle.putString("partner", newsBean.getPartner());//合作方
        mBundle.putString("originalUrl", newsBean.getOriginalUrl());//访问h5的路径
        mBundle.putString("lastmod", newsBean.getLastmod());
        mBundle.putString("title", newsBean.getTitle());//文章标题
        NewsDetialActivity.launch(this, mBundle);
    }

    /**
     * 清空历史
     */
    private void clearData() {
        // The table is emptied first and then the in-memory list, because selectFocusNews appends
        // to newsBeanList rather than replacing it. With an empty table, the reload shows the
        // no-content layout and hides the clear button.
        newsDAO.deleteAllHistoryProduct();
        newsBeanList.clear();
        isClearOnclick = true;
        selectFocusNews();//重新显示新闻
    }

    /**
     * 显示历史
     */
    private void selectFocusNews() {
        // Reads with arguments 1 and 50 and appends the result. A null or empty result shows the
        // no-content layout and hides the clear button, and the adapter is refreshed either way.
        List<NewsBean> newsList = newsDAO.getScroolData(1, 50);
        if (newsList != null && newsList.size() > 0) {
            rvNoContent.setVisibility(View.GONE);
            tvClear.setVisibility(View.VISIBLE);
            newsBeanList.addAll(newsList);
        } else {
            rvNoContent.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
        }
        newsListAdapter.notifyDataSetChanged();
        // The list footer is shown only when at least 10 items came back: 12 items shows it, while
        // 3 items or a null result hides it.
        if (newsList == null || newsList.size() < 10) {
            lvFocusList.setFootViewVisible(false);
        } else {
            lvFocusList.setFootViewVisible(true);
        }
    }

    /**
     * 打开收藏页面
     *
     * @param from
     */
    public static void launch(Activity from) {
        // Starts the page with no extras, so the list always comes from the database.
        Intent intent = new Intent(from, NewsFocusActivity.class);
        from.startActivity(intent);
    }

}
