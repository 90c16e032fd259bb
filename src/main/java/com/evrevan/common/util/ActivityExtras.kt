/*
 * A read-write property delegate whose owner type is Activity, so an Activity property can be
 * declared "by ActivityExtras()".
 */
package com.evrevan.common.util

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityExtras<T> : ReadWriteProperty<Activity, T> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        TODO()
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        TODO()
    }

}
