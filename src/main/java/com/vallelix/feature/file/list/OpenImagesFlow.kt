/*
 * Adapts a flow of file lists into OpenImages results by collecting the upstream through
 * OpenImagesCollector for the clicked file.
 */
package com.vallelix.feature.file.list

import com.vallelix.module.data.model.domain.FileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenImagesFlow(
    private val flow: Flow<List<FileModel>>,
    private val action: FilesListAction.OnFileClicked
) : Flow<FilesListResult> {
    override suspend fun collect(collector: FlowCollector<FilesListResult>) {
        flow.collect(
            OpenImagesCollector(
                collector = collector,
                action = action

            )
        )
    }
}
