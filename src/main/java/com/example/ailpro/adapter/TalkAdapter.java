/*
 * Binds a list of Talk posts to list rows, each showing author, time, text, image grid, praise
 * avatars and up to nine inline comments. getView builds rows with TalkViewHolder reuse, and each
 * bind attaches fresh listener objects that capture the row index and call back into this adapter.
 * Praise and delete go through HttpTask with PraiseCallback and DeleteTalkCallback. Comment taps
 * set position and commentPosition, which addComment later reads to append a locally built
 * comment. The Handler passed in receives numbered messages from the listeners and callbacks.
 */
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
	/**
	 * Raw list of Talk objects shared with the caller. Every access casts its items to Talk, and
	 * removeTalk and addComment change it in place.
	 */
	List talks;
	/**
	 * The comment input bar shared by all rows. The comment listeners show it and focus its
	 * editText.
	 */
	LinearLayout commentLayout;
	Handler handler;
	/**
	 * Filled by ImageClickListener with the URLs of the last tapped talk, then handed to the
	 * gallery.
	 */
	ArrayList imageList = new ArrayList();
	String lastIncome;
	String replyPrefix = "";
	/**
	 * Index of the talk last tapped for commenting. The comment listeners set it and addComment
	 * reads it. Inside getView, the parameter of the same name shadows it.
	 */
	int position;
	/**
	 * Index, within that talk's comment list, of the comment last tapped for a reply.
	 */
	int commentPosition;

	public TalkAdapter(Context context, List talks,
			LinearLayout commentLayout, Handler handler) {
		this.context = context;
		this.talks = talks;
		this.commentLayout = commentLayout;
		this.handler = handler;
	}

	// 点赞
	void praiseTalk(int index, View itemView) {
		TextView praisesText = (TextView) itemView
				.findViewById(R.id.praises_txt);
		// When the count is zero, getView shows the word "赞" instead of a number, so the word is
		// stripped here. Example: "赞" becomes "" and then "0", giving 1; "12" gives 13.
		String str = praisesText.getText().toString().replace("赞", "");
		if (str.equals(""))
			str = "0";
		int i = 1 + Integer.parseInt(str);
		// The incremented count travels to PraiseCallback, which shows it only if the server
		// accepts. The session and talkID query passes through DeviceInfo.encodeQuery before it is
		// appended to the request.
		new HttpTask(new PraiseCallback(this, itemView, i),
				this.context)
				.request("http://app.datingapp.example/index.php?c=Talk&a=Praise"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(
								this.context).getSession()
								+ "&"
								+ "talkID="
								+ ((Talk) this.talks.get(index)).getId()));
	}

	// 删除动态
	void deleteTalk(String talkId, int index) {
		// DeleteTalkCallback dismisses the cancelable loading dialog opened here once the reply
		// arrives.
		LoadingHelper.showCancelable(this.context, "正在删除，请稍候……", true);
		new HttpTask(new DeleteTalkCallback(this, index),
				this.context)
				.request("http://appup.datingapp.example/index.php?c=Talk&a=DelTalk"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(
								this.context).getSession()
								+ "&"
								+ "talkID=" + talkId));
	}

	public void removeTalk(int index) {
		this.talks.remove(index);
		// notifyDataSetChanged makes the list rebind its visible rows, so their new listeners
		// capture the shifted indexes.
		notifyDataSetChanged();
	}

	/**
	 * Inflates one comment row for the given talk and comment. It colors the author's name, and
	 * for a reply the addressee's name too, then appends the row to panel and wires its reply area
	 * to CommentReplyClickListener.
	 */
	public void addCommentView(int talkIndex, int commentIndex,
			LinearLayout panel) {
		Comment comment = (Comment) ((Talk) this.talks.get(talkIndex))
				.getCommentList().get(commentIndex);
		View row = LayoutInflater.from(this.context).inflate(
				R.layout.item_comment, null);
		TextView text = (TextView) row.findViewById(R.id.txt);
		LinearLayout replyArea = (LinearLayout) row
				.findViewById(R.id.lay_comment);
		// A comment_id of "0" is shown as a direct comment in the form "name:content". Any other
		// id is shown as a reply in the form "name回复to:content".
		if (comment.getComment_id().equals("0")) {
			SpannableStringBuilder styled = new SpannableStringBuilder(
					BaseActivity.parseHtmlText(comment.getNickname()
							+ ":" + comment.getContent(), this.context));
			styled
					.setSpan(
							new ForegroundColorSpan(Color.parseColor("#5986b3")),
							0, comment.getNickname().length(), 34);
			text.setText(styled);
		} else {
			SpannableStringBuilder styled = new SpannableStringBuilder(
					BaseActivity.parseHtmlText(comment.getNickname()
							+ "回复" + comment.getTo_nickname() + ":"
							+ comment.getContent(), this.context));
			styled
					.setSpan(
							new ForegroundColorSpan(Color.parseColor("#5986b3")),
							0, comment.getNickname().length(), 34);
			ForegroundColorSpan toNameSpan = new ForegroundColorSpan(
					Color.parseColor("#5986b3"));
			// skip the two characters of "回复" between the nicknames
			int i = 2 + comment.getNickname().length();
			// Example: nickname "Amy" and to-nickname "Bo" give the span 5 to 7, which covers "Bo"
			// in "Amy回复Bo:...".
			int j = 2 + comment.getNickname().length()
					+ comment.getTo_nickname().length();
			styled.setSpan(toNameSpan, i, j,
					34);
			text.setText(styled);
		}
		panel.addView(row);
		replyArea.setOnClickListener(new CommentReplyClickListener(
				this, talkIndex, commentIndex));
	}

	/**
	 * Forces the soft keyboard up for view, using the input method service found through the
	 * view's own context. It also hides the face button of the comment bar.
	 */
	public void showCommentInput(View view) {
		((InputMethodManager) view.getContext().getSystemService(
				"input_method")).showSoftInput(view, InputMethodManager.SHOW_FORCED);
		this.commentLayout.findViewById(R.id.imgbtn_face).setVisibility(View.GONE);
	}

	/**
	 * Appends a comment written by the current user to the talk at position, then refreshes. The
	 * addressee is the user's own nickname when the talk has no comments yet; otherwise it is the
	 * author of the comment at commentPosition, so the result depends on the indexes set by the
	 * comment listeners. Exceptions are swallowed, and an index out of range means nothing is
	 * added.
	 */
	public void addComment(String content, String commentId) {
		try {
			Comment comment = new Comment();
			comment.setNickname(UserInfo.getInstance(this.context)
					.getNickname());
			comment.setContent(content);
			comment.setComment_id(commentId);
			if (((Talk) this.talks.get(this.position)).getCommentList().size() == 0)
				comment.setTo_nickname(UserInfo
						.getInstance(this.context).getNickname());
			else
				comment.setTo_nickname(((Comment) ((Talk) this.talks
						.get(this.position)).getCommentList().get(
						this.commentPosition)).getNickname());
			((Talk) this.talks.get(this.position)).getCommentList().add(
					comment);
			notifyDataSetChanged();
		} catch (Exception e) {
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
		// When the list passes back a recycled row, the holder stored as the view's tag is reused.
		// Only a fresh inflation looks the child views up, so every dynamic part below is reset on
		// each call.
		TalkViewHolder holder;
		if (view == null) {
			holder = new TalkViewHolder(this);
			view = LayoutInflater.from(this.context).inflate(
					R.layout.item_talk, null);
			holder.talkLayout = ((LinearLayout) view
					.findViewById(R.id.lay_talk));
			holder.commentsBlock = ((LinearLayout) view
					.findViewById(R.id.comments_block));
			holder.praiseBlock = ((LinearLayout) view
					.findViewById(R.id.praise_block));
			holder.newMarkIcon = ((ImageView) view
					.findViewById(R.id.new_mark));
			holder.nicknameLabel = ((TextView) view
					.findViewById(R.id.nickname_txt));
			holder.timeLabel = ((TextView) view
					.findViewById(R.id.time_txt));
			holder.contentLabel = ((TextView) view
					.findViewById(R.id.content_txt));
			holder.imageLayout = ((PredicateLayout) view
					.findViewById(R.id.image_panel));
			holder.praisesLabel = ((TextView) view
					.findViewById(R.id.praises_txt));
			holder.commentsLabel = ((TextView) view
					.findViewById(R.id.comments_txt));
			holder.actionLabel = ((TextView) view
					.findViewById(R.id.action_txt));
			holder.moreCommentsLabel = ((TextView) view
					.findViewById(R.id.more_comments));
			holder.commentList = ((LinearLayout) view
					.findViewById(R.id.comments_panel));
			holder.commentContainer = ((LinearLayout) view
					.findViewById(R.id.comment_app));
			holder.praiseAvatars = ((LinearLayout) view
					.findViewById(R.id.praise_panel));
			holder.praiseContainer = ((LinearLayout) view
					.findViewById(R.id.praise_app));
			view.setTag(holder);
		} else {
			holder = (TalkViewHolder) view.getTag();
		}
		// A have_new value other than "0" shows the new mark. The else branch matters because a
		// recycled row may still be showing it.
		if (!((Talk) this.talks.get(position)).getHave_new().equals("0"))
			holder.newMarkIcon.setVisibility(View.VISIBLE);
		else
			holder.newMarkIcon.setVisibility(View.GONE);

		int i = ((Talk) this.talks.get(position)).getCommentList().size();
		// Praise avatars are rebuilt only inside this branch. When the talk has no comments, the
		// whole comment container is hidden instead.
		if (i > 0) {
			holder.commentContainer.setVisibility(View.VISIBLE);
			// Recycled rows keep their old child views, so comment rows and avatars are cleared
			// before being added again. Without this they would pile up on every rebind.
			holder.commentList.removeAllViews();
			if (((Talk) this.talks.get(position)).getPraiseList().size() > 0) {
				holder.praiseContainer.setVisibility(View.VISIBLE);
				holder.praiseAvatars.removeAllViews();
				for (int j = 0; j < ((Talk) this.talks.get(position))
						.getPraiseList().size(); j++) {
					View praiseView = LayoutInflater.from(this.context)
							.inflate(R.layout.item_praise, null);
					CircleImageView avatar = (CircleImageView) praiseView
							.findViewById(R.id.praise_faceicon);
					ImageLoaderHelper.loadImage(((Praise) ((Talk) this.talks
							.get(position)).getPraiseList().get(j))
							.getFilename(), avatar,
							R.drawable.default_avatar);
					holder.praiseAvatars.addView(praiseView);
				}
			} else {
				holder.praiseContainer.setVisibility(View.GONE);
			}
			// at most 9 comments are shown inline
			if (i > 9) {
				holder.moreCommentsLabel.setVisibility(View.VISIBLE);
				holder.moreCommentsLabel
						.setText("查看全部"
								+ ((Talk) this.talks.get(position))
										.getComments() + "条评论");
				holder.moreCommentsLabel
						.setOnClickListener(new TalkOpenListener(this,
								position));
				// Example: 10 comments show the first nine rows plus a label, built from the
				// talk's comments count, that opens DtContentActivity. Exactly nine comments show
				// all nine and hide the label.
				for (int k = 0; k < 9; k++)
					addCommentView(position, k, holder.commentList);
			} else {
				holder.moreCommentsLabel.setVisibility(View.GONE);
				for (int m = 0; m < i; m++)
					addCommentView(position, m, holder.commentList);
			}
		} else {
			holder.commentContainer.setVisibility(View.GONE);
		}

		holder.nicknameLabel.setText(((Talk) this.talks
				.get(position)).getNickname());
		this.lastIncome = ((Talk) this.talks.get(position)).getIncome();
		holder.timeLabel.setText(((Talk) this.talks.get(position))
				.getCreate_time());
		if (AppUtils.isBlank(((Talk) this.talks.get(position)).getContent())) {
			holder.contentLabel.setVisibility(View.GONE);
		} else {
			holder.contentLabel.setVisibility(View.VISIBLE);
			holder.contentLabel.setText(BaseActivity.parseHtmlText(
					((Talk) this.talks.get(position)).getContent(), this.context));
		}
		holder.commentsBlock.setTag(position + "");
		TextView praisesText = holder.praisesLabel;
		String str1;
		// Zero praises or zero comments show the words "赞" or "评论" instead of a number. praiseTalk
		// strips "赞" again before incrementing.
		if (((Talk) this.talks.get(position)).getPraises().equals("0"))
			str1 = "赞";
		else
			str1 = ((Talk) this.talks.get(position)).getPraises();

		praisesText.setText(str1);
		TextView commentsText = holder.commentsLabel;
		String str2;
		if (((Talk) this.talks.get(position)).getComments().equals("0"))
			str2 = "评论";
		else
			str2 = ((Talk) this.talks.get(position)).getComments();

		commentsText.setText(str2);
		// New listeners are created on each bind so that they capture this call's position, not
		// the one the recycled row was first built for.
		holder.praiseBlock
				.setOnClickListener(new PraiseClickListener(this, position));
		holder.talkLayout
				.setOnClickListener(new DeleteClickListener2(this, position));
		holder.commentsBlock
				.setOnClickListener(new CommentClickListener(this, position));
		// Image views are cleared on every bind and recreated from the comma-separated imgs
		// string.
		holder.imageLayout.removeAllViews();
		if (!AppUtils.isBlank(((Talk) this.talks.get(position)).getImgs())) {
			Logger.log(BaseActivity.APP_NAME, "position:--" + position);
			String[] imageUrls = ((Talk) this.talks.get(position))
					.getImgs().split(",");
			holder.imageLayout.setHorizontalSpacing(5.0F);
			holder.imageLayout.setVerticalSpacing(5.0F);
			for (int n = 0; n < imageUrls.length; n++) {
				ImageView imageView = new ImageView(this.context);
				imageView.setTag(imageUrls[n]);
				LinearLayout.LayoutParams params;
				// A single image is loaded at its natural size through ScaledImageListener, which
				// may shrink it. When there are several images, each becomes a square tile a third
				// of getHeightAdjusted(context, 40) on each side and is loaded without rescaling.
				if (imageUrls.length == 1) {
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrls[n], imageView,
							ImageLoaderHelper.createDisplayOptions(R.drawable.right_2),
							new ScaledImageListener(this, imageView));
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				} else {
					params = new LinearLayout.LayoutParams(
							DisplayUtil.getHeightAdjusted(this.context,
									40) / 3, DisplayUtil
									.getHeightAdjusted(this.context, 40) / 3);

					ImageLoaderHelper.loadImage(imageUrls[n],
							imageView, R.drawable.right_2);
				}

				params.setMargins(0, 0, 5, 0);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each image carries the full URL list plus "#" and its own index, so the gallery
				// opens at the tapped picture.
				imageView
						.setOnClickListener(new ImageClickListener(
								this,
								((Talk) this.talks.get(position))
										.getImgs() + "#" + n));
				holder.imageLayout.addView(imageView,
						params);
			}
		}
		return view;
	}

}
