/*
 * Display data for one group option row: type, title, drawable icon and optional description.
 */
package com.vallelix.feature.options.group

import androidx.annotation.DrawableRes
import com.vallelix.module.data.model.domain.GroupOptionType

data class GroupOptionUiModel(
    val type: GroupOptionType,
    val title: String,
    @DrawableRes val icon: Int,
    val description: String? = null
)
