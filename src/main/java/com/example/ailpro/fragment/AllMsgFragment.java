/*
 * Builds a fragment that shows a seven-column image grid whose item clicks go to a
 * PagerItemClickListener bound to this fragment. newInstance puts the label in the argument bundle
 * and keeps the handler both on the instance and in a static field. onCreateView reads the label
 * back and fills a missing instance handler from the static one before inflating the layout.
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

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.ImageGridAdapter2;

public class AllMsgFragment extends Fragment {
	int index;
	private String defaultContent = "default value";

	private String content;

	static String sTag = "1";

	@SuppressWarnings("deprecation")
	public static AllMsgFragment newInstance(String s, Handler h) {
		AllMsgFragment f = new AllMsgFragment();

		Bundle bundle = new Bundle();
		bundle.putString("hello", s);
		f.setArguments(bundle);

		// Both fields are static, so each newInstance call overwrites them for every instance.
		sTag=s;
		sHandler=h;
		f.hostHandler=h;
		return f;
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new PagerHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Bundle arg = this.getArguments();
		if (arg != null) {
			// Bundle.getString gives null when the key is absent, so content can still be null
			// here.
			content = arg.getString("hello");
		} else {
			content = defaultContent;
		}
		// An instance created without newInstance, for example when the framework rebuilds it with
		// the no-arg constructor, gets the handler from the latest newInstance call.
		if (hostHandler == null) {
			hostHandler = sHandler;
		}

		Logger.log(BaseActivity.TAG_BASE, "s---" + sTag);
		Logger.log(BaseActivity.TAG_BASE, "s---" + content);
		View v = inflater.inflate(R.layout.fragment_view, container, false);

		GridView gv = (GridView) v.findViewById(R.id.common_images_gv);
		gv.setNumColumns(7);
		gv.setAdapter(new ImageGridAdapter2(getActivity(), 1));

		gv.setOnItemClickListener(new PagerItemClickListener(this));
		return v;
	}
	
	/**
	 * Shared by all instances.
	 */
	static Handler sHandler;
	Handler hostHandler;

}
