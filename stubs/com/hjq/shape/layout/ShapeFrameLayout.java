// Stand-in for ShapeView (com.hjq.shape): only the members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A FrameLayout whose background is a shape built by its ShapeDrawableBuilder. */
public class ShapeFrameLayout extends FrameLayout {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeFrameLayout(Context context) {
        super(context);
    }

    /**
     * Ignores XML shape attributes, unlike ShapeView.
     */
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
