package com.easy.view.dialog.listener;

/**
 * Told which item of a list was chosen.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
