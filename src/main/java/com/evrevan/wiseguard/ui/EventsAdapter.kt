package com.evrevan.wiseguard.ui

import android.content.Context
import com.drake.brv.BindingAdapter
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.GlideImage
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.GuardRecordBean
import java.time.format.DateTimeFormatter

/**
 * Each model class maps to its own layout, so the list can mix placeholder, empty and record
 * entries in one data set.
 */
class EventsAdapter(data: ArrayList<Any>, onlyFirst: Boolean) : BindingAdapter() {
    var itemClickListener: ((item: GuardRecordBean) -> Unit)? = null

    var actionListener: GuardLiveEventHandler? = null

    /** A tap on a half-hour row's play icon: plays from the row's start. */
    var onTimeClick: ((Long) -> Unit)? = null

    /** A tap on a row's event pictures. */
    var onEventClick: ((GuardRecordBean) -> Unit)? = null

    /** The play icon of a row: itemClickListener when set, else onTimeClick with the row's start. */
    val onItemClick: ((GuardRecordBean) -> Unit)?
        get() = itemClickListener ?: onTimeClick?.let { click -> { record: GuardRecordBean -> click(record.pStartTime) } }

    /** The event pictures of a row. */
    val onItemChildClick: ((GuardRecordBean) -> Unit)?
        get() = onEventClick

    init {
        addType<PlaceHolderModel>(R.layout.item_event_placeholder)
        addType<EmptyEventModel>(R.layout.item_event_empty)
        addType<GuardRecordBean>(R.layout.item_event_item)
        onClick(R.id.ivActivePlay, EventClickListener(this, 0))
        // the snapshot click is only wired when the adapter is not limited to the first item
        if (!onlyFirst) {
            onClick(R.id.ivEventSnap, EventClickListener(this, 1))
        }
        onBind(EventsBindAction(this, onlyFirst))
        // Models are assigned after every type and listener is registered, so the first bind
        // already finds its layout and handlers.
        models = data
    }


    companion object {
        @JvmField
        val gson = Gson()

        @JvmStatic
        fun bindImage(context: Context, iv: RoundedImageView, s: String?) {
            // A null or blank URL shows the no-data image instead of loading nothing, and the view
            // is made visible either way.
            if (s.isNullOrBlank()) {
                iv.setImageResource(R.mipmap.common_no_data)
            } else {
                GlideImage.loadImage(context, s, iv)
            }
            iv.visible()
        }

        @JvmField
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    }
}

/** Shows an event picture, as [EventsAdapter.bindImage] does, for the rows of this adapter. */
fun EventsAdapter.bindImage(context: Context, iv: RoundedImageView, s: String?) = EventsAdapter.bindImage(context, iv, s)
