/*
 * Opens DtContentActivity for the talk at the captured position, passing the whole list element as
 * a Serializable extra named "talk". The element must be Serializable, or the cast throws.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DtContentActivity;

import java.io.Serializable;

class TalkOpenListener3 implements View.OnClickListener {
   final TalkAdapter2 owner;
   private final int position;

    TalkOpenListener3(TalkAdapter2 adapter, int i) {
        owner = adapter;
        position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.context, DtContentActivity.class);
        intent.putExtra("talk", (Serializable)owner.talks.get(position));
        
        owner.context.startActivity(intent);
    }
}
