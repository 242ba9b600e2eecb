/*
 * Drives the puzzle screen under Robolectric the way a player would, checking what the board holds
 * and what it draws. Each test opens a new puzzle through start, which also runs the surface
 * callbacks of the drawing view. It then touches cells by their centre coordinates and presses the
 * digit buttons or menu items, confirming any dialog. Results are read back from the view's guess
 * grid, from toasts, or from a screenshot whose pixels are counted cell by cell.
 */
package com.hk.brironor.sudoku;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.hk.brironor.sudoku.view.SudokuView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SudokuActivityTest {
	
	/**
	 * Starts the puzzle screen from the intent and does the host's part: the surface is created
	 * and sized.
	 */
	static ActivityController<SudokuActivity> start(Intent intent) {
		ActivityController<SudokuActivity> controller = Robolectric.buildActivity(SudokuActivity.class, intent).setup();
		SudokuView view = view(controller.get());
		// The fake holder only keeps its callbacks, so each one is called here as the host would,
		// sized to the laid-out view.
		for(SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
			callback.surfaceChanged(view.getHolder(), 0, view.getWidth(), view.getHeight());
		}
		return controller;
	}
	
	static ActivityController<SudokuActivity> startNew() {
		return start(new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.action_start_new_puzzle), true));
	}
	
	static SudokuView view(SudokuActivity activity) {
		return (SudokuView) ((ViewGroup) activity.findViewById(R.id.lgl_sudoku_view_container)).getChildAt(0);
	}
	
	/**
	 * Touches the cell, row * 9 + column.
	 */
	static void touch(SudokuActivity activity, int cell) {
		SudokuView view = view(activity);
		// This takes the board to be square, with rows as tall as columns are wide; cell 40 gives
		// column 4, row 4 and so x = y = 4.5 * size, the cell's centre.
		float size = view.getWidth() / 9f, x = (cell % 9 + 0.5f) * size, y = (cell / 9 + 0.5f) * size;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
	
	/**
	 * Touches the cell and presses the key of the digit, 0 for clear.
	 */
	static void guess(SudokuActivity activity, int cell, int digit) {
		touch(activity, cell);
		// This relies on the digit button ids running in order from 1 to 9; digit 5 picks
		// btn_numeric_1 + 4.
		activity.findViewById(digit == 0 ? R.id.lgl_clear : R.id.btn_numeric_1 + digit - 1).performClick();
	}
	
	static int value(SudokuActivity activity, int cell) {
		return view(activity).getSudokuGuessValues()[cell / 9][cell % 9];
	}
	
	/**
	 * Returns the first free cells of the first row that has two.
	 */
	static int[] freeCells(int[][] values) {
		// The pair must lie in one row, so first resets at each row start. If row 0 has one free
		// cell at 3 and row 1 has free cells 10 and 12, the result is {10, 12}. The grid must hold
		// such a row.
		for(int cell = 0, first = -1; ; cell++) {
			if(cell % 9 == 0) first = -1;
			if(values[cell / 9][cell % 9] != 0) continue;
			if(first >= 0) return new int[] { first, cell };
			first = cell;
		}
	}
	
	/**
	 * This returns the first filled cell in row-major order, so the grid must hold at least one.
	 */
	static int given(int[][] values) {
		int cell = 0;
		while(values[cell / 9][cell % 9] == 0) cell++;
		return cell;
	}
	
	static int givens(int[][] values) {
		int count = 0;
		for(int[] row : values) for(int value : row) if(value != 0) count++;
		return count;
	}
	
	static Bitmap board(SudokuActivity activity) {
		// The screenshot call comes first so that the cached image read back below shows the
		// current board.
		view(activity).screenshot();
		return ((BitmapDrawable) Settings.downloadDrawable(activity, activity.getString(R.string.sudoku_image_cache))).getBitmap();
	}
	
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the positive button posted before the test checks
		// the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void keysWriteGuessesAndGivensRefuseThem() {
		SudokuActivity activity = startNew().get();
		int[][] values = view(activity).getSudokuGuessValues();
		int free = freeCells(values)[0], given = given(values);
		guess(activity, free, 5);
		assertEquals(5, value(activity, free));
		guess(activity, free, 0);
		assertEquals(0, value(activity, free));
		Vibrator vibrator = activity.getSystemService(Vibrator.class);
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(activity.getString(R.string.vibrate), false).commit();
		// value % 9 + 1 always differs from the given digit: 9 gives 1 and 4 gives 5. The board
		// must keep the given whether vibration is on or off.
		guess(activity, given, values[given / 9][given % 9] % 9 + 1);
		assertFalse(shadowOf(vibrator).isVibrating());
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(activity.getString(R.string.vibrate), true).commit();
		guess(activity, given, values[given / 9][given % 9] % 9 + 1);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The cleared guess and the refused keys together leave the grid exactly as it started.
		assertArrayEquals(values, view(activity).getSudokuGuessValues());
	}
	
	@Test
	public void screenshotShowsGridGivensAndGuesses() {
		SudokuActivity activity = startNew().get();
		int[][] values = view(activity).getSudokuGuessValues();
		int free = freeCells(values)[0], given = given(values);
		guess(activity, free, values[given / 9][given % 9] % 9 + 1);
		touch(activity, given);
		Bitmap board = board(activity);
		int size = board.getWidth() / 9;
		// The point (3 * size, size / 2) lies on the line between columns 2 and 3 in the first
		// row, and the next check uses the matching row line. Low red means the line is drawn
		// dark.
		assertTrue(Color.red(board.getPixel(size * 3, size / 2)) < 100);
		assertTrue(Color.red(board.getPixel(size / 2, size * 3)) < 100);
		assertTrue(count(board, given, Color.BLACK) > 0);
		assertTrue(count(board, free, Color.BLUE) > 0);
		assertEquals(0, count(board, given, Color.BLUE));
	}
	
	/**
	 * Counts the pixels of the cell near the colour.
	 */
	static int count(Bitmap board, int cell, int color) {
		int size = board.getWidth() / 9, count = 0;
		// The 3-pixel inset keeps grid lines out of the count.
		for(int x = cell % 9 * size + 3; x < (cell % 9 + 1) * size - 3; x++) {
			for(int y = cell / 9 * size + 3; y < (cell / 9 + 1) * size - 3; y++) {
				int pixel = board.getPixel(x, y);
				// Colours are compared by the sum of channel differences; pixel (40, 40, 200)
				// against pure blue gives 40 + 40 + 55 = 135, which is below 180 and so counted.
				if(Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color)) + Math.abs(Color.blue(pixel) - Color.blue(color)) < 180) count++;
			}
		}
		return count;
	}
	
	@Test
	public void checkMarksClashingCells() {
		SudokuActivity activity = startNew().get();
		shadowOf(activity).clickMenuItem(Constant.MENU_ITEMID_CHECK);
		assertEquals(activity.getString(R.string.no_problem), ShadowToast.getTextOfLatestToast());
		int[] cells = freeCells(view(activity).getSudokuGuessValues());
		// Both free cells lie in one row, so the same digit 4 makes a row clash that the check
		// must flag.
		guess(activity, cells[0], 4);
		guess(activity, cells[1], 4);
		shadowOf(activity).clickMenuItem(Constant.MENU_ITEMID_CHECK);
		assertEquals(activity.getString(R.string.inappropriate), ShadowToast.getTextOfLatestToast());
		Bitmap board = board(activity);
		assertTrue(count(board, cells[0], 0xFFFF8A80) > 100);
		assertTrue(count(board, cells[1], 0xFFFF8A80) > 100);
	}
	
	@Test
	public void solveFillsBoardOrToastsNoSolution() {
		SudokuActivity activity = startNew().get();
		int[][] values = view(activity).getSudokuGuessValues();
		shadowOf(activity).clickMenuItem(Constant.MENU_ITEMID_SOLVE_PUZZLE);
		confirm();
		int[][] solved = view(activity).getSudokuGuessValues();
		assertEquals(81, givens(solved));
		assertEquals(0, SudokuSolver.check(solved).size());
		// Every cell that was filled before solving must hold the same digit afterwards.
		for(int cell = 0; cell < 81; cell++) if(values[cell / 9][cell % 9] != 0) assertEquals(values[cell / 9][cell % 9], solved[cell / 9][cell % 9]);
		int[] cells = freeCells(values);
		// The board is full now, so copying the second cell's solved digit into the first puts
		// that digit twice in one row. No solution can exist, and the board must stay unchanged.
		guess(activity, cells[0], solved[cells[1] / 9][cells[1] % 9]);
		int[][] unsolvable = view(activity).getSudokuGuessValues();
		shadowOf(activity).clickMenuItem(Constant.MENU_ITEMID_SOLVE_PUZZLE);
		confirm();
		assertEquals(activity.getString(R.string.no_solution), ShadowToast.getTextOfLatestToast());
		assertArrayEquals(unsolvable, view(activity).getSudokuGuessValues());
	}
	
	@Test
	public void newPuzzleFromMenuHasTheChosenLevel() {
		SudokuActivity activity = startNew().get();
		for(String level : activity.getResources().getStringArray(R.array.LevelValues)) {
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(activity.getString(R.string.level_id), level).commit();
			shadowOf(activity).clickMenuItem(Constant.MENU_ITEMID_START_NEW_PUZZLE);
			confirm();
			// Each level value doubles as the number of givens the new puzzle must hold.
			assertEquals(Integer.parseInt(level), givens(view(activity).getSudokuGuessValues()));
		}
	}
}
