/*
 * Click handler that dismisses the EasyDialog held in a shared Ref. The Ref is read only when the
 * view is clicked, so the dialog may be stored after the listener exists; every pageType takes the
 * same path.
 */
package com.evrevan.wiseguard

import android.view.View
import com.easy.view.dialog.EasyDialog
import kotlin.jvm.internal.Ref

class DialogDismissClickListener(private val dialogRef: Ref.ObjectRef<*>, private val pageType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (pageType) {
            0 -> {
                // A null element is skipped; a non-EasyDialog element throws ClassCastException.
                val dialog = dialogRef.element as EasyDialog?
                dialog?.dismiss()
            }

            1 -> {
                val dialog = dialogRef.element as EasyDialog?
                dialog?.dismiss()
            }

            2 -> {
                val dialog = dialogRef.element as EasyDialog?
                dialog?.dismiss()
            }

            3 -> {
                val dialog = dialogRef.element as EasyDialog?
                dialog?.dismiss()
            }
            else -> {
                val dialog = dialogRef.element as EasyDialog?
                dialog?.dismiss()
            }
        }
    }
}
