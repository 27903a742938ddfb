package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow

/**
 * Maps each fetched file of this flow to a file-preview navigation result for the action's network.
 */
internal fun Flow<*>.previewFileMappedFlow(action: MoreMenuAction.PreviewFile) =
    PreviewFileMapFlow(this, action)
