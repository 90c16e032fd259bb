/*
 * Collects dialog settings and ties a built dialog to its window. DialogParams holds what
 * EasyDialog.Builder gathers, with per-view values kept in sparse arrays keyed by view id. The
 * controller holds the dialog, its window and, once create has run, the view helper that finds
 * those views.
 */
package com.easy.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

public class DialogController {
    public final EasyDialog dialog;
    public final Window window;

    /**
     * Null after construction; create assigns it right after setting the content view, so lookups
     * through it are valid only on a dialog returned by create.
     */
    public DialogViewHelper viewHelper;

    public DialogController(EasyDialog dialog,Window window){
        this.dialog=dialog;
        this.window=window;
    }

    @SuppressLint("UseSparseArrays")
    public static class DialogParams{

        // Base
        public Context context;
        public int theme;
        public boolean cancelable;
        public int gravity;
        public int animations;
        public int layoutId;
        public View customView;
        /**
         * Width and height are copied unchanged into the window attributes by create; the builder
         * never sets them, so both stay 0 unless assigned directly.
         */
        public int width;
        public int height;

        // ImageIcon
        public SparseArray<Icon> icons;

        // ImageBitmap
        public SparseArray<Bitmap> bitmaps;

        // Drawable
        public SparseArray<Drawable> drawables;

        // Text
        public SparseArray<CharSequence> texts;
        public SparseArray<Integer> textColors;

        // background
        public SparseArray<Integer> backgroundColors;
        public SparseArray<Drawable> backgrounds;

        // Image resource
        public SparseArray<Integer> imageResources;

        // Listener
        public SparseArray<View.OnClickListener> clickListeners;

        /**
         * Sets the click listener of the view with this id in the dialog layout; create wires it.
         */
        public void addClickListener(int viewId, View.OnClickListener listener) {
            // Relies on the builder having allocated clickListeners; a DialogParams created on its
            // own would throw here. A second call with the same id replaces the earlier listener.
            clickListeners.put(viewId, listener);
        }


    }
}
