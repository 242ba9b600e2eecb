package com.hk.brironor.sudoku.render;

import java.io.Serializable;

/**
 * Saved state of one cell: its given digit and its guess, 0 for none.
 */
public class NodeDataCache implements Serializable {
	
	/**
	 * Kept fixed so a game saved before still reads back while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	
	final int value;
	
	final int guessValue;
	
	NodeDataCache(int value, int guessValue) {
		this.value = value;
		this.guessValue = guessValue;
	}
}
