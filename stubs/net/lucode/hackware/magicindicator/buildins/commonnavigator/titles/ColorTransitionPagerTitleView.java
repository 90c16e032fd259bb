// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

import androidx.appcompat.widget.AppCompatTextView;

/** A tab title whose text colour moves between the normal and the selected colour as the pager scrolls. */
public class ColorTransitionPagerTitleView extends AppCompatTextView {

    private int mNormalColor;
    private int mSelectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorUtils.blendARGB(mNormalColor, mSelectedColor, enterPercent));
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ColorUtils.blendARGB(mSelectedColor, mNormalColor, leavePercent));
    }
}
