/*
 * Creates an IconButton labelled with the resume-puzzle string resource, set once when it is
 * constructed.
 */
package com.hk.brironor.sudoku.view;

import android.content.Context;

import com.hk.custom.view.IconButton;
import com.hk.brironor.sudoku.R;

public class ResumePuzzleButton extends IconButton {


    public ResumePuzzleButton(Context context) {
        super(context);
        setText(R.string.action_resume_puzzle);

    }

}
