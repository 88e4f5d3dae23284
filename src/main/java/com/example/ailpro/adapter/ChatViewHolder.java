package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

class ChatViewHolder {
	LinearLayout allLayout;
	TextView allText;
	TextView newsStatus;
	TextView newsPrice;
	TextView newsDetail;
	TextView sendTime;
	TextView chatContent;
	TextView voiceSeconds;
	TextView systemMsg;
	LinearLayout optionLayout;
	LinearLayout messageContent;
	CircleImageView userHead;
	GifView loveGif;
	LinearLayout packetLayout;
	LinearLayout newsContainer;
	TextView packetText;
	ImageView contentIcon;
	ImageView chatPhoto;
	LinearLayout profileLayout;
}
