package com.obdenix.android.surfingeyes.ui.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

import unnamed.ActionListener;
import unnamed.XListViewClickListener;

/**
 * A list with a header that refreshes when the list is pulled down past it, and a footer that
 * loads more when tapped or when the list is pulled up at its end. The listener's onLeftAction
 * refreshes and onRightAction loads more; the page calls stopRefresh and stopLoadMore when the
 * answer is in. The header counts as the list's first row.
 */
public class XListView extends ListView {
	private static final float PULL_RATIO = 0.5f;
	private final View header;
	private final View headerContent;
	private final TextView headerHint;
	private final ProgressBar headerProgress;
	private final View footer;
	private final TextView footerHint;
	private final ProgressBar footerProgress;
	private ActionListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled;
	private boolean refreshing;
	private boolean loading;
	private float lastY = -1;
	private int pulled;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
		footer = inflater.inflate(R.layout.xlistview_footer, null);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		footer.setOnClickListener(new XListViewClickListener(this));
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		showHeader(0);
		footer.setVisibility(GONE);
	}

	public void setXListViewListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		if (!enable) {
			showHeader(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
		if (enable) {
			resetFooter();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		headerProgress.setVisibility(GONE);
		showHeader(0);
	}

	public void stopLoadMore() {
		loading = false;
		resetFooter();
	}

	/** The footer as it stands before a load: "load more". */
	public void resetFooter() {
		footerProgress.setVisibility(GONE);
		footerHint.setText(R.string.load_more);
	}

	/** There is nothing more to load: the footer goes. */
	public void showNoMoreData() {
		loading = false;
		loadEnabled = false;
		footer.setVisibility(GONE);
	}

	/** Loads the next page, as a tap on the footer does. */
	public static void loadMore(XListView list) {
		if (!list.loadEnabled || list.loading || list.listener == null) {
			return;
		}
		list.loading = true;
		list.footerProgress.setVisibility(VISIBLE);
		list.footerHint.setText(R.string.load_more_now);
		list.listener.onRightAction();
	}

	private void showHeader(int height) {
		pulled = Math.max(0, height);
		headerContent.setPadding(0, pulled, 0, 0);
		headerContent.setVisibility(pulled > 0 || refreshing ? VISIBLE : GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (pulled > 0 || dy > 0)) {
				showHeader(pulled + (int) (dy * PULL_RATIO));
				headerHint.setText(pulled > header.getHeight() ? R.string.release_fre_data : R.string.pull_ref);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (pulled > 0 && pulled > header.getHeight() && listener != null) {
				refreshing = true;
				headerProgress.setVisibility(VISIBLE);
				headerHint.setText(R.string.loading);
				listener.onLeftAction();
			} else if (!refreshing) {
				showHeader(0);
			}
			if (getLastVisiblePosition() == getCount() - 1 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				loadMore(this);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
