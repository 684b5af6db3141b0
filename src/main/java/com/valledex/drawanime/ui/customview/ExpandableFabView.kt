/*
 * A floating "+" button that unfolds a column of labelled menu items above itself. Tapping the
 * button toggles the menu; tapping an item collapses the menu and runs the item's action
 * (CoinsClickListener kind 12).
 */
package com.valledex.drawanime.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.valledex.drawanime.ui.component.coins.CoinsClickListener

class ExpandableFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One menu entry, handed with this view to CoinsClickListener kind 12 when its pill is tapped.
     */
    class FabMenuItem(val label: String, val action: () -> Unit)

    /**
     * Pixels per dp, used for every size here; 56 dp at density 2.0 is 112 px.
     */
    private val density = resources.displayMetrics.density
    /**
     * menu starts GONE, and its visibility is the only expanded state; isExpanded reads it.
     */
    private val menu = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.END
        visibility = GONE
    }
    /**
     * Declared after density, which pill and the sizes below need already set.
     */
    private val fab = pill("+", 28f).apply {
        minimumWidth = (56 * density).toInt()
        minimumHeight = (56 * density).toInt()
        setOnClickListener { if (isExpanded) collapse() else expand() }
    }

    val isExpanded: Boolean
        get() = menu.visibility == VISIBLE

    /**
     * Replaces the menu's items, first on top.
     */
    var menuItems: List<FabMenuItem> = emptyList()
        set(value) {
            field = value
            // Old pills are removed first, so assigning a list twice never duplicates them.
            menu.removeAllViews()
            value.forEach { item ->
                val view = pill(item.label, 14f)
                view.setOnClickListener(CoinsClickListener(12, this, item))
                menu.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = (8 * density).toInt()
                })
            }
        }

    init {
        orientation = VERTICAL
        // Adding menu before fab stacks the items above the button, both pinned to the bottom end.
        gravity = Gravity.END or Gravity.BOTTOM
        addView(menu)
        addView(fab)
    }

    /**
     * expand and collapse switch only the menu's visibility and the button's label; menuItems
     * stays as it is.
     */
    fun expand() {
        menu.visibility = VISIBLE
        fab.text = "\u00d7"
    }

    fun collapse() {
        menu.visibility = GONE
        fab.text = "+"
    }

    private fun pill(label: String, sizeSp: Float) = TextView(context).apply {
        text = label
        textSize = sizeSp
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val pad = (12 * density).toInt()
        // Sides get 12 dp and top and bottom 6 dp.
        setPadding(pad, pad / 2, pad, pad / 2)
        background = GradientDrawable().apply {
            // A 28 dp radius rounds the 56 dp button into a circle and the shorter items into
            // pills.
            cornerRadius = 28 * density
            setColor(Color.parseColor("#6A3DE8"))
        }
    }
}
