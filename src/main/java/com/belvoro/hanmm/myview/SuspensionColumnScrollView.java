/*
 * Provides a scroll view that shows a separate fixed header once scrolling passes a marker child,
 * and hides it again above that point. The marker is looked up by id on every measure.
 * computeScroll compares the scroll offset with the marker's top on each scroll frame.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.belvoro.hanmm.R;

public class SuspensionColumnScrollView extends ScrollView {
	View movingView,fixedTopView;
	public SuspensionColumnScrollView(Context context) {
		super(context);
	}

	public SuspensionColumnScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SuspensionColumnScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		init();
	}
	private void init() {
		movingView=findViewById(R.id.reservationform_rl_service_choose_btn_moving);
	}
	/**
	 * Must be called before the first scroll frame, because computeScroll uses this view on every
	 * call.
	 */
	public void setFixedTopView(View fixedTopView) {
		this.fixedTopView = fixedTopView;
	}
	@Override
	public void computeScroll() {
		// Example: with the marker's top at 300 px, a scrollY of 300 shows the header and 299
		// hides it.
		if(getScrollY()>=movingView.getTop()){
			fixedTopView.setVisibility(View.VISIBLE);
		}else{
			fixedTopView.setVisibility(View.GONE);
		}
		super.computeScroll();
	}
}
