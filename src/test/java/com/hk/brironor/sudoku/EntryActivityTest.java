/*
 * Drives EntryActivity under Robolectric through its icon buttons. Two helpers click the button
 * inside a container and read its label, and launch builds the activity from the package's
 * launcher intent. The tests check the main menu and the about dialog, and check that a new puzzle
 * starts at once without a saved game but asks first when one is saved. They also check that
 * pausing a game stores it and that resuming brings back the same grid. The helpers start, view,
 * givens, given, guess, value, freeCells and confirm come from SudokuActivityTest.
 */
package com.hk.brironor.sudoku;

import static com.hk.brironor.sudoku.SudokuActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics mode makes canvas and bitmap calls run for real during the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryActivityTest {
	
	/**
	 * Clicks the icon button that the main menu put into the layout.
	 */
	static void click(Activity activity, int layout) {
		((ViewGroup) ((ViewGroup) activity.findViewById(layout)).getChildAt(0)).getChildAt(0).performClick();
	}
	
	/**
	 * Reads the ib_text label that IconButton.setText fills.
	 */
	static CharSequence label(Activity activity, int layout) {
		return ((TextView) activity.findViewById(layout).findViewById(R.id.ib_text)).getText();
	}
	
	static EntryActivity launch() {
		// The launcher intent must name EntryActivity, which the next line checks.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.hk.brironor.sudoku");
		assertEquals(EntryActivity.class.getName(), launcher.getComponent().getClassName());
		// setup runs create, start and resume, so the menu is laid out before any click.
		return Robolectric.buildActivity(EntryActivity.class, launcher).setup().get();
	}

	@Test
	public void launcherShowsMainMenu() {
		EntryActivity entry = launch();
		assertEquals("Start New Puzzle", label(entry, R.id.layout_start_new_puzzle));
		assertEquals("More", label(entry, R.id.layout_more));
		assertEquals("About", label(entry, R.id.layout_about));
		// A fresh test has no saved-game flag, so the resume button stays hidden.
		assertEquals(View.INVISIBLE, entry.findViewById(R.id.layout_resume_puzzle).getVisibility());
	}
	
	@Test
	public void aboutShowsAuthorDialog() {
		click(launch(), R.id.layout_about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About Author", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the posted dismiss before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
	
	@Test
	public void startNewPuzzleAsksOnlyWhileAGameIsSaved() {
		EntryActivity entry = launch();
		click(entry, R.id.layout_start_new_puzzle);
		Intent intent = shadowOf(entry).getNextStartedActivity();
		// With no saved flag the click starts SudokuActivity directly, and the default level gives
		// 36 givens.
		assertEquals(36, givens(view(Robolectric.buildActivity(SudokuActivity.class, intent).setup().get()).getSudokuGuessValues()));
		// The flag alone makes the next launch act as if a game were saved.
		Settings.setSudokuDataCacheFlag(entry, true);
		entry = launch();
		click(entry, R.id.layout_start_new_puzzle);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling the dialog must start no activity.
		assertNull(shadowOf(entry).getNextStartedActivity());
		click(entry, R.id.layout_start_new_puzzle);
		confirm();
		// Confirming sends true for the extra that SudokuActivity reads as a request for a new
		// puzzle.
		assertTrue(shadowOf(entry).getNextStartedActivity().getBooleanExtra(entry.getString(R.string.action_start_new_puzzle), false));
	}
	
	@Test
	public void leavingSavesTheGameAndResumeReopensIt() {
		EntryActivity entry = launch();
		click(entry, R.id.layout_start_new_puzzle);
		Intent intent = shadowOf(entry).getNextStartedActivity();
		ActivityController<SudokuActivity> controller = start(intent);
		SudokuActivity activity = controller.get();
		int[][] puzzle = view(activity).getSudokuGuessValues();
		int[] cells = freeCells(puzzle);
		int given = given(puzzle);
		guess(activity, cells[0], 1);
		guess(activity, cells[1], 2);
		int[][] values = view(activity).getSudokuGuessValues();
		// The pause runs SudokuActivity.onPause, which stores the game.
		controller.pause();
		assertTrue(activity.getFileStreamPath(activity.getString(R.string.sudoku_image_cache)).length() > 0);
		// Returning to the menu must reveal the resume button.
		shadowOf(entry).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertEquals(View.VISIBLE, entry.findViewById(R.id.layout_resume_puzzle).getVisibility());
		click(entry, R.id.layout_resume_puzzle);
		SudokuActivity resumed = start(shadowOf(entry).getNextStartedActivity()).get();
		assertArrayEquals(values, view(resumed).getSudokuGuessValues());
		guess(resumed, cells[0], 0);
		// Clearing a given has no effect, because SudokuNode refuses to write to a cell with a
		// given value.
		guess(resumed, given, 0);
		assertEquals(0, value(resumed, cells[0]));
		// given / 9 and given % 9 turn the cell index, row * 9 + column, back into a row and a
		// column.
		assertEquals(puzzle[given / 9][given % 9], value(resumed, given));
	}
}
