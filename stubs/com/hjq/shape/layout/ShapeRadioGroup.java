// Stand-in for ShapeView (com.hjq.shape): only the members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A RadioGroup whose background is a shape built by its ShapeDrawableBuilder. */
public class ShapeRadioGroup extends RadioGroup {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeRadioGroup(Context context) {
        super(context);
    }

    /**
     * Ignores XML shape attributes, unlike ShapeView.
     */
    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
