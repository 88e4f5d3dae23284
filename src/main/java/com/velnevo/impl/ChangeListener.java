package com.velnevo.impl;

// Called after a commit, once for each key it changed.
public interface ChangeListener {

    void onChanged(PrefsStore store, String key);
}
