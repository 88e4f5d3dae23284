/*
 * A horizontal row that scrolls its own content sideways to reveal a menu up to menuWidth pixels
 * wide. It does not handle touch on its own; ListViewCompat forwards events to handleTouch.
 * Dragging follows the finger within 0..menuWidth, release snaps open or closed, and the Scroller
 * animation is driven through computeScroll.
 */
package com.example.ailpro.slideview;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.example.ailpro.R;

public class SlideView extends LinearLayout {

    private Context context;

    private LinearLayout contentLayout;
    private Scroller scroller;

    private int menuWidth = 100; // dp, converted to px in init()
    private int lastX = 0;
    private int lastY = 0;

    private SlideListener slideListener;

    public SlideView(Context context) {
        super(context);
        init();
    }

    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Duration is 3 ms per pixel, so closing from 200 px takes 600 ms. The destY argument is
        // ignored and y always stays 0.
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    private void init() {
        context = getContext();
        scroller = new Scroller(context);

        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(context, R.layout.wml_slide_view_merge, this);
        contentLayout = (LinearLayout) findViewById(R.id.content_view);
        // 100 dp becomes pixels here; at density 2.0 menuWidth is 200.
        menuWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                menuWidth, getResources().getDisplayMetrics()));
    }

    public void close() {
        if (getScrollX() != 0)
            smoothScrollTo(0, 0);
    }

    public void handleTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = this.getScrollX();
        Log.d("SlideView", "x=" + x + "  y=" + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if (slideListener != null) {
                    slideListener.onStateChanged(SlideView.this, SlideListener.START);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Moves where the horizontal change is less than twice the vertical are ignored
                // (dx 10 with dy 6 is skipped, dx 13 with dy 6 scrolls). lastX and lastY are still
                // updated below, so a skipped move is not added to the next one.
                if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
                    break;
                }
                // A finger moving left gives a negative deltaX and increases the scroll, which
                // pushes the content left and uncovers the menu. The result is clamped to
                // 0..menuWidth.
                int newScrollX = scrollX - deltaX;
                if (deltaX != 0) {
                    if (newScrollX < 0) {
                        newScrollX = 0;
                    } else if (newScrollX > menuWidth) {
                        newScrollX = menuWidth;
                    }
                    this.scrollTo(newScrollX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                int des;

                // Opens only past three quarters of the menu: with menuWidth 200 the threshold is
                // 150, so scrollX 160 opens and 150 closes. The listener gets OPEN or CLOSE even
                // when nothing moved.
                if (scrollX - menuWidth * 0.75 > 0) {
                    des = menuWidth;
                } else {
                    des = 0;
                }
                this.smoothScrollTo(des, 0);
                if (slideListener != null) {
                    slideListener.onStateChanged(SlideView.this,
                            des == 0 ? SlideListener.CLOSE : SlideListener.OPEN);
                }
                break;
            default:
                break;
        }
        // Recorded after every action, including ACTION_DOWN, so the first move is measured from
        // the press point.
        lastX = x;
        lastY = y;
    }

    public void addContent(View view) {
        // content_view comes from the layout inflated in init, so added views sit beside the menu
        // area.
        contentLayout.addView(view);
    }

    // override function
    @Override
    public void computeScroll() {
        // Called during drawing; each step moves to the Scroller's current position and requests
        // another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            this.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }
}
