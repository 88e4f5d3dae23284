/*
 * Load-more hook for the nearby list: it moves to the next page and requests it, and
 * NearbyUserHandler appends what comes back.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.CancelCallback;

class LoadMoreListener2 implements CancelCallback {

    final NearbyUserListFragment fragment;

    LoadMoreListener2(NearbyUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.page++;
        fragment.loadUsers();
    }
}
