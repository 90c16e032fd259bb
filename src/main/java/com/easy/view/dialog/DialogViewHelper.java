/*
 * Wraps a dialog's root view, either inflated from a layout id or supplied directly, and finds
 * child views by id. Each view found is cached under a weak reference, so repeat lookups can skip
 * searching the tree.
 */
package com.easy.view.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 弹窗View辅助类
 *
 */
public class DialogViewHelper {

    /**
     * 弹窗UI
     */
    public final View rootView;

    /**
     * 缓存控件
     */
    public final SparseArray<WeakReference<View>> viewCache;


    // Create custom layout view
    public DialogViewHelper(Context context,int layoutId){
        this.viewCache=new SparseArray<>();
        // Inflating with a null parent means the layout root's own layout params are not applied.
        this.rootView= LayoutInflater.from(context).inflate(layoutId,null);
    }

    // Depend on custom view
    public DialogViewHelper(View view){
        this.viewCache=new SparseArray<>();
        this.rootView=view;
    }

    public final View findView(int viewId){
        WeakReference<View> viewRef=viewCache.get(viewId);

        View view=null;
        if(viewRef!=null){
            view=viewRef.get();
        }
        // Handles both a cache miss and a reference that has been cleared. An id that is not found
        // is never cached, so each later lookup for it searches the tree again and returns null.
        if(view==null){
            view=rootView.findViewById(viewId);
            if(view!=null){
                viewCache.put(viewId,new WeakReference<>(view));
            }
        }

        return view;
    }
}
