package com.example.ailpro.image;

class FlingCallbackAdapter
  implements SwipeCallback
{
  final SwipeFlingAdapterView flingView;
  
  FlingCallbackAdapter(SwipeFlingAdapterView paramSwipeFlingAdapterView)
  {
    flingView = paramSwipeFlingAdapterView;
  }
  
  @Override
  public void onAdapterEmpty()
  {
    flingView.activeCardListener = null;
    flingView.flingListener.onAdapterEmpty();
  }
  
  @Override
  public void onItemClick(Object paramObject)
  {
    if (flingView.itemClickListener != null) {
      flingView.itemClickListener.onItemClick(0, paramObject);
    }
  }
  
  @Override
  public void onLeftExit(Object paramObject)
  {
    flingView.flingListener.onLeftExit(paramObject);
  }
  
  @Override
  public void onRightExit(Object paramObject)
  {
    flingView.flingListener.onRightExit(paramObject);
  }
  
  @Override
  public void onScroll(float paramFloat)
  {
    flingView.flingListener.onScroll(paramFloat);
  }
}
