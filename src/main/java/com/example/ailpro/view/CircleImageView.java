package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: the picture is centre-cropped into the largest circle that fits, with an optional
 * border. An avatar still under review is marked with a "审核中" band.
 */
public class CircleImageView extends ImageView {

	/** Set by the lists: the user has no photos besides the avatar. */
	public boolean hasNoPhotos, noImage, noImages, imgsEmpty;
	/** The avatar is not yet approved. */
	public boolean unchecked, pendingReview;
	/** 1 draws the review band for pendingReview. */
	public int markMode;
	/** Set by the chat list: the sender chose not to show a styled avatar. */
	public boolean useDefaultStyle;
	/** The user's paid-highlight level, 5 when none is given. */
	public int payLevel;

	private int borderWidth = 0;
	private int borderColor = Color.WHITE;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private final Path clipPath = new Path();
	private Bitmap shaderBitmap;
	private Bitmap renderBitmap;
	private BitmapShader shader;

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		borderPaint.setStyle(Paint.Style.STROKE);
		markPaint.setColor(0x99000000);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int cw = getWidth() - getPaddingLeft() - getPaddingRight();
		int ch = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable == null || cw <= 0 || ch <= 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable, cw, ch);
		if (bitmap == null) {
			return;
		}
		float radius = Math.min(cw, ch) / 2f;
		float cx = getPaddingLeft() + cw / 2f;
		float cy = getPaddingTop() + ch / 2f;
		if (bitmap != shaderBitmap) {
			shaderBitmap = bitmap;
			shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			bitmapPaint.setShader(shader);
		}
		float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f,
				cy - bitmap.getHeight() * scale / 2f);
		shader.setLocalMatrix(shaderMatrix);
		canvas.drawCircle(cx, cy, radius, bitmapPaint);
		if (unchecked || (pendingReview && markMode == 1)) {
			canvas.save();
			clipPath.reset();
			clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
			canvas.clipPath(clipPath);
			float top = cy + radius * 0.4f;
			canvas.drawRect(cx - radius, top, cx + radius, cy + radius, markPaint);
			textPaint.setTextSize(radius * 0.3f);
			canvas.drawText("审核中", cx, top + (cy + radius - top) / 2f + radius * 0.1f, textPaint);
			canvas.restore();
		}
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}

	private Bitmap toBitmap(Drawable drawable, int width, int height) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		if (renderBitmap == null || renderBitmap.getWidth() != w || renderBitmap.getHeight() != h) {
			renderBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			shaderBitmap = null;
		}
		renderBitmap.eraseColor(Color.TRANSPARENT);
		Canvas c = new Canvas(renderBitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(c);
		return renderBitmap;
	}
}
