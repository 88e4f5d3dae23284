/*
 * Caches the views of one UserAdapter2 row, along with the adapter that owns it. These run from
 * the profile fields and greeting button to the status, check and mask images, the time, the
 * address and a month layout.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class UserViewHolder2{
	 public TextView nickname;
	 public TextView age;
	 public TextView height;
	 public TextView city;
	 public TextView greetText;
	 public CircleImageView avatar;
	 public LinearLayout greetButton;
	 public ImageView greetIcon;
	 public ImageView statusIcon;
	 public ImageView checkImage;
	 public ImageView maskImage;
	 public TextView time;
	 public TextView address;
	 public LinearLayout monthLayout;
	 final UserAdapter2 adapter;

	 public UserViewHolder2(UserAdapter2 adapter){
		 this.adapter = adapter;
	 }
}
