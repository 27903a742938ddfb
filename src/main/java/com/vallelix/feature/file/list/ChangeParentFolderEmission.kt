/*
 * Relays every result of the interactor's parent-folder change flow for the given action into the
 * collector.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<FilesListResult>.emitChangeParentFolder(interactor: FilesListInteractor, folder: FilesListAction.ChangeParentFolder) =
    emitAll(interactor.changeParentFolder(folder))
