package com.vallelix.ui.view.actionItemBadge

import android.app.Activity
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RawRes
import androidx.appcompat.widget.TooltipCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Shows a menu item as an icon with a count badge in its top end corner. The icon is a drawable, or
 * with isAnimated a Lottie animation from a raw resource. A tap on it selects the menu item as a
 * tap on the plain item would.
 */
object ActionItemBadge {

    private const val ICON_SIZE_DP = 24
    private const val ITEM_SIZE_DP = 48
    private const val MAX_COUNT = 99

    fun update(
        activity: Activity,
        menuItem: MenuItem?,
        iconDrawable: Int,
        title: String,
        count: Int,
        isAnimated: Boolean = false,
    ) {
        if (menuItem == null) return
        val density = activity.resources.displayMetrics.density
        val container = FrameLayout(activity)
        val itemSize = (ITEM_SIZE_DP * density).toInt()
        container.layoutParams = FrameLayout.LayoutParams(itemSize, itemSize)

        val iconSize = (ICON_SIZE_DP * density).toInt()
        val icon = if (isAnimated) {
            createAnimatedIcon(activity, iconDrawable)
        } else {
            ImageView(activity).apply { setImageResource(iconDrawable) }
        }
        container.addView(icon, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER))

        if (count > 0) {
            val badge = BadgeView(activity)
            badge.letters = if (count > MAX_COUNT) "$MAX_COUNT+" else count.toString()
            container.addView(
                badge,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.END,
                ),
            )
        }

        container.contentDescription = title
        TooltipCompat.setTooltipText(container, title)
        container.isClickable = true
        container.setOnClickListener { activity.onOptionsItemSelected(menuItem) }
        menuItem.title = title
        menuItem.actionView = container
    }

    /** Plays the item's animation [times] times from the start (no-op for a still icon). */
    fun startRepeatingAnimation(menuItem: MenuItem?, times: Int) {
        val animation = findAnimation(menuItem) ?: return
        animation.repeatCount = (times - 1).coerceAtLeast(0)
        animation.repeatMode = LottieDrawable.RESTART
        animation.playAnimation()
    }

    /** Stops the item's animation and shows its first frame. */
    fun stopRepeatingAnimation(menuItem: MenuItem?) {
        val animation = findAnimation(menuItem) ?: return
        animation.cancelAnimation()
        animation.progress = 0f
    }

    private fun createAnimatedIcon(activity: Activity, @RawRes animation: Int): View =
        LottieAnimationView(activity).apply {
            setAnimation(animation)
            repeatCount = 0
        }

    private fun findAnimation(menuItem: MenuItem?): LottieAnimationView? {
        val container = menuItem?.actionView as? FrameLayout ?: return null
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? LottieAnimationView)?.let { return it }
        }
        return null
    }
}
