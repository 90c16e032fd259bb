/*
 * On first access, uses reflection to find Intent's mExtras field and BaseBundle's mMap field and
 * unparcel method, and makes them accessible. If a lookup fails, the stack trace is printed and
 * any unset property throws when it is read.
 */
package com.evrevan.common.util

import android.content.Intent
import android.os.BaseBundle

import java.lang.reflect.Field
import java.lang.reflect.Method

object IntentFieldMethod {
    lateinit var mExtras: Field
    lateinit var mMap: Field
    lateinit var unparcel: Method

    init {
        try {
            mExtras = Intent::class.java.getDeclaredField("mExtras")
            mMap = BaseBundle::class.java.getDeclaredField("mMap")
            unparcel = BaseBundle::class.java.getDeclaredMethod("unparcel")
            mExtras.isAccessible = true
            mMap.isAccessible = true
            unparcel.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
