/*
 * Runs the game screen. It builds a SudokuView in code, adds it to the gradient container, and
 * then either generates a fresh puzzle or restores the SudokuDataCache stored in the app's files,
 * depending on the intent extra. The digit and clear buttons pass their numbers to the view for
 * the selected cell. The menu offers a new puzzle and a solve, both behind a confirm dialog, and a
 * check that marks clashing cells at once. Every pause asks the view to store the current game, so
 * leaving the screen keeps it.
 */
package com.hk.brironor.sudoku;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.hk.custom.view.LinearGradientsLayout;
import com.hk.brironor.sudoku.render.SudokuDataCache;
import com.hk.brironor.sudoku.view.SudokuView;

public class SudokuActivity extends Activity {
	
	/**
	 * Set in onCreate; the listeners, the buttons and onPause all rely on it after that.
	 */
	private SudokuView sudokuView = null;
	
	private DialogInterface.OnClickListener onStartNewPuzzleConfirmListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			startNewPuzzle();
		}
	};
	
	private DialogInterface.OnClickListener onSolvePuzzleConfirmListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			// Solving starts from the shown digits, guesses included, so one wrong guess can lead
			// to the no-solution toast even when the givens alone can be solved.
			int[][] values = SudokuSolver.solve(sudokuView.getSudokuGuessValues());
			if(values == null) Constant.showToast(SudokuActivity.this, R.string.no_solution);
			else sudokuView.solvedSudokuPuzzle(values);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sudoku);
		sudokuView = new SudokuView(this);
		((LinearGradientsLayout) findViewById(R.id.lgl_sudoku_view_container)).addView(sudokuView);
		// True asks for a new puzzle and false for the saved one, as EntryActivity puts it.
		if(getIntent().getBooleanExtra(getString(R.string.action_start_new_puzzle), true))
			startNewPuzzle();
		else
			sudokuView.generateSudokuPuzzle((SudokuDataCache) Settings.downloadObject(this, getString(R.string.sudoku_data_cache)));
	}
	
	private void startNewPuzzle() {
		int level = Settings.getLevelValue(this);
		// The new int array is all zeros, so the fresh puzzle starts with no guesses, and level
		// givens are kept by SudokuSolver.generate.
		sudokuView.generateSudokuPuzzle(level, SudokuSolver.generate(level), new int[Constant.SUDOKU_SIZE][Constant.SUDOKU_SIZE]);
	}
	
	public void onNumericKey(View view) {
		// Each digit button's label is its digit, so "7" gives 7; a label that is not a number
		// would throw.
		sudokuView.onNumericKeyEvent(Integer.parseInt(((Button) view).getText().toString()));
	}
	
	public void onClear(View view) {
		// 0 empties the guess of the selected cell.
		sudokuView.onNumericKeyEvent(0);
	}
	
	private void confirm(int messageID, DialogInterface.OnClickListener listener) {
		// The negative button has a null listener, so cancelling only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(R.string.are_you_sure).setMessage(messageID).setPositiveButton(R.string.action_confirm, listener).setNegativeButton(R.string.action_cancel, null).create().show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Constant.MENU_GROUPID_SUDOKU, Constant.MENU_ITEMID_START_NEW_PUZZLE, Menu.NONE, R.string.action_start_new_puzzle);
		menu.add(Constant.MENU_GROUPID_SUDOKU, Constant.MENU_ITEMID_SOLVE_PUZZLE, Menu.NONE, R.string.action_solve_puzzle);
		menu.add(Constant.MENU_GROUPID_SUDOKU, Constant.MENU_ITEMID_CHECK, Menu.NONE, R.string.action_check);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case Constant.MENU_ITEMID_START_NEW_PUZZLE:
			confirm(R.string.infomation_new_puzzle, onStartNewPuzzleConfirmListener);
			return true;
		case Constant.MENU_ITEMID_SOLVE_PUZZLE:
			confirm(R.string.infomation_solve_puzzle, onSolvePuzzleConfirmListener);
			return true;
		case Constant.MENU_ITEMID_CHECK:
			SparseIntArray inappropriate = SudokuSolver.check(sudokuView.getSudokuGuessValues());
			sudokuView.setInappropriate(inappropriate);
			// The marks are set first, so the grid shows the clashes while the toast tells whether
			// any cell clashes.
			Constant.showToast(this, inappropriate.size() > 0 ? R.string.inappropriate : R.string.no_problem);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The view stores the game on every pause, which is what lets EntryActivity offer to
		// resume it later.
		sudokuView.uploadSudokuDataCache();
	}
}
