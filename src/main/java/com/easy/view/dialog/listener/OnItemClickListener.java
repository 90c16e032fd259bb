/*
 * Declares an empty listener interface that has no methods.
 */
package com.easy.view.dialog.listener;

public interface OnItemClickListener {
}
