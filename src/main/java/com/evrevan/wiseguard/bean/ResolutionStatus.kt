package com.evrevan.wiseguard.bean

/**
 * Describe : app分辨率上报
 */
data class ResolutionStatus(val Resolution: String)
