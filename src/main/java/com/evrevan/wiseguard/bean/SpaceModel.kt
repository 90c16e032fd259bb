/*
 * Parcelize generates the Parcelable code, so this single-string model can go into a Bundle.
 */
package com.evrevan.wiseguard.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpaceModel(
    val spaceName: String,
) : Parcelable
