/*
 * Serializable snapshot of a game that Settings.uploadObject writes and SudokuActivity reads back;
 * the level is fixed when it is built and the per-cell array stays null until it is set.
 */
package com.hk.brironor.sudoku.render;

import java.io.Serializable;

/**
 * Saved game: its level and the state of every cell.
 */
public class SudokuDataCache implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private final int level;
	
	private NodeDataCache[][] nodesDataCache = null;
	
	public SudokuDataCache(int level) {
		this.level = level;
	}
	
	public NodeDataCache[][] getNodesDataCache() {
		return nodesDataCache;
	}
	
	public void setNodesDataCache(NodeDataCache[][] nodesDataCache) {
		this.nodesDataCache = nodesDataCache;
	}
}
