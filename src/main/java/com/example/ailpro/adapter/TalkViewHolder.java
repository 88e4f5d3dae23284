/*
 * Holds the child views of one talk row, so getView looks them up once per inflation and reuses
 * them through the view's tag. TalkAdapter sets the package-private fields directly, and the
 * adapter reference is only stored.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.xdimg.PredicateLayout;

public final class TalkViewHolder
{
  TextView nicknameLabel;
  TextView timeLabel;
  TextView moreCommentsLabel;
  TextView contentLabel;
  TextView commentsLabel;
  TextView praisesLabel;
  TextView actionLabel;
  ImageView newMarkIcon;
  PredicateLayout imageLayout;
  LinearLayout talkLayout;
  LinearLayout commentsBlock;
  LinearLayout commentList;
  LinearLayout commentContainer;
  LinearLayout praiseBlock;
  LinearLayout praiseContainer;
  LinearLayout praiseAvatars;
  
  final TalkAdapter adapter;
  public TalkViewHolder(TalkAdapter adapter)
  {
    this.adapter=adapter;
  }
}
