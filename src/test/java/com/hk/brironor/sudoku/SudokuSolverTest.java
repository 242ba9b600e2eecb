/*
 * Tests the solver on grids built from digit strings: solve must return the known solution or
 * null, and check must report exactly the cells that clash.
 */
package com.hk.brironor.sudoku;

import static org.junit.Assert.*;

import android.util.SparseIntArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SudokuSolverTest {
	
	static int[][] grid(String digits) {
		int[][] values = new int[9][9];
		// Any character below '0', such as '.', gives a negative difference that max turns into an
		// empty cell; cells past the string's end stay 0.
		for(int cell = 0; cell < digits.length(); cell++) values[cell / 9][cell % 9] = Math.max(0, digits.charAt(cell) - '0');
		return values;
	}

	@Test
	public void solvesHardPuzzleAndFindsNoneForContradiction() {
		int[][] puzzle = grid("8..........36......7..9.2...5...7.......457.....1...3...1....68..85...1..9....4..");
		assertArrayEquals(grid("812753649943682175675491283154237896369845721287169534521974368438526917796318452"), SudokuSolver.solve(puzzle));
		// No digit clashes, but the last cell of the first row can take none.
		assertNull(SudokuSolver.solve(grid("12345678.........9")));
	}
	
	@Test
	public void checkFindsRowColumnAndBlockClashesOnly() {
		int[][] values = new int[9][9];
		// The pairs clash by row (cells 0 and 8), by column (22 and 67) and by block (39 and 50,
		// both in the centre block). Cells 10 and 40 share no row, column or block, so six keys
		// are expected.
		values[0][0] = values[0][8] = 5;
		values[2][4] = values[7][4] = 6;
		values[4][3] = values[5][5] = 7;
		values[1][1] = values[4][4] = 3;
		SparseIntArray clashes = SudokuSolver.check(values);
		assertEquals(6, clashes.size());
		for(int cell : new int[] { 0, 8, 22, 67, 39, 50 }) assertTrue(clashes.indexOfKey(cell) >= 0);
		// Each key maps to the clashing digit, so cell 0 maps to 5.
		assertEquals(5, clashes.get(0));
	}
}
