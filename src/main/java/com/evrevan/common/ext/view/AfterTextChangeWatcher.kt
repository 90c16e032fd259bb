/*
 * TextWatcher whose beforeTextChanged and onTextChanged are empty, leaving afterTextChanged as the
 * only callback with a body.
 */
package com.evrevan.common.ext.view

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangeWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s.toString()
        throw NullPointerException()
    }
}
