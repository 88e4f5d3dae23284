/*
 * Bundles the long-pressed item's view, adapter position and row id so they can be handed over as
 * context-menu information.
 */
package com.example.ailpro.view.wheel;

import android.view.ContextMenu;
import android.view.View;

public class AdapterContextMenuInfo
  implements ContextMenu.ContextMenuInfo
{
  public long id;
  public int position;
  public View targetView;
  
  public AdapterContextMenuInfo(View targetView, int position, long id)
  {
    this.targetView = targetView;
    this.position = position;
    this.id = id;
  }
}
