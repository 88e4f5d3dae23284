/*
 * Callback interface with a single no-argument onAction hook.
 */
package com.example.ailpro.view;

public interface ActionCallback {
    void onAction();
}
