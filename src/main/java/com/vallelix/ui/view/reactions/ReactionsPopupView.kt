/*
 * A popup window offering six reaction icons. A click on any icon reports that icon's reaction
 * type with true to the callback set through setReactionClickListener and then closes the popup.
 * If no callback was set, a click just closes it. The window sizes itself to its content and takes
 * focus while shown.
 */
package com.vallelix.ui.view.reactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.vallelix.module.data.model.domain.ReactableModel
import nl.vallelix.libema.R

class ReactionsPopupView(context: Context) : PopupWindow(context), View.OnClickListener {

    private var reactionCallback: ((ReactableModel.ReactionType, Boolean) -> Unit) = { _, _ -> }

    init {
        // Inflated without a parent, since the popup window hosts the view.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_reactions, null)

        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT

        isFocusable = true
        elevation = 8f

        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.background_reactions_popup
            )
        )

        // Must run after contentView is set, because it looks up the icons inside it.
        setClickListeners()
    }

    fun setReactionClickListener(callback: ((ReactableModel.ReactionType, Boolean) -> Unit)) {
        reactionCallback = callback
    }

    private fun setClickListeners() {
        // All six icons share this window as their listener, and onClick tells them apart by view
        // id.
        contentView.findViewById<ImageView>(R.id.imgReactionLike).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.imgReactionLove).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.imgReactionCelebrate).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.imgReactionLaugh).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.imgReactionSurprised).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.imgReactionSad).setOnClickListener(this)
    }

    /**
     * The reaction is always reported as applied, never removed. An id outside the six sends
     * nothing but still closes the popup.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgReactionLike -> reactionCallback.invoke(ReactableModel.ReactionType.LIKE, true)
            R.id.imgReactionLove -> reactionCallback.invoke(ReactableModel.ReactionType.LOVE, true)
            R.id.imgReactionCelebrate ->
                reactionCallback.invoke(ReactableModel.ReactionType.CELEBRATE, true)
            R.id.imgReactionLaugh ->
                reactionCallback.invoke(ReactableModel.ReactionType.LAUGH, true)
            R.id.imgReactionSurprised ->
                reactionCallback.invoke(ReactableModel.ReactionType.SURPRISED, true)
            R.id.imgReactionSad -> reactionCallback.invoke(ReactableModel.ReactionType.SAD, true)
        }

        // Closing after every click allows one reaction per opening.
        dismiss()
    }
}
