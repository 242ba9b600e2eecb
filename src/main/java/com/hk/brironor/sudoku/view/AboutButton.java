/*
 * Creates an IconButton labelled with the about string resource, set once when it is constructed.
 */
package com.hk.brironor.sudoku.view;

import android.content.Context;

import com.hk.custom.view.IconButton;
import com.hk.brironor.sudoku.R;

public class AboutButton extends IconButton {


    public AboutButton(Context context) {
        super(context);
        setText(R.string.about);

    }

}
