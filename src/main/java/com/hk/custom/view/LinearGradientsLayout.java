/*
 * Draws a vertical gradient, white to blue, behind its children and animates the gradient's alpha.
 * Its limits, fade step, touch interception and square sizing come from XML attributes, with
 * defaults. A touch down lifts the alpha to its maximum. After release, each draw lowers the alpha
 * by one step and asks for another animation frame, until it reaches the minimum. The listener is
 * then told once.
 */
package com.hk.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.hk.brironor.sudoku.R;

/**
 * Linear layout that draws a gradient behind its children. The gradient rises to its maximum alpha
 * while pressed and fades back to its minimum after release.
 */
public class LinearGradientsLayout extends LinearLayout {
	
	public interface OnLinearGradientsLayoutListener {
		public void onTransparenceFinish(LinearGradientsLayout linearGradientsLayout);
	}
	
	/**
	 * The alpha values are 0 to 255, as Paint.setAlpha takes them.
	 */
	private int transparenceMinium = 0;
	
	private int transparenceMax = 0;
	
	/**
	 * Amount subtracted per frame; with the defaults, the fade from 200 down to 40 in steps of 20
	 * takes 8 frames.
	 */
	private int transparenceSrength = 0;
	
	private int transparence = 0;
	
	private boolean interceptTouchEvent = false;
	
	private boolean square = false;
	
	private Paint paint = new Paint();
	
	private OnLinearGradientsLayoutListener listener = null;

	public LinearGradientsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearGradientsLayout);
		transparenceMinium = a.getInt(R.styleable.LinearGradientsLayout_transparence_minium, 40);
		transparenceMax = a.getInt(R.styleable.LinearGradientsLayout_transparence_max, 200);
		transparenceSrength = a.getInt(R.styleable.LinearGradientsLayout_transparence_srength, 20);
		interceptTouchEvent = a.getBoolean(R.styleable.LinearGradientsLayout_intercept_touch_event, false);
		square = a.getBoolean(R.styleable.LinearGradientsLayout_square, false);
		a.recycle();
		// Starts at the minimum, so nothing fades before the first press.
		transparence = transparenceMinium;
		// LinearLayout skips onDraw by default; without this call the gradient would never be
		// drawn.
		setWillNotDraw(false);
	}
	
	public void setOnLinearGradientsLayoutListener(OnLinearGradientsLayoutListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measuring the height with the width spec makes the view square; for example, an exact
		// width of 300 px yields a height of 300 px.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When true, the layout takes every touch from its children and handles the click itself.
		return interceptTouchEvent;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN sets the maximum; every event redraws, and super handles the pressed
		// state and the click.
		if(event.getAction() == MotionEvent.ACTION_DOWN) transparence = transparenceMax;
		invalidate();
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// A new shader is made on each draw, so the gradient always spans the current height.
		paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.WHITE, Color.rgb(0x33, 0xB5, 0xE5), Shader.TileMode.CLAMP));
		paint.setAlpha(transparence);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		// After release the gradient fades one step a frame until it rests at the minimum.
		if(isPressed() || transparence == transparenceMinium) return;
		// Math.max clamps the alpha: from 50 with a step of 20 it goes to 40, not 30.
		transparence = Math.max(transparenceMinium, transparence - transparenceSrength);
		// The listener fires on the frame that reaches the minimum; after that the early return
		// stops any further calls.
		if(transparence > transparenceMinium) postInvalidateOnAnimation();
		else if(listener != null) listener.onTransparenceFinish(this);
	}
}
