/*
 * Renders a feed of talks as list rows, each showing the author, time, text, up to nine comments
 * and counters for hearts, praises and comments. Heart and praise buttons carry their row position
 * as a string tag, and their taps come back through dispatchAction. dispatchAction starts an
 * HttpTask whose callback updates the talk model and the row. Reply and comment-row taps share the
 * input bar and set talkPosition and commentIndex, which addComment reads when a comment is
 * posted, so those fields must be set before addComment runs.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TalkAdapter2 extends BaseAdapter {
	Context context;
	/**
	 * Shared with the listeners and HTTP callbacks, which look up entries by the row position
	 * captured at click or render time.
	 */
	List talks;
	/**
	 * This field is overwritten on every getView call. Each row keeps its own holder through
	 * setTag.
	 */
	TalkViewHolder2 holder;
    LinearLayout inputBar;
	/**
	 * Index of the talk that the next addComment appends to. Reply and comment-row taps set it.
	 */
	int talkPosition;
    Handler handler;
	String url ="";
	 /**
	  * Index of the tapped comment within that talk. addComment names that comment's author as the
	  * reply target when the index falls inside the comment list.
	  */
	 int commentIndex =0;
	 /**
	  * A value of 1 makes getView use the history layout for the logged-in user's own talks.
	  */
	 private int mode;
	/**
	 * 是否已经添加了白名单
	 * */
	HashMap whiteListed = new HashMap();
    ArrayList cachedItems = new ArrayList();
    String income;
	/**
	 * The talk list is kept by reference, so changes the caller makes to the same list show up
	 * after notifyDataSetChanged.
	 */
	public TalkAdapter2(Context context, List talks,LinearLayout inputBar,Handler handler, int mode) {
		super();
		this.context = context;
		this.talks=talks;
		this.inputBar = inputBar;
		this.handler = handler;
		this.mode = mode;
	}

  // 0: 心动(加入白名单), 2: 赞
  void  dispatchAction(int action,int pos,View v) {
	  
	  // Action 0 adds the talk's author to the white list, action 2 praises the talk, and any
	  // other code does nothing.
	  switch (action) {
	  case 0: 
		   toggleWhiteList(true,pos,v);
		   break;
	  case 2: 
		   praiseTalk(pos,v);
		   break;
		   
	  }

  }
  
  //赞一个talk
  private void praiseTalk(int pos,View v) {
	    // findViewById searches only v and its children, so the count label must sit inside the
	    // clicked button layout.
	    TextView praiseTxt = (TextView)v.findViewById(R.id.praise_count);
	    // Example: if getView showed the zero-count placeholder, stripping it leaves an empty
	    // string, which is read as 0, so the new count is 1. A label of 12 gives 13. Any other
	    // leftover text makes parseInt throw.
	    String praiseCount = praiseTxt.getText().toString().replace("赞", "");
	    int praiseInt =0;
	    if(praiseCount.equals("")){
	    	praiseCount="0";
	    }
	    praiseInt = Integer.parseInt(praiseCount) + 1;
		String  url = "http://app.dating.example/index.php?c=Talk&a=Praise";
		// The session string and the talk id are joined with & and passed through
		// DeviceInfo.encodeQuery before being appended to the endpoint.
		url=url+DeviceInfo.encodeQuery(UserInfo.getInstance(context).getSession()+"&"+"talkID="+((Talk) talks.get(pos)).getId());
	    // The precomputed count travels with the callback, which writes it only if the server
	    // reports success.
	    HttpTask hTask = new HttpTask(new PraiseCallback3(this,pos,v,praiseTxt,praiseInt),context);
	    hTask.execute(url);
	}
   private void toggleWhiteList(Boolean bool , final int pos , final View v) {
	    TextView whiteCountText = (TextView)v.findViewById(R.id.white_count);
	    // Counting works as in praiseTalk: the placeholder becomes 0, so the count shown on
	    // success is the current number plus one.
	    String whiteCount = whiteCountText.getText().toString().replace("心动", "");
	    int whiteInt =0;
	    if(whiteCount.equals("")){
	    	whiteCount="0";
	    }
	    whiteInt = Integer.parseInt(whiteCount) + 1;
		// dispatchAction passes true, so taps always use the Add endpoint. The chosen endpoint is
		// kept in the url field.
		if (bool) {
			this.url="http://app.dating.example/index.php?c=WhiteList&a=Add";
		} else {
			this.url="http://app.dating.example/index.php?c=WhiteList&a=Del";
		}
		HttpTask hTask = new HttpTask(new WhiteListCallback(this, pos,whiteCountText, whiteInt,v),context);
		// The request identifies the talk's author by uid, not the talk itself.
		hTask.execute(this.url+DeviceInfo.encodeQuery(UserInfo.getInstance(context).getSession()+"&"+"uid="+((Talk) this.talks.get(pos)).getUid()));
	
	}
    /**
     * Inflates one row for the comment at commentIndex of the talk at position, colours the names,
     * appends the row to commentsContainer and makes a tap on it start a reply to that comment.
     */
    public void addCommentView(final int position, final int commentIndex,LinearLayout commentsContainer) {
		Comment comment = (Comment) ((Talk) this.talks.get(position)).getCommentList().get(commentIndex);
		SpannableStringBuilder sp = null;
		View cl = LayoutInflater.from(context).inflate(R.layout.user_dt_comment, null);
		LinearLayout commentRow = (LinearLayout) cl.findViewById(R.id.comment_row_item);
		TextView comt_item = (TextView) cl.findViewById(R.id.user_dt_comment);
		// A comment_id of "0" renders as name:content. Any other value renders the name, the reply
		// connector, the target's nickname and then the content.
		if (comment.getComment_id().equals("0")) {
	 	    String  cntent =  comment.getNickname()+":"+comment.getContent();
			sp = new SpannableStringBuilder(BaseActivity.parseHtmlText(cntent,context));
			// Span offsets count characters of the string before HTML parsing. For example, the
			// nickname Ann colours the range [0,3).
			sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), 0, comment.getNickname().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			comt_item.setText(sp);
		} else {
			String  cntent = comment.getNickname() + "回复"+ comment.getTo_nickname() + ":"+ comment.getContent();
			sp = new SpannableStringBuilder(BaseActivity.parseHtmlText(cntent,context));
			sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), 0, comment.getNickname().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			// The connector is two characters long, so when Ann replies to Bo the second span
			// covers [5,7).
			sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), comment.getNickname().length()+2, comment.getNickname().length()+2 + comment.getTo_nickname().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			comt_item.setText(sp);
		}
		commentsContainer.addView(cl);
		commentRow.setOnClickListener(new CommentClickListener2(this, position,commentIndex));
	}
    
    /**
     * Forces the soft keyboard up for the given view and hides the activity_show view inside the
     * input bar.
     */
    public void showCommentInput(View input) {
		InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(input, InputMethodManager.SHOW_FORCED); 
		inputBar.findViewById(R.id.activity_show).setVisibility(View.GONE);
	}
    
    /**
     * Appends a comment by the logged-in user, with the given content and commentID, to the talk
     * at talkPosition, then redraws the list.
     */
    public void addComment(String content,String commentID) {
		  Comment newOne = new Comment();
		  newOne.setUid(UserInfo.getInstance(this.context).getUid());
		  newOne.setNickname(UserInfo.getInstance(this.context).getNickname());
		  // comment 为回复
		  if(((Talk) this.talks.get(talkPosition)).getCommentList().size()>commentIndex){
			  newOne.setTo_nickname(((Comment) ((Talk) this.talks.get(talkPosition)).getCommentList().get(commentIndex)).getNickname());	  
		  }
		  newOne.setContent(content);
		  newOne.setComment_id(commentID);
		  ((Talk) this.talks.get(talkPosition)).getCommentList().add(newOne);
			this.notifyDataSetChanged();
	}
	/**
	 * Same value as talks.size(), since a size is never negative.
	 */
	public int getCount() {
		return talks.size()>0?talks.size():0;
	}

	public Object getItem(int position) {
		return talks.get(position);
	}

	/**
	 * The row position doubles as the item id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
           View view;
		   // A new holder and row view are built on every call and convertView is not used, so
		   // every row is filled from scratch.
		   holder = new TalkViewHolder2(this);
			// The history layout is used only in mode 1, and only for talks whose uid matches the
			// logged-in user.
			if (mode == 1&&((Talk) this.talks.get(position)).getUid().equals(UserInfo.getInstance(this.context).getUid())){
				view = LayoutInflater.from(context).inflate(R.layout.main_dt_du_item_history, null);	
			    //历史动态(发布的动态)
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.main_dt_du_item, null);
			}	
			holder.avatar = (CircleImageView)view.findViewById(R.id.imghead);
			holder.praiseIcon = (ImageView)view.findViewById(R.id.praise_image);
			holder.whiteIcon = (ImageView)view.findViewById(R.id.white_image);
			holder.commentIcon = (ImageView)view.findViewById(R.id.image_comment);
			holder.heartLayout = (LinearLayout)view.findViewById(R.id.heart_bt_talk);
			holder.praiseLayout = (LinearLayout)view.findViewById(R.id.praise_bt_talk);
			holder.replyLayout = (LinearLayout)view.findViewById(R.id.comment_bt_talk);
			holder.nickname = (TextView)view.findViewById(R.id.user_name);
			holder.time = (TextView)view.findViewById(R.id.time);
			holder.content = (TextView)view.findViewById(R.id.user_dt_text);		
			holder.praiseCount =(TextView)view.findViewById(R.id.praise_count);
			holder.commentCount = (TextView)view.findViewById(R.id.comment_count);
			holder.whiteCount=(TextView)view.findViewById(R.id.white_count);	
			holder.moreComments= (TextView)view.findViewById(R.id.user_dt_comment_more);
			holder.commentsContainer =  (LinearLayout)view.findViewById(R.id.user_dt_messges);
			holder.commentsBlock = (LinearLayout)view.findViewById(R.id.user_dt_message_container);
			view.setTag(holder);
			// At most nine comments are drawn. For example, 12 comments give nine rows plus a link
			// showing the total 12 that opens the full talk, while 5 comments give five rows and
			// hide the link.
			int commentSize= ((Talk) this.talks.get(position)).getCommentList().size();
			if(commentSize>0){
				holder.commentsBlock.setVisibility(View.VISIBLE);
				holder.commentsContainer.removeAllViews();
				//大于9条评论 展示全部
				if(commentSize>9){
					holder.moreComments.setVisibility(View.VISIBLE);
					holder.moreComments.setText("查看全部"+commentSize+"条评论");
					holder.moreComments.setOnClickListener(new TalkOpenListener3(this, position));
					for(int i=0;i<9;i++){
						addCommentView(position ,i, holder.commentsContainer);
					}
				}	
				else{
					holder.moreComments.setVisibility(View.GONE);
					for(int i=0;i<commentSize;i++){
						addCommentView(position ,i, holder.commentsContainer);
					}
				}
			}
			else{
				holder.commentsBlock.setVisibility(View.GONE);
			}
			// An ischeck of "0" marks the avatar as unchecked; any other value clears the flag.
			if(((Talk) this.talks.get(position)).getIscheck().equals("0")){
	    	   holder.avatar.unchecked=true;
			  }else{ 
			   holder.avatar.unchecked=false;
		  }
			holder.nickname.setText(((Talk) this.talks.get(position)).getNickname());
			income= ((Talk) this.talks.get(position)).getIncome();
			holder.time.setText(((Talk) this.talks.get(position)).getCreate_time());
			// Blank content hides the text view, but the parsed text is still set just below.
			if(!AppUtils.isBlank(((Talk) this.talks.get(position)).getContent())){
				holder.content.setVisibility(View.VISIBLE);	
		    }else{
		    	holder.content.setVisibility(View.GONE);		
		    }
			holder.content.setText(BaseActivity.parseHtmlText(((Talk) this.talks.get(position)).getContent(),context));
			// Positions are stored as strings because HeartClickListener and PraiseClickListener3
			// read them back with parseInt from the clicked view's tag.
			holder.praiseLayout.setTag(position+"");
			holder.heartLayout.setTag(position+"");
			holder.replyLayout.setTag(position+"");
			holder.whiteIcon.setTag((position)+"");
			holder.praiseIcon.setTag((position)+"");	
			holder.commentIcon.setTag((position)+"");	
			// A zero count shows a placeholder word instead of 0. praiseTalk and toggleWhiteList
			// strip that word back off, leaving an empty string.
			holder.praiseCount.setText(((Talk) this.talks.get(position)).getPraises().equals("0")?"赞":((Talk) this.talks.get(position)).getPraises());
		    holder.commentCount.setText(((Talk) this.talks.get(position)).getComments().equals("0")?"评论":((Talk) this.talks.get(position)).getComments());			
		    holder.whiteCount.setText(((Talk) this.talks.get(position)).getWhited().equals("0")?"心动":((Talk) this.talks.get(position)).getWhited());
		    // The heart and praise listeners hold no position and read it from the tag, while the
		    // reply and avatar listeners capture the position directly.
		    holder.heartLayout.setOnClickListener(new HeartClickListener(this)); 
		    holder.replyLayout.setOnClickListener(new ReplyClickListener(this, position));
		    holder.praiseLayout.setOnClickListener(new PraiseClickListener3(this));
		    ImageLoaderHelper.loadImage(((Talk) this.talks.get(position)).getFilename(), holder.avatar, R.drawable.logo);
		    holder.avatar.setOnClickListener(new TalkProfileClickListener(this, position));
		    ///白名单
		    if(((Talk) this.talks.get(position)).getIswhite().equals("1")){
		    	// Both branches set the icon and text colour, so the row always matches the talk's
		    	// white-list flag.
		    	holder.whiteIcon.setImageResource(R.drawable.xindong);
				holder.whiteCount.setTextColor(Color.parseColor(("#ff7a7a")));
			}else{
				holder.whiteIcon.setImageResource(R.drawable.xd);
				holder.whiteCount.setTextColor(Color.parseColor(("#999999")));
		    }
		   //赞
		    if(((Talk) this.talks.get(position)).getIspraise().equals("1")){
		    	holder.praiseIcon.setImageResource(R.drawable.zan);
		    	holder.praiseCount.setTextColor(Color.parseColor(("#ff7a7a")));
			}else{
				holder.praiseIcon.setImageResource(R.drawable.zn);
				holder.praiseCount.setTextColor(Color.parseColor(("#999999")));
			}
	
		return view;
	}


}
