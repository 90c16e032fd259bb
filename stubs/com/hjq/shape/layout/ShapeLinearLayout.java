// Stand-in for ShapeView (com.hjq.shape): only the members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A LinearLayout whose background is a shape built by its ShapeDrawableBuilder. */
public class ShapeLinearLayout extends LinearLayout {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    /**
     * Ignores XML shape attributes, unlike ShapeView.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
