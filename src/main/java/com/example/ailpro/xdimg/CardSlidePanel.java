/*
 * A stack of CardItemView children that the user drags or flings off left or right; the cards
 * behind move up and grow as the front one leaves. The touch methods feed ViewDragHelper, which
 * moves the front card. On release or a footer button, animateCardSlide or flingCard picks a
 * target, records the card in exitedCards and reports onCardExit. When settling ends,
 * computeScroll calls moveTopCardToBottom, which puts the exited card at the rear, loads a later
 * user from dataList and advances currentIndex. Order in cardViews is stacking order, with index 0
 * as the front card.
 */
package com.example.ailpro.xdimg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片滑动组件
 */

@SuppressLint("NewApi")
public class CardSlidePanel extends ViewGroup {

    /**
     * 记录所有Card
     */
    List cardViews=new ArrayList();

    /**
     * 记录正在退出屏幕的Card
     */
    private List exitedCards=new ArrayList();

    /**
     * 拖动辅助类
     */
    private final ViewDragHelper dragHelper;
    private GestureDetectorCompat gestureDetector;

    /**
     * 初始坐标点
     */
    private int initialLeft = 0;
    /**
     * initialLeft and initialTop are the front card's resting corner, read in onLayout; drags and
     * flings are measured against it.
     */
    private int initialTop = 0;

    /**
     * 组件宽高
     */
    private int panelWidth = 0;
    /**
     * Set in onMeasure; right exits aim at panelWidth and finalY is clamped against panelHeight.
     */
    private int panelHeight = 0;

    /**
     * Card 宽度
     */
    private int cardWidth = 0;

    /**
     * footer 动作栏
     */
    View footerView;

 


    /**
     * 动作栏上方预留
     */
    private int topOffset = 40;
    /**
     * card 之间距离
     */
    private int cardSpacing = 5;

    
    
    




    CardSwitchListener callback;
    /**
     * Guards flingCard and moveTopCardToBottom so that exitedCards and cardViews change under a
     * single lock.
     */
    private Object lock = new Object();

    View skipButton;
    View superLikeButton;
    View likeButton;
    
    /**
     * currentIndex is the dataList position of the front card; it only grows while a next item
     * exists.
     */
    public List dataList=new ArrayList();
    int currentIndex=0;
    boolean isAnimating=false;
    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlidePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Styleable index 0 sets topOffset and index 2 sets cardSpacing, each keeping its default
        // when the attribute is unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.card);
        topOffset = (int) a.getDimension(0, topOffset);
        cardSpacing = (int) a.getDimension(2, cardSpacing);
        // A sensitivity of 10 divides the helper's touch slop by 10, so a drag starts after less
        // movement.
        dragHelper = ViewDragHelper.create(this, 10.0F, new CardDragCallback(this));
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        a.recycle();

