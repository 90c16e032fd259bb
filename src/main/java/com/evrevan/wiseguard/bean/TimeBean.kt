/*
 * Lets the time ruler read each video bean's start and end time as one coloured segment, indexed
 * by list position.
 */
package com.evrevan.wiseguard.bean

import com.evrevan.common.ui.timeruler.TimeRulerBar

class TimeBean(var videoBeans: List<VideoBean>):TimeRulerBar.ColorScale {
  override fun getEnd(i: Int): Long {
    return videoBeans[i].endTime
  }

  override fun getSize(): Int {
    return videoBeans.size }

  override fun getStart(i: Int): Long {
    return videoBeans[i].startTime }
}
