/*
 * Shows each SpeedItem as a row of the item_speed_chose_adapter layout, with its ImageView set to
 * the item's image resource.
 */
package com.evrevan.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.evrevan.common.R
import com.evrevan.common.bean.SpeedItem

class SpeedChoseAdapter(context: Context, val items: List<SpeedItem>) :
        ArrayAdapter<SpeedItem>(context, R.layout.item_speed_chose_adapter, items) {
    val layoutResId=R.layout.item_speed_chose_adapter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A recycled convertView is reused, and a row is inflated only when none is passed;
        // attachToRoot is false because the list attaches it.
        if (view == null) view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        val item = items[position]
        view!!.findViewById<ImageView>(R.id.ivSpeed).setImageResource(item.imageResId)
        return view
    }
}