        // Must exist before onFinishInflate, which attaches it to the card pictures and footer
        // buttons.
        clickListener=new ActionClickListener(this);
        gestureDetector=new GestureDetectorCompat(context,new CardGestureListener(this));
    }

    /**
     * Static bridges letting other classes in the package call the private methods below.
     */
    static void access$1600(CardSlidePanel panel, int dir) {
        panel.flingCard(dir);
    }

    static void access$1700(CardSlidePanel panel, View card) {
        panel.updateCardPosition(card);
    }

    static void access$1800(CardSlidePanel panel, View card, float xvel, float yvel) {
        panel.animateCardSlide(card, xvel, yvel);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardViews.clear();
        // Walks the children from last to first, so the last child, drawn on top, becomes
        // cardViews index 0; each card is tagged with its child index plus one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // The cardActions child becomes the footer and stays out of the stack; every other
            // child is cast to CardItemView.
            if (child.getId() == R.id.cardActions) {
                footerView = child;
                bindActionButtons();
            } else {
                CardItemView item = ((CardItemView) child);
                item.setTag(i+1);
                item.avatarView.setOnClickListener(clickListener);
                cardViews.add(item);
            }
        }

       
    }

    private  OnClickListener clickListener;
    
    /**
     *  绑定动作按钮的点击事件
     */
    private void bindActionButtons() {
        skipButton = footerView.findViewById(R.id.skipButton);
        superLikeButton = footerView.findViewById(R.id.superLikeButton);
        likeButton = footerView.findViewById(R.id.likeButton);
        skipButton.setOnClickListener(clickListener);
        superLikeButton.setOnClickListener(clickListener);
        likeButton.setOnClickListener(clickListener);
    }

    /**
     * Sends the front card off without a drag: dir 0 aims left past its own width, dir 1 at the
     * panel's right edge, both dropping to initialTop plus panelHeight. Other values move nothing,
     * but any non-negative dir still reaches onCardExit.
     */
    private void flingCard(int dir){
    	synchronized (lock) {
    		try
    		{
	            View card = (View) cardViews.get(0);
	            // A hidden front card, or one already leaving, makes the call a no-op, so a card
	            // cannot exit twice.
	            if (card.getVisibility() != View.VISIBLE || exitedCards.contains(card)) {
	                return;
	            }
	            //动画将card移动到目标位置
	            int finalX = 0;
	            switch (dir) {
	                case 0:
	                    finalX = -cardWidth;
	                    break;
	                case 1:
	                    finalX = panelWidth;
	                    break;
	            }
	
	
	            if (finalX != 0) {
	                exitedCards.add(card);
	                int finalY = initialTop + panelHeight;
	                if (dragHelper.smoothSlideViewTo(card, finalX, finalY)) {
	                    ViewCompat.postInvalidateOnAnimation(CardSlidePanel.this);
	                }
	            }
	
	
	            if (dir >=0 && callback != null) {
	                callback.onCardExit(currentIndex,dir);
	            }
    		}catch (Exception e) {
    			// Any failure, such as an empty cardViews, logs and shows the loading toast, which
    			// also reports onCardExit(3, 3).
    			Logger.log(BaseActivity.ERROR_TAG, "333333333");
    			showLoadingTip();
			}
        }
    }


    /**
     * Links the two cards behind to how far the front card has been dragged: total is the x plus y
     * distance from its resting corner over 400. The first card behind uses total capped at 1. The
     * second uses total minus 0.2, clamped to 0..1, so it starts later. E.g. a drag of 120 right
     * and 40 down gives 0.4 and 0.2.
     */
    private void updateCardPosition(View pointerCard) {
        int dragEdge = pointerCard.getLeft();
        int dragTop = pointerCard.getTop();
        int tempDiffX = Math.abs(dragEdge - initialLeft);
        int tempDiffY = Math.abs(dragTop - initialTop);
        float offsetY = 0.2f;

        float total = (tempDiffX + tempDiffY) / 400f;
        float factor =  total - offsetY;
        if (factor < 0.0f) {
            factor = 0.0f;
        }

        if (factor > 1.0f) {
            factor = 1.0f;
        }

        float factor0 = total > 1.0f ? 1.0f : total;
        offsetUnderCards(pointerCard, factor0, 1);
        offsetUnderCards(pointerCard, factor, 2);
    }

    /**
     * A card leaves right if x velocity exceeds 900 or it moved over 300 right, leaves left on the
     * mirrored test, and otherwise returns to its resting corner. An exit's finalY follows the
     * drag's slope; e.g. cardWidth 600, initialLeft 0, initialTop 0 and a drag of 400 right and
     * 100 down give 150.
     */
    private void animateCardSlide(View card, float xvel, float yvel) {
        int finalX = initialLeft;
        int finalY = initialTop;
        int dir = -1;
        int diffX = (card.getLeft() - initialLeft);
        int diffY = card.getTop() - initialTop;

        // Guards the slope divisions below against zero.
        if (diffX == 0) {
            diffX = 1;
        }

        if (xvel > 900.0f || diffX > 300) {
            finalX = panelWidth;
            finalY = (cardWidth + initialLeft) * diffY / diffX + initialTop;
            dir = 1;
        } else if (xvel < -900.0f || diffX < -300) {
            finalX = -cardWidth;
            int d = (cardWidth + initialLeft) * diffY / (-diffX);
            finalY = initialTop + d + diffY;
            dir = 0;
        } else {
            finalX = initialLeft;
            finalY = initialTop;
        }


        if (finalY > panelHeight) {
            finalY = panelHeight;
        } else if (finalY < -panelHeight/2) {
            finalY = -panelHeight/2;
        }

        // Only exits are recorded, so a card snapping back is never recycled.
        if (finalX != initialLeft) {
            exitedCards.add(card);
        }

        if (dragHelper.smoothSlideViewTo(card, finalX, finalY)) {
            ViewCompat.postInvalidateOnAnimation(CardSlidePanel.this);
        }

        
        // dir stays -1 for a snap-back, so the callback hears only of exits, with the index of the
        // card leaving.
        if (dir >=0 && callback != null) {
            callback.onCardExit(currentIndex,dir);
        }

    }

    /**
     * 依次堆叠card时背后card的动画
     * 利用level可以动态修改offset
     * @param releasedCard 正在拖动的card
     * @param fraction     0-1 正常
     * @param level        背后card的层级
     */
    private void offsetUnderCards(View releasedCard, float fraction, int level) {
        // Moves the card level steps behind the dragged one toward the slot one step forward. Its
        // margin goes from cardSpacing*level to cardSpacing*(level-1), and its scale goes from
        // 1-0.08*level up by 0.08. E.g. level 1, spacing 5 and fraction 0.5 give margin 2 (2.5
        // truncated) and scale 0.96.
        int index = cardViews.indexOf(releasedCard);


        int newMarginTop = cardSpacing * level;
        int newDefMarginTop = cardSpacing * (level - 1);
        float newScaleXY = 1.0f - level * 0.08f;
        float newDefScaleXY = 1.0f - (level - 1) * 0.08f;
        float newAddCurMarginTop = newMarginTop + (newDefMarginTop - newMarginTop) * fraction;
        float newAddCurScaleXY = newScaleXY + (newDefScaleXY - newScaleXY) * fraction;
        View card = (View) cardViews.get(index + level);
        int curMarginTop = (int) newAddCurMarginTop;
        // offsetTopAndBottom takes a delta, so subtracting the current top puts the card at
        // initialTop plus the margin wherever it was.
        card.offsetTopAndBottom(curMarginTop - card.getTop() + initialTop);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            card.setScaleX(newAddCurScaleXY);
            card.setScaleY(newAddCurScaleXY);
        }
    }

    /**
     * 销毁第一张移动到最后面，加载下一张数据
     */
    @SuppressLint("NewApi")
	private void moveTopCardToBottom() {
        synchronized (lock) {
            if (exitedCards.size() == 0) {
                return;
            }
            CardItemView holder = (CardItemView) exitedCards.get(0);
            // Handles the oldest exited card only; one back at initialLeft did not leave, so it is
            // just dropped from the list.
            if (holder.getLeft() == initialLeft) {
                exitedCards.remove(0);
                return;
            }
            // Puts the card at the third slot's offset and scale (two spacings down, 0.84),
            // matching the rear cards laid out in onLayout.
            holder.offsetLeftAndRight(initialLeft - holder.getLeft());
            holder.offsetTopAndBottom(initialTop-holder.getTop()+cardSpacing*2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                holder.setScaleX(1.0f - 2 * 0.08f);
                holder.setScaleY(1.0f - 2*0.08f);
            }

            // Raises the cards from the rear down to index 1 in turn, leaving index 1 on top of
            // the z-order; index 0 is not raised.
            for (int i = cardViews.size() - 1; i > 0; i--) {
                    View card = (View) cardViews.get(i);
                    card.bringToFront();
            }

 
            // The recycled card takes the item four past currentIndex, e.g. 2 loads item 6; past
            // the end it turns INVISIBLE and keeps its place in layout.
            int nextIndex=currentIndex+3+1;
            if(nextIndex<dataList.size())
             	holder.setUserInfo((UserInfo)dataList.get(nextIndex));
            else
            	holder.setVisibility(View.INVISIBLE);//don't set gone
            
            cardViews.remove(holder);
            cardViews.add(holder);
            exitedCards.remove(0);
            Logger.log("CardFragment", "isShowing----"+currentIndex);
            //通知回调
            if(currentIndex+1<dataList.size())
            	currentIndex=currentIndex+1;
            if (callback != null) {
                callback.onCardShow(currentIndex);
            }
        }
    }

    @Override
    public void computeScroll() {
        // While a card is still settling, keep requesting frames; once the helper reports idle
        // state 0, recycle any exited card and clear isAnimating.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(CardSlidePanel.this);
        } else {
            synchronized (this) {
                if (dragHelper.getViewDragState() == 0) {
                    moveTopCardToBottom();
                    isAnimating=false;
                }
            }
        }
    }

    private void showLoadingTip(){
    	ToastUtil.showToastText("加载中,请稍后!");
		
		 if(callback!=null)
           	 callback.onCardExit(3,3);
    }
    public void setCallback(CardSwitchListener callback) {
        this.callback = callback;
    }

    /**
     * Fills every card in order from the start of the list, the front card getting item 0, so the
     * list needs at least as many items as there are cards. An empty list leaves the cards and the
     * callback untouched.
     */
    public void setUserInfos(List userInfos) {
    	this.dataList=userInfos;
    	currentIndex=0;
        int viewSize = cardViews.size();

        if(userInfos.size()>0)
        {
	        for (int j = 0; j < viewSize; j++) {
	            CardItemView itemView = (CardItemView)cardViews.get(j);
	            itemView.setUserInfo((UserInfo) userInfos.get(j));
	            itemView.setVisibility(View.VISIBLE);
	        }

	        
	        if (callback != null) {
	            callback.onCardShow(0);
	        }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays each card at the given bounds, then shifts it down cardSpacing per level and
        // shrinks it 0.08 per level, both capped at the third card; e.g. spacing 5 gives margins
        // 0, 5, 10, 10.
        int size = cardViews.size();

        for (int j = 0; j < size; j++) {
            View childrenView = (View) cardViews.get(j);
            childrenView.layout(left, top, right, top + childrenView.getMeasuredHeight());
            int curMarginTop = (int) (cardSpacing * j) ;
            float curScale = 1.0f - j * 0.08f;
            //固定view之后的坐标位置和缩放参数
            if (j > 2) {
                curMarginTop = (int) (cardSpacing * 2);
                curScale = 1.0f - 2 * 0.08f;
            }

            childrenView.offsetTopAndBottom(curMarginTop);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                childrenView.setScaleX(curScale);
                childrenView.setScaleY(curScale);
            }
        }

        //动作按钮
        if (footerView != null) {
            int top1 = ((CardItemView) cardViews.get(0)).getMeasuredHeight() + topOffset;
            footerView.layout(left, top1, right,
                    top1 + footerView.getMeasuredHeight());
        }

        // The resting corner and card width used by drags and flings come from the front card
        // here, so they are valid only after the first layout.
        initialLeft = ((CardItemView) cardViews.get(0)).getLeft();
        initialTop = ((CardItemView) cardViews.get(0)).getTop();
        cardWidth = ((CardItemView) cardViews.get(0)).getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(resolveSpec(widthSpecSize, widthMeasureSpec, 0),
                resolveSpec(heightSpecSize, heightMeasureSpec, 0));

        panelWidth = getMeasuredWidth();
        panelHeight = getMeasuredHeight();
    }

    /**
     * EXACTLY returns the spec size. AT_MOST returns the smaller of size and spec size, flagging
     * MEASURED_STATE_TOO_SMALL when the spec is smaller. UNSPECIFIED returns size. onMeasure
     * passes the spec size as size, so the AT_MOST flag never appears there.
     */
    public static int resolveSpec(int size, int spec, int childMeasuredState) {
        int result = size;
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | MEASURED_STATE_TOO_SMALL;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
        }
        return result | (childMeasuredState & MEASURED_STATE_MASK);
    }

 	@Override
 	public boolean onInterceptTouchEvent(MotionEvent ev) {  
        // Both run on every event, so the helper and the detector each see the whole stream;
        // interception needs both to return true.
        boolean shouldInterceptDrag = dragHelper.shouldInterceptTouchEvent(ev);
        boolean interceptEventTouch = gestureDetector.onTouchEvent(ev);
        // 按下时先把已滑出的卡片移到底部
        if(ev.getActionMasked()==MotionEvent.ACTION_DOWN){
            moveTopCardToBottom();
            dragHelper.processTouchEvent(ev);
        }
        return shouldInterceptDrag&& interceptEventTouch;
 	}
 
    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent e) {
    	// Exceptions from the drag helper are printed and ignored, and returning true keeps the
    	// rest of the gesture coming to this view.
    	try{
        dragHelper.processTouchEvent(e);
    	}catch (Exception e2) {
    		e2.printStackTrace();
		}
        return true;
    }
}
