package com.hk.brironor.sudoku.render;

import static com.hk.brironor.sudoku.Constant.SUDOKU_BLOCK_SIZE;
import static com.hk.brironor.sudoku.Constant.SUDOKU_SIZE;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.MotionEvent;

import com.hk.brironor.sudoku.SudokuSolver;

/**
 * The 9x9 board: its cells, the selected one and their marks, and how they are drawn into the
 * rect of the board.
 */
public class SudokuRender {
	
	// Background of a cell for each SudokuNode state.
	private static final int[] STATE_COLORS = { Color.WHITE, 0xFFE0E0E0, 0xFFB3E5FC, 0xFFFFEB3B };
	
	/**
	 * A clash mark hides the state color.
	 */
	private static final int COLOR_INAPPROPRIATE = 0xFFFF8A80;
	
	private SudokuNode[][] nodes = new SudokuNode[SUDOKU_SIZE][SUDOKU_SIZE];
	
	/**
	 * -1 while no cell is selected; row and column are always set together.
	 */
	private int currentRow = -1;
	
	private int currentColumn = -1;
	
	private Rect rect = new Rect();
	
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public SudokuRender() {
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) nodes[r][c] = new SudokuNode();
		}
		paint.setTextAlign(Paint.Align.CENTER);
	}
	
	public void setRect(int left, int top, int right, int bottom) {
		rect.set(left, top, right, bottom);
	}
	
	/**
	 * Sets the givens and the guesses and clears every clash mark; the selection stays.
	 */
	public void generateSudokuPuzzle(int[][] values, int[][] guessValues) {
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) nodes[r][c].set(values[r][c], guessValues[r][c]);
		}
	}
	
	public void generateSudokuPuzzle(NodeDataCache[][] nodesDataCache) {
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) nodes[r][c].set(nodesDataCache[r][c].value, nodesDataCache[r][c].guessValue);
		}
	}
	
	/**
	 * Writes the solution's digits as the guesses of the free cells.
	 */
	public void solvedSudokuPuzzle(int[][] values) {
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			// Given cells refuse the key event and keep their digit, while every free cell's guess
			// is replaced by the solution digit.
			for(int c = 0; c < SUDOKU_SIZE; c++) nodes[r][c].onNumericKeyEvent(values[r][c]);
		}
	}
	
	/**
	 * Returns the digit each cell shows, given or guessed, 0 for an empty cell.
	 */
	public int[][] getGuessValues() {
		int[][] values = new int[SUDOKU_SIZE][SUDOKU_SIZE];
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) values[r][c] = nodes[r][c].getShownValue();
		}
		return values;
	}
	
	public NodeDataCache[][] getNodesDataCache() {
		NodeDataCache[][] nodesDataCache = new NodeDataCache[SUDOKU_SIZE][SUDOKU_SIZE];
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) nodesDataCache[r][c] = new NodeDataCache(nodes[r][c].value, nodes[r][c].guessValue);
		}
		return nodesDataCache;
	}
	
	/**
	 * Selects the cell under the finger.
	 */
	public void onTouchEvent(MotionEvent event) {
		// A touch outside the board keeps the old selection.
		if(!rect.contains((int) event.getX(), (int) event.getY())) return;
		// Integer arithmetic: with a height of 900 and y 450 below the top, 450 * 9 / 900 gives
		// row 4. Rect.contains leaves out the bottom and right edges, so the index stays below
		// SUDOKU_SIZE.
		currentRow = (int) (event.getY() - rect.top) * SUDOKU_SIZE / rect.height();
		currentColumn = (int) (event.getX() - rect.left) * SUDOKU_SIZE / rect.width();
		refreshNodesState();
	}
	
	/**
	 * Returns null while no cell is selected.
	 */
	public SudokuNode getCurrentNode() {
		// currentColumn is set along with currentRow, so checking the row is enough.
		return currentRow < 0 ? null : nodes[currentRow][currentColumn];
	}
	
	/**
	 * Marks the selected cell, the cells that hold its digit and the rest of its row, column and
	 * block. The clash marks are cleared.
	 */
	public void refreshNodesState() {
		// Needs a selected cell; without one getCurrentNode gives null and this throws.
		int value = getCurrentNode().getShownValue();
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) {
				SudokuNode node = nodes[r][c];
				node.inappropriate = false;
				// Selection beats a shared digit, which beats sharing a row, column or block.
				if(r == currentRow && c == currentColumn) node.state = SudokuNode.STATE_SELECTED;
				else if(value != 0 && node.getShownValue() == value) node.state = SudokuNode.STATE_SAME_VALUE;
				else if(r == currentRow || c == currentColumn || SudokuSolver.block(r, c) == SudokuSolver.block(currentRow, currentColumn)) node.state = SudokuNode.STATE_RELATED;
				else node.state = SudokuNode.STATE_NORMAL;
			}
		}
	}
	
	/**
	 * Clears the marks of the selection and keeps the clash marks.
	 */
	public void clearNodesState() {
		for(SudokuNode[] row : nodes) {
			for(SudokuNode node : row) node.state = SudokuNode.STATE_NORMAL;
		}
	}
	
	/**
	 * Marks the cells whose index, row * SUDOKU_SIZE + column, is a key of inappropriate.
	 */
	public void setInappropriate(SparseIntArray inappropriate) {
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			// indexOfKey is at least 0 only for a key present in the array.
			for(int c = 0; c < SUDOKU_SIZE; c++) nodes[r][c].inappropriate = inappropriate.indexOfKey(r * SUDOKU_SIZE + c) >= 0;
		}
	}
	
	public void draw(Canvas canvas) {
		// Float cell sizes let the cells fill the rect exactly with no lost remainder.
		float width = rect.width() / (float) SUDOKU_SIZE, height = rect.height() / (float) SUDOKU_SIZE;
		// Digits are 70% of a cell's height, their baseline at 75% of it, which about centres
		// them.
		paint.setTextSize(height * 0.7f);
		for(int r = 0; r < SUDOKU_SIZE; r++) {
			for(int c = 0; c < SUDOKU_SIZE; c++) {
				SudokuNode node = nodes[r][c];
				float x = rect.left + c * width, y = rect.top + r * height;
				// The paint is shared, so its color is set again for every cell.
				paint.setColor(node.inappropriate ? COLOR_INAPPROPRIATE : STATE_COLORS[node.state]);
				canvas.drawRect(x, y, x + width, y + height, paint);
				if(node.getShownValue() == 0) continue;
				// Givens are black, guesses blue.
				paint.setColor(node.value != 0 ? Color.BLACK : Color.BLUE);
				canvas.drawText(String.valueOf(node.getShownValue()), x + width / 2, y + height * 0.75f, paint);
			}
		}
		// Thin lines between cells, thick ones between blocks.
		paint.setColor(Color.DKGRAY);
		for(int i = 0; i <= SUDOKU_SIZE; i++) {
			// Every SUDOKU_BLOCK_SIZE-th line, the outer ones included, is thick.
			paint.setStrokeWidth(i % SUDOKU_BLOCK_SIZE == 0 ? 4 : 1);
			canvas.drawLine(rect.left + i * width, rect.top, rect.left + i * width, rect.bottom, paint);
			canvas.drawLine(rect.left, rect.top + i * height, rect.right, rect.top + i * height, paint);
		}
	}
}
