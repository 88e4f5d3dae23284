/*
 * Lets the gallery's performLayout be posted and run later on the handler's thread.
 */
package com.example.ailpro.view.wheel;

class LayoutRunnable implements Runnable {

    final TosGallery gallery;

    LayoutRunnable(TosGallery gallery) {
        this.gallery = gallery;
    }

    public void run() {
        gallery.performLayout();
    }
}
