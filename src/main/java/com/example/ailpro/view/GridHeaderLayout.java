/*
 * Header container that lines up with the grid's content area by matching the grid's padding
 * during layout and measure.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.widget.FrameLayout;

// 与表格视图对齐的容器布局
class GridHeaderLayout extends FrameLayout
{
  final GridViewWithHeaderAndFooter gridView;

  public GridHeaderLayout(GridViewWithHeaderAndFooter gridView, Context context)
  {
    super(context);
    this.gridView = gridView;
  }

  // 使页眉与网格视图对齐
  @Override
  protected void onLayout(boolean changed,int left,int top,int right,int bottom)
  {
    // For example, grid padding 16 plus own padding 0 at left 0 shifts the view right by 16.
    int left2 = gridView.getPaddingLeft() + getPaddingLeft();
    if (left2 != left)
    {
      // 向左、右偏移
      offsetLeftAndRight(left2 - left);
    }
    super.onLayout(changed, left, top, right, bottom);
  }

  // 将可用宽度传递给子级
  @Override
  protected void onMeasure(int width,int height)
  {
    // For example, a grid measured at 720 with side paddings of 16 gives 688, and the incoming
    // mode is kept.
    width = MeasureSpec.makeMeasureSpec(gridView.getMeasuredWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight(), MeasureSpec.getMode(width));
    super.onMeasure(width, height);
  }
}
