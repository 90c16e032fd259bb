// Stand-in for ShapeView (com.hjq.shape): only the members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A TextView whose background is a shape built by its ShapeDrawableBuilder. */
public class ShapeTextView extends TextView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * Ignores XML shape attributes, unlike ShapeView.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
