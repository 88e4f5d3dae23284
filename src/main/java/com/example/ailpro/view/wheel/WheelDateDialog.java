/*
 * Shows a centred dialog with one wheel whose items come from FilterOptions for the given type,
 * titled by the same type. The constructor loads the items and builds and shows the dialog at
 * once. As the wheel moves, WheelSelectListener moves the check mark and updates the static
 * selectedPosition. The confirm view dismisses the dialog and sends the chosen item's name to the
 * handler, using the type as the message code.
 */
package com.example.ailpro.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.filter.FilterOptions;
import com.example.ailpro.model.Menu;

import java.util.ArrayList;
import java.util.List;

public class WheelDateDialog implements View.OnClickListener{
	
	WheelView wheelView = null;
	private LinearLayout confirmView;
	private HighlightWheelAdapter wheelAdapter;
	
	private Handler handler;
	Dialog dialog;
	Context context;
	int type;
	TextView titleView;
	List menuItems=new ArrayList();
	/**
	 * Static, so a single value is shared by every instance; the constructor resets it to 0 so
	 * each dialog opens on the first item.
	 */
	public static int selectedPosition=0;
	/**
	 * Built during field initialisation, before the constructor body runs, so it exists when
	 * initViews attaches it to the wheel.
	 */
	private WheelScrollListener scrollListener=new WheelSelectListener(this);
	   
	public WheelDateDialog(Context context,Handler handler,int type){
		this.context=context;
		this.handler=handler;
		this.type=type;
		selectedPosition=0;
		menuItems=FilterOptions.getOptionsByType(type, context);
		showDialog();
	}

    private void initViews() {
        confirmView = (LinearLayout) dialog.findViewById(R.id.ll_sure);
        confirmView.setOnClickListener(this);
        titleView = (TextView) dialog.findViewById(R.id.ll_tit);
        wheelView = (WheelView) dialog.findViewById(R.id.wv_choose);
        wheelView.setScrollListener(scrollListener);
        setTitleByType();

    }
    
    private void initWheel(){
	      wheelView.setSoundEffectsEnabled(true);
	      wheelAdapter = new HighlightWheelAdapter(context);
	      wheelView.setAdapter(wheelAdapter);
    }

    /**
     * Checks only the item at selectedPosition, gives the list to the adapter and moves the wheel
     * there; the list must be non-empty because item 0 is read on open.
     */
    private void updateWheel(){
    	uncheckAll();
    	((Menu)menuItems.get(selectedPosition)).setIscheck(true);
        ((HighlightWheelAdapter)wheelView.getWheelAdapter()).setData(menuItems);
        wheelView.setSelection(selectedPosition);
    }
    
    /**
     * Clears the check flag on every item; WheelSelectListener calls it before checking the newly
     * selected one.
     */
    final void uncheckAll(){
    	for(int i=0;i<menuItems.size();i++)
    	{
    		((Menu)menuItems.get(i)).setIscheck(false);
    	}
    }
	
	public void showDialog() {
		dialog = new Dialog(context, R.style.wheel_dialog);
        dialog.setContentView(R.layout.wheel_date_dialog);
         
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attr.x=0;
        attr.y = 0;  
        // The dialog is 80% of the screen width, e.g. a 720 px screen gives 576 px.
        attr.width = (int)(0.8*BaseActivity.getScreenWidth(context));
        attr.alpha = 1f; // 设置对话框的透明度
        window.setAttributes(attr); 
        
        dialog.setCanceledOnTouchOutside(true);// 点击对话框外部时关闭
        
        // Views must be looked up before the adapter is set, and the adapter must exist before
        // updateWheel casts and fills it.
        initViews();
        initWheel();
        updateWheel();
        dialog.show();
	}
	
    /**
     * Types 7 and 77, and 8 and 88, share a title; any other unlisted type leaves the layout's
     * title text as it is.
     */
    public void setTitleByType(){
    	switch (type) {
		case 1:
			titleView.setText("年龄");
			break;
		case 2:
			titleView.setText("星座");
			break;
		case 3:
			titleView.setText("身高");
			break;
		case 4:
			titleView.setText("体重");
			break;
			
		case 5:
			titleView.setText("血型");
			break;
			
		case 6:
			titleView.setText("学历");
			break;
		case 7:
		case 77:
			titleView.setText("职业");
			break;
		case 8:
		case 88:
			titleView.setText("收入");
			break;
		case 9:
			titleView.setText("魅力部位");
			break;
		case 10:
			titleView.setText("婚姻状况");
			break;
		case 11:
			titleView.setText("住房情况");
			break;
			
		case 12:
			titleView.setText("接受异地恋");
			break;
			
		case 13:
			titleView.setText("喜欢的异性");
			break;
		case 14:
			titleView.setText("接受亲密行为");
			break;
		case 15:
			titleView.setText("和父母同住");
			break;
		case 16:
			titleView.setText("是否要小孩");
			break;
		default:
			break;
		}
    }

	@Override
	public void onClick(View v) {
		 
		   switch (v.getId()) {
	        case R.id.ll_sure:
	        	String str=((Menu)menuItems.get(selectedPosition)).getName();
	        	Logger.log(BaseActivity.TEST_TAG, "name:---"+str);
	        	Logger.log(BaseActivity.TEST_TAG, "id:---"+((Menu)menuItems.get(selectedPosition)).getIndex());
	            dialog.dismiss();
	            // Sends a message whose what is the type and whose obj is the chosen name, after
	            // the dialog is dismissed.
	            handler.obtainMessage(type,str).sendToTarget();
	            break;
	        default:
	            break;
		   }
		
	}
}
