/*
 * Creates an IconButton labelled with the more-actions string resource, set once when it is
 * constructed.
 */
package com.hk.brironor.sudoku.view;

import android.content.Context;

import com.hk.custom.view.IconButton;
import com.hk.brironor.sudoku.R;

public class MoreButton extends IconButton {


    public MoreButton(Context context) {
        super(context);
        setText(R.string.action_more);

    }

}
