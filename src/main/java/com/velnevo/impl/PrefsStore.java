package com.velnevo.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

// Key-value entries kept in memory and written to one file on each commit.
public class PrefsStore {

    final File file;

    // Current entries: key to Float, Integer, Long, String or Boolean
    final Map entries = new HashMap();

    // Registered ChangeListeners (the keys); held weakly
    final Map listeners = new WeakHashMap();

    // Time and size of the file after the last successful write
    long persistedTime;
    long persistedSize;

    public PrefsStore(File file) {
        this.file = file;
    }

    // Writes all entries to the file; false if it cannot be written.
    boolean persist() {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(new HashMap(entries));
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    void onPersisted(boolean written) {
        if (written) {
            persistedTime = file.lastModified();
            persistedSize = file.length();
        }
    }
}
