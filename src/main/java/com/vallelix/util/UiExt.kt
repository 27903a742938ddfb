/*
 * Provides view helpers for density conversion and for laying views out under system bars. The two
 * inset helpers record the view's starting padding or margins once, then install a window insets
 * listener. On each dispatch, that listener sets the sides chosen by a UiExt.Position to the
 * starting values plus the current insets and returns the insets unchanged. Installing a listener
 * replaces any listener set earlier on the same view, so only the last helper call on a view takes
 * effect. A status bar helper gives a ProtectionLayout a single top color protection.
 */
package com.vallelix.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.insets.ColorProtection
import androidx.core.view.insets.ProtectionLayout
import androidx.core.view.updatePadding
import kotlin.math.roundToInt
import nl.vallelix.libema.R

class UiExt {
    /**
     * Chooses which sides change: TOP and BOTTOM also change left and right, the _ONLY forms
     * change just that edge, HORIZONTAL changes left and right, and ALL changes all four.
     */
    enum class Position {
        TOP,
        TOP_ONLY,
        BOTTOM,
        BOTTOM_ONLY,
        HORIZONTAL,
        ALL
    }
}

/**
 * The pixel value is rounded to the nearest whole pixel, so 3 dp at density 2.625 gives 7.875,
 * which rounds to 8 px.
 */
fun Int.dpToPx(context: Context): Int {
    return (this * context.resources.displayMetrics.density).roundToInt()
}

/**
 * This rounds to the nearest whole pixel, the same way dpToPx does, so 7.2f becomes 7 and 7.6f
 * becomes 8.
 */
fun Float.roundToIntPx(): Int {
    return this.roundToInt()
}

@JvmOverloads
fun View.updatePaddingFromInsets(
    position: UiExt.Position,
    isApplyImeInsets: Boolean = false,
    forceZeroPadding: Boolean = false,
) {
    // The starting padding is read once, outside the listener. Each inset dispatch then adds to
    // these base values, so repeated dispatches never stack inset on top of inset. With
    // forceZeroPadding the view's own padding is dropped and only the insets remain.
    val initPaddingLeft: Int = if (forceZeroPadding) 0 else paddingLeft
    val initPaddingTop: Int = if (forceZeroPadding) 0 else paddingTop
    val initPaddingRight: Int = if (forceZeroPadding) 0 else paddingRight
    val initPaddingBottom: Int = if (forceZeroPadding) 0 else paddingBottom

    // If this helper runs again after insets were applied, the base values read above already
    // contain them, and the new listener adds the insets a second time.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, windowInsets: WindowInsetsCompat ->
        val type =
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    if (isApplyImeInsets)
                        WindowInsetsCompat.Type.ime()
                    else
                        0

        // getInsets on a combined mask takes the largest value per side. For example, a 48 px
        // navigation bar and a 300 px keyboard give a bottom inset of 300.
        val insets = windowInsets.getInsets(type)

        when (position) {
            UiExt.Position.TOP -> view.updatePadding(
                left = initPaddingLeft + insets.left,
                top = initPaddingTop + insets.top,
                right = initPaddingRight + insets.right
            )

            UiExt.Position.TOP_ONLY -> view.updatePadding(top = initPaddingTop + insets.top)

            UiExt.Position.BOTTOM -> view.updatePadding(
                left = initPaddingLeft + insets.left,
                right = initPaddingRight + insets.right,
                bottom = initPaddingBottom + insets.bottom
            )

            UiExt.Position.BOTTOM_ONLY -> view.updatePadding(
                bottom = initPaddingBottom + insets.bottom
            )

            UiExt.Position.HORIZONTAL -> view.updatePadding(
                left = initPaddingLeft + insets.left,
                right = initPaddingRight + insets.right
            )

            UiExt.Position.ALL -> view.updatePadding(
                left = initPaddingLeft + insets.left,
                top = initPaddingTop + insets.top,
                right = initPaddingRight + insets.right,
                bottom = initPaddingBottom + insets.bottom
            )
        }

        // The insets are returned unconsumed so that child views still receive them.
        windowInsets
    }
}

@JvmOverloads
fun View.updateMarginsFromInsets(position: UiExt.Position = UiExt.Position.BOTTOM) {
    val lyParams = this.layoutParams
    // When the view has no margin layout params, including when none are set yet, no listener is
    // installed and the call does nothing.
    if (lyParams !is ViewGroup.MarginLayoutParams) return

    val initMarginLeft: Int = lyParams.leftMargin
    val initMarginTop: Int = lyParams.topMargin
    val initMarginRight: Int = lyParams.rightMargin
    val initMarginBottom: Int = lyParams.bottomMargin

    // Unlike the padding helper, this listener never includes keyboard insets.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )

        // Only the margins of the given position are touched; the others keep their current values.
        (view.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            when (position) {
                UiExt.Position.TOP -> {
                    lp.leftMargin = initMarginLeft + insets.left
                    lp.topMargin = initMarginTop + insets.top
                    lp.rightMargin = initMarginRight + insets.right
                }

                UiExt.Position.TOP_ONLY -> {
                    lp.topMargin = initMarginTop + insets.top
                }

                UiExt.Position.BOTTOM -> {
                    lp.leftMargin = initMarginLeft + insets.left
                    lp.rightMargin = initMarginRight + insets.right
                    lp.bottomMargin = initMarginBottom + insets.bottom
                }

                UiExt.Position.BOTTOM_ONLY -> {
                    lp.bottomMargin = initMarginBottom + insets.bottom
                }

                UiExt.Position.HORIZONTAL -> {
                    lp.leftMargin = initMarginLeft + insets.left
                    lp.rightMargin = initMarginRight + insets.right
                }

                UiExt.Position.ALL -> {
                    lp.leftMargin = initMarginLeft + insets.left
                    lp.topMargin = initMarginTop + insets.top
                    lp.rightMargin = initMarginRight + insets.right
                    lp.bottomMargin = initMarginBottom + insets.bottom
                }
            }

            // Reassigning the params makes the view request a new layout, so the margins take
            // effect.
            view.layoutParams = lp
        }

        windowInsets
    }
}

/**
 * Replaces any protections on this layout with one, tinted with R.color.white_80, along the top
 * edge.
 */
fun ProtectionLayout.setWhiteStatusBarProtection() {
    val protectionBase = ColorProtection(
        WindowInsetsCompat.Side.TOP,
        context.getColor(R.color.white_80)
    )

    setProtections(listOf(protectionBase))
}
