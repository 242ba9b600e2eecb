/*
 * Holds the constants the puzzle code shares: menu item IDs, board dimensions, the size and band
 * offsets of a 324-column by 729-row matrix, and activity request codes. It also has two helpers,
 * one for the app's version name and one for short toasts.
 */
package com.hk.brironor.sudoku;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class Constant {
	public static final int MENU_GROUPID_SUDOKU = 0;
	
	public static final int MENU_ITEMID_START_NEW_PUZZLE = MENU_GROUPID_SUDOKU + 0;
	public static final int MENU_ITEMID_SOLVE_PUZZLE = MENU_GROUPID_SUDOKU + 1;
	public static final int MENU_ITEMID_CHECK = MENU_GROUPID_SUDOKU + 2;
	
	public static final int SUDOKU_BLOCK_SIZE = 3;
	public static final int SUDOKU_BLOCKS_COUNT = SUDOKU_BLOCK_SIZE * SUDOKU_BLOCK_SIZE;
	public static final int SUDOKU_SIZE = SUDOKU_BLOCK_SIZE * SUDOKU_BLOCK_SIZE;
	public static final int SUDOKU_REQUIREMENTS_COUNT = 4;
	
	/**
	 * With SUDOKU_SIZE 9 this is 9*9*4 = 324 columns, while MATRIX_ROWS_COUNT is 9*9*9 = 729 rows.
	 */
	public static final int MATRIX_COLUMNS_COUNT = SUDOKU_SIZE * SUDOKU_SIZE * SUDOKU_REQUIREMENTS_COUNT;
	public static final int MATRIX_ROWS_COUNT = SUDOKU_SIZE * SUDOKU_SIZE * SUDOKU_SIZE;
	
	public static final int MATRIX_OFFSET_CELL = 0;
	/**
	 * Each band is 81 columns wide, so the bands start at 0, 81, 162 and 243, and the last one
	 * ends at 324, which matches MATRIX_COLUMNS_COUNT.
	 */
	public static final int MATRIX_OFFSET_ROW = MATRIX_OFFSET_CELL + SUDOKU_SIZE * SUDOKU_SIZE;
	public static final int MATRIX_OFFSET_COLUMN = MATRIX_OFFSET_ROW + SUDOKU_SIZE * SUDOKU_SIZE;
	public static final int MATRIX_OFFSET_BLOCK = MATRIX_OFFSET_COLUMN + SUDOKU_SIZE * SUDOKU_SIZE; 
	
	public static final int REQUESTCODE_MORE = 0;
	public static final int REQUESTCODE_SUDOKU = 1;
	
	/**
	 * Returns null when the package manager cannot find this app's own package, because the
	 * exception is only printed.
	 */
	public static final String getVersionName(Context context) {
		String appVersionName = null;
		PackageManager pm = context.getPackageManager();
		PackageInfo pInfo;
		try {
			pInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			appVersionName = pInfo.versionName;
		} 
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appVersionName;
	}
	
	public static final void showToast(Context context, int messageID) {
		Toast.makeText(context, messageID, Toast.LENGTH_SHORT).show();
	}
}
