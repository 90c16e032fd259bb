package com.evrevan.wiseguard.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.setVisible
import com.evrevan.common.ext.view.visible
import com.evrevan.eventsecurityc1.R
import com.evrevan.wiseguard.bean.DeviceData
import app.device.DragTouchListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.jvm.internal.Ref
import java.io.File

class DevicePicAdapter(data: ArrayList<Any>, val touchEnabled: Boolean) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_device_pic_item, data) {

    /**
     * Always inflates the device picture layout, whatever the viewType.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_device_pic_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val deviceData = item as DeviceData
        if (deviceData.isSelected) {
            holder.getView<View>(R.id.device_pic_back)
                .setBackgroundResource(R.drawable.shape_device_pic_back)
        } else {
            holder.getView<View>(R.id.device_pic_back).setBackground(null)
        }
        val deviceIv = holder.getView<ImageView>(R.id.deviceImg)
        val deviceNameTv = holder.getView<TextView>(R.id.deviceNameTv)
        val deviceName = deviceData.deviceName
        // A null or empty name hides the label instead of leaving stale text from a recycled row.
        if (deviceName != null && deviceName.isNotEmpty()) {
            deviceNameTv.text = deviceName
            deviceNameTv.visible()
        } else {
            deviceNameTv.gone()
        }
        val fileUrl = deviceData.fileUrl
        if (fileUrl != null && fileUrl.isNotEmpty()) {
            val ctx = context
            val requestBuilder = Glide.with(ctx).`as`(Drawable::class.java)
            // Paths under "/data/user" are loaded as local files, and everything else is passed to
            // Glide as a URL.
            if (deviceData.fileUrl?.contains("/data/user") == true) {
                requestBuilder.load(File(deviceData.fileUrl!!))
            } else{
                requestBuilder.load(deviceData.fileUrl)
            }
            // Offline devices are shown blurred, together with the offline label set below.
            if (!deviceData.isOnline()) {
                requestBuilder.transform(BlurTransformation())
            }
            // The default device icon is set as the placeholder before
            // the image loads.
            requestBuilder.placeholder(R.mipmap.default_device_icon)
            // With an empty or null fileUrl no load happens, and a recycled ImageView gets the
            // default icon in place of its previous image.
            requestBuilder.into(deviceIv)
        } else {
            Glide.with(context).clear(deviceIv)
            deviceIv.setImageResource(R.mipmap.default_device_icon)
        }
        // iconTypes values 1, 2 and 4 switch on the camera, video and location icons, each
        // independently.
        holder.getView<View>(R.id.device_pic_carmera_iv).setVisible(deviceData.iconTypes.contains(1L))
        holder.getView<View>(R.id.device_pic_video_iv).setVisible(deviceData.iconTypes.contains(2L))
        holder.getView<View>(R.id.device_pic_location_iv).setVisible(deviceData.iconTypes.contains(4L))
        holder.getView<View>(R.id.device_offlinetv).setVisible(!deviceData.isOnline())
        if(touchEnabled) {
            // Fresh drag state is built on every bind, so a recycled row never carries the
            // previous item's drag.
            val isDragging = Ref.BooleanRef() // 标记是否正在拖动
            val startX = Ref.FloatRef() // 拖动开始时的X坐标
            val startY = Ref.FloatRef() // 拖动开始时的Y坐标
            val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop // 手指滑动阈值

            // Only attached when touchEnabled is true, and an existing touch listener is not
            // cleared otherwise.
            holder.itemView.setOnTouchListener(DragTouchListener(startX,startY,isDragging,touchSlop,deviceData))
        }
    }

    /** A tap on a device: its position. */
    var onItemClick: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> onItemClick?.invoke(position) }
    }

    /** Redraws the event icons of the first [count] devices. */
    fun updateIcons(count: Int) = notifyItemRangeChanged(0, count)

    /**
     * An empty list whose devices can be dragged onto the players (the multi-camera grid); a tap
     * on a device goes to onItemChooseListener.
     */
    constructor() : this(ArrayList(), true) {
        onItemClick = { position -> onItemChooseListener?.invoke(position, getItem(position) as DeviceData) }
    }

    /** A tap on a device: its position and the device. */
    var onItemChooseListener: ((Int, DeviceData) -> Unit)? = null

    fun setChooseListener(listener: (Int, DeviceData) -> Unit) {
        onItemChooseListener = listener
    }

    /** A tap on a device: its position; the same callback as [onItemClick]. */
    var onItemSelected: ((Int) -> Unit)?
        get() = onItemClick
        set(value) {
            onItemClick = value
        }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
