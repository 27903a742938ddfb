/*
 * Fills the recipient section of a task row from a HasTaskRecipients item: a name label, up to two
 * avatars, a count badge and a group icon. A null or empty assignedToLabel puts the section into a
 * placeholder state, with a users icon tinted in the network toolbar colors. Otherwise the label
 * is shown, and the avatar layout depends on which optional fields are present. Every branch sets
 * the visibility of each view it manages, so a recycled row does not keep visibility from its
 * previous item.
 */
package com.vallelix.controller.adapter.delegates.renderers.tasks

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.loadNetworkImageWithCropping
import com.vallelix.feature.tasks.data.HasTaskRecipients
import com.vallelix.ui.view.imageView.AvatarImageView
import com.vallelix.usecase.IconStringProvider
import com.vallelix.util.NetworkColors
import com.vallelix.util.TypefaceUtils
import nl.vallelix.libema.R

class RecipientDetailsRenderer(
    private val recipientNameTextView: TextView,
    private val firstAvatarImageView: AvatarImageView,
    private val secondAvatarImageView: AvatarImageView,
    private val assigneeCountTextView: TextView,
    private val groupIconTextView: TextView,
    private val iconStringProvider: IconStringProvider,
) : Renderer<HasTaskRecipients> {

    /**
     * The context is taken once from the name view and then used for string and typeface lookups.
     */
    private val context: Context = recipientNameTextView.context

    override fun render(item: HasTaskRecipients) {
        when (item.assignedToLabel.isNullOrEmpty()) {
            true -> clearRecipientDetails()
            else -> renderRecipientDetails(item)
        }
    }

    private fun renderRecipientDetails(item: HasTaskRecipients) {
        recipientNameTextView.text = item.assignedToLabel

        when {
            // A second avatar URL always selects the two-avatar layout, even when
            // assigneeCountText is also set. For example, two URLs plus the count "+3" show two
            // avatars and no badge.
            item.secondAvatarUrl.isNullOrEmpty().not() -> {
                firstAvatarImageView.target.loadNetworkImageWithCropping(item.firstAvatarUrl)
                secondAvatarImageView.target.loadNetworkImageWithCropping(item.secondAvatarUrl)
                firstAvatarImageView.visibility = View.VISIBLE
                secondAvatarImageView.visibility = View.VISIBLE
                assigneeCountTextView.visibility = View.GONE
            }
            // The two-avatar branch hides assigneeCountTextView, so a badge left visible from a
            // recycled row does not stay visible there.
            item.assigneeCountText.isNullOrEmpty().not() -> {
                // This branch runs only when there is no second URL. The second avatar is made
                // INVISIBLE rather than GONE, so it still takes up its layout space next to the
                // badge.
                firstAvatarImageView.target.loadNetworkImageWithCropping(item.firstAvatarUrl)
                assigneeCountTextView.text = item.assigneeCountText
                firstAvatarImageView.visibility = View.VISIBLE
                secondAvatarImageView.visibility = View.INVISIBLE
                assigneeCountTextView.visibility = View.VISIBLE
            }
            else -> {
                // With one recipient and no badge, the first URL is loaded into the second avatar
                // view and the first avatar view is removed from the layout.
                secondAvatarImageView.target.loadNetworkImageWithCropping(item.firstAvatarUrl)
                secondAvatarImageView.visibility = View.VISIBLE
                firstAvatarImageView.visibility = View.GONE
                assigneeCountTextView.visibility = View.GONE
            }
        }
        // The group icon is used only by the placeholder state, so every layout with a label hides
        // it.
        groupIconTextView.visibility = View.GONE
    }

    private fun clearRecipientDetails() {
        recipientNameTextView.text = context.getString(R.string.TASK_ASSIGN_TO_PLACEHOLDER)
        secondAvatarImageView.visibility = View.INVISIBLE
        firstAvatarImageView.visibility = View.GONE
        assigneeCountTextView.visibility = View.GONE
        groupIconTextView.visibility = View.VISIBLE
        groupIconTextView.text = iconStringProvider.users
        groupIconTextView.typeface = TypefaceUtils.getTypefaceAwesome(context)
        // The colors are read from the NetworkColors instance on every call, so the placeholder
        // uses the current toolbar colors.
        groupIconTextView.backgroundTintList = ColorStateList.valueOf(NetworkColors.getInstance().toolbarBgColor)
        groupIconTextView.setTextColor(NetworkColors.getInstance().toolbarFgColor)
    }
}
