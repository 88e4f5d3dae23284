/*
 * Draws a vertical wheel of strings: the item at index sits in the middle and the others are
 * stacked above and below, shrinking and fading with distance from the center. Dragging changes a
 * pixel offset, and each time that offset passes half a row the list is rotated by one entry in
 * place, so the centered slot keeps the same index. On release with a nonzero offset, an
 * AgeSearchScrollTask is run every 10 ms on the Timer with the view's Handler. notifySelected
 * reports the centered string. All sizes come from the measured height, so nothing is drawn before
 * onMeasure.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import cn.cynonex.util.Logger;

public class PickerView extends View {

    private PickerSelectListener selectListener;

    private Timer timer;
    AgeSearchScrollTask scrollTask;

    public int index;
    /**
     * Raw list whose entries are cast to String when drawn and reported. setItems stores the
     * caller's list as is, so the rotations done by dragging and setIndex reorder that same list.
     */
    private List items;

    private int viewWidth, viewHeight;

    /**
     * These start values are replaced in onMeasure, which derives both sizes from the view height.
     */
    private float maxTextSize = 80;
    private float itemHeight = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;

    private Paint paint;
    /**
     * The value has no alpha byte; each draw call sets the opacity with setAlpha before drawing.
     */
    private int textColor = 0x333333;

    @SuppressLint("HandlerLeak")
	Handler handler = new AgeSearchPickerHandler(this);

    /**
     * Positive values move the content down; handleMove keeps it within half a row spacing of
     * zero.
     */
    float offset = 0; // 滑动的位移
    private float lastY; // 最后Y坐标

    private boolean measured = false;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns 1 - (offset/range)², clamped at 0. With range 100, offset 50 gives 0.75, and an
     * offset of 100 or more either way gives 0.
     */
    private float computeScale(float range, float offset)
    {
        float scale = (float) (1 - Math.pow(offset / range, 2));
        return scale < 0 ? 0 : scale;
    }
   
    final void notifySelected()
    {
        if (selectListener != null)
        {
            // Needs index to be within items.
            selectListener.onSelected((String)items.get(index));
        }
    }
    
    private void drawCenterItem(Canvas canvas)
    {

        // Range is a quarter of the height. Size and alpha scale linearly from itemHeight/minAlpha
        // up to maxTextSize/maxAlpha. With height 400 (maxTextSize 100, itemHeight 50) and offset
        // 50: s1 0.75, size 87.5, alpha 221.
        float s1 = computeScale(viewHeight / 4.0f, offset);
        float textSize = (maxTextSize - itemHeight) * s1 + itemHeight;

        paint.setTextSize(textSize);

        // alpha是透明度

        Logger.log("drawData", "------drawData----" + textSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * s1 + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracts the midpoint of the font's top and bottom (top is negative) so the glyphs are
        // centered on y rather than sitting on it.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText((String)(items.get(index)), x, baseline, paint);

        // 上半区域
        for (int i = 1; index - i >= 0; i++)
        {

            drawItem(canvas, i, -1);
        }
        // 下半区域
        for (int i = 1; index + i < items.size(); i++)
        {

            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int initOffset, int offsetDir)
    {
        // Rows are 2.8 × itemHeight apart; offset2 is this row's distance from the center. With
        // itemHeight 50 and offset 20, the first row above gets 140 − 20 = 120, y = center − 120,
        // and scale 0 with range 100.
        float offset2 = (float) (2.8f * itemHeight * initOffset + offsetDir * offset);

        float s1 = computeScale(viewHeight / 4.0f, offset2);

        // 按距离设置文字大小，透明度
        float m = (maxTextSize - itemHeight) * s1 + itemHeight;
        Logger.log("drawData", "------drawData123----" + m);
        paint.setTextSize(m);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * s1 + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offsetDir * offset2);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();

        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText((String)(items.get(index + offsetDir * initOffset)), x, baseline, paint);
    }

    /**
     * Cancelling the running task lets a new drag take over from wherever the settle animation
     * stopped.
     */
    private void handleDown(MotionEvent event)
    {
        if (scrollTask != null)
        {
            scrollTask.cancel();
            scrollTask = null;
        }

        lastY = event.getY();
    }

    private void moveFirstToEnd()
    {
        String first = (String) items.get(0);
        items.remove(0);
        items.add(first);
    }

    private void handleMove(MotionEvent event)
    {

        offset += (event.getY() - lastY);
        // The threshold is half the spacing. With spacing 140, an offset of 75 moves the last item
        // to the front, which shifts every item down by one so the row above lands on index;
        // offset becomes −65. Dragging up does the opposite.
        if (offset > (2.8f * itemHeight / 2))
        {
            // 偏离达到半个单位以上
            // 将最后一个值，置换到第一个
            // 归位，偏移一格
            moveLastToFront();
            offset -= 2.8f * itemHeight;
        } else if (offset < (-2.8f * itemHeight / 2))
        {
            moveFirstToEnd();
            offset += 2.8f * itemHeight;
        }

        lastY = event.getY();
        invalidate();
    }

    private void moveLastToFront()
    {

        String last = (String) items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);
    }

    private void handleUp(MotionEvent event)
    {
        // A near-zero offset is snapped to 0 and no task is scheduled.
        if (Math.abs(offset) < 0.0001)
        {
            offset = 0;
            return;
        }
        if (scrollTask != null)
        {
            scrollTask.cancel();
            scrollTask = null;
        }

        scrollTask = new AgeSearchScrollTask(this,handler);
        // Runs immediately and then every 10 ms on the Timer's thread until cancelled by the next
        // touch down or release.
        timer.schedule(scrollTask, 0, 10);

    }

    private void init()
    {
        timer = new Timer();

        items = new ArrayList();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    public void setIndex(int index)
    {
        this.index = index;
        // Rotates the list so the requested item ends at position size/2. With 10 items and index
        // 8, offsetCount is −3: three first-to-end moves, and the item ends at index 5.
        int offsetCount = items.size() / 2 - this.index;
        if (offsetCount < 0)
        {
            for (int i = 0; i < -offsetCount; i++)
            {
                moveFirstToEnd();
                this.index--;
            }

        } else if (offsetCount > 0)
        {
            for (int i = 0; i < offsetCount; i++)
            {
                moveLastToFront();
                this.index++;
            }
        }
        invalidate();

    }

    public void setSelectListener(PickerSelectListener selectListener)
    {
        this.selectListener = selectListener;
    }

    public void selectItem(String select)
    {
        // Only the first equal entry is used; with no match, nothing changes.
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).equals(select))
            {
                setIndex(i);
                break;
            }

        }
    }

    public void setItems(List initItems)
    {

        this.items = initItems;
        // Nothing is rotated here. Drawing reads items.get(6), so the list needs at least seven
        // entries unless setIndex or selectItem is called first.
        index = 6;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (!measured)
        {
            return;
        }
        drawCenterItem(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 4.0f;
        itemHeight = maxTextSize / 2.0f;

        measured = true;

        invalidate();

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:

            handleDown(event);
            break;
        case MotionEvent.ACTION_MOVE:
            handleMove(event);
            break;
        case MotionEvent.ACTION_UP:
            handleUp(event);
            break;
        default:
            break;
        }

        // Claims every event so the whole gesture reaches this view; actions other than down, move
        // and up, such as cancel, leave the offset as it is.
        return true;
    }
}
