/*
 * Converts dp to pixels, reads screen sizes, and sets up views: popup menus, bottom sheets and
 * colour tints for text fields. The four dp overloads all end in the Resources and Float one, so
 * every caller gets the same rounding. The colour helpers chain: updateTextInputLayoutColors
 * passes on to updateEditTextColors for the inner edit text.
 */
package com.vallelix.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt
import nl.vallelix.libema.R

/**
 * View helpers that Java code reaches as static methods.
 */
object UiUtils {

    @JvmStatic
    fun convertDpsToPixels(context: Context, dps: Float): Int = convertDpsToPixels(context.resources, dps)

    @JvmStatic
    fun convertDpsToPixels(context: Context, dps: Int): Int = convertDpsToPixels(context.resources, dps.toFloat())

    /**
     * The 0.5 added before truncation rounds positive values to the nearest pixel: 10 dp at
     * density 2.625 is 26.25 + 0.5 = 26.75, giving 26. For negative dp it does not: -1 dp gives
     * -2.125, which becomes -2.
     */
    @JvmStatic
    fun convertDpsToPixels(resources: Resources, dps: Float): Int =
        (dps * resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun convertDpsToPixels(resources: Resources, dps: Int): Int = convertDpsToPixels(resources, dps.toFloat())

    /** A new id that no other view uses. */
    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()

    /**
     * Width in pixels as the resources' display metrics report it.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Height of the on-screen navigation buttons: the real display height less the usable one. */
    @JvmStatic
    fun getSoftButtonsBarSizeInPixels(activity: Activity): Int {
        // One metrics object is filled twice, first with the usable size and then the real size,
        // so each height is copied out before the next read overwrites it.
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        // Example: a real height of 2400 and a usable height of 2274 give 126; equal heights give
        // 0, and a usable height above the real one is clamped to 0.
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    /** The colour of the tabs that are not selected: the selected (toolbar) colour, faded. */
    @JvmStatic
    @ColorInt
    fun getTabTextSelectedColor(@ColorInt toolbarFgColor: Int): Int =
        ColorUtils.setAlphaComponent(toolbarFgColor, (255 * 0.7f).roundToInt())

    /**
     * A divider between the rows of a vertical list, drawn with the list divider of the context's
     * theme.
     */
    @JvmStatic
    fun getThinItemSeparator(context: Context): RecyclerView.ItemDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

    @JvmStatic
    fun createPopupMenu(
        context: Context,
        @MenuRes menuRes: Int,
        anchorView: View,
        onMenuItemClickListener: PopupMenu.OnMenuItemClickListener,
    ): PopupMenu {
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.inflate(menuRes)
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener)
        // Each click on the anchor opens the menu; this replaces any click listener the anchor
        // already had.
        anchorView.setOnClickListener { popupMenu.show() }
        return popupMenu
    }

    /** Opens the bottom sheet that holds [view] fully once it is laid out. */
    @JvmStatic
    fun expandBottomSheetFragment(view: View?) {
        // A null view does nothing.
        view ?: return
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so the sheet is expanded after the first layout pass only and not
                // after each later one.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The sheet is the view's direct parent; BottomSheetBehavior.from throws when that
                // parent has no bottom sheet behavior, and the catch ignores it.
                val bottomSheet = view.parent as? View ?: return
                try {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // With skipCollapsed set, dragging the sheet down hides it rather than
                        // stopping at the collapsed height.
                        skipCollapsed = true
                    }
                } catch (e: IllegalArgumentException) {
                    // Not inside a bottom sheet: nothing to expand.
                }
            }
        })
    }

    @JvmStatic
    fun updateTextInputLayoutColors(textInputLayout: TextInputLayout, @ColorInt color: Int) {
        val colors = ColorStateList.valueOf(color)
        // The box outline gets the plain colour and the hint gets a state list holding that one
        // colour for every state.
        textInputLayout.boxStrokeColor = color
        textInputLayout.hintTextColor = colors
        textInputLayout.editText?.let { updateEditTextColors(it, color) }
    }

    @JvmStatic
    fun updateEditTextColors(editText: EditText, @ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color))
        // Alpha 0x66 is 102 of 255, about 40 percent opacity, for the selected text background.
        editText.highlightColor = ColorUtils.setAlphaComponent(color, 0x66)
    }

    @JvmStatic
    fun setBackgroundErrorColor(editText: EditText) {
        // Tints the edit text's background with the app's error colour; a later
        // updateEditTextColors call sets a new tint in its place.
        ViewCompat.setBackgroundTintList(
            editText,
            ColorStateList.valueOf(ContextCompat.getColor(editText.context, R.color.error))
        )
    }
}
