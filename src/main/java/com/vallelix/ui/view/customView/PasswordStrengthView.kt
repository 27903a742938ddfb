/*
 * Shows a password-strength progress bar with a title and description. render is the single call
 * that tints the bar, sets its progress and shows or hides each text. The companion constants give
 * strength levels in steps of 25 from 0 to 100 that callers can pass as strength.
 */
package com.vallelix.ui.view.customView

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.empty
import nl.vallelix.libema.R

class PasswordStrengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val progressBar: ProgressBar
    val titleTextView: TextView
    val descriptionTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.password_strength_view, this, true)
        progressBar = findViewById(R.id.passwordStrengthBar)
        titleTextView = findViewById(R.id.passwordStrengthTitleTextview)
        descriptionTextView = findViewById(R.id.passwordStrengthDescriptionTextview)
    }

    fun setPasswordStrengthColor(progressColor: Int) {
        // Only the progress layer is tinted, so the track layer keeps its colour; if the drawable
        // is not a LayerDrawable or has no progress layer, nothing is tinted.
        val layerDrawable = progressBar.progressDrawable as? LayerDrawable
        layerDrawable?.findDrawableByLayerId(android.R.id.progress)?.let {
            // BlendModeColorFilter needs API 29 (Q); older devices use the PorterDuff
            // setColorFilter overload instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.colorFilter = BlendModeColorFilter(progressColor, BlendMode.SRC_ATOP)
            } else {
                @Suppress("DEPRECATION")
                it.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Text and visibility are set separately, so a view can be visible with empty text. The
     * defaulted title and description let callers who pass named arguments leave them out.
     */
    fun render(
        title: String = String.empty(),
        description: String = String.empty(),
        strength: Int,
        color: Int,
        titleVisible: Boolean,
        descriptionVisible: Boolean
    ) {
        setPasswordStrengthColor(color)
        // strength is measured against the bar's max from the layout.
        progressBar.progress = strength

        titleTextView.text = title
        descriptionTextView.text = description

        ViewUtils.setVisible(titleTextView, titleVisible)
        ViewUtils.setVisible(descriptionTextView, descriptionVisible)
    }

    companion object {
        const val STRENGTH_EMPTY = 0
        const val STRENGTH_TOO_SHORT = 25
        const val STRENGTH_VERY_WEAK = 50
        const val STRENGTH_WEAK = 75
        const val STRENGTH_STRONG = 100
    }
}
