package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Praise;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.xdimg.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends BaseAdapter {
	Context context;
	List talks;
	LinearLayout commentLayout;
	Handler handler;
	ArrayList imageList = new ArrayList();
	String lastIncome;
	String replyPrefix = "";
	int position;
	int commentPosition;

	public TalkAdapter(Context paramContext, List paramList,
			LinearLayout paramLinearLayout, Handler paramHandler) {
		this.context = paramContext;
		this.talks = paramList;
		this.commentLayout = paramLinearLayout;
		this.handler = paramHandler;
	}

	// 点赞
	void praiseTalk(int paramInt, View paramView) {
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.praises_txt);
		String str = localTextView.getText().toString().replace("赞", "");
		if (str.equals(""))
			str = "0";
		int i = 1 + Integer.parseInt(str);
		new HttpTask(new PraiseCallback(this, paramView, i),
				this.context)
				.request("http://app.datingapp.example/index.php?c=Talk&a=Praise"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(
								this.context).getSession()
								+ "&"
								+ "talkID="
								+ ((Talk) this.talks.get(paramInt)).getId()));
	}

	// 删除动态
	void deleteTalk(String paramString, int paramInt) {
		LoadingHelper.showCancelable(this.context, "正在删除，请稍候……", true);
		new HttpTask(new DeleteTalkCallback(this, paramInt),
				this.context)
				.request("http://appup.datingapp.example/index.php?c=Talk&a=DelTalk"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(
								this.context).getSession()
								+ "&"
								+ "talkID=" + paramString));
	}

	public void removeTalk(int paramInt) {
		this.talks.remove(paramInt);
		notifyDataSetChanged();
	}

	public void addCommentView(int paramInt1, int paramInt2,
			LinearLayout paramLinearLayout) {
		Comment localComment = (Comment) ((Talk) this.talks.get(paramInt1))
				.getCommentList().get(paramInt2);
		View localView = LayoutInflater.from(this.context).inflate(
				R.layout.item_comment, null);
		TextView localTextView1 = (TextView) localView.findViewById(R.id.txt);
		LinearLayout localLinearLayout = (LinearLayout) localView
				.findViewById(R.id.lay_comment);
		if (localComment.getComment_id().equals("0")) {
			SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(
					BaseActivity.parseHtmlText(localComment.getNickname()
							+ ":" + localComment.getContent(), this.context));
			localSpannableStringBuilder
					.setSpan(
							new ForegroundColorSpan(Color.parseColor("#5986b3")),
							0, localComment.getNickname().length(), 34);
			localTextView1.setText(localSpannableStringBuilder);
		} else {
			SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(
					BaseActivity.parseHtmlText(localComment.getNickname()
							+ "回复" + localComment.getTo_nickname() + ":"
							+ localComment.getContent(), this.context));
			localSpannableStringBuilder
					.setSpan(
							new ForegroundColorSpan(Color.parseColor("#5986b3")),
							0, localComment.getNickname().length(), 34);
			ForegroundColorSpan localForegroundColorSpan = new ForegroundColorSpan(
					Color.parseColor("#5986b3"));
			// skip the two characters of "回复" between the nicknames
			int i = 2 + localComment.getNickname().length();
			int j = 2 + localComment.getNickname().length()
					+ localComment.getTo_nickname().length();
			localSpannableStringBuilder.setSpan(localForegroundColorSpan, i, j,
					34);
			localTextView1.setText(localSpannableStringBuilder);
		}
		paramLinearLayout.addView(localView);
		localLinearLayout.setOnClickListener(new CommentReplyClickListener(
				this, paramInt1, paramInt2));
	}

	public void showCommentInput(View paramView) {
		((InputMethodManager) paramView.getContext().getSystemService(
				"input_method")).showSoftInput(paramView, InputMethodManager.SHOW_FORCED);
		this.commentLayout.findViewById(R.id.imgbtn_face).setVisibility(View.GONE);
	}

	public void addComment(String paramString1, String paramString2) {
		try {
			Comment localComment = new Comment();
			localComment.setNickname(UserInfo.getInstance(this.context)
					.getNickname());
			localComment.setContent(paramString1);
			localComment.setComment_id(paramString2);
			if (((Talk) this.talks.get(this.position)).getCommentList().size() == 0)
				localComment.setTo_nickname(UserInfo
						.getInstance(this.context).getNickname());
			else
				localComment.setTo_nickname(((Comment) ((Talk) this.talks
						.get(this.position)).getCommentList().get(
						this.commentPosition)).getNickname());
			((Talk) this.talks.get(this.position)).getCommentList().add(
					localComment);
			notifyDataSetChanged();
		} catch (Exception localException) {
			// failures are ignored
		}
	}

	@Override
	public int getCount() {
		return this.talks.size();
	}

	@Override
	public Object getItem(int position) {
		return this.talks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	// 获得view对象
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		TalkViewHolder localTalkViewHolder;
		if (view == null) {
			localTalkViewHolder = new TalkViewHolder(this);
			view = LayoutInflater.from(this.context).inflate(
					R.layout.item_talk, null);
			localTalkViewHolder.talkLayout = ((LinearLayout) view
					.findViewById(R.id.lay_talk));
			localTalkViewHolder.commentsBlock = ((LinearLayout) view
					.findViewById(R.id.comments_block));
			localTalkViewHolder.praiseBlock = ((LinearLayout) view
					.findViewById(R.id.praise_block));
			localTalkViewHolder.newMarkIcon = ((ImageView) view
					.findViewById(R.id.new_mark));
			localTalkViewHolder.nicknameLabel = ((TextView) view
					.findViewById(R.id.nickname_txt));
			localTalkViewHolder.timeLabel = ((TextView) view
					.findViewById(R.id.time_txt));
			localTalkViewHolder.contentLabel = ((TextView) view
					.findViewById(R.id.content_txt));
			localTalkViewHolder.imageLayout = ((PredicateLayout) view
					.findViewById(R.id.image_panel));
			localTalkViewHolder.praisesLabel = ((TextView) view
					.findViewById(R.id.praises_txt));
			localTalkViewHolder.commentsLabel = ((TextView) view
					.findViewById(R.id.comments_txt));
			localTalkViewHolder.actionLabel = ((TextView) view
					.findViewById(R.id.action_txt));
			localTalkViewHolder.moreCommentsLabel = ((TextView) view
					.findViewById(R.id.more_comments));
			localTalkViewHolder.commentList = ((LinearLayout) view
					.findViewById(R.id.comments_panel));
			localTalkViewHolder.commentContainer = ((LinearLayout) view
					.findViewById(R.id.comment_app));
			localTalkViewHolder.praiseAvatars = ((LinearLayout) view
					.findViewById(R.id.praise_panel));
			localTalkViewHolder.praiseContainer = ((LinearLayout) view
					.findViewById(R.id.praise_app));
			view.setTag(localTalkViewHolder);
		} else {
			localTalkViewHolder = (TalkViewHolder) view.getTag();
		}
		if (!((Talk) this.talks.get(position)).getHave_new().equals("0"))
			localTalkViewHolder.newMarkIcon.setVisibility(View.VISIBLE);
		else
			localTalkViewHolder.newMarkIcon.setVisibility(View.GONE);

		int i = ((Talk) this.talks.get(position)).getCommentList().size();
		if (i > 0) {
			localTalkViewHolder.commentContainer.setVisibility(View.VISIBLE);
			localTalkViewHolder.commentList.removeAllViews();
			if (((Talk) this.talks.get(position)).getPraiseList().size() > 0) {
				localTalkViewHolder.praiseContainer.setVisibility(View.VISIBLE);
				localTalkViewHolder.praiseAvatars.removeAllViews();
				for (int j = 0; j < ((Talk) this.talks.get(position))
						.getPraiseList().size(); j++) {
					View localView2 = LayoutInflater.from(this.context)
							.inflate(R.layout.item_praise, null);
					CircleImageView localAvatar = (CircleImageView) localView2
							.findViewById(R.id.praise_faceicon);
					ImageLoaderHelper.loadImage(((Praise) ((Talk) this.talks
							.get(position)).getPraiseList().get(j))
							.getFilename(), localAvatar,
							R.drawable.default_avatar);
					localTalkViewHolder.praiseAvatars.addView(localView2);
				}
			} else {
				localTalkViewHolder.praiseContainer.setVisibility(View.GONE);
			}
			// at most 9 comments are shown inline
			if (i > 9) {
				localTalkViewHolder.moreCommentsLabel.setVisibility(View.VISIBLE);
				localTalkViewHolder.moreCommentsLabel
						.setText("查看全部"
								+ ((Talk) this.talks.get(position))
										.getComments() + "条评论");
				localTalkViewHolder.moreCommentsLabel
						.setOnClickListener(new TalkOpenListener(this,
								position));
				for (int k = 0; k < 9; k++)
					addCommentView(position, k, localTalkViewHolder.commentList);
			} else {
				localTalkViewHolder.moreCommentsLabel.setVisibility(View.GONE);
				for (int m = 0; m < i; m++)
					addCommentView(position, m, localTalkViewHolder.commentList);
			}
		} else {
			localTalkViewHolder.commentContainer.setVisibility(View.GONE);
		}

		localTalkViewHolder.nicknameLabel.setText(((Talk) this.talks
				.get(position)).getNickname());
		this.lastIncome = ((Talk) this.talks.get(position)).getIncome();
		localTalkViewHolder.timeLabel.setText(((Talk) this.talks.get(position))
				.getCreate_time());
		if (AppUtils.isBlank(((Talk) this.talks.get(position)).getContent())) {
			localTalkViewHolder.contentLabel.setVisibility(View.GONE);
		} else {
			localTalkViewHolder.contentLabel.setVisibility(View.VISIBLE);
			localTalkViewHolder.contentLabel.setText(BaseActivity.parseHtmlText(
					((Talk) this.talks.get(position)).getContent(), this.context));
		}
		localTalkViewHolder.commentsBlock.setTag(position + "");
		TextView localTextView1 = localTalkViewHolder.praisesLabel;
		String str1;
		if (((Talk) this.talks.get(position)).getPraises().equals("0"))
			str1 = "赞";
		else
			str1 = ((Talk) this.talks.get(position)).getPraises();

		localTextView1.setText(str1);
		TextView localTextView2 = localTalkViewHolder.commentsLabel;
		String str2;
		if (((Talk) this.talks.get(position)).getComments().equals("0"))
			str2 = "评论";
		else
			str2 = ((Talk) this.talks.get(position)).getComments();

		localTextView2.setText(str2);
		localTalkViewHolder.praiseBlock
				.setOnClickListener(new PraiseClickListener(this, position));
		localTalkViewHolder.talkLayout
				.setOnClickListener(new DeleteClickListener2(this, position));
		localTalkViewHolder.commentsBlock
				.setOnClickListener(new CommentClickListener(this, position));
		localTalkViewHolder.imageLayout.removeAllViews();
		if (!AppUtils.isBlank(((Talk) this.talks.get(position)).getImgs())) {
			Logger.log(BaseActivity.APP_NAME, "position:--" + position);
			String[] arrayOfString = ((Talk) this.talks.get(position))
					.getImgs().split(",");
			localTalkViewHolder.imageLayout.setHorizontalSpacing(5.0F);
			localTalkViewHolder.imageLayout.setVerticalSpacing(5.0F);
			for (int n = 0; n < arrayOfString.length; n++) {
				ImageView localImageView = new ImageView(this.context);
				localImageView.setTag(arrayOfString[n]);
				LinearLayout.LayoutParams localLayoutParams;
				if (arrayOfString.length == 1) {
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(arrayOfString[n], localImageView,
							ImageLoaderHelper.createDisplayOptions(R.drawable.right_2),
							new ScaledImageListener(this, localImageView));
					localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				} else {
					localLayoutParams = new LinearLayout.LayoutParams(
							DisplayUtil.getHeightAdjusted(this.context,
									40) / 3, DisplayUtil
									.getHeightAdjusted(this.context, 40) / 3);

					ImageLoaderHelper.loadImage(arrayOfString[n],
							localImageView, R.drawable.right_2);
				}

				localLayoutParams.setMargins(0, 0, 5, 0);
				localImageView.setLayoutParams(localLayoutParams);
				localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				localImageView
						.setOnClickListener(new ImageClickListener(
								this,
								((Talk) this.talks.get(position))
										.getImgs() + "#" + n));
				localTalkViewHolder.imageLayout.addView(localImageView,
						localLayoutParams);
			}
		}
		return view;
	}

}
