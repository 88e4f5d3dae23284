/*
 * Caches the views of one SsUserAdapter row: greeting text, icon and button, nickname, province,
 * age, height and the circular avatar. It also keeps the adapter, so getView can rebind a recycled
 * row without looking the views up again.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class SsUserHolder{
	 public TextView greetText;
	 public ImageView greetIcon;
	 public TextView nickname;
	 public TextView province;
	 public TextView age;
	 public TextView height;
	 public CircleImageView avatar;
	 public LinearLayout greetButton;
	 final SsUserAdapter adapter;

	 public SsUserHolder(SsUserAdapter adapter){
		 this.adapter = adapter;
	 }

}
