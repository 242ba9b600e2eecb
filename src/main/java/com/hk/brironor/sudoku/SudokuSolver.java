package com.hk.brironor.sudoku;

import static com.hk.brironor.sudoku.Constant.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.util.SparseIntArray;

/**
 * Solves a sudoku by dancing links: Algorithm X over the exact-cover matrix that Constant
 * describes, its ones kept as circular doubly linked nodes. It also makes new puzzles and finds
 * clashing digits.
 */
public class SudokuSolver {
	
	/**
	 * Cells of the grid, row * SUDOKU_SIZE + column.
	 */
	private static final int CELLS_COUNT = SUDOKU_SIZE * SUDOKU_SIZE;
	
	/**
	 * The root, one header per matrix column, and one node per requirement for each matrix row
	 * that can be linked.
	 */
	private static final int NODES_COUNT = MATRIX_COLUMNS_COUNT + 1 + MATRIX_ROWS_COUNT * SUDOKU_REQUIREMENTS_COUNT;
	
	// Node 0 is the root, nodes 1 to MATRIX_COLUMNS_COUNT are the column headers.
	private final int[] left = new int[NODES_COUNT];
	private final int[] right = new int[NODES_COUNT];
	private final int[] up = new int[NODES_COUNT];
	private final int[] down = new int[NODES_COUNT];
	private final int[] column = new int[NODES_COUNT];
	private final int[] matrixRow = new int[NODES_COUNT];
	/**
	 * Ones left in each column, indexed by header node; search picks the column with the fewest.
	 */
	private final int[] size = new int[MATRIX_COLUMNS_COUNT + 1];
	/**
	 * Next free node; headers take the nodes before it.
	 */
	private int nodesCount = MATRIX_COLUMNS_COUNT + 1;
	
	private final int[][] values = new int[SUDOKU_SIZE][SUDOKU_SIZE];
	
	/**
	 * Returns the index of the block that holds the cell, blocks counted row by row.
	 */
	public static int block(int row, int column) {
		return row / SUDOKU_BLOCK_SIZE * SUDOKU_BLOCK_SIZE + column / SUDOKU_BLOCK_SIZE;
	}
	
	/**
	 * Builds the matrix rows that agree with the given digits, in the given order of rows.
	 */
	private SudokuSolver(int[][] values, List<Integer> rows) {
		// Headers form a circle with the root; a header that points up and down to itself is an
		// empty column.
		for(int c = 0; c <= MATRIX_COLUMNS_COUNT; c++) {
			left[c] = c - 1;
			right[c] = c + 1;
			up[c] = down[c] = c;
		}
		left[0] = MATRIX_COLUMNS_COUNT;
		right[MATRIX_COLUMNS_COUNT] = 0;
		for(int row : rows) {
			// A matrix row is cell * SUDOKU_SIZE + digit - 1. For example row 95 gives r 1, c 1, d
			// 5, so digit 6 at row 1, column 1.
			int r = row / CELLS_COUNT, c = row / SUDOKU_SIZE % SUDOKU_SIZE, d = row % SUDOKU_SIZE;
			// Rows that contradict a given digit are never linked, so givens need no covering; a
			// blank cell keeps all its digits.
			if(values[r][c] != 0 && values[r][c] != d + 1) continue;
			int b = block(r, c);
			// The nodes of one matrix row form a circle that starts at first.
			int first = nodesCount;
			addNode(first, row, MATRIX_OFFSET_CELL + r * SUDOKU_SIZE + c);
			addNode(first, row, MATRIX_OFFSET_ROW + r * SUDOKU_SIZE + d);
			addNode(first, row, MATRIX_OFFSET_COLUMN + c * SUDOKU_SIZE + d);
			addNode(first, row, MATRIX_OFFSET_BLOCK + b * SUDOKU_SIZE + d);
		}
	}
	
	private void addNode(int first, int row, int matrixColumn) {
		// Matrix column m has header node m + 1, since node 0 is the root.
		int n = nodesCount++, c = matrixColumn + 1;
		column[n] = c;
		matrixRow[n] = row;
		// Linked at the bottom of the column, just above its header.
		up[n] = up[c];
		down[n] = c;
		down[up[c]] = n;
		up[c] = n;
		size[c]++;
		// The first node links to itself; each later node goes in just before first, at the end of
		// the circle.
		left[n] = n == first ? n : left[first];
		right[n] = first;
		right[left[n]] = n;
		left[first] = n;
	}
	
