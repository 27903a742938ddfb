/*
 * Applies the selected network's colors, read from the NetworkColors singleton on every call, to
 * the status and navigation bars, toolbars, collapsing toolbars, tabs, menu icons and progress
 * bars. Most methods take an optional explicit color and fall back to a NetworkColors value when
 * it is null. The combined update methods call the smaller setters in a fixed sequence. Status bar
 * icon appearance comes from the brightness of the background color, through
 * ColorUtil.getColorBrightness or a given ColorBrightness.
 */
package com.vallelix.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.vallelix.extensions.getColorCompat
import nl.vallelix.libema.R

/**
 * Utility methods to set colors of an Activity based on the selected Network's colors.
 */
object NetworkColorUtils {

    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, backgroundColor: Int? = null) {
        // An explicit color wins; otherwise statusBarColor is used, unlike the other methods here,
        // which fall back to toolbarBgColor.
        val color = backgroundColor ?: NetworkColors.getInstance().statusBarColor
        // The all-black check reads the navigation bar color as the window holds it now, so the
        // navigation bar must already have its final color for this check to use it.
        val window = activity.window

        // only let the window draw the system bar backgrounds when they are not both black
        if (color == Color.BLACK &&
            window.navigationBarColor == Color.BLACK
        ) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // A LIGHT background sets isAppearanceLightStatusBars to true, which draws dark icons; any
        // other brightness gives light icons.
        val statusBarForegroundBrightness = ColorUtil.getColorBrightness(color)
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat
            .isAppearanceLightStatusBars = statusBarForegroundBrightness == ColorBrightness.LIGHT

        // The navigation bar always gets light-appearance (dark) icons here, whatever color was
        // passed.
        windowInsetsControllerCompat.isAppearanceLightNavigationBars = true

        // The window draws this color only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so in
        // the all-black case it is stored but not painted by the window.
        window.statusBarColor = color
    }

    @JvmStatic
    @JvmOverloads
    fun setStatusBarForegroundAppearance(activity: Activity, backgroundColor: Int? = null) {
        // Changes only the icon appearance, never the bar color, and defaults to toolbarBgColor
        // rather than statusBarColor.
        setStatusBarForegroundAppearance(
            activity,
            ColorUtil.getColorBrightness(backgroundColor ?: NetworkColors.getInstance().toolbarBgColor)
        )
    }

    @JvmStatic
    fun setStatusBarForegroundAppearance(
        activity: Activity,
        backgroundBrightness: ColorBrightness
    ) {
        val window = activity.window
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat
            .isAppearanceLightStatusBars = (backgroundBrightness == ColorBrightness.LIGHT)
    }

    @JvmStatic
    fun setNavigationBarAppearance(activity: Activity) {
        val window = activity.window
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat
            .isAppearanceLightNavigationBars = true
    }

    @JvmStatic
    @JvmOverloads
    fun getTintedUpArrowDrawable(context: Context, drawable: Drawable? = null): Drawable? {
        val tintColor = NetworkColors.getInstance().toolbarFgColor
        // Falls back to the bundled back arrow; if that lookup returns null, nothing is tinted and
        // null is returned.
        val arrowDrawable = drawable ?: ContextCompat.getDrawable(
            context,
            R.drawable.ic_arrow_back_white_24dp
        )
        // SRC_ATOP paints the tint only over the drawable's opaque pixels, so its transparent
        // areas stay transparent.
        arrowDrawable?.colorFilter =
            PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        return arrowDrawable
    }

    @JvmStatic
    @JvmOverloads
    fun setMenuIconsTint(menu: Menu, tintColor: Int? = null) {
        val color = tintColor ?: NetworkColors.getInstance().toolbarFgColor
        // Every item is visited; an item without an icon is given null again, because icon?.let
        // yields null.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val icon = item?.icon
            item.icon = icon?.let { tintDrawableSafely(icon, color) }
        }
    }

    /**
     * Wraps and mutates the drawable before tinting it, so the tint is applied to the wrapper.
     */
    @JvmStatic
    fun tintDrawableSafely(drawable: Drawable, color: Int): Drawable {
        // Mutating the wrapper keeps the tint from reaching other drawables that share the same
        // loaded state.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        wrappedDrawable.mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    @JvmStatic
    fun updateToolbarAndStatusBarColors(activity: Activity, toolbar: Toolbar) {
        // The status bar takes statusBarColor, while the toolbar takes the toolbar colors.
        setStatusBarColor(activity)
        updateToolbarColors(toolbar)
    }

    @JvmStatic
    @JvmOverloads
    fun updateToolbarAndSystemBarsColors(
        activity: Activity,
        toolbar: Toolbar? = null,
        statusBarBackgroundView: View? = null,
        statusBarBackgroundColor: Int? = null
    ) {
        // The window's status bar color is left unchanged here; only the optional background view
        // gets the color, and the icon appearance follows the same color.
        val color = statusBarBackgroundColor ?: NetworkColors.getInstance().toolbarBgColor

        statusBarBackgroundView?.setBackgroundColor(color)
        setStatusBarForegroundAppearance(activity, color)
        toolbar?.let { updateToolbarColors(it) }
        setNavigationBarAppearance(activity)
    }

    @JvmStatic
    fun updateCollapsingToolbarAndSystemBarsColors(
        activity: Activity,
        collapsingToolbar: CollapsingToolbarLayout
    ) {
        val networkColors = NetworkColors.getInstance()
        // A transparent expanded title means the title only shows once collapsed, in
        // toolbarFgColor over the toolbarBgColor scrim.
        collapsingToolbar.setExpandedTitleColor(
            activity.getColorCompat(android.R.color.transparent)
        )
        collapsingToolbar.setContentScrimColor(networkColors.toolbarBgColor)
        collapsingToolbar.setCollapsedTitleTextColor(networkColors.toolbarFgColor)

        setStatusBarForegroundAppearance(activity, networkColors.toolbarBgColor)
        setNavigationBarAppearance(activity)
    }

    @JvmStatic
    fun toggleCollapsingToolbarAndStatusBarColors(
        activity: Activity,
        toolbar: Toolbar,
        isExpanded: Boolean,
        menu: Menu? = null
    ) {
        val toolbarIconsColor: Int
        val statusBarForegroundBrightness: ColorBrightness
        // Expanded means white icons and DARK brightness, which gives light status bar icons;
        // collapsed uses the network's toolbar colors.
        if (isExpanded) {
            toolbarIconsColor = ContextCompat.getColor(activity, R.color.white)
            statusBarForegroundBrightness = ColorBrightness.DARK
        } else {
            toolbarIconsColor = NetworkColors.getInstance().toolbarFgColor
            statusBarForegroundBrightness = NetworkColors.getInstance().toolbarBgBrightness
        }
        setStatusBarForegroundAppearance(activity, statusBarForegroundBrightness)
        setToolbarNavigationIconColor(toolbar, toolbarIconsColor)
        // With a null menu, only the navigation icon is tinted.
        menu?.let { setMenuIconsTint(menu, toolbarIconsColor) }
    }

    fun updateToolbarColors(toolbar: Toolbar) {
        val networkColors = NetworkColors.getInstance()
        toolbar.setBackgroundColor(networkColors.toolbarBgColor)
        toolbar.setTitleTextColor(networkColors.toolbarFgColor)

        setToolbarNavigationIconColor(toolbar)
    }

    @JvmStatic
    @JvmOverloads
    fun setToolbarNavigationIconColor(toolbar: Toolbar, iconColor: Int? = null) {
        // A null iconColor falls back to toolbarFgColor; a toolbar with no navigation icon is left
        // as it is.
        iconColor
            .let { it ?: NetworkColors.getInstance().toolbarFgColor }
            .let { tintColor ->
                toolbar.navigationIcon?.colorFilter =
                    PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
            }
    }

    @JvmStatic
    fun updateTabLayoutColors(tabLayout: TabLayout) {
        val networkColors = NetworkColors.getInstance()
        tabLayout.setBackgroundColor(networkColors.toolbarBgColor)
        // Alpha 178 of 255 gives unselected tabs about 70% opacity of the foreground color, while
        // the selected tab uses it fully opaque.
        tabLayout.setTabTextColors(
            ColorUtils.setAlphaComponent(networkColors.toolbarFgColor, 178),
            networkColors.toolbarFgColor
        )
    }

    @JvmStatic
    fun setDefaultProgressBarColor(progressBar: ProgressBar) {
        // The progress bar is tinted with the toolbar background color, not the foreground.
        progressBar.progressTintList = ColorStateList.valueOf(
            NetworkColors.getInstance().toolbarBgColor
        )
    }
}
