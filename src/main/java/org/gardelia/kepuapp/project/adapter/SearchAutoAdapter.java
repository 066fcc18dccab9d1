/*
 * Shows search history strings with ArrayAdapter's stock binding, writing each string into the
 * tv_search_history view of an item_search_history row.
 */
package org.gardelia.kepuapp.project.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.List;

import org.gardelia.kepuapp.project.R;

/**
 * 搜索历史记录，直接显示传入的列表
 */
public class SearchAutoAdapter extends ArrayAdapter<String> {

    public SearchAutoAdapter(Activity context, List<String> history) {
        // 行根布局id为rl_search_history_item，点击事件据此区分
        super(context, R.layout.item_search_history, R.id.tv_search_history, history);
    }
}
