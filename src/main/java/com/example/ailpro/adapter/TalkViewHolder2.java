/*
 * Holds the views of one talk row so that TalkAdapter2.getView can fill them after a single round
 * of findViewById calls. getView attaches the holder to its row with setTag.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

 class TalkViewHolder2 {
     /**
      * Adapter that built this holder, set once in the constructor.
      */
     final TalkAdapter2 owner;
	 CircleImageView avatar;
	 TextView nickname;
	 TextView time;
	 TextView content;
     ImageView praiseIcon;
     TextView praiseCount;
   
	 ImageView commentIcon;
     TextView commentCount;
     TextView moreComments;
     LinearLayout commentsContainer;
     LinearLayout commentsBlock;
     //心动功能
     ImageView whiteIcon;
     TextView whiteCount;
     
	LinearLayout heartLayout;
	LinearLayout praiseLayout;
	LinearLayout replyLayout;
    TalkViewHolder2 (TalkAdapter2 adapter){
    	super(); 
    	owner = adapter;
    }
}
