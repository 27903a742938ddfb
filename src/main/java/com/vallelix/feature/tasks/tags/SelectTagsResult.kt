/*
 * Results the tag-selection flows emit: a loaded tag list with its selection and search, a
 * has-more flag, an error, and loading start and finish markers.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel

sealed class SelectTagsResult {
    data class LoadingSucceeded(
        val tagList: List<TagModel>,
        val newSelectedTagEidList: List<String>,
        val selectedTagModels: List<TagModel>,
        val search: String? = null
    ) : SelectTagsResult()

    data class HasMoreChanged(val hasMore: Boolean) : SelectTagsResult()

    data class Error(val throwable: Throwable) : SelectTagsResult()
    data object LoadingStarted : SelectTagsResult()
    data object LoadingFinished : SelectTagsResult()
}
