/*
 * A bare View subclass that draws nothing and handles no input itself.
 */
package com.evrevan.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CloudRudderView(context: Context, attrs: AttributeSet?) : View(context, attrs)
