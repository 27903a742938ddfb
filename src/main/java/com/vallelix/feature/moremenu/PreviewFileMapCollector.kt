/*
 * Turns each upstream value into a file-preview navigation result that carries the file's URL,
 * name and MIME type plus the action's networkEid.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.ui.navigation.NavigateToFilePreview

class PreviewFileMapCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<MoreMenuResult.Navigation>,
    private val action: MoreMenuAction.PreviewFile
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        // A value that is not a FileModel, or a null fileUrl below, throws and ends collection.
        val model = value as FileModel
        downstream.emit(
            MoreMenuResult.Navigation(
                NavigateToFilePreview(
                    model.fileUrl!!,
                    model.filename,
                    model.mimeType,
                    action.networkEid
                )
            )
        )
    }
}
