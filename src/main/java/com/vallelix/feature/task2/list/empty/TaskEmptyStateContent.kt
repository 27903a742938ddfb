package com.vallelix.feature.task2.list.empty

import androidx.annotation.StringRes

/**
 * Immutable content model carrying the string resources for a Task empty state.
 */
data class TaskEmptyStateContent(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
)
