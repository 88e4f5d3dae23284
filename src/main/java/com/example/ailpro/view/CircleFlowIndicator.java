package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * Row of dots under a ViewFlow, the current screen's dot filled. With a non-zero count (in
 * milliseconds) the row fades out that long after the last switch.
 */
public class CircleFlowIndicator extends View implements Animation.AnimationListener {

	int count = 0;
	Animation fadeAnimation;
	Animation.AnimationListener animationListener = this;

	private ViewFlow viewFlow;
	private FlowIndicatorTask fadeTask;
	private float radius;
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;
		activePaint.setColor(Color.WHITE);
		inactivePaint.setColor(0x66FFFFFF);
	}

	void setViewFlow(ViewFlow flow) {
		this.viewFlow = flow;
		requestLayout();
		invalidate();
	}

	void onSwitched() {
		requestLayout();
		invalidate();
		if (count > 0) {
			setVisibility(VISIBLE);
			if (fadeTask != null && fadeTask.running) {
				fadeTask.reset();
			} else {
				fadeTask = new FlowIndicatorTask(this);
				fadeTask.execute();
			}
		}
	}

	private int dots() {
		return viewFlow == null || viewFlow.adapter == null ? 0 : viewFlow.adapter.getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int n = dots();
		int w = (int) (n * 2 * radius + Math.max(0, n - 1) * radius) + getPaddingLeft()
				+ getPaddingRight();
		int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int n = dots();
		if (n == 0) {
			return;
		}
		float step = 3 * radius;
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
				- (n * 2 * radius + (n - 1) * radius)) / 2f + radius;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < n; i++) {
			canvas.drawCircle(left + i * step, cy, radius, inactivePaint);
		}
		// The filled dot follows the scroll between two screens.
		float offset = 0;
		if (viewFlow.getWidth() > 0) {
			offset = (viewFlow.getScrollX() - viewFlow.currentChildIndex * viewFlow.getWidth())
					/ (float) viewFlow.getWidth();
		}
		canvas.drawCircle(left + (viewFlow.currentAdapterIndex + offset) * step, cy, radius,
				activePaint);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
