/*
 * Tints the image's drawable with the colour from the tint XML attribute, or R.color.grey_icon
 * when the attribute is absent.
 */
package com.vallelix.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import nl.vallelix.libema.R
import nl.vallelix.vallelix.R.styleable

class TintedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            styleable.TintedImageView,
            0, 0
        )
        try {
            // Tinting happens once here, on the drawable present at inflation; a drawable set
            // later stays untinted until setTintColor is called again.
            setTintColor(a.getColor(styleable.TintedImageView_tint, ContextCompat.getColor(context, R.color.grey_icon)))
        } finally {
            a.recycle()
        }
    }

    fun setTintColor(colorInt: Int) {
        // With no drawable, nothing happens. mutate gives this view its own drawable state, so the
        // tint does not reach other views that use the same resource.
        drawable?.also {
            DrawableCompat.setTint(it.mutate(), colorInt)
        }
    }
}
