// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnWindowViewClickListener<V extends View> {

    void onClick(@NonNull EasyWindow<?> easyWindow, @NonNull V view);
}
