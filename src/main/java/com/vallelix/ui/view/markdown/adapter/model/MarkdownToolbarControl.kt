package com.vallelix.ui.view.markdown.adapter.model

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

/**
 * One button of the markdown toolbar: its view [id] (the style it toggles), its [icon] and whether
 * it starts checked.
 */
data class MarkdownToolbarControl(
    @IdRes val id: Int,
    @DrawableRes val icon: Int,
    val isChecked: Boolean = false,
)
