/*
 * Receives the area loaded for the native province started in AreaSelectCallback, shows it as the
 * native-place text and refreshes the personal-info count. It reaches the activity through its
 * owner callback.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

import cn.cynonex.util.Logger;

class NativeAreaCallback implements ConfirmCallback {
                        final AreaSelectCallback owner;

                        NativeAreaCallback(AreaSelectCallback owner) {
                            this.owner = owner;
                        }

                        @Override
                        public void onConfirm(String type) {
                            try {
                                Logger.log(BaseActivity.TAG_BASE, "--type--" + type);
                                Logger.log(BaseActivity.TAG_BASE, "--provice--"
                                        + owner.activity.nativeInitial);
                                // Only parts 0 and 2 are shown: "P-10-C-20" shows "P-C". With
                                // fewer than three parts, the index throws and the catch drops the
                                // update, leaving the text unchanged. A null type changes nothing.
                                if (type != null) {
                                    owner.activity.nativeText.setText(
                                            type.split("-")[0] + "-" + type.split("-")[2]);
                                    owner.activity.refreshPersonalCount();
                                }
                            } catch (Exception e) {
                                ;
                            }
                        }
                        
                    }
