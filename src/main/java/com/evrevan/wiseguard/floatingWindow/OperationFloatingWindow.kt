/*
 * Shows a handle button docked at the bottom right of each attached activity window, and opens a
 * popup list of operation configs when the handle is tapped. refreshData loads the configs into
 * items, and that list decides whether windows are dismissed at all. Tapping a list entry runs
 * executeDeviceOperation in scope. That call sends the operate request and steps the entry's state
 * through loading, result and back to idle, redrawing the list each time.
 */
package com.evrevan.wiseguard.floatingWindow

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.window.EasyWindow
import com.evrevan.common.ext.util.dpToPx
import com.evrevan.common.network.ExceptionHandle
import com.evrevan.common.util.ToastUtils
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.RequestOperateConfigModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OperationFloatingWindow : BaseRightSideFloatingWindow() {

    var items: ArrayList<OperateConfigItemModel>? = null
    var popup: PopupWindow? = null

    /**
     * This calls the superclass version directly, so it skips the non-empty items check in the
     * override below; it is queued 5000 ms after a content view is set.
     */
    private val hideTask = Runnable {
        super.dismissWindows(1500)
    }

    /**
     * This walks every window the base class holds, so handles attached earlier get the gradient
     * again whenever another activity attaches.
     */
    override fun onCreate() {
        windows.forEach { window ->
            val root = window?.contentView
            val button = root?.findViewById<View?>(R.id.iv_handle)
            if (button != null) {
                applyGradientBackground(button)
            }
        }
    }

    override fun onActivityAttached(
        activity: Activity,
        window: EasyWindow<*>
    ) {

        // 设置弹窗停靠的位置
        window.setWindowLocation(Gravity.BOTTOM or Gravity.RIGHT, 0, activity.dpToPx(200))
        val context = window.context
        val container = window.rootLayout
        if (context != null && container != null) {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_handle, container, false)
            window.sendTask(hideTask, 5000L)
            window.setContentView(contentView)
            // It runs after setContentView so that the new window's iv_handle can be found.
            onCreate()
        }

        window.setOnClickListenerByView(R.id.iv_handle) { _, view -> showDialog(activity, view) }
    }

    fun showDialog(
        activity: Activity,
        view: View
    ) {
        // With no configs loaded, a tap on the handle does nothing.
        if (this.items.isNullOrEmpty()) {
            return
        }

        // The popup and adapter are built once and reused; dismissing clears both, so the next tap
        // rebuilds them from the current items.
        if (popup == null) {
            // Captured by the item callback and cleared again when the popup closes
            var adapter: OperateConfigAdapter? = null
            // items!! holds because of the empty check above, and adapter!! is only read when an
            // entry is tapped, after this assignment.
            adapter = OperateConfigAdapter(items!!) { model ->
                scope.launch {
                    executeDeviceOperation(model, adapter!!, activity)
                }
            }
            val recyclerView = RecyclerView(view.context)
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = adapter
            val popup = PopupWindow(
                recyclerView,
                activity.dpToPx(290),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popup.setOnDismissListener {
                adapter = null
                this.popup = null
            }
            this.popup = popup
        }

        // This avoids showing the popup a second time when the handle is tapped while it is
        // already open.
        if (popup?.isShowing != true) {
            popup?.showAsDropDown(view)
        }
    }

    override fun dismissWindows(delayed: Long?) {
        // An empty or null list blocks dismissal here; refreshData uses dismissAll for that case.
        if (!items.isNullOrEmpty()) {
            super.dismissWindows(delayed)
        }
    }

    suspend fun executeDeviceOperation(
        item: OperateConfigItemModel,
        adapter: OperateConfigAdapter,
        activity: Activity
    ) {
        // The state moves LOADING, then SUCCESS or FAILED, then IDLE, and the whole list is
        // redrawn at each step.
        item.state = OperateConfigItemModel.OperationState.LOADING
        adapter.notifyDataSetChanged()

        try {
            val result = httpRequestManger.operateDevice(
                RequestOperateConfigModel(item.config.operateKey)
            )
            if (result.success) {
                item.state = OperateConfigItemModel.OperationState.SUCCESS
            } else {
                item.state = OperateConfigItemModel.OperationState.FAILED
                ToastUtils.show(result.msg)
            }
        } catch (e: Exception) {
            item.state = OperateConfigItemModel.OperationState.FAILED
            ToastUtils.show(ExceptionHandle.handleException(e).getDisplayMessage(activity))
        } finally {
            // 更新适配器状态
            adapter.notifyDataSetChanged()

            // 2秒后重置状态
            delay(2000)
            // This runs on every path, so the entry returns to IDLE 2000 ms after its result
            // shows.
            item.state = OperateConfigItemModel.OperationState.IDLE
            adapter.notifyDataSetChanged()
        }
    }

    fun refreshData() {
        scope.launch {
            // Only the request is wrapped, so its exceptions go to onFailure and a false success
            // goes to the toast below.
            runCatching {
                httpRequestManger.getOperateConfigList()
            }.onSuccess { result ->
                if (result.success) {
                    // A null data field keeps the old items untouched.
                    result.data?.let { configs ->
                        val newItems = ArrayList(configs.map { config ->
                            OperateConfigItemModel(config)
                        })
                        this@OperationFloatingWindow.items = newItems
                        // For example, an empty list calls dismissAll, while three configs with
                        // enabled set call dismissWindows(1500).
                        if (newItems.isEmpty()) {
                            dismissAll()
                        } else if (enabled) {
                            dismissWindows(1500)
                        }
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }.onFailure { throwable ->
                ToastUtils.show(ExceptionHandle.handleException(throwable).errMsg)
            }
        }
    }

    companion object
}
