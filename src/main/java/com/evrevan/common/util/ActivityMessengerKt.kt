package com.evrevan.common.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
// Intent has a hidden member getExtra(String, Object) that would win over the extension
import com.evrevan.common.util.getExtra as getExtraByKey

/**
 * Routes each value to its typed putExtra overload. Null values and unmatched types are skipped
 * silently. A repeated key keeps the last value. Branch order matters: String and Parcelable are
 * matched before CharSequence and Serializable.
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>) {
    if (params.isEmpty()) return
    for ((key, value) in params) {
        when (value) {
            is Int     -> putExtra(key, value)
            is Byte    -> putExtra(key, value)
            is Char    -> putExtra(key, value)
            is Long    -> putExtra(key, value)
            is Float   -> putExtra(key, value)
            is Short   -> putExtra(key, value)
            is Double  -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Bundle  -> putExtra(key, value)
            is String  -> putExtra(key, value)
            is IntArray     -> putExtra(key, value)
            is ByteArray    -> putExtra(key, value)
            is CharArray    -> putExtra(key, value)
            is LongArray    -> putExtra(key, value)
            is FloatArray   -> putExtra(key, value)
            is Parcelable   -> putExtra(key, value)
            is ShortArray   -> putExtra(key, value)
            is DoubleArray  -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Array<*> -> when {
                value.isArrayOf<String>()       -> putExtra(key, value as Array<String>)
                value.isArrayOf<Parcelable>()   -> putExtra(key, value as Array<Parcelable>)
                value.isArrayOf<CharSequence>() -> putExtra(key, value as Array<CharSequence>)
                else -> putExtra(key, value as Serializable)
            }
            is Serializable -> putExtra(key, value)
            else -> continue
        }
    }
}

/**
 * Reads the raw extras map by reflection, so a value is found by key alone, whatever its type. A
 * missing bundle, any reflection failure, or an absent key returns default.
 */
fun <O> Intent.getExtra(key: String, default: O?): O? {
    val value = try {
        val bundle = IntentFieldMethod.mExtras.get(this) as? Bundle ?: return default
        //将Bundle对象中private final ArrayMap<String, Object> mMap中的元素全部反序列化
        IntentFieldMethod.unparcel.invoke(bundle)
        // The map holds entries only after the unparcel call above.
        val map = IntentFieldMethod.mMap.get(bundle) as? Map<*, *> ?: return default
        map[key]
    } catch (e: Exception) {
        return default
    }
    // A stored null also yields default. The cast to O is unchecked, so a wrong O fails only where
    // the caller uses the value.
    @Suppress("UNCHECKED_CAST")
    return (value ?: return default) as O
}

/**
 * The same lookup with the intent passed first, as the screens call it.
 */
@JvmName("getExtraOf")
fun <O> getExtra(intent: Intent, key: String, default: O?): O? = intent.getExtraByKey(key, default)
