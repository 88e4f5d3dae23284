/*
 * Callback for a long press on an adapter item, given its view, position and id.
 */
package com.example.ailpro.view.wheel;

import android.view.View;

public abstract interface OnItemLongPressListener
{

    public abstract boolean onItemLongPressed(TosAdapterView adapterView, View view, int position, long id);
}
