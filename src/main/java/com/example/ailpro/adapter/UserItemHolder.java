/*
 * Caches the status icon, nickname, age and avatar views of one AdapterHelper row.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserItemHolder{
	ImageView statusIcon;
	TextView nickname;
	TextView age;
	ImageView avatar;
}
