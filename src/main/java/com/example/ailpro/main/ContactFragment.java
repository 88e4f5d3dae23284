/*
 * Shows the user's contacts as a paged, searchable list filled by HTTP requests to the MsgBox
 * GetContact action. A load or search sends its request through HttpTask; ContactLoadCallback or
 * ContactSearchCallback then replaces dataList (and haveLetter or page) and sends message 3 to
 * ContactHandler, which rebuilds or extends the adapter. The search button switches between two
 * labels: the one loadContacts sets makes a tap start a search, and the one searchContacts sets
 * makes a tap clear it. Clearing a search and deleting a contact both send the "zjmsg.broadcast"
 * intent, which ContactRefreshReceiver turns into a forced reload of page 0.
 */
package com.example.ailpro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.SlideListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.slideview.ListViewCompat;
import com.example.ailpro.view.SearchEditText;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends LazyFragment implements View.OnClickListener{
	
	/**
	 * Set in onCreateView and read by the static deleteContact and by DeleteContactCallback2, so
	 * both need a created view first.
	 */
	public static Context appContext;
	
	ListViewCompat listView;
	ImageView emptyView;
    SlideListAdapter adapter;
    /**
     * Zero-based page index sent to the server; 0 makes ContactHandler replace the adapter, and
     * any higher value makes it append.
     */
    int page = 0;
    /**
     * Holds only the latest response's users, not the whole list; each callback replaces it.
     */
    List dataList = new ArrayList();
    /**
     * Static and shared across instances; ContactItemClickListener ignores clicks while mode is 2,
     * and lastMode records the mode seen by the previous click.
     */
    public static int mode=0;
    public static int lastMode=0;

    SearchEditText searchEdit;
    TextView searchButton;
    List pendingList = new ArrayList();
    /**
     * Filled from the "haveLetter" field of each load response; ContactItemClickListener compares
     * it with "0" to choose between WriteMsgActivity and MsgActivity.
     */
    String haveLetter = "";
    
    public static ContactFragment newInstance(Handler handler) {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

    public static void setMode(int mode) {
        ContactFragment.mode = mode;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	appContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_msgsearchzj, container, false);
        initView(view);
        // Paired with the unregister call in onDestroyView, so the receiver is active only while
        // the view exists.
        registerReceiver2();
        return view;
    }
    
    private void initView(View view) {
    	searchButton = (TextView)view.findViewById(R.id.searchButton);
    	searchButton.setOnClickListener(this);
    	
        listView = (ListViewCompat) view.findViewById(R.id.listView);
        searchEdit = (SearchEditText)view.findViewById(R.id.searchEdit);
        searchEdit.setCursorVisible(false);
        
    	searchEdit.setOnSearchFocusListener(new ContactSearchFocusListener(this));
        searchEdit.setOnEditorActionListener(new ContactSearchActionListener(this));
        emptyView = (ImageView)view.findViewById(R.id.emptyView);
        Glide.with(ContactFragment.this).load(Integer.valueOf(R.drawable.empty_layer)).centerCrop().into(emptyView);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        listView.setLoadMoreListener(new ContactLoadMoreListener(this));
        
        // The adapter starts on the empty dataList so the list has an adapter before the first
        // response; ContactHandler swaps in a new one when page 0 arrives.
        adapter = new SlideListAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        page = 0;
        // Forced (nocache 1), so page 0 is requested even if this tab loaded within the last 3
        // seconds.
        loadContacts(1);
	}
    
    /**
     * Asks the server to remove the contact with the given uid; DeleteContactCallback2 shows the
     * result and triggers a reload via the refresh broadcast. It uses appContext because the
     * method is static.
     */
    public static void deleteContact(String to_uid){
    	String url2 = "https://app.service.example/index.php?c=MsgBox&a=DelContact";
	    	String query2 = UserInfo.getInstance(appContext).getSession()+ "&" + "toUid=" + to_uid;
	        new HttpTask(new DeleteContactCallback2(), appContext).execute(url2 + DeviceInfo.encodeQuery(query2));
    }
    
    /**
     * Only called with false in this code, to hide the keyboard after a search-button tap.
     */
    private void toggleKeyboard(boolean on) {
    	InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
	    if (on) {
	    	inputMethodManager.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
	    	 
	    } else {
	    	inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	    }
    }

    // Requests the current page unless the same page was requested within the last 3 seconds; nocache == 1 forces the request.
    void loadContacts(int nocache) {
    	if(searchButton != null) {
    		// Restores the label that onClick treats as "start a search", since a plain load
    		// leaves search mode.
    		searchButton.setText("\u641c\u7d22");
    	}
		// Example: a non-forced call 2 s after the last request, with tabStates[2] equal to page,
		// is skipped; the same call at 4 s, or with a different page, is sent.
		if (!(System.currentTimeMillis() - MsgFragmentActivity.lastClickTimes[2] <= 3000 && MsgFragmentActivity.tabStates[2] == page) || nocache == 1) {
	    	// Stamped only when a request is actually sent, so skipped calls do not extend the
	    	// 3-second window.
	    	MsgFragmentActivity.lastClickTimes[2] = System.currentTimeMillis();
	    	String url = "https://app.service.example/index.php?c=MsgBox&a=GetContact";
	    	String query = UserInfo.getInstance(getActivity()).getSession()+ "&" + "page=" + page;
	        new HttpTask(new ContactLoadCallback(this), getActivity()).execute(url + DeviceInfo.encodeQuery(query));
		}
    }

    void searchContacts(String search) {
    	// Switches to the label that makes the next onClick tap clear the search rather than start
    	// another.
    	searchButton.setText("\u53d6\u6d88");
    	String url = "https://app.service.example/index.php?c=MsgBox&a=GetContact";
    	String query = UserInfo.getInstance(getActivity()).getSession()+ "&" + "search=" + search;
        new HttpTask(new ContactSearchCallback(this), getActivity()).execute(url + DeviceInfo.encodeQuery(query));
    }

    @Override
    protected void lazyLoad() {
		if (searchEdit != null) {
			searchEdit.setCursorVisible(false);
		}
   		Logger.log(BaseActivity.TEST_TAG, "MsgzjFragment:----lazyLoad3333333");
   		// Unlike onResume and the refresh paths, this load is not forced, so it obeys the 3-second
   		// throttle.
   		page = 0;
    	loadContacts(0);
    }

    /**
     * Created with the fragment, so it is bound to the Looper of the thread that constructs the
     * fragment; both HTTP callbacks post message 3 here.
     */
    Handler handler = new ContactHandler(this);

    private Handler deleteHandler = new ContactDeleteHandler(this);

	private BroadcastReceiver refreshReceiver = new ContactRefreshReceiver(this);

    public void registerReceiver2(){
	    IntentFilter intentFilter = new IntentFilter();
	    intentFilter.addAction("zjmsg.broadcast");
	    getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }
    
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.searchButton: 
				// The current label decides the action; with the loadContacts label, a search runs
				// only when the trimmed text is non-blank, otherwise a toast is shown.
				if(searchButton.getText().toString().equals("\u641c\u7d22")) {
					if(!AppUtils.isBlank(searchEdit.getText().toString().trim())) {	
						searchContacts(searchEdit.getText().toString());
						searchButton.setText("\u53d6\u6d88");
					} else {
						ToastUtil.showToastText("\u8bf7\u8f93\u5165\u641c\u7d22\u7684\u5185\u5bb9");
					}															
				} else {
					// Clearing path: empties the field, restores the label, and broadcasts
					// zjmsg.broadcast so ContactRefreshReceiver reloads unfiltered page 0.
					searchEdit.setText("");
					searchEdit.setCursorVisible(false);
					searchButton.setText("\u641c\u7d22");
					Intent i=new Intent("zjmsg.broadcast");
	            	getActivity().sendBroadcast(i);
				}
				// Runs after either branch, so every tap on the button hides the keyboard.
				toggleKeyboard(false);				
			break;		
		}
	}
    
    @Override
	public void onResume() {
    	Logger.log(BaseActivity.TEST_TAG, "MsgzjFragment:----onResume3333333");
   		// Each resume starts from page 0 with a forced request, replacing whatever list or search
   		// result was shown.
   		page = 0; searchEdit.setCursorVisible(false);
    	loadContacts(1);
    	super.onResume();
	}
    
}
