package com.evrevan.wiseguard.floatingWindow

import android.app.Activity
import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Runs the operation of the tapped row in the window's scope; the adapter is read from adapterRef at tap
 * time, so it may be filled after this handler is built.
 */
class ItemSelectHandler(
    val window: OperationFloatingWindow,
    val adapterRef: Ref.ObjectRef<BindingAdapter>,
    val activity: Activity
) : (OperateConfigItemModel) -> Unit {

    override fun invoke(model: OperateConfigItemModel) {
        // When the adapter is missing or is not an OperateConfigAdapter, the tap does nothing, for
        // example after the popup was dismissed.
        val adapter = adapterRef.element as? OperateConfigAdapter ?: return
        window.scope.launch {
            window.executeDeviceOperation(model, adapter, activity)
        }
    }
}
