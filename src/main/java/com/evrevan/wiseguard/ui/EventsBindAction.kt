/*
 * Serves as two callbacks, chosen by which constructor built it. Built from an EventsAdapter,
 * invoke gets a BindingViewHolder and fills whichever of three row layouts the holder carries: a
 * placeholder, a guard record with time, tags and pictures, or a time-only row. Built from a
 * GuardNewLiveFragment, invoke gets a list of Ints that is only logged, and may restart playback
 * at a stored time.
 */
package com.evrevan.wiseguard.ui

import android.view.View
import com.drake.brv.BindingAdapter
import com.google.gson.reflect.TypeToken
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.setVisible
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.GlideImage
import com.evrevan.common.util.LogUtil
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.AttributeBean
import com.evrevan.wiseguard.bean.GuardRecordBean
import com.evrevan.wiseguard.databinding.ItemEmptyPlaceholderBinding
import com.evrevan.wiseguard.databinding.ItemGuardRecordTimeOnlyBinding
import com.evrevan.wiseguard.databinding.ItemGuardRecordWithoutLineBinding
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The private constructor keeps mode and owner paired, because invoke casts owner to EventsAdapter
 * in mode 0 and to GuardNewLiveFragment otherwise.
 */
class EventsBindAction private constructor(
    val mode: Int, val onlyFirst: Boolean, val owner: Any
) : Function1<Any, Unit> {

    constructor(adapter: EventsAdapter, onlyFirst: Boolean) : this(0, onlyFirst, adapter)

    constructor(fragment: GuardNewLiveFragment, onlyFirst: Boolean) : this(1, onlyFirst, fragment)

    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                // A value of another type here throws ClassCastException.
                val holder = it as BindingAdapter.BindingViewHolder
                val context = holder.context
                val eventsAdapter = owner as EventsAdapter
                // The placeholder row takes the height of the adapter's rv, but only when a
                // PlaceHolderModel is bound and rv is set.
                holder.getBindingOrNull<ItemEmptyPlaceholderBinding>()?.let {
                    val placeholder = holder.getModelOrNull<PlaceHolderModel>()
                    if (placeholder != null &&
                        eventsAdapter.rv != null
                    ) {
                        it.root.layoutParams.height = eventsAdapter.rv!!.height
                    }
                }

                // Each getBindingOrNull block acts only when the holder's binding is of that
                // layout's type.
                holder.getBindingOrNull<ItemGuardRecordWithoutLineBinding>()?.run {
                    val timeText = EventsAdapter.timeFormatter
                    val record = holder.getModelOrNull<GuardRecordBean>()
                    record?.let {
                        // With onlyFirst the row shows eventTime, otherwise pEndTime, both read as
                        // epoch milliseconds in the device's zone.
                        guardTime.text = LocalDateTime.ofInstant(
                                if (onlyFirst) {
                                    Instant.ofEpochMilli(it.eventTime)
                                } else {
                                    Instant.ofEpochMilli(it.pEndTime)
                                }, ZoneId.systemDefault()
                            ).format(timeText)
                        // INVISIBLE rather than GONE keeps the content's space, so the row height
                        // stays the same.
                        root.alpha = if (it.pHided) 0.5f else 1.0f
                        content.visibility = if (it.pGone) View.INVISIBLE else View.VISIBLE
                        guardEvent.text = it.pHighlightedText ?: it.tagName
                        // The loading animation appears only on the first row, and only when
                        // onlyFirst is false.
                        lavTagLoading.setVisible(
                            holder.modelPosition == 0 && !onlyFirst
                        )
                        // Each icon shows when its value is in pIconTypes, so a list of 1 and 4
                        // shows ivTagTag and ivTagAi.
                        ivTagTag.setVisible(it.pIconTypes.contains(1L))
                        ivTagMotion.setVisible(it.pIconTypes.contains(2L))
                        ivTagAi.setVisible(it.pIconTypes.contains(4L))

                        val attr = it.attributes
                        // With no attributes the four grid slots are hidden and the single picture
                        // shows the default drawable.
                        if (attr.isBlank()) {
                            ivRightBottom.gone()
                            ivRightTop.gone()
                            ivLeftBottom.gone()
                            ivLeftTop.gone()
                            ivOnePic.setImageResource(R.drawable.bg_device)
                            ivOnePic.visible()
                        } else {
                            val attributeListType = object : TypeToken<List<AttributeBean>>() {}.type


                            // Gson throws on malformed JSON here, which stops the rest of this
                            // bind.
                            val attrList: List<AttributeBean> = EventsAdapter.gson.fromJson(
                                attr, attributeListType
                            )
                            // Two or more entries fill a 2x2 grid with the first four images.
                            // Slots past the list end get null, so three entries pass null for
                            // ivRightBottom, and a fifth entry is never shown.
                            if (attrList.size > 1) {
                                ivOnePic.gone()
                                eventsAdapter.bindImage(
                                    context, ivLeftTop, attrList.getOrNull(0)?.eventImg
                                )
                                eventsAdapter.bindImage(
                                    context, ivRightTop, attrList.getOrNull(1)?.eventImg
                                )
                                eventsAdapter.bindImage(
                                    context, ivLeftBottom, attrList.getOrNull(2)?.eventImg
                                )
                                eventsAdapter.bindImage(
                                    context, ivRightBottom, attrList.getOrNull(3)?.eventImg
                                )
                            } else {
                                ivRightBottom.gone()
                                ivRightTop.gone()
                                ivLeftBottom.gone()
                                ivLeftTop.gone()
                                ivOnePic.visible()
                                // One entry loads its image into the single picture, and an empty
                                // list falls back to the default drawable.
                                if (attrList.isEmpty()) {
                                    ivOnePic.setImageResource(R.drawable.bg_device)
                                } else {
                                    GlideImage.loadImage(context,
                                                   attrList[0].eventImg,
                                                   ivOnePic
                                            )
                                }
                            }
                        }
                    }
                }
                holder.getBindingOrNull<ItemGuardRecordTimeOnlyBinding>()?.run {
                    // Time-only rows show the EmptyEventModel time with the adapter's shared
                    // formatter.
                    holder.getModelOrNull<EmptyEventModel>()?.let {
                        val dateTime = Instant.ofEpochMilli(it.time)
                        val time = LocalDateTime.ofInstant(dateTime, ZoneId.systemDefault())
                        guardTime.text = time.format(EventsAdapter.timeFormatter)
                    }
                }

            }


            else -> {
                // The cast is unchecked, and the values are only logged.
                val values = it as List<Int>
                val fragment = owner as GuardNewLiveFragment
                LogUtil.d("EventsBindAction", values.toString())
                if (onlyFirst) {
                    // Nothing happens when onlyFirst is false or the fragment is in live mode.
                    if (!fragment.isLiveMode) {
                        // A currentTime of 0 counts as unset, so the code falls back to
                        // selectedTimeMillis and, if that is null, to resumePlayback.
                        if (fragment.currentTime != 0L) {
                            fragment.seekToTime(resetButton = false,
                                                     targetTime = fragment.currentTime
                                    )

                        } else {
                            val selected = fragment.selectedTimeMillis
                            if (selected != null) {
                                fragment.seekToTime(resetButton = false, targetTime = selected)
                            } else {
                                fragment.resumePlayback()
                            }
                        }

                    }
                }
            }
        }

    }
}
