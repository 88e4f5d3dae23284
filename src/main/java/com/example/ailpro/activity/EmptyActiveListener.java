/*
 * Action callback for ActiveActivity whose onAction is empty, so triggering it has no effect.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.ActionCallback;

class EmptyActiveListener implements ActionCallback {
    final ActiveActivity activity;

    EmptyActiveListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }
}
