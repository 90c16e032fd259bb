package com.evrevan.wiseguard.util

/**
 * Reads the tag types packed into an event's tag value: each tag type is one bit (1, 2, 4, 8, ...),
 * and a value holds the sum of its tags' types.
 */
object DataExtractUtil {

    /**
     * The single-bit tag types set in [tagType], lowest first; empty for 0. For example 5 gives
     * [1, 4].
     */
    @JvmStatic
    fun extractTagTypes(tagType: Long): List<Long> {
        val types = ArrayList<Long>()
        var rest = tagType
        while (rest != 0L) {
            // In two's complement, rest and -rest keeps only the lowest set bit: 12 (1100) gives 4
            // (100).
            val lowest = rest and -rest
            types.add(lowest)
            // Each pass clears one bit, so the loop runs once per set bit. A negative value also
            // yields the sign bit, Long.MIN_VALUE, last.
            rest = rest and lowest.inv()
        }
        return types
    }

    /**
     * The icon types (1 tag, 2 motion, 4 AI) set in an event's eventTagTypeForIcon value.
     */
    @JvmStatic
    fun toIconTypes(eventTagTypeForIcon: Long): List<Long> = extractTagTypes(eventTagTypeForIcon)
}