	/**
	 * Takes the header out of the header list and every row with a one in c out of its other
	 * columns. The nodes of c keep their own links, so uncover can put them back.
	 */
	private void cover(int c) {
		right[left[c]] = right[c];
		left[right[c]] = left[c];
		for(int i = down[c]; i != c; i = down[i]) {
			for(int j = right[i]; j != i; j = right[j]) {
				down[up[j]] = down[j];
				up[down[j]] = up[j];
				size[column[j]]--;
			}
		}
	}
	
	/**
	 * Undoes cover in the exact reverse order, going up and left; any other order breaks the
	 * links.
	 */
	private void uncover(int c) {
		for(int i = up[c]; i != c; i = up[i]) {
			for(int j = left[i]; j != i; j = left[j]) {
				size[column[j]]++;
				down[up[j]] = j;
				up[down[j]] = j;
			}
		}
		right[left[c]] = c;
		left[right[c]] = c;
	}
	
	/**
	 * Algorithm X: covers the column with the fewest ones and tries each of its rows in turn. The
	 * rows of a solution found are written into values.
	 */
	private boolean search() {
		if(right[0] == 0) return true;
		int c = right[0];
		// A column with no ones left makes the loop below empty, so a dead end fails at once.
		for(int j = right[c]; j != 0; j = right[j]) if(size[j] < size[c]) c = j;
		cover(c);
		for(int i = down[c]; i != c; i = down[i]) {
			for(int j = right[i]; j != i; j = right[j]) cover(column[j]);
			if(search()) {
				// Written on the way back out of the recursion. A found solution leaves the links
				// covered, so one solver serves one search.
				values[matrixRow[i] / CELLS_COUNT][matrixRow[i] / SUDOKU_SIZE % SUDOKU_SIZE] = matrixRow[i] % SUDOKU_SIZE + 1;
				return true;
			}
			for(int j = left[i]; j != i; j = left[j]) uncover(column[j]);
		}
		uncover(c);
		return false;
	}
	
	private static int[][] solve(int[][] values, List<Integer> rows) {
		SudokuSolver solver = new SudokuSolver(values, rows);
		// The field values starts all zero and is filled by search. Every cell column is covered
		// by one chosen row, so givens are written too.
		return solver.search() ? solver.values : null;
	}
	
	private static List<Integer> range(int count) {
		List<Integer> range = new ArrayList<Integer>();
		for(int i = 0; i < count; i++) range.add(i);
		return range;
	}
	
	/**
	 * Returns the filled grid for a grid of digits, 0 for a blank, or null if it has no solution.
	 */
	public static int[][] solve(int[][] values) {
		return solve(values, range(MATRIX_ROWS_COUNT));
	}
	
	/**
	 * Returns a random full grid with all but level cells blanked.
	 */
	public static int[][] generate(int level) {
		List<Integer> rows = range(MATRIX_ROWS_COUNT), cells = range(CELLS_COUNT);
		// Rows linked in a random order make the search find a random grid.
		Collections.shuffle(rows);
		// The first level shuffled cells keep their digits. For example level 36 keeps 36 cells
		// and blanks 45. A level below 0 or above CELLS_COUNT makes subList throw.
		Collections.shuffle(cells);
		// An empty grid always has a solution, so values is never null here.
		int[][] values = solve(new int[SUDOKU_SIZE][SUDOKU_SIZE], rows);
		for(int cell : cells.subList(level, CELLS_COUNT)) values[cell / SUDOKU_SIZE][cell % SUDOKU_SIZE] = 0;
		return values;
	}
	
	/**
	 * Returns the cells, as row * SUDOKU_SIZE + column, whose digit stands again in their row,
	 * column or block, each with its digit.
	 */
	public static SparseIntArray check(int[][] values) {
		SparseIntArray inappropriate = new SparseIntArray();
		for(int i = 0; i < CELLS_COUNT; i++) {
			for(int j = 0; j < CELLS_COUNT; j++) {
				int ri = i / SUDOKU_SIZE, ci = i % SUDOKU_SIZE, rj = j / SUDOKU_SIZE, cj = j % SUDOKU_SIZE;
				// Every pair is seen both ways, so both cells of a clash are flagged. Empty cells
				// never are.
				if(i != j && values[ri][ci] != 0 && values[ri][ci] == values[rj][cj] && (ri == rj || ci == cj || block(ri, ci) == block(rj, cj))) inappropriate.put(i, values[ri][ci]);
			}
		}
		return inappropriate;
	}
}
