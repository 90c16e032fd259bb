/*
 * Builds a bottom sheet around layout_bottom_dialg at construction. init fills the title, showing
 * a null one as empty, gives the adapter a four-column grid and makes the close icon dismiss the
 * sheet. The caller shows the sheet through dialog.
 */
package com.evrevan.common.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrevan.common.databinding.LayoutBottomDialgBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing the items of [adapter] in a grid under an optional [title]; the close
 * icon dismisses it.
 */
class BottomDialogCustom(context: Context, title: String?, adapter: RecyclerView.Adapter<*>) {

    constructor(context: Context, adapter: RecyclerView.Adapter<*>) : this(context, null, adapter)

    val binding: LayoutBottomDialgBinding = LayoutBottomDialgBinding.inflate(LayoutInflater.from(context))

    val dialog: BottomSheetDialog = BottomSheetDialog(context)

    /**
     * Runs after binding and dialog are set, since Kotlin initialises in declaration order.
     */
    init {
        binding.bottomTitle.text = title.orEmpty()
        binding.rvContent.layoutManager = GridLayoutManager(context, 4)
        binding.rvContent.adapter = adapter
        binding.ivCloseDialog.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
    }
}
