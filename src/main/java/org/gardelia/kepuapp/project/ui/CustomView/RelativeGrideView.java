/*
 * Extends GridView only to measure its height with no upper bound, so every row is laid out at
 * full height instead of the grid scrolling inside its own bounds.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 相关视频GridView，展开显示全部条目
 */
public class RelativeGrideView extends GridView {

    public RelativeGrideView(Context context) {
        super(context);
    }

    public RelativeGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeGrideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，测出全部条目的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
