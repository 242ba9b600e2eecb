/*
 * Creates an IconButton labelled with the start-new-puzzle string resource, set once when it is
 * constructed.
 */
package com.hk.brironor.sudoku.view;

import android.content.Context;

import com.hk.custom.view.IconButton;
import com.hk.brironor.sudoku.R;

public class StartNewPuzzleButton extends IconButton {


    public StartNewPuzzleButton(Context context) {
        super(context);
        setText(R.string.action_start_new_puzzle);

    }

}
