/*
 * Marker interface with no members, implemented by GlideImage.
 */
package com.evrevan.common.util

interface ImageEngine
