// Stand-in for SwipeDrawer (cn.leaqi.drawer): only the members this app calls.
package cn.leaqi.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose drawers are the children laid out against an edge (layout_gravity left, top,
 * right or bottom): a closed drawer is hidden, an open one shown over the content.
 */
public class SwipeDrawer extends FrameLayout {

    public SwipeDrawer(Context context) {
        super(context);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openDrawer(int gravity, boolean anim, boolean callback) {
        showDrawer(gravity, View.VISIBLE);
    }

    public void closeDrawer(int gravity, boolean anim, boolean callback) {
        showDrawer(gravity, View.GONE);
    }

    private void showDrawer(int gravity, int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity == -1) continue;
            int absolute = Gravity.getAbsoluteGravity(childGravity, getLayoutDirection());
            if ((absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity
                    || (absolute & Gravity.VERTICAL_GRAVITY_MASK) == gravity) {
                child.setVisibility(visibility);
            }
        }
    }
}
