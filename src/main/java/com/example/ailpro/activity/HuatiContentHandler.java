/*
 * Drives the topic-detail screen. Message 0 carries the raw detail response: it fills the header
 * texts, images and liked colours, loads the talk list and rebuilds the row of praise avatars.
 * Messages 101 and 102 insert or delete an emoji in the input. Messages 103 and 104 put the input
 * into reply mode for a talk or a sub-comment by setting targetId, commentId and replyMode.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.adapter.TalkAdapter2;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Praise;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.Topic;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingHelper;

class HuatiContentHandler extends Handler {
	final HuatiContentActivity activity;

	HuatiContentHandler(HuatiContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:// 初加载,获取专题内容
			LoadingHelper.dismiss();
			activity.footerView.setVisibility(View.GONE);
			// Praise avatars from a previous load are cleared first, because the loop below adds
			// one view per praise and would otherwise repeat them.
			activity.actionLayout.removeAllViews();
			String response = msg.obj.toString();
			Topic topic = JsonParser.parseTopic(response);
			activity.timeText.setText(topic.getTitle());
			activity.nameText.setText(topic.getContent());
			activity.contentText.setText(topic.getComments());
			activity.praiseCountText.setText(topic.getPraises());//点赞
			// The praise count, reply count and heart icon switch to the red liked look only when
			// ispraise is "1".
			if (topic.getIspraise().equals("1")) {
				activity.praiseCountText.setTextColor(Color.parseColor("#ff7a7a"));
				activity.levelIcon.setImageResource(R.drawable.redxin);
				activity.replyCountText.setTextColor(Color.parseColor("#ff7a7a"));
			}
			
			/**加载专题图片*/
			ImageLoaderHelper.loadImage(topic.getImg_file(), activity.avatarImage, R.drawable.default_image);
			// The same topic image is loaded into both avatarImage and userAvatar, with
			// default_image as the placeholder.
			ImageLoaderHelper.loadImage(topic.getImg_file(), activity.userAvatar, R.drawable.default_image);
			
			// The image is screen width minus 20dp wide and 30dp taller than that. A 1080px screen
			// at 3px per dp gives 1020 by 1110 px.
			int maxWidth=BaseActivity.getScreenWidth(activity.context)-BaseActivity.dp2px(activity.context, 20.0F);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(maxWidth, maxWidth+BaseActivity.dp2px(activity.context, 30.0F));
			activity.avatarImage.setLayoutParams(params);
			
			//获取评论列表
			activity.topics = JsonParser.parseTalks(response,0);
			
			// Page 0 builds a new TalkAdapter2 over the parsed talks. Later pages append to
			// pendingItems and notify the existing adapter, so the adapter must exist from page 0.
			if (activity.topics.size()>0) {				
				if (activity.page == 0) {
					activity.pendingItems = activity.topics;
					activity.topicCommentAdapter = new TalkAdapter2(activity.context, activity.pendingItems, activity.emojiLayout, activity.handler,1);
					activity.listView.setAdapter(activity.topicCommentAdapter);
				} else {
					activity.pendingItems.addAll(activity.topics);
					activity.topicCommentAdapter.notifyDataSetChanged();
				}
			} else if (activity.page == 0) {
				activity.listView.setAdapter(null);
			}
			//获取点赞列表
			if (topic.getPraiseList().size()>0) {
				activity.commentLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < topic.getPraiseList().size(); i++) {
					// Inflates one item_topic_praise view per praiser, each loading that user's
					// avatar with defaultavatar as the placeholder.
					View view =LayoutInflater.from(activity).inflate(R.layout.item_topic_praise, null);
					CircleImageView image=(CircleImageView) view.findViewById(R.id.user_avatar_image);
					ImageLoaderHelper.loadImage(((Praise) topic.getPraiseList().get(i)).getFilename(), image, R.drawable.defaultavatar);
					activity.actionLayout.addView(view);
				}
				
			}else {
				activity.commentLayout.setVisibility(View.GONE);
			}
			
			break;
		case 101:// 在输入框插入表情
			activity.insertEmoji(msg.obj.toString());
			break;
		case 102:// 在输入框删除表情
			activity.deleteLastEmoji(msg.obj.toString());
			break;
		case 103:// 回复评论
			// A reply to a top-level talk resets commentId to "0" and targets that talk's id.
			// msg.obj is the talk's index in pendingItems, as text.
			activity.commentId="0";
			int position = Integer.parseInt(msg.obj.toString());
			activity.commentInput.setHint("回复"+((Talk) activity.pendingItems.get(position)).getNickname()+"：");
			activity.targetId=((Talk) activity.pendingItems.get(position)).getId();
			activity.replyMode=1;
			break;

		case 104:// 回复子评论
			// A sub-comment reply uses the comment's own id as commentId and its talk_id as
			// targetId, so both ids come from one Comment.
			Comment comment = (Comment) msg.obj;
			activity.commentInput.setHint("回复" + comment.getNickname() + "：");
			activity.commentId = comment.getId();
			activity.targetId = comment.getTalk_id();
			activity.replyMode = 1;
			break;

		default:
			break;
		}
	}

}
