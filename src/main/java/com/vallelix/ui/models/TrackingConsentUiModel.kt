/*
 * Content of a tracking consent prompt: texts, a drawable resource icon and two button labels.
 */
package com.vallelix.ui.models

import androidx.annotation.DrawableRes

data class TrackingConsentUiModel(
    val title: String,
    val description: String,
    @DrawableRes val iconId: Int,
    val positiveButtonText: String,
    val negativeButtonText: String,
)
