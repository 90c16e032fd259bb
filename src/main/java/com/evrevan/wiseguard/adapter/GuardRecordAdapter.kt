/*
 * Shows guard event records as cards with a time, a tag, an inspector name, a type icon and either
 * one image or a four-image grid. Every position reports view type 0, so each holder inflates
 * item_guard_record. convert first resets the per-row state that recycled holders carry, meaning
 * the top margin, the background and the default grid images. It then chooses between images
 * parsed from the attributes JSON and the single eventImg URL. Image URLs are loaded through
 * GlideImage. The red dot is hidden on every bind, and the click listener is wired with type 0.
 */
package com.evrevan.wiseguard.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.setVisible
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.GlideImage
import com.evrevan.common.util.dpToPx
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.AttributeBean
import com.evrevan.wiseguard.bean.GuardRecordBean
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 守护现场消息RecyclerView 的adapter
 */
class GuardRecordAdapter protected constructor() : BaseQuickAdapter<GuardRecordBean, BaseViewHolder>(
    0, null
) {
    /**
     * Every row reports type 0, so onCreateDefViewHolder always takes its item_guard_record
     * branch.
     */
    override fun getDefItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 0 inflates the full card; any other type inflates item_guard_record_text.
        return if (viewType == 0) {
            BaseViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_guard_record,
                    parent,
                    false
                )
            )
        } else {
            BaseViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_guard_record_text,
                    parent, false
                )
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: GuardRecordBean) {
        // Only the first row gets the extra 6dp top margin. A recycled holder bound at another
        // position gets it back to 0.
        if (holder.layoutPosition == 0) {
            // The params object is changed in place; only MarginLayoutParams carry a topMargin,
            // and any other kind is left alone.
            val layoutParams = holder.getView<View>(R.id.cl_root).layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = dpToPx(dp = 6f, context = context)
            }
        } else {
            (holder.getView<View>(R.id.cl_root).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        }
        // Reads eventStartTime as epoch milliseconds. The output is month and day with Chinese
        // unit characters, then a 24-hour time with seconds. A new formatter is built for each
        // bind.
        holder.getView<TextView>(R.id.guardTime).text =
            SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.getDefault()).format(
                Date(item.eventStartTime)
            )
        holder.getView<TextView>(R.id.tv_tag).text = item.tagName
        holder.getView<TextView>(R.id.tv_inspector).text = item.admitName
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val ivImg1 = holder.getView<ImageView>(R.id.iv_img1)
        val ivImg2 = holder.getView<ImageView>(R.id.iv_img2)
        val ivImg3 = holder.getView<ImageView>(R.id.iv_img3)
        val ivImg4 = holder.getView<ImageView>(R.id.iv_img4)
        val ivSingleImg = holder.getView<ImageView>(R.id.iv_single_img)
        val llDotBack = holder.getView<View>(R.id.ll_dot_back)
        val viewDot = holder.getView<TextView>(R.id.view_dot)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        // The clicked flag only picks the card background, and both cases are set so that a
        // recycled card does not keep the other state.
        if (item.clicked) {
            llDotBack.setBackgroundResource(R.drawable.shape_color_eftf5f8a_r10)
        } else {
            llDotBack.setBackgroundResource(R.drawable.shape_color_ffffff_r10)
        }
        // The four grid slots are reset to the default picture first, so slots that the attribute
        // list below does not fill never show an image from a previous row.
        ivImg1.setImageResource(R.mipmap.icon_default_guard_record)
        ivImg2.setImageResource(R.mipmap.icon_default_guard_record)
        ivImg3.setImageResource(R.mipmap.icon_default_guard_record)
        ivImg4.setImageResource(R.mipmap.icon_default_guard_record)

        // Only tagType 1 or 2 shows a type icon, chosen by admitTagType 0 to 7, with any other
        // value falling back to the alert icon.
        if (item.tagType == 1L || item.tagType == 2L) {
            ivIcon.visible()
            when (item.admitTagType) {
                0 -> ivIcon.setImageResource(R.mipmap.icon_guard_glasses)
                1 -> ivIcon.setImageResource(R.mipmap.icon_guard_hood)
                2 -> ivIcon.setImageResource(R.mipmap.icon_guard_mask)
                3 -> ivIcon.setImageResource(R.mipmap.icon_guard_no_driver)
                4 -> ivIcon.setImageResource(R.mipmap.icon_guard_smoking)
                5 -> ivIcon.setImageResource(R.mipmap.icon_guard_smoke)
                6 -> ivIcon.setImageResource(R.mipmap.icon_guard_phone)
                7 -> ivIcon.setImageResource(R.mipmap.icon_guard_beard)
                else ->
                    ivIcon.setImageResource(R.mipmap.icon_guard_alert)
            }
        } else {
            // INVISIBLE rather than gone keeps the icon's space, so the text beside it stays
            // aligned across rows.
            ivIcon.visibility = View.INVISIBLE
        }

        //多图
        if (!TextUtils.isEmpty(item.attributes)) {
            val gson = Gson()
            // The TypeToken keeps the generic list type at runtime, which Gson needs to build
            // AttributeBean elements. The element type is nullable, which is why the grid code
            // below uses bean?.
            val attributeListType: Type = object : TypeToken<List<AttributeBean?>?>() {}.type
            // The JSON is parsed again on every bind, and malformed JSON makes Gson throw from
            // inside convert.
            val images: List<AttributeBean> = gson.fromJson(
                item.attributes, attributeListType
            )
            when {
                // Exactly one image uses the large single view, the same as a row with only
                // eventImg.
                images.size == 1 -> {
                    ivImg1.gone()
                    ivImg2.gone()
                    ivImg3.gone()
                    ivImg4.gone()
                    // ivMore is hidden here and in the empty branch.
                    ivMore.gone()
                    ivSingleImg.visible()
                    GlideImage.loadImage(context = context, url = images[0].eventImg, view = ivSingleImg)
                }
                // An empty list shows the single view with the default picture and no grid.
                images.isEmpty() -> {
                    ivImg1.gone()
                    ivImg2.gone()
                    ivImg3.gone()
                    ivImg4.gone()
                    ivMore.gone()
                    ivSingleImg.visible()
                    ivSingleImg.setImageResource(R.mipmap.icon_default_guard_record)
                }
                else -> {
                    // Two or more images show all four slots: with two images, slots 3 and 4 keep
                    // the default picture set above.
                    ivImg1.visible()
                    ivImg2.visible()
                    ivImg3.visible()
                    ivImg4.visible()
                    ivSingleImg.gone()
                    ivMore.visible()
                    // Images map to slots out of list order: index 0 to ivImg3, 1 to ivImg1, 2 to
                    // ivImg4 and 3 to ivImg2. Index 4 and later are not shown.
                    images.forEachIndexed { index, bean ->
                        when (index) {
                            0 -> {
                                // A null bean or an empty eventImg keeps the slot on the default
                                // picture instead of loading it.
                                if (!TextUtils.isEmpty(bean?.eventImg)) {
                                    bean?.eventImg?.let { GlideImage.loadImage(context = context, url = it, view = ivImg3) }
                                } else {
                                    ivImg3.setImageResource(R.mipmap.icon_default_guard_record)
                                }
                            }
                            1 -> {
                                if (!TextUtils.isEmpty(bean?.eventImg)) {
                                    bean?.eventImg?.let { GlideImage.loadImage(context = context, url = it, view = ivImg1) }
                                } else {
                                    ivImg1.setImageResource(R.mipmap.icon_default_guard_record)
                                }
                            }
                            2 -> {
                                if (!TextUtils.isEmpty(bean?.eventImg)) {
                                    bean?.eventImg?.let { GlideImage.loadImage(context = context, url = it, view = ivImg4) }
                                } else {
                                    ivImg4.setImageResource(R.mipmap.icon_default_guard_record)
                                }
                            }
                            3 -> {
                                if (!TextUtils.isEmpty(bean?.eventImg)) {
                                    bean?.eventImg?.let { GlideImage.loadImage(context = context, url = it, view = ivImg2) }
                                } else {
                                    ivImg2.setImageResource(R.mipmap.icon_default_guard_record)
                                }
                            }
                        }
                    }
                }
            }
            //单图
        } else {
            // Without attributes, the row falls back to the record's own eventImg in the single
            // view.
            ivImg1.gone()
            ivImg2.gone()
            ivImg3.gone()
            ivImg4.gone()
            ivSingleImg.visible()
            ivMore.gone()
            // An empty or null eventImg shows the default picture instead of loading it.
            if (TextUtils.isEmpty(item.eventImg)) {
                ivSingleImg.setImageResource(R.mipmap.icon_default_guard_record)
            } else {
                GlideImage.loadImage(context = context, url = item.eventImg, view = ivSingleImg)
            }
        }
        // The dot is hidden on every bind, whatever the record's state.
        viewDot.setVisible(false)
        bindViewClickListener(holder, 0)
    }
}
