package com.velnevo.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Editor that buffers modifications until they are committed to the store.
public final class SharedEditor implements Editor {

    // True if clear() has been called on this Editor but not yet committed
    private boolean clearRequested;

    // Reference to the shared preferences upon which this Editor acts
    final PrefsStore store;

    // Pending modifications:
    //   Key: value to store
    //   Key: this == remove the entry
    //   Key: not in hash == entry has not been modified by this Editor
    private final Map pending;
    
    public SharedEditor(PrefsStore prefsStore) {
        store = prefsStore;
        pending = new HashMap();
        clearRequested = false;
    }

    /**
     * Only sets a flag. The store is emptied at commit, before any pending edits are applied.
     */
    @Override
    public Editor clear() {
        synchronized (this) {
            clearRequested = true;
            return this;
        }
    }

    /**
     * The editor itself is stored as the removal marker. A later put for the same key replaces it,
     * and a later remove replaces an earlier put.
     */
    @Override
    public Editor remove(String key) {
        synchronized (this) {
            pending.put(key, this);
            return this;
        }
    }

    @Override
    public Editor putFloat(String key, float value) {
        synchronized (this) {
            pending.put(key, value);
            return this;
        }
    }

    @Override
    public Editor putInt(String key, int value) {
        synchronized (this) {
            pending.put(key, value);
            return this;
        }
    }

    @Override
    public Editor putLong(String key, long value) {
        synchronized (this) {
            pending.put(key, value);
            return this;
        }
    }

    @Override
    public Editor putString(String key, String value) {
        synchronized (this) {
            pending.put(key, value);
            return this;
        }
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        synchronized (this) {
            pending.put(key, value);
            return this;
        }
    }

    @Override
    public boolean commit() {
        List keysModified = null;
        Set listeners = null;
        boolean isListenerActive = false;
        boolean result;

        // Locks are taken in the order SyncLocks.lock, then this editor. Any other path that takes
        // both must use the same order.
        synchronized (SyncLocks.lock) {
            // The listener set is copied under the lock, so notification after release iterates
            // the copy, not the live map.
            isListenerActive = store.listeners.size() > 0;

            if (isListenerActive) {
                keysModified = new ArrayList();
                listeners = new HashSet(store.listeners.keySet());
            }

            synchronized (this) {
                // Because clear runs first, clear() followed by puts in the same editor keeps
                // those puts.
                if (clearRequested) {
                    store.entries.clear();
                    clearRequested = false;
                }

                Iterator it = pending.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry e = (Map.Entry)it.next();
                    String k = (String)e.getKey();
                    Object v = (Object)e.getValue();
                    // "this" is the magic value for a removal mutation.
                    if (v == this) {
                        store.entries.remove(k);
                    } else {
                        store.entries.put(k, v);
                    }

                    if (isListenerActive) {
                        keysModified.add(k);
                    }
                }

                // Emptying pending lets the same editor be reused for another batch.
                pending.clear();
            }

            // The in-memory entries are already changed even if persisting fails. A false result
            // only skips onPersisted, and listeners are still notified.
            result = store.persist();

            if (result) {
                store.onPersisted(true);
            }
        }

        // Listeners are notified outside the lock, most recent key first.
        if (isListenerActive) {
            for(int i = keysModified.size() - 1; i >= 0; --i) {
                String k = (String)keysModified.get(i);
                Iterator I = listeners.iterator();
                while(I.hasNext()) {
                    ChangeListener cl = (ChangeListener)I.next();
                    // Null listeners are skipped. Keys wiped by clear() alone are never reported.
                    if (cl != null) cl.onChanged(store, k);
                }
            }
        }

        return result;
    }


}
