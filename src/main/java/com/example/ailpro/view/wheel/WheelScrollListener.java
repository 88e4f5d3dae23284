package com.example.ailpro.view.wheel;

/**
 * Notified with the gallery whose item was selected. Implementors override one of the two names;
 * the other forwards to it.
 */
public abstract interface WheelScrollListener {

	   public default void onGallerySelected(TosGallery gallery) { onItemSelected(gallery); }

	   public default void onItemSelected(TosGallery gallery) { onGallerySelected(gallery); }

	}
