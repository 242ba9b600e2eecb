package com.hk.brironor.sudoku.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Thread that draws the board into the surface about fps times a second while resumed, and waits
 * while paused until a frame is asked for.
 */
public class RenderThread extends Thread {
	
	private SurfaceHolder surfaceHolder = null;
	
	private SudokuRender sudokuRender = null;
	
	private long frameTime = 0;
	
	private boolean running = false;
	
	private boolean paused = false;
	
	// One frame is asked for, drawn even while paused.
	private boolean refresh = false;
	
	public RenderThread(SurfaceHolder surfaceHolder, SudokuRender sudokuRender, int fps) {
		this.surfaceHolder = surfaceHolder;
		this.sudokuRender = sudokuRender;
		// Milliseconds per frame in integer division, for example fps 60 gives 16. fps 0 throws
		// ArithmeticException.
		frameTime = 1000 / fps;
	}
	
	@Override
	public void run() {
		try {
			while(true) {
				synchronized(this) {
					while(running && paused && !refresh) wait();
					if(!running) return;
					// Cleared under the lock, so a refresh asked during drawing is kept for the
					// next pass.
					refresh = false;
				}
				Canvas canvas = surfaceHolder.lockCanvas();
				// lockCanvas gives null while the surface is not ready; that frame is skipped.
				if(canvas != null) {
					sudokuRender.draw(canvas);
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
				sleep(frameTime);
			}
		}
		catch(InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void onStart() {
		running = true;
		// A Thread starts only once, so a second onStart throws IllegalThreadStateException.
		start();
	}
	
	public void onPause() {
		onPause(false);
	}
	
	/**
	 * Pauses the drawing; with lastFrame true one more frame is drawn first.
	 */
	public synchronized void onPause(boolean lastFrame) {
		paused = true;
		refresh |= lastFrame;
		notifyAll();
	}
	
	public synchronized void onResume() {
		paused = false;
		notifyAll();
	}
	
	public synchronized void refresh() {
		refresh = true;
		notifyAll();
	}
	
	/**
	 * Ends the thread and waits for it.
	 */
	public void onStop() {
		synchronized(this) {
			running = false;
			notifyAll();
		}
		try {
			// Returns only after the frame in progress, so nothing is drawn into the surface
			// afterwards.
			join();
		}
		catch(InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
		if(hasFocus) refresh();
	}
	
	public void screenshot(Bitmap bitmap) {
		// Draws on the caller's thread, not this one.
		sudokuRender.draw(new Canvas(bitmap));
	}
}
