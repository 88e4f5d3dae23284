/*
 * Receives swipe-view events: empty adapter, adapter count, left or right card exit, and scroll
 * progress.
 */
package com.example.ailpro.image;

public abstract interface SwipeAdapterCallbacks
{
  public abstract void onAdapterEmpty();
  
  public abstract void onAdapterPosition(int adapterCount);
  
  public abstract void onLeftExit(Object itemData);
  
  public abstract void onRightExit(Object itemData);
  
  public abstract void onScroll(float progress);
}
