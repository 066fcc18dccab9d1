/*
 * Shows keyword strings in a grid through ArrayAdapter's default text binding and recolours one
 * selected cell. The selection is a single stored index that getView compares with each position,
 * so at most one cell is highlighted at a time.
 */
package org.gardelia.kepuapp.project.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.gardelia.kepuapp.project.R;

/**
 * 推荐关键字，选中的关键字换色显示
 */
public class RecommendGridViewAdapter extends ArrayAdapter<String> {
    private int selectedPosition = -1;// -1: 没有选中项

    public RecommendGridViewAdapter(Activity context, List<String> keyWords) {
        super(context, R.layout.item_recommend_keyword, R.id.tv_rec_keyword, keyWords);
    }

    // 之后需调用notifyDataSetChanged
    public void setSelectedItemPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses the cell and sets its text; the colour is set on every
        // bind, so a recycled cell that was highlighted goes back to the normal colour.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.tv_rec_keyword))
                .setTextColor(Color.parseColor(position == selectedPosition ? "#1E88E5" : "#333333"));
        return view;
    }
}
