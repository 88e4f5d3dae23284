/*
 * Opens ActiveDetailsActivity when a row of ActivityListAdapter is tapped, passing that row item's
 * id as the "id" extra. The position is fixed when the listener is built.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ActiveDetailsActivity;
import com.example.ailpro.model.Xiang;

class ActiveClickListener implements View.OnClickListener {
    final ActivityListAdapter owner;
    private final int position;

    ActiveClickListener(ActivityListAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.context, ActiveDetailsActivity.class);
        // The item at the stored position must be a Xiang, or the cast throws ClassCastException.
        intent.putExtra("id", ((Xiang)owner.items.get(position)).getId());
        owner.context.startActivity(intent);
    }
}
