// Stand-in for Toaster (com.hjq.toast): only the members this app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/** Light text on a translucent black rounded box. */
public class BlackToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xEEFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics);
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics));
        textView.setBackground(background);
        textView.setZ(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        textView.setMaxLines(5);
        return textView;
    }
}
