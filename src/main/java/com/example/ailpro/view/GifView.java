package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF resource with android.graphics.Movie, fitted into the view. A resource
 * that is not a GIF, or that Movie cannot read, is shown as a still picture.
 */
public class GifView extends View {

	private int resId;
	private Movie movie;
	private Bitmap still;
	private long movieStart;
	private final Rect dst = new Rect();

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setGifResource(int resId) {
		if (resId == this.resId && (movie != null || still != null)) {
			return;
		}
		this.resId = resId;
		movie = null;
		still = null;
		movieStart = 0;
		byte[] data = readResource(resId);
		if (data != null) {
			if (data.length > 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
				movie = Movie.decodeByteArray(data, 0, data.length);
			}
			if (movie == null) {
				still = BitmapFactory.decodeByteArray(data, 0, data.length);
			}
		}
		requestLayout();
		invalidate();
	}

	private byte[] readResource(int id) {
		InputStream in = null;
		try {
			in = getResources().openRawResource(id);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	private int contentWidth() {
		return movie != null ? movie.width() : still != null ? still.getWidth() : 0;
	}

	private int contentHeight() {
		return movie != null ? movie.height() : still != null ? still.getHeight() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = contentWidth() + getPaddingLeft() + getPaddingRight();
		int h = contentHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int cw = contentWidth(), ch = contentHeight();
		if (cw <= 0 || ch <= 0) {
			return;
		}
		int aw = getWidth() - getPaddingLeft() - getPaddingRight();
		int ah = getHeight() - getPaddingTop() - getPaddingBottom();
		float scale = Math.min((float) aw / cw, (float) ah / ch);
		float left = getPaddingLeft() + (aw - cw * scale) / 2f;
		float top = getPaddingTop() + (ah - ch * scale) / 2f;
		if (movie != null) {
			long now = SystemClock.uptimeMillis();
			if (movieStart == 0) {
				movieStart = now;
			}
			int duration = movie.duration();
			movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
			canvas.save();
			canvas.translate(left, top);
			canvas.scale(scale, scale);
			movie.draw(canvas, 0, 0);
			canvas.restore();
			if (duration > 0 && getVisibility() == VISIBLE) {
				postInvalidateOnAnimation();
			}
		} else {
			dst.set((int) left, (int) top, (int) (left + cw * scale), (int) (top + ch * scale));
			canvas.drawBitmap(still, null, dst, null);
		}
	}
}
