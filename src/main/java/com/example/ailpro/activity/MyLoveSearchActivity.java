/*
 * Collects a partner search from eight labelled value rows and sends it to the server as one
 * query. onCreate loads the shared UserInfo, and initViews wires the rows, the header icon and the
 * header text to a single MyLoveSearchClickListener built with this activity. search() reads the
 * row texts, turns each into name=value pairs and starts an HttpTask whose result goes to
 * MyLoveSearchResultCallback. provinceCode is package-visible state held beside the province row
 * text, and it is the value sent as province.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.ValueMapper;

public class MyLoveSearchActivity extends BaseActivity
{
	private TextView searchText;
	public static int kindTwo=2;
	public static int kindThree=3;
	public static int kindFour=4;
	public static int kindFive=5;
	public static int kindSix=6;
	public static int kindSeven=7;
	private ImageView searchIcon;
	private TextView titleView;
	private UserInfo userInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_love_search);
		// Fetched once per onCreate; search() calls UserInfo.getInstance again for the session
		// rather than reading this field.
		userInfo=UserInfo.getInstance(this);

		// Must run after setContentView, because it looks views up in that layout; before it,
		// findViewById would return null and the setOnClickListener calls would throw.
		initViews();
	}
	
	
	private LinearLayout provinceRow;
    private LinearLayout ageRow;
	private LinearLayout heightRow;
	private LinearLayout faithRow;
	private LinearLayout carRow;
	private LinearLayout propertyRow;
	private LinearLayout schoolRow;
	
	private void initViews()
	{
			provinceRow = (LinearLayout) findViewById(R.id.llt_szd);
			provinceRow.setOnClickListener(clickListener);
			provinceValue = (TextView) findViewById(R.id.row_province_value);
			
	        ageRow = (LinearLayout) findViewById(R.id.llt_xl);
			heightRow = (LinearLayout) findViewById(R.id.llt_sg);
			ageRow.setOnClickListener(clickListener);
			heightRow.setOnClickListener(clickListener);
			ageValue=(TextView)findViewById(R.id.row_age_value);
			heightValue=(TextView)findViewById(R.id.row_height_value);
			// The province row starts empty, so until something fills it, search() treats province
			// as unset and sends province=0.
			provinceValue.setText("");
			
			faithRow=(LinearLayout)findViewById(R.id.llt_tz);
			carRow=(LinearLayout)findViewById(R.id.llt_sr);
			schoolRow=(LinearLayout)findViewById(R.id.llt_nl);
			propertyRow=(LinearLayout)findViewById(R.id.llt_zy);
			faithRow.setOnClickListener(clickListener);
			carRow.setOnClickListener(clickListener);
			schoolRow.setOnClickListener(clickListener);
			propertyRow.setOnClickListener(clickListener);
			faithValue=(TextView)findViewById(R.id.row_faith_value);
			carValue=(TextView)findViewById(R.id.row_car_value);
			propertyValue=(TextView)findViewById(R.id.row_job_value);
			otherValue=(TextView)findViewById(R.id.row_other_value);
		    schoolValue=(TextView)findViewById(R.id.row_school_value);
			
			searchIcon=(ImageView)findViewById(R.id.icon_fw);
			searchText=(TextView)findViewById(R.id.img_right);
			searchIcon.setImageResource(R.drawable.icon_backbutton);
			searchIcon.setOnClickListener(clickListener);
			searchText.setOnClickListener(clickListener);
			titleView=(TextView)findViewById(R.id.common_title);
			titleView.setText("搜索");
	}

	TextView provinceValue;
	TextView ageValue;
	TextView heightValue;
	
	TextView faithValue;
	TextView carValue;
	TextView propertyValue;
	TextView schoolValue;
	TextView otherValue;
	
	/**
	 * Reads all eight rows and stops if every one is blank. Otherwise it appends one pair per
	 * criterion, each ending in '&'; a blank row, or one reading 不限 ("no limit"), sends 0. For
	 * example, an age text of "20-25岁" becomes age_min=20&age_max=25&.
	 */
	final void search()
	{
		String szd = provinceValue.getText().toString();
		String nl = ageValue.getText().toString();
		String sg = heightValue.getText().toString();
		
		String smyz=faithValue.getText().toString();
		String yc=carValue.getText().toString();
		String yf=propertyValue.getText().toString();
		String xl=schoolValue.getText().toString();
		String ownth=otherValue.getText().toString();
		
		Logger.debug(TAG_BASE, "szd:--"+szd+"-"+provinceCode);
		Logger.debug(TAG_BASE, "nl:--"+nl+"-");
		Logger.debug(TAG_BASE, "sg:--"+sg);

		Logger.debug(TAG_BASE, "smyz:--"+smyz);
		Logger.debug(TAG_BASE, "yc:--"+yc);
		Logger.debug(TAG_BASE, "yf:--"+yf);
		Logger.debug(TAG_BASE, "xl:--"+xl);
		
		// The search stops with a toast only when all eight rows are blank; otherValue counts
		// toward this check but adds no pair to the query.
		if (AppUtils.isBlank(szd) && AppUtils.isBlank(nl) && AppUtils.isBlank(sg) && AppUtils.isBlank(smyz) && AppUtils.isBlank(yc) && AppUtils.isBlank(yf) && AppUtils.isBlank(xl) && AppUtils.isBlank(ownth))
		{
			ToastUtil.showToastText("请最少选择一个条件搜索");
			return;
		}

		StringBuilder builder = new StringBuilder();
		if (!AppUtils.isBlank(szd) && !szd.equals("不限"))
		{
			// The value sent is provinceCode, not the visible text; the text only decides whether
			// the province filter applies.
			builder.append("province="+provinceCode+"&");
		}else{
			builder.append("province=0&");
		}
		if (!AppUtils.isBlank(nl) && !nl.equals("不限"))
		{
			// Ages come in three forms. "N岁以下" sends age_min=0&age_max=N, "N岁以上" sends
			// age_min=N&age_max=0, and "A-B岁" is split on '-'. For example, "30岁以上" loses 岁 and 以上
			// to become "30", giving age_min=30&age_max=0, with 0 filling the open end.
			int index=nl.indexOf("以下");
			if(index>-1)
			{
				String str=nl.replace("岁", "").replace("以下", "").trim();
				builder.append("age_min=0&");
				builder.append("age_max="+str+"&");
			}else{
				index=nl.indexOf("以上");
				if(index>-1)
				{
					String str=nl.replace("岁", "").replace("以上", "").trim();
					builder.append("age_min="+str+"&");
					builder.append("age_max=0&");
				}else{
					String str=nl.replace("岁", "").replace("以上", "").replace("以下", "").trim();
					// Assumes the text holds a '-'; without one, split returns a single element
					// and index 1 throws ArrayIndexOutOfBoundsException.
					builder.append("age_min="+str.split("-")[0]+"&");
					builder.append("age_max="+str.split("-")[1]+"&");
				}
			}	
		}else{
			builder.append("age_min=0&");
			builder.append("age_max=0&");
		}
		if (!AppUtils.isBlank(sg) && !sg.equals("不限"))
		{
			// Heights follow the same three forms with "cm" stripped; "170cm-180cm" becomes
			// "170-180" and then height_min=170&height_max=180.
			int index=sg.indexOf("以下");
			if(index>-1)
			{
				String str=sg.replace("cm", "").replace("以下", "").trim();
				builder.append("height_min=0&");
				builder.append("height_max="+str+"&");
			}else{
				index=sg.indexOf("以上");
				if(index>-1)
				{
					String str=sg.replace("cm", "").replace("以上", "").trim();
					builder.append("height_min="+str+"&");
					builder.append("height_max=0&");
				}else{
					String str=sg.replace("cm", "").replace("以上", "").trim();
					builder.append("height_min="+str.split("-")[0]+"&");
					builder.append("height_max="+str.split("-")[1]+"&");
				}
			}	
		}else{
			builder.append("height_min=0&");
			builder.append("height_max=0&");
		}
		
		if (!AppUtils.isBlank(smyz) && !smyz.equals("不限"))
		{
			// ProfileOptions.toBooleanCode maps the row's label to the code sent as faith_id;
			// faith_car and faith_property go through the same mapping.
			String param=ProfileOptions.toBooleanCode(smyz);
			
			builder.append("faith_id="+param+"&");
		}else{
			builder.append("faith_id=0&");
		}
		if (!AppUtils.isBlank(yc) && !yc.equals("不限"))
		{
			String param=ProfileOptions.toBooleanCode(yc);
			builder.append("faith_car="+param+"&");
		}else{
			builder.append("faith_car=0&");
		}
		// Unlike the other criteria, a blank or 不限 property row adds no faith_property pair at
		// all.
		if (!AppUtils.isBlank(yf) && !yf.equals("不限"))
		{
			String param=ProfileOptions.toBooleanCode(yf);
			builder.append("faith_property="+param+"&");
		}
		if (!AppUtils.isBlank(xl) && !xl.equals("不限"))
		{
			// The education label is mapped by ValueMapper.getEducationCode and sent only as the
			// lower bound, school_min.
			String year=ValueMapper.getEducationCode(xl);
			builder.append("school_min="+year+"&");
		}else{
			builder.append("school_min=0&");
		}
		// the query is sent without its trailing '&'
		Logger.debug(TAG_BASE,"builder:--"+builder.toString().substring(0, builder.toString().length()-1));
		HttpTask task=new HttpTask(new MyLoveSearchResultCallback(this), this);
		// The builder always holds at least the province pair, so it is never empty and its last
		// character is always an '&'. The session from UserInfo is joined in front, and
		// DeviceInfo.encodeQuery transforms the whole query before it is appended to the request.
		task.execute("http://app.datesite.example/index.php?c=User&a=UserListSearch"+DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()+"&"+builder.toString().substring(0, builder.toString().length()-1)));
	
	}
	
	
    /**
     * Starts empty; search() sends it as province whenever the province row shows a real choice.
     */
    String provinceCode="";
    /**
     * Initialised during construction, so it already exists when onCreate calls initViews and
     * registers it on the rows.
     */
    private View.OnClickListener clickListener=new MyLoveSearchClickListener(this);
	
	/**
	 * The annotation silences lint's warning about a non-static Handler; MyLoveSearchHandler
	 * receives this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new MyLoveSearchHandler(this);
}
