// Stand-in for BRV (com.drake.brv): only the members this app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose item layouts are registered per model type: the layout id is the view type, each
 * row inflates the layout of its model's type, and onBind/onClick blocks run on the rows.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout per class model type. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    /** Layout per interface model type: a model matches when it implements the interface. */
    val interfacePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null

    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    /** The rows' models; setting them redraws the list. */
    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Clicks on the views with these ids, in any row, run block with the clicked view's id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val modelClass = model.javaClass
        val layout = typePool[modelClass]
            ?: interfacePool.entries.firstOrNull { it.key.isAssignableFrom(modelClass) }?.value
            ?: throw IllegalStateException("Please add item model type : addType<${modelClass.name}>(R.layout.item)")
        return layout(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        private var _data: Any? = null

        init {
            for ((id, block) in clickListeners) {
                itemView.findViewById<View>(id)?.setOnClickListener { block(this, id) }
            }
        }

        fun bind(model: Any?) {
            _data = model
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
