/*
 * Door device list adapter with two fixed row styles, picked by the constructor's viewType:
 * TYPE_SETTING uses the setting layout and sureBtn, and any other value uses the key layout and
 * sureKeyBtn. Each row shows the device image, name, bound space and a default-access tag, and its
 * button is enabled only for online devices.
 */
package com.evrevan.wiseguard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.evrevan.common.ext.view.setVisible
import com.evrevan.common.util.GlideImage
import com.evrevan.eventsecurityc1.R
import com.evrevan.wiseguard.bean.AccessRawData

/**
 * 设群列表适配器
 */
class DoorAdapter(
    data: ArrayList<Any>,
    layoutResId: Int,
    /*type 0设置，1按键*/
    private val viewType: Int
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The parameter viewType shadows the field, so the field is reached through
        // this@DoorAdapter; for example, viewType 1 gives adapter_door_key_item.
        val view = if (this@DoorAdapter.viewType == TYPE_SETTING) LayoutInflater.from(context)
            .inflate(R.layout.adapter_door_setting_item, parent, false) else LayoutInflater.from(context)
            .inflate(R.layout.adapter_door_key_item, parent, false)
        // Registering the button id makes the base adapter route taps on that button to its
        // child-click listener.
        val viewIds = getChildClickViewIds()
        if(this.viewType == TYPE_SETTING)
        viewIds.add(R.id.sureBtn)
        else
            viewIds.add(R.id.sureKeyBtn)
        return BaseViewHolder(view)
    }

    /**
     * Every position reports the same type, so all rows share one layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return viewType
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as AccessRawData
        val pic = holder.getView<RoundedImageView>(R.id.door_pic)
        GlideImage.loadImage(context, data.devModelImg, pic)
        holder.getView<TextView>(R.id.door_name).text = data.deviceName
        if (data.spaceModel == null) {
            holder.getView<TextView>(R.id.door_space).text = "暂未绑定空间"
        } else {
            holder.getView<TextView>(R.id.door_space).text = data.spaceModel.spaceName
        }
        if (data.defaultSpaceAccess) {
            holder.getView<View>(R.id.defaultTag).setVisible(true)
        } else {
            holder.getView<View>(R.id.defaultTag).setVisible(false)
        }

        if(viewType == TYPE_SETTING){
            // Only onlineState 1 enables the button; 0 or any other value disables it.
            holder.getView<TextView>(R.id.sureBtn).isEnabled = data.onlineState == 1
        }else{
            holder.getView<TextView>(R.id.sureKeyBtn).isEnabled = data.onlineState == 1
        }
    }

    companion object {
       const val TYPE_SETTING = 0
    }
}
