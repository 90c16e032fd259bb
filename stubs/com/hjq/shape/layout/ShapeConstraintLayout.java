// Stand-in for ShapeView (com.hjq.shape): only the members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout that a layout holds (the app calls nothing on it beyond the view's own members). */
public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        // Ignores XML shape attributes, unlike ShapeView.
        super(context, attrs);
    }
}
