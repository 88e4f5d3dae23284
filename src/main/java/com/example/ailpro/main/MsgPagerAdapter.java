/*
 * Pager adapter over a caller-supplied list of fragments. The page count is the list size, and
 * each position returns the fragment stored at that index.
 */
package com.example.ailpro.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MsgPagerAdapter extends FragmentPagerAdapter {

	ArrayList fragments;

	public MsgPagerAdapter(FragmentManager fm,
			ArrayList fragments) {
		super(fm);
		
		this.fragments=fragments;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		System.out.println("position Destory" + position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		int fragmentCount=fragments.size();
		
		
		int tab = position;
		// Positions run from 0 to getCount-1, so the modulo leaves them unchanged; for example,
		// position 2 of 3 gives index 2.
		return (Fragment) fragments.get(tab % fragmentCount);
	}

	
}
