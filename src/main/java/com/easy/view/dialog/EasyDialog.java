/*
 * Builds and configures a Dialog from settings gathered in a Builder. The builder fills
 * DialogController.DialogParams. Then create makes the dialog and picks its root view. It applies
 * each stored text, image, background and click listener to the view with the matching id, and
 * sets the window's gravity, animation, size and cancel behaviour. Settings take effect only when
 * create is called, so changes made to the builder afterwards do not reach a dialog that was
 * already built.
 */
package com.easy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.easy.view.R;

public class EasyDialog extends Dialog {

    public final DialogController controller;

    public EasyDialog(@NonNull Context context,int themeResId) {
        super(context,themeResId);

        // The controller captures getWindow() at construction, and create later writes gravity,
        // animation and size through that window.
        controller=new DialogController(this,getWindow());
    }

    public static class Builder{
        public final DialogController.DialogParams params;

        public Builder(Context context){

            // Every map is allocated here because create iterates all of them and addClickListener
            // writes into one without checking for null.
            params=new DialogController.DialogParams();

            params.textColors=new SparseArray<>();
            params.backgroundColors=new SparseArray<>();
            params.backgrounds=new SparseArray<>();
            params.texts=new SparseArray<>();
            params.clickListeners=new SparseArray<>();
            new SparseArray<>();
            params.imageResources=new SparseArray<>();
            params.icons=new SparseArray<>();
            params.bitmaps=new SparseArray<>();
            params.drawables=new SparseArray<>();

            // Defaults are center gravity, the Scale theme and no window animation (0). Width and
            // height are left at 0.
            params.gravity= Gravity.CENTER;
            params.context=context;
            params.theme=R.style.Scale;

        }


        /**
         * 设置弹出位置
         *
         * @param gravity      {@link Gravity}
         * @param hasAnimation 是否添加动画
         */
        public final void applyGravity(int gravity, boolean hasAnimation){
            // Only the exact constants TOP, BOTTOM, LEFT and RIGHT match. Combined values such as
            // TOP|CENTER_HORIZONTAL, and START or END, fall to the default, giving CENTER with the
            // scale-up animation.
            switch (gravity){
                case Gravity.TOP:
                    params.gravity = Gravity.TOP;
                    params.animations = R.style.DialogTopAnimation;
                    break;

                case Gravity.BOTTOM:
                    params.gravity = Gravity.BOTTOM;
                    params.animations = R.style.DialogBottomAnimation;
                    break;

                case Gravity.LEFT:
                    params.gravity = Gravity.LEFT;
                    params.animations = R.style.DialogLeftAnimation;
                    break;

                case Gravity.RIGHT:
                    params.gravity = Gravity.RIGHT;
                    params.animations = R.style.DialogRightAnimation;
                    break;

                default:
                    params.gravity = Gravity.CENTER;
                    params.animations = R.style.ScaleUpAnimation;
                    break;
            }

            // Gravity is still applied when animation is off. For example,
            // applyGravity(Gravity.BOTTOM, false) leaves gravity BOTTOM and animations 0, so
            // create skips setWindowAnimations.
            if(!hasAnimation){
                params.animations = 0;
            }
        }




