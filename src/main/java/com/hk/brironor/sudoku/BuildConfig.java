package com.hk.brironor.sudoku;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
