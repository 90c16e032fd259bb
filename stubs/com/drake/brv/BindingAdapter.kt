// Stand-in for BRV (com.drake.brv): only the members this app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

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

    /** The RecyclerView this adapter is attached to. */
    var rv: RecyclerView? = null

    /** The rows' models; setting them redraws the list. */
    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Rows shown before the models. */
    var headers: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Rows shown after the models. */
    var footers: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val headerCount: Int get() = headers.size

    val modelCount: Int get() = models?.size ?: 0

    val footerCount: Int get() = footers.size

    /** Registers the layout of the rows whose model is an M. */
    inline fun <reified M> addType(layout: Int) {
        if (M::class.java.isInterface) {
            interfacePool[M::class.java] = { layout }
        } else {
            typePool[M::class.java] = { layout }
        }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Clicks on the view with this id, in any row, run block with the id. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    /** Clicks on the views with these ids, in any row, run block with the clicked view's id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    /** The model of a row: a header, a model or a footer by position. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> models!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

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

        /** The binding of the row's view, made by the binding class's bind(View) on first use. */
        var viewBinding: ViewBinding? = null

        /** The row's position among the models (headers left out). */
        val modelPosition: Int get() = layoutPosition - headerCount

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

        /** The row's model when it is an M, else null. */
        inline fun <reified M> getModelOrNull(): M? = getModel<Any?>() as? M

        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { return it as B }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        /** The row's binding when its view binds as a B, else null. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? =
            try {
                getBinding<B>()
            } catch (e: Throwable) {
                null
            }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
