/*
 * Holds one guard event record together with mutable display state in the var fields, and can
 * build a multi-colored text from its tag name segments. pHighlightedText stays null until
 * generateHighlightedText runs with at least one segment.
 */
package com.evrevan.wiseguard.bean

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

data class GuardRecordBean(
    val attributes: String = "",
    val deviceId: Long = 0,
    val deviceNo: String = "",
    @Deprecated("")
    val eventEndTime: Long = 0L,
    val eventImg: String = "",
    val eventStartTime: Long = 0L,
    val eventTime: Long = 0L,
    val tagName: String = "",
    val tagType: Long = 0,
    val tagAccountName: String? = null,
    val tagAccountRole: Int? = null,
    val admitName: String = "",
    val admitTagType: Int = 0,
    val timeIndex: Int = 0,
    val eventTagTypeForIcon: Long = 0,
    val tagNameExtendModels: List<TagNameBean> = emptyList(),
    val eventTagTypeDeviceMapModels: List<DeviceEventTagInfo> = emptyList(),

    // 自定义字段
    var clicked: Boolean = false,
    var pHided: Boolean = false,
    var pGone: Boolean = false,
    var pEndTime: Long = 0L,
    var pStartTime: Long = 0L,
    var pDayStartTime: Long = 0L,
    var pDayEndTime: Long = 0L,
    var pIconTypes: List<Long> = emptyList(),
    var pHighlightedText: SpannableStringBuilder? = null
) {

    /**
     * 初始化生成高亮文本
     */
    fun generateHighlightedText() {
        // With no segments it returns early, so pHighlightedText keeps whatever value it already
        // had.
        if (tagNameExtendModels.isEmpty()) return

        val builder = SpannableStringBuilder()
        tagNameExtendModels.forEach { model ->
            val text = model.content
            // An empty or malformed color string makes parseColor throw, and runCatching turns
            // that into the default gray.
            val color = runCatching { Color.parseColor(model.color) }
                .getOrDefault(Color.parseColor("#333333")) // 默认色
            // Each span covers only the segment just appended, and the exclusive flags keep later
            // appended text from taking on its color.
            builder.append(text, ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Assigns a new builder, so calling this again rebuilds the text rather than appending to
        // the old result.
        pHighlightedText = builder
    }
}
