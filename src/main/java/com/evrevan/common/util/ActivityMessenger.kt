/*
 * Launches activities with extras packed from key-value pairs, delivers results back through a
 * callback, and finishes an activity with RESULT_OK. Each startActivityForResult overload takes a
 * fresh code from the shared sRequestCode counter and hands the Intent to a GhostFragment added to
 * the activity's fragment manager. When that fragment reports back, the callback runs and the
 * fragment is removed. Intent.putExtras writes each pair with the putExtra overload for its type,
 * and getExtra reads a key back out of the Intent's extras Bundle by reflection.
 */
package com.evrevan.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import kotlin.reflect.KClass
// Intent has a hidden member getExtra(String, Object) that would win over the extension
import com.evrevan.common.util.getExtra as getExtraByKey

object ActivityMessenger {
    /**
     * The counter is incremented before each use, so the first code is 1. The setter turns any
     * value at or above Int.MAX_VALUE back into 1, so codes stay in 1..Int.MAX_VALUE-1 and the
     * increment never wraps to a negative number.
     */
    private var sRequestCode = 0
        set(value) {
            field = if (value >= Int.MAX_VALUE) 1 else value
        }
    fun startActivity(starter: Context, target: KClass<out Activity>, vararg params: Pair<String, Any?>) {
        val intent = Intent(starter, target.java)
        intent.putExtras(*params)
        starter.startActivity(intent)
    }

    inline fun <reified TARGET : Activity> startActivity(
        starter: Context,
        vararg params: Pair<String, Any?>
    ) {
        startActivity(starter, TARGET::class, *params)
    }

    fun startActivity(starter: Fragment, target: KClass<out Activity>, vararg params: Pair<String, Any?>) {
        val intent = Intent(starter.context, target.java)
        intent.putExtras(*params)
        starter.startActivity(intent)
    }

    inline fun <reified TARGET : Activity> startActivity(
        starter: Fragment,
        vararg params: Pair<String, Any?>
    ) {
        startActivity(starter, TARGET::class, *params)
    }

    fun startActivity(starter: FragmentActivity, target: KClass<out Activity>, vararg params: Pair<String, Any?>) {
        val intent = Intent(starter, target.java)
        intent.putExtras(*params)
        starter.startActivity(intent)
    }

    inline fun <reified TARGET : Activity> startActivity(
        starter: FragmentActivity,
        vararg params: Pair<String, Any?>
    ) {
        startActivity(starter, TARGET::class, *params)
    }

    fun startActivityForResult(
        activity: FragmentActivity?,
        target: KClass<out Activity>,
        params: Array<Pair<String, Any?>>,
        callback: (Intent) -> Unit
    ) {
        // A null activity makes the whole call a silent no-op: nothing is launched and the
        // callback never runs.
        activity ?: return

        val intent = Intent(activity, target.java)
        intent.putExtras(*params)
        val manager = activity.supportFragmentManager
        val fragment = GhostFragment()
        sRequestCode++
        fragment.requestCode = sRequestCode
        fragment.pendingIntent = intent
        // This runs for each reported result. Only a non-null Intent reaches the caller's
        // callback, but the fragment is removed in both cases.
        fragment.resultCallback = {
            it?.let(callback)
            manager.beginTransaction().run {
                remove(fragment).commit()
            }
        }
        manager.beginTransaction().run {
            // Container id 0 adds the fragment without placing it in any view. Every request uses
            // the same tag, so several pending fragments can share it.
            add(0, fragment, "GhostFragment").commit()
        }
    }

    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: FragmentActivity,
        params: Array<Pair<String, Any?>>,
        noinline callback: (Intent) -> Unit
    ) {
        startActivityForResult(starter, TARGET::class, params, callback)
    }

    fun startActivityForResult(
        activity: FragmentActivity?,
        intent: Intent,
        callback: (Intent) -> Unit
    ) {
        activity ?: return

        val manager = activity.supportFragmentManager
        val fragment = GhostFragment()
        sRequestCode++
        fragment.requestCode = sRequestCode
        fragment.pendingIntent = intent
        fragment.resultCallback = {
            it?.let(callback)
            manager.beginTransaction().run {
                remove(fragment).commit()
            }
        }
        manager.beginTransaction().run {
            add(0, fragment, "GhostFragment").commit()
        }
    }

    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: Fragment,
        params: Array<Pair<String, Any?>>,
        noinline callback: (Intent) -> Unit
    ) {
        // starter.activity is null when the Fragment is not attached to an activity, and the
        // overload it is passed to returns without doing anything.
        val activity = starter.activity
        startActivityForResult(activity, TARGET::class, params, callback)
    }

    fun finish(src: Activity, vararg params: Pair<String, Any?>) {
        val intent = Intent()
        intent.putExtras(*params)
        src.setResult(Activity.RESULT_OK, intent)
        src.finish()
    }

    /**
     * This returns null instead of finishing when the Fragment has no activity.
     */
    fun finish(src: Fragment, vararg params: Pair<String, Any?>) = src.activity?.run {
        finish(this, *params)
    }
}

/**
 * Pairs whose value matches no branch, null values included, are skipped, and an empty array
 * returns at once.
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>) {
    if (params.isEmpty()) return
    for ((key, value) in params) {
        // Branch order matters: Bundle is caught before Parcelable, and String before CharSequence
        // and Serializable, because each of them is also one of the later types.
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
                // isArrayOf tests the array's element class, so arrayOf("a") goes to the String[]
                // overload, while an Array<Any> holding strings falls through to Serializable.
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
 * The Bundle is unparcelled before its map is read, so the map holds live objects. The function
 * returns default when there are no extras, when the map can't be read, when any reflective step
 * throws, or when the key is missing or maps to null.
 */
fun <O> Intent.getExtra(key: String, default: O?): O? {
    val value = try {
        val bundle = IntentFieldMethod.mExtras.get(this) as? Bundle ?: return default
        //将Bundle对象中private final ArrayMap<String, Object> mMap中的元素全部反序列化
        IntentFieldMethod.unparcel.invoke(bundle)
        val map = IntentFieldMethod.mMap.get(bundle) as? Map<*, *> ?: return default
        map[key]
    } catch (e: Exception) {
        return default
    }
    // O is erased, so this cast checks nothing; a value of another type fails with
    // ClassCastException only where the caller uses it as O.
    @Suppress("UNCHECKED_CAST")
    return (value ?: return default) as O
}

/**
 * The same lookup with the intent passed first, as the screens call it.
 */
@JvmName("getExtraOf")
fun <O> getExtra(intent: Intent, key: String, default: O?): O? = intent.getExtraByKey(key, default)
