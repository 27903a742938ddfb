/*
 * Immutable tag-selection screen state: loaded tags, selected ids and models, loading and paging
 * flags, search text and a one-shot error.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.ui.models.TagUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Members of UiStateWithId come from UiStateWithIdDelegate.
 */
data class SelectTagsState(
    val items: List<TagUiModel>,
    val error: OneShot<Throwable>,
    val isLoading: Boolean,
    val selectedTagEidList: List<String>,
    val hasMore: Boolean = false,
    val selectedTags: List<TagUiModel> = listOf(),
    val search: String? = null
) : UiStateWithId by UiStateWithIdDelegate()
