/*
 * Visibility shorthands for View; every hidden state here is GONE, never INVISIBLE, so a hidden
 * view takes no layout space.
 */
package com.evrevan.common.ext.view

import android.view.View

fun View.gone(){
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}

fun View.setVisible(visible:Boolean){
    visibility = if(visible) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
