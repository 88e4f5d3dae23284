package com.velnevo.impl;

final class SyncLocks {

    // Guards every PrefsStore while an Editor commits to it
    static final Object lock = new Object();

    private SyncLocks() {
    }
}
