/*
 * Pager adapter backed by a caller-supplied list of fragments; its count is the list size.
 */
package com.example.ailpro.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentPagerAdapterImpl extends FragmentPagerAdapter
{

	ArrayList fragments;

	public FragmentPagerAdapterImpl(FragmentManager fm,
			ArrayList fragmentList)
	{
		super(fm);
		this.fragments = fragmentList;
	}

	@Override
	public Fragment getItem(int i)
	{
		// Because getCount equals the list size, the pager only asks for i below it, and the
		// modulo leaves i unchanged.
		return (Fragment) this.fragments.get(i % this.fragments.size());
	}

	@Override
	public int getCount()
	{
		return this.fragments.size();
	}
}
