/*
 * Timer-finish callback that dismisses the EasyDialog held in a shared Ref, but only while it is
 * still showing, so a dialog that is already closed is left alone; pageType 0 and all other values
 * behave the same.
 */
package com.evrevan.wiseguard

import com.easy.view.dialog.EasyDialog
import com.easy.view.listener.TimingListener
import kotlin.jvm.internal.Ref

class DialogDismissTimingListener(private val dialogRef: Ref.ObjectRef<*>, private val pageType: Int) : TimingListener {
    override fun onFinish() {
        when (pageType) {
            0 -> {
                val dialog = dialogRef.element as EasyDialog?
                if (dialog?.isShowing == true) {
                    val dialog = dialogRef.element as EasyDialog?
                    dialog?.dismiss()
                }
            }
            else -> {
                val dialog = dialogRef.element as EasyDialog?
                if (dialog?.isShowing == true) {
                    val dialog = dialogRef.element as EasyDialog?
                    dialog?.dismiss()
                }
            }
        }
    }
}
