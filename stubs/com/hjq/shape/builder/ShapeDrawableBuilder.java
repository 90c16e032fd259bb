// Stand-in for ShapeView (com.hjq.shape): only the members this app calls.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Builds the shape background of one view: a rectangle filled with the solid colour. */
public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    /** Sets the built shape as the view's background. */
    public void intoBackground() {
        // Solid rectangle only; ShapeView adds corners and strokes.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSolidColor);
        mView.setBackground(drawable);
    }
}
