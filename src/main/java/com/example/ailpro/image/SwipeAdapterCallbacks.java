package com.example.ailpro.image;

public abstract interface SwipeAdapterCallbacks
{
  public abstract void onAdapterEmpty();
  
  /**
   * Nothing shown here calls this.
   */
  public abstract void onAdapterPosition(int paramInt);
  
  public abstract void onLeftExit(Object paramObject);
  
  public abstract void onRightExit(Object paramObject);
  
  /**
   * The value is passed straight from SwipeCallback.onProgress.
   */
  public abstract void onScroll(float paramFloat);
}
