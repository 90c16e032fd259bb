// Stand-in for Toaster (com.hjq.toast): only the members this app calls.
package com.hjq.toast;

/** What one Toaster.show(ToastParams) call shows. */
public class ToastParams {

    /** The text to show. */
    public CharSequence text;

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG; -1 lets the text's length choose. */
    public int duration = -1;
}
