/*
 * Builds the result flow for a file preview, running the get-file use case with the action's
 * network and file eids only when permission is granted, and adapts an action stream into
 * PreviewFile actions through PreviewFileCollector.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun previewFileFlow(
    interactor: MoreMenuInteractor,
    action: MoreMenuAction.PreviewFile,
    hasPermission: Boolean
) = if (hasPermission) {

    interactor.getFileUseCase.execute(action.networkEid, action.fileEid)
        .previewFileMappedFlow(action)
} else {

    // Without permission, a single PermissionNeeded result is emitted instead.
    flowOf(MoreMenuResult.PermissionNeeded)
}

class PreviewFileFlow(private val source: Flow<MoreMenuAction>) : Flow<MoreMenuAction.PreviewFile> {
    override suspend fun collect(collector: FlowCollector<MoreMenuAction.PreviewFile>) {
        source.collect(PreviewFileCollector(collector))
    }
}
