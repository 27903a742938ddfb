/*
 * Emits the preview action's file URL, possibly null, unchanged.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.emitPreviewFileUrl(action: CommentsListAction.PreviewFile) =
    emit(action.fileUrl)
