package com.evrevan.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

object ActivityMessenger {
    private var sRequestCode = 0
        set(value) {
            // Wraps before overflow, so codes stay positive: MAX_VALUE - 1 plus 1 stores 1, never
            // MAX_VALUE.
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

    /**
     * A null activity returns without launching, so the callback never runs. A view-less
     * GhostFragment carries the request code and intent, and removes itself after the result.
     */
    fun startActivityForResult(
        activity: FragmentActivity?,
        target: KClass<out Activity>,
        params: Array<Pair<String, Any?>>,
        callback: (Intent) -> Unit
    ) {
        activity ?: return

        val intent = Intent(activity, target.java)
        intent.putExtras(*params)
        val manager = activity.supportFragmentManager
        val fragment = GhostFragment()
        // Each launch takes a new code, so every pending ghost fragment holds its own.
        sRequestCode++
        fragment.requestCode = sRequestCode
        fragment.pendingIntent = intent
        // The caller's callback runs first. The fragment is removed only after it returns.
        fragment.resultCallback = {
            it?.let(callback)
            manager.beginTransaction().run {
                remove(fragment).commit()
            }
        }
        manager.beginTransaction().run {
            // Container id 0 attaches the fragment without a view. All ghost fragments share this
            // tag.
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

    /**
     * A detached fragment has a null activity, and then nothing is launched.
     */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: Fragment,
        params: Array<Pair<String, Any?>>,
        noinline callback: (Intent) -> Unit
    ) {
        val activity = starter.activity
        startActivityForResult(activity, TARGET::class, params, callback)
    }

    /**
     * Always reports RESULT_OK, even with no params.
     */
    fun finish(src: Activity, vararg params: Pair<String, Any?>) {
        val intent = Intent()
        intent.putExtras(*params)
        src.setResult(Activity.RESULT_OK, intent)
        src.finish()
    }

    /**
     * Returns null and finishes nothing when the fragment has no activity.
     */
    fun finish(src: Fragment, vararg params: Pair<String, Any?>) = src.activity?.run {
        finish(this, *params)
    }
}
