/*
 * Turns the pager's visibility hint into the visible flag and the onVisible/onInvisible hooks.
 * Each time the fragment becomes visible, the subclass gets lazyLoad; becoming hidden does nothing
 * by default.
 */
package com.example.ailpro.main;

import android.support.v4.app.Fragment;

public abstract class LazyFragment extends Fragment {
	protected boolean visible;// 是否可见状态

	/**
	 * 可见
	 */
	protected void onVisible() {
		lazyLoad();
	}

	/**
	 * 不可见
	 */
	protected void onInvisible() {

	}

	/**
	 * 延迟加载
	 */
	protected abstract void lazyLoad();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			visible = true;
			onVisible();
		} else {
			visible = false;
			onInvisible();
		}
	}
}
