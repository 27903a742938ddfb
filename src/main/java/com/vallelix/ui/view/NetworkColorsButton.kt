/*
 * Gives a button a background whose color follows its state, pressed, focused, enabled or
 * disabled, with a ripple on top. All three constructors go into init. init reads the colors from
 * the NetworkColorsButton styleable, derives the disabled color from the normal color, and builds
 * the background once. The background is a RippleDrawable that uses the button's text colors for
 * the ripple, over a StateListDrawable holding one rounded rectangle per state.
 */
package com.vallelix.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils
import nl.vallelix.vallelix.R

class NetworkColorsButton : AppCompatButton {

    /**
     * These are placeholders; init overwrites all five before the background is built.
     */
    private var backgroundNormalColor: Int = Color.RED
    private var backgroundPressedColor: Int = Color.RED
    private var backgroundFocusedColor: Int = Color.RED
    private var backgroundDisabledColor: Int = Color.RED
    private var backgroundDisabledTransparency: Float = 1f

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * defStyle is passed as the default style attribute, with no default style resource.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.NetworkColorsButton,
            defStyle,
            0
        )

        // indices into the NetworkColorsButton styleable
        backgroundNormalColor = attributes.getInt(0, 0x0)
        // Pressed and focused fall back to the normal color, so a button that sets only that keeps it.
        backgroundPressedColor = attributes.getInt(3, backgroundNormalColor)
        backgroundFocusedColor = attributes.getInt(2, backgroundNormalColor)

        // With base 1, a value of 50% reads as 0.5; a missing value gives 1f, which is fully
        // opaque.
        backgroundDisabledTransparency = attributes.getFraction(1, 1, 1, 1f)
        // Alpha is 255 times the fraction, truncated, so 0.5 gives 127; it replaces any alpha the
        // normal color already had.
        backgroundDisabledColor = ColorUtils.setAlphaComponent(backgroundNormalColor, (255 * backgroundDisabledTransparency).toInt())

        // Every attribute read has to come before this line.
        attributes.recycle()

        // This runs only here, so the state colors are fixed once construction ends.
        invalidateBackground()
    }

    private fun invalidateBackground() {
        background = RippleDrawable(
            textColors,
            getStateListDrawableForRipple(),
            null
        )
    }

    /**
     * StateListDrawable uses the first entry whose states all match, so pressed and focused must
     * come before the plain enabled entry. The wildcard last matches anything left, which after
     * those entries means a button that is not enabled.
     */
    private fun getStateListDrawableForRipple(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            getDrawableOfColor(backgroundPressedColor)
        )
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
            getDrawableOfColor(backgroundFocusedColor)
        )
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_enabled),
            getDrawableOfColor(backgroundNormalColor)
        )
        stateListDrawable.addState(
            StateSet.WILD_CARD,
            getDrawableOfColor(backgroundDisabledColor)
        )
        return stateListDrawable
    }

    /**
     * Each call makes a new drawable. The parameter name shadows the field, but any color passed
     * in is used. The 3f radius is in pixels, not dp.
     */
    private fun getDrawableOfColor(@ColorInt backgroundNormalColor: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 3f
            setColor(backgroundNormalColor)
        }
    }
}
