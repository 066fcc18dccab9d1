/*
 * GridView that watches its own scrolling and asks a listener for more data when scrolling stops
 * with the last item on screen. onScroll records the position just past the last visible item, and
 * onScrollStateChanged compares it with getCount once the grid goes idle.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 自定义Gridview，滑动到底部时自动加载更多
 */
public class MyGridView extends GridView implements AbsListView.OnScrollListener {

	private LoadMoreListener loadMoreListener;
	/**
	 * One past the last visible position. It equals getCount exactly when the final item is
	 * showing, e.g. first 8 plus 4 visible gives 12 of 12 items.
	 */
	private int lastVisibleItem;
	public static final int STATE_HAS_MORE = 1;
	public static final int STATE_NO_MORE = 2;
	private Context mContext;

	public interface LoadMoreListener {

		public void onLoadMore();
	}

	public MyGridView(Context context) {
		super(context);
		mContext = context;
		initData();
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initData();
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initData();
	}

	public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	private void initData() {
		// The view is its own scroll listener, so a later outside setOnScrollListener call
		// replaces it and stops the load-more trigger.
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires on every idle stop at the bottom, including repeated stops before new items
		// arrive.
		if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == getCount() && loadMoreListener != null) {
			loadMoreListener.onLoadMore();// 实现数据的加载
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount;
	}
}
