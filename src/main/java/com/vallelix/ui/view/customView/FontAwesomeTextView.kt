package com.vallelix.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.vallelix.util.TypefaceUtils

/**
 * A text view in the app's icon font: its text is one or more icon glyphs (the `fa_*` strings).
 */
class FontAwesomeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            typeface = TypefaceUtils.getTypefaceAwesome(context)
        }
    }

    /** Shows the glyph of the icon string [icon]. */
    fun setIcon(@StringRes icon: Int) {
        setText(icon)
    }
}
