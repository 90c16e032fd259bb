/*
 * RecyclerView adapter that inflates adapter_bottom_speed_item, not attached to its parent, and
 * wraps it in a SpeedViewHolder.
 */
package com.evrevan.wiseguard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrevan.eventsecurityc1.R

class BottomSpeedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_bottom_speed_item, parent, false)
        return SpeedViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Holds only the inflated row view; no child views are cached from it.
     */
    class SpeedViewHolder(view:View): RecyclerView.ViewHolder(view)

}
