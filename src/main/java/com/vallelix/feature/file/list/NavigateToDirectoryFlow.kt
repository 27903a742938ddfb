/*
 * Wraps a stream of clicked-file actions so that NavigateToDirectoryCollector maps each one to a
 * FilesListResult; nothing runs until collect is called.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateToDirectoryFlow(
    private val flow: Flow<FilesListAction.OnFileClicked>,
    private val action: FilesListAction.OnFileClicked,
    private val interactor: FilesListInteractor
) : Flow<FilesListResult> {

    override suspend fun collect(collector: FlowCollector<FilesListResult>) {
        // Each collect call gets its own collector.
        flow.collect(
            NavigateToDirectoryCollector(
                collector = collector,
                action = action,
                interactor = interactor
            )
        )
    }
}
