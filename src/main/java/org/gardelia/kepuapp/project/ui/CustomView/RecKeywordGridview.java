/*
 * GridView for use inside a scrolling parent: it measures tall enough to show all its rows and
 * does not scroll itself.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * gridView 接收触摸事件  无法滑动
 */
public class RecKeywordGridview extends GridView {


    public RecKeywordGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecKeywordGridview(Context context) {
        super(context);
    }

    public RecKeywordGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the largest height, so every row shows inside the list header.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Shifting by 2 keeps the size inside the 30 bits MeasureSpec leaves beside its 2 mode
        // bits. AT_MOST lets the grid take its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consuming ACTION_MOVE without dispatching blocks scrolling, while down and up events
        // still reach the items, so taps keep working.
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
