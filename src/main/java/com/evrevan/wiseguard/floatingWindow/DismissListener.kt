package com.evrevan.wiseguard.floatingWindow

import android.widget.PopupWindow
import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Ref

/**
 * When the operation popup closes, drops its adapter and the window's popup, so the next tap builds both
 * again from the current items.
 */
class DismissListener(
    val adapterRef: Ref.ObjectRef<BindingAdapter>,
    val window: OperationFloatingWindow
) : PopupWindow.OnDismissListener {

    /**
     * With the adapter cleared, an ItemSelectHandler sharing this adapterRef ignores any further
     * taps.
     */
    override fun onDismiss() {
        adapterRef.element = null
        window.popup = null
    }
}
