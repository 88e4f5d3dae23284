/*
 * Binds a list of Talk posts to ListView rows showing author, text, photos, up to nine inline
 * comments and heart, praise and comment buttons. getView fills each recycled row and attaches
 * small listener classes that call back into the package-private fields and methods here.
 * onActionClick starts heart or praise requests, and their callbacks edit the Talk models. The
 * comment listeners set talkIndex and replyIndex for addComment, while the comment bar and the
 * Handler come from the host screen and are shared by all rows.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.dynamic.MultiImageView;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ViewFinder;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TalkListAdapter extends BaseItemAdapter {
	/**
	 * Filled by WhiteCallback with a position string such as "3" mapped to true once a heart reply
	 * for that talk parses.
	 */
	HashMap checkedMap = new HashMap();
	Context context3;
	/**
	 * The same list passed to the base adapter; appendTalks and addComment change it in place, and
	 * the callbacks index it by row position.
	 */
	List talks;
	
	/**
	 * Comment bar owned by the host screen; it must contain the views R.id.content_comment and
	 * R.id.comment_line.
	 */
	LinearLayout commentLayout;
	/**
	 * Position of the talk the comment bar targets, set by CommentInputListener and
	 * CommentReplyListener.
	 */
	int talkIndex;
	/**
	 * Comment position of the last reply tap; a plain comment tap leaves it at its previous value.
	 */
	int replyIndex = 0;
	private ListView listView;
	String requestUrl = "";
	/**
	 * Overwritten with each bound talk's income in getView, so it holds the value of whichever row
	 * was bound last.
	 */
	String income;
	Handler handler;
	public TalkListAdapter(Context context, List talks,LinearLayout ll_comment,Handler hd) {
		super(context, talks);
		this.context3=context;
		this.talks=talks;
		commentLayout=ll_comment;
		handler=hd;
	}
	
	/**
	 * Type 0 starts a heart request and type 2 a praise request; any other type is ignored.
	 * position must be a valid index into talks.
	 */
	void onActionClick(int type,int position, View view) {
		if(type==0){//喜欢
			toggleWhite(true, position, view);
		}else if(type==2){//赞
			praiseTalk(position, view);
		}

	}
	
	/**
	 * 赞
	 * @param position
	 * @param view
	 */
	private void praiseTalk(int position, View view) {
		// view is the tapped praise layout, and its tv_num child holds the count text.
		TextView countView = (TextView) view.findViewById(R.id.tv_num);
	
		// The count shows the word 赞 instead of 0, so stripping that word leaves "" for zero; e.g.
		// "赞" becomes 1 and "12" becomes 13.
		String repraiseCount = countView.getText().toString().replace("赞", "");
		int praiseCount = Integer.parseInt(repraiseCount.equals("") ? "0" : repraiseCount) + 1;
		// The incremented count reaches the screen and the model only when the server reply
		// confirms it.
		HttpTask ht = new HttpTask(new PraiseCallback2(this, position, view, countView, praiseCount), context3);
		// The session string and the talkID pair are joined first and encoded together by
		// DeviceInfo.encodeQuery, then appended to the endpoint.
		ht.request("https://api.datingapp.example/index.php?c=Talk&a=Praise"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(context3).getSession() + "&" + "talkID="
						+ ((Talk)talks.get(position)).getId()));
	}

	
	/**
	 * 喜欢
	 * @param isWhite
	 * @param position
	 * @param view
	 */
	private void toggleWhite(Boolean isWhite, int position, View view) {
		// Same parsing as praiseTalk, with 心动 as the zero label: "心动" gives 1 and "4" gives 5.
		TextView countView = (TextView) view.findViewById(R.id.tv_white);
		String repraiseCount = countView.getText().toString().replace("心动", "");
		int praiseCount = Integer.parseInt(repraiseCount.equals("") ? "0" : repraiseCount) + 1;
		if(isWhite){
			requestUrl = "https://api.datingapp.example/index.php?c=WhiteList&a=Add";
		}else{
			requestUrl = "https://api.datingapp.example/index.php?c=WhiteList&a=Del";
		}
		HttpTask ht = new HttpTask(new WhiteCallback(this, position, countView, praiseCount, view), context3);
		// The request targets the talk's author by uid rather than the talk itself.
		ht.request(requestUrl + DeviceInfo.encodeQuery(UserInfo.getInstance(context3).getSession() + "&" + "uid=" + ((Talk)talks.get(position)).getUid()));
	}

	public ListView setListView(ListView listView) {
		this.listView = listView;
		return this.listView;
	}

	
	/**
	 * 添加评论
	 * @param talkindex
	 * @param commentindex
	 * @param dt_content_comments
	 */
	public void addCommentView(int talkindex,int commentindex,LinearLayout dt_content_comments) {
		Comment c = (Comment) ((Talk)talks.get(talkindex)).getCommentList().get(commentindex);
		View v = LayoutInflater.from(context3).inflate(R.layout.comments_details_content_line, null);
		LinearLayout ll_all = (LinearLayout) v.findViewById(R.id.comments_details_content_ll);//每一行的评论控件

		TextView tv_content = (TextView) v.findViewById(R.id.comments_details_content_one_line);//单行的
		// A comment_id of "0" marks a comment on the post and shows "nick:text"; any other id
		// shows "nick回复target:text" with both names colored.
		if (c.getComment_id().equals("0")) {//是评论楼主的
			String content = c.getNickname()+":"+c.getContent();
		
			SpannableStringBuilder style = new SpannableStringBuilder(BaseActivity.parseHtmlText(content,context3));
			// Colors only the nickname, from index 0 up to its length; e.g. a nickname "abc"
			// colors indices 0 to 3.
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), 0, c.getNickname().length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tv_content.setText(style);
			
		} else {//是回复别人的
			 String content = c.getNickname()+"回复"+c.getTo_nickname()+":"+c.getContent();
			 SpannableStringBuilder style = new SpannableStringBuilder(BaseActivity.parseHtmlText(content,context3));
			 style.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), 0, c.getNickname().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			 // The second span skips the two characters of 回复 after the nickname; for a
			 // 3-character nickname and a 2-character target it covers indices 5 to 7.
			 style.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), c.getNickname().length()+2, c.getNickname().length()+2+c.getTo_nickname().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			 tv_content.setText(style);
		}
		dt_content_comments.addView(v);//添加评论
		
		//给单条评论控件设置监听
		ll_all.setOnClickListener(new CommentReplyListener(this, talkindex, commentindex));
		
	}

	
	/**
	 * 显示评论输入框
	 * @param etComment
	 */
	public void showCommentInput(View etComment) {
		// Both comment listeners make the bar visible and focus the field before calling this,
		// which showSoftInput needs in order to target that field.
		InputMethodManager imm = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		//显示输入法
		imm.showSoftInput(etComment,InputMethodManager.SHOW_FORCED);
		commentLayout.findViewById(R.id.comment_line).setVisibility(View.GONE);
	}

	/**
	 * Appends a Comment built from the logged-in user's uid and nickname to the talk at talkIndex,
	 * then redraws; comment_id is stored as given and later picks the display form in
	 * addCommentView.
	 */
	public void addComment(String content,String comment_id){
		Comment pc = new Comment();
		pc.setUid(UserInfo.getInstance(context3).getUid());
		pc.setNickname(UserInfo.getInstance(context3).getNickname());
		// The reply target is read only when replyIndex, left by the last reply click, lies within
		// this talk's comments.
		if(((Talk)talks.get(talkIndex)).getCommentList().size()>replyIndex){
			// E.g. replyIndex 2 on a talk with three comments takes the third comment's nickname;
			// with only two comments no target name is set.
			pc.setTo_nickname(((Comment) ((Talk)talks.get(talkIndex)).getCommentList().get(replyIndex)).getNickname());
		}
		pc.setContent(content);
		pc.setComment_id(comment_id);
		((Talk)talks.get(talkIndex)).getCommentList().add(pc);
		
		this.notifyDataSetChanged();
	}
	
	/**
	 * Adds the next page of talks to the shared list; notifyDataSetChanged still runs for an empty
	 * page.
	 */
	public void appendTalks(List t) {
		if (t.size() > 0) {
			this.talks.addAll(t);
		}

		this.notifyDataSetChanged();
	}

	
	 @Override
	 public int getItemViewType(int position) {
		 if(AppUtils.isBlank(((Talk) talks.get(position)).getImgs())){
			 return 0;
		 }else{
			 return 1;
		 } 
	 }
	 
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		 Talk talk = (Talk) talks.get(position);
		 // Each view below is rebound on every call, because convertView may still show another
		 // talk.
		 if(convertView==null){
			 convertView = LayoutInflater.from(context3).inflate(R.layout.talks_item, parent, false);
		 }
		 CircleImageView civ_avatar=(CircleImageView) ViewFinder.findViewCached(convertView, R.id.civ_avatar);
		 MultiImageView miv_photos=(MultiImageView) ViewFinder.findViewCached(convertView, R.id.talks_item_photos);
		
		 ImageView imgPraise=(ImageView)ViewFinder.findViewCached(convertView, R.id.iv_praise);
		 ImageView imgWhite=(ImageView)ViewFinder.findViewCached(convertView, R.id.iv_white);
		 ImageView talaks_iv_talk=(ImageView)ViewFinder.findViewCached(convertView, R.id.talaks_iv_talk);

		 LinearLayout ll_white=(LinearLayout)ViewFinder.findViewCached(convertView, R.id.ll_white);
		 LinearLayout ll_praise=(LinearLayout)ViewFinder.findViewCached(convertView, R.id.ll_praise_talks_item);
		 LinearLayout ll_talk=(LinearLayout)ViewFinder.findViewCached(convertView, R.id.ll_talk);
		 
		 LinearLayout talks_item_comments=(LinearLayout)ViewFinder.findViewCached(convertView, R.id.talks_item_comments);
		 LinearLayout talks_item_all=(LinearLayout)ViewFinder.findViewCached(convertView, R.id.talks_item_all);
		 
		 TextView tv_nickname=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_nickname);
		 TextView tv_content=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_content);
		 TextView tv_content_more=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_content_more);
		 TextView tv_time=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_time);
		 
		 TextView tv_num_praise=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_num);
		 TextView tv_num_talk=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_num_talk);
		 TextView tv_white=(TextView)ViewFinder.findViewCached(convertView, R.id.tv_white);
		
		 TextView tv_more=(TextView)ViewFinder.findViewCached(convertView, R.id.talks_item_tv_more);
		 
		 
		 //*********评论*********************************
		 int count = ((Talk)talks.get(position)).getCommentList().size();
			if (count > 0) {
				talks_item_all.setVisibility(View.VISIBLE);
				// Old comment lines are removed before new ones are added so a recycled row never
				// mixes two talks' comments; with no comments the whole block is hidden instead.
				talks_item_comments.removeAllViews();
				// At most nine comments are inlined; e.g. 12 comments show the first 9 plus a link
				// reading 查看全部12条评论 that opens the talk's detail screen.
				if(count>9){
					tv_more.setVisibility(View.VISIBLE);
					tv_more.setText("查看全部"+count+"条评论");

					tv_more.setOnClickListener(new TalkOpenListener2(this,position));
					for (int i = 0; i < 9; i++) {
						addCommentView(position,i,talks_item_comments);
					}
				}else{
					tv_more.setVisibility(View.GONE);
					for (int i = 0; i < count; i++) {
						addCommentView(position,i,talks_item_comments);
					}
				}
			} else {
				talks_item_all.setVisibility(View.GONE);
			}

		 
		 
		 
		 if(((Talk)talks.get(position)).getIscheck().equals("0")){//未认证
			 civ_avatar.unchecked=true;
		 }else{
			 civ_avatar.unchecked=false;
		 }
		 
		 tv_nickname.setText(((Talk)talks.get(position)).getNickname());//昵称
		 income = ((Talk)talks.get(position)).getIncome();
		 
		 tv_time.setText(((Talk)talks.get(position)).getCreate_time());//时间
		
		 if(!AppUtils.isBlank(((Talk)talks.get(position)).getContent())){//动态内容
			 tv_content.setVisibility(View.VISIBLE);
		 }else{
			 tv_content.setVisibility(View.GONE);
		 }
		 
		 
		
		
		 // Every "******" gets 点击查看 appended, but only the first occurrence is colored: the six
		 // asterisks from start to start+6 and the four added characters up to start+10. This
		 // branch skips parseHtmlText, and tapping the text opens the VIP screen.
		 if(((Talk)talks.get(position)).getContent().indexOf("******")>-1){
			 String content = ((Talk)talks.get(position)).getContent().replace("******","******点击查看");
			int start = content.indexOf("******");
			 SpannableStringBuilder style = new SpannableStringBuilder(content);
			 style.setSpan(new ForegroundColorSpan(Color.parseColor("#5594B3")), start, start+6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			 style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")), start+6,start+10,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tv_content.setText(style);//动态内容
				 tv_content_more.setVisibility(View.GONE);
			
				 tv_content.setOnClickListener(new VipClickListener(this));
			 
		 }else{
			 tv_content.setText(BaseActivity.parseHtmlText(((Talk)talks.get(position)).getContent(),context3));//动态内容
			 tv_content_more.setVisibility(View.GONE);
			
			 tv_content.setOnClickListener(new NoOpClickListener(this));
		 }
		 
		 // Positions are stored as string tags, and the praise and heart listeners parse them back
		 // with Integer.parseInt.
		 ll_white.setTag(new StringBuilder().append(position).toString());
		 ll_praise.setTag(new StringBuilder().append(position).toString());
		 ll_talk.setTag(new StringBuilder().append(position).toString());
		 
		 imgWhite.setTag(new StringBuilder().append(position).toString());
		 imgPraise.setTag(new StringBuilder().append(position).toString());
		 talaks_iv_talk.setTag(new StringBuilder().append(position).toString());
		 
		 // A count of "0" is shown as its label word, which praiseTalk and toggleWhite read back
		 // as zero.
		 tv_num_praise.setText(((Talk)talks.get(position)).getPraises().equals("0")?"赞":((Talk)talks.get(position)).getPraises());
		 tv_num_talk.setText(((Talk)talks.get(position)).getComments().equals("0")?"评论":((Talk)talks.get(position)).getComments());
		 tv_white.setText(((Talk)talks.get(position)).getWhited().equals("0")?"心动":((Talk)talks.get(position)).getWhited());
		 

		 ll_white.setOnClickListener(new WhiteClickListener(this));
		 ll_talk.setOnClickListener(new CommentInputListener(this,position));
		 ll_praise.setOnClickListener(new PraiseClickListener2(this));
		 Glide.with(context3).load(((Talk)talks.get(position)).getFilename()).placeholder(R.drawable.ic_launcher).centerCrop().error(R.drawable.ic_launcher)
			.into(civ_avatar);
	
		 civ_avatar.setOnClickListener((new TalkUserClickListener(this,position)));
		 
		//动态图片
		 
		
		if(miv_photos!=null){
			
			  // Image strings are split on commas; e.g. "a.jpg,b.jpg" gives two entries, and the
			  // one list goes to both the grid and ImageClickListener2.
			  if(!AppUtils.isBlank(((Talk)talks.get(position)).getImgs())){
				  String[] imgs = talk.getImgs().split(",");
				  final ArrayList images = new ArrayList();
				
				  for(int k=0;k<imgs.length;k++){
					 
					   images.add(imgs[k]);
				  }

				  miv_photos.setVisibility(View.VISIBLE);
				  miv_photos.setImageList(images);
				  
				  miv_photos.setOnImageClickListener(new ImageClickListener2(this,images));
				  
			  }else{
				  
				  miv_photos.setVisibility(View.GONE);
			  }
		  }
		
		
		// 喜欢、赞的状态
		 
		 if(((Talk)talks.get(position)).getIswhite().equals("1")){
			 // Only "1" counts as on for iswhite and ispraise, and both branches set the icon and
			 // the color, so a recycled row is always reset.
			 imgWhite.setImageResource(R.drawable.aud_collect_on);//心动
			 tv_white.setTextColor(Color.parseColor("#ff7a7a"));
		 }else{
			 imgWhite.setImageResource(R.drawable.aud_collect_off);//心动
			 tv_white.setTextColor(Color.parseColor("#999999"));
		 }
		 
		 if(((Talk)talks.get(position)).getIspraise().equals("1")){
			 imgPraise.setImageResource(R.drawable.talk_liked);//点赞
			 tv_num_praise.setTextColor(Color.parseColor("#ff7a7a"));
		 }else{
			 imgPraise.setImageResource(R.drawable.like_comment_bar_icon_like);//点赞
			 tv_num_praise.setTextColor(Color.parseColor("#999999"));
		 }
		
		 return convertView;
	}

}
