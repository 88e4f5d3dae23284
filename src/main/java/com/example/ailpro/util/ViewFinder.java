/*
 * Caches child-view lookups for a parent by keeping a SparseArray keyed by view id in the parent's
 * tag, so findViewById runs once for each id that is found. The parent's tag must be empty or
 * already hold this cache, or the cast fails.
 */
package com.example.ailpro.util;

import android.util.SparseArray;
import android.view.View;

import cn.cynonex.util.Logger;

public class ViewFinder {
    public static View findViewCached(View view, int viewId){
        SparseArray<View> viewCache = (SparseArray<View>)view.getTag();
        if(null == viewCache) {
            viewCache = new SparseArray<View>();
            view.setTag(viewCache);
        }
        View childView = viewCache.get(viewId);
        if(null == childView) {
            childView = view.findViewById(viewId);
            Logger.log("findViewById", "findViewById");
            viewCache.put(viewId, childView);
        }
        return childView;
    }

}
