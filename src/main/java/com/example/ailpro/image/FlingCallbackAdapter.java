package com.example.ailpro.image;

/**
 * Bridges swipe events from the card stack to the fling view's listeners.
 */
class FlingCallbackAdapter
  implements SwipeCallback
{
  final SwipeFlingAdapterView flingView;
  
  FlingCallbackAdapter(SwipeFlingAdapterView paramSwipeFlingAdapterView)
  {
    flingView = paramSwipeFlingAdapterView;
  }
  
  /**
   * Clears the selected view before telling the listener, so the listener never sees a card that
   * is already gone.
   */
  @Override
  public void onSwipeEnd()
  {
    flingView.selectedView = null;
    // flingListener is not null-checked here or below, so it must be set before any swipe happens.
    flingView.flingListener.onAdapterEmpty();
  }
  
  @Override
  public void onCardClicked(Object paramObject)
  {
    // The item click listener is optional; a click with no listener does nothing.
    if (flingView.itemClickListener != null) {
      // The position passed is always 0, so receivers must use the object, not the index.
      flingView.itemClickListener.onItemClick(0, paramObject);
    }
  }
  
  @Override
  public void onCardSwipedLeft(Object paramObject)
  {
    flingView.flingListener.onLeftExit(paramObject);
  }
  
  @Override
  public void onCardSwipedRight(Object paramObject)
  {
    flingView.flingListener.onRightExit(paramObject);
  }
  
  @Override
  public void onProgress(float paramFloat)
  {
    flingView.flingListener.onScroll(paramFloat);
  }
}
