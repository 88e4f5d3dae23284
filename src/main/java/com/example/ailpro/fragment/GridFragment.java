/*
 * Builds an image grid whose item taps are passed as messages to a handler supplied by the host.
 * newInstance puts the text argument in the fragment's arguments and keeps the handler on the
 * instance and in static fields. onCreateView reads these back, inflates the layout and attaches
 * the adapter and a GridItemClickListener that posts to hostHandler.
 */
package com.example.ailpro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.ImageGridAdapter2;
import cn.cynonex.util.Logger;

public class GridFragment extends Fragment {

	static String helloArg = "1";
	static Handler parentHandler;

	public static GridFragment newInstance(String hello, Handler handler) {
		GridFragment f = new GridFragment();

		Bundle args = new Bundle();
		args.putString("hello", hello);
		f.setArguments(args);

		// The static copies are shared by every instance, so the last call to newInstance sets
		// them.
		helloArg = hello;
		parentHandler = handler;
		f.hostHandler = handler;

		return f;
	}

	private String defaultValue = "default value";
	private String greeting;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		// The default is used only when no arguments were set.
		greeting = args != null ? args.getString("hello") : defaultValue;
		// The static handler is the fallback when this instance was not built through newInstance.
		if (hostHandler == null)
			hostHandler = parentHandler;

		Logger.log(BaseActivity.TAG_BASE, "s---" + helloArg);
		Logger.log(BaseActivity.TAG_BASE, "s---" + greeting);

		View v = inflater.inflate(R.layout.fragment_main_image_grid, container,
				false);
		GridView gridView = (GridView) v.findViewById(R.id.gridView);
		gridView.setNumColumns(7);
		gridView.setAdapter(new ImageGridAdapter2(getActivity(), 2));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		return v;
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new GridHandler(this);

	int selectedIndex;
	Handler hostHandler;
}
