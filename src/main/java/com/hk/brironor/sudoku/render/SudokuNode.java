package com.hk.brironor.sudoku.render;

/**
 * One cell of the board: a given digit, or a guess for a free cell, and the marks it is drawn with.
 */
public class SudokuNode {
	
	/**
	 * States index STATE_COLORS in SudokuRender, so their order must match it.
	 */
	static final int STATE_NORMAL = 0;
	static final int STATE_RELATED = 1;
	static final int STATE_SAME_VALUE = 2;
	static final int STATE_SELECTED = 3;
	
	/**
	 * Nonzero marks a given cell, which key events never change.
	 */
	int value = 0;
	
	int guessValue = 0;
	
	int state = STATE_NORMAL;
	
	boolean inappropriate = false;
	
	void set(int value, int guessValue) {
		this.value = value;
		this.guessValue = guessValue;
		inappropriate = false;
	}
	
	int getShownValue() {
		// A given digit wins over any guess.
		return value != 0 ? value : guessValue;
	}
	
	/**
	 * Writes the number as the guess of a free cell, 0 empties it. Returns false for a given cell.
	 */
	public boolean onNumericKeyEvent(int number) {
		if(value != 0) return false;
		guessValue = number;
		return true;
	}
}
