/*
 * Forwards card events from the swipe handling to the listeners held by SwipeFlingAdapterView:
 * swipes, progress and swipe end go to flingListener, which must be set, and clicks go to the
 * optional itemClickListener.
 */
package com.example.ailpro.image;

class FlingCallbackAdapter
  implements SwipeCallback
{
  final SwipeFlingAdapterView flingView;
  
  FlingCallbackAdapter(SwipeFlingAdapterView view)
  {
    flingView = view;
  }
  
  @Override
  public void onSwipeEnd()
  {
    // selectedView is cleared before the empty-adapter callback runs.
    flingView.selectedView = null;
    flingView.flingListener.onAdapterEmpty();
  }
  
  @Override
  public void onCardClicked(Object itemData)
  {
    if (flingView.itemClickListener != null) {
      // The position argument is always 0 here.
      flingView.itemClickListener.onItemClick(0, itemData);
    }
  }
  
  @Override
  public void onCardSwipedLeft(Object itemData)
  {
    flingView.flingListener.onLeftExit(itemData);
  }
  
  @Override
  public void onCardSwipedRight(Object itemData)
  {
    flingView.flingListener.onRightExit(itemData);
  }
  
  @Override
  public void onProgress(float progress)
  {
    flingView.flingListener.onScroll(progress);
  }
}
