package com.evrevan.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * An invisible fragment that starts the pending intent for a result once attached and
 * passes the returned data to the result callback.
 */
internal class GhostFragment : Fragment() {
    /**
     * Receives the result data only when the result code is RESULT_OK, otherwise null.
     */
    var resultCallback: ((data: Intent?) -> Unit)? = null
    var pendingIntent: Intent? = null
    var requestCode = -1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results for any other request code.
        if (requestCode == this.requestCode) {
            resultCallback?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launch happens on attach, so pendingIntent and requestCode must be set before the
        // fragment is added.
        pendingIntent?.let {
            startActivityForResult(it, requestCode)
        }
    }

    /**
     * Drops the intent and callback so they are not kept after detach.
     */
    override fun onDetach() {
        super.onDetach()
        pendingIntent = null
        resultCallback = null
    }
}
