/*
 * Shows a Sudoku board on a SurfaceView. A SudokuRender holds the board state and a RenderThread
 * draws it onto the surface. The public puzzle methods change the render's state and then ask the
 * thread to redraw. The surface callbacks create, size and stop the thread, and touch events are
 * passed to the render while the thread is resumed or paused. A SudokuDataCache, set by either
 * generateSudokuPuzzle overload, is filled from the render's node data and saved with a screenshot
 * through Settings.
 */
package com.hk.brironor.sudoku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hk.brironor.sudoku.R;
import com.hk.brironor.sudoku.Settings;
import com.hk.brironor.sudoku.render.NodeDataCache;
import com.hk.brironor.sudoku.render.RenderThread;
import com.hk.brironor.sudoku.render.SudokuDataCache;
import com.hk.brironor.sudoku.render.SudokuRender;

public class SudokuView extends SurfaceView implements SurfaceHolder.Callback {


    //每秒帧数
    private static final int FPS = 50;
    /**
     * Filled in the constructor, before any surface callback can run.
     */
    private SurfaceHolder surfaceHolder = null;
    /**
     * Null until surfaceCreated runs, so the redraw calls in the puzzle methods check for null
     * first.
     */
    private RenderThread renderThread = null;

    private SudokuRender sudokuRender = null;
    /**
     * Null until one of the generateSudokuPuzzle overloads runs; uploadSudokuDataCache needs it to
     * be set.
     */
    private SudokuDataCache cache = null;

    public SudokuView(Context context) {
        super(context);
        Log.i("SudokuView", "SudokuView");
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // A clickable view's super.onTouchEvent returns true, so the view keeps getting the MOVE
        // and UP events that follow a DOWN.
        setClickable(true);
        initialization();
    }

    private void initialization() {
        Log.i("SudokuView", "initialization");
        sudokuRender = new SudokuRender();
    }

    public void generateSudokuPuzzle(int level, int[][] values, int[][] guessValues) {
        sudokuRender.clearNodesState();
        sudokuRender.generateSudokuPuzzle(values, guessValues);
        if (renderThread != null) {
            renderThread.refresh();
        }
        // Only the level is recorded at this point; the node data is copied in later by
        // uploadSudokuDataCache.
        cache = new SudokuDataCache(level);
    }

    public void generateSudokuPuzzle(SudokuDataCache cache) {
        this.cache = cache;
        sudokuRender.generateSudokuPuzzle(cache.getNodesDataCache());
        sudokuRender.clearNodesState();
        if (renderThread != null) {
            renderThread.refresh();
        }
    }

    public void solvedSudokuPuzzle(int[][] values) {
        sudokuRender.solvedSudokuPuzzle(values);
        sudokuRender.clearNodesState();
        if (renderThread != null) {
            renderThread.refresh();
        }
    }

    public void setInappropriate(SparseIntArray inappropriate) {
        sudokuRender.setInappropriate(inappropriate);
        sudokuRender.clearNodesState();
        if (renderThread != null) {
            renderThread.refresh();
        }
    }

    public int[][] getSudokuGuessValues() {
        return sudokuRender.getGuessValues();
    }

    private void setCanvasSize(int width, int height) {
        // The render's rectangle covers the whole surface, starting at its origin.
        sudokuRender.setRect(0, 0, width, height);
        if (renderThread != null) {
            renderThread.refresh();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.i("SudokuView", "surfaceChanged - " + width + ", " + height);
        setCanvasSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i("SudokuView", "surfaceCreated");
        // A Java Thread cannot be started again once it has terminated, so a new one is built
        // after the surface comes back.
        if (renderThread == null || renderThread.getState() == Thread.State.TERMINATED) {
            renderThread = new RenderThread(surfaceHolder, sudokuRender, FPS);
        }
        // The thread is started and then paused at once; onTouchEvent resumes it on ACTION_DOWN
        // and pauses it again on ACTION_UP.
        renderThread.onStart();
        renderThread.onPause();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.i("SudokuView", "surfaceDestroyed");
        renderThread.onStop();
    }

    public boolean onNumericKeyEvent(int number) {
        boolean ret = false;
        // With no node selected, the method returns false and gives no vibration.
        if (sudokuRender.getCurrentNode() != null) {
            ret = sudokuRender.getCurrentNode().onNumericKeyEvent(number);
            if (ret) {
                // An accepted digit can change other nodes, so their state is worked out again
                // before the redraw.
                sudokuRender.refreshNodesState();

                if (renderThread != null) {
                    renderThread.refresh();
                }
            } else {
                //震动一次
                if (Settings.getVibrateValue(getContext())) {
                    Settings.vibrating(getContext());
                }
            }
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the render first, whatever its action, so it can track the touch
        // before the thread changes state.
        sudokuRender.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                // From here to the end of the file, renderThread is used without a null check, so
                // these calls assume surfaceCreated has already run.
                renderThread.onPause();
                break;
            case MotionEvent.ACTION_DOWN:
                Log.i("SudokuView", "onTouchEvent - ACTION_DOWN");
                renderThread.onResume();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("SudokuView", "onTouchEvent - ACTION_UP");
                renderThread.onPause(true);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        renderThread.onWindowFocusChanged(hasFocus);
    }

    public void uploadSudokuDataCache() {
        // The render's current node data is copied into the cache before saving, so a resumed game
        // sees the latest guesses.
        NodeDataCache[][] nodesDataCache = sudokuRender.getNodesDataCache();
        cache.setNodesDataCache(nodesDataCache);
        boolean successed = Settings.uploadObject(getContext(), cache, getContext().getString(R.string.sudoku_data_cache));
        // The screenshot is taken whether or not the save worked, but the cache flag is set only
        // on success.
        screenshot();
        if (successed) {
            Settings.setSudokuDataCacheFlag(getContext(), successed);
        }
    }

    public void screenshot() {
        // The bitmap matches the view's current size; Bitmap.createBitmap throws if the view has
        // not been laid out and either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        renderThread.screenshot(bitmap);
        Settings.uploadBitmap(getContext(), bitmap, 50, getContext().getString(R.string.sudoku_image_cache));
    }

}
