/*
 * Package-private animator update listener whose onAnimationUpdate throws NullPointerException, as
 * throw null does.
 */
package com.evrevan.common.util;

import android.animation.ValueAnimator;

class WindowUtilsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        throw null;
    }
}
