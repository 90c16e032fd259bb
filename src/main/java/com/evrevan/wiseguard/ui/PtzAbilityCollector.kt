/*
 * Applies a device's PTZ capabilities to the live screen. A flag toggles the player joystick and
 * the PTZ panel, and enabled function items with their checked state fill the PTZ grid and its
 * page indicator.
 */
package com.evrevan.wiseguard.ui

import android.view.View
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.setVisible
import com.evrevan.common.ext.view.visible
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.wiseguard.bean.DeviceFuncItemModel
import com.evrevan.wiseguard.bean.DeviceFuncListModel
import kotlinx.coroutines.flow.FlowCollector

open class PtzAbilityCollector(
    private val fragment: GuardNewLiveFragment
) : FlowCollector<UIDataState<DeviceFuncListModel>> {
    
    override suspend fun emit(value: UIDataState<DeviceFuncListModel>) {
        val data = value.data ?: return
        
        // Only the value 1 counts as PTZ support; any other value hides the controls.
        val hasPtzAbility = data.ptzAbility == 1
        // Without a binding the view changes are skipped, but the adapter below is still updated.
        fragment.binding?.apply {
            fragment.run {
                getCurrentPlayer()?.apply {
                    ptzEnabled = hasPtzAbility
                    setViewShowState(ptzJoystick, if (hasPtzAbility) View.VISIBLE else View.GONE)
                }
            }
            ptzContainer.setVisible(hasPtzAbility)
            tvPtzTitle.setVisible(hasPtzAbility)
            tvPtzTips.setVisible(hasPtzAbility)
        }
        // 设置云台功能列表
        val functions = data.productFunctionConfigItemList
        val wrappedList = functions?.filter {
            it.enable
        }?.map {
            CheckedWrapper<DeviceFuncItemModel>(it, fragment.isControlEnabled(it.identifier))
        }
        // A null function list clears the models; itemCount is read after this assignment, so the
        // indicator follows the new list.
        fragment.ptzGridAdapter.models = wrappedList
        // Zero or one item hides the indicator; for example, three items show it with page size 3.
        if (fragment.ptzGridAdapter.itemCount <= 1) {
            fragment.binding?.indicator?.gone()
        } else {
            fragment.binding?.indicator?.visible()
            fragment.binding?.indicator?.apply {
                setPageSize(fragment.ptzGridAdapter.itemCount)
                notifyDataChanged()
            }
        }
    }
}
