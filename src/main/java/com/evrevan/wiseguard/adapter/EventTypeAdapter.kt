/*
 * Shows a list of tags as chips, where each tag's chose flag picks between a tinted "chosen" look
 * and a grey unselected look. One view type, fixed at construction, is reported for every row, and
 * it picks the normal, bottom or landscape layout and holder class. convert then branches on that
 * holder class. Chosen colours live in two mutable fields: they can be set through themeColor and
 * lightColor, and initColors fills them from resources if they are still 0 when a chosen tag is
 * bound. Taps go to onTagClick unless onItemClickListener is assigned, which replaces that
 * listener.
 */
package com.evrevan.wiseguard.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.TagBean

class EventTypeAdapter(
    private val itemType: Int,
    data: ArrayList<TagBean>
) : BaseQuickAdapter<TagBean, BaseViewHolder>(
    R.layout.item_tag, data
) {

    /**
     * 0 means "not set yet"; initColors swaps in colorAccent on the first chosen bind, so
     * assigning 0 (fully transparent) through themeColor also falls back to the accent.
     */
    @ColorInt
    private var selectedColor: Int = 0

    /**
     * Like selectedColor, 0 means unset and is replaced by color_2010c4e8 when a chosen tag is
     * next bound.
     */
    @ColorInt
    private var selectedBackgroundColor: Int = 0

    /** The text and border colour of the chosen tag. */
    @get:ColorInt
    var themeColor: Int
        get() = selectedColor
        set(value) {
            // Only the field changes and no notify is sent, so rows already on screen keep their
            // old colour until they are bound again.
            selectedColor = value
        }

    /** The fill of the chosen tag. */
    @get:ColorInt
    var lightColor: Int
        get() = selectedBackgroundColor
        set(value) {
            // Takes effect at the next bind of a chosen tag, through createChosenBackground's
            // setColor.
            selectedBackgroundColor = value
        }

    /** A tap on a tag. */
    var onTagClick: ((TagBean) -> Unit)? = null

    init {
        // Registered at construction but reads onTagClick at tap time, so the callback may be
        // assigned after the adapter is built.
        setOnItemClickListener { _, _, position -> onTagClick?.invoke(getItem(position)) }
    }
    /** An empty list of tags in the normal layout, filled later with setList. */
    constructor() : this(0, ArrayList())

    /**
     * A tap on a tag, with the adapter, the row and its position; setting it replaces the item
     * click listener.
     */
    var onItemClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
        /**
         * The JVM names are set explicitly, because the default getter and setter names for this
         * property would clash with the base adapter's own item-click listener accessors.
         */
        @JvmName("getItemClickAction") get
        @JvmName("setItemClickAction") set(value) {
            field = value
            // Installs a new base listener, so the one from init, and with it onTagClick, stops
            // firing; a null value leaves a listener that does nothing.
            setOnItemClickListener { adapter, view, position -> value?.invoke(adapter, view, position) }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType comes from getItemViewType, so every row in one adapter gets the same layout,
        // for example itemType 2 gives item_tag_land for all of them.
        return when (viewType) {
            1 -> {
                BottomViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_tag_bottom,
                        parent,
                        false
                    )
                )
            }
            0 -> {
                NormalViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_tag,
                        parent,
                        false
                    )
                )
            }
            else -> {
                TagLandViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_tag_land,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ignores position: the whole list shares the type passed to the constructor, which is 0
        // for the no-argument constructor.
        return itemType
    }

    /**
     * The three branches differ only in the unselected background and the value passed to bindViewClickListener.
     */
    override fun convert(holder: BaseViewHolder, item: TagBean) {
        if (holder is NormalViewHolder) {
            val tv = holder.getView<TextView>(R.id.detailName)
            bindTagText(tv, item)
            if (item.chose) {
                // Must run before the colours are read, so that a field still at 0 is resolved
                // from resources first.
                initColors(tv.context)
                tv.setTextColor(selectedColor)
                tv.background = createChosenBackground(tv.context)
            } else {
                tv.setTextColor(context.getColor(R.color.color666))
                // The unselected look uses a fixed resource drawable, replacing any chosen
                // drawable left over from a recycled row.
                tv.setBackgroundResource(R.drawable.bg_event_type_unselected)
            }
            bindViewClickListener(holder, 0)
        } else if (holder is BottomViewHolder) {
            val tv = holder.getView<TextView>(R.id.detailName)
            bindTagText(tv, item)
            if (item.chose) {
                initColors(tv.context)
                tv.setTextColor(selectedColor)
                tv.background = createChosenBackground(tv.context)
            } else {
                tv.setTextColor(context.getColor(R.color.color666))
                tv.setBackgroundResource(R.drawable.bg_event_type_land_unselected)
            }
            // Passes 1, the type that onCreateViewHolder maps to BottomViewHolder; the other two
            // branches pass 0.
            bindViewClickListener(holder, 1)
        } else {
            val tv = holder.getView<TextView>(R.id.detailName)
            bindTagText(tv, item)
            if (item.chose) {
                initColors(tv.context)
                tv.setTextColor(selectedColor)
                tv.background = createChosenBackground(tv.context)
            } else {
                tv.setTextColor(context.getColor(R.color.color666))
                tv.setBackgroundResource(R.drawable.bg_event_type_land_unselected)
            }
            bindViewClickListener(holder, 0)
        }
    }

    /**
     * Returns null when the resource is not a GradientDrawable, and convert then clears the
     * background.
     */
    private fun createChosenBackground(context: Context): GradientDrawable? {
        val layer = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_event_type_selected
        )
        // mutate gives this row its own drawable state, so setting the stroke and fill does not
        // change other views that use the same resource.
        val unwrappedDrawable = layer?.mutate()
        return if (unwrappedDrawable is GradientDrawable) {
            // The stroke is about 1dp, with density truncated to whole pixels: density 2.75 gives
            // 2px, and 0.75 truncates to 0, which the next line raises to 1.
            val dpToPx = context.resources.displayMetrics.density.toInt()
            val strokeThickness = if (dpToPx < 1) 1 else dpToPx
            unwrappedDrawable.setStroke(strokeThickness, selectedColor)
            unwrappedDrawable.setColor(selectedBackgroundColor)
            unwrappedDrawable
        } else {
            null
        }
    }

    /**
     * Fills only fields still at 0, so colours set through themeColor or lightColor are kept.
     */
    private fun initColors(context: Context) {
        if (selectedColor == 0) {
            selectedColor = context.getColor(R.color.colorAccent)
        }
        if (selectedBackgroundColor == 0) {
            selectedBackgroundColor = context.getColor(R.color.color_2010c4e8)
        }
    }

    /**
     * 普通标签viewHolder
     */
    class NormalViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * 底部标签viewHolder
     */
    class BottomViewHolder(itemView: View) : BaseViewHolder(itemView)

    // 横版标签viewHolder
    class TagLandViewHolder(itemView: View) : BaseViewHolder(itemView)

    companion object {
        /**
         * Tags of six or more characters use a smaller font: "Helmet" (6) is set at 10sp and
         * "Smoke" (5) at 12sp.
         */
        private fun bindTagText(view: TextView, bean: TagBean) {
            if (bean.tagName.length >= 6) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            }
            view.text = bean.tagName.toString()
        }
    }
}
