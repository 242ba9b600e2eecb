/*
 * Shows the start screen with four icon buttons and routes them. Resume and new puzzle open
 * SudokuActivity, more opens MoreActivity, both for a result, and about shows a dialog. The resume
 * row is shown or hidden from the saved-puzzle flag kept by Settings. This happens once while the
 * views are built and again each time SudokuActivity returns. onCreate must run setupViews first,
 * because the listeners and the refresh read layoutResumePuzzle.
 */
package com.hk.brironor.sudoku;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.hk.custom.view.IconButton;
import com.hk.custom.view.LinearGradientsLayout;
import com.hk.brironor.sudoku.view.AboutButton;
import com.hk.brironor.sudoku.view.MoreButton;
import com.hk.brironor.sudoku.view.ResumePuzzleButton;
import com.hk.brironor.sudoku.view.StartNewPuzzleButton;

public class EntryActivity extends Activity {
	
	private ResumePuzzleButton btnResumePuzzle = null;
	
	private StartNewPuzzleButton btnStartNewPuzzle = null;
	
	private MoreButton btnMore = null;
	
	private AboutButton btnAbout = null;
	
	/**
	 * Its visibility doubles as the record of whether a saved puzzle exists, and the new-puzzle
	 * listener reads it instead of asking Settings again.
	 */
	private LinearLayout layoutResumePuzzle = null;

	/**
	 * Resumes by opening SudokuActivity with the new-puzzle flag false.
	 */
	private IconButton.OnIconButtonListener onBtnResumePuzzleListener = new IconButton.OnIconButtonListener() {
		@Override
		public void onTransparenceFinish(LinearGradientsLayout linearGradientsLayout) {}

		@Override
		public void onClick(View v) { jumpToSudokuActivity(false); }
	};
	
	private IconButton.OnIconButtonListener onBtnaboutListener = new IconButton.OnIconButtonListener() {
		
		@Override
		public void onTransparenceFinish(LinearGradientsLayout linearGradientsLayout) {}
		
		@Override
		public void onClick(View view) {
			new AlertDialog.Builder(EntryActivity.this).setTitle("About Author").setMessage("Example Games. \n contact@games.example").setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		            dialog.cancel();
		        }
			}).create().show();
		}
	};
	
	private IconButton.OnIconButtonListener onBtnStartNewPuzzleListener = new IconButton.OnIconButtonListener() {
		@Override
		public void onTransparenceFinish(LinearGradientsLayout linearGradientsLayout) {}

		@Override
		public void onClick(View v) {
			// An invisible resume row means no saved puzzle is shown, so the game starts at once.
			// Otherwise a confirm dialog appears, and only its positive button starts the new
			// puzzle; the negative one does nothing.
			if(layoutResumePuzzle.getVisibility() == View.INVISIBLE)
				jumpToSudokuActivity(true);
			else
				new AlertDialog.Builder(EntryActivity.this).setTitle(R.string.are_you_sure).setMessage(R.string.infomation_new_puzzle).setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int whichButton) {
			        	jumpToSudokuActivity(true);
			        }
				}).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {}
		        }).create().show();
		}
	};
	
	private IconButton.OnIconButtonListener onBtnMoreListener = new IconButton.OnIconButtonListener() {
		@Override
		public void onTransparenceFinish(LinearGradientsLayout linearGradientsLayout) {}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(EntryActivity.this, MoreActivity.class);
			startActivityForResult(intent, Constant.REQUESTCODE_MORE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entry);
		setupViews();
		initialization();
	}
	
	private void setupViews() {
		layoutResumePuzzle = (LinearLayout) findViewById(R.id.layout_resume_puzzle);
		LinearLayout layoutStartNewPuzzle = (LinearLayout) findViewById(R.id.layout_start_new_puzzle);
		LinearLayout layoutMore = (LinearLayout) findViewById(R.id.layout_more);
		LinearLayout layoutAbout = (LinearLayout) findViewById(R.id.layout_about);
		
		btnResumePuzzle = new ResumePuzzleButton(this);
		layoutResumePuzzle.addView(btnResumePuzzle);
		// Runs right after layoutResumePuzzle is looked up, since it reads and sets that layout's
		// visibility.
		refreshSudokuDataCacheFlag();
		
		btnStartNewPuzzle = new StartNewPuzzleButton(this);
		layoutStartNewPuzzle.addView(btnStartNewPuzzle);
		
		btnMore = new MoreButton(this);
		layoutMore.addView(btnMore);
		
		btnAbout = new AboutButton(this);
		layoutAbout.addView(btnAbout);
		
		// Each listener field is set by its initializer, so all four are non-null by the time
		// onCreate reaches here.
		btnResumePuzzle.setOnIconButtonListener(onBtnResumePuzzleListener);
		btnStartNewPuzzle.setOnIconButtonListener(onBtnStartNewPuzzleListener);
		btnMore.setOnIconButtonListener(onBtnMoreListener);
		btnAbout.setOnIconButtonListener(onBtnaboutListener);
	}
	
	private void jumpToSudokuActivity(boolean newPuzzle) {
		Intent intent = new Intent(EntryActivity.this, SudokuActivity.class);
		// The boolean extra is keyed by the text of the action_start_new_puzzle string resource,
		// so editing that string's text changes the key.
		intent.putExtra(getResources().getString(R.string.action_start_new_puzzle), newPuzzle);
		// Started for a result so that onActivityResult can play the return transition and refresh
		// the resume row.
		startActivityForResult(intent, Constant.REQUESTCODE_SUDOKU);
	}

	private void initialization() {}
	
	private void refreshSudokuDataCacheFlag() {
		// Visibility changes only when it differs, toggling between VISIBLE and INVISIBLE, and
		// INVISIBLE keeps the row's space in the layout. When the flag is set,
		// Settings.downloadDrawable is also called with the image-cache resource text.
		if(Settings.getSudokuDataCacheFlag(this)) {
			if(layoutResumePuzzle.getVisibility() == View.INVISIBLE) this.layoutResumePuzzle.setVisibility(View.VISIBLE);
			Settings.downloadDrawable(EntryActivity.this, getResources().getString(R.string.sudoku_image_cache));
		}
		else {
			if(layoutResumePuzzle.getVisibility() == View.VISIBLE) this.layoutResumePuzzle.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes play the same return transition. Only the Sudoku return refreshes the
		// resume row, so the row follows the flag as it stands after the game, and other codes are
		// ignored.
		switch(requestCode) {
		case Constant.REQUESTCODE_MORE:
			overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_right_out);
			break;
		case Constant.REQUESTCODE_SUDOKU:
			overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_right_out);
			refreshSudokuDataCacheFlag();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Logs each stop, while the other lifecycle overrides only call through to the superclass.
		Log.i("Activity - Lifecycle", "EntryActivity - onStop");
	}
}
