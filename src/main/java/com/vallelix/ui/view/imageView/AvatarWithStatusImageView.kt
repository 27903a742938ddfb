/*
 * Shows an avatar inside a frame with a tinted presence dot and admin or external-user marks, all
 * inflated from one layout. Every constructor goes through init, which binds the child views and
 * then applies styled attributes for an optional border and the dot size. After that, callers
 * change only the tint and visibility of those views, through updatePresenceState and setBadge.
 */
package com.vallelix.ui.view.imageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.vallelix.extensions.ViewUtils
import com.vallelix.service.Status
import com.vallelix.ui.view.customView.TintedImageView
import nl.vallelix.libema.R
import nl.vallelix.vallelix.R.styleable

class AvatarWithStatusImageView : FrameLayout {
    lateinit var avatarImage: ImageView
        private set
    private lateinit var adminIndicator: ImageView
    private lateinit var externalIndicator: ImageView
    private lateinit var statusTintedImageView: TintedImageView

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * A defStyleAttr and defStyleRes of 0 mean no default style is looked up, which the one- and
     * two-argument constructors rely on.
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        // This must run before the attributes are read, because setAvatarBorder and setBadgeSize
        // touch lateinit child views that would otherwise throw.
        initView()
        context.theme.obtainStyledAttributes(
            attrs,
            styleable.AvatarWithStatusImageView,
            defStyleAttr,
            defStyleRes
        ).apply {
            try {
                // Attribute indices: 1 = border flag, 0 = border size, 2 = status badge size
                if (getBoolean(1, false)) {
                    setAvatarBorder(getDimensionPixelSize(0, 0))
                }

                // Without the attribute, the dot falls back to the navigation drawer badge
                // dimension, so its size is always set.
                val statusBadgeSize = getDimensionPixelSize(
                    2,
                    context.resources.getDimensionPixelSize(R.dimen.navigation_drawer_status_badge_size)
                )
                setBadgeSize(statusBadgeSize)
            } finally {
                // Being in finally, the typed array is returned even if a lookup throws.
                recycle()
            }
        }
    }

    fun updatePresenceState(status: Status, dndEnabled: Boolean) {
        // Do-not-disturb wins over presence: dndEnabled true with Status.Online gives the dnd
        // color. With dnd off, any status other than Online or Idle yields null and hides the dot.
        val statusColor = when {
            dndEnabled -> ContextCompat.getColor(context, R.color.status_dnd)
            status is Status.Online -> ContextCompat.getColor(context, R.color.status_online)
            status is Status.Idle -> ContextCompat.getColor(context, R.color.status_idle)
            else -> null
        }
        if (statusColor != null) {
            showStatus(statusColor)
        } else {
            hideStatus()
        }
    }

    fun setBadge(isAdmin: Boolean, isExternal: Boolean) {
        ViewUtils.setVisible(adminIndicator, isAdmin)
        // Admin takes precedence, so with both flags true only the admin mark shows.
        ViewUtils.setVisible(externalIndicator, isExternal && !isAdmin)
    }

    private fun initView() {
        val root = inflate(context, R.layout.view_avatar_with_presence, this)

        avatarImage = root.findViewById(R.id.avatarImageView)
        statusTintedImageView = root.findViewById(R.id.statusTintedImageView)
        externalIndicator = root.findViewById(R.id.external_user_icon)
        adminIndicator = root.findViewById(R.id.admin_user_icon)
    }

    private fun setBadgeSize(statusBadgeSize: Int) {
        // The existing layout params are edited in place, so requestLayout is needed for the new
        // square size to apply.
        statusTintedImageView.layoutParams.apply {
            width = statusBadgeSize
            height = statusBadgeSize
        }
        statusTintedImageView.requestLayout()
    }

    private fun setAvatarBorder(borderSize: Int) {
        // Equal padding shrinks the picture so the circle background shows as a ring borderSize
        // pixels wide.
        avatarImage.setPadding(borderSize, borderSize, borderSize, borderSize)
        avatarImage.setBackgroundResource(R.drawable.white_circle_inner_space)
    }

    private fun showStatus(color: Int) {
        statusTintedImageView.setTintColor(color)
        statusTintedImageView.visibility = View.VISIBLE
    }

    private fun hideStatus() {
        statusTintedImageView.visibility = View.GONE
    }
}
