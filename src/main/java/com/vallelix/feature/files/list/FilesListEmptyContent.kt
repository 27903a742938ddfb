package com.vallelix.feature.files.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The empty-state list item, drawn from the shared singleton lambda.
 */
@Composable
internal fun LazyItemScope.filesListEmptyContent() {
    ComposableSingletonsFilesListEmptyKt.filesEmptyStateItem(this)
}

/**
 * The empty files list as shown in the preview.
 */
@Composable
internal fun filesListEmptyPreviewContent() {
    ComposableSingletonsFilesListEmptyKt.filesListEmptyPreview()
}
