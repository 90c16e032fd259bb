/*
 * Shows the main screen, where only the home navigation entry is wired: init selects its icon and
 * label and makes the activity the click listener, and onClick selects them again on a tap.
 */
package com.evrevan.wiseguard

import android.view.View
import com.evrevan.common.mvvm.BaseActivity
import com.evrevan.common.mvvm.viewmodel.EmptyViewModel
import com.evrevan.wiseguard.databinding.ActivityMainBinding

class MainActivity : BaseActivity<EmptyViewModel, ActivityMainBinding>(), View.OnClickListener {

    override fun loadData() {
    }

    override fun init() {
        viewBinding.ivNavHome.isSelected = true
        viewBinding.tvNavHome.isSelected = true
        viewBinding.llNavHome.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_nav_home -> {
                viewBinding.ivNavHome.isSelected = true
                viewBinding.tvNavHome.isSelected = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Handles no request code itself; every result only reaches the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

}
