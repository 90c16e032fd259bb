/*
 * Declares FrameBitmap, an empty class with no fields or methods.
 */
package com.evrevan.common.ui.timeline.bean

class FrameBitmap
