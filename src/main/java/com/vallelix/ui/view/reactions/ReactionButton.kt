/*
 * A like button that opens a reaction picker on a long press. Each press starts a 300 ms timer. If
 * the finger is still down when it fires, a ReactionsPopupView opens above the button, and the
 * touch listener then consumes the rest of that gesture so no click fires. A plain tap reports
 * LIKE with the inverse of the view's selected state. Both the tap and the popup send choices to
 * the same reactions callback, and setReaction shows the chosen icon and records its drawable id
 * in the tag.
 */
package com.vallelix.ui.view.reactions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.util.UiUtils
import nl.vallelix.libema.R
import nl.vallelix.vallelix.R.styleable

@SuppressLint("ClickableViewAccessibility")
class ReactionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * The child only shows the icon. It takes no clicks or focus and mirrors this frame's state,
     * so the frame receives every touch.
     */
    private val imageButton: ImageButton

    /**
     * Gets the reaction type and whether it is being applied; it defaults to a no-op.
     */
    private var reactionsCallback: ((ReactableModel.ReactionType, Boolean) -> Unit) = { _, _ -> }
    private var reactionsPopupCallback: (() -> Unit) = {}

    /**
     * True from a press until its release or cancel; the delayed task reads it to tell a long
     * press from a tap.
     */
    private var isLongPress = false
    /**
     * Returned by the touch listener. It stays false through the down event, becomes true once the
     * popup opens, and is reset on the next press, so the release after a long press is consumed
     * and onClick is skipped.
     */
    private var executeLongClick = false

    /**
     * Upper bound for the popup's horizontal offset: one fifth of the screen width.
     */
    private val defaultXOffset = UiUtils.getScreenWidth(context) * 0.2

    init {
        // An imageButtonSize of 0 (unset) makes the icon fill the frame; any other size gives a
        // centred square of that size.
        val attributes = context.obtainStyledAttributes(attrs, styleable.ReactionButton)
        val imageButtonSize = attributes.getDimension(styleable.ReactionButton_imageButtonSize, 0f)
        attributes.recycle()

        imageButton = ImageButton(context).apply {
            background = null
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            isClickable = false
            isFocusable = false
            isDuplicateParentStateEnabled = true
            layoutParams = if (imageButtonSize == 0f) {
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            } else {
                val imageButtonSizeInt = imageButtonSize.toInt()
                LayoutParams(imageButtonSizeInt, imageButtonSizeInt, Gravity.CENTER)
            }
            setPadding(0, 0, 0, 0)
            setImageResource(R.drawable.ic_reaction_like_inactive)
        }

        setListeners()

        addView(imageButton)
    }

    private fun setListeners() {
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    isLongPress = true
                    executeLongClick = false
                    // The copy outlives the dispatched event and is recycled once the delayed task
                    // has run, whether or not the popup opened.
                    val downEvent = MotionEvent.obtain(motionEvent)
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            if (isLongPress) {
                                showReactionsPopup(downEvent)
                                executeLongClick = true
                            }
                            downEvent.recycle()
                        }, 300L)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isLongPress = false
                }
            }
            // Returning false on the down event leaves normal press and click handling in place.
            executeLongClick
        }

        setOnClickListener {
            // Sends true when the view is not selected and false when it is, so a tap toggles the
            // like.
            reactionsCallback.invoke(ReactableModel.ReactionType.LIKE, !isSelected)
        }
    }

    private fun showReactionsPopup(motionEvent: MotionEvent) {
        // A raw X of exactly 0 is treated as having no usable position, and no popup is shown.
        if (motionEvent.rawX == 0f) {
            return
        }

        val location = IntArray(2)
        this.getLocationOnScreen(location)

        // If the button starts right of the screen's left edge, the popup aligns with it.
        // Otherwise the offset follows the touch X, capped at defaultXOffset: on a 1080-wide
        // screen the cap is 216, so a touch at 150 gives 150 and a touch at 400 gives 216.
        val xOffset = if (location[0] > 0) {
            0
        } else {
            if (motionEvent.rawX > defaultXOffset) {
                defaultXOffset.toInt()
            } else {
                motionEvent.rawX.toInt()
            }
        }

        ReactionsPopupView(context).apply {
            setReactionClickListener(reactionsCallback)

            // The drop-down would start at the button's bottom edge; an offset of minus twice the
            // height places its top one button height above the button.
            showAsDropDown(
                this@ReactionButton,
                xOffset,
                -this@ReactionButton.height * 2,
                Gravity.TOP
            )
        }.also {
            // Keeps the parent, such as a scrolling list, from taking over the ongoing gesture.
            this.parent.requestDisallowInterceptTouchEvent(true)
        }

        reactionsPopupCallback.invoke()
    }

    fun setReactionsClickListener(callback: ((ReactableModel.ReactionType, Boolean) -> Unit)) {
        this.reactionsCallback = callback
    }

    fun setReactionsPopupListener(callback: (() -> Unit)) {
        this.reactionsPopupCallback = callback
    }

    /**
     * With isReacted false the icon resets to inactive, but a non-null type then overrides it.
     * With isReacted true and a null type, the icon stays unchanged.
     */
    fun setReaction(isReacted: Boolean, reactionType: ReactableModel.ReactionType?) {
        if (!isReacted) {
            imageButton.setImageResource(R.drawable.ic_reaction_like_inactive)
            imageButton.tag = R.drawable.ic_reaction_like_inactive
        }

        reactionType?.let {
            imageButton.setReaction(it)
        }
    }

    /**
     * The drawable resource id last stored by setReaction.
     */
    fun getDrawableTag() = imageButton.tag as Int

    companion object {
        /**
         * Maps the six known types to icons and stores the resource id in tag; any other type
         * leaves both the icon and the tag unchanged.
         */
        fun ImageView.setReaction(reactionType: ReactableModel.ReactionType) {
            when (reactionType) {
                ReactableModel.ReactionType.LIKE -> R.drawable.ic_reaction_like
                ReactableModel.ReactionType.LOVE -> R.drawable.ic_reaction_love
                ReactableModel.ReactionType.CELEBRATE -> R.drawable.ic_reaction_celebrate
                ReactableModel.ReactionType.LAUGH -> R.drawable.ic_reaction_laugh
                ReactableModel.ReactionType.SURPRISED -> R.drawable.ic_reaction_surprised
                ReactableModel.ReactionType.SAD -> R.drawable.ic_reaction_sad
                else -> null
            }?.let { drawableRes ->
                setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
                tag = drawableRes
            }
        }
    }
}
