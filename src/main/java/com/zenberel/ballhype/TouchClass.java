package com.zenberel.ballhype;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Opened by the menu's level-select button. The game has no levels to choose, so this screen only
 * shows its title; a touch anywhere, or Back, returns to the menu.
 */
public class TouchClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("Level select");
		setContentView(title);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
