/*
 * Drives a gallery fling frame by frame with a Scroller. startFling seeds the scroller and posts
 * this runnable. Each run reads the next offset, moves the gallery by the difference from the
 * previous value, and reposts itself until the scroller ends or shouldStopFling is set. The
 * vertical or horizontal path is chosen on every run by isOrientationVertical. Every ending goes
 * through finishFling, which clears isFlinging, halts the scroller, optionally snaps items into
 * slots and calls onFinishedMovement.
 */
package com.example.ailpro.view.wheel;

import android.widget.Scroller;

class FlingRunnable
  implements Runnable
{
  private int lastX;
  private int lastY;
  final TosGallery gallery;
  Scroller scroller;
  
  public FlingRunnable(TosGallery gallery)
  {
    this.gallery = gallery;
    this.scroller = new Scroller(gallery.getContext());
  }

  /**
   * Static bridge through which other classes in the package reach the private finishFling.
   */
  static void access$1600(FlingRunnable runnable, boolean scrollIntoSlots)
  {
    runnable.finishFling(scrollIntoSlots);
  }
  
  private void stopFling()
  {
    this.gallery.removeCallbacks(this);
  }
  
  private void finishFling(boolean scrollIntoSlots)
  {
    this.gallery.isFlinging = false;
    this.scroller.forceFinished(true);
    if (scrollIntoSlots) {
      this.gallery.scrollIntoSlots();
    }
    this.gallery.onFinishedMovement();
  }
  
  public void continueScrollVertical()
  {
    if (this.gallery.itemCount == 0)
    {
      finishFling(true);
    }
    else
    {
      // Reset before each move; the fling goes on only if it is still false after
      // trackMotionScrollVertical.
      this.gallery.shouldStopFling = false;
      Scroller scroller = this.scroller;
      boolean more = scroller.computeScrollOffset();
      int currY = scroller.getCurrY();
      // Delta is last minus current, so a value rising from 0 gives negative deltas and one
      // falling from Integer.MAX_VALUE gives positive ones.
      int delta = this.lastY - currY;
      if (delta > 0)
      {
        this.gallery.downTouchPosition = this.gallery.firstPosition;
        // Caps a single frame below the inner height; e.g. height 500 with padding 10 top and
        // bottom caps delta at 479.
        delta = Math.min(-1 + (this.gallery.getHeight() - this.gallery.getPaddingTop() - this.gallery.getPaddingBottom()), delta);
      }
      else
      {
        int lastChild = -1 + this.gallery.getChildCount();
        this.gallery.downTouchPosition = (lastChild + this.gallery.firstPosition);
        delta = Math.max(-(-1 + (this.gallery.getHeight() - this.gallery.getPaddingBottom() - this.gallery.getPaddingTop())), delta);
      }
      this.gallery.trackMotionScrollVertical(delta);
      if ((more) && (!this.gallery.shouldStopFling))
      {
        this.lastY = currY;
        this.gallery.post(this);
      }
      else
      {
        finishFling(true);
      }
    }
  }
  
  public void startFling(int velocity)
  {
    if (velocity != 0)
    {
      stopFling();
      if (gallery.isOrientationVertical())
      {
        // A negative velocity starts at Integer.MAX_VALUE so the value has room to fall within the
        // 0 to MAX range; a positive one starts at 0.
        int startY = velocity < 0 ? Integer.MAX_VALUE : 0;
        this.lastY = startY;
        this.scroller.fling(0, startY, 0, velocity, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        this.gallery.post(this);
      }
      else
      {
        int startX = velocity < 0 ? Integer.MAX_VALUE : 0;
        this.lastX = startX;
        this.scroller.fling(startX, 0, velocity, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        this.gallery.post(this);
      }
    }
  }
  
  public void stopScroll(boolean scrollIntoSlots)
  {
    gallery.removeCallbacks(this);
    finishFling(scrollIntoSlots);
  }
  
  /**
   * Any nonzero position aborts the running fling without snapping into slots.
   */
  public void notifyScrollChanged(int pos) {
  	if (pos != 0) 
  		gallery.flingRunnable.stopScroll(false);
  }
  
  public void run()
  {
    if (gallery.isOrientationVertical())
    {
      continueScrollVertical();
    }
    else if (gallery.itemCount == 0)
    {
      finishFling(true);
    }
    else
    {
      gallery.shouldStopFling = false;
      Scroller scroller = this.scroller;
      boolean more = scroller.computeScrollOffset();
      int currX = scroller.getCurrX();
      int delta = this.lastX - currX;
      if (delta > 0)
      {
        this.gallery.downTouchPosition = this.gallery.firstPosition;
        delta = Math.min(-1 + (this.gallery.getWidth() - this.gallery.getPaddingLeft() - this.gallery.getPaddingRight()), delta);
      }
      else
      {
        int lastChild = -1 + this.gallery.getChildCount();
        this.gallery.downTouchPosition = (lastChild + this.gallery.firstPosition);
        delta = Math.max(-(-1 + (this.gallery.getWidth() - this.gallery.getPaddingRight() - this.gallery.getPaddingLeft())), delta);
      }
      this.gallery.trackMotionScroll(delta);
      if ((more) && (!this.gallery.shouldStopFling))
      {
        this.lastX = currX;
        this.gallery.post(this);
      }
      else
      {
        finishFling(true);
      }
    }
  }

}
