/*
 * Vertical LinearLayout that shows image URLs loaded with Glide: one image as a single
 * height-capped view, exactly four as a 2x2 grid, and any other count as rows of three. Cell sizes
 * come from a static measured width, so until onMeasure sees a positive width, setImageList only
 * inserts an empty placeholder view. The first such measure then calls setImageList again to build
 * the real layout. Each image gets an ImageClickListener that reports its index to the listener
 * set through setOnImageClickListener.
 */
package com.example.ailpro.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {
	
    private List imageUrls = new ArrayList<String>();
    /**
     * Static, so it is shared by every instance: the first instance measured with a positive width
     * fixes the cell size for all later ones.
     */
    public static int measuredWidth = 0;
    private int imageSize = 0;
    private int spacing = BaseActivity.dp2px(getContext(), 3);
    private LayoutParams singleImageParams;
    private int maxImageHeight;
    private LayoutParams rightImageParams;
    private LayoutParams firstRowParams;
    
    private LayoutParams fullWidthParams;
    
    private int columnCount = 3;
    
    OnImageClickListener clickListener;
    /**
     * 初始化
     * @param context
     */
    public MultiImageView(Context context) {
        super(context);
    }
    
    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Returns the spec size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED, which onMeasure treats
     * as no width yet.
     */
    private int resolveSize(int spec){
        int result = 0;
        final int specMode = MeasureSpec.getMode(spec);
        final int specSize = MeasureSpec.getSize(spec);
        switch (specMode) {
        case MeasureSpec.AT_MOST:
            result  = specSize;
            break;
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        }
        return  result;
    }
    
    /**
     * 根据imageView的数量初始化不同的view布局,还要为每个view作点击处理
     */
    private ImageView createImageView(int n,boolean newLine)
    {
    	String url = (String) imageUrls.get(n);
        ImageView imageView = new ImageView(getContext());
        if(newLine)
        {
        	 imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        	 // An index that is a multiple of columnCount starts a row and gets no left margin;
        	 // the rest get a left margin of spacing. With five images in three columns, indexes 0
        	 // and 3 use firstRowParams.
        	 imageView.setLayoutParams(n%columnCount==0?firstRowParams:rightImageParams);
        }
        else
        {
        	imageView.setAdjustViewBounds(true);
        	imageView.setScaleType(ImageView.ScaleType.FIT_START);
        	imageView.setMaxHeight(maxImageHeight);
        	imageView.setMaxWidth(BaseActivity.dp2px(getContext(), 200));
        	imageView.setLayoutParams(singleImageParams);
        }
        // The id is the URL's hash, so two equal URLs give two views with the same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageClickListener(this, n));
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_empty_photo).error(R.drawable.icon_empty_photo).centerCrop().into(imageView);
        return imageView;
    }
    
    private void initLayoutParams()
    {
    	singleImageParams = new LayoutParams(maxImageHeight, LayoutParams.WRAP_CONTENT);
    	firstRowParams = new LayoutParams(imageSize, imageSize);
		rightImageParams = new LayoutParams(imageSize, imageSize);
		rightImageParams.setMargins(spacing, 0, 0, 0);
		fullWidthParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
    
    /**
     * 处理图片view的布局,主要是针对一个图片情况下的按比例拉伸图片，多张图片直接填充区域
     */
    private void layoutImages(){

    	setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        
        // Without a width the params are not built yet, so only a placeholder is added; onMeasure
        // rebuilds once a width is known.
        if(measuredWidth==0){
            addView(new View(getContext()));
            return;
        }
        
        if(imageUrls == null || imageUrls.size() == 0){
            return;
        }
        
        if(imageUrls.size() == 1 ){
        	ImageView imageView = this.createImageView(0, false);
            addView(imageView);
            return;
        }
        
        int count = imageUrls.size();
        int lines = 0;
        // Four images use two rows of two, but imageSize stays at one third of the width, so this
        // grid does not span the full row.
        if(count==4)
        {
        	lines = 2;
        	columnCount = 2;
        }
        else
        {
        	columnCount = 3;
        	// Ceiling division: 7 images give 7/3 = 2, plus 1 for the remainder, so 3 rows.
        	lines = count/columnCount + (count%columnCount>0?1:0);
        }
        
        
        for(int line = 0; line < lines ; line++)
        {
        	LinearLayout linearLayout = new LinearLayout(getContext());
        	linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        	
        	linearLayout.setLayoutParams(fullWidthParams);
        	if(line != 0)
        	{
        		linearLayout.setPadding(0, spacing, 0, 0);
        	}
        	// Cells in the last row: the remainder, or a full row when count divides evenly. For 5
        	// images l1 = 2; for 6 it is 3.
        	int l1 = count%columnCount==0?columnCount:count%columnCount;
        	int currentColum = line != lines-1?columnCount:l1;
        	addView(linearLayout);
        	int start = line*columnCount;
        	for(int column = 0; column < currentColum; column++){
                
				ImageView imageView = this.createImageView(start+column,true);
            	linearLayout.addView(imageView);
            }
        	
        }
    }

    
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.clickListener = onImageClickListener;
    }
    
    public void setImageList(List al) {
        if(al == null)
        {
            throw new IllegalArgumentException("imageList is null...");
        }
        imageUrls = al;
        
        if(measuredWidth>0){
            // Three cells and two gaps fill the width: with measuredWidth 900 and spacing 9,
            // imageSize = (900 - 18) / 3 = 294 and maxImageHeight = 600.
            imageSize = (measuredWidth -spacing*2)/3;
            maxImageHeight = measuredWidth*2/3;
            initLayoutParams();
        }

        layoutImages();
     
    }

    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(measuredWidth == 0){
            int width = resolveSize(widthMeasureSpec);
            if(width > 0){
                measuredWidth = width;
                // Re-runs setImageList so that a list passed before measuring is laid out now with
                // real sizes.
                if(imageUrls!= null && imageUrls.size()>0){
                    setImageList(imageUrls);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
