/*
 * ListView with a built-in footer that shows either loading progress or an end-of-data message. It
 * also fires the same scroll-to-bottom load trigger as MyGridView. Each constructor inflates the
 * footer, binds its views through the nested ViewHolder and registers the list as its own scroll
 * listener. Callers then switch the footer with setFootViewVisible and setFootViewState.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.gardelia.kepuapp.project.R;

/**
 * 自定义ListView， 实现Listview滑动底部自动加载
 */

public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private LoadMoreListener loadMoreListener;
	/**
	 * Once an adapter is set, the footer counts in getCount, so this value reaches getCount only
	 * when the footer itself is on screen.
	 */
	private int lastVisibleItem;
	private Context mContext;
	ViewHolder viewHolder;
	public static final int STATE_HAS_MORE = 1;
	public static final int STATE_NO_MORE = 2;

	public interface LoadMoreListener {

		public void onLoadMore();
	}

	public MyListView(Context context) {
		super(context);
		mContext = context;
		initData();
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initData();
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;

		initData();
	}

	public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * Runs inside the constructor after mContext is set, because inflation needs it. This also
	 * puts the footer in place before any adapter, which older Android versions require for
	 * addFooterView.
	 */
	private void initData() {
		//加载底部Footview布局
		View footview = LayoutInflater.from(mContext).inflate(R.layout.layout_listview_footview, null);
		viewHolder = new ViewHolder(footview);
		addFooterView(footview);
		setOnScrollListener(this);
	}

	/**
	 * 设置底部可不可见
	 * @param isVisible
     */
	public void setFootViewVisible(boolean isVisible) {
		// Showing also restores the spinner and loading text, undoing an earlier STATE_NO_MORE.
		// Hiding only collapses the root and leaves the inner views as they were.
		if (isVisible) {
			viewHolder.layoutFootviewRoot.setVisibility(View.VISIBLE);
			viewHolder.pdFootview.setVisibility(View.VISIBLE);
			viewHolder.tvFootviewLoading.setText(getResources().getString(R.string.listview_footview_text_loding));
		} else
			viewHolder.layoutFootviewRoot.setVisibility(View.GONE);
	}

	/**
	 * Any value other than the two STATE constants is ignored. STATE_NO_MORE hides only the
	 * spinner and leaves the footer showing with the no-more text.
	 */
	public void setFootViewState(int state){
		if (state == STATE_HAS_MORE){
			viewHolder.pdFootview.setVisibility(View.VISIBLE);
			viewHolder.tvFootviewLoading.setText(getResources().getString(R.string.listview_footview_text_loding));

		}else if(state == STATE_NO_MORE){
			viewHolder.pdFootview.setVisibility(View.GONE);
			viewHolder.tvFootviewLoading.setText(getResources().getString(R.string.listview_footview_text_no_resource));
		}
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == getCount() && loadMoreListener != null) {
			loadMoreListener.onLoadMore();// 实现数据的加载
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount;

	}

	/**
	 * Holds the footer's views. Its fields stay null until the constructor's ButterKnife.bind call
	 * runs the generated binder.
	 */
	static class ViewHolder {
		@Bind(R.id.tv_footview_loading)
		TextView tvFootviewLoading;

		@Bind(R.id.pd_footview)
		ProgressBar pdFootview;

		@Bind(R.id.layout_footview_root)
		LinearLayout layoutFootviewRoot;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
