/*
 * States SlideView reports: START on press, then OPEN or CLOSE on release.
 */
package com.example.ailpro.slideview;

import android.view.View;

public interface SlideListener {

    public static final int START = 1;
    public static final int OPEN = 2;
    public static final int CLOSE = 0;

    public void onStateChanged(View view, int state);

}
