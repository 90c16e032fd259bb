// Stand-in for Toaster (com.hjq.toast): only the members this app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/** Another style's view, placed at the centre of the screen. */
public class LocationToastStyle implements IToastStyle<View> {

    private final IToastStyle<?> mStyle;

    public LocationToastStyle(IToastStyle<?> style) {
        mStyle = style;
    }

    @Override
    public View createView(Context context) {
        return mStyle.createView(context);
    }

    @Override
    public int getGravity() {
        // Always centre, unlike Toaster's, which takes gravity.
        return Gravity.CENTER;
    }
}
