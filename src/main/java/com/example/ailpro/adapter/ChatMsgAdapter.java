/*
 * Binds chat entries to list rows. getView compares each entry's sender uid with the current
 * user's uid to pick a left or right row layout. It then switches on the entry's type string to
 * show one of several row forms: text, voice, option lists, red packets, GIFs, photos, news-style
 * cards or system notices. Clicks go to separate listener classes that get this adapter and read
 * its package-visible fields (selfUid, context, handler, msgBorder). prependMessages and
 * addMessages change the backing list and call notifyDataSetChanged. playVoice keeps one
 * MediaPlayer in a field and releases the old one before each new clip.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.LoveQuotes;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {
	/**
	 * Raw list of ChatMsgEntity. getView, getItem users and getLastMessage cast each element, so
	 * any other element type throws ClassCastException.
	 */
	private List messages;
	private LayoutInflater inflater;
	Context context;
	private String otherAvatarUrl;
	/**
	 * Drawable resource ids for the bubble backgrounds. getView overwrites these from BitmapUtils
	 * before it uses them.
	 */
	int selfBubble = 0;
	int otherBubble = 1;
	int viewType = 0;
	String roomId;
	private String otherNickname;
	Handler handler;
	private String otherShowFlag;
	private String selfShowFlag;
	UserInfo currentUser;
	/**
	 * Snapshot of the user's border taken at construction and read by VoiceCompletionListener.
	 * applySelfLayout reads the border again from UserInfo instead.
	 */
	String msgBorder;
	/**
	 * Style code that chooses the other side's text color and icon margins. It must be non-null,
	 * because equals is called on it.
	 */
	private String layoutStyle;
	/**
	 * Holds at most one player at a time. playVoice releases it before creating the next.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Split buffer shared by all getView calls. Each row's branch overwrites it and reads it only
	 * within that branch.
	 */
	String[] contentParts ;
	/**
	 * Compared with every entry's from_uid to decide the side. A null uid here would throw in
	 * getView.
	 */
	String selfUid ;
	/**
	 * The list is kept by reference, so the caller's list and this adapter see the same changes.
	 * The ArrayList created on the first line is replaced a few lines later.
	 */
	public ChatMsgAdapter(Context context, List list, String roomId,
			String otherAvatarUrl, String otherNickname, String otherShowFlag,
			String selfShowFlag, Handler handler,String layoutStyle) {
		this.messages = new ArrayList();
		this.selfBubble = 0;
		this.otherBubble = 1;
		this.viewType = 0;
		this.handler = handler;
		this.context = context;
		this.messages = list;
		this.roomId = roomId;
		this.otherShowFlag = otherShowFlag;
		this.selfShowFlag = selfShowFlag;
		this.otherAvatarUrl = otherAvatarUrl;
		this.otherNickname = otherNickname;
		this.inflater = LayoutInflater.from(context);
		// User data is read once. A later change of uid or border is not seen by selfUid or
		// msgBorder.
		currentUser = UserInfo.getInstance(context);
		msgBorder = currentUser.getMsg_border();
		selfUid = currentUser.getUid();
		this.layoutStyle = layoutStyle;
	}
	
	/**
	 * Styles the incoming bubble's text and its 20dp-square content icon from layoutStyle. For
	 * example, style "6" gives 15dp left and 20dp top margins. Any style not listed gets 15dp left
	 * and 6dp top.
	 */
	private void applyOtherLayout(TextView contentText, ImageView contentImg) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				BaseActivity.dp2px(context, 20), BaseActivity.dp2px(context, 20));

		// Styles "2", "3" and "5" get white text; every other style gets dark grey.
		if (layoutStyle.equals("2")||layoutStyle.equals("3")||layoutStyle.equals("5")) {
			contentText.setTextColor(Color.parseColor("#ffffff"));
		} else {
			contentText.setTextColor(Color.parseColor("#333333"));
		}

		if (layoutStyle.equals("4")) {
			params.setMargins(BaseActivity.dp2px(context, 15),
					BaseActivity.dp2px(context, 12), 0, 0);
		} else if (layoutStyle.equals("3")) {
			params.setMargins(BaseActivity.dp2px(context, 20),
					BaseActivity.dp2px(context, 15), 0, 0);
		}else if (layoutStyle.equals("2")) {
			params.setMargins(BaseActivity.dp2px(context, 15),
					BaseActivity.dp2px(context, 9), 0, 0);
		}else if (layoutStyle.equals("6")) {
			params.setMargins(BaseActivity.dp2px(context, 15),
					BaseActivity.dp2px(context, 20), 0, 0);
		} else if (layoutStyle.equals("5")) {
			params.setMargins(BaseActivity.dp2px(context, 15),
					BaseActivity.dp2px(context, 12), 0, 0);
		} else {
			params.setMargins(BaseActivity.dp2px(context, 15),
					BaseActivity.dp2px(context, 6), 0, 0);
		}
		// The params are applied whatever the style, so the icon is always resized to 20dp by
		// 20dp.
		contentImg.setLayoutParams(params);
	}
	
	// 播放语音
		final  void playVoice(final String strAudioURL, final ImageView imagePlay,
				final AnimationDrawable anim, final ChatMsgEntity message) {
			// Releasing the old player first means only one clip plays and its native resources
			// are freed before a new player is created.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				boolean isPlaying = mediaPlayer.isPlaying();
				if (isPlaying) {
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
				mediaPlayer.setDataSource(strAudioURL);
				// Preparation is asynchronous. The prepared, error and completion listeners
				// registered below handle what follows; the completion listener restores this
				// message's voice icon when playback ends.
				mediaPlayer.prepareAsync();
				Logger.log("else", "elsecak+prepare");
				mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
				Logger.log("else", "elsecak+playMusic");
				mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
				mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this, anim,
						message, imagePlay));
			} catch (Exception e) {
				// Any setup failure, such as setDataSource rejecting the URL, is only logged and
				// printed, and the method returns without playing.
				Logger.log("else", "elsecak+" + e);

				e.printStackTrace();
			}
		}
	/**
	 * Styles the outgoing bubble from the user's current border. Borders "3", "4" and "6" set
	 * 20dp-square icon params with a 6dp top margin, a right margin of 20 raw pixels, and drawable
	 * icon1. Text is dark grey for "4" and "6" and white otherwise. Any other border leaves the
	 * icon's inflated params in place and uses icon3.
	 */
	private void applySelfLayout(TextView contentText, ImageView contentImg) {

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				BaseActivity.dp2px(context, 20), BaseActivity.dp2px(context, 20));
		String border = UserInfo.getInstance(context).getMsg_border();
		if (border.equals("4") || border.equals("6")) {
			contentText.setTextColor(Color.parseColor("#333333"));
		} else {
			contentText.setTextColor(Color.parseColor("#ffffff"));
		}

		if ((border.equals("4")) || (border.equals("6"))) {
			params.setMargins(0, BaseActivity.dp2px(context, 6), 20, 0);
			contentImg.setLayoutParams(params);
			contentImg.setBackgroundResource(R.drawable.icon1);
		} else if (border.equals("3")) {
			params.setMargins(0, BaseActivity.dp2px(context, 6), 20, 0);
			contentImg.setLayoutParams(params);
			contentImg.setBackgroundResource(R.drawable.icon1);
		} else {
			contentImg.setBackgroundResource(R.drawable.icon3);
		}

	}
	
	// 获得最后一条消息
	public ChatMsgEntity getLastMessage() {
		// Returns null for an empty list.
		ChatMsgEntity last = null;
		if (messages.size() > 0) {
			last = (ChatMsgEntity) (this.messages
					.get(messages.size() - 1));
		}
		return last;
	}
	
	/**
	 * Puts the incoming entries ahead of the current ones. For example, current [c, d] and list
	 * [a, b] become [a, b, c, d]. A null list sets messages to null. Any exception is ignored and
	 * skips the refresh.
	 */
	public void prependMessages(List list) {
		List source = null;
		try {
			source = new ArrayList();
			if (list != null) {
				source = this.messages;
				this.messages = new ArrayList();
				this.messages.addAll(list);
				this.messages.addAll(source);
			} else {
				this.messages = list;
			}
			this.notifyDataSetChanged();
		} catch (Exception ex) {
		}
	}
	
	// 追加更多后, 刷新
	public void addMessages(List list, int code) {
		// Appends in place, so the list first passed to the constructor grows as well. When
		// messages is null, the given list is adopted by reference. A null list sets messages to
		// null.
		try {
			if (list != null) {
				if (this.messages == null) {
					this.messages = new ArrayList();
					this.messages = list;
				} else {
					this.messages.addAll(list);
				}
			} else {
				this.messages = list;
			}

			this.notifyDataSetChanged();
		} catch (Exception ex) {
		}
	}
	@Override
	public int getCount() {
		// Requires messages to be non-null.
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever prependMessages inserts entries.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Builds a complete row for one entry. Shared parts (header time, packet tag, avatar,
		// bubble style) are set around a branch on entry.getType().
		ChatMsgEntity entity = (ChatMsgEntity) messages.get(position);
		Logger.log(BaseActivity.TEST_TAG, "entityuid--"+entity.getFrom_uid());
		ChatViewHolder holder = null;
		// 根据对象是否是自己的信息来判断是否需要将此条信息显示在左边还是右边 左边为0 右边为1
		if (!selfUid.equals(entity.getFrom_uid())) {
			// A fresh row is inflated on every call, ignoring convertView. So each call starts
			// from the layout's default visibilities and builds a new holder.
			convertView = inflater.inflate(R.layout.chatting_item_msg_left,null);
			// otherBubble is derived from layoutStyle and selfBubble from the user's border. Both
			// are read again near the end of this method.
			otherBubble = BitmapUtils.getRankIconResId(context, 0,layoutStyle);
			viewType = 0;
		} else {
			convertView = inflater.inflate(R.layout.chatting_item_msg_right,	null);
			selfBubble = BitmapUtils.getRankIconResId(context, 1,currentUser.getMsg_border());
			viewType = 1;
		}
		holder = new ChatViewHolder();
		holder.allLayout = (LinearLayout)convertView.findViewById(R.id.ll_all);
		holder.allText =  (TextView)convertView.findViewById(R.id.tv_all);
		holder.newsStatus = (TextView) convertView.findViewById(R.id.tv_news_status);
		holder.newsPrice = (TextView)convertView.findViewById(R.id.tv_news_price);
		holder.newsDetail = (TextView)convertView.findViewById(R.id.tv_news_detail);

		// 获得时间
		holder.sendTime = (TextView) convertView
				.findViewById(R.id.tv_sendtime);
		holder.chatContent = (TextView) convertView
				.findViewById(R.id.tv_chatcontent);
		holder.voiceSeconds = (TextView) convertView.findViewById(R.id.tv_sec);
		holder.systemMsg = (TextView) convertView.findViewById(R.id.system_msg);
		holder.optionLayout = (LinearLayout)convertView.findViewById(R.id.ll_chatcontentbg);
		holder.messageContent = (LinearLayout)convertView.findViewById(R.id.ll_message_content);
		holder.userHead = (CircleImageView) convertView
				.findViewById(R.id.iv_userhead);
		convertView.setTag(holder);
		holder.loveGif = (GifView) convertView
				.findViewById(R.id.tv_lovemessage);
		// The option container is emptied before types "7", "8" and "10" add their dynamic option
		// views.
		holder.optionLayout.removeAllViews();
		holder.packetLayout = (LinearLayout)convertView.findViewById(R.id.ll_packet);
		
		holder.newsContainer = (LinearLayout)convertView.findViewById(R.id.ll_news_container);
		holder.packetText = (TextView)convertView.findViewById(R.id.tv_red_packet);
		holder.contentIcon = (ImageView)convertView.findViewById(R.id.iv_chatcontent);
		holder.chatPhoto = (ImageView)convertView.findViewById(R.id.iv_chatphoto);
		
		
		holder.profileLayout = (LinearLayout)convertView.findViewById(R.id.ll_profile);
		holder.sendTime.setText(entity.getCreate_time());
		String content = "";
		if(!selfUid.equals(entity.getFrom_uid())){
			// The packet tag joins seven comma-separated fields: nickname, money, content, avatar
			// url, id, status and sender uid. RedPacketClickListener reads the uid at index 6.
			content = otherNickname+","+entity.getMoney()+","+entity.getContent()+","+otherAvatarUrl+","+entity.getId()+","+entity.getStatus()+","+entity.getFrom_uid();
			holder.packetLayout.setTag(content);
		}else{
			content = currentUser.getNickname()+","+entity.getMoney()+","+entity.getContent()+","+UserInfo.getimageurl(context)+","+entity.getId()+","+entity.getStatus()+","+entity.getFrom_uid();
			holder.packetLayout.setTag(content);
		}
		holder.packetLayout.setOnClickListener(new RedPacketClickListener(this));
		// A row after the first shows a formatted time header only when
		// AppUtils.isTimeGapOverFiveMinutes returns true for this entry and the previous one.
		// Otherwise the header is hidden.
		if (position > 0) {
			if (AppUtils.isTimeGapOverFiveMinutes(
					context,
					entity.getCreate_time(),
					((ChatMsgEntity) messages.get(position - 1))
							.getCreate_time()))
				{
				
				holder.sendTime.setVisibility(View.VISIBLE);
				holder.sendTime.setText(AppUtils.formatChatTime(
						entity.getCreate_time(),
						((ChatMsgEntity) messages.get(position - 1))
								.getCreate_time()));
				
			} else {
				holder.sendTime.setVisibility(View.GONE);
			}
		} else {
			// The first row always shows the header, carrying the raw create_time text set above.
			holder.sendTime.setVisibility(View.VISIBLE);
		}
		// Type "2" rows show the content icon and a seconds label. The bubble text is made only of
		// full-width spaces, which set the bubble's width.
		if(entity.getType().equals("2")){
			holder.optionLayout.setVisibility(View.GONE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.newsContainer.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.VISIBLE);
			holder.voiceSeconds.setVisibility(View.VISIBLE);
			// Content is parsed only when it contains "|". The third field is the duration; for
			// example, "x|y|3.5" gives time 3.5, two spaces and the label "3.5s".
			if(entity.getContent().indexOf("|")>-1){
				contentParts = entity.getContent().split("\\|");
				if(contentParts.length>2&&AppUtils.isNumeric(contentParts[2])){
					float time = Float.parseFloat(contentParts[2]);
					// Width steps: up to 1 gets one space, under 5 two, under 10 three, otherwise
					// four.
					if(time<=1){
						holder.chatContent.setText("　");
					}else if(time>1&&time<5){
						holder.chatContent.setText("　　");
					}else if(time>=5&&time<10){
						holder.chatContent.setText("　　　");
					}else{
						holder.chatContent.setText("　　　　");
					}
					// A duration of exactly "0" sets no label and overwrites the one space with
					// two.
					if(!contentParts[2].equals("0")){
						holder.voiceSeconds.setText(contentParts[2]+"s");
					}else{
						holder.chatContent.setText("　　");
					}
				}else{
					holder.chatContent.setText("　　");
				}
			}
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.chatContent.setVisibility(View.VISIBLE);
		}else if(entity.getType().equals("8")){
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.newsContainer.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.VISIBLE);
			Logger.log(BaseActivity.TAG_BASE, "content:--"+entity.getContent());
			contentParts = entity.getContent().split("\\|");
			Logger.log(BaseActivity.TAG_BASE, "content:--"+contentParts[0]);
			holder.chatContent.setText(contentParts[0]);
			TextView contentView ;
			TextView spaceView ;
			try{
				// Each option field has the form label[value]. For example, "Yes[42]" shows "Yes"
				// and is tagged "42,<entry id>". A field without brackets throws in substring; the
				// catch below then stops adding options, and the ones already added are kept.
				for(int i = 1;i<contentParts.length;i++){
					String part = contentParts[i];
					contentView = new TextView(context);
					contentView.setTag(part.substring(part.indexOf("[") + 1, part.indexOf("]"))+","+entity.getId());
					contentView.setBackgroundResource(R.drawable.message_text_bg);
					contentView.setTextColor(Color.parseColor("#4c4c4c"));
					LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					contentView.setPadding(15,15,15,15);
					contentView.setTextSize(14);
					contentView.setAlpha(0.9f);
					contentView.setLayoutParams(params);
					contentView.setText(part.substring(0, part.indexOf("[")));
					contentView.setOnClickListener(new SendReplyClickListener(this));
					// A transparent 7dp-high spacer. Its text is irrelevant because it is
					// invisible.
					spaceView = new TextView(context);
					spaceView.setText(contentParts[contentParts.length-1]);
					spaceView.setTextColor(Color.TRANSPARENT);
					spaceView.setLayoutParams(((new LinearLayout.LayoutParams
							(LinearLayout.LayoutParams.FILL_PARENT,BaseActivity.dp2px(context, 7)))));
					holder.optionLayout.addView(contentView);
				holder.optionLayout.setPadding(14, 14, 14, 14);
				// Spacers go only between options, never after the last one.
				if(i<contentParts.length-1){
					holder.optionLayout.addView(spaceView);
				}
			}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			// The sender sees their own type "8" message without the options.
			if(selfUid.equals(entity.getFrom_uid())){
				holder.messageContent.setVisibility(View.VISIBLE);
				holder.packetLayout.setVisibility(View.GONE);
				holder.optionLayout.setVisibility(View.GONE);
			}else{
				holder.messageContent.setVisibility(View.VISIBLE);
				holder.packetLayout.setVisibility(View.GONE);
				holder.optionLayout.setVisibility(View.VISIBLE);
			}
			// The text line is hidden when the first field is blank, leaving only the options.
			if(AppUtils.isBlank(contentParts[0])){
				holder.chatContent.setVisibility(View.GONE);
			}else{
				holder.chatContent.setVisibility(View.VISIBLE);
			}
		}else if(entity.getType().equals("7")){
			holder.newsContainer.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.VISIBLE);
			Logger.log(BaseActivity.TAG_BASE, "content:--"+entity.getContent());
			contentParts = entity.getContent().split("\\|");
			holder.chatContent.setVisibility(View.VISIBLE);
			holder.chatContent.setText("我们一起玩经典真心话吧：\n"+contentParts[0]);
			TextView contentView ;
			TextView spaceView ;
			for(int i = 1;i<contentParts.length;i++){
			contentView = new TextView(context);
			// Unlike types "8" and "10", the option text is used whole, and the tag is
			// "<text>-<entry id>" joined with a hyphen.
			contentView.setTag(contentParts[i]+"-"+entity.getId());
			contentView.setText(contentParts[i]);
			contentView.setTextColor(Color.parseColor("#4c4c4c"));
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
			(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			contentView.setBackgroundResource(R.drawable.message_text_bg);
			contentView.setPadding(15,15,15,15);
			contentView.setTextSize(14);
			contentView.setAlpha(0.9f);
			contentView.setLayoutParams(params);
			contentView.setOnClickListener(new AnswerClickListener(this));
			spaceView = new TextView(context);
			spaceView.setText(contentParts[contentParts.length-1]);
			spaceView.setTextColor(Color.TRANSPARENT);
			spaceView.setLayoutParams(((new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.FILL_PARENT,BaseActivity.dp2px(context, 7)))));
			holder.optionLayout.addView(contentView);
			holder.optionLayout.setPadding(14, 14, 14, 14);
			if(i<contentParts.length-1){
				holder.optionLayout.addView(spaceView);
			}
			}
		}else if(entity.getType().equals("4")){
			holder.contentIcon.setVisibility(View.GONE);
			holder.newsContainer.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.messageContent.setVisibility(View.GONE);
			holder.packetLayout.setVisibility(View.VISIBLE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.GONE);
			if(AppUtils.isBlank(entity.getContent())){
				holder.packetText.setText("很高兴认识你！");
			}else{
				
				holder.packetText.setText(entity.getContent());
			}
			// Status "1" reveals allLayout with the other user's nickname.
			if(entity.getStatus().equals("1")){
				holder.allLayout.setVisibility(View.VISIBLE);
				holder.allText.setText(otherNickname);
			}
		}else if(entity.getType().equals("3")){
			holder.newsContainer.setVisibility(View.GONE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.chatContent.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.messageContent.setVisibility(View.VISIBLE);
			contentParts = entity.getContent().split("\\|");
			Logger.log(BaseActivity.TEST_TAG, "----------"+Integer.parseInt(contentParts[0]));
			holder.loveGif.setGifResource(LoveQuotes.getIconResId(Integer.parseInt(contentParts[0])));
			holder.loveGif.setVisibility(View.VISIBLE);
		}else if(entity.getType().equals("10")){
			holder.newsContainer.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.VISIBLE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.VISIBLE);
			holder.voiceSeconds.setVisibility(View.VISIBLE);
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.chatContent.setVisibility(View.VISIBLE);
			contentParts = entity.getContent().split("\\|");
			if(entity.getContent().indexOf("|")>-1){
				holder.chatContent.setText("　　　　　　　　　");
			}else{
				holder.chatContent.setText("　　　　　　　　　");
			}
			TextView contentView ;
			TextView spaceView ;
			for(int i = 1;i<contentParts.length;i++){
				String part = contentParts[i];
				// Malformed fields are skipped rather than aborting the loop. A field needs a "["
				// and a "]" that does not come before it.
				if(part.indexOf("[")<0||part.indexOf("]")<part.indexOf("[")){
					continue;
				}
				contentView = new TextView(context);
				contentView.setTag(part.substring(part.indexOf("[") + 1, part.indexOf("]"))+","+entity.getId());
				contentView.setBackgroundResource(R.drawable.message_text_bg);
				contentView.setTextColor(Color.parseColor("#4c4c4c"));
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				contentView.setPadding(15,15,15,15);
				contentView.setTextSize(14);
				contentView.setAlpha(0.9f);
				contentView.setLayoutParams(params);
				contentView.setText(part.substring(0, part.indexOf("[")));
				// This listener gets the holder and entity, in addition to the adapter.
				contentView.setOnClickListener(new SendQuestionClickListener(this,holder,entity));
				spaceView = new TextView(context);
				spaceView.setText(contentParts[contentParts.length-1]);
				spaceView.setTextColor(Color.TRANSPARENT);
				spaceView.setLayoutParams(((new LinearLayout.LayoutParams
						(LinearLayout.LayoutParams.FILL_PARENT,BaseActivity.dp2px(context, 7)))));
				holder.optionLayout.addView(contentView);
				holder.optionLayout.setPadding(14, 14, 14, 14);
				if(i<contentParts.length-1){
					holder.optionLayout.addView(spaceView);
				}
			}
		}else if(entity.getType().equals("9")){
			holder.newsContainer.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.messageContent.setVisibility(View.GONE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.GONE);
			holder.chatContent.setVisibility(View.GONE);
			holder.userHead.setVisibility(View.GONE);
			holder.sendTime.setVisibility(View.GONE);
			holder.systemMsg.setVisibility(View.VISIBLE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.systemMsg.setText(entity.getContent());
		}else if(entity.getType().equals("11")){
			holder.newsContainer.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.userHead.setVisibility(View.VISIBLE);
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.GONE);
			holder.chatContent.setVisibility(View.VISIBLE);
			holder.chatPhoto.setVisibility(View.VISIBLE);
			String[] photoParts = entity.getContent().split("\\|");
			ImageLoaderHelper.loadImage(photoParts[0],holder.chatPhoto, R.drawable.default_photo);
			holder.chatContent.setText(BaseActivity.parseHtmlText(photoParts.length > 1 ? photoParts[1] : "",context));
			holder.chatContent.setTextColor(Color.BLACK);
		}else if(entity.getType().equals("12")){
			holder.newsContainer.setVisibility(View.VISIBLE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.userHead.setVisibility(View.VISIBLE);
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.GONE);
			holder.chatContent.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			ImageView contentImg;
			TextView contentText1;
			TextView contentText2;
			TextView contentText3;
			TextView contentText4;
			contentImg = (ImageView)holder.newsContainer.findViewById(R.id.iv_news_content);
			contentText1 = (TextView)holder.newsContainer.findViewById(R.id.tv_news_title);
			contentText2 = (TextView)holder.newsContainer.findViewById(R.id.tv_news_detail);
			contentText3 = (TextView)holder.newsContainer.findViewById(R.id.tv_news_price);
			contentText4 = (TextView)holder.newsContainer.findViewById(R.id.tv_news_status);
			contentImg.setOnClickListener(new OpenProfileClickListener(this,entity));
			try{
				// If there are fewer fields, the index exception is caught. Fields already set
				// keep their values, and the rest keep the layout's text.
				Glide.with(context).load(entity.getContent().split("\\|")[1]).placeholder(R.drawable.image_loading_show).centerCrop().into(contentImg);
				contentText1.setText(entity.getContent().split("\\|")[2]);
				contentText2.setText(entity.getContent().split("\\|")[3]);
				contentText3.setText(entity.getContent().split("\\|")[4]);
				contentText4.setText(entity.getContent().split("\\|")[5]);
			}catch(ArrayIndexOutOfBoundsException ex){
			}
		}else{
			// Every other type is plain HTML-parsed text.
			holder.newsContainer.setVisibility(View.GONE);
			holder.contentIcon.setVisibility(View.GONE);
			holder.userHead.setVisibility(View.VISIBLE);
			holder.messageContent.setVisibility(View.VISIBLE);
			holder.packetLayout.setVisibility(View.GONE);
			holder.voiceSeconds.setVisibility(View.GONE);
			holder.optionLayout.setVisibility(View.GONE);
			holder.chatPhoto.setVisibility(View.GONE);
			holder.chatContent.setVisibility(View.VISIBLE);
			// Each "******" gets a fixed suffix appended after it. The first marker in the parsed
			// text is then colored in two spans. For example, with "ab******" the index is 2, so
			// the first color covers characters 2 to 8 and the second covers 8 to 12, the four
			// suffix characters.
			if(entity.getContent().indexOf("******")>-1){
				String endStr = "******点击查看";
				String conStr = entity.getContent().replace("******", endStr);
				String parsedContent = "" + BaseActivity.parseHtmlText(conStr,context);
				int index = 0;
				index = parsedContent.indexOf("******");
				SpannableStringBuilder styledText = new SpannableStringBuilder(parsedContent);
				styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#5594B3")), index,index + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")), index + 6, index + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				holder.chatContent.setText(styledText);
			}else{
				holder.chatContent.setText(BaseActivity.parseHtmlText(entity.getContent(),context));
			}
			holder.chatContent.setTextColor(Color.BLACK);
			holder.chatContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		// 播放录音 setOnClickListener
		holder.chatContent.setTag(entity.getContent());
		
		// Every type gets this click listener. The tag holds the raw content string.
		holder.chatContent.setOnClickListener(new VoicePlayClickListener(this,entity,holder));
		// Only other users' avatars are clickable. The user's own avatar is loaded from UserInfo
		// without a listener.
		if(!selfUid.equals(entity.getFrom_uid())){
			ImageLoaderHelper.loadImage(otherAvatarUrl,holder.userHead, R.drawable.default_head);
			holder.userHead.setOnClickListener(new ProfileClickListener(this));
		}else{
			ImageLoaderHelper.loadImage(UserInfo.getimageurl(context),holder.userHead, R.drawable.default_head);
		}
		// Bubble styling runs after the type branches, so the text color set by applyOtherLayout
		// or applySelfLayout replaces the black set in type "11" and in the default branch.
		if (!selfUid.equals(entity.getFrom_uid())){
			holder.chatContent.setBackgroundResource(otherBubble);
			this.applyOtherLayout(holder.chatContent, holder.contentIcon);
			// A show flag of "0" switches the avatar view to its default style.
			if (otherShowFlag.equals("0")) {
				holder.userHead.useDefaultStyle = true;
			} else {
				holder.userHead.useDefaultStyle = false;
			}
		} else {
			holder.chatContent.setBackgroundResource(selfBubble);
			this.applySelfLayout(holder.chatContent, holder.contentIcon);
			if (selfShowFlag.equals("0")) {
				holder.userHead.useDefaultStyle = true;
			} else {
				holder.userHead.useDefaultStyle = false;
			}
		}
		return convertView;
	}
}
