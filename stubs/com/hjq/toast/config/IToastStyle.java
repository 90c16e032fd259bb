// Stand-in for Toaster (com.hjq.toast): only the members this app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Makes a toast's view (a TextView, or a view holding one with id android.R.id.message) and places it. */
public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
