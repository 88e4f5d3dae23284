package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.ActionItem;

import java.util.ArrayList;

/**
 * Popup list of ActionItems shown below an anchor view; the adapter is rebuilt lazily after items
 * change.
 */
public class MenuPopupWindow extends PopupWindow {
	protected final int offset =10;
	private ListView listView;
	private boolean needsRebuild;
	private Rect anchorRect;
	private final int[] location;
	private int screenWidth;
	private int screenHeight;
	private int gravity;
	OnActionItemClickListener actionListener;
	Context context;
	ArrayList items;

	public MenuPopupWindow(Context context) {
		super(context);
		anchorRect = new Rect();
		location = new int[2];
		gravity = Gravity.NO_GRAVITY;
		items = new ArrayList();
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = BaseActivity.getScreenWidth(this.context);
		screenHeight = BaseActivity.getScreenHeight(this.context);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// A non-null background drawable is set alongside outside-touchable so touches outside
		// close the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(this.context).inflate(R.layout.menu_background, null));
		initListView();
	}

	private void initListView() {
		listView = (ListView) getContentView().findViewById(R.id.menuListView);
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	private void updateAdapter() {
		// Replaces the whole adapter rather than notifying, since items only ever grow through
		// addAction.
		needsRebuild = false;
		listView.setAdapter(new MenuAdapter(this));
	}
	
	public void showAt(View anchor) {
		anchor.getLocationOnScreen(location);
		// Anchor bounds in screen coordinates; only the bottom edge is used for placement.
		anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
		if (needsRebuild) {
			updateAdapter();
		}
		// Placed 20 px from the left (twice offset) and at the anchor's bottom y.
		showAtLocation(anchor, this.gravity, offset * 2, anchorRect.bottom);
	}
	
	public void addAction(ActionItem action) {
		if (action != null) {
			// Null actions are ignored and do not trigger a rebuild.
			items.add(action);
			needsRebuild = true;
		}
	}
	
	public void setActionListener(OnActionItemClickListener listener) {
		actionListener = listener;
	}

	@Override
	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}
}
