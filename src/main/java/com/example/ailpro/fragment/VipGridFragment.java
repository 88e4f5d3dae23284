/*
 * Shows a seven-column image grid whose taps VipGridItemClickListener forwards to a host Handler.
 * newInstance keeps the string under "hello" in the arguments and in the static text. It stores
 * the host handler on the new instance and in the static handler field. onCreateView reads the
 * argument, or defaultArgument when there is no bundle, logs both strings and inflates the grid.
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

public class VipGridFragment extends Fragment {
	
	private String defaultArgument = "default value";
	private String argument; 

	int count;
	
	/**
	 * Static and therefore shared, so the latest newInstance call overwrites it for every
	 * instance.
	 */
	static Handler handler;
	Handler hostHandler;
	static String text="1";

	public static VipGridFragment newInstance(String s,Handler resultCallback) {  
		VipGridFragment newFragment = new VipGridFragment();  
		Bundle bundle = new Bundle();  
		bundle.putString("hello", s);  
		text=s;
		newFragment.setArguments(bundle); 
		handler=resultCallback;
		newFragment.hostHandler=resultCallback;
		return newFragment;  
	}  
	@SuppressLint("HandlerLeak")
	private Handler uiHandler = new VipGridHandler(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle bundle = getArguments();  
		if(null!=bundle)  
			argument = bundle.getString("hello");  
		else  
			argument = defaultArgument;
		// Gives an instance not created by newInstance the shared handler. That handler is set
		// only after some newInstance call.
		if(hostHandler==null)
			hostHandler=handler;
		Logger.log(BaseActivity.TAG_BASE, "s---" +text);
		Logger.log(BaseActivity.TAG_BASE, "s---" +argument);
		View rootView = inflater.inflate(R.layout.gallery, container, false);
        GridView gview =(GridView)rootView.findViewById(R.id.gridView);
        gview.setNumColumns(7);  
        // The adapter's second argument is 3, matching GiftGridFragment.
        gview.setAdapter(new ImageGridAdapter2(getActivity(),3));
      //点击Gird每一项监听器
        gview.setOnItemClickListener(new VipGridItemClickListener(this)); 
		return rootView;
	}
}
