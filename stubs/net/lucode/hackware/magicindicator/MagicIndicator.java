// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The indicator's container view that a layout holds (the app calls nothing on it beyond the view's own members). */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
