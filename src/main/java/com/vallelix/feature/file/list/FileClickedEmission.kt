/*
 * Hands a file click to the interactor and relays every result its flow emits.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<FilesListResult>.emitFileClicked(interactor: FilesListInteractor, clicked: FilesListAction.OnFileClicked) =
    emitAll(interactor.fileClicked(clicked))
