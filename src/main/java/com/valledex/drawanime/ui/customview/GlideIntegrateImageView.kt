/*
 * An image view placed in the coins dialogs' layouts; it draws like a plain AppCompatImageView.
 */
package com.valledex.drawanime.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GlideIntegrateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