        public final EasyDialog create(){
            final EasyDialog dialog=new EasyDialog(params.context,params.theme);

            DialogViewHelper viewHelper=null;
            // A custom view takes precedence over a layout id when both are set.
            if(params.customView!=null){
                viewHelper=new DialogViewHelper(params.customView);
            }else if(params.layoutId!=0){
                viewHelper=new DialogViewHelper(params.context,params.layoutId);
            }

            // Fails fast when neither a custom view nor a non-zero layout id was given.
            if(viewHelper==null){
                throw new IllegalArgumentException("Please set layout!");
            }

            // Set dialog layout
            dialog.controller.dialog.setContentView(viewHelper.rootView);
            dialog.controller.viewHelper=viewHelper;

            // Set text
            for(int i=0;i<params.texts.size();i++){
                int key=params.texts.keyAt(i);
                CharSequence text= params.texts.valueAt(i);

                // Ids with no matching view are skipped. An id that belongs to a view which is not
                // a TextView throws ClassCastException here, and the same applies to the ImageView
                // casts below.
                TextView tvContent=(TextView) dialog.controller.viewHelper.findView(key);
                if(tvContent!=null){
                    tvContent.setText(text);
                }
            }

            // Set text color
            for(int i=0;i<params.textColors.size();i++){
                int key=params.textColors.keyAt(i);
                // Unboxes the stored Integer, so a null color value put into the map would throw
                // here.
                int color=params.textColors.valueAt(i);

                TextView tvContent=(TextView) dialog.controller.viewHelper.findView(key);
                if(tvContent!=null){
                    tvContent.setTextColor(color);
                }
            }


            // Set icon
            for(int i=0;i<params.icons.size();i++){
                int key=params.icons.keyAt(i);
                Icon icon=params.icons.valueAt(i);

                ImageView img=(ImageView) dialog.controller.viewHelper.findView(key);
                if(img!=null){
                    img.setImageIcon(icon);
                }
            }

            // Set bitmap
            for(int i=0;i<params.bitmaps.size();i++){
                int key=params.bitmaps.keyAt(i);
                Bitmap bitmap=params.bitmaps.valueAt(i);

                ImageView img=(ImageView) dialog.controller.viewHelper.findView(key);
                if(img!=null){
                    img.setImageBitmap(bitmap);
                }
            }

            // Set drawable
            for(int i=0;i<params.drawables.size();i++){
                int key=params.drawables.keyAt(i);
                Drawable drawable=params.drawables.valueAt(i);

                ImageView img=(ImageView) dialog.controller.viewHelper.findView(key);
                if(img!=null){
                    img.setImageDrawable(drawable);
                }
            }

            // Set res
            for(int i=0;i<params.imageResources.size();i++){
                int key=params.imageResources.keyAt(i);
                int res=params.imageResources.valueAt(i);

                ImageView img=(ImageView) dialog.controller.viewHelper.findView(key);
                if(img!=null){
                    img.setImageResource(res);
                }
            }


            // Set background color
            for(int i=0;i<params.backgroundColors.size();i++){
                int key=params.backgroundColors.keyAt(i);
                int color=params.backgroundColors.valueAt(i);

                View v=dialog.controller.viewHelper.findView(key);
                if(v!=null){
                    // Background colors are applied before background drawables, so if one id has
                    // both, the drawable wins.
                    v.setBackgroundColor(color);
                }
            }

            // Set background drawable
            for(int i=0;i<params.backgrounds.size();i++){
                int key=params.backgrounds.keyAt(i);
                Drawable background=params.backgrounds.valueAt(i);

                View v=dialog.controller.viewHelper.findView(key);
                if(v!=null){
                    v.setBackground(background);
                }
            }

            // Set listener
            for(int i=0;i<params.clickListeners.size();i++){
                int key=params.clickListeners.keyAt(i);
                View.OnClickListener clickListener=params.clickListeners.valueAt(i);

                View view=dialog.controller.viewHelper.findView(key);
                if(view!=null){
                    // This runs after the content is set, so a listener replaces any click
                    // listener the inflated layout already gave that view.
                    view.setOnClickListener(clickListener);
                }
            }



            // Set gravity
            Window window=dialog.controller.window;
            window.setGravity(params.gravity);

            // Set animation
            if(params.animations!=0){
                window.setWindowAnimations(params.animations);
            }

            // Set width and height
            WindowManager.LayoutParams attributes=window.getAttributes();
            // Both dimensions are written on every create, so a size must be stored in params; the
            // margins are forced to 0.
            attributes.width=params.width;
            attributes.height=params.height;
            attributes.horizontalMargin=attributes.verticalMargin=0;
            window.setAttributes(attributes);

            // Set cancelable
            dialog.setCancelable(params.cancelable);
            // setCanceledOnTouchOutside(true) would also make a non-cancelable dialog cancelable,
            // so it is called only when cancelable is true.
            if(params.cancelable){
                dialog.setCanceledOnTouchOutside(true);
            }


            // Any cancel or dismiss listener is cleared here, so callers must set theirs on the
            // returned dialog.
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            return dialog;
        }
    }
}
