package com.hk.custom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.brironor.sudoku.R;

/**
 * Button made of an icon and a label on a gradient layout. Its listener hears the click and the end
 * of the gradient's fade.
 */
public class IconButton extends LinearLayout {
	
	public interface OnIconButtonListener extends View.OnClickListener, LinearGradientsLayout.OnLinearGradientsLayoutListener {
		public void onClick(View view);
		
		public void onTransparenceFinish(LinearGradientsLayout linearGradientsLayout);
	}
	
	private LinearGradientsLayout linearGradientsLayout = null;

	public IconButton(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.icon_button, this);
		// The inflated layout's first child is the gradient layout, which takes the touches and
		// clicks.
		linearGradientsLayout = (LinearGradientsLayout) getChildAt(0);
	}
	
	public void setText(int resid) {
		((TextView) findViewById(R.id.ib_text)).setText(resid);
	}
	
	public void setOnIconButtonListener(OnIconButtonListener listener) {
		// One listener hears both the click and the end of the fade, since it implements both
		// interfaces.
		linearGradientsLayout.setOnClickListener(listener);
		linearGradientsLayout.setOnLinearGradientsLayoutListener(listener);
	}
}
