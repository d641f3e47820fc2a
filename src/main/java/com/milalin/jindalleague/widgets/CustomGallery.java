/*
 * Positions each child of a horizontal Gallery vertically along a curve built from the ellipse
 * values, so items rise as they move away from the view's horizontal center. onLayout derives the
 * axes, their squares and the vertical offset from the measured size. drawChild uses these on
 * every draw to re-layout each child before drawing it. Flings are ignored, and setSelection also
 * reports to an optional listener.
 */
package com.milalin.jindalleague.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

// custom gallery class - horizontal scrolling list
public class CustomGallery extends Gallery {

	
	private static final float INITIAL_MAJOR_RATIO = 1.0f;
	private static final float INITIAL_MINOR_RATIO = 1.75f;
	private boolean mCustomEllipseDim = false;
	// drawing variables
	private int mEllipseMajor;
	private int mEllipseMinor;
	private int mEllipseMinor2;
	private int mEllipseMajor2;

	private int mEllipseYOffset;
	private Context context;

	private int mXOff;

	public CustomGallery(Context context) {
		super(context);
		init(context);
	}

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setHorizontalFadingEdgeEnabled(false);
		setCallbackDuringFling(true);
		setUnselectedAlpha(1.0f);
		setHapticFeedbackEnabled(false);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		int left = child.getLeft();
		int w = child.getWidth();
		int h = child.getHeight();
		int childOffset = left - mXOff;
		// childCenter is measured from the gallery's middle: with width 400 (mXOff 200), a child
		// at left 250 and width 100 gives offset 50 and center 100.
		int childCenter = childOffset + (w >> 1);

		// place the child's top on the ellipse; children above the view are skipped
		double x2 = Math.pow(childCenter, 2);
		boolean result = true;
		// With measured size 400x100, the ellipse values are 400 and 175, and mEllipseYOffset is
		// 225. A centered child gets 225 - 175 = 50, less half its height.
		int newtop = (int) (mEllipseYOffset - Math
				.sqrt(mEllipseMinor2 * (1.0f + (x2 / mEllipseMajor2))));
		newtop -= h >> 1;
		// A child skipped here is not drawn, but true is still returned.
		if (newtop >= 0) {
			child.layout(left, newtop, left + w, newtop + h);
			result = super.drawChild(canvas, child, drawingTime);
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		super.onLayout(changed, l, t, r, b);
		if (!mCustomEllipseDim) {
			mEllipseMajor = (int) (getMeasuredWidth() * INITIAL_MAJOR_RATIO + 0.5f);
			mEllipseMinor = (int) (getMeasuredHeight() * INITIAL_MINOR_RATIO + 0.5f);

			// The squares are cached so drawChild does not recompute them per child per frame.
			mEllipseMajor2 = (int) Math.pow(mEllipseMajor, 2.0f);
			mEllipseMinor2 = (int) Math.pow(mEllipseMinor, 2.0f);
		}
		mEllipseYOffset = (mEllipseMinor - (getMeasuredHeight() / 2))
				+ getMeasuredHeight(); // ...change the origin to the top-left
										// corner of the gallery
		Log.d("custom_gallery", ">> " + mEllipseYOffset);

		mXOff = getWidth() / 2;

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Returning false without calling super skips Gallery's fling scrolling.
		return false;
	}

	AdapterView.OnItemSelectedListener listener;

	@Override
	public void setSelection(int position) {
		super.setSelection(position);
		if (listener != null) {
			// The listener gets null parent and view and id 0, so it may rely only on position.
			listener.onItemSelected(null, null, position, 0);
		}
	}

}
