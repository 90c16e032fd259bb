// Stand-in for PhotoView (com.github.chrisbanes.photoview): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView for a full-screen photo; layouts inflate it by its class name. */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        // No pinch or double-tap zoom here, unlike PhotoView.
        super(context, attr, defStyle);
        // the whole photo is shown, centred, as PhotoView does before any zoom
        setScaleType(ScaleType.FIT_CENTER);
    }
}
