package com.easy.view.utils;

import android.content.Context;

public final class EasyUtils {

    private EasyUtils() {
    }

    /**
     * Converts dp to whole pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
