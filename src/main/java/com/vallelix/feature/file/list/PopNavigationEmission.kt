/*
 * Relays every result of the interactor's popNavigation flow into the collector until that flow
 * completes.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<FilesListResult>.emitPopNavigation(interactor: FilesListInteractor, navigation: FilesListAction.PopNavigation) =
    emitAll(interactor.popNavigation())
