package com.evrevan.wiseguard.bean

/**
 * Every field has a default so an instance can be built with no arguments; chose and the style
 * fields (tag to smallText) are mutable.
 */
data class TagBean(
    val blacklistMark: Boolean = false,
    val enable: Boolean = false,
    val gmtCreate: String = "",
    val gmtModified: String = "",
    val id: Int = 0,
    val needPush: Boolean = false,
    val order: String = "",
    val source: String = "",
    val tagName: String = "",
    val tagType: Long = 0,
    /**
     * The tag's key, e.g. "face" or "hand"; the local styles are looked up by it.
     */
    var tag: String? = null,
    var style: String? = null,
    var startColor: String? = null,
    var endColor: String? = null,
    var text: String? = null,
    var smallText: String? = null,
    var chose:Boolean = false
) {
    /**
     * A local style entry: the tag key, the two colours of its gradient, its text and its short text.
     */
    constructor(tag: String, startColor: String, endColor: String, text: String, smallText: String) : this(
        tag = tag,
        startColor = startColor,
        endColor = endColor,
        text = text,
        smallText = smallText,
        chose = false
    )

    /**
     * Whether the tag is ticked in a tag choice; the same flag as chose, which the tag lists draw.
     */
    var checked: Boolean
        get() = chose
        set(value) {
            chose = value
        }
}
