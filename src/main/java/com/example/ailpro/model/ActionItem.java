/*
 * Pairs a title with a drawable; the first two constructors resolve resource ids through the given
 * Context, while the third takes both objects ready-made and needs no Context.
 */
package com.example.ailpro.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
	public Drawable mDrawable;			//以mD为开头
	public CharSequence mTitle;			//以mT为开头
	
	public ActionItem(Context context, int titleId, int drawableId){   //设置此类的图片和文字
		mTitle = context.getResources().getText(titleId);
		mDrawable = context.getResources().getDrawable(drawableId);
	}
	
	public ActionItem(Context context, CharSequence title, int drawableId){
		mTitle = title;
		mDrawable = context.getResources().getDrawable(drawableId);
	}
	
	public ActionItem(Drawable drawableId, CharSequence title){  
		mDrawable = drawableId;
		mTitle = title;
	}
}
