/*
 * When posted, lifts the gallery's selection-change suppression and then reports the current
 * selection through selectionChanged.
 */
package com.example.ailpro.view.wheel;

class ClearFlagRunnable implements Runnable
{
    final TosGallery gallery;
	
    ClearFlagRunnable(TosGallery gallery)
    {
        this.gallery = gallery;
    }

	public void run()
	{
	  gallery.suppressSelectionChanged = false;
	  gallery.selectionChanged();
	}
}
